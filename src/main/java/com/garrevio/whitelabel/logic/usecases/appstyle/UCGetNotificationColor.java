/*
 * Fetches only the colours of the app style and returns the one with id 2 as a packed ARGB int, or
 * null. It sends the same request fields as UCAppStyleGet but maps the reply into a narrower
 * Response that holds just the colour list.
 */
package com.garrevio.whitelabel.logic.usecases.appstyle;

import android.graphics.Color;

import androidx.annotation.Keep;

import com.garrevio.whitelabel.di.DI;
import com.garrevio.whitelabel.logic.BaseResponse;
import com.garrevio.whitelabel.logic.BaseResult;
import com.garrevio.whitelabel.logic.usecases.UseCase;
import com.garrevio.whitelabel.logic.usecases.UseCaseDependencies;

import rx.Single;

/**
 * Fetches the notification colour from the app-style response.
 * Returns null if it is not available.
 */
public final class UCGetNotificationColor extends UseCase<Void, Integer> {

    @Keep
    public static final class Request {
        public int businessId;
        public int staticData;
    }

    @Keep
    public static final class JColour {
        public int colour_id;
        public int alpha;
        public int red;
        public int green;
        public int blue;
    }

    @Keep
    public static final class Result extends BaseResult {
        public JColour[] colours;
    }

    @Keep
    public static final class Response extends BaseResponse {
        public Result result;
    }

    /**
     * Colour id looked up in the response; entries with any other id are ignored.
     */
    static final private int NOTIFICATION_COLOR_ID = 2;

    public UCGetNotificationColor(UseCaseDependencies dependencies) {
        super(dependencies, "getAppStyle.json");
        DI.getAppComponent().inject(this);
    }

    @Override
    public Single<Integer> requestRaw(Void input) {
        final Request request = new Request();
        request.businessId = constants.BUSINESS_ID;
        request.staticData = 1;
        debugRequest(request);
        return api.getNotificationColor(runtimeUrl(), request).map(response -> {
            debugResponse(response);
            // Null here means the same as a missing colour, so callers cannot tell a version
            // rejection from an absent entry.
            if (weNeedNewerVersion(response)) return null;
            updateSessionToken(response);
            if (response.result.status && response.result.colours != null) {
                // The first entry with the matching id wins; a null or empty list, a false status
                // or no match all fall through to null.
                for (JColour aColour : response.result.colours) {
                    if (aColour.colour_id == NOTIFICATION_COLOR_ID) {
                        // Color.argb packs the channels as 0xAARRGGBB; for example alpha 255, red
                        // 16, green 32 and blue 48 give 0xFF102030.
                        return Color.argb(aColour.alpha, aColour.red, aColour.green, aColour.blue);
                    }
                }
            }
            return null;
        });
    }
}
