/*
 * Butter Knife binding that looks up eight views of DriverOrderNotesFragment by id in the inflated
 * root and stores them in the fragment's fields. unbind sets those fields back to null and can run
 * only once per binding.
 */
package com.garrevio.whitelabel.youmesushistyling.fragments.driver.ordernotes;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrevio.whitelabel.R;
import com.garrevio.whitelabel.views.GrayToggleButton;

public class DriverOrderNotesFragment_ViewBinding implements Unbinder {
  private DriverOrderNotesFragment target;

  @UiThread
  public DriverOrderNotesFragment_ViewBinding(DriverOrderNotesFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has the wrong type; the
    // quoted field name appears in that error message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Bound as a plain View, with no type check.
    target.toolbarDivider = Utils.findRequiredView(source, R.id.toolbarDivider, "field 'toolbarDivider'");
    target.btnOrderNote = Utils.findRequiredViewAsType(source, R.id.btnOrderNote, "field 'btnOrderNote'", GrayToggleButton.class);
    target.btnOrderItems = Utils.findRequiredViewAsType(source, R.id.btnOrderItems, "field 'btnOrderItems'", GrayToggleButton.class);
    target.etOrderNotes = Utils.findRequiredViewAsType(source, R.id.etOrderNotes, "field 'etOrderNotes'", EditText.class);
    target.rvOrderItems = Utils.findRequiredViewAsType(source, R.id.rvOrderItems, "field 'rvOrderItems'", RecyclerView.class);
    target.btnUpdateOrder = Utils.findRequiredViewAsType(source, R.id.btnUpdateOrder, "field 'btnUpdateOrder'", Button.class);
    target.btnSelectAgeRestricted = Utils.findRequiredViewAsType(source, R.id.btnSelectAgeRestricted, "field 'btnSelectAgeRestricted'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DriverOrderNotesFragment target = this.target;
    // Clearing target before nulling the fields makes a second unbind call fail instead of running
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to views that are being torn down.
    target.toolbar = null;
    target.toolbarDivider = null;
    target.btnOrderNote = null;
    target.btnOrderItems = null;
    target.etOrderNotes = null;
    target.rvOrderItems = null;
    target.btnUpdateOrder = null;
    target.btnSelectAgeRestricted = null;
  }
}
