/*
 * Maps the integer delivery status codes carried by driver location results and pusher events to
 * named states.
 */
package com.garrevio.whitelabel.fragments.driverlocation;

public enum DeliveryStatus {
    NOT_ASSIGNED,
    OUT_FOR_DELIVERY,
    DELIVERY_FINISHED,
    DELIVERY_FAILED,
    DECLINED_BY_DRIVER,
    EN_ROUTE;

    public static DeliveryStatus parse(int value) {
        switch (value) {
            case 1:
                return OUT_FOR_DELIVERY;
            case 2:
                return DELIVERY_FINISHED;
            case 3:
                return DELIVERY_FAILED;
            case 4:
                return DECLINED_BY_DRIVER;
            case 5:
                return EN_ROUTE;
            // Code 0 and any unlisted value, such as 7 or -1, both map to NOT_ASSIGNED, so parsing
            // never fails.
            case 0:
            default:
                return NOT_ASSIGNED;
        }
    }
}
