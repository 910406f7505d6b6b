/*
 * Binds the order-details fragment's view fields to views looked up by id inside a source view,
 * and releases them again. The constructor stores the fragment and assigns each field through
 * ButterKnife's Utils lookups, which fail at bind time if an id is missing or the view has the
 * wrong type. unbind() hands the fields back to null so the fragment holds no views after its
 * layout is gone. Bind once after the layout is inflated, and unbind exactly once, because a
 * second unbind throws.
 */
package com.garrevio.whitelabel.youmesushistyling.fragments.driver.orderdetails;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrevio.whitelabel.R;

public class DriverOrderDetailsFragment_ViewBinding implements Unbinder {
    /**
     * The bound fragment; it is non-null while bindings are live, and null means unbind() has
     * already run.
     */
    private DriverOrderDetailsFragment target;

    /**
     * Must run on the UI thread, and source must be the inflated layout that contains every id
     * below; a single missing id aborts the whole bind.
     */
    @UiThread
    public DriverOrderDetailsFragment_ViewBinding(DriverOrderDetailsFragment target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // Bound as a plain View with no type check, because only its presence is needed here.
        target.toolbarDivider = Utils.findRequiredView(source, R.id.toolbarDivider, "field 'toolbarDivider'");
        target.tvAddressee = Utils.findRequiredViewAsType(source, R.id.tvAddressee, "field 'tvAddressee'", TextView.class);
        target.tvOrderItemAddress = Utils.findRequiredViewAsType(source, R.id.tvOrderItemAddress, "field 'tvOrderItemAddress'", TextView.class);
        target.tvOrderItemCustomerInstructions = Utils.findRequiredViewAsType(source, R.id.tvOrderItemCustomerInstructions, "field 'tvOrderItemCustomerInstructions'", TextView.class);
        target.tvOrderItems = Utils.findRequiredViewAsType(source, R.id.tvOrderItems, "field 'tvOrderItems'", TextView.class);
        target.tvCashToReturn = Utils.findRequiredViewAsType(source, R.id.tvCashToReturn, "field 'tvCashToReturn'", TextView.class);
        target.btnOrderNotes = Utils.findRequiredViewAsType(source, R.id.btnOrderNotes, "field 'btnOrderNotes'", Button.class);
        target.btnCashAccepted = Utils.findRequiredViewAsType(source, R.id.btnCashAccepted, "field 'btnCashAccepted'", Button.class);
        target.tvLabelPaymentType = Utils.findRequiredViewAsType(source, R.id.tvLabelPaymentType, "field 'tvLabelPaymentType'", TextView.class);
        target.btnDirections = Utils.findRequiredViewAsType(source, R.id.btnDirections, "field 'btnDirections'", Button.class);
        target.btnCopyPostcode = Utils.findRequiredViewAsType(source, R.id.btnCopyPostcode, "field 'btnCopyPostcode'", Button.class);
        target.btnCallCustomer = Utils.findRequiredViewAsType(source, R.id.btnCallCustomer, "field 'btnCallCustomer'", Button.class);
        target.btnCallStore = Utils.findRequiredViewAsType(source, R.id.btnCallStore, "field 'btnCallStore'", Button.class);
        target.btnOrderDelivered = Utils.findRequiredViewAsType(source, R.id.btnOrderDelivered, "field 'btnOrderDelivered'", Button.class);
        target.btnUnableToDeliver = Utils.findRequiredViewAsType(source, R.id.btnUnableToDeliver, "field 'btnUnableToDeliver'", Button.class);
        target.tvEstimatedTime = Utils.findRequiredViewAsType(source, R.id.tvEstimatedTime, "field 'tvEstimatedTime'", TextView.class);
        target.tvDeliveredInfo = Utils.findRequiredViewAsType(source, R.id.tvDeliveredInfo, "field 'tvDeliveredInfo'", TextView.class);
        target.tvUndeliveredNotes = Utils.findRequiredViewAsType(source, R.id.tvUndeliveredNotes, "field 'tvUndeliveredNotes'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DriverOrderDetailsFragment target = this.target;
        // Reading into a local and checking it first turns a double unbind into a clear
        // IllegalStateException rather than a silent no-op.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so any later call to unbind hits the guard above even if
        // nulling the fields is interrupted.
        this.target = null;

        // Every field bound in the constructor is nulled here; a field added to the constructor
        // must also be added to this list, or its view stays referenced.
        target.toolbar = null;
        target.toolbarDivider = null;
        target.tvAddressee = null;
        target.tvOrderItemAddress = null;
        target.tvOrderItemCustomerInstructions = null;
        target.tvOrderItems = null;
        target.tvCashToReturn = null;
        target.btnOrderNotes = null;
        target.btnCashAccepted = null;
        target.tvLabelPaymentType = null;
        target.btnDirections = null;
        target.btnCopyPostcode = null;
        target.btnCallCustomer = null;
        target.btnCallStore = null;
        target.btnOrderDelivered = null;
        target.btnUnableToDeliver = null;
        target.tvEstimatedTime = null;
        target.tvDeliveredInfo = null;
        target.tvUndeliveredNotes = null;
    }
}
