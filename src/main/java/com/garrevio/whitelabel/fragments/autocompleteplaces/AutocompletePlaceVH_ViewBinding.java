/*
 * Connects the two text views of AutocompletePlaceVH to views in a row layout and detaches them
 * again. The constructor fills the fields by id, and unbind clears them once.
 */
package com.garrevio.whitelabel.fragments.autocompleteplaces;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrevio.whitelabel.R;

public class AutocompletePlaceVH_ViewBinding implements Unbinder {
  private AutocompletePlaceVH target;

  @UiThread
  public AutocompletePlaceVH_ViewBinding(AutocompletePlaceVH target, View source) {
    this.target = target;

    // Each lookup throws if the source view does not contain the id or if the view found is not a
    // TextView.
    target.tvTextPrimary = Utils.findRequiredViewAsType(source, R.id.tvTextPrimary, "field 'tvTextPrimary'", TextView.class);
    target.tvTextSecondary = Utils.findRequiredViewAsType(source, R.id.tvTextSecondary, "field 'tvTextSecondary'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AutocompletePlaceVH target = this.target;
    // Clearing target before the fields makes a second unbind call fail here rather than run again
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTextPrimary = null;
    target.tvTextSecondary = null;
  }
}
