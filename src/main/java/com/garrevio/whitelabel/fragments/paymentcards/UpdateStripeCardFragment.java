/*
 * Lets the user add a Stripe card, or replace an existing one, together with a billing address,
 * and then registers it with the store's backend. The Stripe client is built once from the
 * fragment arguments in readExistingData, and onUpdateCard checks the input before taking one of
 * two paths. The source path turns the card into a Stripe Source and sends its id to
 * UCUpdateStripeSource. The payment-method path creates a PaymentMethod, asks the backend for a
 * setup intent, may run Stripe authentication that returns through onActivityResult, and then
 * sends the id to UCUpdateStripePaymentMethod. Both paths share one progress entry, removed on
 * every result branch that updates the screen.
 */
package com.garrevio.whitelabel.fragments.paymentcards;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.garrevio.whitelabel.Analytics;
import com.garrevio.whitelabel.R;
import com.garrevio.whitelabel.contextstack.ProgressStack;
import com.garrevio.whitelabel.di.DI;
import com.garrevio.whitelabel.fragments.FragmentBase;
import com.garrevio.whitelabel.fragments.checkout.address.CountriesResultsDialogHelper;
import com.garrevio.whitelabel.fragments.checkout.address.CountryData;
import com.garrevio.whitelabel.fragments.checkout.address.CountryDataHelper;
import com.garrevio.whitelabel.logic.usecases.stripe.UCCreateStripeSetupIntent;
import com.garrevio.whitelabel.logic.usecases.stripe.UCUpdateStripePaymentMethod;
import com.garrevio.whitelabel.logic.usecases.stripe.UCUpdateStripeSource;
import com.garrevio.whitelabel.models.business.BusinessProfile;
import com.garrevio.whitelabel.models.business.Store;
import com.garrevio.whitelabel.models.payments.StripeCard;
import com.garrevio.whitelabel.models.user.StoreCache;
import com.garrevio.whitelabel.models.user.UserDetailsCache;
import com.garrevio.whitelabel.util.StripeSubscriptionsHelper;
import com.garrevio.whitelabel.views.EditTextSimple;
import com.garrevio.whitelabel.views.ImageViewStyled;
import com.garrevio.whitelabel.views.StyledButton;
import com.stripe.android.ApiResultCallback;
import com.stripe.android.PaymentAuthConfig;
import com.stripe.android.PaymentConfiguration;
import com.stripe.android.SetupIntentResult;
import com.stripe.android.Stripe;
import com.stripe.android.model.Address;
import com.stripe.android.model.Card;
import com.stripe.android.model.ConfirmSetupIntentParams;
import com.stripe.android.model.PaymentMethod;
import com.stripe.android.model.PaymentMethodCreateParams;
import com.stripe.android.model.Source;
import com.stripe.android.model.SourceParams;
import com.stripe.android.model.StripeIntent;
import com.stripe.android.view.CardInputWidget;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

/**
 * Reads storeID, currency, edit mode, workflow and the existing card from its arguments, so it
 * should be created with a bundle from prepareEditCardBundle or prepareAddCardBundle.
 */
public final class UpdateStripeCardFragment extends FragmentBase {
    /**
     * Argument keys written by prepareBundle and read back in readExistingData; both sides must
     * use the same constant.
     */
    private static final String TAG_IS_EDIT_MODE = "TAG_IS_EDIT_MODE";
    private static final String TAG_PAYMENT_METHOD = "TAG_PAYMENT_METHOD";
    private static final String TAG_STORE_ID = "TAG_STORE_ID";
    private static final String TAG_STORE_STRIPE_PUBLIC_KEY = "TAG_STORE_STRIPE_PUBLIC_KEY";
    private static final String TAG_USE_PAYMENT_METHOD_WORKFLOW = "TAG_USE_PAYMENT_METHOD_WORKFLOW";
    private static final String TAG_CURRENCY_CODE = "TAG_CURRENCY_CODE";

    @BindView(R.id.cardInputWidget) CardInputWidget cardInputWidget;
    @BindView(R.id.etUpdatePaymentCardCountry) EditTextSimple etCountry;
    @BindView(R.id.ivArrowDown) ImageViewStyled ivArrowDown;
    @BindView(R.id.etUpdatePaymentCardAddressLine) EditTextSimple etAddressLine;
    @BindView(R.id.etUpdatePaymentCardPostcode) EditTextSimple etPostcode;
    @BindView(R.id.btnUpdatePaymentCardUpdateCard) StyledButton btnUpdateCard;

