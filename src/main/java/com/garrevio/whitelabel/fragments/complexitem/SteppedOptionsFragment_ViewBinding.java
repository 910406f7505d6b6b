/*
 * Connects a SteppedOptionsFragment to its inflated layout. The constructor finds the options list
 * and the done button by id, casts them to their types and routes debounced button clicks to
 * onDone. unbind undoes all of this and can run only once.
 */
package com.garrevio.whitelabel.fragments.complexitem;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrevio.whitelabel.R;
import com.garrevio.whitelabel.views.StyledButton;

public final class SteppedOptionsFragment_ViewBinding implements Unbinder {
  private SteppedOptionsFragment target;

  private View cbDoneView;

  @UiThread
  public SteppedOptionsFragment_ViewBinding(final SteppedOptionsFragment target, View source) {
    this.target = target;

    View view;
    target.rvOptions = Utils.findRequiredViewAsType(source, R.id.rvOptions, "field 'rvOptions'", RecyclerView.class);
    // The button is looked up untyped first because the same view serves as the field and as the
    // click source; a missing id fails with a message naming both.
    view = Utils.findRequiredView(source, R.id.cbDone, "field 'cbDone' and method 'onDone'");
    target.cbDone = Utils.castView(view, R.id.cbDone, "field 'cbDone'", StyledButton.class);
    cbDoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDone();
      }
    });
  }

  @Override
  public void unbind() {
    SteppedOptionsFragment target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvOptions = null;
    target.cbDone = null;

    // Removing the listener drops its reference to the fragment along with the view reference
    // below.
    cbDoneView.setOnClickListener(null);
    cbDoneView = null;
  }
}
