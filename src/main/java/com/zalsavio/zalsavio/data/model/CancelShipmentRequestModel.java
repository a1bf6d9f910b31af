/*
 * Carries the shipment IDs passed to its constructor; the action type 240 and both false flags
 * stay fixed, because no member changes them.
 */
package com.zalsavio.zalsavio.data.model;

import java.util.List;

public class CancelShipmentRequestModel {
    private List<Integer> shipmentIds;
    private int requestActionType = 240;
    private boolean allSelected = false;
    private boolean isShipments = false;

    public CancelShipmentRequestModel(List<Integer> shipmentIds) {
        this.shipmentIds = shipmentIds;
    }

}
