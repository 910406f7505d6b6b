/*
 * Connects the dialog's two text views and two buttons to a StoreNoLongerAvailableDialog and
 * undoes that on unbind. Button clicks go through debouncing listeners that call the dialog's
 * onNewSearchClicked and onUseCollectionClicked. The button views are kept here so their listeners
 * can be removed later.
 */
package com.garrevio.whitelabel.fragments.basket;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrevio.whitelabel.R;

public class StoreNoLongerAvailableDialog_ViewBinding implements Unbinder {
  private StoreNoLongerAvailableDialog target;

  /**
   * Kept only so that unbind can detach the click listener.
   */
  private View btnNewSearch;

  private View btnUseCollection;

  @UiThread
  public StoreNoLongerAvailableDialog_ViewBinding(StoreNoLongerAvailableDialog target, View source) {
    this.target = target;

    target.tvHeader = Utils.findRequiredViewAsType(source, R.id.tvHeader, "field 'tvHeader'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btnNewSearch, "method 'onNewSearchClicked'");
    btnNewSearch = view;
    // The debouncing listener ignores further clicks until the main thread has handled the first,
    // so a quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNewSearchClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnUseCollection, "method 'onUseCollectionClicked'");
    btnUseCollection = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUseCollectionClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreNoLongerAvailableDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHeader = null;
    target.tvContent = null;

    // Removing the listeners means the buttons no longer reach the dialog through the anonymous
    // listener objects.
    btnNewSearch.setOnClickListener(null);
    btnNewSearch = null;
    btnUseCollection.setOnClickListener(null);
    btnUseCollection = null;
  }
}
