/*
 * Looks up the signature screen's views by id in a root view, stores them in its fragment's
 * fields, and later clears them. The constructor fills each field, and a missing id stops binding
 * with an exception. unbind() nulls the same fields, so the fragment stops holding views after its
 * view is torn down, and unbind() works only once per binding.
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

import com.github.gcacace.signaturepad.views.SignaturePad;
import com.garrevio.whitelabel.R;

public class AgeProofSignatureFrag_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind(); null here means the binding is already
   * released.
   */
  private AgeProofSignatureFrag target;

  @UiThread
  public AgeProofSignatureFrag_ViewBinding(AgeProofSignatureFrag target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The divider is fetched without a type check, so any view class carrying this id is accepted.
    target.toolbarDivider = Utils.findRequiredView(source, R.id.toolbarDivider, "field 'toolbarDivider'");
    target.tvHeader = Utils.findRequiredViewAsType(source, R.id.tvHeader, "field 'tvHeader'", TextView.class);
    target.signaturePad = Utils.findRequiredViewAsType(source, R.id.signaturePad, "field 'signaturePad'", SignaturePad.class);
    target.tvSignatureLabel = Utils.findRequiredViewAsType(source, R.id.tvSignatureLabel, "field 'tvSignatureLabel'", TextView.class);
    target.tvSignatureClear = Utils.findRequiredViewAsType(source, R.id.tvSignatureClear, "field 'tvSignatureClear'", TextView.class);
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btnBack, "field 'btnBack'", Button.class);
    target.btnNext = Utils.findRequiredViewAsType(source, R.id.btnNext, "field 'btnNext'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AgeProofSignatureFrag target = this.target;
    // Reading and clearing the reference first means a second unbind() throws instead of touching
    // the fragment again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.toolbarDivider = null;
    target.tvHeader = null;
    target.signaturePad = null;
    target.tvSignatureLabel = null;
    target.tvSignatureClear = null;
    target.btnBack = null;
    target.btnNext = null;
  }
}
