package com.garrevio.whitelabel.models;

/**
 * So ordering time picker can either give you a time of 12:00pm within a time slot between, or just a range of times between a time slot
 */
public enum TimePickerFormat {
    /**
     * Renaming or reordering these constants changes their name() and ordinal() values.
     */
    EXACT, RANGE;
}
