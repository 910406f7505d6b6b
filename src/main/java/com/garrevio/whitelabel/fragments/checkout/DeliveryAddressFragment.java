/*
 * Runs the delivery-address step of checkout. The user fills the address, town and postcode fields
 * in one of several ways: typing, a postcode finder, the stored billing address, a saved member
 * address, the device location, or place autocomplete. Pressing continue validates the required
 * fields and the postcode length, sets the user location for that postcode, checks the resulting
 * store and minimum spend, and then sets the address on the basket. The delivery cost and store id
 * recorded before the location request are compared with the results afterwards. A changed cost,
 * or a store that can no longer deliver, is shown in a dialog before the order-time screen opens.
 * Each long request adds a keyed entry to the shared progress stack and removes it on success or
 * error, and while resumed, basket or login changes send the user back to the basket.
 */
package com.garrevio.whitelabel.fragments.checkout;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.location.Address;
import android.location.Location;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.garrevio.whitelabel.Analytics;
import com.garrevio.whitelabel.Constants;
import com.garrevio.whitelabel.KeyboardHider;
import com.garrevio.whitelabel.R;
import com.garrevio.whitelabel.StyleConstants;
import com.garrevio.whitelabel.WhitelabelApp;
import com.garrevio.whitelabel.activities.ActivityBase;
import com.garrevio.whitelabel.contextstack.ProgressStack;
import com.garrevio.whitelabel.di.DI;
import com.garrevio.whitelabel.fragments.FragmentBase;
import com.garrevio.whitelabel.fragments.StoreHelper;
import com.garrevio.whitelabel.fragments.addresses.AddressLookupHelper;
import com.garrevio.whitelabel.fragments.addresses.AddressResultsDialogHelper;
import com.garrevio.whitelabel.fragments.addresses.AddressesLookupAdapter;
import com.garrevio.whitelabel.fragments.autocompleteplaces.AutocompletePlaceAdapter;
import com.garrevio.whitelabel.fragments.basket.BasketFragment;
import com.garrevio.whitelabel.fragments.checkout.ordertime.OrderTimeFragment;
import com.garrevio.whitelabel.logic.usecases.addresses.UCGetMemberDeliveryAddresses;
import com.garrevio.whitelabel.logic.usecases.basket.UCBasketSetAddress;
import com.garrevio.whitelabel.logic.usecases.user.UCUserSetLocation;
import com.garrevio.whitelabel.models.addresses.MemberDeliveryAddress;
import com.garrevio.whitelabel.models.addresses.MemberDeliveryAddressesCache;
import com.garrevio.whitelabel.models.basket.Basket;
import com.garrevio.whitelabel.models.basket.BasketUserDetailsCache;
import com.garrevio.whitelabel.models.basket.DeliveryInformation;
import com.garrevio.whitelabel.models.business.BusinessProfile;
import com.garrevio.whitelabel.models.business.Store;
import com.garrevio.whitelabel.models.user.StoreCache;
import com.garrevio.whitelabel.models.user.StoreUserLocationData;
import com.garrevio.whitelabel.models.user.UserDetailsCache;
import com.garrevio.whitelabel.util.AutoCompleteUtil;
import com.garrevio.whitelabel.util.GeocoderWrapper;
import com.garrevio.whitelabel.util.PriceFormatter;
import com.garrevio.whitelabel.util.gps.LocationHelper;
import com.garrevio.whitelabel.util.gps.UserLocationCallback;
import com.garrevio.whitelabel.views.EditTextSimple;
import com.garrevio.whitelabel.views.GrayToggleButton;
import com.garrevio.whitelabel.views.ImageViewStyled;
import com.garrevio.whitelabel.views.StyledButton;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import rx.Single;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * fragment which collects delivery address info and location info, then obtains
 * delivery cost and minimum spend, and displays any problems with the order via alertdialogs
 */
public final class DeliveryAddressFragment extends FragmentBase {

    // ***************************
    // variables

    @BindView(R.id.cbUseBilling)
    StyledButton cbUseBilling;
    @BindView(R.id.cbUseCurrent)
    StyledButton cbUseCurrent;
    @BindView(R.id.cbUseSavedAddress)
    Button cbUseSavedAddress;

    /**
     * Pressing this button starts the validation, location and basket-update chain in
     * onContinueToOrder.
     */
    @BindView(R.id.cbContinueToOrder)
    Button cbContinueToOrder;

    @BindView(R.id.flCountryPickerHolder)
    FrameLayout flCountryPickerHolder;

    @BindView(R.id.btnAddressFinderSearch)
    Button btnAddressFinderSearch;

