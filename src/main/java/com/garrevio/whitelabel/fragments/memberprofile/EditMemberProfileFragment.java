/*
 * Runs a form that either registers a new member or edits the signed-in member's profile, as a tab
 * screen or, through showDialog, laid over the activity's content. onViewCreated binds the views
 * and picks the mode. It then sets up the refer, terms and address-finder sections and either
 * fills the fields from UserDetailsCache or clears them. The update button checks the required
 * fields for that mode, terms acceptance and that the two passwords match. It then sends a
 * UCBasketSetAddress request to register or a UCUpdateProfile request to edit, each under a keyed
 * ProgressStack entry. Whether toolbarForDialogHelper is set marks dialog use, so showDialog must
 * be called before the fragment's lifecycle starts.
 */
package com.garrevio.whitelabel.fragments.memberprofile;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.internal.MDTintHelper;
import com.garrevio.whitelabel.Analytics;
import com.garrevio.whitelabel.Constants;
import com.garrevio.whitelabel.KeyboardHider;
import com.garrevio.whitelabel.R;
import com.garrevio.whitelabel.StyleConstants;
import com.garrevio.whitelabel.contextstack.ProgressStack;
import com.garrevio.whitelabel.di.DI;
import com.garrevio.whitelabel.fragments.FragmentBase;
import com.garrevio.whitelabel.fragments.ToolbarForDialogHelper;
import com.garrevio.whitelabel.fragments.addresses.AddressLookupHelper;
import com.garrevio.whitelabel.fragments.checkout.address.CountriesResultsDialogHelper;
import com.garrevio.whitelabel.fragments.checkout.address.CountryData;
import com.garrevio.whitelabel.fragments.checkout.address.CountryDataHelper;
import com.garrevio.whitelabel.fragments.refer.ReferFriendPresenter;
import com.garrevio.whitelabel.logic.usecases.addresses.UCAddressLookUp;
import com.garrevio.whitelabel.logic.usecases.addresses.UCDeleteUserAddress;
import com.garrevio.whitelabel.logic.usecases.addresses.UCGetMemberDeliveryAddresses;
import com.garrevio.whitelabel.logic.usecases.basket.UCBasketSetAddress;
import com.garrevio.whitelabel.logic.usecases.orders.UCMyOrdersGet;
import com.garrevio.whitelabel.logic.usecases.user.UCUpdateProfile;
import com.garrevio.whitelabel.logic.usecases.user.UCUserLogout;
import com.garrevio.whitelabel.models.addresses.MemberDeliveryAddress;
import com.garrevio.whitelabel.models.addresses.MemberDeliveryAddressesCache;
import com.garrevio.whitelabel.models.appstyle.AppStyle;
import com.garrevio.whitelabel.models.basket.LoyaltySystem;
import com.garrevio.whitelabel.models.business.BusinessProfile;
import com.garrevio.whitelabel.models.business.Store;
import com.garrevio.whitelabel.models.orders.OrdersCache;
import com.garrevio.whitelabel.models.user.StoreCache;
import com.garrevio.whitelabel.models.user.UserDetailsCache;
import com.garrevio.whitelabel.util.SegmentationAnalytics;
import com.garrevio.whitelabel.util.html.HtmlTagHandler;
import com.garrevio.whitelabel.views.GrayToggleButton;
import com.garrevio.whitelabel.views.ImageViewStyled;
import com.garrevio.whitelabel.views.SimpleWebViewDialog;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * The mode field holds one of the two int constants below and controls which fields are shown,
 * filled, validated and sent.
 */
public final class EditMemberProfileFragment extends FragmentBase {
  private static final int MODE_REGISTER_USER = 1;
  private static final int MODE_EDIT_USER = 2;
  private static final String MODE_TAG = "modetag";

  /**
   * Builds arguments from the base tab-index arguments plus the mode, e.g. prepareBundle(0, true)
   * stores MODE_REGISTER_USER (1) under "modetag".
   */
  public static Bundle prepareBundle(int tabIndex, boolean isRegistration) {
    Bundle args = FragmentBase.createBaseArgs(tabIndex);
    args.putInt(MODE_TAG, isRegistration ? MODE_REGISTER_USER : MODE_EDIT_USER);
    return args;
  }

