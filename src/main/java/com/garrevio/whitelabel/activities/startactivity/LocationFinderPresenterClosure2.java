/*
 * Turns a location fix into geocoded addresses for a listener: the presenter's geocoder runs on
 * the RxJava io scheduler and the result is delivered on the Android main thread. Every outcome
 * (addresses found, geocoding error, failed update, GPS disabled or usage denied) removes the
 * "gps" entry from the presenter's progress stack before notifying the listener, so that entry is
 * cleared on each path.
 */
package com.garrevio.whitelabel.activities.startactivity;

import android.location.Location;

import com.garrevio.whitelabel.util.gps.UserLocationCallback;

import rx.Single;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

class LocationFinderPresenterClosure2 implements UserLocationCallback {

    final LocationFinderPresenter presenter;
    final LocationFinderPresenter.LocationResultListener listener;

    LocationFinderPresenterClosure2(LocationFinderPresenter presenter, LocationFinderPresenter.LocationResultListener listener) {
        this.presenter = presenter;
        this.listener = listener;
    }

    @Override
    public void onUserLocationObtained(final Location location) {
        // Geocoding runs inside fromCallable, so an exception from geocodeLocation reaches the
        // error handler below rather than the caller.
        Single.fromCallable(() -> {
            return presenter.geocoderWrapperLazy.get().geocodeLocation(location);
        })
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(addresses -> {
            presenter.progressStack.remove("gps");
            listener.onAddressesFound(addresses);
        }, e -> {
            Timber.e(e, "error occurred during geocoding from location");
            presenter.progressStack.remove("gps");
            listener.onError();
        });
    }

    @Override
    public void onLocationUpdateFail() {
        presenter.progressStack.remove("gps");
        listener.onError();
    }

    @Override
    public void onGPSDisabled() {
        presenter.progressStack.remove("gps");
        listener.onError();
    }

    @Override
    public void onGPSUsageDenied() {
        presenter.progressStack.remove("gps");
        listener.onError();
    }
}