    /**
     * These four delivery fields are filled by every address source and read back by
     * sendBasketUpdateRequest, so the chosen address lives in their text until it is sent to the
     * basket.
     */
    @BindView(R.id.etAddress1Delivery)
    EditTextSimple etAddress1;
    @BindView(R.id.etAddress2Delivery)
    EditTextSimple etAddress2;
    @BindView(R.id.etTownDelivery)
    EditTextSimple etTown;
    @BindView(R.id.etPostCodeDelivery)
    EditTextSimple etPostCode;
    @BindView(R.id.etCountry)
    EditTextSimple etCountry;
    /**
     * Read only by lookupPostcode; it sits in editTexts for keyboard hiding, but checkFields never
     * requires it.
     */
    @BindView(R.id.etAddressFinderPostcode)
    EditTextSimple etAddressFinderPostcode;

    private EditText editTexts[];

    /**
     * Kept so that picking an address can cancel the dialog; it is reset to null after cancelling,
     * so a second click does not cancel it twice.
     */
    private MaterialDialog savedAddressesDialog;

    /**
     * The two toggles and their panels are switched together by setBillingAddressMode, so exactly
     * one panel is visible and its toggle is marked selected.
     */
    @BindView(R.id.btnAddressFinder)
    GrayToggleButton btnAddressFinder;
    @BindView(R.id.rootAddressFinder)
    LinearLayout rootAddressFinder;
    @BindView(R.id.btnEnterAddress)
    GrayToggleButton btnEnterAddress;
    @BindView(R.id.rootEnterAddress)
    LinearLayout rootEnterAddress;

    /**
     * Holds the finder/enter-address toggles; it is shown only when the selected store has the
     * address finder enabled.
     */
    @BindView(R.id.llAddressInputMethodHeaderRoot)
    LinearLayout llAddressInputMethodHeaderRoot;

    /**
     * Hidden together with the billing button whenever that button is hidden.
     */
    @BindView(R.id.vBtnsSpacer)
    View vBtnsSpacer;

    @BindView(R.id.ivArrowDown)
    ImageViewStyled ivArrowDown;

    @Inject
    StoreHelper storeHelper;

    @Inject
    Analytics analytics;

    // staged for basket update response so that if different, we can notify user that cost has changed
    private double deliveryCostOld = 0;

    // staged for basket update response, for comparison with the best delivery store id
    // after the user location has been set
    private int deliveryStoreIdOld;

    @Inject
    MemberDeliveryAddressesCache addressesCache;

    @Inject
    Basket basket;

    @Inject
    BusinessProfile businessProfile;

    @Inject
    WhitelabelApp whitelabelApp;

    @Inject
    Constants constants;

    @Inject
    BasketUserDetailsCache basketUserDetailsCache;

    @Inject
    StoreCache storeCache;

    @Inject
    UserDetailsCache userDetailsCache;

    @Inject
    ProgressStack progressStack;

    @Inject
    UCUserSetLocation ucUserSetLocation;

    @Inject
    GeocoderWrapper geocoderWrapper;

    @Inject
    UCBasketSetAddress ucBasketSetAddress;

    @Inject
    UCGetMemberDeliveryAddresses ucGetMemberDeliveryAddresses;

    @Inject
    StyleConstants styleConstants;

    private Drawable editTextNormalBackground;

    /**
     * Both are assigned only in the Google Places branch of initAutoComplete;
     * onAutocompleteClicked uses them and is only reachable from that adapter.
     */
    AutoCompleteUtil autoCompleteUtil;
    AutocompletePlaceAdapter adapter;
    @BindView(uk.co.hungrrr.villatoscana.R.id.rvAutocompletePlaces)
    RecyclerView rvAutocompletePlaces;
    // ***************************
    // methods

    private final String PTAG = "delivery";

