/*
 * Turns ISO country codes into CountryData entries, naming each in the device's default locale,
 * and picks a default country. The injected store cache and business profile supply the candidate
 * codes, so injection in the constructor has to finish before getDefaultCountry runs.
 * getCountryDataList builds the full list from the ISO codes known to the JDK.
 */
package com.garrevio.whitelabel.fragments.checkout.address;

import com.garrevio.whitelabel.di.DI;
import com.garrevio.whitelabel.models.business.BusinessProfile;
import com.garrevio.whitelabel.models.business.Store;
import com.garrevio.whitelabel.models.user.StoreCache;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

public class CountryDataHelper {

    private static final String DEFAULT_FALLBACK_COUNTRY = "GB";

    @Inject
    BusinessProfile businessProfile;

    @Inject
    StoreCache storeCache;

    public CountryDataHelper() {
        DI.getAppComponent().inject(this);
    }

    /**
     * Prefers the selected store's country, then the business country, then GB. For example, no
     * selected store and a business code of "FR" yields the FR entry. getCountry returns null for
     * a null or empty code, and that null is what drops a candidate.
     */
    public CountryData getDefaultCountry() {

        Store selectedStore = storeCache.getSelectedStore();
        String storeCountryCode = selectedStore != null ? selectedStore.getCountryIsoCode() : null;
        String businessCountryCode = businessProfile.getCountryIsoCode();
        CountryData countryData;
        CountryData storeCountry = getCountry(storeCountryCode);
        CountryData businessCountry = getCountry(businessCountryCode);

        if (storeCountry != null) {
            countryData = storeCountry;
        } else if (businessCountry != null) {
            countryData = businessCountry;
        } else {
            countryData = getCountry(DEFAULT_FALLBACK_COUNTRY);
        }

        return countryData;
    }

    List<CountryData> getCountryDataList() {
        List<CountryData> countries = new ArrayList<>();

        for (String countryCode : Locale.getISOCountries()) {
            // An empty language plus the country code makes getDisplayCountry return the country's
            // name in the default locale.
            Locale locale = new Locale("", countryCode);
            String displayName = locale.getDisplayCountry();
            CountryData countryData = new CountryData(countryCode, displayName);

            countries.add(countryData);
        }

        return countries;
    }

    public CountryData getCountry(String code) {
        CountryData country = null;

        if (code != null && !code.isEmpty()) {
            Locale locale = new Locale("", code);
            String displayName = locale.getDisplayCountry();
            country = new CountryData(code, displayName);
        }

        return country;
    }
}
