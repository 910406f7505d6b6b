// Stand-in for com.google.android.libraries.places.api.model.AutocompleteSessionToken (Google Places SDK; no usable
// version served): groups the searches of one address lookup.
package com.google.android.libraries.places.api.model;

public final class AutocompleteSessionToken {
    private AutocompleteSessionToken() {}

    public static AutocompleteSessionToken newInstance() {
        return new AutocompleteSessionToken();
    }
}
