/*
 * Binds a table-order dialog's view fields to views found in a source view and later releases
 * them, through ButterKnife's Unbinder contract. The constructor looks up all seven views at once
 * and keeps the dialog as its target. unbind clears both the target and the views, and may succeed
 * only once per binding.
 */
package com.garrevio.whitelabel.fragments.tables;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrevio.whitelabel.R;
import com.garrevio.whitelabel.fragments.tables.view.GifImageView;
import com.garrevio.whitelabel.views.TextViewStyled;

public class TableOrderDialog_ViewBinding implements Unbinder {
  private TableOrderDialog target;

  @UiThread
  public TableOrderDialog_ViewBinding(TableOrderDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is absent from source or its view has another type,
    // naming the quoted field in the error, so a layout lacking any of these ids cannot be bound.
    target.spinnerTables = Utils.findRequiredViewAsType(source, R.id.spinner_tables, "field 'spinnerTables'", Spinner.class);
    target.btnCallForBeer = Utils.findRequiredViewAsType(source, R.id.btn_call_for_beer, "field 'btnCallForBeer'", Button.class);
    target.onWay = Utils.findRequiredViewAsType(source, R.id.on_way, "field 'onWay'", TextView.class);
    // This id comes from a different R class than its neighbours, so the lookup uses that
    // package's resource id.
    target.ivCross = Utils.findRequiredViewAsType(source, uk.co.hungrrr.villatoscana.R.id.ivCross, "field 'ivCross'", ImageView.class);
    target.waitingImage = Utils.findRequiredViewAsType(source, R.id.waiting_image, "field 'waitingImage'", GifImageView.class);
    target.llSelectTable = Utils.findRequiredViewAsType(source, R.id.ll_select_table, "field 'llSelectTable'", LinearLayout.class);
    target.subtitle = Utils.findRequiredViewAsType(source, R.id.subtitle, "field 'subtitle'", TextViewStyled.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying the target and nulling the field before clearing the views makes a second unbind hit
    // the already-cleared check and throw.
    TableOrderDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references stops the dialog from holding views after unbinding.
    target.spinnerTables = null;
    target.btnCallForBeer = null;
    target.onWay = null;
    target.ivCross = null;
    target.waitingImage = null;
    target.llSelectTable = null;
    target.subtitle = null;
  }
}
