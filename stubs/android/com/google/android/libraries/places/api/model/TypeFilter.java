// Stand-in for com.google.android.libraries.places.api.model.TypeFilter (Google Places SDK; no usable version
// served): the kinds of place a search may return.
package com.google.android.libraries.places.api.model;

public enum TypeFilter {
    ADDRESS,
    GEOCODE
}
