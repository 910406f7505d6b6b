/*
 * Holds per-build settings read once from resources, the device id, the screen density bucket, and
 * runtime API urls that are set later. The constructor fills every final field. setRuntimeApiUrl
 * stores the domain, the base (domain followed by url) and the asset domain, then emits true on a
 * BehaviorSubject that starts at false. Subscribers to runtimeAPIObservableOnMain therefore get
 * the current state at once and any later change, both delivered on the main thread. Until
 * setRuntimeApiUrl runs, getBase, getDomain and getAssetDomain return null and isRuntimeApiUrlSet
 * is false.
 */
package com.garrevio.whitelabel;

import android.content.res.Resources;
import android.provider.Settings;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.subjects.BehaviorSubject;

/**
 * Per-build settings of the white-label app (read from resources) and the runtime API urls
 * handed out by getVersionURL.json.
 */
public final class Constants {

    public final int BUSINESS_ID;
    public final String DEVICE_ID;
    /** base of the static endpoints (mobile_api/getVersionURL.json); ends with '/' */
    public final String SERVER_URL_BASE;
    public final String STRIPE_RETURN_URL;
    /** density bucket matched against the scales of the image paths sent by the server */
    public final double SCALE_FACTOR;
    public final int autocompleteThreshold;
    /**
     * Filled in the constructor from the int array resource, keeping its order and any duplicates.
     */
    public final List<Integer> hungrrrCaribbean = new ArrayList<>();

    private final boolean segmentationEnabled;
    private final boolean googlePayApproved;
    private final boolean traitsOverride;

    /**
     * These fields are volatile, so a write from one thread is seen by readers on other threads
     * without locking.
     */
    @Nullable private volatile String domain;
    @Nullable private volatile String base;
    @Nullable private volatile String assetDomain;
    /**
     * Starts at false and turns true in setRuntimeApiUrl. A new subscriber first receives the
     * latest value.
     */
    private final BehaviorSubject<Boolean> runtimeApiSubject = BehaviorSubject.create(false);

    public Constants(WhitelabelApp app) {
        final Resources res = app.getResources();
        BUSINESS_ID = res.getInteger(R.integer.business_id);
        SERVER_URL_BASE = res.getString(R.string.server_url_base);
        STRIPE_RETURN_URL = res.getString(R.string.stripe_return_url);
        autocompleteThreshold = res.getInteger(R.integer.autocomplete_threshold);
        segmentationEnabled = res.getBoolean(R.bool.segmentation_enabled);
        googlePayApproved = res.getBoolean(R.bool.google_pay_approved);
        traitsOverride = res.getBoolean(R.bool.use_traits_override);
        for (int id : res.getIntArray(R.array.hungrrr_caribbean_business_ids)) hungrrrCaribbean.add(id);

        final String androidId = Settings.Secure.getString(app.getContentResolver(), Settings.Secure.ANDROID_ID);
        // A null ANDROID_ID becomes an empty string, so DEVICE_ID is never null.
        DEVICE_ID = androidId != null ? androidId : "";

        final float density = res.getDisplayMetrics().density;
        // Rounds density down to the nearest of 3, 2, 1.5 or 1. For example, 2.625 gives 2.0 and
        // 0.75 gives 1.0.
        SCALE_FACTOR = density >= 3f ? 3.0 : density >= 2f ? 2.0 : density >= 1.5f ? 1.5 : 1.0;
    }

    public void setRuntimeApiUrl(String apiVersionDomain, String apiVersionURL, String assetVersionDomain) {
        domain = apiVersionDomain;
        // Plain concatenation, so no separator is added. For example, domain "d/" and url "v2/"
        // give "d/v2/".
        base = apiVersionDomain + apiVersionURL;
        assetDomain = assetVersionDomain;
        // All three fields are written before the emission, so a subscriber that reacts to true
        // reads the new values.
        runtimeApiSubject.onNext(true);
    }

    public boolean isRuntimeApiUrlSet() {
        // Tests base alone, which is set in the same call as domain and asset domain.
        return base != null;
    }

    public Observable<Boolean> runtimeAPIObservableOnMain() {
        return runtimeApiSubject.observeOn(AndroidSchedulers.mainThread());
    }

    /** prefix of every runtime endpoint */
    @Nullable
    public String getBase() {
        return base;
    }

    @Nullable
    public String getDomain() {
        return domain;
    }

    @Nullable
    public String getAssetDomain() {
        return assetDomain;
    }

    public boolean isSegmentationEnabled() {
        return segmentationEnabled;
    }

    public boolean isGooglePayApproved() {
        return googlePayApproved;
    }

    public boolean useTraitsOverride() {
        return traitsOverride;
    }
}
