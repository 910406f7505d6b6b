package com.garrevio.whitelabel.youmesushistyling.models;

import com.garrevio.whitelabel.logic.usecases.driver.UCGetDriverOrders;

public class DriverNote {

    /** Use this for the main order Note that's not related to a line of the order */
    public static final int ORDER_NOTE_ID = 0;

    public String note;
    public DriverNoteRefundState refundState;
    public Integer lineId;

    public DriverNote(UCGetDriverOrders.JDriverNote jDriverNote) {
        this.note = jDriverNote.note;
        this.lineId = jDriverNote.lineId;
        this.refundState = DriverNoteRefundState.fromString(jDriverNote.refundState);
    }

    public String getNote() {
        return note;
    }

    public Integer getLineId() {
        return lineId;
    }

    public DriverNoteRefundState getRefundState() {
        return refundState;
    }
}