    @Inject StoreCache storeCache;
    @Inject BusinessProfile businessProfile;
    @Inject CountryDataHelper countryDataHelper;
    @Inject UCUpdateStripeSource ucUpdateStripeSource;
    @Inject UCCreateStripeSetupIntent ucCreateStripeSetupIntent;
    @Inject UCUpdateStripePaymentMethod ucUpdateStripePaymentMethod;
    @Inject StripeSubscriptionsHelper stripeSubscriptionsHelper;
    @Inject Analytics analytics;
    @Inject UserDetailsCache userDetailsCache;

    @Inject
    ProgressStack progressStack;

    /**
     * Every call to setLoading adds or removes the progress entry under this tag, so all paths of
     * the card flow share one spinner.
     */
    private static final String PS_TAG = "stripeUpdate";

    private String currencyCode;
    private boolean isEditMode;
    /**
     * True selects the PaymentMethod plus setup intent flow, false the Source flow; an argument
     * bundle without the key falls back to true.
     */
    private boolean usePaymentMethodWorkflow;

    private int storeID;
    private CountryData selectedCountry;
    /**
     * Stays null when the arguments carry no public key, and onUpdateCard checks for that before
     * any Stripe call.
     */
    private Stripe stripe;
    /**
     * In edit mode its id tells the backend which stored card to replace, so both update requests
     * need it to be non-null there.
     */
    private StripeCard stripeCard;

    /**
     * Holds the PaymentMethod across the authentication round trip, because the result that
     * reaches onActivityResult carries only the setup intent, not the method to send to the
     * backend.
     */
    private PaymentMethod mProcessedPaymentMethod;

    /**
     * Kept so onCountrySelected can close the picker once a country is chosen; null when no picker
     * is open.
     */
    private MaterialDialog countriesResultsDialogHelper;

    /**
     * Edit mode: the card's country, address line and postcode prefill the form, and its id is
     * sent as the card to replace.
     */
    public static Bundle prepareEditCardBundle(int tabIndex, int storeID, String currencyCode, @NonNull String stripePublicKey, boolean usePaymentMethodWorkflow, StripeCard stripeCard) {
        return prepareBundle(tabIndex, storeID, currencyCode, stripePublicKey, usePaymentMethodWorkflow, stripeCard, true);
    }

    /**
     * Add mode: no card is stored, so the form starts empty and the create-card requests are used.
     */
    public static Bundle prepareAddCardBundle(int tabIndex, int storeID, String currencyCode, @NonNull String stripePublicKey, boolean usePaymentMethodWorkflow) {
        return prepareBundle(tabIndex, storeID, currencyCode, stripePublicKey, usePaymentMethodWorkflow, null, false);
    }

    /**
     * The caller's tabIndex goes into the base arguments from createBaseArgs, and the Stripe and
     * store data are added beside it.
     */
    private static Bundle prepareBundle(int tabIndex, int storeID, String currencyCode, @NonNull String stripePublicKey, boolean usePaymentMethodWorkflow, @Nullable StripeCard stripeCard, boolean isEditMode) {
        Bundle args = createBaseArgs(tabIndex);
        args.putInt(TAG_STORE_ID, storeID);
        args.putString(TAG_CURRENCY_CODE, currencyCode);
        args.putString(TAG_STORE_STRIPE_PUBLIC_KEY, stripePublicKey);
        args.putBoolean(TAG_USE_PAYMENT_METHOD_WORKFLOW, usePaymentMethodWorkflow);
        args.putParcelable(TAG_PAYMENT_METHOD, stripeCard);
        args.putBoolean(TAG_IS_EDIT_MODE, isEditMode);

        return args;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.update_payment_card_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Views are bound and dependencies injected first, because readExistingData writes to the
        // fields and uses storeCache and countryDataHelper.
        ButterKnife.bind(this, view);
        DI.getAppComponent().inject(this);

        btnUpdateCard.setText(R.string.update_payment_card_fragment_save);
        etCountry.setHint(getString(R.string.update_payment_card_fragment_country), true);
        etAddressLine.setHint(getString(R.string.update_payment_card_fragment_street_address_line), true);
        ivArrowDown.setCustomIcon(R.drawable.vector_down_arrow, true);

        // Also sets isEditMode, which the toolbar title on the next line depends on.
        readExistingData();
        setToolbarTitle(getTabIndex(), isEditMode ? "Update Card" : "Add Card");
        analytics.screenHit("Update Payment Card Fragment");
        // Picks the UK, Canadian or US wording for the postcode hint, as chosen by the business
        // profile.
        int postcodeId = this.businessProfile.getResID(
                R.string.startup_postcode_UK,
                R.string.startup_postcode_CA,
                R.string.startup_postcode_US
        );
        etPostcode.setHint(getString(postcodeId), true);
        // Typed postcodes are forced to upper case before they reach Stripe or the backend.
        etPostcode.setFilters(new InputFilter[] {new InputFilter.AllCaps()});
    }

