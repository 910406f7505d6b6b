/*
 * Attaches the container and list views to an AutocompletePlacesPresenter and detaches them again.
 * The constructor resolves both views by id in the source view; unbind nulls them and may run only
 * once.
 */
package com.garrevio.whitelabel.fragments.autocompleteplaces;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrevio.whitelabel.R;

public class AutocompletePlacesPresenter_ViewBinding implements Unbinder {
  private AutocompletePlacesPresenter target;

  @UiThread
  public AutocompletePlacesPresenter_ViewBinding(AutocompletePlacesPresenter target, View source) {
    this.target = target;

    target.llAutocompletePlaces = Utils.findRequiredViewAsType(source, R.id.llAutocompletePlaces, "field 'llAutocompletePlaces'", LinearLayout.class);
    // The list is looked up with an id from a different R class than the container's. Both views
    // must exist in source, or the constructor throws.
    target.rvAutocompletePlaces = Utils.findRequiredViewAsType(source, uk.co.hungrrr.villatoscana.R.id.rvAutocompletePlaces, "field 'rvAutocompletePlaces'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AutocompletePlacesPresenter target = this.target;
    // A second call throws here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the presenter's methods that use these fields find them null until the views are
    // bound again.
    target.llAutocompletePlaces = null;
    target.rvAutocompletePlaces = null;
  }
}