    /**
     * Views are bound first because every later step configures bound fields; injection must also
     * happen before the first read of businessProfile, storeCache or the other injected objects.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.checkout_delivery_fragment, container, false);
        ButterKnife.bind(this, view);

        DI.getAppComponent().inject(this);

        cbUseBilling.setText(R.string.delivery_fragment_button_use_address);
        cbUseCurrent.setText(R.string.delivery_fragment_button_use_location);
        cbUseSavedAddress.setText(R.string.delivery_fragment_button_use_saved_address);

        cbContinueToOrder.setText(R.string.delivery_fragment_button_order_and_payment);

        // array of edittext fields for validating form
        editTexts = new EditText[] {
                etAddressFinderPostcode,
                etAddress1,
                etAddress2,
                etTown,
                etPostCode,
                etCountry,
        };

        // Read here, while the field still has its layout background, because checkFields later
        // replaces backgrounds with a colour.
        editTextNormalBackground = etAddress1.getBackground();

        // not using country picker
        flCountryPickerHolder.setVisibility(View.GONE);

        // getResID picks one of three region-specific resources; the same postcode hint is then
        // applied to both the delivery postcode field and the finder postcode field.
        @StringRes int resID = businessProfile.getResID(
                R.string.user_details_fragment_hint_post_code_UK,
                R.string.user_details_fragment_hint_post_code_CA,
                R.string.user_details_fragment_hint_post_code_US);

        etPostCode.setHint(getString(resID), true);
        // The AllCaps filter upper-cases postcode text as it is entered, so "ab1" is stored as
        // "AB1".
        etPostCode.setFilters(new InputFilter[]{new InputFilter.AllCaps()});

        etAddressFinderPostcode.setHint(getString(resID), true);
        etAddressFinderPostcode.setFilters(new InputFilter[]{new InputFilter.AllCaps()});

        // Only the business with this id gets the city hint for the town field; all others keep
        // the layout's hint.
        if(businessProfile.businessId == 409) {
            etTown.setHint(getString(R.string.user_details_fragment_hint_city), false);
        }

        // hide the keyboard when touching outside the edit fields
        final KeyboardHider hider = new KeyboardHider(getContext());
        // Touching outside any of the six fields hides the soft keyboard.
        hider.setupKeyboardHidingFor(editTexts);

        // restore previously stored delivery fields
        readExistingData();

        // Shown only when the user has at least one saved delivery address; onResume re-evaluates
        // this whenever user details change.
        cbUseSavedAddress.setVisibility(userDetailsCache.getDeliveryAddressCount()  > 0 ? View.VISIBLE : View.GONE);

        btnAddressFinder.setText(R.string.user_details_fragment_toggle_button_address_finder);
        btnEnterAddress.setText(R.string.user_details_fragment_toggle_button_enter_address);
        btnAddressFinderSearch.setText(R.string.user_details_fragment_button_search);

        ivArrowDown.setCustomIcon(R.drawable.vector_down_arrow, true);

        // The toggles switch between the finder panel and manual entry, and the search button runs
        // the postcode lookup with the finder field's text.
        btnAddressFinder.setOnClickListener(view1 -> setBillingAddressMode(true));
        btnEnterAddress.setOnClickListener(view1 -> setBillingAddressMode(false));
        btnAddressFinderSearch.setOnClickListener(view1 -> lookupPostcode());

        Store selectedStore = storeCache.getSelectedStore();
        // A missing selected store is treated as finder disabled, so the toggle header stays
        // hidden.
        boolean addressFinderEnabled = selectedStore != null && selectedStore.isAddressFinderEnabled();
        llAddressInputMethodHeaderRoot.setVisibility(addressFinderEnabled ? View.VISIBLE : View.GONE);
        // Always opens in manual-entry mode, even when the finder header is visible.
        setBillingAddressMode(false);

        // Subscription baskets get a button label that also mentions order notes.
        cbContinueToOrder.setText(basket.subscriptionType != null ?
                R.string.delivery_fragment_button_order_notes_and_payment :
                R.string.delivery_fragment_button_order_and_payment);

        setToolbarTitle(getTabIndex(), getString(R.string.delivery_fragment_title));

        analytics.screenHit("Delivery Address");

        readExistingData();
        return view;
    }

    /**
     * Runs after onCreateView, so it overrides the initial visibility of the billing button and
     * spacer. invalidateUserBillingAddressAvailability runs last, so missing billing details hide
     * the button even when initAutoComplete has just shown it.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initAutoComplete();
        invalidateUserBillingAddressAvailability();
    }

    private void invalidateUserBillingAddressAvailability()
    {
        //if user has details saved then show
        if(basketUserDetailsCache.getPostcode().trim().isEmpty() || basketUserDetailsCache.getAddressLine1().trim().isEmpty()){
            cbUseBilling.setVisibility(View.GONE);
            vBtnsSpacer.setVisibility(View.GONE);
        }else{
            cbUseBilling.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The Places branch is taken only when the profile wants Google Places for delivery, the user
     * is not located in GB, and a Places API key exists. Otherwise manual entry is used, the
     * postcode field stays typeable, and the billing button and spacer are shown.
     */
    private void initAutoComplete() {
        if (businessProfile.useGooglePlacesForDeliveryAddress &&
                !businessProfile.isUserLocatedInGB() && businessProfile.getGooglePlacesApiKey()!=null) {
            // The postcode field cannot be focused in this mode because autocomplete fills it with
            // the full address text.
            etPostCode.setFocusable(false);
            cbUseBilling.setVisibility(View.GONE);
            vBtnsSpacer.setVisibility(View.GONE);
            // The country limit for predictions comes from a fixed ISO code when the business id
            // is in the configured list; otherwise it uses the country detected by the server.
            String fallbackIso = constants.hungrrrCaribbean.contains(businessProfile.businessId) ?
                    "TT" : businessProfile.countryDetectedServerSide;

            autoCompleteUtil = new AutoCompleteUtil.Builder.Builder(etAddress1)
                    .setThreshold(constants.autocompleteThreshold)
                    .setRecyclerView(rvAutocompletePlaces)
                    .setCountryLimit(fallbackIso)
                    .includePlacesInSuggestions(true)
                    .updateAutoCompleteAdapterItems(addresses -> adapter.update(addresses))
                    .build();

            autoCompleteUtil.setOnSetFullAddress(s -> etPostCode.setText(s));
            autoCompleteUtil.startObservingChanges(whitelabelApp, businessProfile.getGooglePlacesApiKey());
            autoCompleteUtil.setOnAddress1(s -> etAddress1.setText(s));
            autoCompleteUtil.setOnTown(s -> etTown.setText(s));
            int maskColor = styleConstants.COLOR_BASE_LIGHTER.get();
            // Clicks on a prediction go to onAutocompleteClicked; rows use the lighter base colour
            // as their mask colour.
            adapter = new AutocompletePlaceAdapter(this::onAutocompleteClicked, maskColor);
            rvAutocompletePlaces.setLayoutManager(new LinearLayoutManager(getContext()));
            rvAutocompletePlaces.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
            rvAutocompletePlaces.setAdapter(adapter);
        } else {
            cbUseBilling.setVisibility(View.VISIBLE);
            vBtnsSpacer.setVisibility(View.VISIBLE);
            etPostCode.setFocusable(true);
        }
    }

