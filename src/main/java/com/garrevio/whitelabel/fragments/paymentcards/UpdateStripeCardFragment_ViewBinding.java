/*
 * Binds views from a fragment's layout to its fields with ButterKnife, connects two click
 * handlers, and undoes both in unbind. The constructor looks up each view by id in source and
 * throws if a view is missing or has the wrong type. It keeps the two clickable views so that
 * unbind can detach their listeners. Bindings can be cleared only once.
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
import com.stripe.android.view.CardInputWidget;

public final class UpdateStripeCardFragment_ViewBinding implements Unbinder {
  private UpdateStripeCardFragment target;

  private View etCountryView;

  private View btnUpdateCardView;

  @UiThread
  public UpdateStripeCardFragment_ViewBinding(final UpdateStripeCardFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from the layout; the quoted text names the
    // field in that error.
    target.cardInputWidget = Utils.findRequiredViewAsType(source, R.id.cardInputWidget, "field 'cardInputWidget'", CardInputWidget.class);
    view = Utils.findRequiredView(source, R.id.etUpdatePaymentCardCountry, "field 'etCountry' and method 'onCountryFieldClicked'");
    target.etCountry = Utils.castView(view, R.id.etUpdatePaymentCardCountry, "field 'etCountry'", EditTextSimple.class);
    // Keeping the raw view here lets unbind remove its listener after the typed field on the
    // fragment has been cleared.
    etCountryView = view;
    // DebouncingOnClickListener ignores clicks that come in too quickly after the previous one, so
    // a rapid double tap calls onCountryFieldClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onCountryFieldClicked();
      }
    });
    target.etAddressLine = Utils.findRequiredViewAsType(source, R.id.etUpdatePaymentCardAddressLine, "field 'etAddressLine'", EditTextSimple.class);
    target.etPostcode = Utils.findRequiredViewAsType(source, R.id.etUpdatePaymentCardPostcode, "field 'etPostcode'", EditTextSimple.class);
    target.ivArrowDown = Utils.findRequiredViewAsType(source, R.id.ivArrowDown, "field 'ivArrowDown'", ImageViewStyled.class);
    view = Utils.findRequiredView(source, R.id.btnUpdatePaymentCardUpdateCard, "field 'btnUpdateCard' and method 'onUpdateCard'");
    target.btnUpdateCard = Utils.castView(view, R.id.btnUpdatePaymentCardUpdateCard, "field 'btnUpdateCard'", StyledButton.class);
    btnUpdateCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onUpdateCard();
      }
    });
  }

  @Override
  public void unbind() {
    UpdateStripeCardFragment target = this.target;
    // Clearing target before the field resets makes a second unbind throw rather than run twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardInputWidget = null;
    target.etCountry = null;
    target.etAddressLine = null;
    target.etPostcode = null;
    target.ivArrowDown = null;
    target.btnUpdateCard = null;

    // Detaching the listeners stops the views from keeping references to the fragment through the
    // anonymous classes.
    etCountryView.setOnClickListener(null);
    etCountryView = null;
    btnUpdateCardView.setOnClickListener(null);
    btnUpdateCardView = null;
  }
}
