/*
 * Runs the checkout step that collects the customer's name, contact details, billing address and,
 * optionally, a new account with password, marketing opt-in, date of birth and referral code.
 * onCreateView binds the views, injects dependencies, pre-fills the fields from
 * basketUserDetailsCache and sets up which parts of the layout show. onContinue validates the
 * fields, then builds a UCBasketSetAddress request; on success it moves to the order-time or
 * delivery-address screen. The isLoggingInFromBasket flag is shared between the logout and
 * registration paths and the login-state observer, so that a login change this screen causes
 * itself does not send the user back to the basket. Billing address entry switches between a
 * postcode finder and manual fields, and can add Google Places autocomplete on the first address
 * line.
 */
package com.garrevio.whitelabel.fragments.checkout;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.ColorUtils;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.internal.MDTintHelper;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.garrevio.whitelabel.Analytics;
import com.garrevio.whitelabel.Constants;
import com.garrevio.whitelabel.KeyboardHider;
import com.garrevio.whitelabel.R;
import com.garrevio.whitelabel.StyleConstants;
import com.garrevio.whitelabel.WhitelabelApp;
import com.garrevio.whitelabel.contextstack.ProgressStack;
import com.garrevio.whitelabel.di.DI;
import com.garrevio.whitelabel.fragments.FragmentBase;
import com.garrevio.whitelabel.fragments.addresses.AddressLookupHelper;
import com.garrevio.whitelabel.fragments.autocompleteplaces.AutocompletePlaceAdapter;
import com.garrevio.whitelabel.fragments.basket.BasketFragment;
import com.garrevio.whitelabel.fragments.checkout.address.CountriesResultsDialogHelper;
import com.garrevio.whitelabel.fragments.checkout.address.CountryData;
import com.garrevio.whitelabel.fragments.checkout.address.CountryDataHelper;
import com.garrevio.whitelabel.fragments.checkout.ordertime.OrderTimeFragment;
import com.garrevio.whitelabel.fragments.memberprofile.DateOfBirthStrategy;
import com.garrevio.whitelabel.fragments.refer.ReferFriendPresenter;
import com.garrevio.whitelabel.logic.usecases.addresses.UCAddressLookUp;
import com.garrevio.whitelabel.logic.usecases.basket.UCBasketSetAddress;
import com.garrevio.whitelabel.logic.usecases.user.UCUserLogout;
import com.garrevio.whitelabel.models.addresses.MemberDeliveryAddress;
import com.garrevio.whitelabel.models.basket.Basket;
import com.garrevio.whitelabel.models.basket.BasketUserDetailsCache;
import com.garrevio.whitelabel.models.basket.LoyaltySystem;
import com.garrevio.whitelabel.models.business.BusinessProfile;
import com.garrevio.whitelabel.models.business.Store;
import com.garrevio.whitelabel.models.user.StoreCache;
import com.garrevio.whitelabel.models.user.UserDetailsCache;
import com.garrevio.whitelabel.util.AutoCompleteUtil;
import com.garrevio.whitelabel.views.AutofitTextViewStyled;
import com.garrevio.whitelabel.views.EditTextSimple;
import com.garrevio.whitelabel.views.GrayToggleButton;
import com.garrevio.whitelabel.views.ImageViewStyled;
import com.garrevio.whitelabel.views.SimpleWebViewDialog;
import com.garrevio.whitelabel.views.TextViewStyled;

import javax.inject.Inject;

public final class UserDetailsFragment extends FragmentBase {

	@BindView(R.id.etFirstName)									EditTextSimple etFirstName;
	@BindView(R.id.etLastName)									EditTextSimple etLastName;
	@BindView(R.id.etAddressFinderPostcode)						EditTextSimple etAddressFinderPostcode;
	@BindView(R.id.etAddress1)									EditTextSimple etAddress1;
	@BindView(R.id.etAddress2)									EditTextSimple etAddress2;
	@BindView(R.id.etTown)										EditTextSimple etTown;
	@BindView(R.id.etPostCode)									EditTextSimple etPostCode;
	@BindView(R.id.etCountry)									EditTextSimple etCountry;
	@BindView(R.id.etTelephone)									EditTextSimple etTelephone;
	@BindView(R.id.etEmailCheckoutUserDetails)					EditTextSimple etEmail;
	@BindView(R.id.etPasswordCheckoutUserDetails)				EditTextSimple etPassword;
	@BindView(R.id.etVerifyPasswordCheckoutUserDetails) 		EditTextSimple etVerifyPassword;
	@BindView(R.id.tvRegister) 									AutofitTextViewStyled tvRegister;
	@BindView(R.id.btnAddressFinder)							GrayToggleButton btnAddressFinder;
	@BindView(R.id.btnEnterAddress)								GrayToggleButton btnEnterAddress;
	/**
	 * Bound from a resource id in a different package's R class than most views; onContinue's
	 * click binding uses the same id, so both must change together.
	 */
	@BindView(uk.co.hungrrr.villatoscana.R.id.cbContinue)		Button btnContinue;
	@BindView(R.id.btnAddressFinderSearch)						Button btnAddressFinderSearch;
	@BindView(R.id.cbLogout)									Button logout;
	@BindView(R.id.cbRegister) 									CheckBox registrationCheckBox;
	@BindView(R.id.cbMarketingAgree) 							CheckBox cbMarketingAgree;
	@BindView(R.id.llCheckBox) 								View registrationCheckBoxLayout;
	@BindView(R.id.llRegisterPassword) 							View registerPasswordLayout;
	@BindView(R.id.divRefer)									View divRefer;
	@BindView(R.id.llReferRoot)									LinearLayout llReferRoot;
	@BindView(R.id.etReferCode)									EditText etReferCode;
	@BindView(R.id.tvReferHeader)								TextView tvReferHeader;
	@BindView(R.id.tvReferInfo)									TextView tvReferInfo;
	@BindView(R.id.tvBillingAddressHeader)						TextViewStyled tvBillingAddressHeader;
	@BindView(R.id.tvContactDetailsHeader)						TextViewStyled tvContactDetailsHeader;
	@BindView(R.id.ivCollapseBillingAdd)						ImageView ivCollapseBillingAdd;
	@BindView(R.id.llAddressesContainer)						LinearLayout llAddressesContainer;
	@BindView(R.id.llAddressInputMethodHeaderRoot)				LinearLayout llAddressInputMethodHeaderRoot;
	@BindView(R.id.rootAddressFinder)							LinearLayout rootAddressFinder;
	@BindView(R.id.rootEnterAddress)							LinearLayout rootEnterAddress;
	@BindView(R.id.llBillingAddressFieldsContainer)				LinearLayout llBillingAddressFieldsContainer;