    /**
     * The utility resolves the chosen prediction and fills the fields through the callbacks set in
     * initAutoComplete; updating the adapter with null then clears the visible prediction list.
     */
    private void onAutocompleteClicked(AutocompletePrediction prediction) {
        autoCompleteUtil.onAddressClick(prediction);
        adapter.update(null);
    }

    /**
     * Only an empty string is rejected here, so text of just spaces still goes to the lookup. A
     * chosen address is written to the delivery details cache, and readExistingData then copies it
     * into the fields. Manual-entry mode is switched on so the filled fields become visible.
     */
    public void lookupPostcode() {
        Editable etable = etAddressFinderPostcode.getText();
        String enteredPostcode = etable.toString();

        if(!enteredPostcode.isEmpty()) {
            AddressLookupHelper lookupHelper = new AddressLookupHelper(this,
                    new AddressLookupHelper.AddressResultListener() {
                        @Override
                        public void onMemberAddressSelected(MemberDeliveryAddress memberDeliveryAddress) {
                            basketUserDetailsCache.setDeliveryAddressDetails(
                                    memberDeliveryAddress.address1,
                                    memberDeliveryAddress.address2,
                                    memberDeliveryAddress.city,
                                    memberDeliveryAddress.postcode);
                            readExistingData();
                            setBillingAddressMode(false);
                        }

                        @Override
                        public void onNoAddressesFound() {
                            showInfoDialog(R.string.user_details_fragment_no_addresses_found_title,
                                    R.string.user_details_fragment_no_addresses_found_body);
                        }
                    });

            lookupHelper.lookupPostcode(enteredPostcode, true);
        } else {
            // An empty finder postcode shows a region-specific title and body, and no lookup is
            // made.
            showInfoDialog(businessProfile.getResID(
                    R.string.user_details_fragment_dialog_postcode_required_title_UK,
                    R.string.user_details_fragment_dialog_postcode_required_title_CA,
                    R.string.user_details_fragment_dialog_postcode_required_title_US),
                    businessProfile.getResID(
                    R.string.user_details_fragment_dialog_postcode_required_body_UK,
                    R.string.user_details_fragment_dialog_postcode_required_body_CA,
                    R.string.user_details_fragment_dialog_postcode_required_body_US),
                    null);
        }
    }

    /**
     * restores the stored delivery address into the form fields, if there is one
     */
    private void readExistingData() {
        // When the cache has no delivery details, the fields keep whatever text they already hold.
        if(basketUserDetailsCache.hasDeliveryDetails()) {

            etAddress1.setText(basketUserDetailsCache.getDeliveryAddress1());
            etAddress2.setText(basketUserDetailsCache.getDeliveryAddress2());
            etTown.setText(basketUserDetailsCache.getDeliveryTown());
            etPostCode.setText(basketUserDetailsCache.getDeliveryPostcode());
        }
    }

