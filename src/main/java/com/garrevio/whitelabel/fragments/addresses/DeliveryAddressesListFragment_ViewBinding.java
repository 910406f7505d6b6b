/*
 * Connects four view fields of DeliveryAddressesListFragment to views looked up by id in a given
 * root, and clears them again on unbind. The constructor finds and casts each view, failing if one
 * is absent or of another type. unbind nulls the fields and the stored fragment so no view
 * references remain afterwards.
 */
package com.garrevio.whitelabel.fragments.addresses;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrevio.whitelabel.R;

public final class DeliveryAddressesListFragment_ViewBinding implements Unbinder {
  private DeliveryAddressesListFragment target;

  @UiThread
  public DeliveryAddressesListFragment_ViewBinding(DeliveryAddressesListFragment target,
      View source) {
    this.target = target;

    // The quoted field description is used only in the error message when the lookup or the cast
    // fails.
    target.btnAddDeliveryAddress = Utils.findRequiredViewAsType(source, R.id.btnAddDeliveryAddress, "field 'btnAddDeliveryAddress'", Button.class);
    target.rvDeliveryAddresses = Utils.findRequiredViewAsType(source, R.id.rvDeliveryAddresses, "field 'rvDeliveryAddresses'", RecyclerView.class);
    target.tvListEmptyHint = Utils.findRequiredViewAsType(source, R.id.tvListEmptyHint, "field 'tvListEmptyHint'", TextView.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srlRefresh, "field 'srlRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    DeliveryAddressesListFragment target = this.target;
    // A second unbind throws, because the first one already nulled the stored target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnAddDeliveryAddress = null;
    target.rvDeliveryAddresses = null;
    target.tvListEmptyHint = null;
    target.srlRefresh = null;
  }
}
