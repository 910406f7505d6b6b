/*
 * Shows a map dialog that tracks a delivery driver while the order is en route, with one marker
 * for the delivery address and one for the driver. Its data comes from the injected
 * deliveryLocationCache. The map fragment is added after the view exists, and once the map has
 * loaded, invalidateDriverLocations places the markers and frames the camera. Later redraws arrive
 * through the cache's observable, but only while the dialog is resumed. Pusher events are written
 * back into that cache, and if Pusher fails to connect, a one-off renewal request is made instead.
 * Driver moves animate along the recorded path and pan the camera when the marker leaves view, and
 * a single static instance is reused across shows.
 */
package com.garrevio.whitelabel.fragments.driverlocation;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Property;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.gson.Gson;
import com.garrevio.whitelabel.Constants;
import com.garrevio.whitelabel.R;
import com.garrevio.whitelabel.StyleConstants;
import com.garrevio.whitelabel.activities.ActivityBase;
import com.garrevio.whitelabel.di.DI;
import com.garrevio.whitelabel.logic.usecases.orders.UCGetDriverLocationForOrder;
import com.garrevio.whitelabel.models.appstyle.AppStyle;
import com.garrevio.whitelabel.models.business.BusinessProfile;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.subscriptions.CompositeSubscription;

public class DriverLocationDialog extends DialogFragment implements OnMapReadyCallback, PusherService.ActionListener {
    /**
     * Pixel padding kept between the two markers and the map edge when the camera is framed on
     * both.
     */
    private static final int MAP_PADDING = 120;
    /**
     * Total time of one driver marker animation, 10 * 1000 = 10,000 ms, shared by every point of
     * the path being replayed.
     */
    private static final int DRIVER_LOCATION_MARKER_MOVEMENT_ANIMATION_MS = 10 * 1000;
    /**
     * Zoom level used when the camera can only center on a single marker.
     */
    private static final float DEFAULT_ZOOM = 15;
    @Inject BusinessProfile businessProfile;
    @Inject StyleConstants styleConstants;
    @Inject DeliveryLocationCache deliveryLocationCache;
    @Inject Picasso picasso;
    @Inject UCGetDriverLocationForOrder ucGetDriverLocationForOrder;
    @Inject AppStyle appStyle;
    @Inject Gson gson;
    @Inject Constants constants;
    @BindView(R.id.tvDriverLocationHeader) TextView tvDriverLocationHeader;
    @BindView(R.id.tvDriverLocationClose) TextView tvDriverLocationClose;
    @BindView(R.id.mapContainer) View mapContainer;
    @BindView(R.id.llProgressBarContainer) View progressBarContainer;
    @BindView(R.id.pbIndeterminate) ProgressBar progressBar;

    /**
     * Non-null while a camera pan started by centerMapOnMarker is pending or running; it acts as
     * the lock that stops pans from stacking up on every animation frame.
     */
    Runnable mAnimateCameraRunnable;
    private Handler mHandler = new Handler();
    private LatLngInterpolator latLngInterpolator = new LatLngInterpolator.LinearFixed();
    /**
     * The single shared instance returned by getInstance; together with setRetainInstance in
     * onCreate, it lets the static requestDialog and closeDialog reach the dialog being shown.
     */
    private static DriverLocationDialog dialog;
    private PusherService mPusherService;
    private SupportMapFragment mapFragment;
    private GoogleMap map;
    private Marker deliveryMarker;
    private Marker driverMarker;
    private View dialogView;
    /**
     * Set true in onCreateDialog and cleared only once the camera has been framed on both markers,
     * so single-marker updates keep recentering until both positions are known.
     */
    private boolean initialDrawRequired;
    private CompositeSubscription compositeSubscription;
    /**
     * The running driver marker animation, kept so that a newer update can cancel it before
     * starting the next one.
     */
    private ObjectAnimator driverMarkerObjectAnimator;