    /***************************************
     * here the billing address
     * is used to source delivery details
     **************************************/
    @OnClick(R.id.cbUseBilling)
    void onUseBillingAddress() {

        // The billing values go straight into the fields without being written to the delivery
        // cache; they reach the basket only when continue sends the field text.
        etAddress1.setText(basketUserDetailsCache.getAddressLine1());
        etAddress2.setText(basketUserDetailsCache.getAddressLine2());
        etTown.setText(basketUserDetailsCache.getTown());
        etPostCode.setText(basketUserDetailsCache.getPostcode());

        // Switches to manual entry so the user sees the copied address.
        setBillingAddressMode(false);

        analytics.actionHit("checkout_use_billing_address", null);
    }

    /**
     * true shows the postcode finder panel and false shows manual entry; each branch sets both
     * panels and both toggles so they never disagree.
     */
    private void setBillingAddressMode(boolean isFinder) {
        if(isFinder) {
            rootAddressFinder.setVisibility(View.VISIBLE);
            rootEnterAddress.setVisibility(View.GONE);
            btnAddressFinder.setState(true, false);
            btnEnterAddress.setState(false, false);
        } else { // enter address mode
            rootAddressFinder.setVisibility(View.GONE);
            rootEnterAddress.setVisibility(View.VISIBLE);
            btnAddressFinder.setState(false, false);
            btnEnterAddress.setState(true, false);
        }
    }

    /***************************************
     * geocodes current user location to fill address box
     * and retrieve postcode for delivery validation
     **************************************/
    @OnClick(R.id.cbUseCurrent)
    void onUseCurrentLocation() {
        // Every callback path except a non-null location only removes the "gps" progress entry. A
        // null location also shows a timeout dialog, and a real location goes to
        // startGeocodingFromLocation.
        new LocationHelper((ActivityBase) getActivity(), new UserLocationCallback() {
            @Override
            public void onUserLocationObtained(Location location) {
                if(location!=null)
                    startGeocodingFromLocation(location);
                else {
                    //removing progress
                    progressStack.remove("gps");
                    showInfoDialog(R.string.gps_dialog_timeout_error_title,
                            R.string.gps_dialog_timeout_error_body);
                }
            }

            @Override
            public void onLocationUpdateFail() {
                //removing progress
                progressStack.remove("gps");
            }

            @Override
            public void onGPSDisabled() {
                //removing progress
                progressStack.remove("gps");
            }

            @Override
            public void onGPSUsageDenied() {
                //removing progress
                progressStack.remove("gps");
            }
        });
        analytics.actionHit("checkout_use_current_location", null);
    }

    private void startGeocodingFromLocation(Location location) {
        // The "gps" key is the one every failure path removes, so only one entry with this key is
        // expected at a time.
        progressStack.add(R.string.progress_geocode_address_from_location, "gps");

        // Geocoding runs on the IO scheduler because it can block, and the result is observed on
        // the main thread because setAddressFromGPS writes to views.
        Single.fromCallable(() -> geocoderWrapper.geocodeLocation(location))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(addressList -> {
                    progressStack.remove("gps");
                    setAddressFromGPS(addressList);
                });
    }

    private void setAddressFromGPS(@Nullable List<Address> addressList) {
        if(addressList!=null) {
            if(addressList.size()>0) {
                // a list of nearby addresses was returned
                // here we only use top result
                // we translate to components we can use here
                Address address = addressList.get(0);

                // Any exception, such as a null first address line making split fail, shows the
                // address error dialog. Fields set before the failure keep their new text.
                try {
                    // address components may be missing, so any failure shows an error dialog
                    // the street is taken from the first part of the address display string
                    String addressLine[] = address.getAddressLine(0).split(",");
                    String street = addressLine[0];

                    etAddress1.setText(street);
                    etAddress2.setText("");
                    // fall back to sub admin area when locality is missing
                    String town = address.getLocality()!=null ? address.getLocality() : address.getSubAdminArea();
                    etTown.setText(town);
                    String postcode = address.getPostalCode();

                    // with google places the full address line is used in the postcode field
                    if(businessProfile.useGooglePlacesForDeliveryAddress && !businessProfile.isUserLocatedInGB()) {
                        etPostCode.setText(address.getAddressLine(0));
                    } else {
                        etPostCode.setText(postcode);
                    }

                    // check postcode length, show alertdialog if too short
                    if(postcode!=null) {
                        int requiredCharCount = businessProfile.getMinimumPostcodeLength();
                        if (postcode.replaceAll("\\s+", "").length() < requiredCharCount) {
                            showInfoDialog(businessProfile.getResID(R.string.startup_approximate_postcode_UK, R.string.startup_approximate_postcode_CA, R.string.startup_approximate_postcode_US),
                                    businessProfile.getResID(R.string.startup_approximate_postcode_body_UK, R.string.startup_approximate_postcode_body_CA, R.string.startup_approximate_postcode_body_US),
                                    null);
                        }
                    }
                } catch (Exception e) {
                    showInfoDialog(R.string.delivery_dialog_address_error_title, R.string.delivery_dialog_address_error_body);
                }
            } else { // no address components parsed from location
                showInfoDialog(R.string.delivery_dialog_address_not_found_title,
                        R.string.delivery_dialog_address_not_found_body);
            }
        } else { //null address list
            showInfoDialog(R.string.delivery_dialog_address_not_found_title,
                    R.string.delivery_dialog_address_not_found_body);
        }
    }


