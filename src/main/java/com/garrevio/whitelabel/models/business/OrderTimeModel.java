/*
 * Lists the ordering-time schemes a store can use and maps the lowercase strings it receives onto
 * them.
 */
package com.garrevio.whitelabel.models.business;

public enum OrderTimeModel {
    TIMETABLE_HOURS_ONLY,

    TIMETABLE_HOURS_ONLY_ASAP,
    PREORDER_SAME_DAY,
    PREORDER_NEXT_SEGMENT,

    NEXT_WORKING_DAYS,

    NEXT_WORKING_DAYS_WITHOUT_SELECT,

    SUBSCRIPTION;

    /**
     * Matches the exact, case-sensitive string; an unknown value throws
     * EnumConstantNotPresentException, and a null one throws NullPointerException from the string
     * switch.
     */
    public static OrderTimeModel fromString(String timeModel) {
        switch (timeModel) {
            case "timetable_hours_only":
                return TIMETABLE_HOURS_ONLY;
            // This string maps to TIMETABLE_HOURS_ONLY_ASAP, not to a constant named after it.
            case "timetable_hours_only_no_preorder":
                return TIMETABLE_HOURS_ONLY_ASAP;
            case "preorder_same_day":
                return PREORDER_SAME_DAY;
            case "preorder_next_segment":
                return PREORDER_NEXT_SEGMENT;
            case "next_working_days":
                return NEXT_WORKING_DAYS;
            case "next_working_days_without_select":
                return NEXT_WORKING_DAYS_WITHOUT_SELECT;
            case "subscription":
                return SUBSCRIPTION;
            default:
                throw new EnumConstantNotPresentException(OrderTimeModel.class, timeModel);
        }
    }
}