    /**
     * Copies the arguments into fields, sets up the Stripe client and fills the form from the
     * stored card in edit mode. If the public key is missing or empty it returns early, so stripe
     * stays null and the form is not prefilled.
     */
    public void readExistingData() {
        Bundle args = getArguments();

        this.isEditMode = args.getBoolean(TAG_IS_EDIT_MODE, false);
        this.currencyCode = args.getString(TAG_CURRENCY_CODE);
        this.storeID = args.getInt(TAG_STORE_ID);
        this.usePaymentMethodWorkflow = args.getBoolean(TAG_USE_PAYMENT_METHOD_WORKFLOW, true);

        String stripePublicKey = args.getString(TAG_STORE_STRIPE_PUBLIC_KEY);
        if (stripePublicKey == null || stripePublicKey.isEmpty()) {
            return;
        }
        // PaymentConfiguration gets the same key as the Stripe instance built below.
        PaymentConfiguration.init(getContext(), stripePublicKey);
        Store currentStore = storeCache.getSelectedStore();
        // When the selected store has a non-empty connected account id, the client is bound to
        // that Stripe account. Otherwise it acts on the platform account for the key alone.
        if (currentStore != null && currentStore.connectedStripeId != null && currentStore.connectedStripeId.length() > 0) {
            stripe = new Stripe(getContext(), stripePublicKey, currentStore.connectedStripeId);
        } else {
            stripe = new Stripe(getContext(), stripePublicKey);
        }
        stripeCard = args.getParcelable(TAG_PAYMENT_METHOD);

        // Prefill existing data
        if (isEditMode && stripeCard != null) {
            // Looks up the country from the stored card's country value so the picker state and
            // the shown name match.
            CountryData selectedCountryData = countryDataHelper.getCountry(stripeCard.country);
            setSelectedCountry(selectedCountryData);
            etAddressLine.setText(stripeCard.line1);
            etPostcode.setText(stripeCard.postal_code);
        } else {
            // Add mode, or edit mode without a card: fields are cleared so no earlier text
            // remains.
            setSelectedCountry(null);
            etAddressLine.setText("");
            etPostcode.setText("");
        }
    }

    /**
     * Keeps selectedCountry and the text shown in sync; null shows an empty field, and validation
     * treats that as no country.
     */
    public void setSelectedCountry(CountryData value) {
        selectedCountry = value;
        etCountry.setText(selectedCountry != null ? selectedCountry.getFullName() : "");
    }

    @OnClick(R.id.etUpdatePaymentCardCountry)
    void onCountryFieldClicked() {
        countriesResultsDialogHelper = CountriesResultsDialogHelper.showDialog(getContext(), this::onCountrySelected);
    }

    /**
     * The picker is closed and its reference dropped before the form is updated, so a later tap
     * opens a fresh dialog.
     */
    void onCountrySelected(CountryData countryData) {
        if (countriesResultsDialogHelper != null) {
            countriesResultsDialogHelper.cancel();
            countriesResultsDialogHelper = null;
        }
        setSelectedCountry(countryData);
    }

    /**
     * Each start of a Stripe or backend call pairs with a later call passing false from its
     * success or error branch.
     */
    void setLoading(boolean isLoading) {
        if (isLoading) {
            progressStack.add(R.string.progress_updating_card, PS_TAG);
        } else {
            progressStack.remove(PS_TAG);
        }
    }

