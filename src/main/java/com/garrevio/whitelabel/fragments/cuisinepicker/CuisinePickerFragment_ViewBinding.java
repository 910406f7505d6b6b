/*
 * Binds the views and click handlers of a CuisinePickerFragment's layout, and later releases them.
 * The constructor finds the toolbar, recycler and done text by id under the source view. It wires
 * debounced clicks on tvDone and tvClear to onDoneClicked and onClearClicked, and reads the status
 * bar height from resources. unbind clears those view fields and listeners, and a binding allows
 * it only once.
 */
package com.garrevio.whitelabel.fragments.cuisinepicker;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrevio.whitelabel.R;

public class CuisinePickerFragment_ViewBinding implements Unbinder {
  private CuisinePickerFragment target;

  /**
   * Keeps the tvDone view so that unbind can remove its click listener.
   */
  private View view7f090450;

  /**
   * Keeps the tvClear view, which has no field on the fragment, for the same purpose.
   */
  private View view7f090433;

  @UiThread
  public CuisinePickerFragment_ViewBinding(final CuisinePickerFragment target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rvCuisines = Utils.findRequiredViewAsType(source, R.id.rvCuisines, "field 'rvCuisines'", RecyclerView.class);
    // A required lookup throws if the id is missing. The view is fetched once, so the same object
    // is cast into the field and also carries the listener.
    view = Utils.findRequiredView(source, R.id.tvDone, "field 'tvDone' and method 'onDoneClicked'");
    target.tvDone = Utils.castView(view, R.id.tvDone, "field 'tvDone'", TextView.class);
    view7f090450 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDoneClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvClear, "method 'onClearClicked'");
    view7f090433 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClearClicked();
      }
    });

    Context context = source.getContext();
    Resources res = context.getResources();
    // getDimensionPixelSize turns the dimension into a whole number of pixels.
    target.statusBarHeight = res.getDimensionPixelSize(R.dimen.status_bar_height);
  }

  @Override
  @CallSuper
  public void unbind() {
    CuisinePickerFragment target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.rvCuisines = null;
    target.tvDone = null;

    view7f090450.setOnClickListener(null);
    view7f090450 = null;
    view7f090433.setOnClickListener(null);
    view7f090433 = null;
  }
}
