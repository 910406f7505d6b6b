/*
 * Holds the settings for all stores and picks one per store. setFromJson replaces the list with
 * one DriverAppSettings per JSON entry, passing the Context for localized ID-type names. It then
 * emits ON_NEW_SETTINGS, even when the input was null and the list is empty. getSettingsForStore
 * returns the first entry that supports the store, or fresh default settings when none match or
 * nothing has been set.
 */
package com.garrevio.whitelabel.models.driverappsettings;

import android.content.Context;

import com.garrevio.whitelabel.logic.usecases.JDriverAppSettings;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;

public class DriverAppSettingsCache extends SerializedSubject<Integer, Integer> {

    public static final int ON_NEW_SETTINGS = 0;

    private Context context;
    private volatile List<DriverAppSettings> driverAppSettings;


    public DriverAppSettingsCache(Context context) {
        super(PublishSubject.create());
        this.context = context;
    }

    public Observable<Integer> obsOnMain() {
        return this.observeOn(AndroidSchedulers.mainThread());
    }

    public void setFromJson(JDriverAppSettings[] settings) {
        // A new list is built and assigned rather than the old one being emptied.
        driverAppSettings = new ArrayList<>();

        if (settings != null) {
            for (JDriverAppSettings s : settings)
                driverAppSettings.add(new DriverAppSettings(s, context));
        }

        onNext(ON_NEW_SETTINGS);
    }

    public DriverAppSettings getSettingsForStore(int storeId) {
        if (driverAppSettings != null && !driverAppSettings.isEmpty()) {
            for (DriverAppSettings settings : driverAppSettings) {
                if (settings.supportsStore(storeId))
                    return settings;
            }
        }

        return DriverAppSettings.getDefaultSettings(context);
    }
}
