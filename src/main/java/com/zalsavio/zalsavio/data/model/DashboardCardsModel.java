/*
 * Groups dashboard card data in three lists: financial cards, shipment cards, and a second list of
 * the shipment card type held under returnesCards. The lists start null. Getters return the stored
 * list itself, so changes made to it show through the model.
 */
package com.zalsavio.zalsavio.data.model;

import java.util.List;

public class DashboardCardsModel {

    private List<FinancialDashboardCardsModel> financialCards;
    private List<ShipmentDashboardCardsModel> shipmentCards;
    private List<ShipmentDashboardCardsModel> returnesCards;

    public List<FinancialDashboardCardsModel> getFinancialCards() {
        return financialCards;
    }

    public void setFinancialCards(List<FinancialDashboardCardsModel> financialCards) {
        this.financialCards = financialCards;
    }

    public List<ShipmentDashboardCardsModel> getShipmentCards() {
        return shipmentCards;
    }

    public void setShipmentCards(List<ShipmentDashboardCardsModel> shipmentCards) {
        this.shipmentCards = shipmentCards;
    }

    public List<ShipmentDashboardCardsModel> getReturnesCards() {
        return returnesCards;
    }

    @Override
    public String toString() {
        // String concatenation prints a null list as "null" and calls each list's own toString
        // otherwise.
        return "DashboardCardsModel{" +
                "financialCards=" + financialCards +
                ", shipmentCards=" + shipmentCards +
                ", returnesCards=" + returnesCards +
                '}';
    }
}
