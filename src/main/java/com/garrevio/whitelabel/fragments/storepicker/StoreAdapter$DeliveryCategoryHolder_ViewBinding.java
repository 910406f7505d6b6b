/*
 * Links the tvCategoryName field of StoreAdapter.DeliveryCategoryHolder to its view in a row, and
 * clears it again on unbind. The constructor throws if the view is missing or is not a TextView.
 * unbind works once only.
 */
package com.garrevio.whitelabel.fragments.storepicker;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrevio.whitelabel.R;

public class StoreAdapter$DeliveryCategoryHolder_ViewBinding implements Unbinder {
  private StoreAdapter.DeliveryCategoryHolder target;

  @UiThread
  public StoreAdapter$DeliveryCategoryHolder_ViewBinding(StoreAdapter.DeliveryCategoryHolder target, View source) {
    this.target = target;

    target.tvCategoryName = Utils.findRequiredViewAsType(source, R.id.tvCategoryName, "field 'tvCategoryName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreAdapter.DeliveryCategoryHolder target = this.target;
    // target is set to null on the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCategoryName = null;
  }
}