    /**
     * The progress entry is removed on the success path and on the error path. A false result only
     * removes it, and an error also shows a short toast.
     */
    @OnClick(R.id.cbUseSavedAddress)
    void onUseSavedAddress() {
        progressStack.add(R.string.progress_loading_saved_addresses, "loadingsavedaddresses");
        ucGetMemberDeliveryAddresses.requestAsync(new UCGetMemberDeliveryAddresses.Request())
                .subscribe(success -> {
                    progressStack.remove("loadingsavedaddresses");

                    if(success) {
                        AddressesLookupAdapter addressAdapter =
                                new AddressesLookupAdapter(address -> onAddressResultItemClicked(address));
                        addressAdapter.updateData(Arrays.asList(addressesCache.addresses));

                        // A non-empty address array opens a chooser dialog backed by the adapter;
                        // an empty or missing list shows the no-saved-addresses dialog instead.
                        if(addressesCache!=null && addressesCache.addresses!=null && addressesCache.addresses.length>0) {
                            // The dialog is stored so onAddressResultItemClicked can cancel it
                            // when an address is picked.
                            savedAddressesDialog = AddressResultsDialogHelper.showDialog(getContext(), addressAdapter);
                        } else {
                            showInfoDialog(R.string.delivery_dialog_no_saved_addresses_title, R.string.delivery_dialog_no_saved_addresses_body);
                        }
                    }
                }, true, () -> {
                    progressStack.remove("loadingsavedaddresses");
                    Toast.makeText(getContext(), "Couldn't get addresses list", Toast.LENGTH_SHORT).show();
                });
    }

    /**
     * Follows the same path as a finder result: the chosen address is stored in the delivery
     * cache, and readExistingData moves it into the fields, so the cache and fields agree
     * afterwards.
     */
    public void onAddressResultItemClicked(MemberDeliveryAddress item) {
        // on acceptance (user clicked item) populate UI with textual address items
        if(savedAddressesDialog!=null) {
            savedAddressesDialog.cancel();
            savedAddressesDialog = null;
        }

        basketUserDetailsCache.setDeliveryAddressDetails(
                item.address1,
                item.address2,
                item.city,
                item.postcode);

        readExistingData();
        setBillingAddressMode(false);
    }

    /**************************************************
     * validates the delivery address form and, if it is
     * complete, sets the user location for the entered postcode
     * (called on 'Continue' button press)
     **************************************************/
    @OnClick(R.id.cbContinueToOrder)
    void onContinueToOrder() {
        // checkFields runs first because it also highlights empty required fields. When any
        // required field is empty, the view switches to manual entry so those highlighted fields
        // are on screen. The analytics hit is sent whether the form is valid or not.
        boolean valid = checkFields();
        if (!valid) {
            if(etAddress1.getText().toString().isEmpty() ||
                    etTown.getText().toString().isEmpty() ||
                    etPostCode.getText().toString().isEmpty()) {
                setBillingAddressMode(false);
            }

            showInfoDialog(R.string.delivery_dialog_incomplete_title,
                    businessProfile.getResID(
                            R.string.delivery_dialog_incomplete_body_UK,
                            R.string.delivery_dialog_incomplete_body_CA,
                            R.string.delivery_dialog_incomplete_body_US));
        } else {
            sendUserLocationSetupRequest();
        }
        analytics.actionHit("checkout_continue_time_payment");
    }

    private boolean checkFields() {

        boolean allValid = true;

        for (EditText editText : editTexts) {

            // since address2 is always optional
            boolean shouldBeFilledIn = editText==etAddress1
                    || editText==etTown
                    || editText==etPostCode;

            if (shouldBeFilledIn) {
                if (editText.length() == 0) {
                    setEditTextBackground(editText, false);

                    allValid = false;
                } else {
                    setEditTextBackground(editText, true);
                }
            }
        }
        return allValid;
    }

    private void setEditTextBackground(EditText editText, boolean isValid) {
        if(isValid) {
            editText.setBackground(editTextNormalBackground);
        } else {
            // A fixed translucent colour marks an empty required field.
            editText.setBackgroundColor(Color.argb(0x78, 0xc8, 0x32, 0x32));
        }
    }


