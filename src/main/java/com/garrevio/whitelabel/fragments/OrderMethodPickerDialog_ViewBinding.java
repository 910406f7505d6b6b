/*
 * Connects OrderMethodPickerDialog to its views. The constructor finds a headline TextView and
 * three Buttons in source by id and stores them in the dialog's fields. It also routes each
 * button's clicks to chooseCollection, chooseDeliveryAgent or cancelDialog on the dialog. The
 * three clickable views are also kept here so unbind can detach their listeners, and unbind clears
 * everything and may run only once per binding.
 */
package com.garrevio.whitelabel.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrevio.whitelabel.R;

public class OrderMethodPickerDialog_ViewBinding implements Unbinder {
  private OrderMethodPickerDialog target;

  /**
   * These View fields keep the buttons that received click listeners, so unbind can remove those
   * listeners later.
   */
  private View view2131296404;

  private View view2131296403;

  private View view2131296371;

  @UiThread
  public OrderMethodPickerDialog_ViewBinding(OrderMethodPickerDialog target, View source) {
    this.target = target;

    View view;
    // The lookup throws if source has no view with this id or if the view is not a TextView. A
    // layout missing a bound view therefore fails while binding, not on first use.
    target.tvOrderMethodHeadline = Utils.findRequiredViewAsType(source, R.id.tvOrderMethodHeadline, "field 'tvOrderMethodHeadline'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnOrderMethodCollection, "field 'btnOrderMethodCollection' and method 'chooseCollection'");
    target.btnOrderMethodCollection = Utils.castView(view, R.id.btnOrderMethodCollection, "field 'btnOrderMethodCollection'", Button.class);
    view2131296403 = view;
    // The debouncing listener ignores a click that arrives right after another debounced click, so
    // a rapid double tap calls chooseCollection only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseCollection();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnOrderMethodDeliveryAgent, "field 'btnOrderMethodDeliveryAgent' and method 'chooseDeliveryAgent'");
    target.btnOrderMethodDeliveryAgent = Utils.castView(view, R.id.btnOrderMethodDeliveryAgent, "field 'btnOrderMethodDeliveryAgent'", Button.class);
    view2131296404 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseDeliveryAgent();
      }
    });
    // The cancel button follows the same pattern: it is required, cast to Button, stored in
    // target.btnCancel, and its clicks go to cancelDialog.
    view = Utils.findRequiredView(source, R.id.btnCancel, "field 'btnCancel' and method 'cancelDialog'");
    target.btnCancel = Utils.castView(view, R.id.btnCancel, "field 'btnCancel'", Button.class);
    view2131296371 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelDialog();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderMethodPickerDialog target = this.target;
    // target is set to null by the first unbind, so a second call throws here instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOrderMethodHeadline = null;
    target.btnOrderMethodCollection = null;
    target.btnOrderMethodDeliveryAgent = null;
    target.btnCancel = null;

    // The listeners capture target, so removing them stops the buttons from holding on to the
    // dialog after unbinding.
    view2131296403.setOnClickListener(null);
    view2131296403 = null;
    view2131296404.setOnClickListener(null);
    view2131296404 = null;
    view2131296371.setOnClickListener(null);
    view2131296371 = null;
  }
}
