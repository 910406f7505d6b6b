/*
 * Connects the dialog's annotated view fields to views in the inflated layout and wires the submit
 * button's click to onSubmit, then undoes both on unbind. The constructor must run with the
 * dialog's root view before any of those fields are used. unbind may run only once, and it leaves
 * every view field null, so the dialog must not touch its views afterwards.
 */
package com.garrevio.whitelabel.fragments.storereview;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrevio.whitelabel.R;
import com.garrevio.whitelabel.views.EditTextSimple;

public class StoreReviewDialog_ViewBinding implements Unbinder {
  private StoreReviewDialog target;

  /**
   * Kept separately so that unbind can still remove the click listener after target.btnSubmit has
   * been set to null.
   */
  private View btnSubmitView;

  @UiThread
  public StoreReviewDialog_ViewBinding(StoreReviewDialog target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view has the wrong type,
    // naming the field in the message.
    target.tvHeader = Utils.findRequiredViewAsType(source, R.id.tvHeader, "field 'tvHeader'", TextView.class);
    target.ivStoreLogo = Utils.findRequiredViewAsType(source, uk.co.hungrrr.villatoscana.R.id.ivStoreLogo, "field 'ivStoreLogo'", ImageView.class);
    target.tvStoreName = Utils.findRequiredViewAsType(source, uk.co.hungrrr.villatoscana.R.id.tvStoreName, "field 'tvStoreName'", TextView.class);
    target.tvStoreAddress = Utils.findRequiredViewAsType(source, R.id.tvStoreAddress, "field 'tvStoreAddress'", TextView.class);
    target.rbStoreRating = Utils.findRequiredViewAsType(source, R.id.rbStoreRating, "field 'rbStoreRating'", RatingBar.class);
    target.etStoreReviewDescription = Utils.findRequiredViewAsType(source, R.id.etStoreReviewDescription, "field 'etStoreReviewDescription'", EditTextSimple.class);
    view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onSubmit'");
    target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    // The debouncing listener ignores clicks that arrive in quick succession, so a fast double tap
    // reaches onSubmit only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmit();
      }
    });
    target.progressBarContainer = Utils.findRequiredView(source, R.id.llProgressBarContainer, "field 'progressBarContainer'");
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.pbIndeterminate, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreReviewDialog target = this.target;
    // A second unbind throws instead of silently doing nothing; clearing target first marks the
    // binding as used.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHeader = null;
    target.ivStoreLogo = null;
    target.tvStoreName = null;
    target.tvStoreAddress = null;
    target.rbStoreRating = null;
    target.etStoreReviewDescription = null;
    target.btnSubmit = null;
    target.progressBarContainer = null;
    target.progressBar = null;

    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
