/*
 * Groups enums that pair each named constant with a fixed int, read through getValue, so code can
 * work with names and still pass a number where one is needed. Each int is set only in its enum's
 * private constructor and never changes afterwards. The ints are not the ordinals, and several
 * enums leave gaps between values.
 */
package com.zalsavio.zalsavio.util;

public class Enums {

    public static enum loginTabSelected {
        mobile(1),
        email(2);

        private int value;

        private loginTabSelected(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }


    public static enum DriverType {
        /**
         * Driver is 1, Courier 2 and Both 3, so each value is its ordinal plus one.
         */
        Driver(1),
        Courier(2),
        Both(3);

        private int value;

        private DriverType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }


    public static enum driverActionType {
        Accept(1),
        Reject(2);

        private int value;

        private driverActionType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }


    public static enum PODType {
        None(0),
        Signature(1),
        /**
         * Values jump from 1 to 4, so ScanExtBarcode has ordinal 2 but getValue returns 4.
         */
        ScanExtBarcode(4);

        private int value;

        private PODType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }


    public static enum CustomerTripsActivityStatus {
        /**
         * All four values equal their ordinals, from noClick at 0 to clickUnableRecieveBtn at 3.
         */
        noClick(0),
        clickRecShipmentBtn(1),
        clickCustomerDeliveredBtn(2),
        clickUnableRecieveBtn(3);

        private int value;

        private CustomerTripsActivityStatus(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }




    public static enum UnableToPickupReason {
        /**
         * Values go up in steps of ten, so getValue never equals the ordinal here: ItemMissing has
         * ordinal 1 and value 20.
         */
        ItemTotallyDamaged(10),
        ItemMissing(20);

        private int value;

        private UnableToPickupReason(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public static enum UnableToReceiveReason {
        CustomerNotResponding(10),
        CustomerRejectToReceive(20),
        CustomerHasNotEnoughMoney(30);

        private int value;

        private UnableToReceiveReason(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }


    /**
     * Declaration order is not value order: DriverPickedupReturned (213) is declared before
     * DriverArrivedToWarehouse (110), so ordinal() and getValue() sort the constants differently.
     */
    public static enum RequestActionType {

        Create(10),
        Edit(15),
        Confirm(20),
        SupervisorConfirm(30),
        SendOffer(40),
        AcceptOffer(50),
        ShippingCompanyAssigned(55),
        ItemAssignedToDriver(60),
        DriverCallStoreToPickup(70),
        DriverStartTripToPickup(80),
        DriverCancelTrip(83),
        DriverArrivedStore(85),
        DriverNotAbleToPickup(88),
        DriverTakePhotos(90),
        DriverPickedup(100),
        /**
         * DriverPickedupReturned and ItemReturnedToCompanyStoreByDriver both carry 213, so the int
         * alone cannot tell these two constants apart.
         */
        DriverPickedupReturned(213),

        DriverArrivedToWarehouse(110),
        ItemStoredInWarehouse(120),
        ItemOutBound(121),
        ItemOutBoundDropOff(122),

        ItemNotPassedFromCustomes(124),

        ItemAssignedToCourier(130),
        CourierCalledTheCustomer(140),
        CourierStartTripToCustomer(150),
        CourierTakePhotos(160),
        ItemDeliveredToCustomer(170),
        ItemVoidFromCustomer(180),
        ItemReturnedToWarehouse(190),
        ItemToBeReturnedToCompanyStore(200),
        ItemReturnedToCompanyStore(210),
        ItemReturnedToCompanyStoreByDriver(213);

        private int value;

        private RequestActionType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}