	@BindView(R.id.llTermsAndConditions)						LinearLayout llTermsAndConditions;
	@BindView(R.id.cbTermsAndConditions)						CheckBox cbTermsAndConditions;

	@BindView(R.id.tvMarketingAgree)  							TextViewStyled tvMarketingAgree;
	@BindView(R.id.tvTermsAndConditions)  						TextView tvTermsAndConditions;
	@BindView(R.id.ivArrowDown) 								ImageViewStyled ivArrowDown;
	@BindView(R.id.dateOfBirthRoot)								View dateOfBirthRoot;

	@BindView(uk.co.hungrrr.villatoscana.R.id.rvAutocompletePlaces)	RecyclerView rvAutocompletePlaces;
	/**
	 * Created only when Google Places billing is enabled, and null otherwise; only callbacks
	 * registered in that mode use it.
	 */
	private AutocompletePlaceAdapter adapter;
	/**
	 * Also null unless Places mode is on, which is why onConfigurationChanged and onResume check
	 * it before use.
	 */
	AutoCompleteUtil autoCompleteUtil;

	@Inject Basket basket;
	@Inject UserDetailsCache userDetailsCache;
	@Inject BasketUserDetailsCache basketUserDetailsCache;
	@Inject StyleConstants styleConstants;
	@Inject WhitelabelApp whitelabelApp;
	@Inject BusinessProfile businessProfile;
	@Inject ProgressStack progressStack;
	@Inject UCBasketSetAddress ucBasketSetAddress;
	@Inject UCUserLogout ucUserLogout;
	@Inject UCAddressLookUp addressLookUp;
	@Inject StoreCache storeCache;
	@Inject CountryDataHelper countryDataHelper;
	@Inject Analytics analytics;
	@Inject Constants constants;

