package com.zalsavio.zalsavio.data.model;

/**
 * Element type of CustomersTripsFragments.customerTripsActivityStatusModels. Nothing fills or
 * reads that list, so the type has no members.
 */
public class CustomerTripsActivityStatusModel {

    public CustomerTripsActivityStatusModel() {

    }
}