  /**
   * Adds this fragment over android.R.id.content with a back-stack entry named after the class.
   * commit only schedules the transaction, so the helper assigned below already exists when
   * onCreate and onViewCreated run, and its presence forces register mode.
   */
  public void showDialog(@NonNull FragmentManager fragmentManager) {
    this.fragmentManager = fragmentManager;
    fragmentManager.beginTransaction()
                   .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                   .add(android.R.id.content, this)
                   .addToBackStack(EditMemberProfileFragment.class.getName())
                   .commit();

    this.toolbarForDialogHelper = new ToolbarForDialogHelper(this);
  }

  /**
   * Sets only the base tab arguments with no MODE_TAG, so onViewCreated falls back to edit mode
   * unless the fragment was shown through showDialog.
   */
  public static EditMemberProfileFragment getInstance(int tabIndex) {
    EditMemberProfileFragment fragment = new EditMemberProfileFragment();
    fragment.setArguments(FragmentBase.createBaseArgs(tabIndex));
    return fragment;
  }

  /**
   * Filled by ButterKnife.bind in onViewCreated; none of these views can be used before then.
   */
  @BindView(R.id.toolbarForDialog) LinearLayout toolbarForDialog;
  @BindView(R.id.etAddress1) EditText etAddress1;
  @BindView(R.id.etAddress2) EditText etAddress2;
  @BindView(R.id.etTown) EditText etTown;
  @BindView(R.id.etPostCode) EditText etPostCode;
  @BindView(R.id.etCountry) EditText etCountry;
  @BindView(R.id.etTelephone) EditText etTelephone;
  @BindView(R.id.etEmailUserProfile) EditText etEmail;
  @BindView(R.id.cbMarketingAgree) CheckBox cbMarketingAgree;
  @BindView(R.id.etChoosePassword) EditText etChoosePassword;
  @BindView(R.id.tvPasswordLabel) TextView tvPasswordLabel;
  @BindView(R.id.etConfirmPassword) EditText etConfirmPassword;
  @BindView(R.id.etFirstName) EditText etFirstName;
  @BindView(R.id.etLastName) EditText etLastName;
  @BindView(R.id.btnUpdateProfile) Button btnUpdateProfile;
  @BindView(R.id.tvMarketingAgree) TextView tvMarketingAgree;
  @BindView(R.id.dateOfBirthRoot) View dateOfBirthRoot;
  @BindView(R.id.tvAccountProfileInfo) TextView tvAccountProfileInfo;
  @BindView(R.id.llReferRoot) LinearLayout llReferRoot;
  @BindView(R.id.tvReferHeader) TextView tvReferHeader;
  @BindView(R.id.tvReferInfo) TextView tvReferInfo;
  @BindView(R.id.etReferCode) EditText etReferCode;
  @BindView(R.id.divRefer) View divRefer;
  @BindView(R.id.etAddressFinderPostcode) EditText etAddressFinderPostcode;
  @BindView(R.id.llAddressInputMethodHeaderRoot) LinearLayout llAddressInputMethodHeaderRoot;
  @BindView(R.id.tvDefaultBillingDetailsHeader) TextView tvDefaultBillingDetailsHeader;
  @BindView(R.id.tvContactInformationHeader) TextView tvContactInformationHeader;
  @BindView(R.id.btnAddressFinder) GrayToggleButton btnAddressFinder;
  @BindView(R.id.btnEnterAddress) GrayToggleButton btnEnterAddress;
  @BindView(R.id.btnAddressFinderSearch) Button btnAddressFinderSearch;
  @BindView(R.id.rootEnterAddress) LinearLayout rootEnterAddress;
  @BindView(R.id.rootAddressFinder) LinearLayout rootAddressFinder;
  @BindView(R.id.ivArrowDown) ImageViewStyled ivArrowDown;
  @BindView(R.id.llTermsAndConditions) LinearLayout llTermsAndConditions;
  @BindView(R.id.cbTermsAndConditions) CheckBox cbTermsAndConditions;
  @BindView(R.id.tvTermsAndConditions) TextView tvTermsAndConditions;

