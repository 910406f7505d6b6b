// Stand-in for com.google.android.libraries.places.api.net.PlacesClient (Google Places SDK; no usable version
// served): the place search calls.
package com.google.android.libraries.places.api.net;

import com.google.android.gms.tasks.Task;

public interface PlacesClient {
    Task<FindAutocompletePredictionsResponse> findAutocompletePredictions(FindAutocompletePredictionsRequest request);
}
