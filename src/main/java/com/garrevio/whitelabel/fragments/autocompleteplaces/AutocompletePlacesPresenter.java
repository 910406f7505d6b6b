/*
 * Drives an address autocomplete list under a postcode field, using the Google Places SDK.
 * Construction injects the dependencies and installs no-op callbacks. initViews must then bind the
 * views; it creates the Places client and the list adapter only when the business profile enables
 * full address search and has a non-empty key. After that, onPostcodeInputChanged hides the list
 * for short input or sends a prediction request. Results come back through invalidateAdapter,
 * which shows or hides the list and moves a layout guideline, and a tapped prediction ends the
 * session and passes its full text to onSearchForPlace.
 */
package com.garrevio.whitelabel.fragments.autocompleteplaces;

import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.common.api.ApiException;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.AutocompleteSessionToken;
import com.google.android.libraries.places.api.model.TypeFilter;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest;
import com.google.android.libraries.places.api.net.PlacesClient;
import com.garrevio.whitelabel.Constants;
import com.garrevio.whitelabel.R;
import com.garrevio.whitelabel.StyleConstants;
import com.garrevio.whitelabel.WhitelabelApp;
import com.garrevio.whitelabel.activities.ActivityBase;
import com.garrevio.whitelabel.di.DI;
import com.garrevio.whitelabel.models.business.BusinessProfile;

import java.util.List;

import javax.inject.Inject;

import rx.functions.Action1;
import rx.functions.Action2;

public class AutocompletePlacesPresenter {
    private final String TAG = getClass().getSimpleName();

    private final ActivityBase mActivityBase;

    private View rootView;

    @BindView(R.id.llAutocompletePlaces)
    LinearLayout llAutocompletePlaces;
    @BindView(uk.co.hungrrr.villatoscana.R.id.rvAutocompletePlaces)
    RecyclerView rvAutocompletePlaces;

    @Inject
    WhitelabelApp whitelabelApp;
    @Inject
    BusinessProfile businessProfile;
    @Inject
    StyleConstants styleConstants;
    @Inject
    Constants constants;

    private AutocompletePlaceAdapter adapter;

    private PlacesClient mPlacesClient;
    /**
     * Reused by every query until a prediction is chosen, so the typed queries and that selection
     * form one Places session. Null means the next query starts a new session.
     */
    private AutocompleteSessionToken autocompleteSessionToken;

    /**
     * Receives true just before the list changes and false just after it; see invalidateAdapter.
     */
    @NonNull
    private Action1<Boolean> onSetDisappearingTransition;
    /**
     * Receives the chosen prediction's full text; this class always passes false as the boolean.
     */
    @NonNull
    private Action2<String, Boolean> onSearchForPlace;

    public AutocompletePlacesPresenter(@NonNull ActivityBase activityBase) {
        DI.getAppComponent().inject(this);
        this.mActivityBase = activityBase;
        // The no-op defaults let input arrive before initCallbacks is called without needing null
        // checks.
        onSetDisappearingTransition = (b) -> {};
        onSearchForPlace = (s, b) -> {};
    }

    public void initCallbacks(@NonNull Action1<Boolean> onSetDisappearingTransition, @NonNull Action2<String, Boolean> onSearchForPlace) {
        this.onSetDisappearingTransition = onSetDisappearingTransition;
        this.onSearchForPlace = onSearchForPlace;
    }

    /**
     * Must run before onPostcodeInputChanged, because the list container is bound here and used
     * there. The list starts hidden in every case.
     */
    public void initViews(View rootView) {
        ButterKnife.bind(this, rootView);
        this.rootView = rootView;

        llAutocompletePlaces.setVisibility(View.GONE);

        // When this condition is false, the client and the adapter stay null. query then does
        // nothing, so the list never appears.
        if (businessProfile.useFullAddressStoreSearch() && businessProfile.getGooglePlacesApiKey() != null && !businessProfile.getGooglePlacesApiKey().isEmpty()) {
            Places.initialize(whitelabelApp, businessProfile.getGooglePlacesApiKey());
            mPlacesClient = Places.createClient(whitelabelApp);

            int highlightColor = styleConstants.COLOR_BASE_LIGHTER.get();
            adapter = new AutocompletePlaceAdapter((autocompletePrediction) -> {
                onAutocompleteClicked(autocompletePrediction);
            }, highlightColor);
            rvAutocompletePlaces.setLayoutManager(new LinearLayoutManager(mActivityBase));
            rvAutocompletePlaces.addItemDecoration(new DividerItemDecoration(mActivityBase, DividerItemDecoration.VERTICAL));
            rvAutocompletePlaces.setAdapter(adapter);
        }
    }