    /**
     * A missing Stripe client is reported at once instead of failing later inside a callback.
     */
    @OnClick(R.id.btnUpdatePaymentCardUpdateCard)
    void onUpdateCard() {
        if (stripe == null) {
            showInfoDialog(
                R.string.update_payment_card_fragment_update_card_issue_title,
                R.string.update_payment_card_fragment_update_card_issue_message
            );
            return;
        }
        Card card = cardInputWidget.getCard();
        // All checks must pass: a card the widget can build, Stripe's own card check, a chosen
        // country, and a non-empty address line and postcode. Any failure shows one shared "fields
        // not filled" dialog.
        if (
            card != null &&
            card.validateCard() &&
            selectedCountry != null &&
            !etAddressLine.getText().toString().isEmpty() &&
            !etPostcode.getText().toString().isEmpty()
        ) {
            if (usePaymentMethodWorkflow) {
                createPaymentMethod(card);
            } else {
                createStripeSource(card);
            }
        } else {
            showInfoDialog(
                R.string.update_payment_card_fragment_add_card_empty_filled_title,
                R.string.update_payment_card_fragment_add_card_empty_filled_message
            );
        }
    }

    /**
     * Source flow: the card is rebuilt with the currency, address line, postcode and country ISO
     * code before the Source is made. The new source id is then passed to
     * sendUpdateStripeSourceRequest.
     */
    public void createStripeSource(Card card) {
        SourceParams params = SourceParams.createCardParams(
            card
                .toBuilder()
                .currency(currencyCode)
                .addressLine1(etAddressLine.getText().toString())
                .addressZip(etPostcode.getText().toString())
                .addressCountry(selectedCountry.getIsoCode())
                .build()
        );
        // Currency is also set on the params themselves, not only on the rebuilt card.
        params.setCurrency(currencyCode);
        setLoading(true);
        stripe.createSource(
            params,
            new ApiResultCallback<Source>() {
                @Override
                public void onSuccess(Source source) {
                    // Loading stays on here, because the backend request that follows clears it.
                    sendUpdateStripeSourceRequest(source);
                }

                @Override
                public void onError(@NotNull Exception e) {
                    setLoading(false);
                    // The exception's message is passed through
                    // UCUpdateStripeSource.getErrorMessage to build the text shown.
                    showDialog(
                        getString(R.string.update_payment_card_fragment_update_card_issue_title),
                            UCUpdateStripeSource.getErrorMessage(e.getLocalizedMessage()),
                            null
                    );
                }
            }
        );
    }

    /**
     * Sends the new source id to the backend. In edit mode the stored card's id goes with it so
     * that card is replaced instead of a new one being added.
     */
    public void sendUpdateStripeSourceRequest(Source source) {
        UCUpdateStripeSource.Request request = isEditMode
            ? UCUpdateStripeSource.createUpdateCardRequest(storeID, source.getId(), stripeCard.id)
            : UCUpdateStripeSource.createAddCardRequest(storeID, source.getId());

        UpdateStripeCardFragment fragment = this;
        ucUpdateStripeSource
            .requestAsync(request)
            .subscribe(
                response -> {
                    fragment.setLoading(false);
                    if (response.result.status) {
                        // On success the fragment leaves the screen through onBackPressed.
                        onBackPressed();
                    } else {
                        String errorMessage = fragment.getString(R.string.update_payment_card_fragment_update_card_issue_message);
                        if (response.result.error != null) {
                            // A server error code overrides the generic message, mapped to text by
                            // UCUpdateStripeSource.getErrorMessage.
                            errorMessage = UCUpdateStripeSource.getErrorMessage(response.result.error.code);
                        }

                        showDialog(
                            getString(R.string.update_payment_card_fragment_update_card_issue_title), 
                                errorMessage,
                                null
                        );
                    }
                },
                true,
                () -> this.setLoading(false)
            );
    }

