/*
 * Binds four views of a HelperPresenter from a root View and clears them again. The constructor
 * looks up each id under source with ButterKnife's findRequiredViewAsType, which throws if a view
 * is missing or of another type. unbind then nulls the same fields and may be called only once per
 * binding.
 */
package com.garrevio.whitelabel.activities.startactivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrevio.whitelabel.R;

public class HelperPresenter_ViewBinding implements Unbinder {
  private HelperPresenter target;

  @UiThread
  public HelperPresenter_ViewBinding(HelperPresenter target, View source) {
    this.target = target;

    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.ivLogo, "field 'ivLogo'", ImageView.class);
    target.ivLargeLogo = Utils.findRequiredViewAsType(source, R.id.ivLargeLogo, "field 'ivLargeLogo'", ImageView.class);
    // These two ids are taken from a different package's R class than the two above.
    target.tvPrivacyPolicyLink = Utils.findRequiredViewAsType(source, uk.co.hungrrr.villatoscana.R.id.tvPrivacyPolicyLink, "field 'tvPrivacyPolicyLink'", TextView.class);
    target.tvBranding = Utils.findRequiredViewAsType(source, uk.co.hungrrr.villatoscana.R.id.tvBranding, "field 'tvBranding'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HelperPresenter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind fail at the check above.
    this.target = null;

    target.ivLogo = null;
    target.ivLargeLogo = null;
    target.tvPrivacyPolicyLink = null;
    target.tvBranding = null;
  }
}
