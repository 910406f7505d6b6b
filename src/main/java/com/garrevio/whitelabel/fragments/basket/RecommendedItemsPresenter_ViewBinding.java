/*
 * Looks up the four views of the recommended items strip in a source view and stores them in the
 * presenter's fields, then clears those fields on unbind. A missing view or one of the wrong type
 * fails during construction. unbind is valid once per binding.
 */
package com.garrevio.whitelabel.fragments.basket;

import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrevio.whitelabel.R;

public class RecommendedItemsPresenter_ViewBinding implements Unbinder {
  private RecommendedItemsPresenter target;

  @UiThread
  public RecommendedItemsPresenter_ViewBinding(RecommendedItemsPresenter target, View source) {
    this.target = target;

    // Lookups run in this order; a failure stops binding with the earlier fields already set.
    target.vgRecommendedItems = Utils.findRequiredViewAsType(source, R.id.vgRecommendedItems, "field 'vgRecommendedItems'", ViewGroup.class);
    target.tvRecommendedItemsLabel = Utils.findRequiredViewAsType(source, R.id.tvRecommendedItemsLabel, "field 'tvRecommendedItemsLabel'", TextView.class);
    target.svRecommendedItems = Utils.findRequiredViewAsType(source, R.id.svRecommendedItems, "field 'svRecommendedItems'", HorizontalScrollView.class);
    target.llRecommendedItemsContent = Utils.findRequiredViewAsType(source, R.id.llRecommendedItemsContent, "field 'llRecommendedItemsContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendedItemsPresenter target = this.target;
    // Throws on a repeat call, because target is cleared before the fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vgRecommendedItems = null;
    target.tvRecommendedItemsLabel = null;
    target.svRecommendedItems = null;
    target.llRecommendedItemsContent = null;
  }
}