    /**
     * PaymentMethod flow: builds billing details from the form and the cached user's name, email
     * and phone, then creates the PaymentMethod with Stripe.
     */
    public void createPaymentMethod(Card card) {
        // Cleared first so a failed attempt leaves no older method for onActivityResult to send.
        mProcessedPaymentMethod = null;
        Address address = new Address.Builder()
            .setLine1(etAddressLine.getText().toString())
            .setPostalCode(etPostcode.getText().toString())
            .setCountry(selectedCountry.getIsoCode())
            .build();
        PaymentMethod.BillingDetails.Builder builder = new PaymentMethod.BillingDetails.Builder().setAddress(address);
        builder.setName(userDetailsCache.getFullName());
        builder.setEmail(userDetailsCache.getEmail());
        builder.setPhone(userDetailsCache.getTelephone());
        PaymentMethodCreateParams params = PaymentMethodCreateParams.create(card.toPaymentMethodParamsCard(), builder.build());
        this.setLoading(true);
        stripe.createPaymentMethod(
            params,
            new ApiResultCallback<PaymentMethod>() {
                @Override
                public void onSuccess(@NonNull PaymentMethod result) {
                    mProcessedPaymentMethod = result;

                    // Hands the new payment method's id to the subscriptions helper before the
                    // setup intent request.
                    stripeSubscriptionsHelper.setStripePaymentIntentClientSecret(result.id);

                    createStripeSetupIntent(mProcessedPaymentMethod);
                }

                @Override
                public void onError(@NonNull Exception e) {
                    setLoading(false);

                    String message = e.getLocalizedMessage();
                    String title = getString(R.string.update_payment_card_fragment_update_card_issue_title);
                    // Falls back to the generic message when Stripe's exception has no usable
                    // text, for example a null or empty message.
                    String body = (message == null || message.isEmpty()) ?
                            getString(R.string.update_payment_card_fragment_update_card_issue_message) :
                            message;

                    showDialog(title, body, null);
                }
            }
        );
    }

    /**
     * Asks the backend for a setup intent for the payment method. The response decides the next
     * step: already succeeded sends the method straight to the backend, and a client secret leads
     * to confirmSetupIntent.
     */
    public void createStripeSetupIntent(@NonNull PaymentMethod processedPaymentMethod) {

        UCCreateStripeSetupIntent.Request request = UCCreateStripeSetupIntent.createRequest(storeID, processedPaymentMethod.id);
        UpdateStripeCardFragment fragment = this;

        ucCreateStripeSetupIntent
            .requestAsync(request)
            .subscribe(
                response -> {
                    // Set only when no authentication is needed, so the backend update runs after
                    // the status checks below. For example, status true with setup intent status
                    // "succeeded" skips confirmSetupIntent and calls
                    // sendUpdatePaymentMethodRequest.
                    boolean createPaymentMethod = false;
                    if (response.result.status) {
                        UCCreateStripeSetupIntent.JSetupIntent setupIntent = response.result.setupIntent;
                        if (setupIntent != null && setupIntent.status != null && setupIntent.status.equals("succeeded")) {
                            // registered successfully
                            createPaymentMethod = true;
                        } else if (setupIntent != null && setupIntent.client_secret != null) {
                            // need to go through authentication
                            confirmSetupIntent(processedPaymentMethod, setupIntent.client_secret);
                        }
                    }

                    // Only a false status clears loading here and shows the server message, or the
                    // generic text when that message is null or empty.
                    if (!response.result.status) {
                        fragment.setLoading(false);

                        String errorMessage = fragment.getString(R.string.update_payment_card_fragment_update_card_issue_message);
                        if (response.result.message != null && !response.result.message.isEmpty()) {
                            errorMessage = response.result.message;
                        }

                        showDialog(
                            getString(R.string.update_payment_card_fragment_update_card_issue_title),
                                errorMessage,
                                null
                        );
                    }

                    if (createPaymentMethod) {
                        sendUpdatePaymentMethodRequest(processedPaymentMethod);
                    }
                },
                true,
                () -> this.setLoading(false)
            );
    }

    /**
     * Starts Stripe's confirmation of the setup intent, which may show an authentication screen.
     * The fragment is passed so the result returns to onActivityResult.
     */
    private void confirmSetupIntent(@NonNull PaymentMethod processedPaymentMethod, String paymentIntentClientSecret) {

        // create the params we'll need to pass to confirmSetupIntent
        ConfirmSetupIntentParams confirmParams = ConfirmSetupIntentParams
                .create(processedPaymentMethod.id, paymentIntentClientSecret);

        PaymentAuthConfig.Stripe3ds2UiCustomization uiCustomization = new PaymentAuthConfig.Stripe3ds2UiCustomization.Builder()
                .build();

        // The 3DS2 settings use the default UI customization and a timeout of 5.
        PaymentAuthConfig paymentAuthConfig = new PaymentAuthConfig.Builder()
                .set3ds2Config(new PaymentAuthConfig.Stripe3ds2Config.Builder()
                        .setTimeout(5)
                        .setUiCustomization(uiCustomization)
                        .build())
                .build();

        // Registers the config with Stripe before confirmSetupIntent, so the authentication it
        // starts uses these settings.
        PaymentAuthConfig.init(paymentAuthConfig);

        stripe.confirmSetupIntent(this, confirmParams);
    }

