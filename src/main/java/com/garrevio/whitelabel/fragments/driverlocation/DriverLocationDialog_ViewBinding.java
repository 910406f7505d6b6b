/*
 * Connects DriverLocationDialog's view fields to views in a given layout and wires its close view
 * to cancelDialog. The constructor looks up each view by id and fails if one is absent or of the
 * wrong type. It keeps the close view in view7f090451 so that unbind can later remove the click
 * listener and clear every bound field.
 */
package com.garrevio.whitelabel.fragments.driverlocation;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrevio.whitelabel.R;

public class DriverLocationDialog_ViewBinding implements Unbinder {
  private DriverLocationDialog target;

  private View view7f090451;

  @UiThread
  public DriverLocationDialog_ViewBinding(final DriverLocationDialog target, View source) {
    this.target = target;

    View view;
    target.tvDriverLocationHeader = Utils.findRequiredViewAsType(source, R.id.tvDriverLocationHeader, "field 'tvDriverLocationHeader'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvDriverLocationClose, "field 'tvDriverLocationClose' and method 'cancelDialog'");
    target.tvDriverLocationClose = Utils.castView(view, R.id.tvDriverLocationClose, "field 'tvDriverLocationClose'", TextView.class);
    view7f090451 = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession, so one burst of
    // taps runs cancelDialog only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.cancelDialog();
      }
    });
    target.mapContainer = Utils.findRequiredView(source, R.id.mapContainer, "field 'mapContainer'");
    target.progressBarContainer = Utils.findRequiredView(source, R.id.llProgressBarContainer, "field 'progressBarContainer'");
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.pbIndeterminate, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DriverLocationDialog target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDriverLocationHeader = null;
    target.tvDriverLocationClose = null;
    target.mapContainer = null;
    target.progressBarContainer = null;
    target.progressBar = null;

    view7f090451.setOnClickListener(null);
    view7f090451 = null;
  }
}
