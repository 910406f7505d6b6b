/*
 * Collects a payment card, cardholder name, address line, postcode and country from a form, then
 * submits them as an add-card request through the injected UCRealexAddCard use case.
 * prepareAddCardBundle writes the arguments that onViewCreated reads back for the store ID and
 * currency code. A country chosen in the dialog goes through onCountrySelected into
 * selectedCountry, and onUpdateCard needs that value, a valid card and non-empty text fields
 * before it builds the request. While the request runs, a progress entry keyed "onUpdateCard" is
 * shown; both the response handler and the failure handler remove it.
 */
package com.garrevio.whitelabel.fragments.paymentcards;

import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
import com.garrevio.whitelabel.logic.usecases.realex.UCRealexAddCard;
import com.garrevio.whitelabel.models.business.BusinessProfile;
import com.garrevio.whitelabel.views.EditTextSimple;
import com.garrevio.whitelabel.views.ImageViewStyled;
import com.garrevio.whitelabel.views.StyledButton;
import com.garrevio.whitelabel.views.stripe.CardInputWidgetNoCVC;
import com.stripe.android.model.Card;

import java.util.Locale;

import javax.inject.Inject;

public final class UpdateRealexCardFragment extends FragmentBase {

    private static final String TAG_STORE_ID = "TAG_STORE_ID";
    private static final String TAG_REALEX_MERCHANT_ID = "TAG_REALEX_MERCHANT_ID";
    private static final String TAG_CURRENCY_CODE = "TAG_CURRENCY_CODE";

    /**
     * The tab index goes into the base arguments from FragmentBase.createBaseArgs, and the other
     * three values are added under the tag constants above, which onViewCreated reads with the
     * same keys.
     */
    public static Bundle prepareAddCardBundle(int tabIndex, int storeID, String realexMerchantID, String currencyCode) {
        Bundle bundle = FragmentBase.createBaseArgs(tabIndex);
        bundle.putInt(TAG_STORE_ID, storeID);
        bundle.putString(TAG_REALEX_MERCHANT_ID, realexMerchantID);
        bundle.putString(TAG_CURRENCY_CODE, currencyCode);
        return bundle;
    }

    //region injection
    @Inject
    UCRealexAddCard ucRealexAddCard;
    @Inject
    ProgressStack progressStack;
    @Inject
    Analytics analytics;
    @Inject
    BusinessProfile businessProfile;
    //endregion

    //region views
    @BindView(R.id.etUpdateRealexCardCardHolder)
    EditTextSimple etCardHolder;
    @BindView(R.id.etUpdateRealexCardAddressLine)
    EditTextSimple etAddressLine;
    @BindView(R.id.etUpdateRealexCardPostcode)
    EditTextSimple etPostcode;
    @BindView(R.id.etUpdateRealexCardCountry)
    EditTextSimple etCountry;
    @BindView(R.id.btnUpdateRealexCardUpdateCard)
    StyledButton btnUpdateCard;
    @BindView(R.id.cardInputWidgetNoCVC)
    CardInputWidgetNoCVC cardInputWidgetNoCVC;
    @BindView(R.id.ivArrowDown)
    ImageViewStyled ivArrowDown;
    //endregion

    private CountryData selectedCountry;
    private int storeID;
    private String currencyCode;
    private MaterialDialog countriesResultsDialogHelper;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.update_realex_card_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        ButterKnife.bind(this, view);

        // The injected fields stay null until this call, so analytics and businessProfile may only
        // be used after it, as they are further down.
        DI.getAppComponent().inject(this);

        btnUpdateCard.setText(R.string.update_payment_card_fragment_save);
        etCardHolder.setHint(getString(R.string.update_payment_card_fragment_card_holder), true);
        etAddressLine.setHint(getString(R.string.update_payment_card_fragment_street_address_line), true);
        etCountry.setHint(getString(R.string.update_payment_card_fragment_country), true);
        ivArrowDown.setCustomIcon(R.drawable.vector_down_arrow, true);

        // The fragment must be created with a bundle from prepareAddCardBundle; if getArguments
        // returns null, the next line throws a NullPointerException.
        Bundle args = getArguments();
        currencyCode = args.getString(TAG_CURRENCY_CODE);
        // getInt returns 0 when the key is absent, so that store ID would be passed on unchecked.
        storeID = args.getInt(TAG_STORE_ID);

        //--------------------------------------------------------------
        int tabIndex = getTabIndex();
        setToolbarTitle(tabIndex, "Add Card");
        analytics.screenHit("Update Payment Card Fragment");
        //--------------------------------------------------------------

