/*
 * Connects UserDetailsFragment to its inflated layout. The constructor assigns over forty view
 * fields by id. It then wires click handlers for logout, the register text, the country field,
 * continue and the billing-address collapse icon, plus a checked-change handler for the
 * registration box. Each view with a handler is kept in a field here, so unbind can detach that
 * handler after clearing every fragment field. unbind may run only once. Any missing id or wrong
 * view type throws during construction, naming the field or method that needed it.
 */
package com.garrevio.whitelabel.fragments.checkout;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrevio.whitelabel.R;
import com.garrevio.whitelabel.views.AutofitTextViewStyled;
import com.garrevio.whitelabel.views.EditTextSimple;
import com.garrevio.whitelabel.views.GrayToggleButton;
import com.garrevio.whitelabel.views.ImageViewStyled;
import com.garrevio.whitelabel.views.TextViewStyled;

public final class UserDetailsFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind. A null value means the binding is already spent, and a further unbind
   * throws.
   */
  private UserDetailsFragment target;

  /**
   * This field and the next five hold the six views that get listeners. They exist only so unbind
   * can remove those listeners after the fragment's fields are null.
   */
  private View viewCbLogout;

  private View viewTvRegister;

  private View viewCbRegister;

  private View viewEtCountry;

  private View viewCbContinue;

  private View viewIvCollapseBillingAdd;

  @UiThread
  public UserDetailsFragment_ViewBinding(final UserDetailsFragment target, View source) {
    this.target = target;

    // Reused as the lookup result for each handler view below.
    View view;
    target.etFirstName = Utils.findRequiredViewAsType(source, R.id.etFirstName, "field 'etFirstName'", EditTextSimple.class);
    target.etLastName = Utils.findRequiredViewAsType(source, R.id.etLastName, "field 'etLastName'", EditTextSimple.class);
    target.etAddressFinderPostcode = Utils.findRequiredViewAsType(source, R.id.etAddressFinderPostcode, "field 'etAddressFinderPostcode'", EditTextSimple.class);
    target.etAddress1 = Utils.findRequiredViewAsType(source, R.id.etAddress1, "field 'etAddress1'", EditTextSimple.class);
    target.etAddress2 = Utils.findRequiredViewAsType(source, R.id.etAddress2, "field 'etAddress2'", EditTextSimple.class);
    target.etTown = Utils.findRequiredViewAsType(source, R.id.etTown, "field 'etTown'", EditTextSimple.class);
    target.etPostCode = Utils.findRequiredViewAsType(source, R.id.etPostCode, "field 'etPostCode'", EditTextSimple.class);
    target.etCountry = Utils.findRequiredViewAsType(source, R.id.etCountry, "field 'etCountry'", EditTextSimple.class);
    target.etTelephone = Utils.findRequiredViewAsType(source, R.id.etTelephone, "field 'etTelephone'", EditTextSimple.class);
    // The email, password and verify-password ids carry a screen suffix, unlike etFirstName above.
    // So they are distinct from the login screen's etEmailLoginForCheckout and
    // etPasswordLoginForCheckout.
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.etEmailCheckoutUserDetails, "field 'etEmail'", EditTextSimple.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.etPasswordCheckoutUserDetails, "field 'etPassword'", EditTextSimple.class);
    target.etVerifyPassword = Utils.findRequiredViewAsType(source, R.id.etVerifyPasswordCheckoutUserDetails, "field 'etVerifyPassword'", EditTextSimple.class);
    // tvRegister is assigned here as a field and looked up again below as a click target; both
    // refer to the same view.
    target.tvRegister = Utils.findRequiredViewAsType(source, R.id.tvRegister, "field 'tvRegister'", AutofitTextViewStyled.class);
    target.btnAddressFinder = Utils.findRequiredViewAsType(source, R.id.btnAddressFinder, "field 'btnAddressFinder'", GrayToggleButton.class);
    target.btnEnterAddress = Utils.findRequiredViewAsType(source, R.id.btnEnterAddress, "field 'btnEnterAddress'", GrayToggleButton.class);
    // btnContinue and the autocomplete list are found through a different R class from the other
    // ids, so that resource must define both.
    target.btnContinue = Utils.findRequiredViewAsType(source, uk.co.hungrrr.villatoscana.R.id.cbContinue, "field 'btnContinue'", Button.class);
    target.btnAddressFinderSearch = Utils.findRequiredViewAsType(source, R.id.btnAddressFinderSearch, "field 'btnAddressFinderSearch'", Button.class);
    // The field name and the id differ here: logout maps to cbLogout, and registrationCheckBox
    // below maps to cbRegister. The same ids are used again for the handlers, so renaming an id
    // means changing both lookups.
    target.logout = Utils.findRequiredViewAsType(source, R.id.cbLogout, "field 'logout'", Button.class);
    target.registrationCheckBox = Utils.findRequiredViewAsType(source, R.id.cbRegister, "field 'registrationCheckBox'", CheckBox.class);
    target.cbMarketingAgree = Utils.findRequiredViewAsType(source, R.id.cbMarketingAgree, "field 'cbMarketingAgree'", CheckBox.class);
    // These three are bound as plain View, so the layout may use any view type for them.
    target.registrationCheckBoxLayout = Utils.findRequiredView(source, R.id.llCheckBox, "field 'registrationCheckBoxLayout'");
    target.registerPasswordLayout = Utils.findRequiredView(source, R.id.llRegisterPassword, "field 'registerPasswordLayout'");
    target.divRefer = Utils.findRequiredView(source, R.id.divRefer, "field 'divRefer'");
    target.llReferRoot = Utils.findRequiredViewAsType(source, R.id.llReferRoot, "field 'llReferRoot'", LinearLayout.class);
    target.etReferCode = Utils.findRequiredViewAsType(source, R.id.etReferCode, "field 'etReferCode'", EditText.class);
    target.tvReferHeader = Utils.findRequiredViewAsType(source, R.id.tvReferHeader, "field 'tvReferHeader'", TextView.class);
    target.tvReferInfo = Utils.findRequiredViewAsType(source, R.id.tvReferInfo, "field 'tvReferInfo'", TextView.class);
    target.tvBillingAddressHeader = Utils.findRequiredViewAsType(source, R.id.tvBillingAddressHeader, "field 'tvBillingAddressHeader'", TextViewStyled.class);
    target.tvContactDetailsHeader = Utils.findRequiredViewAsType(source, R.id.tvContactDetailsHeader, "field 'tvContactDetailsHeader'", TextViewStyled.class);
    target.ivCollapseBillingAdd = Utils.findRequiredViewAsType(source, R.id.ivCollapseBillingAdd, "field 'ivCollapseBillingAdd'", ImageView.class);
    target.llAddressesContainer = Utils.findRequiredViewAsType(source, R.id.llAddressesContainer, "field 'llAddressesContainer'", LinearLayout.class);
    target.llAddressInputMethodHeaderRoot = Utils.findRequiredViewAsType(source, R.id.llAddressInputMethodHeaderRoot, "field 'llAddressInputMethodHeaderRoot'", LinearLayout.class);
    target.rootAddressFinder = Utils.findRequiredViewAsType(source, R.id.rootAddressFinder, "field 'rootAddressFinder'", LinearLayout.class);
    target.rootEnterAddress = Utils.findRequiredViewAsType(source, R.id.rootEnterAddress, "field 'rootEnterAddress'", LinearLayout.class);
    target.llBillingAddressFieldsContainer = Utils.findRequiredViewAsType(source, R.id.llBillingAddressFieldsContainer, "field 'llBillingAddressFieldsContainer'", LinearLayout.class);
    target.llTermsAndConditions = Utils.findRequiredViewAsType(source, R.id.llTermsAndConditions, "field 'llTermsAndConditions'", LinearLayout.class);
    target.cbTermsAndConditions = Utils.findRequiredViewAsType(source, R.id.cbTermsAndConditions, "field 'cbTermsAndConditions'", CheckBox.class);
    target.tvMarketingAgree = Utils.findRequiredViewAsType(source, R.id.tvMarketingAgree, "field 'tvMarketingAgree'", TextViewStyled.class);
    target.tvTermsAndConditions = Utils.findRequiredViewAsType(source, R.id.tvTermsAndConditions, "field 'tvTermsAndConditions'", TextView.class);
    target.ivArrowDown = Utils.findRequiredViewAsType(source, R.id.ivArrowDown, "field 'ivArrowDown'", ImageViewStyled.class);
    // dateOfBirthRoot is also a plain View.
    target.dateOfBirthRoot = Utils.findRequiredView(source, R.id.dateOfBirthRoot, "field 'dateOfBirthRoot'");
    target.rvAutocompletePlaces = Utils.findRequiredViewAsType(source, uk.co.hungrrr.villatoscana.R.id.rvAutocompletePlaces, "field 'rvAutocompletePlaces'", RecyclerView.class);
    // Logout, the register text, country, continue and collapse each get a debouncing click
    // listener, which drops rapid repeat taps so each handler runs once per quick double tap.
    view = Utils.findRequiredView(source, R.id.cbLogout, "method 'onLogout'");
    viewCbLogout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLogout();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRegister, "method 'onTapOnRegisterText'");
    viewTvRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTapOnRegisterText();
      }
    });
    // The registration box reports state changes rather than taps. The handler receives the new
    // checked value, true when ticked. Android's checked-change listener also fires when the state
    // is set from code, so setting the box programmatically calls the handler too.
    view = Utils.findRequiredView(source, R.id.cbRegister, "method 'onRegistrationCheckedChange'");
    viewCbRegister = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onRegistrationCheckedChange(p1);
      }
    });
    // etCountry is bound both as an input field above and as a click target here, so a tap on it
    // calls the fragment's handler.
    view = Utils.findRequiredView(source, R.id.etCountry, "method 'onCountryFieldClicked'");
    viewEtCountry = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCountryFieldClicked();
      }
    });
    // Found by the same id as the btnContinue field above, so both refer to one button.
    view = Utils.findRequiredView(source, uk.co.hungrrr.villatoscana.R.id.cbContinue, "method 'onContinue'");
    viewCbContinue = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContinue();
      }
    });
    // The collapse icon is also bound as the ivCollapseBillingAdd field above.
    view = Utils.findRequiredView(source, R.id.ivCollapseBillingAdd, "method 'onCollapseBillingAddress'");
    viewIvCollapseBillingAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCollapseBillingAddress();
      }
    });
  }

  @Override
  public void unbind() {
    // The fragment is copied to a local before the field is cleared, so the nulling below still
    // reaches it.
    UserDetailsFragment target = this.target;
    // Guards against a double unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is cleared. After unbind, the fragment must not read any
    // of its view fields.
    target.etFirstName = null;
    target.etLastName = null;
    target.etAddressFinderPostcode = null;
    target.etAddress1 = null;
    target.etAddress2 = null;
    target.etTown = null;
    target.etPostCode = null;
    target.etCountry = null;
    target.etTelephone = null;
    target.etEmail = null;
    target.etPassword = null;
    target.etVerifyPassword = null;
    target.tvRegister = null;
    target.btnAddressFinder = null;
    target.btnEnterAddress = null;
    target.btnContinue = null;
    target.btnAddressFinderSearch = null;
    target.logout = null;
    target.registrationCheckBox = null;
    target.cbMarketingAgree = null;
    target.registrationCheckBoxLayout = null;
    target.registerPasswordLayout = null;
    target.divRefer = null;
    target.llReferRoot = null;
    target.etReferCode = null;
    target.tvReferHeader = null;
    target.tvReferInfo = null;
    target.tvBillingAddressHeader = null;
    target.tvContactDetailsHeader = null;
    target.ivCollapseBillingAdd = null;
    target.llAddressesContainer = null;
    target.llAddressInputMethodHeaderRoot = null;
    target.rootAddressFinder = null;
    target.rootEnterAddress = null;
    target.llBillingAddressFieldsContainer = null;
    target.llTermsAndConditions = null;
    target.cbTermsAndConditions = null;
    target.tvMarketingAgree = null;
    target.tvTermsAndConditions = null;
    target.ivArrowDown = null;
    target.dateOfBirthRoot = null;
    target.rvAutocompletePlaces = null;

    // Handlers come off through the kept views, since the fragment's fields are already null.
    viewCbLogout.setOnClickListener(null);
    viewCbLogout = null;
    viewTvRegister.setOnClickListener(null);
    viewTvRegister = null;
    ((CompoundButton) viewCbRegister).setOnCheckedChangeListener(null);
    // The cast above removed the registration box's checked-change listener; no click listener was
    // set on that box.
    viewCbRegister = null;
    viewEtCountry.setOnClickListener(null);
    viewEtCountry = null;
    viewCbContinue.setOnClickListener(null);
    viewCbContinue = null;
    viewIvCollapseBillingAdd.setOnClickListener(null);
    viewIvCollapseBillingAdd = null;
  }
}
