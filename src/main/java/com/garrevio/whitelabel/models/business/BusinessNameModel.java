/*
 * Names the kind of outlet a business runs. fromString matches exact lowercase server values, and
 * null, "store" or any unknown text all give STORE.
 */
package com.garrevio.whitelabel.models.business;

public enum BusinessNameModel {
    STORE,
    RESTAURANT,
    LOCATION,
    BAR,
    COLLECTION_POINT;

    public static BusinessNameModel fromString(String value) {
        if (value != null) {
            switch (value) {
                case "restaurant":
                    return RESTAURANT;
                case "location":
                    return LOCATION;
                case "bar":
                    return BAR;
                case "collection_point":
                    return COLLECTION_POINT;
            }
        }
        return STORE;
    }
}