    public static void requestDialog(ActivityBase activityBase, DeliveryLocationCache deliveryLocationCache) {
        // Nothing is shown unless an order is tracked (id above 0) and an activity is given; even
        // then, only the EN_ROUTE status opens the dialog.
        if(deliveryLocationCache.getCurrentlyTrackedBusinessOrderId() <= 0 || activityBase == null) return;

        if(deliveryLocationCache.getDeliveryStatus() == DeliveryStatus.EN_ROUTE)
            showDialog(activityBase);
    }

    private static void showDialog(ActivityBase activityBase) {
        // Reusing the static instance and checking isAdded and isVisible keeps repeated requests
        // from showing the same fragment twice.
        DriverLocationDialog dialog = getInstance();
        if(!dialog.isAdded() && !dialog.isVisible())
            dialog.show(activityBase.getSupportFragmentManager(), DriverLocationDialog.class.getSimpleName());
    }

    private static DriverLocationDialog getInstance() {
        if(dialog == null)
            dialog = new DriverLocationDialog();
        return dialog;
    }

    public static void closeDialog() {
        if(dialog != null)
            dialog.cancelDialog();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this instance across configuration changes, matching the static reference held in
        // dialog.
        setRetainInstance(true);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        View dialogView = getActivity().getLayoutInflater().inflate(R.layout.driver_location_dialog, null);

        // Injection has to happen here, before styleConstants and deliveryLocationCache are read a
        // few lines below.
        DI.getAppComponent().inject(this);

        // Binds the header, close button, map container and progress bar from the inflated layout,
        // and wires the close click to cancelDialog.
        ButterKnife.bind(this, dialogView);

        initialDrawRequired = true;
        int accentColor = styleConstants.COLOR_BASE_LIGHTER.get();
        progressBar.getIndeterminateDrawable().setColorFilter(accentColor, PorterDuff.Mode.SRC_IN);

        int headerBackgroundColor = styleConstants.COLOR_BASE_LIGHTER.get();
        int primaryColor = styleConstants.COLOR_BASE_DARK.get();
        int headerFontColor = styleConstants.COLOR_FOREGROUND.get();

        tvDriverLocationHeader.setBackgroundColor(headerBackgroundColor);
        tvDriverLocationHeader.setTextColor(headerFontColor);

        tvDriverLocationClose.setBackgroundColor(headerBackgroundColor);
        tvDriverLocationClose.setTextColor(headerFontColor);

        String driverName = deliveryLocationCache.getDriverFirstName();
        // A missing or empty first name falls back to a header string without a name.
        if(driverName == null || driverName.isEmpty()) {
            tvDriverLocationHeader.setText(getString(R.string.driver_location_dialog_header_no_name));
        } else {
            tvDriverLocationHeader.setText(getString(R.string.driver_location_dialog_header_with_name, driverName));
        }

        // The instance is reused between shows, so Pusher and marker references from an earlier
        // map are dropped; a new map fragment is created for this view.
        mPusherService = null;
        deliveryMarker = null;
        driverMarker = null;
        this.dialogView = dialogView;

        builder.setView(dialogView);

        return builder.create();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Returns the view inflated in onCreateDialog, so onViewCreated receives it and the map
        // fragment can be placed into its mapContainer.
        return dialogView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // After 40 ms, a new SupportMapFragment is added as a child into mapContainer and the map
        // is requested; onMapReady continues the setup. commitAllowingStateLoss lets the commit go
        // through even if state was already saved.
        view.postDelayed(() -> {
            SupportMapFragment mapFragment = new SupportMapFragment();
            getChildFragmentManager().beginTransaction().add(R.id.mapContainer, mapFragment).commitAllowingStateLoss();
            this.mapFragment = mapFragment;
            mapFragment.getMapAsync(this);
        }, 40);
    }

