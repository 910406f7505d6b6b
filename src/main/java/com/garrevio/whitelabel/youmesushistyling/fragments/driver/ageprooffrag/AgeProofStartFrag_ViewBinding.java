/*
 * Binds the start screen's five views to its fragment's fields and releases them again. Each
 * lookup checks that the id exists in the root view, and all but the divider also check the view's
 * type. unbind() nulls the same five fields and throws if called a second time.
 */
package com.garrevio.whitelabel.youmesushistyling.fragments.driver.ageprooffrag;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrevio.whitelabel.R;

public class AgeProofStartFrag_ViewBinding implements Unbinder {
  private AgeProofStartFrag target;

  @UiThread
  public AgeProofStartFrag_ViewBinding(AgeProofStartFrag target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarDivider = Utils.findRequiredView(source, R.id.toolbarDivider, "field 'toolbarDivider'");
    target.tvHeader = Utils.findRequiredViewAsType(source, R.id.tvHeader, "field 'tvHeader'", TextView.class);
    // onViewCreated attaches click listeners to these two buttons, so a layout missing either id
    // fails here at bind time.
    target.btnYes = Utils.findRequiredViewAsType(source, R.id.btnYes, "field 'btnYes'", Button.class);
    target.btnNo = Utils.findRequiredViewAsType(source, R.id.btnNo, "field 'btnNo'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AgeProofStartFrag target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before nulling the fields makes a repeated unbind() hit the check
    // above.
    this.target = null;

    target.toolbar = null;
    target.toolbarDivider = null;
    target.tvHeader = null;
    target.btnYes = null;
    target.btnNo = null;
  }
}