  /**
   * Injected in onCreate from the app component.
   */
  @Inject StoreCache storeCache;
  @Inject BusinessProfile businessProfile;
  @Inject UserDetailsCache userDetailsCache;
  @Inject UCUserLogout ucUserLogout;
  @Inject UCUpdateProfile ucUpdateProfile;
  @Inject UCGetMemberDeliveryAddresses ucGetMemberDeliveryAddresses;
  @Inject UCAddressLookUp addressLookUp;
  @Inject UCDeleteUserAddress ucDeleteUserAddress;
  @Inject UCBasketSetAddress ucBasketSetAddress;
  @Inject UCMyOrdersGet ucMyOrdersGet;
  @Inject Analytics analytics;
  @Inject MemberDeliveryAddressesCache addressesCache;
  @Inject OrdersCache ordersCache;
  @Inject Picasso picasso;
  @Inject StyleConstants styleConstants;
  @Inject ProgressStack progressStack;
  @Inject AppStyle appStyle;
  @Inject SegmentationAnalytics segmentationAnalytics;
  @Inject Constants constants;
  @Inject CountryDataHelper countryDataHelper;

  /**
   * Read from storeCache on every onViewCreated to decide whether the address finder is offered.
   */
  private Store selectedStore;
  /**
   * Change only through setSelectedCountry so that etCountry's text stays in step; its ISO code is
   * what the requests send.
   */
  private CountryData selectedCountry;
  /**
   * Every field that validation and keyboard hiding walk over; a new input must be added here to
   * be checked.
   */
  private EditText[] editTexts;
  /**
   * Taken from etFirstName before any error highlight, so setEditTextBackground can restore it
   * after a field is fixed.
   */
  private Drawable editTextNormalBackground;
  private int mode;
  private FragmentManager fragmentManager;
  private ToolbarForDialogHelper toolbarForDialogHelper;
  /**
   * The open country picker, kept so that onCountrySelected can cancel it once a choice arrives.
   */
  private MaterialDialog countriesResultsDialogHelper;
  private DateOfBirthStrategy dateOfBirthStrategy;

  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Injection must happen before anything touches the injected fields, including the helper's
    // onCreate.
    DI.getAppComponent().inject(this);

