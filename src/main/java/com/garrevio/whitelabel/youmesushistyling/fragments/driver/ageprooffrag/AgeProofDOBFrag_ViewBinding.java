/*
 * Connects an AgeProofDOBFrag to its screen by finding six views by id under a given root view and
 * storing them in the fragment's fields. unbind() later clears those fields.
 */
package com.garrevio.whitelabel.youmesushistyling.fragments.driver.ageprooffrag;

import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrevio.whitelabel.R;

public class AgeProofDOBFrag_ViewBinding implements Unbinder {
  private AgeProofDOBFrag target;

  @UiThread
  public AgeProofDOBFrag_ViewBinding(AgeProofDOBFrag target, View source) {
    this.target = target;

    // Each required lookup fails with an exception that names the field if the id is missing from
    // the layout or the view has the wrong type, so a layout change shows up when the screen
    // opens.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarDivider = Utils.findRequiredView(source, R.id.toolbarDivider, "field 'toolbarDivider'");
    target.tvHeader = Utils.findRequiredViewAsType(source, R.id.tvHeader, "field 'tvHeader'", TextView.class);
    target.datePicker = Utils.findRequiredViewAsType(source, R.id.dpDateOfBirth, "field 'datePicker'", DatePicker.class);
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btnBack, "field 'btnBack'", Button.class);
    target.btnNext = Utils.findRequiredViewAsType(source, R.id.btnNext, "field 'btnNext'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // unbind works only once: the first call drops target, and any later call throws.
    AgeProofDOBFrag target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets the fragment drop its references to the old view tree.
    target.toolbar = null;
    target.toolbarDivider = null;
    target.tvHeader = null;
    target.datePicker = null;
    target.btnBack = null;
    target.btnNext = null;
  }
}
