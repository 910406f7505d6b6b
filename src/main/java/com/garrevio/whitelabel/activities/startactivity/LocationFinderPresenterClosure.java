/*
 * Debounces typing in the postcode field: each edit cancels the pending lookup, and after the edit
 * a new lookup is scheduled on the presenter's handler. It only schedules when the business
 * profile enables full-address store search and has a non-empty Places API key. Text that the
 * presenter marks as coming from a submitted postcode is skipped once. The presenter's handler,
 * runnable and flag are shared state.
 */
package com.garrevio.whitelabel.activities.startactivity;

import android.text.Editable;
import android.text.TextWatcher;

import com.garrevio.whitelabel.models.business.BusinessProfile;

class LocationFinderPresenterClosure implements TextWatcher {

    final LocationFinderPresenter presenter;
    final BusinessProfile profile;

    LocationFinderPresenterClosure(
            LocationFinderPresenter presenter,
            BusinessProfile profile) {
        this.presenter = presenter;
        this.profile = profile;
    }

    @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Cancels the lookup scheduled by the previous keystroke, so only the last edit within the
        // delay window reaches the presenter.
        presenter.handler.removeCallbacks(presenter.postcodeSubmitRunnable);
    }

    @Override
    public void afterTextChanged(Editable s) {
        final String postcode = s.toString();

        presenter.invalidateLocationArrow();

        // A programmatic text change sets this flag; it is reset here, so only that single change
        // skips the lookup.
        if (presenter.fromSubmittedPostcode) {
            presenter.fromSubmittedPostcode = false;
            presenter.postcodeSubmitRunnable = null;
        } else if (profile.useFullAddressStoreSearch()
                && profile.getGooglePlacesApiKey() != null
                && profile.getGooglePlacesApiKey().length() > 0) {

            // The postcode is captured as a final local, so the delayed call receives the text as
            // it was when this edit happened.
            presenter.postcodeSubmitRunnable = () -> presenter.onPostcodeInputChanged.call(postcode);
            presenter.handler.postDelayed(presenter.postcodeSubmitRunnable,
                    LocationFinderPresenter.ON_TEXT_CHANGED_DELAY_MS);

        }

    }


}
