/*
 * Wraps one ordered line from a driver order as an immutable value. It copies the fields of the
 * use case's JOrderedItem, converts its picker state string to an OrderItemPickerState and
 * attaches an optional driver note. Getters turn nullable integers into 0 and derive flags for age
 * checks, refunds and substitution.
 */
package com.garrevio.whitelabel.youmesushistyling.models;

import androidx.annotation.Nullable;

import com.garrevio.whitelabel.logic.usecases.driver.UCGetDriverOrders;

public class OrderedItem
{
    private final int id;
    private final String name;
    private final int quantity; // number of items (e.g. 3 sushi sets == quantity 3)
    private final double pricePaid;
    /**
     * Null when the line has no age limit; getAgeRequirement reports that case as 0.
     */
    private final Integer ageRequirement;
    private final OrderItemPickerState pickerState;
    private final double refundAmount;
    private final Integer substitutesLineId;
    private final DriverNote driverNote;

    public OrderedItem(
            UCGetDriverOrders.JOrderedItem orderedItem,
            @Nullable DriverNote driverNote
    ) {
        this.id = orderedItem.id;
        this.name = orderedItem.name;
        this.quantity = orderedItem.quantity;
        this.pricePaid = orderedItem.pricePaid;
        this.ageRequirement = orderedItem.ageRequirement;
        this.pickerState = OrderItemPickerState.fromString(orderedItem.pickerState);
        this.refundAmount = orderedItem.refundAmount;
        this.substitutesLineId = orderedItem.substitutesLineId;
        this.driverNote = driverNote;
    }

    public int getId() {return id;}

    /**
     * True only for a positive age on a line whose picker state is AVAILABLE. For example, 18 with
     * AVAILABLE gives true, while 18 with any other state gives false, and so do 0 or null.
     */
    public boolean needToCheckAgeRequirement() {
        return ageRequirement != null
                && ageRequirement > 0
                && pickerState == OrderItemPickerState.AVAILABLE;
    }

    public OrderItemPickerState getPickerState() {
        return pickerState;
    }

    public int getAgeRequirement() {
        return ageRequirement != null ? ageRequirement : 0;
    }

    public String getName() {
        return name;
    }

    public int getQuantity() {
        return quantity;
    }

    public double getPricePaid() {
        return pricePaid;
    }

    public boolean requiresRefund() {
        // Strictly positive, so a refund of 0.0 or a negative amount means no refund.
        return refundAmount > 0d;
    }

    public double getRefundAmount() {
        return refundAmount;
    }

    public boolean isSubstitute() {
        // A line id of 0 or below is treated like null: the item substitutes nothing.
        return substitutesLineId != null && substitutesLineId > 0;
    }

    public Integer getSubstitutesLineId() {
        // Returns 0 instead of null, so check isSubstitute before relying on the id.
        return substitutesLineId != null ? substitutesLineId : 0;
    }

    /** Quantity label e.g. '2 x Sushi' */
    public String getNameWithQuantityLabel() {
        return getQuantity() + " x " + getName();
    }

    /**
     * May return null, since the constructor accepts a null note.
     */
    public DriverNote getDriverNote() {
        return driverNote;
    }
}
