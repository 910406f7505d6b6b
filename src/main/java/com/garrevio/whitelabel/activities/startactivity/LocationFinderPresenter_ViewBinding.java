/*
 * Binds six view fields of a LocationFinderPresenter to views found under a given root and clears
 * them again. The constructor looks each view up by id and fails if it is missing or of the wrong
 * type; the quoted field name goes into the error message. unbind sets all six fields back to null
 * and may run only once per binding.
 */
package com.garrevio.whitelabel.activities.startactivity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrevio.whitelabel.R;
import com.garrevio.whitelabel.views.EditTextSimple;
import com.garrevio.whitelabel.views.ImageViewStyled;

public class LocationFinderPresenter_ViewBinding implements Unbinder {
  private LocationFinderPresenter target;

  @UiThread
  public LocationFinderPresenter_ViewBinding(LocationFinderPresenter target, View source) {
    this.target = target;

    target.tvFindNearestTakeaway = Utils.findRequiredViewAsType(source, R.id.tvFindNearestTakeaway, "field 'tvFindNearestTakeaway'", TextView.class);
    // This lookup and the cbSearch one take their ids from a different package's R class than the
    // other four.
    target.etPostcode = Utils.findRequiredViewAsType(source, uk.co.hungrrr.villatoscana.R.id.etPostcode, "field 'etPostcode'", EditTextSimple.class);
    target.ivLocationArrow = Utils.findRequiredViewAsType(source, R.id.ivLocationArrow, "field 'ivLocationArrow'", ImageViewStyled.class);
    target.cbSearch = Utils.findRequiredViewAsType(source, uk.co.hungrrr.villatoscana.R.id.cbSearch, "field 'cbSearch'", Button.class);
    target.tvOrDivider = Utils.findRequiredViewAsType(source, R.id.tvOrDivider, "field 'tvOrDivider'", TextView.class);
    target.cbOrderToYourTable = Utils.findRequiredViewAsType(source, R.id.cbOrderToYourTable, "field 'cbOrderToYourTable'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LocationFinderPresenter target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields drops this binding's own reference and makes any later
    // unbind fail at the check above.
    this.target = null;

    target.tvFindNearestTakeaway = null;
    target.etPostcode = null;
    target.ivLocationArrow = null;
    target.cbSearch = null;
    target.tvOrDivider = null;
    target.cbOrderToYourTable = null;
  }
}