    @OnClick(R.id.tvDriverLocationClose)
    public void cancelDialog() {
        // Allowing state loss means the dismissal still goes through when it is reached after
        // state saving, as can happen from the static closeDialog or from a cache update.
        dismissAllowingStateLoss();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Ends the live feed whenever the dialog closes; the null reset lets a later show create a
        // new service.
        if(mPusherService != null) {
            mPusherService.disconnect();
            mPusherService = null;
        }
    }

    @Override
    public void onResume() {
        final Window window = getDialog().getWindow();
        final Point size = new Point();

        // Store dimensions of the screen in `size `
        Display display = window.getWindowManager().getDefaultDisplay();
        display.getSize(size);

        // Size the dialog to 90% of the screen width and height
        window.setLayout((int) (size.x * 0.90), (int) (size.y * 0.90));
        window.setGravity(Gravity.CENTER);
        super.onResume();

        // Subscribes on each resume and unsubscribes in onPause, so cache updates only redraw the
        // map while the dialog is in the foreground. Only emissions equal to 0 call
        // invalidateDriverLocations; other values are ignored.
        if(compositeSubscription == null)
            compositeSubscription = new CompositeSubscription();

        compositeSubscription.add(deliveryLocationCache.obsOnMain().subscribe((id) -> {
            if(id.equals(0)) {
                invalidateDriverLocations();
            }
        }));
    }

    @Override
    public void onPause() {
        super.onPause();
        if(compositeSubscription != null) {
            compositeSubscription.unsubscribe();
            // Nulling the field makes onResume build a new CompositeSubscription, since an
            // unsubscribed one would immediately drop anything added to it.
            compositeSubscription = null;
        }
    }

    private void invalidateDriverLocations() {
        // While the order is EN_ROUTE, a PusherService is created once, and only when both the
        // cluster server and the app key are known; the markers are then refreshed. Any other
        // status closes the dialog.
        if(deliveryLocationCache.getDeliveryStatus() == DeliveryStatus.EN_ROUTE) {
            if(mPusherService == null && deliveryLocationCache.getPusherClusterServer() != null && deliveryLocationCache.getPusherAppKey() != null)
                mPusherService = new PusherService(deliveryLocationCache.getOrderId(), deliveryLocationCache.getPusherClusterServer(), deliveryLocationCache.getPusherAppKey(), this);

            updateMarkerPositions();
        } else {
            cancelDialog();
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        map = googleMap;
        // Removes any leftover markers so that the marker fields, reset in onCreateDialog, match
        // an empty map.
        map.clear();

        progressBarContainer.setVisibility(View.VISIBLE);

        // Markers are first drawn only after the map finishes loading, and that is also when the
        // progress bar shown above is hidden.
        map.setOnMapLoadedCallback(() -> {
            invalidateDriverLocations();

            progressBarContainer.setVisibility(View.GONE);
        });
    }

    private void updateMarkerPositions() {

        // Each marker is created at its first known position and moved after that; a null position
        // leaves that marker untouched.
        LatLng deliveryLatLng = deliveryLocationCache.getDeliveryLatLng();
        if(deliveryLatLng != null) {
            if(deliveryMarker == null) {
                // The icon is loaded asynchronously and applied by deliveryMarkerTarget when the
                // bitmap arrives; until then the default marker icon is shown.
                deliveryMarker = map.addMarker(new MarkerOptions().position(deliveryLatLng).title("You"));
                String deliveryMarkerImagePath = appStyle.imageScaledPaths.get(3);
                picasso.load(deliveryMarkerImagePath).into(deliveryMarkerTarget);
            } else {
                deliveryMarker.setPosition(deliveryLatLng);
            }
        }

        LatLng driverLatLng = deliveryLocationCache.getDriverLatLng();
        if(driverLatLng != null) {
            if(driverMarker == null) {
                driverMarker = map.addMarker(new MarkerOptions().position(driverLatLng).title("Driver"));
                // When constants.BUSINESS_ID is 15, a bundled drawable becomes the driver icon;
                // otherwise the image at appStyle.imageScaledPaths index 3 is loaded, as for the
                // delivery icon.
                if (constants.BUSINESS_ID == 15) {
                    driverMarker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.drivermarker));
                } else {
                    String driverMarkerImagePath = appStyle.imageScaledPaths.get(3);
                    picasso.load(driverMarkerImagePath).into(driverMarkerTarget);
                }
            } else {
                // Later driver positions animate along the recorded movement list instead of
                // jumping.
                List<LatLng> latLngs = deliveryLocationCache.getDriverLocationMovementLatLngList();
                animateDriverMarkerLocation(latLngs, driverLatLng, latLngInterpolator);
            }
        }