	/**
	 * Every text field the screen manages; checkFields walks this array, so a field missing here
	 * is never validated or tinted.
	 */
	private EditText[] editTexts;
	/**
	 * Set by setSelectedCountry or setAddressFieldsFromStore; sendAddressUpdateRequest sends its
	 * ISO code and leaves request.country unset when it is null.
	 */
	private CountryData selectedCountry;
	/**
	 * Captured from etFirstName before any error tint is applied, so setEditTextBackground can
	 * restore a field after it was marked red.
	 */
	private Drawable editTextNormalBackground;
	/**
	 * True while this screen is causing a login-state change itself (logout or registration); the
	 * observer in onResume clears it on the next emission instead of leaving for the basket.
	 */
	private boolean isLoggingInFromBasket = false;
	/**
	 * Held so onCountrySelected can cancel the open picker when a country arrives from it or from
	 * autocomplete.
	 */
	private MaterialDialog countriesResultsDialogHelper;
	private Store selectedStore;
	private DateOfBirthStrategy dateOfBirthStrategy;

	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.checkout_user_details, container, false);
		// Views are bound and fields injected first, since every step below reads either a bound
		// view or an injected dependency.
		ButterKnife.bind(this, v);
		DI.getAppComponent().inject(this);
		// Read once here; setFieldsBasedOnTheStore, checkFields and setAddressFieldsFromStore all
		// read this copy.
		selectedStore = storeCache.getSelectedStore();

		logout.setText(R.string.user_details_fragment_button_logout);
		tvBillingAddressHeader.setText(R.string.user_details_fragment_label_billing_address);
		tvContactDetailsHeader.setText(R.string.user_details_fragment_label_contact_details);

		tvRegister.setText(R.string.user_details_fragment_label_register);
		tvMarketingAgree.setText(R.string.user_details_fragment_marketing_agreement);
		btnContinue.setText(R.string.user_details_fragment_button_continue_delivery);

		etFirstName.setHint(getString(R.string.user_details_fragment_hint_first_name), true);
		etLastName.setHint(getString(R.string.user_details_fragment_hint_last_name), true);
		etTelephone.setHint(getString(R.string.user_details_fragment_hint_telephone), true);
		etEmail.setHint(getString(R.string.user_details_fragment_hint_email), true);
		etPassword.setHint(getString(R.string.user_details_fragment_hint_password), true);
		etVerifyPassword.setHint(getString(R.string.user_details_fragment_hint_verify_password), true);

		editTexts = new EditText[] { etFirstName, etLastName, etAddressFinderPostcode, etAddress1, etAddress2, etTown, etPostCode,
				etCountry, etTelephone, etEmail, etPassword, etVerifyPassword };

		// AllCaps turns typed letters into upper case, so a code typed as "ab12" is stored as
		// "AB12".
		etReferCode.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
		// getResID picks the UK, CA or US variant according to the business profile; the chosen
		// hint is shared by both postcode fields.
		int hint = businessProfile.getResID(R.string.user_details_fragment_hint_post_code_UK, R.string.user_details_fragment_hint_post_code_CA, R.string.user_details_fragment_hint_post_code_US);
		etPostCode.setHint(getString(hint), true);
		etPostCode.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
		etAddressFinderPostcode.setHint(getString(hint), true);
		etAddressFinderPostcode.setFilters(new InputFilter[]{new InputFilter.AllCaps()});

		// Must run before any field is tinted, or the saved drawable would be the red error
		// background.
		editTextNormalBackground = etFirstName.getBackground();
		MDTintHelper.setTint(registrationCheckBox, styleConstants.COLOR_BASE_LIGHTER.get());
		MDTintHelper.setTint(cbMarketingAgree, styleConstants.COLOR_BASE_LIGHTER.get());

		// Only fields listed in editTexts get the keyboard-hiding behaviour.
		new KeyboardHider(getContext()).setupKeyboardHidingFor(editTexts);
		setToolbarTitle(getTabIndex(), getString(R.string.login_fragment_title));
		// Fills the fields before invalidateLayout runs, because invalidateAddressLayout picks
		// finder or manual mode from the pre-filled address line and postcode.
		readExistingData();
		analytics.screenHit("User Profile");
		btnAddressFinder.setText(R.string.user_details_fragment_toggle_button_address_finder);
		btnEnterAddress.setText(R.string.user_details_fragment_toggle_button_enter_address);
		btnAddressFinderSearch.setText(R.string.user_details_fragment_button_search);
		dateOfBirthStrategy = new DateOfBirthStrategy(this, dateOfBirthRoot);

		// The profile's own marketing wording replaces the default label only when it is non-null
		// and non-empty.
		if (businessProfile.marketingMessagesPermissionText != null && !businessProfile.marketingMessagesPermissionText.isEmpty()) {
			tvMarketingAgree.setText(businessProfile.marketingMessagesPermissionText);
		}

		ivArrowDown.setCustomIcon(R.drawable.vector_down_arrow, true);
		btnAddressFinder.setOnClickListener(v1 -> setBillingAddressMode(true));
		btnEnterAddress.setOnClickListener(v1 -> setBillingAddressMode(false));
		btnAddressFinderSearch.setOnClickListener(v1 -> lookupPostcode());

		// Replaces the hint set above: a referral business with a customer who has not ordered
		// before is asked for a mobile number.
		etTelephone.setHint(businessProfile.getLoyaltySystem() == LoyaltySystem.REFER && !userDetailsCache.hasPreviouslyOrdered() ? R.string.user_details_fragment_hint_mobile : R.string.user_details_fragment_hint_telephone);

		// Typing a referral code as a guest with no previous orders ticks the registration box,
		// since a code is only accepted with a new account; onRegistrationCheckedChange then shows
		// the password fields.
		etReferCode.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {}

			@Override
			public void afterTextChanged(Editable s) {
				// pick up if they are trying to add a ref code without registering -- check all conditions
				if ((businessProfile.getLoyaltySystem() == LoyaltySystem.REFER) &&
						!userDetailsCache.hasPreviouslyOrdered() &&
						!userDetailsCache.isLoggedIn() && !s.toString().isEmpty() && !registrationCheckBox.isChecked()) {

					// checking the box causes a registration
					registrationCheckBox.setChecked(true);
				}
			}
		});

		// Must follow readExistingData for the address-mode choice, and precedes initAutoComplete,
		// so the postcode value set there does not affect the first mode choice.
		invalidateLayout();
		initAutoComplete();

		// isForce=true also fades the container background when no billing address is stored yet.
		if (basket.requireBillingAddress) {
			expandBillingAddress(true);
		}

		return v;
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Runs after onCreateView's invalidateLayout, so a store that hides registration overrides
		// the VISIBLE state set there.
		setTermsAndConditions();
		setFieldsBasedOnTheStore();
	}

	private void setFieldsBasedOnTheStore() {
		boolean hidePhoneNumber = selectedStore.hidePhoneNumberAtCheckout;
		boolean hideRegister = selectedStore.hideRegisterAtCheckOut;

		if (hidePhoneNumber) {
			etTelephone.setVisibility(View.GONE);
		}

		// Hides only the checkbox row; registerPasswordLayout keeps whatever state
		// invalidateLayout gave it.
		if (hideRegister) {
			registrationCheckBoxLayout.setVisibility(View.GONE);
		}
	}

	private void setTermsAndConditions() {
		// When the profile does not require terms, the row is hidden and onContinue skips the
		// acceptance check.
		if (businessProfile.requireTermsAndConditions()) {
			llTermsAndConditions.setVisibility(View.VISIBLE);

			// Restored before the listener is attached, so showing saved acceptance neither
			// reopens the dialog nor rewrites the cache.
			cbTermsAndConditions.setChecked(userDetailsCache.hasUserAcceptedTermsAndConditions());
			// Tapping anywhere on the row flips the box, which goes through the same change
			// listener as a direct tap.
			llTermsAndConditions.setOnClickListener(v -> {
				boolean isChecked = cbTermsAndConditions.isChecked();
				cbTermsAndConditions.setChecked(!isChecked);
			});

			// Every change is saved to the cache that onContinue checks; only checking opens the
			// terms page in a web dialog, while unchecking just records false.
			cbTermsAndConditions.setOnCheckedChangeListener((compoundButton, b) -> {
				userDetailsCache.setHasUserAcceptedTermsAndConditions(b);

				if (b) {
					SimpleWebViewDialog dialog = SimpleWebViewDialog.getInstance(businessProfile.termsAndConditionsUrl, "Terms and Conditions");
					dialog.show(getChildFragmentManager(), "termsAndConditionsDialog");
					dialog.setOnCompleteCallback(dialog::dismiss);
				}
			});
		} else {
			llTermsAndConditions.setVisibility(View.GONE);
		}
	}

	private void initAutoComplete() {
		// For business ids in hungrrrCaribbean the postcode field is hidden and given a fixed
		// value, so later address-mode checks and the update request see a non-empty postcode.
		if (constants.hungrrrCaribbean.contains(businessProfile.businessId)) {
			etPostCode.setVisibility(View.GONE);
			etPostCode.setText("000000");
		}

		if (businessProfile.useGooglePlacesForBillingAddress) {
			// The lambda reads the adapter field when results arrive, not now, so it only needs
			// adapter assigned before the user types; that happens further down in this method.
			autoCompleteUtil = new AutoCompleteUtil.Builder.Builder(etAddress1)
					.setThreshold(constants.autocompleteThreshold)
					.setRecyclerView(rvAutocompletePlaces)
					.updateAutoCompleteAdapterItems(list -> adapter.update(list))
					.build();

			autoCompleteUtil.setOnSetFullAddress(etPostCode::setText);
			autoCompleteUtil.startObservingChanges(whitelabelApp, businessProfile.getGooglePlacesApiKey());
			autoCompleteUtil.setOnAddress1(etAddress1::setText);
			autoCompleteUtil.setOnTown(etTown::setText);
			// Country goes through onCountrySelected, so a picker dialog left open is closed and
			// selectedCountry is updated as well as the text.
			autoCompleteUtil.setOnCountry(this::onCountrySelected);

			//setup listeners, etc
			int activeColor = styleConstants.COLOR_BASE_LIGHTER.get();
			adapter = new AutocompletePlaceAdapter(this::onAutocompleteClicked, activeColor);

			rvAutocompletePlaces.setLayoutManager(new LinearLayoutManager(getContext()));
			rvAutocompletePlaces.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));

			rvAutocompletePlaces.setAdapter(adapter);
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);

		//hide the autocomplete list when the hardware keyboard is hidden
		if (newConfig.hardKeyboardHidden == Configuration.HARDKEYBOARDHIDDEN_YES) {
			if (autoCompleteUtil != null) {
				autoCompleteUtil.onAutoCompleteListVisibility(false);
			}
		}
	}

	private void onAutocompleteClicked(AutocompletePrediction item) {
		autoCompleteUtil.onAddressClick(item);
		// Passing null empties the list once a prediction is chosen, so it does not stay over the
		// filled fields.
		adapter.update(null);
	}

	/**
	 * Rebuilds visibility from login state and profile settings; called at creation and again
	 * after logout, so each call must set every view it controls.
	 */
	public void invalidateLayout() {
		if (userDetailsCache.isLoggedIn()) {
			logout.setVisibility(View.VISIBLE);

			registrationCheckBoxLayout.setVisibility(View.GONE);
		} else {
			logout.setVisibility(View.GONE);

			// With registration required the password fields always show and no checkbox is
			// offered; sendAddressUpdateRequest then registers whatever the box says.
			if (businessProfile.isMemberRegistrationRequired()) { // If member registration is required, checkbox should not display
				registerPasswordLayout.setVisibility(View.VISIBLE);
				registrationCheckBoxLayout.setVisibility(View.GONE);
			} else { // Else the registration checkbox will display
				registrationCheckBoxLayout.setVisibility(View.VISIBLE);
			}
		}

		// The marketing opt-in restarts unchecked on every rebuild, including after logout.
		cbMarketingAgree.setChecked(false);
		invalidateAddressLayout();

		// Collection and table orders go to the order-time screen next, matching
		// continueToNextFragment; the delivery label set in onCreateView is otherwise kept.
		if (!basket.deliveryInformation.isForDelivery) {
			btnContinue.setText(R.string.select_time_fragment_title);
		}

		// The referral panel shows for a referral business not excluded for this store, for a
		// customer with no previous orders who is a guest or has no saved phone.
		if (businessProfile.getLoyaltySystem() == LoyaltySystem.REFER
				&& !ReferFriendPresenter.excludeReferFriendPanel(storeCache, businessProfile)
				&& !userDetailsCache.hasPreviouslyOrdered()
				&& (!userDetailsCache.isLoggedIn() || !userDetailsCache.hasPhoneSaved())) {
			llReferRoot.setVisibility(View.VISIBLE);
			divRefer.setVisibility(View.VISIBLE);

			tvReferHeader.setText(R.string.user_details_fragment_label_accept_invite);
			tvReferInfo.setText(businessProfile.referFriendNewCustomerText);
		} else {
			llReferRoot.setVisibility(View.GONE);
			divRefer.setVisibility(View.GONE);
		}
	}

	private void invalidateAddressLayout() {
		// Example: a collection order at table "5" with total 0.00 and the register box clear
		// hides the address block; ticking register shows it again, as a new account needs an
		// address.
		boolean hideAddress = isTableOrder() && (hideAddressFieldsForTableOrders() || basket.getTotalCost() < 0.01) && !registrationCheckBox.isChecked();

		llAddressesContainer.setVisibility(hideAddress ? View.GONE : View.VISIBLE);

		if (selectedStore != null && selectedStore.isAddressFinderEnabled()) {
			llAddressInputMethodHeaderRoot.setVisibility(View.VISIBLE);

			String address = etAddress1.getText().toString();
			String postCode = etPostCode.getText().toString();
			setBillingAddressMode(address.isEmpty() || postCode.isEmpty());

		} else {
			llAddressInputMethodHeaderRoot.setVisibility(View.GONE);
			setBillingAddressMode(false);
		}
	}

	/**
	 * Shows exactly one of the two address panels and marks the matching toggle button active.
	 */
	private void setBillingAddressMode(boolean showAddressFinder) {
		if (showAddressFinder) {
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
	 * An empty postcode shows a country-specific "postcode required" dialog instead of searching.
	 */
	public void lookupPostcode() {
		String postCode = etAddressFinderPostcode.getText().toString();

		if (!postCode.isEmpty()) {
			new AddressLookupHelper(this, new AddressLookupHelper.AddressResultListener() {
				@Override
				public void onMemberAddressSelected(MemberDeliveryAddress address) {
					// The chosen address is written to the billing cache right away, before
					// Continue, and the fields are then shown in manual mode for review.
					basketUserDetailsCache.setBillingDetails(address.address1, address.address2, address.city, address.postcode);
					etAddress1.setText(address.address1);
					etAddress2.setText(address.address2);
					etTown.setText(address.city);
					etPostCode.setText(address.postcode);
					setBillingAddressMode(false);
				}

				@Override
				public void onNoAddressesFound() {
					showInfoDialog(R.string.user_details_fragment_no_addresses_found_title, R.string.user_details_fragment_no_addresses_found_body);
				}
			}).lookupPostcode(postCode, false);

		} else {
			int titleRes = businessProfile.getResID(R.string.user_details_fragment_dialog_postcode_required_title_UK, R.string.user_details_fragment_dialog_postcode_required_title_CA, R.string.user_details_fragment_dialog_postcode_required_title_US);
			int bodyRes = businessProfile.getResID(R.string.user_details_fragment_dialog_postcode_required_body_UK, R.string.user_details_fragment_dialog_postcode_required_body_CA, R.string.user_details_fragment_dialog_postcode_required_body_US);
			showInfoDialog(titleRes, bodyRes, null);
		}
	}

	/**
	 * Used after logout to return the form to a guest state; the country becomes the default
	 * rather than blank, and the date of birth is cleared too.
	 */
	private void clearExistingData() {
		etReferCode.setText("");
		etFirstName.setText("");
		etLastName.setText("");
		etAddress1.setText("");
		etAddress2.setText("");
		etTown.setText("");
		etPostCode.setText("");
		etTelephone.setText("");
		etEmail.setText("");
		etCountry.setText("");
		etPassword.setText("");
		etVerifyPassword.setText("");

		setSelectedCountry(countryDataHelper.getDefaultCountry());

		dateOfBirthStrategy.clearAll();
	}

	/**
	 * Clears only the address fields, so a registering table-order customer enters their own
	 * address instead of the store's.
	 */
	private void clearAddressValues() {
		etAddress1.setText("");
		etAddress2.setText("");
		etTown.setText("");
		etPostCode.setText("");
		etCountry.setText("");
	}

	/**
	 * Loads the stored checkout details into the fields, treating null as empty.
	 */
	private void readExistingData() {
		String firstName = basketUserDetailsCache.getFirstName();
		String lastName = basketUserDetailsCache.getLastName();
		String address1 = basketUserDetailsCache.getAddressLine1() == null ? "" : basketUserDetailsCache.getAddressLine1();

		// Only values shorter than two characters are trimmed, so a single space such as the one
		// sendAddressUpdateRequest sends for an empty line becomes empty again, while " 12 Road"
		// is kept as is.
		if (address1.length() < 2) {
			address1 = address1.trim();
		}

		String address2 = basketUserDetailsCache.getAddressLine2() == null ? "" : basketUserDetailsCache.getAddressLine2();

		if (address2.length() < 2) {
			address2 = address2.trim();
		}

		String town = basketUserDetailsCache.getTown() == null ? "" : basketUserDetailsCache.getTown();

		if (town.length() < 2) {
			town = town.trim();
		}

		String postcode = basketUserDetailsCache.getPostcode() == null ? "" : basketUserDetailsCache.getPostcode();

		if (postcode.length() < 2) {
			postcode = postcode.trim();
		}

		String telephone = basketUserDetailsCache.getTelephone() == null ? "" : basketUserDetailsCache.getTelephone();

		if (telephone.length() < 2) {
			telephone = telephone.trim();
		}

		String email = basketUserDetailsCache.getEmail();
		etFirstName.setText(firstName == null ? "" : firstName);
		etLastName.setText(lastName == null ? "" : lastName);
		etAddress1.setText(address1);
		etAddress2.setText(address2);
		etTown.setText(town);
		etPostCode.setText(postcode);
		etTelephone.setText(telephone);
		etEmail.setText(email == null ? "" : email);
		// Passwords are never pre-filled; a registering user types them fresh each time.
		etPassword.setText("");
		etVerifyPassword.setText("");

		CountryData countryData = countryDataHelper.getCountry(basketUserDetailsCache.getCountry());

		// A null lookup result falls back to the helper's default country, so the country field is
		// never left without a choice here.
		if (countryData == null) {
			countryData = countryDataHelper.getDefaultCountry();
		}

		setSelectedCountry(countryData);
	}

	/**
	 * The field is set at once, but the text is posted to etCountry's message queue; the lambda
	 * reads the field when it runs, so two quick calls both show the later country.
	 */
	public void setSelectedCountry(CountryData selectedCountry) {
		this.selectedCountry = selectedCountry;
		etCountry.post(() -> etCountry.setText(this.selectedCountry != null ? this.selectedCountry.getFullName() : ""));
	}

	@Override
	public void onResume() {
		super.onResume();

		// Leaves for the basket as soon as it becomes empty or reports checkout conflicts, for
		// example after an item is removed elsewhere.
		compositeSubscription.add(basket.obsOnMain().subscribe(basket -> {
			if (!basket.isNotEmpty() || basket.hasCheckoutConflicts()) {
				performUiEventToHistoryFrag(BasketFragment.class);
			}
		}));

		// Any login-state change normally leaves for the basket; when this screen caused it, the
		// flag absorbs one emission and is reset, and the screen stays.
		compositeSubscription.add(userDetailsCache.loggedInStateObservableOnMain().subscribe(isUserLoggedIn -> {
			if (!isLoggingInFromBasket) {
				performUiEventToHistoryFrag(BasketFragment.class);

			} else {
				isLoggingInFromBasket = false;
			}
		}));

		// A list left open before pausing is hidden on return.
		if (autoCompleteUtil != null) {
			autoCompleteUtil.onAutoCompleteListVisibility(false);
		}
	}

	@OnClick(R.id.cbLogout)
	void onLogout() {
		// The "logout" key pairs this progress entry with the removals in both callbacks.
		progressStack.add(R.string.progress_logout, "logout");
		// Set before the request so the logged-out emission keeps the user here; the success
		// callback then clears the fields and rebuilds the guest layout.
		isLoggingInFromBasket = true;

		ucUserLogout.requestAsync(null).subscribe(success -> {
			progressStack.remove("logout");
			clearExistingData();
			invalidateLayout();
		}, true, () -> {
			progressStack.remove("logout");
			isLoggingInFromBasket = true;
		});

		analytics.actionHit("checkout_logout");
	}

	@OnClick(R.id.tvRegister)
	void onTapOnRegisterText() {
		// Tapping the label flips the box, which runs onRegistrationCheckedChange like a direct
		// tap.
		registrationCheckBox.setChecked(!registrationCheckBox.isChecked());
	}

	@OnCheckedChanged(R.id.cbRegister)
	void onRegistrationCheckedChange(boolean checked) {
		// A box cannot be cleared while a referral code is entered: the dialog explains why, and
		// setChecked(true) re-enters this method on the checked branch.
		if (!checked && !etReferCode.getText().toString().isEmpty()) {
			showInfoDialog(R.string.refer_a_friend_registration_required_title, R.string.refer_a_friend_registration_required_message);
			registrationCheckBox.setChecked(true);

		} else {
			if (checked) {
				registerPasswordLayout.setVisibility(View.VISIBLE);
				invalidateAddressLayout();

				boolean isTableOrder = isTableOrder();

				// On a table order with hidden address fields, ticking register clears the store
				// address that onContinue or the unchecked branch may have filled in.
				if (isTableOrder && (hideAddressFieldsForTableOrders() || basket.getTotalCost() < 0.01)) {
					clearAddressValues();
				}

			} else {
				registerPasswordLayout.setVisibility(View.GONE);
				invalidateAddressLayout();

				boolean isTableOrder = isTableOrder();

				// Clearing the box on such a table order puts the store's address back, matching
				// what onContinue sends for a guest.
				if (isTableOrder && (hideAddressFieldsForTableOrders() || basket.getTotalCost() < 0.01)) {
					setAddressFieldsFromStore();
				}
			}
		}
	}

	/**
	 * Copies the store's address into the fields; an ISO code the helper does not know leaves
	 * selectedCountry null and the country text empty.
	 */
	private void setAddressFieldsFromStore() {
		etAddress1.setText(selectedStore.addressLine1);
		etAddress2.setText(selectedStore.addressLine2);
		etTown.setText(selectedStore.city);
		etPostCode.setText(selectedStore.postCode);
		selectedCountry = countryDataHelper.getCountry(selectedStore.getCountryIsoCode());
		etCountry.post(() -> etCountry.setText(selectedCountry != null ? selectedCountry.getFullName() : ""));
	}

	private boolean isTableOrder() {
		// A table order is a non-delivery basket with a non-empty selected table; a null or ""
		// table does not count.
		return !basket.isForDelivery() && storeCache.selectedTable != null && storeCache.selectedTable.length() > 0;
	}

	@OnClick(R.id.etCountry)
	void onCountryFieldClicked() {
		countriesResultsDialogHelper = CountriesResultsDialogHelper.showDialog(getContext(), this::onCountrySelected);
	}

	/**
	 * Used by both the picker dialog and Places autocomplete; the dialog reference is nulled so a
	 * later call does not cancel it twice.
	 */
	void onCountrySelected(CountryData countryData) {
		if (countriesResultsDialogHelper != null) {
			countriesResultsDialogHelper.cancel();
			countriesResultsDialogHelper = null;
		}

		setSelectedCountry(countryData);
	}

	@OnClick(uk.co.hungrrr.villatoscana.R.id.cbContinue)
	void onContinue() {
		boolean isTableOrder = isTableOrder();

		// A guest table order with hidden address fields always sends the store's address,
		// overwriting whatever the fields held.
		if (isTableOrder && (hideAddressFieldsForTableOrders() || basket.getTotalCost() < 0.01) && !registrationCheckBox.isChecked()) {
			setAddressFieldsFromStore();
		}

		// Because of ||, checkFields always runs and tints every empty required field, while the
		// password check runs only when those pass.
		if (!checkFields() || !checkPasswordFieldsForContent()) {
			String address1 = etAddress1.getText().toString();
			String postCode = etPostCode.getText().toString();

			if (!address1.isEmpty() && !postCode.isEmpty()) {
				String country = etCountry.getText().toString();

				if (country.isEmpty()) {
				}
			}

			showInfoDialog(R.string.user_details_fragment_dialog_complete_title, R.string.user_details_fragment_dialog_complete_body);
			return;

		} else if (!checkPasswordFieldsForEquality()) {
			showInfoDialog(R.string.user_details_fragment_dialog_password_title, R.string.user_details_fragment_dialog_password_body);
			return;
		}

		// Acceptance is read from the cache written by the terms checkbox listener.
		if (businessProfile.requireTermsAndConditions() && !userDetailsCache.hasUserAcceptedTermsAndConditions()) {
			showInfoDialog(R.string.user_details_fragment_accept_privacy_title, R.string.user_details_fragment_accept_privacy_body);
			return;
		}

		sendAddressUpdateRequest();
	}

	private boolean isBillingAddressCollapsed() {
		// Only collapseBillingAddress drives scaleX to 0; a container that was never animated
		// keeps its default scale of 1 and counts as expanded.
		return llBillingAddressFieldsContainer.getScaleX() == 0;
	}

	@OnClick(R.id.ivCollapseBillingAdd)
	public void onCollapseBillingAddress() {
		if (isBillingAddressCollapsed()) {
			expandBillingAddress(false);

		} else {
			collapseBillingAddress();
		}
	}

	/**
	 * The arrow flips from 1 to -1, the container scales from 0 to 1 in 222 ms, and a forced
	 * expand with no stored billing address then fades the background over one second.
	 */
	private void expandBillingAddress(boolean isForce) {
		boolean isBeginFromWhiteColor = isForce && !basketUserDetailsCache.hasBillingAddress();
		animateBillingArrow(1, -1);
		llBillingAddressFieldsContainer.setVisibility(View.VISIBLE);

		ValueAnimator animator1 = ValueAnimator.ofFloat(0, 1).setDuration(222);
		animator1.addUpdateListener(animation -> {
			float result = (float) animation.getAnimatedValue();
			llBillingAddressFieldsContainer.setScaleY(result);
			llBillingAddressFieldsContainer.setScaleX(result);
		});

		animator1.setInterpolator(new AccelerateInterpolator());

		if (!isBeginFromWhiteColor) {
			animator1.start();

		} else {
			ValueAnimator animator2 = ValueAnimator.ofFloat(0, 1);
			animator2.setDuration(1000);
			animator2.addUpdateListener(animation -> {
				float fraction = (float) animation.getAnimatedValue();
				int startColor = styleConstants.COLOR_BASE_DARK.get();
				int endColor = styleConstants.COLOR_TABBAR_BACKGROUND.get();
				int firstColor = styleConstants.COLOR_BASE_DARK.get();
				int secondColor = Color.parseColor("#FFFFFF");
				// blendARGB mixes from the dark base color at fraction 0 to white at fraction 1,
				// so the block ends on a white background.
				llAddressesContainer.setBackgroundColor(ColorUtils.blendARGB(firstColor, secondColor, fraction));
			});

			AnimatorSet animatorSet = new AnimatorSet();
			// Played in sequence, so the colour fade starts only after the scale-up finishes.
			animatorSet.playSequentially(animator1, animator2);
			animatorSet.start();
		}
	}

	private void collapseBillingAddress() {
		// The arrow's scaleY goes from -1 back to 1, the reverse of expandBillingAddress.
		animateBillingArrow(-1, 1);

		ValueAnimator animator1 = ValueAnimator.ofFloat(1, 0).setDuration(222);
		animator1.addUpdateListener(animation -> {
			float result = (float) animation.getAnimatedValue();
			llBillingAddressFieldsContainer.setScaleY(result);
			llBillingAddressFieldsContainer.setScaleX(result);

			// The last frame delivers exactly 0, so the container becomes GONE only once it has
			// fully shrunk.
			if (result == 0) {
				llBillingAddressFieldsContainer.setVisibility(View.GONE);
			}
		});

		animator1.setInterpolator(new AccelerateInterpolator());
		animator1.start();
	}

	/**
	 * Animating scaleY from 1 to -1 turns the arrow upside down, passing through 0 halfway.
	 */
	private void animateBillingArrow(float... floats) {
		ValueAnimator animator3 = ValueAnimator.ofFloat(floats).setDuration(222);

		animator3.addUpdateListener(animation -> {
			float result = (float) animation.getAnimatedValue();
			ivCollapseBillingAdd.setScaleY(result);
		});

		animator3.setInterpolator(new AccelerateInterpolator());
		animator3.start();
	}

	private boolean checkFields() {
		boolean allFieldsOk = true;
		boolean isRequired;

		for (EditText editText : editTexts) {
			// Only first name, last name, telephone and email can be required; address, country
			// and password fields are never tinted here.
			isRequired = editText == etFirstName || editText == etLastName || editText == etTelephone || editText == etEmail;

			if (selectedStore.hidePhoneNumberAtCheckout && editText == etTelephone) {
				isRequired = false;
			}

			if (!businessProfile.isMemberRegistrationRequired() || userDetailsCache.isLoggedIn()) {
				isRequired = isRequired && editText != etPassword && editText != etVerifyPassword;
			}

			if (isRequired) {
				// Every field is checked with no early exit, so all empty required fields turn red
				// at once; for example, an empty first name with a filled email marks only first
				// name and returns false.
				if (editText.length() == 0) {
					setEditTextBackground(editText, false);
					allFieldsOk = false;

				} else {
					setEditTextBackground(editText, true);
				}
			}
		}

		return allFieldsOk;
	}

	private void setEditTextBackground(EditText editText, boolean normal) {
		if (normal) {
			editText.setBackground(editTextNormalBackground);

		} else {
			// A semi-transparent red (alpha 120 of 255) marks an empty required field until the
			// next check restores it.
			editText.setBackgroundColor(Color.argb(120, 200, 50, 50));
		}
	}

	private boolean checkPasswordFieldsForContent() {
		// && binds tighter than ||: passwords are skipped for a guest who is not registering (box
		// clear and registration not required, or already logged in); otherwise both must be
		// non-empty, so a ticked box with password "abc" and an empty verify field fails.
		return (!registrationCheckBox.isChecked() &&
				(!businessProfile.isMemberRegistrationRequired() || userDetailsCache.isLoggedIn())) ||
				etPassword.length() != 0 && etVerifyPassword.length() != 0;
	}

	private boolean checkPasswordFieldsForEquality() {
		// Same guard as checkPasswordFieldsForContent, followed by an exact, case-sensitive
		// comparison, so "Abc" and "abc" do not match.
		return (!registrationCheckBox.isChecked() &&
				(!businessProfile.isMemberRegistrationRequired() || userDetailsCache.isLoggedIn())) ||
				etPassword.getText().toString().equals(etVerifyPassword.getText().toString());
	}

	private void sendAddressUpdateRequest() {
		UCBasketSetAddress.Request request = new UCBasketSetAddress.Request();
		request.firstName = etFirstName.getText().toString();
		request.lastName = etLastName.getText().toString();
		request.telephone = etTelephone.getText().toString();
		request.email = etEmail.getText().toString();
		String atext1 = etAddress1.getText().toString();
		request.addressLine1 = atext1.length() == 0 ? " " : atext1;
		String atext2 = etAddress2.getText().toString();
		request.addressLine2 = atext2.length() == 0 ? " " : atext2;
		String text = etTown.getText().toString();
		request.town = text.length() == 0 ? " " : text;
		String pcText = etPostCode.getText().toString();
		request.postcode = etPostCode.length() == 0 ? " " : pcText;

		if (selectedCountry != null) {
			request.country = selectedCountry.getIsoCode();
		}

		// Registration sends the email as the username along with password, marketing choice and
		// date of birth; the flag is set first so the resulting login emission does not leave the
		// screen.
		if (registrationCheckBox.isChecked() || businessProfile.isMemberRegistrationRequired()) {
			isLoggingInFromBasket = true;
			request.updateUser = 1;
			request.username = request.email;
			request.password = etPassword.getText().toString();
			request.marketing_opt_in = cbMarketingAgree.isChecked();
			request.dob = dateOfBirthStrategy.getDob();
		}

		// A logged-in user with no saved postcode or no saved phone also has their profile updated
		// from this request.
		if (userDetailsCache.isLoggedIn() && (userDetailsCache.noSavedPostcode() || !userDetailsCache.hasPhoneSaved())) {
			request.updateUser = 1;
		}

		String referFriendCode = etReferCode.getText().toString();

		if (!referFriendCode.isEmpty()) {
			request.inviteCode = referFriendCode;
		}

		// The progress text shows registration while the box is ticked and address update
		// otherwise, under the "updateUser" key that both callbacks remove.
		int msgResId = registrationCheckBox.isChecked() ? R.string.user_details_progress_registration
				: R.string.user_details_progress_address_update;
		progressStack.add(msgResId, "updateUser");

		ucBasketSetAddress.requestAsync(request).subscribe(success -> {
			progressStack.remove("updateUser");

			// A false result only removes the progress entry, and the user stays on this screen.
			if (success) {
				continueToNextFragment();
			}
		}, true, () -> {
			// On the failure callback the flag is reset, so later login changes send the user to
			// the basket again.
			isLoggingInFromBasket = false;
			progressStack.remove("updateUser");
		});
	}

	private boolean hideAddressFieldsForTableOrders() {
		return businessProfile.businessId == 181 || businessProfile.businessId == 409; // hard coded business ids
	}

	private void continueToNextFragment() {
		// Collection and table orders go to OrderTimeFragment and deliveries to
		// DeliveryAddressFragment, each logged under its own analytics action.
		boolean isNotDelivery = !basket.deliveryInformation.isForDelivery;
		Class nextFragment = isNotDelivery ? OrderTimeFragment.class : DeliveryAddressFragment.class;
		analytics.actionHit(isNotDelivery ? "checkout_continue_time_payment" : "checkout_continue_to_delivery");
		performUiEvent(nextFragment);
	}

	@Override
	public boolean onBackPressed() {
		// A logged-in user goes straight to the basket and the press is consumed; guests get the
		// base class behaviour.
		if (userDetailsCache.isLoggedIn()) {
			performUiEventToHistoryFrag(BasketFragment.class);
			return true;

		} else {
			return super.onBackPressed();
		}
	}
}
