// Stand-in for com.google.android.libraries.places.api.Places (Google Places SDK; no usable version served): the
// place search client. Google can't be reached here, so every search finds no predictions.
package com.google.android.libraries.places.api;

import android.content.Context;

import com.google.android.gms.tasks.Tasks;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse;
import com.google.android.libraries.places.api.net.PlacesClient;

import java.util.Collections;

public final class Places {
    private static boolean initialized;

    private Places() {}

    public static void initialize(Context context, String apiKey) {
        initialized = true;
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static PlacesClient createClient(Context context) {
        return request -> Tasks.forResult(new FindAutocompletePredictionsResponse(Collections.emptyList()));
    }
}