        // Example: with both markers set, the camera fits both with 120 px padding and the flag
        // clears. With only the driver known, it centers on the driver at zoom 15 and the flag
        // stays true, so the next update can fit both.
        if(initialDrawRequired) {
            try {
                if(driverMarker != null && deliveryMarker != null) {
                    LatLngBounds.Builder builder = new LatLngBounds.Builder();
                    builder.include(driverMarker.getPosition());
                    builder.include(deliveryMarker.getPosition());
                    CameraUpdate cu = CameraUpdateFactory.newLatLngBounds(builder.build(), MAP_PADDING);
                    map.moveCamera(cu);
                    initialDrawRequired = false;
                } else if(driverMarker != null) {
                    CameraUpdate cu = CameraUpdateFactory.newLatLngZoom(driverMarker.getPosition(), DEFAULT_ZOOM);
                    map.moveCamera(cu);
                } else if(deliveryMarker != null) {
                    CameraUpdate cu = CameraUpdateFactory.newLatLngZoom(deliveryMarker.getPosition(), DEFAULT_ZOOM);
                    map.moveCamera(cu);
                }
            } catch (Exception e) {
                //Fallback positioning to driver / delivery markers
                if(driverMarker != null) {
                    // Any failure in the bounds-based move lands here, such as the map view not
                    // yet having a size. initialDrawRequired is set only after a successful bounds
                    // move, so the next update tries again.
                    CameraUpdate cu = CameraUpdateFactory.newLatLngZoom(driverMarker.getPosition(), DEFAULT_ZOOM);
                    map.moveCamera(cu);
                } else if(deliveryMarker != null) {
                    CameraUpdate cu = CameraUpdateFactory.newLatLngZoom(deliveryMarker.getPosition(), DEFAULT_ZOOM);
                    map.moveCamera(cu);
                }
            }
        }

    }

    /**
     * Pans to the marker at the current zoom, and only when the marker has left the visible
     * region. The guard returns while a pan is pending, and the runnable field is cleared on
     * finish, on cancel or on any exception, so a failed pan never blocks later ones.
     */
    private void centerMapOnMarker(final Marker marker) {
        if (mAnimateCameraRunnable != null) return;

        try {
            if (marker != null && !map.getProjection().getVisibleRegion().latLngBounds.contains(marker.getPosition())) {
                final float currentZoomLevel = map.getCameraPosition().zoom;
                mAnimateCameraRunnable = () -> map.animateCamera(CameraUpdateFactory.newLatLngZoom(marker.getPosition(), currentZoomLevel),
                        new GoogleMap.CancelableCallback() {
                            @Override
                            public void onFinish() {
                                mAnimateCameraRunnable = null;
                            }

                            @Override
                            public void onCancel() {
                                mAnimateCameraRunnable = null;
                            }
                        });
                // Posting defers the camera animation until after the current animator update has
                // returned.
                mHandler.post(mAnimateCameraRunnable);
            }
        } catch (Exception e) {
            mAnimateCameraRunnable = null;
        }

    }

    @Override
    public void onPusherConnectionFailed() {
        // Dropping the failed service lets invalidateDriverLocations create a new one on a later
        // update.
        mPusherService = null;
        Activity activity = getActivity();
        if(activity != null) {
            // The view changes are run on the UI thread. An order id of 0 or less skips the
            // renewal request entirely.
            activity.runOnUiThread(() -> {
                int businessOrderId = deliveryLocationCache.getOrderId();
                if (businessOrderId > 0) {
                    progressBarContainer.setVisibility(View.VISIBLE);
                    UCGetDriverLocationForOrder.Request request = UCGetDriverLocationForOrder.createRequestForRenew(businessOrderId);
                    // The progress bar is hidden in both callbacks passed to subscribe, so it does
                    // not stay visible whichever of them runs.
                    ucGetDriverLocationForOrder.requestAsync(request).subscribe((success) -> {

                        progressBarContainer.setVisibility(View.GONE);
                    }, true, () -> {
                        progressBarContainer.setVisibility(View.GONE);
                    });
                }
            });
        }
    }

    @Override
    public void onPusherEvent(final PusherEvent pusherEvent) {
        // The event is only stored in deliveryLocationCache; the map reacts to it through the
        // cache subscription made in onResume.
        deliveryLocationCache.setFromPusherEvent(pusherEvent);
    }

    /**
     * Held in a final field so the fragment keeps a strong reference to the Target while Picasso
     * loads. The null check skips a bitmap that arrives when no marker exists.
     */
    private final Target deliveryMarkerTarget = new MarkerTarget() {
        @Override
        public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
            if (deliveryMarker != null) {
                deliveryMarker.setIcon(BitmapDescriptorFactory.fromBitmap(bitmap));
            }
        }
    };

    private final Target driverMarkerTarget = new MarkerTarget() {
        @Override
        public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
            if (driverMarker != null) {
                driverMarker.setIcon(BitmapDescriptorFactory.fromBitmap(bitmap));
            }
        }
    };

    /**
     * Example: a marker at A, recorded movement [B, C] and latest position D give keyframes A, B,
     * C, D spread evenly over 10,000 ms, roughly 3.3 s per leg. Cancelling the running animator
     * first makes each update restart from wherever the marker stands now.
     */
    private void animateDriverMarkerLocation(@Nullable List<LatLng> latLngs, @Nullable LatLng markerPosition, @NonNull LatLngInterpolator latLngInterpolator) {
        if(driverMarkerObjectAnimator != null)
            driverMarkerObjectAnimator.cancel();

        // Animate from the current marker position through the recorded movement to the latest position
        List<LatLng> latLngList = new ArrayList<>();
        latLngList.add(driverMarker.getPosition());
        if(latLngs != null && !latLngs.isEmpty())
            latLngList.addAll(latLngs);
        if(markerPosition != null)
            latLngList.add(markerPosition);

        // The animator sets Marker.position through this Property, and interpolate computes each
        // intermediate LatLng between keyframes.
        Property<Marker, LatLng> property = Property.of(Marker.class, LatLng.class, "position");
        LatLng[] latLngArray = latLngList.toArray(new LatLng[0]);

        driverMarkerObjectAnimator = ObjectAnimator.ofObject(driverMarker, property, latLngInterpolator::interpolate, latLngArray);
        // On every frame, the camera follows the marker if it has moved out of view.
        driverMarkerObjectAnimator.addUpdateListener(valueAnimator -> centerMapOnMarker(driverMarker));
        driverMarkerObjectAnimator.setDuration(DRIVER_LOCATION_MARKER_MOVEMENT_ANIMATION_MS);
        driverMarkerObjectAnimator.start();

    }

    /**
     * Base for both icon targets: only onBitmapLoaded has to be supplied. Failed loads and the
     * placeholder stage are ignored, which leaves the default marker icon in place.
     */
    abstract class MarkerTarget implements Target {
        @Override
        public abstract void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from);

        @Override
        public void onBitmapFailed(Drawable errorDrawable) {
        }

        @Override
        public void onPrepareLoad(Drawable placeHolderDrawable) {
        }
    }
}