    /**
     * sets the user location from the entered postcode so that
     * the stores able to deliver there can be determined
     */
    private void sendUserLocationSetupRequest() {
        // Whitespace is stripped before the length check, so "AB1 2CD" counts as 6 characters. If
        // that is below the minimum, a region-specific dialog is shown, and no request is made and
        // nothing is recorded.
        String enteredPostcode = etPostCode.getText().toString();
        int requiredCharCount = businessProfile.getMinimumPostcodeLength();
        if(enteredPostcode.replaceAll("\\s+", "").length() < requiredCharCount) {
            showInfoDialog(businessProfile.getResID(
                    R.string.dialog_user_location_postcode_too_short_title_UK,
                    R.string.dialog_user_location_postcode_too_short_title_CA,
                    R.string.dialog_user_location_postcode_too_short_title_US),
                    businessProfile.getResID(
                            R.string.dialog_user_location_postcode_too_short_body_UK,
                            R.string.dialog_user_location_postcode_too_short_body_CA,
                            R.string.dialog_user_location_postcode_too_short_body_US),
                    null);
        } else {
            // remember current delivery cost and store for later comparison
            Store oldStore = storeCache.getSelectedStore();
            // The cost and store id are recorded before the location request because that request
            // can change the selected store and basket values. With no selected store, the old id
            // becomes 0.
            deliveryCostOld = basket.deliveryInformation.deliveryCost;
            deliveryStoreIdOld = oldStore != null ? oldStore.storeId : 0;

            progressStack.add(R.string.progress_location, "delivery");

            // The postcode is read from the field again and sent as the new user location.
            ucUserSetLocation.requestAsync(UCUserSetLocation.createRequest(etPostCode.getText().toString())).subscribe(success -> {
                progressStack.remove("delivery");
                if(success) {
                    StoreUserLocationData locationData = storeCache.getSelectedStoreUserLocationData();

                    // With menu groups, the selected store's location data decides the outcome: it
                    // must exist and be able to deliver. Its minimum spend is written to the
                    // basket before isMinSpendSatisfied is checked, so the check uses the new
                    // location's value.
                    if(businessProfile.useMenuGroups) {
                        if(locationData!=null && locationData.canDeliver) {
                            basket.deliveryInformation.deliveryMinSpend = locationData.minimumDeliverySpend;

                            if (basket.isMinSpendSatisfied()) {
                                sendBasketUpdateRequest();
                            } else {
                                showInfoDialog(getString(R.string.delivery_dialog_cost_adjustment_title),
                                        getString(R.string.delivery_dialog_minimum_spend_adjustment_body,
                                                getString(businessProfile.getStoreNamePerNameModel(false)),
                                                PriceFormatter.format(basket.deliveryInformation.deliveryMinSpend)),
                                        null);
                            }
                        } else {
                            // new location does not permit our old store to figure in delivering our order
                            // explain as much to user by including store name in message
                            String deliveryErrorMessage = getString(R.string.delivery_dialog_old_store_invalid_body,
                                    getString(businessProfile.getStoreNamePerNameModel(false)));

                            showInfoDialog(getString(R.string.delivery_dialog_old_store_invalid_title),
                                    deliveryErrorMessage, null);
                        }
                    } else {
                        // Without menu groups, the best delivery store across all stores must be
                        // the one recorded before the request, and it must have location data. For
                        // example, an old id of 12 and a new best id of 15 show the invalid-store
                        // dialog, and the basket is not updated.
                        Store newStore = storeHelper.getBestDeliveryStoreInfo(storeCache.getStores());

                        // if old store is valid for this new address then continue with basket update
                        if(newStore!=null && newStore.storeId==deliveryStoreIdOld && newStore.getStoreUserLocationData() !=null) {
                            basket.deliveryInformation.deliveryMinSpend = newStore.getStoreUserLocationData().minimumDeliverySpend;

                            DeliveryInformation deliveryInformation = basket.deliveryInformation;

                            if (basket.isMinSpendSatisfied()) {
                                sendBasketUpdateRequest();
                            } else {
                                showInfoDialog(getString(R.string.delivery_dialog_cost_adjustment_title),
                                        getString(R.string.delivery_dialog_minimum_spend_adjustment_body,
                                                getString(businessProfile.getStoreNamePerNameModel(false)),
                                                PriceFormatter.format(basket.deliveryInformation.deliveryMinSpend)),
                                        null);
                            }
                        } else {
                            // new location does not permit our old store to figure in delivering our order
                            // explain as much to user by including store name in message
                            String deliveryErrorMessage = getString(R.string.delivery_dialog_old_store_invalid_body,
                                    getString(businessProfile.getStoreNamePerNameModel(false)));

                            showInfoDialog(getString(R.string.delivery_dialog_old_store_invalid_title),
                                    deliveryErrorMessage, null);
                        }
                    }
                }
            }, true, () -> progressStack.remove("delivery"));
        }
    }

