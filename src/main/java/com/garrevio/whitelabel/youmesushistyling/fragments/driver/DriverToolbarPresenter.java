/*
 * Fills the driver toolbar views found under a given root. The driver's name is set once at
 * construction, and a location-status line with its colour is set on each
 * invalidateLocationLastUpdate call. Both views are optional: a root without them turns the
 * matching parts into no-ops. The minutes value matches what
 * LocationUpdatesPresenter.getCurrentCount returns, negative for no update yet.
 */
package com.garrevio.whitelabel.youmesushistyling.fragments.driver;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.garrevio.whitelabel.R;
import com.garrevio.whitelabel.di.DI;
import com.garrevio.whitelabel.models.user.UserDetailsCache;

import javax.inject.Inject;

/**
 * The driver's bar on the driver screens: who is on shift and how fresh the sent location is.
 */
public class DriverToolbarPresenter {

    @Inject
    UserDetailsCache userDetails;

    private final Context context;
    private final TextView tvDriverName;
    private final TextView tvLocationLastUpdate;

    public DriverToolbarPresenter(@NonNull Context context, @NonNull View root) {
        // Injection must run first, because the name is read from userDetails just below.
        DI.getAppComponent().inject(this);
        this.context = context;
        tvDriverName = root.findViewById(R.id.tvDriverToolbarName);
        tvLocationLastUpdate = root.findViewById(R.id.tvDriverToolbarLocationUpdate);

        if (tvDriverName != null) {
            tvDriverName.setText(userDetails.getFullName());
        }
    }

    /**
     * @param networkOk            false while the device is offline
     * @param minutesSinceUpdate   minutes since the location last reached the server, negative if it never did
     */
    public void invalidateLocationLastUpdate(boolean networkOk, int minutesSinceUpdate) {
        // A root without the status view makes this call a no-op.
        if (tvLocationLastUpdate == null) {
            return;
        }
        final String text;
        // Offline wins over any count; for example, networkOk false with 2 minutes still shows the
        // offline text, in red.
        if (!networkOk) {
            text = context.getString(R.string.driver_toolbar_offline);
        } else if (minutesSinceUpdate < 0) {
            text = context.getString(R.string.driver_toolbar_location_not_sent);
        } else if (minutesSinceUpdate == 0) {
            text = context.getString(R.string.driver_toolbar_location_sent_now);
        } else {
            // The count is passed both as the plural selector and as the format argument; for
            // example, 3 picks the plural form and fills in 3.
            text = context.getResources().getQuantityString(R.plurals.driver_toolbar_location_sent_minutes_ago, minutesSinceUpdate, minutesSinceUpdate);
        }
        tvLocationLastUpdate.setText(text);
        // Green only when online and between 0 and 4 minutes. For example, 4 is green, while 5 or
        // -1 is red.
        tvLocationLastUpdate.setTextColor(ContextCompat.getColor(context,
                networkOk && minutesSinceUpdate >= 0 && minutesSinceUpdate < 5 ? R.color.green : R.color.red));
    }
}
