/*
 * Holds an ISO country code and its display name, both set once in the constructor; toString joins
 * them as "Country <code> : <name>".
 */
package com.garrevio.whitelabel.fragments.checkout.address;

public class CountryData {

    private String isoCode;
    private String fullName;

    public CountryData (String isoCode, String fullName) {
        this.isoCode = isoCode;
        this.fullName = fullName;
    }

    public String getIsoCode () {
        return isoCode;
    }

    public String getFullName () {
        return fullName;
    }

    @Override
    public String toString () {
        return "Country " + isoCode + " : " + fullName;
    }
}