    /**
     * Receives the result of the authentication started by confirmSetupIntent and finishes the
     * PaymentMethod flow from it.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // With no Stripe client there is nothing to hand the result to. Otherwise every activity
        // result is passed to onSetupResult, which handles only the ones for a setup intent.
        if (stripe == null) {
            return;
        }

        // Pass all Activity results to Stripe
        stripe.onSetupResult(requestCode, data, new ApiResultCallback<SetupIntentResult>() {
            @Override
            public void onSuccess(@NonNull SetupIntentResult result) {
                // Setup Intent confirmation completed
                // Check if setup Intent confirmed successfully
                StripeIntent.Status status = result.getIntent().getStatus();
                // A confirmed intent sends the stored mProcessedPaymentMethod on, since this
                // result carries only the intent.
                if (status == StripeIntent.Status.Succeeded) {
                    sendUpdatePaymentMethodRequest(mProcessedPaymentMethod);

                } else if (status == StripeIntent.Status.RequiresAction) {
                    // Authentication cancelled
                    setLoading(false);

                    // An intent still needing action after returning is treated as authentication
                    // the user cancelled, and the specific cancellation message is shown.
                    showDialog(
                        getString(R.string.update_payment_card_fragment_update_card_issue_title),
                            getString(R.string.update_payment_card_fragment_update_card_issue_message_cancelled_authentication_error),
                        null
                    );
                } else {
                    // catch all for anything else
                    setLoading(false);

                    // Any other status ends the flow with the authentication-step error message.
                    showDialog(
                        getString(R.string.update_payment_card_fragment_update_card_issue_title),
                            getString(R.string.update_payment_card_fragment_update_card_issue_message_authentication_step_error),
                            null
                    );
                }
            }

            @Override
            public void onError(@NonNull Exception e) {
                // Loading is cleared before the dialog because no further call follows an error.
                setLoading(false);

                String message = e.getLocalizedMessage();
                String title = getString(R.string.update_payment_card_fragment_update_card_issue_title);
                String body = (message == null || message.isEmpty()) ?
                        getString(R.string.update_payment_card_fragment_update_card_issue_message) :
                        message;

                showDialog(title, body, null);
            }
        });
    }

    /**
     * Final step of the PaymentMethod flow, reached either straight from createStripeSetupIntent
     * or after authentication. Edit mode sends the stored card's id so the backend replaces that
     * card.
     */
    public void sendUpdatePaymentMethodRequest(@NonNull PaymentMethod processedPaymentMethod) {
        UCUpdateStripePaymentMethod.Request request = isEditMode
                ? UCUpdateStripePaymentMethod.createUpdateCardRequest(storeID, processedPaymentMethod.id, stripeCard.id)
                : UCUpdateStripePaymentMethod.createAddCardRequest(storeID, processedPaymentMethod.id);

        UpdateStripeCardFragment fragment = this;
        ucUpdateStripePaymentMethod
                .requestAsync(request)
                .subscribe(
                        response -> {
                            fragment.setLoading(false);
                            if (response.result.status) {
                                // As in the source flow, a successful save closes the screen.
                                onBackPressed();
                            } else {
                                String errorMessage = fragment.getString(R.string.update_payment_card_fragment_update_card_issue_message);
                                // A non-empty server message replaces the generic text; a null or
                                // empty one keeps the generic text.
                                if (response.result.message != null && !response.result.message.isEmpty()) {
                                    errorMessage = response.result.message;
                                }

                                showDialog(
                                    getString(R.string.update_payment_card_fragment_update_card_issue_title),
                                        errorMessage,
                                        null
                                );
                            }
                        },
                        true,
                        () -> this.setLoading(false)
                );
    }
}
