/*
 * Finds the fragment's five bound views under a given root view, assigns them to its fields, and
 * clears those fields again on unbind. The constructor is annotated to run on the UI thread.
 * unbind may be called only once per binding.
 */
package com.garrevio.whitelabel.youmesushistyling.fragments.driver;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrevio.whitelabel.R;

public class DriverUnableToDeliverFragment_ViewBinding implements Unbinder {
  private DriverUnableToDeliverFragment target;

  @UiThread
  public DriverUnableToDeliverFragment_ViewBinding(DriverUnableToDeliverFragment target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has the wrong type; the description
    // string names the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarDivider = Utils.findRequiredView(source, R.id.toolbarDivider, "field 'toolbarDivider'");
    target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", AppCompatSpinner.class);
    target.etUnableToDeliverExplanation = Utils.findRequiredViewAsType(source, R.id.etUnableToDeliverExplanation, "field 'etUnableToDeliverExplanation'", EditText.class);
    target.btnUnableToDeliver = Utils.findRequiredViewAsType(source, R.id.btnUnableToDeliver, "field 'btnUnableToDeliver'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DriverUnableToDeliverFragment target = this.target;
    // The target is cleared on the first unbind, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the views.
    target.toolbar = null;
    target.toolbarDivider = null;
    target.spinner = null;
    target.etUnableToDeliverExplanation = null;
    target.btnUnableToDeliver = null;
  }
}