    public void onPostcodeInputChanged(String text) {
        // The two branches are exclusive. With a threshold of 3, for example, "D1" hides the list
        // and resets the guideline, while "D12" sends a query.
        if (text.length() < constants.autocompleteThreshold) {
            llAutocompletePlaces.setVisibility(View.GONE);
            invalidateGuidelines(false);
            onSetDisappearingTransition.call(false);
        }
        if (text.length() >= constants.autocompleteThreshold) {
            query(text);
        }
    }

    private void query(String text) {
        // Places.isInitialized alone is not enough, because the client exists only when initViews
        // took the enabled branch.
        if (Places.isInitialized() && mPlacesClient != null) {
            if (autocompleteSessionToken == null) {
                autocompleteSessionToken = AutocompleteSessionToken.newInstance();
            }

            String countryIsoCode = businessProfile.getCountryIsoCode();
            // A country detected by the server takes precedence over the profile's country.
            if (businessProfile.countryDetectedServerSide != null) {
                countryIsoCode = businessProfile.countryDetectedServerSide;
            }

            // The code "ie", in any case, gets the broader GEOCODE filter; every other country is
            // limited to ADDRESS results.
            TypeFilter typeFilter = (countryIsoCode.toLowerCase()).equals("ie") ? TypeFilter.GEOCODE : TypeFilter.ADDRESS;

            FindAutocompletePredictionsRequest.Builder builder = FindAutocompletePredictionsRequest.builder()
                    .setCountry(countryIsoCode)
                    .setSessionToken(autocompleteSessionToken)
                    .setQuery(text);

            // These businesses search in "TT" without a type filter
            if (businessProfile.businessId == 567) {
                builder.setCountry("TT");

            } else if (businessProfile.businessId == 564) {
                builder.setCountry("TT");

            } else {
                // Every other business keeps the country chosen above and the filter derived from
                // it.
                builder.setTypeFilter(typeFilter);
            }

            // Results replace the list as they arrive. A failure leaves the current list
            // unchanged, and only ApiException failures are logged, with their status code.
            mPlacesClient.findAutocompletePredictions(builder.build()).addOnSuccessListener((response) -> {
                invalidateAdapter(response.getAutocompletePredictions());
            }).addOnFailureListener((exception) -> {
                if (exception instanceof ApiException) {
                    ApiException apiException = (ApiException) exception;
                    Log.e(TAG, "Place not found: " + apiException.getStatusCode());
                }
            });
        }
    }

    private void onAutocompleteClicked(AutocompletePrediction autocompletePrediction) {
        // Clearing the token ends the session, so the next query creates a fresh one.
        autocompleteSessionToken = null;
        onSearchForPlace.call(autocompletePrediction.getFullText(null).toString(), false);
        // Passing null empties the adapter and hides the list.
        invalidateAdapter(null);
    }

    /**
     * Only reached once initViews has created the adapter, because both callers depend on the
     * client or the adapter it creates. A null or empty list hides the container and sets the
     * guideline to 0.2; a non-empty list shows it and sets the guideline to 0.6.
     */
    private void invalidateAdapter(List<AutocompletePrediction> autocompletePredictions) {
        onSetDisappearingTransition.call(true);
        final boolean predictionsAvailable = autocompletePredictions != null && !autocompletePredictions.isEmpty();
        invalidateGuidelines(predictionsAvailable);
        llAutocompletePlaces.setVisibility(predictionsAvailable ? View.VISIBLE : View.GONE);
        adapter.update(autocompletePredictions);
        onSetDisappearingTransition.call(false);
    }

    /**
     * The guideline moves to 0.6 only when shorter is true and the root view is a
     * ConstraintLayout; every other combination sets 0.2. A root view without the guideline id is
     * left unchanged.
     */
    private void invalidateGuidelines(boolean shorter) {
        if (rootView != null && rootView instanceof ConstraintLayout && shorter) {
            Guideline guideline = rootView.findViewById(R.id.guideline);
            if (guideline != null) {
                guideline.setGuidelinePercent(0.6F);
            }
        } else {
            Guideline guideline = rootView.findViewById(R.id.guideline);
            if (guideline != null) {
                guideline.setGuidelinePercent(0.2F);
            }
        }
    }
}