    if (toolbarForDialogHelper != null) {
      toolbarForDialogHelper.onCreate();
    }
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    // With no dialog helper, every menu item is reported as handled.
    return toolbarForDialogHelper != null ? toolbarForDialogHelper.onOptionsItemSelected(item)
                                          : true;
  }

  @Override public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup parent,
      @Nullable Bundle savedInstanceState) {
    return inflater.inflate(R.layout.edit_member_profile_fragment, parent, false);
  }

  @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    // Views must be bound first, since every step below uses them.
    ButterKnife.bind(this, view);

    setToolbarTitle(getTabIndex(), getString(R.string.user_details_fragment_title));

    analytics.screenHit("Edit Member Profile Fragment");

    Bundle args = getArguments();

    // Dialog use always means registration; otherwise the arguments decide, and an absent key (as
    // from getInstance) means editing.
    if (toolbarForDialogHelper != null) {
      mode = MODE_REGISTER_USER;
    } else {
      if (args != null && args.containsKey(MODE_TAG)) {
        mode = args.getInt(MODE_TAG);
      } else {
        mode = MODE_EDIT_USER;
      }
    }

    editTexts = new EditText[] {
        etFirstName,
        etLastName,
        etAddressFinderPostcode,
        etAddress1,
        etAddress2,
        etTown,
        etPostCode,
        etCountry,
        etTelephone,
        etEmail,
        etChoosePassword,
        etConfirmPassword,
        etReferCode};
    final LoyaltySystem loyaltySystem = businessProfile.getLoyaltySystem();

    // AllCaps upper-cases letters as they are typed or pasted into the refer code.
    etReferCode.setFilters(new InputFilter[] { new InputFilter.AllCaps() });

    // The refer panel shows only for the REFER loyalty system when it is not excluded and the user
    // has never ordered, and then only when registering or when no phone is saved. For example, an
    // existing user who has a phone saved and edits their profile does not see it.
    if (loyaltySystem == LoyaltySystem.REFER
        && !ReferFriendPresenter.excludeReferFriendPanel(storeCache, businessProfile)
        && !userDetailsCache.hasPreviouslyOrdered()
        && (mode == MODE_REGISTER_USER || !userDetailsCache.hasPhoneSaved())) {
      llReferRoot.setVisibility(View.VISIBLE);
      divRefer.setVisibility(View.VISIBLE);

      tvReferHeader.setText(R.string.user_details_fragment_label_accept_invite);
      tvReferInfo.setText(businessProfile.referFriendNewCustomerText);
    } else {
      llReferRoot.setVisibility(View.GONE);
      divRefer.setVisibility(View.GONE);
    }

    // getResID chooses one of the three string resources, and the same hint is used for both
    // postcode fields.
    int postcodeHint = businessProfile.getResID(
        R.string.user_details_fragment_hint_post_code_UK,
        R.string.user_details_fragment_hint_post_code_CA,
        R.string.user_details_fragment_hint_post_code_US
    );
    etPostCode.setHint(postcodeHint);
    etPostCode.setFilters(new InputFilter[] { new InputFilter.AllCaps() });

    etAddressFinderPostcode.setHint(postcodeHint);
    etAddressFinderPostcode.setFilters(new InputFilter[] { new InputFilter.AllCaps() });

    // Captured here, before validation can replace any background with the error colour.
    editTextNormalBackground = etFirstName.getBackground();
    MDTintHelper.setTint(cbMarketingAgree, styleConstants.COLOR_BASE_LIGHTER.get());

    new KeyboardHider(getContext()).setupKeyboardHidingFor(editTexts);

    btnAddressFinder.setText(R.string.user_details_fragment_toggle_button_address_finder);
    btnEnterAddress.setText(R.string.user_details_fragment_toggle_button_enter_address);
    btnAddressFinderSearch.setText(R.string.user_details_fragment_button_search);

    // The two toggle buttons switch between lookup and manual entry; the search button runs the
    // postcode lookup.
    btnAddressFinder.setOnClickListener(v -> setBillingAddressMode(true));
    btnEnterAddress.setOnClickListener(v -> setBillingAddressMode(false));
    btnAddressFinderSearch.setOnClickListener(v -> lookupPostcode());

    tvDefaultBillingDetailsHeader.setText(
        R.string.user_details_fragment_label_default_billing_details);
    tvContactInformationHeader.setText(R.string.user_details_fragment_label_contact_information);

    ivArrowDown.setCustomIcon(R.drawable.vector_down_arrow, true);

    // Must be created before readExistingData or clearExistingData below, because both call into
    // it.
    dateOfBirthStrategy = new DateOfBirthStrategy(this, dateOfBirthRoot);

    // The layout's default text stays unless the business supplies a non-empty permission text.
    if (businessProfile.marketingMessagesPermissionText != null
        && !businessProfile.marketingMessagesPermissionText.isEmpty()) {
      tvMarketingAgree.setText(businessProfile.marketingMessagesPermissionText);
    }

    // Email is hidden when editing and is also skipped by validation and left out of the update
    // request.
    if (mode == MODE_EDIT_USER) {
      etEmail.setVisibility(View.GONE);
      tvPasswordLabel.setText(R.string.user_details_fragment_label_password_edit_user);
      btnUpdateProfile.setText(R.string.user_details_fragment_button_update_profile);
      readExistingData();

      // The same flag hides the password label and both password fields, so an edit can never send
      // a new password when it is set.
      tvPasswordLabel.setVisibility(businessProfile.hidePasswordUpdate ? View.GONE : View.VISIBLE);
      etChoosePassword.setVisibility(businessProfile.hidePasswordUpdate ? View.GONE : View.VISIBLE);
      etConfirmPassword.setVisibility(businessProfile.hidePasswordUpdate ? View.GONE : View.VISIBLE);

      if (businessProfile.accountProfileInfo != null && !businessProfile.accountProfileInfo.isEmpty()) {
        tvAccountProfileInfo.setVisibility(View.VISIBLE);
        tvAccountProfileInfo.setMovementMethod(LinkMovementMethod.getInstance());
        // The info HTML is parsed with the shared tag handler, and trailing whitespace that the
        // conversion leaves after block tags is trimmed so no blank space follows the text.
        Spanned text = (Spanned) Html.fromHtml(businessProfile.accountProfileInfo, null, HtmlTagHandler.instance);
        tvAccountProfileInfo.setText(trimTrailingNewLines(text));
      } else {
        tvAccountProfileInfo.setVisibility(View.GONE);
      }
    } else {
      etEmail.setVisibility(View.VISIBLE);
      tvPasswordLabel.setText(R.string.user_details_fragment_label_password_create_user);
      btnUpdateProfile.setText(R.string.user_details_fragment_button_register);
      clearExistingData();
    }

    selectedStore = storeCache.getSelectedStore();
    // When the store offers the address finder, registration opens on lookup and editing opens on
    // the prefilled manual fields. Without it, the toggle header is hidden and manual entry is
    // forced.
    if (selectedStore != null && selectedStore.isAddressFinderEnabled()) {
      llAddressInputMethodHeaderRoot.setVisibility(View.VISIBLE);
      setBillingAddressMode(mode == MODE_REGISTER_USER);
    } else {
      llAddressInputMethodHeaderRoot.setVisibility(View.GONE);
      setBillingAddressMode(false);
    }

    // In dialog use the helper builds the fragment's own toolbar, since no tab toolbar sits above
    // it.
    if (toolbarForDialogHelper != null) {
      toolbarForDialogHelper.initLayout(getActivityBase(), toolbarForDialog,
          getString(R.string.user_details_fragment_title), true);
    }

    // The mobile hint is shown under the same loyalty and no-orders conditions that can show the
    // refer panel.
    etTelephone.setHint(loyaltySystem == LoyaltySystem.REFER && !userDetailsCache.hasPreviouslyOrdered()
                        ? R.string.user_details_fragment_hint_mobile
                        : R.string.user_details_fragment_hint_telephone);

    setTermsAndConditions();
  }

  /**
   * If terms are not required, the row is hidden. When editing, the row shows the stored
   * acceptance read-only. When registering, it is shown only if a terms URL exists; otherwise it
   * is hidden, and onUpdateProfile then cannot pass the acceptance check.
   */
  private void setTermsAndConditions() {
    String termsAndConditionsUrl = businessProfile.termsAndConditionsUrl;

    if (!businessProfile.requireTermsAndConditions()) {
      llTermsAndConditions.setVisibility(View.GONE);
    } else {
      if (mode == MODE_EDIT_USER) {
        llTermsAndConditions.setVisibility(View.VISIBLE);
        cbTermsAndConditions.setChecked(userDetailsCache.hasUserAcceptedTermsAndConditions());
        cbTermsAndConditions.setEnabled(false);
      } else {
        if (termsAndConditionsUrl != null && !termsAndConditionsUrl.isEmpty()) {
          llTermsAndConditions.setVisibility(View.VISIBLE);

          // Tapping anywhere on the row toggles the checkbox, which fires the listener below.
          llTermsAndConditions.setOnClickListener(
              v -> cbTermsAndConditions.setChecked(!cbTermsAndConditions.isChecked()));

          cbTermsAndConditions.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Acceptance is written to the cache at once, and onUpdateProfile reads it from there.
            // Checking the box also opens the terms page in a web dialog that closes itself when
            // its completion callback fires.
            userDetailsCache.setHasUserAcceptedTermsAndConditions(isChecked);
            if (isChecked) {
              SimpleWebViewDialog data = SimpleWebViewDialog.getInstance(businessProfile.termsAndConditionsUrl,
                  "Terms and Conditions");
              data.show(getChildFragmentManager(), "termsAndConditionsDialog");
              data.setOnCompleteCallback(() -> data.dismiss());
            }
          });
        } else {
          llTermsAndConditions.setVisibility(View.GONE);
        }
      }
    }
  }

  /**
   * Walks back from the end while characters are whitespace, then cuts there. For "Hi\n\n" (length
   * 4) the loop stops at index 1 ('i'), the increment gives 2 and the result is "Hi". An
   * all-whitespace or empty input ends at -1, giving 0 and an empty result.
   */
  private Spanned trimTrailingNewLines(Spanned spanned) {
    int length = spanned.length();
    while (--length >= 0 && (Character.isWhitespace(spanned.charAt(length)))) ;
    length++;
    return (Spanned) spanned.subSequence(0, length);
  }

  /**
   * Shows exactly one of the two address sections and marks the matching toggle button as
   * selected.
   */
  private void setBillingAddressMode(boolean lookupAddress) {
    if (lookupAddress) {
      rootAddressFinder.setVisibility(View.VISIBLE);
      rootEnterAddress.setVisibility(View.GONE);
      btnAddressFinder.setState(true, false);
      btnEnterAddress.setState(false, false);
    } else {
      rootAddressFinder.setVisibility(View.GONE);
      rootEnterAddress.setVisibility(View.VISIBLE);
      btnAddressFinder.setState(false, false);
      btnEnterAddress.setState(true, false);
    }
  }

  /**
   * An empty postcode only opens a "postcode required" dialog whose texts are picked by getResID.
   * Otherwise AddressLookupHelper runs the lookup and reports through the listener.
   */
  public void lookupPostcode() {
    String postcode = etAddressFinderPostcode.getText().toString();

    if (!postcode.isEmpty()) {
      new AddressLookupHelper(this, new AddressLookupHelper.AddressResultListener() {
        @Override public void onMemberAddressSelected(MemberDeliveryAddress address) {
          // A chosen address fills the manual fields and resets the country to the default. It
          // then switches to manual entry so the user can see and correct the result.
          etAddress1.setText(address.address1);
          etAddress2.setText(address.address2);
          etTown.setText(address.city);
          etPostCode.setText(address.postcode);
          setSelectedCountry(countryDataHelper.getDefaultCountry());
          setBillingAddressMode(false);
        }

        @Override public void onNoAddressesFound() {
          showInfoDialog(
              R.string.user_details_fragment_no_addresses_found_title,
              R.string.user_details_fragment_no_addresses_found_body);
        }
      }).lookupPostcode(postcode, false);
    } else {
      showInfoDialog(
          businessProfile.getResID(
              R.string.user_details_fragment_dialog_postcode_required_title_UK,
              R.string.user_details_fragment_dialog_postcode_required_title_CA,
              R.string.user_details_fragment_dialog_postcode_required_title_US),
          businessProfile.getResID(
              R.string.user_details_fragment_dialog_postcode_required_body_UK,
              R.string.user_details_fragment_dialog_postcode_required_body_CA,
              R.string.user_details_fragment_dialog_postcode_required_body_US
          ),
          null
      );
    }
  }

  /**
   * Resets the fields used for registration and the date of birth. The refer code and finder
   * postcode are not cleared.
   */
  private void clearExistingData() {
    etFirstName.setText("");
    etLastName.setText("");
    etAddress1.setText("");
    etAddress2.setText("");
    etTown.setText("");
    etPostCode.setText("");
    etTelephone.setText("");
    etEmail.setText("");
    cbMarketingAgree.setChecked(false);
    etChoosePassword.setText("");
    etConfirmPassword.setText("");
    setSelectedCountry(countryDataHelper.getDefaultCountry());

    dateOfBirthStrategy.clearAll();
  }

  private void readExistingData() {
    UserDetailsCache user = userDetailsCache;

    etFirstName.setText(user.getFirstName());
    etLastName.setText(user.getLastName());
    String addressLine1 = user.getAddressLine1();
    // Values shorter than two characters are trimmed, so a lone space such as
    // getRequestTextForField sends for an empty field comes back as an empty field. Longer values
    // keep their spacing.
    etAddress1.setText(addressLine1.length() < 2 ? addressLine1.trim() : addressLine1);
    etAddress2.setText(user.getAddressLine2());
    etTown.setText(user.getTown());
    String postcode = user.getPostcode();
    etPostCode.setText(postcode.length() < 2 ? postcode.trim() : postcode);
    String phone = user.getTelephone();
    etTelephone.setText(phone.length() < 2 ? phone.trim() : phone);
    cbMarketingAgree.setChecked(userDetailsCache.isMarketingOptIn());
    CountryData country = countryDataHelper.getCountry(userDetailsCache.getCountry());
    // A stored country that countryDataHelper does not recognise falls back to the default
    // country.
    setSelectedCountry(country == null ? countryDataHelper.getDefaultCountry() : country);

    // Passes both the stored date of birth and its clear flag to the strategy, which supplies them
    // back for the update request.
    dateOfBirthStrategy.init(userDetailsCache.getDob(), userDetailsCache.getClearDob());
  }

  /**
   * A null country blanks the field, which makes a failed submit switch to manual address entry.
   */
  public void setSelectedCountry(CountryData country) {
    selectedCountry = country;
    if (selectedCountry != null) {
      etCountry.setText(selectedCountry.getFullName());
    } else {
      etCountry.setText("");
    }
  }

  @OnClick(R.id.etCountry) void onCountryFieldClicked() {
    // The returned dialog is kept so it can be cancelled from onCountrySelected.
    countriesResultsDialogHelper = CountriesResultsDialogHelper.showDialog(getContext(), this::onCountrySelected);
  }

  void onCountrySelected(CountryData country) {
    // The picker is closed and forgotten before the choice is applied, so a second selection does
    // not cancel it again.
    if (countriesResultsDialogHelper != null) {
      countriesResultsDialogHelper.cancel();
      countriesResultsDialogHelper = null;
    }
    setSelectedCountry(country);
  }

  @OnClick(R.id.btnUpdateProfile) void onUpdateProfile() {
    // Edit mode and registration require different fields, and both checks highlight each empty
    // required field as a side effect.
    boolean fieldsFilledIn = mode == MODE_EDIT_USER ? checkFields() : checkRegistrationFields();

    // Terms acceptance is checked only once the fields pass, so missing fields are reported first.
    if (businessProfile.requireTermsAndConditions() && fieldsFilledIn &&
        !userDetailsCache.hasUserAcceptedTermsAndConditions()) {
      showInfoDialog(
          R.string.user_details_fragment_accept_privacy_title,
          R.string.user_details_fragment_accept_privacy_body
      );
    } else if (fieldsFilledIn) {
      // Password fields that are both empty mean no change. If either one has text, the two must
      // be equal before anything is sent.
      boolean newPasswordStarted = !etChoosePassword.getText().toString().isEmpty()
          || !etConfirmPassword.getText().toString().isEmpty();
      boolean passwordsMatch = etChoosePassword.getText().toString().equals(etConfirmPassword.getText().toString());

      if (newPasswordStarted && !passwordsMatch) {
        showInfoDialog(
            R.string.user_details_fragment_dialog_password_title,
            R.string.user_details_fragment_dialog_password_body
        );
      } else {
        if (mode == MODE_EDIT_USER) {
          sendUpdateProfileRequest();
        } else {
          sendUserRegistrationRequest();
        }
      }
    } else {
      // When the address, postcode or country is empty, manual entry is shown so those fields are
      // visible, even where the mode does not require them.
      if (etAddress1.getText().toString().isEmpty()
          || etPostCode.getText().toString().isEmpty()
          || etCountry.getText().toString().isEmpty()) {
        setBillingAddressMode(false);
      }

      showInfoDialog(
          R.string.user_details_fragment_dialog_complete_title,
          R.string.user_details_fragment_dialog_complete_body);
    }
  }

  private boolean checkFields() {
    boolean newPasswordStarted = !etChoosePassword.getText().toString().isEmpty()
        || !etConfirmPassword.getText().toString().isEmpty();
    boolean allFull = true;

    for (EditText editText : editTexts) {
      boolean ignoreIfMissing = editText == etReferCode ||
          editText == etAddress2 ||
          editText == etTown ||
          editText == etCountry ||
          editText == etAddressFinderPostcode ||
          (mode == MODE_EDIT_USER && editText == etEmail) ||
          // Untouched password fields in edit mode mean the password stays unchanged
          (!newPasswordStarted && (editText == etChoosePassword || editText == etConfirmPassword));

      if (!ignoreIfMissing) {
        if (editText.length() == 0) {
          setEditTextBackground(editText, false);
          allFull = false;
        } else {
          setEditTextBackground(editText, true);
        }
      }
    }
    return allFull;
  }

  /**
   * Registration requires only first and last name, email, and both passwords once either has
   * text. The address and telephone fields are optional here, and the same highlighting applies.
   */
  private boolean checkRegistrationFields() {
    boolean newPasswordStarted = !etChoosePassword.getText().toString().isEmpty()
        || !etConfirmPassword.getText().toString().isEmpty();
    boolean allFull = true;
    List<EditText> missing = new ArrayList<>();
    for (EditText editText : editTexts) {
      boolean ignoreIfMissing = editText == etReferCode ||
          editText == etAddress1 ||
          editText == etAddress2 ||
          editText == etPostCode ||
          editText == etTown ||
          editText == etTelephone ||
          editText == etCountry ||
          editText == etAddressFinderPostcode ||
          (mode == MODE_EDIT_USER && editText == etEmail) ||
          (!newPasswordStarted && (editText == etChoosePassword || editText == etConfirmPassword));

      if (!ignoreIfMissing) {
        if (editText.length() == 0) {
          setEditTextBackground(editText, false);
          allFull = false;
        } else {
          setEditTextBackground(editText, true);
        }
      }
    }
    return allFull;
  }

  private void setEditTextBackground(EditText editText, boolean normal) {
    if (normal) {
      editText.setBackground(editTextNormalBackground);
    } else {
      // A translucent red (alpha 120 of 255) replaces the background of an empty required field
      // until setEditTextBackground restores it.
      editText.setBackgroundColor(Color.argb(120, 200, 50, 50));
    }
  }

  public void sendUserRegistrationRequest() {

    UCBasketSetAddress.Request request = new UCBasketSetAddress.Request();
    request.firstName = etFirstName.getText().toString();
    request.lastName = etLastName.getText().toString();
    request.email = etEmail.getText().toString();
    request.addressLine1 = getRequestTextForField(etAddress1);
    request.postcode = getRequestTextForField(etPostCode);
    request.telephone = getRequestTextForField(etTelephone);
    request.addressLine2 = etAddress2.getText().toString();
    request.town = etTown.getText().toString();
    if (selectedCountry != null) {
      request.country = selectedCountry.getIsoCode();
    }
    // An ISO code of "uk" in any case is sent as "GB".
    if (request.country.toLowerCase().equals("uk")) {
      request.country = "GB";
    }
    request.updateUser = 1;
    request.username = request.email;
    request.password = etChoosePassword.getText().toString();
    request.marketing_opt_in = cbMarketingAgree.isChecked();
    request.dob = dateOfBirthStrategy.getDob();

    // The refer code is sent only when non-empty, so a blank field leaves inviteCode unset.
    String referCode = etReferCode.getText().toString();
    if (!referCode.isEmpty()) {
      request.inviteCode = referCode;
    }

    // Both callbacks below remove the "updateUser" key, so the progress entry is cleared however
    // the request ends.
    progressStack.add(R.string.user_details_progress_registration, "updateUser");

    ucBasketSetAddress.requestAsync(request)
                      .subscribe(success -> {
                        progressStack.remove("updateUser");
                        segmentationAnalytics.trackEvent("User Registered");
                      }, true, () -> progressStack.remove("updateUser"));
  }

  /**
   * Returns the field text, or " " when it is empty, e.g. "" becomes " " and "AB1" stays "AB1".
   */
  private String getRequestTextForField(EditText editText) {
    String value = editText.getText().toString();

    if (value.length() < 1) {
      value = " ";
    }

    return value;
  }

  /**
   * Sends the edited profile, including the date of birth and its clear flag from the strategy.
   * Password and invite code are set only when non-empty, so blank fields leave them unset.
   */
  public void sendUpdateProfileRequest() {
    UCUpdateProfile.Request request = new UCUpdateProfile.Request();
    request.firstName = etFirstName.getText().toString();
    request.lastName = etLastName.getText().toString();
    request.addressLine1 = etAddress1.getText().toString();
    request.addressLine2 = etAddress2.getText().toString();
    request.town = etTown.getText().toString();
    request.postcode = etPostCode.getText().toString();
    if (selectedCountry != null) {
      request.country = selectedCountry.getIsoCode();
    }
    request.telephone = etTelephone.getText().toString();
    request.marketing_opt_in = cbMarketingAgree.isChecked();
    request.dob = dateOfBirthStrategy.getDob();
    request.clearDob = dateOfBirthStrategy.getClearDob();

    String password = etChoosePassword.getText().toString();
    if (!password.isEmpty()) {
      request.password = password;
    }

    String referCode = etReferCode.getText().toString();
    if (!referCode.isEmpty()) {
      request.inviteCode = referCode;
    }

    progressStack.add(R.string.progress_updating_profile, "updateprofile");

    // Progress is removed in both callbacks, and the screen closes only when the update reports
    // success.
    ucUpdateProfile.requestAsync(request).subscribe(success -> {
      progressStack.remove("updateprofile");
      if (success) {
        onBackPressed();
      }
    }, true, () -> progressStack.remove("updateprofile"));
  }

  @Override public boolean onBackPressed() {
    // In dialog use the helper handles going back and false is returned; otherwise FragmentBase
    // decides.
    if (toolbarForDialogHelper != null) {
      toolbarForDialogHelper.onBackPressed();
      return false;
    } else {
      return super.onBackPressed();
    }
  }
}