        final int postCodeStringID = businessProfile.getResID(
                R.string.startup_postcode_UK,
                R.string.startup_postcode_CA,
                R.string.startup_postcode_US);
        // businessProfile chooses one of the three postcode hint strings, so the hint wording
        // follows the configured business.
        etPostcode.setHint(getString(postCodeStringID), true);
        // setFilters replaces any filters already on the view, and AllCaps turns typed letters
        // into upper case before they reach the text.
        etPostcode.setFilters(new InputFilter[]{
                new InputFilter.AllCaps()
        });
    }

    /**
     * A null country also clears the visible field, so the field text and selectedCountry never
     * disagree; onUpdateCard rejects a null selection.
     */
    public void setSelectedCountry(CountryData countryData) {
        this.selectedCountry = countryData;
        if (selectedCountry != null) {
            etCountry.setText(selectedCountry.getFullName());
        } else {
            etCountry.setText("");
        }
    }

    @OnClick(2131296698)
    void onCountryFieldClicked() {
        // The returned dialog is kept so that onCountrySelected can close it once a country is
        // picked.
        countriesResultsDialogHelper = CountriesResultsDialogHelper.showDialog(getContext(), this::onCountrySelected);
    }

    void onCountrySelected(CountryData countryData) {
        // The dialog is cancelled and the field cleared before the selection is applied, so a
        // second callback does not cancel the same dialog twice.
        if (countriesResultsDialogHelper != null) {
            countriesResultsDialogHelper.cancel();
            countriesResultsDialogHelper = null;
        }
        setSelectedCountry(countryData);
    }

    @OnClick(2131296467)
    void onUpdateCard() {
        final Card card = cardInputWidgetNoCVC.getCard();
        // The checks short-circuit from left to right, so validateCard runs only on a non-null
        // card. Any failed condition gives the same generic dialog, with no message for the
        // specific field.
        if (   card == null                         ||
               !card.validateCard()                 ||
                selectedCountry == null             ||
                etCardHolder.getText().toString().isEmpty() ||
                etAddressLine.getText().toString().isEmpty() ||
                etPostcode.getText().toString().isEmpty()
        ) {
            showInfoDialog(R.string.update_payment_card_fragment_add_card_empty_filled_title,
                    R.string.update_payment_card_fragment_add_card_empty_filled_message);
            return;
        }


        final String cardNumber = card.getNumber();
        final String cardHolderName = etCardHolder.getText().toString();
        final String addressLine = etAddressLine.getText().toString();
        final String postCode = etPostcode.getText().toString();
        // A fixed US locale keeps the digits ASCII, and the width of two pads single digits, so
        // month 3 becomes "03".
        final String expMonth = String.format(Locale.US, "%02d", card.getExpMonth());
        // Everything after the first two characters is kept, so year 2027 becomes "27".
        final String expYear = String.valueOf(card.getExpYear()).substring(2);
        final String countryCode = selectedCountry.getIsoCode();

        final UCRealexAddCard.Request request = UCRealexAddCard.createRequest(
                storeID,
                cardNumber,
                cardHolderName,
                expMonth,
                expYear,
                addressLine,
                postCode,
                countryCode
        );

        // This tag must match the remove calls in both handlers below, or the progress entry is
        // never taken off the stack.
        progressStack.add(R.string.progress_updating_card, "onUpdateCard");
        ucRealexAddCard.requestAsync(request).subscribe(
                response -> {
                    progressStack.remove("onUpdateCard");
                    // On success the fragment leaves the screen through onBackPressed, with no
                    // confirmation dialog.
                    if (response.result.status) {
                        onBackPressed();
                    }
                    else {
                        final String[] errors = response.result.errors;
                        if(errors != null && errors.length > 0) {
                            String errorMessage = "";
                            // The errors are joined with newlines and nothing trails the last one,
                            // so ["a", "b"] becomes "a\nb".
                            for (int i = 0; i < errors.length; i++) {
                                if(i == 0) {
                                    errorMessage += errors[i];
                                } else {
                                    errorMessage += "\n" + errors[i];
                                }
                            }
                            showDialog(getString(R.string.update_realex_card_fragment_add_card_issue_title), errorMessage, null);
                        } else {
                            // A null or empty error array falls back to the generic issue message.
                            showDialog(getString(R.string.update_realex_card_fragment_add_card_issue_title),
                                    getString(R.string.update_realex_card_fragment_add_card_issue_message), null);
                        }
                    }
                },
                true,
                () -> {
                    // The second callback covers a failed request. It clears the progress entry
                    // first, then shows the same generic issue dialog used when the server returns
                    // no error strings.
                    progressStack.remove("onUpdateCard");
                    showDialog(getString(R.string.update_realex_card_fragment_add_card_issue_title),
                            getString(R.string.update_realex_card_fragment_add_card_issue_message), null);
                }
        );
    }
}
