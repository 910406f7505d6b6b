/*
 * Connects an UpdateRealexCardFragment's view fields to views found under a root view and wires
 * click handlers for the country field and the update button. The constructor looks up each view
 * by id and casts it to the field's type, failing if a required view is missing. Clicks go through
 * DebouncingOnClickListener. unbind nulls every field and clears both listeners, and may run only
 * once per binding.
 */
package com.garrevio.whitelabel.fragments.paymentcards;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrevio.whitelabel.R;
import com.garrevio.whitelabel.views.EditTextSimple;
import com.garrevio.whitelabel.views.ImageViewStyled;
import com.garrevio.whitelabel.views.StyledButton;
import com.garrevio.whitelabel.views.stripe.CardInputWidgetNoCVC;

public final class UpdateRealexCardFragment_ViewBinding implements Unbinder {
  private UpdateRealexCardFragment target;

  /**
   * Kept only so unbind can remove the click listener, which holds a reference to target.
   */
  private View view7f0901ba;

  private View view7f0900d3;

  @UiThread
  public UpdateRealexCardFragment_ViewBinding(final UpdateRealexCardFragment target, View source) {
    this.target = target;

    View view;
    target.cardInputWidgetNoCVC = Utils.findRequiredViewAsType(source, R.id.cardInputWidgetNoCVC, "field 'cardInputWidgetNoCVC'", CardInputWidgetNoCVC.class);
    target.etCardHolder = Utils.findRequiredViewAsType(source, R.id.etUpdateRealexCardCardHolder, "field 'etCardHolder'", EditTextSimple.class);
    target.etAddressLine = Utils.findRequiredViewAsType(source, R.id.etUpdateRealexCardAddressLine, "field 'etAddressLine'", EditTextSimple.class);
    target.etPostcode = Utils.findRequiredViewAsType(source, R.id.etUpdateRealexCardPostcode, "field 'etPostcode'", EditTextSimple.class);
    // The uncast view is kept because it is used both for the typed field and for the listener;
    // the description names both the field and the method in case the view is missing.
    view = Utils.findRequiredView(source, R.id.etUpdateRealexCardCountry, "field 'etCountry' and method 'onCountryFieldClicked'");
    target.etCountry = Utils.castView(view, R.id.etUpdateRealexCardCountry, "field 'etCountry'", EditTextSimple.class);
    view7f0901ba = view;
    // The anonymous listener captures the final target, so it keeps the fragment reachable until
    // unbind clears it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCountryFieldClicked();
      }
    });
    target.ivArrowDown = Utils.findRequiredViewAsType(source, R.id.ivArrowDown, "field 'ivArrowDown'", ImageViewStyled.class);
    view = Utils.findRequiredView(source, R.id.btnUpdateRealexCardUpdateCard, "field 'btnUpdateCard' and method 'onUpdateCard'");
    target.btnUpdateCard = Utils.castView(view, R.id.btnUpdateRealexCardUpdateCard, "field 'btnUpdateCard'", StyledButton.class);
    view7f0900d3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUpdateCard();
      }
    });
  }

  @Override
  public void unbind() {
    UpdateRealexCardFragment target = this.target;
    // Nulling target right after this check makes a second unbind call throw instead of clearing
    // things twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardInputWidgetNoCVC = null;
    target.etCardHolder = null;
    target.etAddressLine = null;
    target.etPostcode = null;
    target.etCountry = null;
    target.ivArrowDown = null;
    target.btnUpdateCard = null;

    // Removing the listeners stops the views from keeping the fragment reachable through the
    // anonymous listeners after unbinding.
    view7f0901ba.setOnClickListener(null);
    view7f0901ba = null;
    view7f0900d3.setOnClickListener(null);
    view7f0900d3 = null;
  }
}
