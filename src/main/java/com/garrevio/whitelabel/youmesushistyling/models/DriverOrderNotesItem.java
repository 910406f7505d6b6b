/*
 * Bundles one ordered item of a driver's order with the styled text used to show it (name,
 * quantity, cost and optional notes), plus its edit state and its age-restriction and substitute
 * flags. Every field is assigned only in the constructor and read back through getters, so a
 * changed row means building a new instance.
 */
package com.garrevio.whitelabel.youmesushistyling.models;

import android.text.SpannableStringBuilder;

import androidx.annotation.Nullable;

public class DriverOrderNotesItem {
    private DriverOrder driverOrder;
    private OrderedItem orderedItem;
    private SpannableStringBuilder name;
    private SpannableStringBuilder quantity;
    private SpannableStringBuilder cost;
    private SpannableStringBuilder notes;
    private DriverOrderNotesItemEditState editState;
    private boolean hasAgeRestriction;
    private boolean isSubstitute;

    /**
     * All nine values are stored as given, with no copies or null checks; the builders are the
     * caller's own objects, so later edits to them show up here.
     */
    public DriverOrderNotesItem(DriverOrder driverOrder, OrderedItem orderedItem, SpannableStringBuilder name, SpannableStringBuilder quantity, SpannableStringBuilder cost, SpannableStringBuilder notes, DriverOrderNotesItemEditState editState, boolean hasAgeRestriction, boolean isSubstitute) {
        this.driverOrder = driverOrder;
        this.orderedItem = orderedItem;
        this.name = name;
        this.quantity = quantity;
        this.cost = cost;
        this.notes = notes;
        this.editState = editState;
        this.hasAgeRestriction = hasAgeRestriction;
        this.isSubstitute = isSubstitute;
    }

    public DriverOrder getDriverOrder() {
        return driverOrder;
    }

    public OrderedItem getOrderedItem() {
        return orderedItem;
    }

    public SpannableStringBuilder getName() {
        return name;
    }

    public SpannableStringBuilder getQuantity() {
        return quantity;
    }

    public SpannableStringBuilder getCost() {
        return cost;
    }

    /**
     * May return null, as annotated, because the constructor accepts null for notes; callers must
     * check before use.
     */
    @Nullable
    public SpannableStringBuilder getNotes() {
        return notes;
    }

    public DriverOrderNotesItemEditState getEditState() {
        return editState;
    }

    public boolean hasAgeRestriction() {
        return hasAgeRestriction;
    }

    public boolean isSubstitute() {
        return isSubstitute;
    }
}
