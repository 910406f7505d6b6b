/*
 * Lists three seating kinds, each paired with its lowercase string form.
 */
package com.garrevio.whitelabel.models.business;

public enum TableModelName {
    TABLE("table"),
    ROOM("room"),
    SEAT("seat");

    public final String stringVersion;

     TableModelName(String stringVersion) {
        this.stringVersion = stringVersion;
    }

    /**
     * Compares without regard to case, so "Room" gives ROOM; null or an unknown string throws
     * EnumConstantNotPresentException.
     */
    public static TableModelName fromString(String fromString) {
        for (TableModelName tableModelName : values()) {
            if (tableModelName.stringVersion.equalsIgnoreCase(fromString)) {
                return tableModelName;
            }
        }
        throw new EnumConstantNotPresentException(TableModelName.class, fromString);
    }
}