    // Called from ucUserSetLocation Subscribe() method

    /**
     * once user location is set up, we can now send new address to basket in server
     */
    private void sendBasketUpdateRequest() {
        // The request is built from the current field text, not from the delivery cache, so
        // whatever the user last typed or chose is what the basket receives.
        final UCBasketSetAddress.Request request = new UCBasketSetAddress.Request();
        // create address from UI
        request.deliveryAddressLine1 = etAddress1.getText().toString();
        request.deliveryAddressLine2 = etAddress2.getText().toString();
        request.deliveryTown = etTown.getText().toString();
        request.deliveryPostcode = etPostCode.getText().toString();
        request.fromDeliveryAddressForm = true;

        // The coupon code is read before the request because the response can remove the coupon;
        // an empty string is used when there is no coupon.
        final String voucherCode = basket.getBasketCoupon()!=null ? basket.getBasketCoupon().code : "";

        progressStack.add(R.string.progress_setting_delivery_address, "delivery");

        ucBasketSetAddress.requestAsync(request).subscribe(success -> {
            progressStack.remove("delivery");

            if(success) {
                // The coupon-removed dialog does not stop the flow; the delivery checks below
                // still run.
                if(basket.deliveryAddressUsedCouponRemoved) {
                    showInfoDialog(getString(R.string.basket_voucher_code_removed_delivery_conflict_title),
                            getString(R.string.basket_voucher_code_removed_delivery_conflict_body, voucherCode),
                            null);
                }

                // basket returns success (updated with delivery cost and minimum spend details)
                // if basket indicates "not for delivery" then show an alertdialog
                // if cost changed, display alertdialog and move on to next page on dialog dismissal
                // if no cost change then just continue with the next page
                if(basket.deliveryInformation.isForDelivery) {
                    double deliveryCostNew = basket.deliveryInformation.deliveryCost;
                    // delivery cost changed?
                    if (deliveryCostOld != deliveryCostNew) {
                            // Dismissing the dialog both closes it and opens the next screen, so
                            // the user moves on only after acknowledging the new cost.
                            MaterialDialog.SingleButtonCallback onAlertDismiss = (dialog, which) -> {
                                dialog.dismiss();
                                continueToNextFragment();
                            };
                            showInfoDialog(getString(R.string.delivery_dialog_cost_adjustment_title),
                                    getString(R.string.delivery_dialog_cost_adjustment_body,
                                            getString(businessProfile.getStoreNamePerNameModel(false)),
                                            PriceFormatter.format(deliveryCostNew)),
                                    onAlertDismiss);
                    } else { // no delivery cost change
                        continueToNextFragment();
                    }
                } else { // no deliveries available
                    // When the basket is not for delivery, the user stays on this screen after the
                    // dialog.
                    showInfoDialog(getString(R.string.delivery_dialog_no_deliveries_available_title),
                            getString(R.string.delivery_dialog_no_deliveries_available_body,
                                    getString(businessProfile.getStoreNamePerNameModel(false))),
                            null);
                }
            }
        }, true, () -> progressStack.remove("delivery"));
    }

    @Override
    public void onResume() {
        super.onResume();

        // An empty basket, or one with checkout conflicts, sends the user back to the basket
        // screen whenever the basket emits.
        compositeSubscription.add(
                basket.obsOnMain().subscribe(basket1 -> {
                    if(!basket1.isNotEmpty() || basket1.hasCheckoutConflicts())
                        performUiEventToHistoryFrag(BasketFragment.class);
                }));

        // Keeps the saved-address button in step with the count of saved delivery addresses after
        // each user details change.
        compositeSubscription.add(
                userDetailsCache.userDetailsStateObservableOnMain().subscribe(s ->
                        cbUseSavedAddress.setVisibility(userDetailsCache.getDeliveryAddressCount() > 0 ? View.VISIBLE : View.GONE)));

        // Every emission of the logged-in state returns the user to the basket screen, whatever
        // the new state is.
        compositeSubscription.add(
                userDetailsCache.loggedInStateObservableOnMain().subscribe(s -> {
                    performUiEventToHistoryFrag(BasketFragment.class);
                }));
    }

    /**
     * Reached only after a successful basket update with delivery available, either directly or
     * from the cost-change dialog.
     */
    private void continueToNextFragment() {
        performUiEvent(OrderTimeFragment.class);
    }
}
