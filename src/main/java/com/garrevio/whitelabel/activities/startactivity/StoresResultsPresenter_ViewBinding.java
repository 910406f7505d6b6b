/*
 * Binds the views of a StoresResultsPresenter's layout into the presenter's fields and later
 * clears them. The constructor looks up each view by resource id inside the source view and writes
 * it into the presenter, so those fields must be reachable from this package. unbind nulls the
 * same fields and drops the presenter. Construction must come first, and unbind succeeds only once
 * per instance.
 */
package com.garrevio.whitelabel.activities.startactivity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrevio.whitelabel.R;
import com.garrevio.whitelabel.views.EditTextSimple;
import com.garrevio.whitelabel.views.ImageViewStyled;

public class StoresResultsPresenter_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind, which uses its null state to detect a
   * repeated call.
   */
  private StoresResultsPresenter target;

  /**
   * Call on the main thread with a source view whose hierarchy holds every id below. A missing id,
   * or a view that is not of the requested class, throws IllegalStateException naming the quoted
   * field, so the layout and the presenter's fields must be changed together.
   */
  @UiThread
  public StoresResultsPresenter_ViewBinding(StoresResultsPresenter target, View source) {
    this.target = target;

    target.tvFindNearestTakeaway = Utils.findRequiredViewAsType(source, R.id.tvFindNearestTakeaway, "field 'tvFindNearestTakeaway'", TextView.class);
    // This lookup has no class check, so any kind of view with this id is accepted.
    target.tvOrDivider = Utils.findRequiredView(source, R.id.tvOrDivider, "field 'tvOrDivider'");
    target.pbStoreDescription = Utils.findRequiredViewAsType(source, R.id.pbStoreDescription, "field 'pbStoreDescription'", ProgressBar.class);
    target.llProgressBarStoreDescription = Utils.findRequiredViewAsType(source, R.id.llProgressBarStoreDescription, "field 'llProgressBarStoreDescription'", ViewGroup.class);
    target.storeDescriptionLayout = Utils.findRequiredViewAsType(source, R.id.storeDescriptionLayout, "field 'storeDescriptionLayout'", ViewGroup.class);
    target.tvAvailabilityHeader = Utils.findRequiredViewAsType(source, R.id.tvAvailabilityHeader, "field 'tvAvailabilityHeader'", TextView.class);
    target.tvAvailabilityHeaderCentered = Utils.findRequiredViewAsType(source, R.id.tvAvailabilityHeaderCentered, "field 'tvAvailabilityHeaderCentered'", TextView.class);
    target.tvAvailabilityBody = Utils.findRequiredViewAsType(source, R.id.tvAvailabilityBody, "field 'tvAvailabilityBody'", TextView.class);
    target.tvAvailabilityBodyCentered = Utils.findRequiredViewAsType(source, R.id.tvAvailabilityBodyCentered, "field 'tvAvailabilityBodyCentered'", TextView.class);
    target.tvViewOtherStores = Utils.findRequiredViewAsType(source, R.id.tvViewOtherStores, "field 'tvViewOtherStores'", TextView.class);
    target.cbSearch = Utils.findRequiredViewAsType(source, R.id.cbSearch, "field 'cbSearch'", Button.class);
    // In the layout, the postcode field and, below it, the location arrow must be the project's
    // own EditTextSimple and ImageViewStyled classes, not plain platform widgets, or the type
    // check fails.
    target.etPostcode = Utils.findRequiredViewAsType(source, R.id.etPostcode, "field 'etPostcode'", EditTextSimple.class);
    target.cbProceedToMenu = Utils.findRequiredViewAsType(source, R.id.cbProceedToMenu, "field 'cbProceedToMenu'", Button.class);
    target.btnDelivery = Utils.findRequiredViewAsType(source, R.id.btnDelivery, "field 'btnDelivery'", Button.class);
    target.btnCollection = Utils.findRequiredViewAsType(source, R.id.btnCollection, "field 'btnCollection'", Button.class);
    target.tvOrderToYourTable = Utils.findRequiredViewAsType(source, R.id.tvOrderToYourTable, "field 'tvOrderToYourTable'", TextView.class);
    target.ivStorePhone = Utils.findRequiredViewAsType(source, R.id.ivStorePhone, "field 'ivStorePhone'", ImageView.class);
    target.tvLogoDistance = Utils.findRequiredViewAsType(source, R.id.tvLogoDistance, "field 'tvLogoDistance'", TextView.class);
    target.ivStoreLogo = Utils.findRequiredViewAsType(source, R.id.ivStoreLogo, "field 'ivStoreLogo'", ImageView.class);
    target.ivLocationArrow = Utils.findRequiredViewAsType(source, R.id.ivLocationArrow, "field 'ivLocationArrow'", ImageViewStyled.class);
    target.cbClickAndCollect = Utils.findRequiredViewAsType(source, R.id.cbClickAndCollect, "field 'cbClickAndCollect'", Button.class);
  }

  /**
   * Drops the presenter's view references so it no longer keeps the old view hierarchy reachable.
   * An override must still call this one.
   */
  @Override
  @CallSuper
  public void unbind() {
    StoresResultsPresenter target = this.target;
    // Reading and clearing target before touching the views makes a second call throw instead of
    // quietly nulling again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the same twenty-one fields the constructor assigned, in the same order. A field added
    // to the constructor needs a matching line here.
    target.tvFindNearestTakeaway = null;
    target.tvOrDivider = null;
    target.pbStoreDescription = null;
    target.llProgressBarStoreDescription = null;
    target.storeDescriptionLayout = null;
    target.tvAvailabilityHeader = null;
    target.tvAvailabilityHeaderCentered = null;
    target.tvAvailabilityBody = null;
    target.tvAvailabilityBodyCentered = null;
    target.tvViewOtherStores = null;
    target.cbSearch = null;
    target.etPostcode = null;
    target.cbProceedToMenu = null;
    target.btnDelivery = null;
    target.btnCollection = null;
    target.tvOrderToYourTable = null;
    target.ivStorePhone = null;
    target.tvLogoDistance = null;
    target.ivStoreLogo = null;
    target.ivLocationArrow = null;
    target.cbClickAndCollect = null;
  }
}
