/*
 * Butter Knife binding for AccountButtonVH. The constructor finds btnAccount in the item view and
 * fails if the view is missing or is not a StyledButton. Calling unbind clears the field.
 */
package com.garrevio.whitelabel.fragments.account;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrevio.whitelabel.R;
import com.garrevio.whitelabel.views.StyledButton;

public final class AccountButtonVH_ViewBinding implements Unbinder {
  private AccountButtonVH target;

  @UiThread
  public AccountButtonVH_ViewBinding(AccountButtonVH target, View source) {
    this.target = target;

    target.btnAccount = Utils.findRequiredViewAsType(source, R.id.btnAccount, "field 'btnAccount'", StyledButton.class);
  }

  @Override
  public void unbind() {
    AccountButtonVH target = this.target;
    // Because target is set to null below, a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnAccount = null;
  }
}
