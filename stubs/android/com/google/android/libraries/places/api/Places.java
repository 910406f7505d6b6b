// Stand-in for com.google.android.libraries.places.api.Places (Google Places SDK; no usable version served): the
// place search client. Google can't be reached here, so a search hands its text to the device's Geocoder and
// suggests the addresses it finds.
package com.google.android.libraries.places.api;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.text.SpannableString;
import android.text.style.CharacterStyle;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse;
import com.google.android.libraries.places.api.net.PlacesClient;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class Places {
    private static boolean initialized;

    private Places() {}

    /**
     * Only sets a flag; the context and key are ignored, unlike the real SDK.
     */
    public static void initialize(Context context, String apiKey) {
        initialized = true;
    }

    public static boolean isInitialized() {
        return initialized;
    }

    /**
     * Works even if initialize was never called, unlike the real SDK, which throws
     * IllegalStateException.
     */
    public static PlacesClient createClient(Context context) {
        return new GeocoderSearch(new Geocoder(context));
    }

    private static final class GeocoderSearch implements PlacesClient {
        private final Geocoder geocoder;

        GeocoderSearch(Geocoder geocoder) {
            this.geocoder = geocoder;
        }

        @Override
        public Task<FindAutocompletePredictionsResponse> findAutocompletePredictions(FindAutocompletePredictionsRequest request) {
            TaskCompletionSource<FindAutocompletePredictionsResponse> search = new TaskCompletionSource<>();
            // At most five addresses come back.
            geocoder.getFromLocationName(request.getQuery(), 5, new Geocoder.GeocodeListener() {
                @Override
                public void onGeocode(List<Address> addresses) {
                    List<AutocompletePrediction> predictions = new ArrayList<>();
                    for (Address address : addresses) {
                        predictions.add(prediction(address));
                    }
                    search.setResult(new FindAutocompletePredictionsResponse(predictions));
                }

                @Override
                public void onError(String message) {
                    search.setException(new IOException(message));
                }
            });
            return search.getTask();
        }
    }

    private static AutocompletePrediction prediction(Address address) {
        String fullText = address.getAddressLine(0);
        String town = address.getLocality() == null ? "" : address.getLocality();
        return new AutocompletePrediction() {
            @Override
            public SpannableString getPrimaryText(CharacterStyle matchStyle) {
                return new SpannableString(fullText);
            }

            @Override
            public SpannableString getSecondaryText(CharacterStyle matchStyle) {
                return new SpannableString(town);
            }

            @Override
            public SpannableString getFullText(CharacterStyle matchStyle) {
                return new SpannableString(fullText);
            }
        };
    }
}
