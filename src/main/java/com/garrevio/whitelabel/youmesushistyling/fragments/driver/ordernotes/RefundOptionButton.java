/*
 * Holds a refund-option button's label, optional label color and the refund state the button
 * stands for, all set once in the constructor and read through getters.
 */
package com.garrevio.whitelabel.youmesushistyling.fragments.driver.ordernotes;

import com.garrevio.whitelabel.youmesushistyling.models.DriverNoteRefundState;

public class RefundOptionButton {
    private String                label;        // label for button
    /**
     * A null color leaves the button's current text color alone, because RefundOptionButtonVH.bind
     * skips setTextColor when the color is null.
     */
    private Integer               labelColor;   // label color
    private DriverNoteRefundState refundState;  // action type on button click

    public RefundOptionButton(String label, Integer labelColor, DriverNoteRefundState refundState) {
        this.label = label;
        this.labelColor = labelColor;
        this.refundState = refundState;
    }

    public String getLabel() {
        return label;
    }

    public Integer getLabelColor() {
        return labelColor;
    }

    public DriverNoteRefundState getRefundState() {
        return refundState;
    }
}
