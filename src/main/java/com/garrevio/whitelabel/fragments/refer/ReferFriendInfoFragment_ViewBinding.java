/*
 * Binds the views of a ReferFriendInfoFragment layout to the fragment's fields and clears them
 * again. The constructor looks up each view by id in the given root view and assigns it to the
 * fragment, and unbind drops the fragment reference and nulls each of those fields. Each is meant
 * to be called once, in that order.
 */
package com.garrevio.whitelabel.fragments.refer;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrevio.whitelabel.R;

public final class ReferFriendInfoFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value here means the bindings are already
   * cleared.
   */
  private ReferFriendInfoFragment target;

  @UiThread
  public ReferFriendInfoFragment_ViewBinding(ReferFriendInfoFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the source view or the view is not of the
    // stated class, and names the field in the message, so every id below must exist in the
    // layout.
    target.toolbarForDialog = Utils.findRequiredViewAsType(source, R.id.toolbarForDialog, "field 'toolbarForDialog'", LinearLayout.class);
    target.tvReferHeader = Utils.findRequiredViewAsType(source, R.id.tvReferHeader, "field 'tvReferHeader'", TextView.class);
    target.tvReferInfo = Utils.findRequiredViewAsType(source, R.id.tvReferInfo, "field 'tvReferInfo'", TextView.class);
    target.tvReferCodeNotAvailableLabel = Utils.findRequiredViewAsType(source, R.id.tvReferCodeNotAvailableLabel, "field 'tvReferCodeNotAvailableLabel'", TextView.class);
    target.flReferCode = Utils.findRequiredViewAsType(source, R.id.flReferCode, "field 'flReferCode'", FrameLayout.class);
    target.tvReferCode = Utils.findRequiredViewAsType(source, R.id.tvReferCode, "field 'tvReferCode'", TextView.class);
    target.btnInviteFriends = Utils.findRequiredViewAsType(source, R.id.btnInviteFriends, "field 'btnInviteFriends'", Button.class);
    target.btnVerifyMobileNumber = Utils.findRequiredViewAsType(source, R.id.btnVerifyMobileNumber, "field 'btnVerifyMobileNumber'", Button.class);
    target.tvRewardCredit = Utils.findRequiredViewAsType(source, R.id.tvRewardCredit, "field 'tvRewardCredit'", TextView.class);
    target.tvSelectedStoresOnlyInfo = Utils.findRequiredViewAsType(source, R.id.tvSelectedStoresOnlyInfo, "field 'tvSelectedStoresOnlyInfo'", TextView.class);
    target.tvViewTermsAndConditions = Utils.findRequiredViewAsType(source, R.id.tvViewTermsAndConditions, "field 'tvViewTermsAndConditions'", TextView.class);
  }

  @Override
  public void unbind() {
    ReferFriendInfoFragment target = this.target;
    // A second unbind call fails here, because the first one already nulled the field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field leaves the fragment holding no view references after unbinding.
    target.toolbarForDialog = null;
    target.tvReferHeader = null;
    target.tvReferInfo = null;
    target.tvReferCodeNotAvailableLabel = null;
    target.flReferCode = null;
    target.tvReferCode = null;
    target.btnInviteFriends = null;
    target.btnVerifyMobileNumber = null;
    target.tvRewardCredit = null;
    target.tvSelectedStoresOnlyInfo = null;
    target.tvViewTermsAndConditions = null;
  }
}
