/*
 * Connects a MapFragment to its inflated view. The constructor finds each required view by id,
 * casts it into the fragment's field and attaches click listeners that call onPhoneNumberPressed
 * and onGetDirections. unbind clears those fields and listeners and works only once; a second call
 * finds the target cleared and throws.
 */
package com.garrevio.whitelabel.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrevio.whitelabel.R;

public final class MapFragment_ViewBinding implements Unbinder {
  private MapFragment target;

  /**
   * These two views are kept only so unbind can remove their click listeners.
   */
  private View cbTelephoneView;

  private View tvGetDirectionsView;

  @UiThread
  public MapFragment_ViewBinding(final MapFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ivMarker, "field 'ivMarker'");
    target.ivMarker = Utils.castView(view, R.id.ivMarker, "field 'ivMarker'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tvStoreAddress, "field 'tvStoreAddress'");
    target.tvStoreAddress = Utils.castView(view, R.id.tvStoreAddress, "field 'tvStoreAddress'", TextView.class);
    // The description names both the field and the handler, so a missing view is reported against
    // both.
    view = Utils.findRequiredView(source, R.id.cbTelephone, "field 'cbTelephone' and method 'onPhoneNumberPressed'");
    target.cbTelephone = Utils.castView(view, R.id.cbTelephone, "field 'cbTelephone'", Button.class);
    cbTelephoneView = view;
    // The debouncing listener ignores a quick repeat tap, so one press calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPhoneNumberPressed();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivTelephoneIcon, "field 'ivTelephoneIcon'");
    target.ivTelephoneIcon = Utils.castView(view, R.id.ivTelephoneIcon, "field 'ivTelephoneIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tvGetDirections, "method 'onGetDirections'");
    tvGetDirectionsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGetDirections();
      }
    });
  }

  @Override
  public void unbind() {
    MapFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first marks the binding as used, which makes any later unbind call throw
    // above.
    this.target = null;

    target.ivMarker = null;
    target.tvStoreAddress = null;
    target.cbTelephone = null;
    target.ivTelephoneIcon = null;

    cbTelephoneView.setOnClickListener(null);
    cbTelephoneView = null;

    tvGetDirectionsView.setOnClickListener(null);
    tvGetDirectionsView = null;
  }
}
