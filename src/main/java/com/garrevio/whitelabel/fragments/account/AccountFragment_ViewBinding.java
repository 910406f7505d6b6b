/*
 * Binds eight views from an inflated layout to AccountFragment fields when constructed, and clears
 * them again on unbind. Each lookup goes through Butter Knife's Utils under the given source view;
 * the quoted field name is used in the error raised when a required id is absent or has the wrong
 * type. unbind works once per binding.
 */
package com.garrevio.whitelabel.fragments.account;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrevio.whitelabel.R;

public final class AccountFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment only while bound; unbind sets it to null, and that null marks the binding
   * as already cleared.
   */
  private AccountFragment target;

  @UiThread
  public AccountFragment_ViewBinding(AccountFragment target, View source) {
    this.target = target;

    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);
    target.tvUserEmail = Utils.findRequiredViewAsType(source, R.id.tvUserEmail, "field 'tvUserEmail'", TextView.class);
    target.rootLoyaltyPoints = Utils.findRequiredViewAsType(source, R.id.rootLoyaltyPoints, "field 'rootLoyaltyPoints'", ViewGroup.class);
    target.tvLoyaltyPointsLabel = Utils.findRequiredViewAsType(source, R.id.tvLoyaltyPointsLabel, "field 'tvLoyaltyPointsLabel'", TextView.class);
    target.tvLoyaltyPointsCount = Utils.findRequiredViewAsType(source, R.id.tvLoyaltyPointsCount, "field 'tvLoyaltyPointsCount'", TextView.class);
    target.tvSelectedStoresOnlyInfo = Utils.findRequiredViewAsType(source, R.id.tvSelectedStoresOnlyInfo, "field 'tvSelectedStoresOnlyInfo'", TextView.class);
    // Looked up as a plain View with no cast, so any view type under this id is accepted.
    target.divLoyaltyPoints = Utils.findRequiredView(source, R.id.divLoyaltyPoints, "field 'divLoyaltyPoints'");
    target.rvButtons = Utils.findRequiredViewAsType(source, R.id.rvButtons, "field 'rvButtons'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AccountFragment target = this.target;
    // A second unbind throws IllegalStateException, because the first call nulled target before
    // clearing the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUserName = null;
    target.tvUserEmail = null;
    target.rootLoyaltyPoints = null;
    target.tvLoyaltyPointsLabel = null;
    target.tvLoyaltyPointsCount = null;
    target.tvSelectedStoresOnlyInfo = null;
    target.divLoyaltyPoints = null;
    target.rvButtons = null;
  }
}
