package com.garrevio.whitelabel.models;

import androidx.annotation.NonNull;

/**
 * Central place for handling the order methods (delivery vs collection for example, and to an
 * extent store type), so all of them are handled in one consistent way.
 */
public enum OrderMethod {
    DELIVERY, COLLECTION, TABLE, ROOM_ORDER, DELIVERY_BY_AGENT, GUEST_SERVICES, CUSTOM_PLACE_ORDER;

    /**
     * Return the supplied OrderMethod value as it a String representation
     *
     * @param val - should not be null
     */
    public static String stringValue(@NonNull OrderMethod val) {
        switch (val) {
            case COLLECTION:
                return "collection";
            case TABLE:
                return "table";
            case ROOM_ORDER:
                return "room_ordering";
            case DELIVERY_BY_AGENT:
                return "delivery_by_agent";
            case DELIVERY:
            default:
                return "delivery";
        }
    }

    /**
     * Try and convert the supplied string to an OrderMethod value, falling back to DELIVERY for
     * unknown values
     */
    public static OrderMethod fromString(@NonNull String val) {
        switch (val.toLowerCase()) {
            case "collection":
                return COLLECTION;
            case "table":
                return TABLE;
            case "room_ordering":
                return ROOM_ORDER;
            case "delivery_by_agent":
                return DELIVERY_BY_AGENT;
            case "delivery":
            default:
                return DELIVERY;
        }
    }

    /**
     * In the same way as {@link #stringValue(OrderMethod)} but if you want a toString()
     */
    @Override
    public String toString() {
        if (this == TABLE)
            return "TABLE";

        if (this == COLLECTION)
            return "COLLECTION";

        if (this == DELIVERY_BY_AGENT)
            return "DELIVERY_BY_AGENT";

        if (this == ROOM_ORDER)
            return "ROOM_ORDER";

        return "DELIVERY";
    }
}
