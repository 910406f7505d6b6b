/*
 * Holds the state of the driver delivery being tracked and announces each change to subscribers by
 * emitting ON_DRIVER_ORDER_INFO_UPDATED. Full snapshots arrive through setFromJson and partial
 * live updates through setFromPusherEvent, and both write the fields and then emit. A requested
 * driver dialog is marked pending, fresh data is fetched through UCGetDriverLocationForOrder, and
 * on success onDriverOrderUpdated picks the map dialog, a delivered notice or a failure notice
 * with a call button. The two final states end with clear, which wipes the order without emitting.
 */
package com.garrevio.whitelabel.fragments.driverlocation;

import android.app.Dialog;
import android.os.Handler;

import androidx.annotation.Nullable;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.gms.maps.model.LatLng;
import com.garrevio.whitelabel.R;
import com.garrevio.whitelabel.WhitelabelApp;
import com.garrevio.whitelabel.activities.ActivityBase;
import com.garrevio.whitelabel.contextstack.ContextStack;
import com.garrevio.whitelabel.contextstack.DialogAction;
import com.garrevio.whitelabel.contextstack.ExecutableAction;
import com.garrevio.whitelabel.di.DI;
import com.garrevio.whitelabel.logic.usecases.orders.UCGetDriverLocationForOrder;
import com.garrevio.whitelabel.models.business.BusinessProfile;
import com.garrevio.whitelabel.util.Util;
import com.garrevio.whitelabel.views.DialogHelper;
import com.garrevio.whitelabel.youmesushistyling.activities.DriverActivity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;

/**
 * Extends SerializedSubject so onNext may be called from several threads while subscribers still
 * receive values one at a time.
 */
public class DeliveryLocationCache extends SerializedSubject<Integer, Integer> {

    /**
     * The only value this subject ever emits; subscribers read the new state through the getters
     * rather than from the event itself.
     */
    public static final int ON_DRIVER_ORDER_INFO_UPDATED = 0;
    @Inject
    WhitelabelApp app;
    @Inject
    BusinessProfile businessProfile;
    @Inject
    ContextStack<ActivityBase> contextStack;


    @Nullable
    private volatile String driverFirstName;
    private String pusherClusterServer;
    private String pusherAppKey;

    /**
     * Order id as reported by the last server result, separate from
     * currentlyTrackedBusinessOrderId, which callers set and which new requests are sent for.
     */
    private int orderId;

    private DeliveryStatus deliveryStatus;

    //This is the business order id of the order we are currently tracking on the driver map
    private int currentlyTrackedBusinessOrderId;

    /**
     * Set when an updated driver dialog is requested and cleared once the dialog is handed to an
     * activity or the cache is cleared; while set it stops further delayed requests from being
     * posted.
     */
    private boolean showDriverLocationDialogPending;

    /**
     * Supplied from outside through its setter, not by setFromJson, and kept until clear so the
     * failed delivery dialog can offer a call.
     */
    private String storeContactPhoneNumber;

    /**
     * Tied to the looper of the constructing thread and used only for the delayed dialog request,
     * so cancelDelayedLocationDialog can drop all of its callbacks.
     */
    private Handler mHandler = new Handler();

    @Nullable
    private volatile LatLng deliveryLatLng;
    @Nullable
    private volatile LatLng storeLatLng;
    @Nullable
    private volatile LatLng driverLatLng;


    @Nullable
    private volatile List<LatLng> driverLocationMovementLatLngList;

    public DeliveryLocationCache() {
        // PublishSubject delivers only values emitted after a subscriber joins, so a late
        // subscriber has to read the getters for the current state.
        super(PublishSubject.create());
        DI.getAppComponent().inject(this);
    }

    public Observable<Integer> obsOnMain() {
        return observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Updates the cache from a UCGetDriverLocationForOrder result
     */
    public void setFromJson(UCGetDriverLocationForOrder.Result info) {
        if (info != null) {
            driverFirstName = info.driverFirstName;
            pusherClusterServer = info.pusherClusterServer;
            pusherAppKey = info.pusherAppKey;
            orderId = info.orderId;

            deliveryStatus = DeliveryStatus.parse(info.deliveryStatus);

            // A coordinate is kept only when both halves are present; for example a latitude with
            // no longitude sets deliveryLatLng to null rather than a partial point.
            if (info.deliveryLat != null && info.deliveryLng != null) {
                deliveryLatLng = new LatLng(info.deliveryLat, info.deliveryLng);
            } else {
                deliveryLatLng = null;
            }

            if (info.storeLat != null && info.storeLng != null) {
                storeLatLng = new LatLng(info.storeLat, info.storeLng);
            } else {
                storeLatLng = null;
            }

            if (info.driverLat != null && info.driverLng != null) {
                driverLatLng = new LatLng(info.driverLat, info.driverLng);
            } else {
                driverLatLng = null;
            }

            // A full snapshot carries no movement path, so any path from an earlier pusher event
            // is dropped.
            driverLocationMovementLatLngList = null;

            onNext(ON_DRIVER_ORDER_INFO_UPDATED);
        }
    }

    /**
     * Updates the cache from a pusher event, keeping the values the event doesn't carry.
     */
    public void setFromPusherEvent(PusherEvent pusherEvent) {
        if (pusherEvent != null) {
            // A status string such as "5" becomes EN_ROUTE; a non-numeric string throws inside the
            // try and the previous status is kept.
            if (pusherEvent.orderDeliveryStatus != null) {
                try {
                    deliveryStatus = DeliveryStatus.parse(Integer.parseInt(pusherEvent.orderDeliveryStatus));
                } catch (Exception e) {
                    //ignored
                }
            }

            // Unlike setFromJson, a missing driver position keeps the last known one, and delivery
            // and store coordinates are never touched here.
            if (pusherEvent.driverLat != null && pusherEvent.driverLng != null) {
                driverLatLng = new LatLng(pusherEvent.driverLat, pusherEvent.driverLng);
            }

            // The movement path is replaced on every event: a null or empty array clears it,
            // otherwise one LatLng per entry is built in array order.
            if (pusherEvent.driverLocationMovementData != null && pusherEvent.driverLocationMovementData.length > 0) {
                driverLocationMovementLatLngList = new ArrayList<>();
                for (LocationMovementData locationMovementData : pusherEvent.driverLocationMovementData) {
                    driverLocationMovementLatLngList.add(new LatLng(locationMovementData.driverLat, locationMovementData.driverLng));
                }
            } else {
                driverLocationMovementLatLngList = null;
            }

            onNext(ON_DRIVER_ORDER_INFO_UPDATED);
        }
    }

    public void requestUpdatedDriverLocationDialog(UCGetDriverLocationForOrder ucGetDriverLocationForOrder) {
        // Set before the request is sent so onDriverOrderUpdated knows a dialog was asked for when
        // the result comes back.
        showDriverLocationDialogPending = true;
        //request an update with UCGetDriverLocationForOrder.createRequestForStart so the dialog can be shown
        ucGetDriverLocationForOrder.requestAsync(UCGetDriverLocationForOrder.createRequestForStart(currentlyTrackedBusinessOrderId)).subscribe(success -> {
            if (success) {
                // Only a true result leads to the status check; a false result leaves the pending
                // flag set.
                onDriverOrderUpdated();
            }
        }, true, () -> {
        });
    }

    private void onDriverOrderUpdated() {
        // Reads whatever status the cache holds at this point; with no status nothing is shown.
        if (deliveryStatus == null) {
            return;
        }

        // EN_ROUTE opens the map dialog only when one was requested; an EN_ROUTE update without a
        // pending request does nothing.
        if (deliveryStatus == DeliveryStatus.EN_ROUTE && showDriverLocationDialogPending) {
            contextStack.queue().submit(activityBase -> {
                // The driver screen already shows the map, so no dialog is opened and the pending
                // flag stays set.
                if (activityBase instanceof DriverActivity) {
                    return;
                }
                // Cleared only once an activity other than the driver screen takes the request, so
                // later EN_ROUTE updates do not open the dialog again.
                showDriverLocationDialogPending = false;

                DriverLocationDialog.requestDialog(activityBase, DeliveryLocationCache.this);
            });
        } else if (deliveryStatus == DeliveryStatus.DELIVERY_FINISHED) {
            DriverLocationDialog.closeDialog();

            contextStack.submitDialog(DialogAction.getInstance(
                    R.string.driver_order_delivered_dialog_header,
                    R.string.driver_order_delivered_dialog_content
            ));
            clear();
        } else if (deliveryStatus == DeliveryStatus.DELIVERY_FAILED) {
            // Copied before clear nulls the field, so the call button still dials the number that
            // was set when the failure arrived.
            final String finalStoreContactPhoneNumber = storeContactPhoneNumber;
            DriverLocationDialog.closeDialog();

            contextStack.submitDialog(new DialogAction() {

                @Override
                public Dialog getDialog(ActivityBase activityBase, ExecutableAction executableAction) {

                    String content = activityBase.getString(
                            R.string.driver_order_not_delivered_dialog_content,
                            activityBase.getString(businessProfile.getStoreNamePerNameModel(false)));

                    return DialogHelper.showInfoDialogWithTwoButtons(activityBase,
                            activityBase.getString(R.string.driver_order_not_delivered_dialog_header),
                            content,
                            activityBase.getString(R.string.driver_order_not_delivered_dialog_call),
                            activityBase.getString(R.string.driver_order_not_delivered_dialog_close),
                            new MaterialDialog.ButtonCallback() {
                                @Override
                                public void onPositive(MaterialDialog dialog) {
                                    super.onPositive(dialog);

                                    Util.dialNumber(app, finalStoreContactPhoneNumber);
                                }
                            });


                }
            });
            clear();
        }
    }

    /**
     * Requests the driver location dialog after a delay
     */
    public void requestDelayedLocationDialog(UCGetDriverLocationForOrder ucGetDriverLocationForOrder) {
        // The flag is set only when the delayed call runs, not when it is posted, so it blocks new
        // posts only after a request has started.
        if (!showDriverLocationDialogPending) {
            //request only if one isn't already pending
            mHandler.postDelayed(() -> requestUpdatedDriverLocationDialog(ucGetDriverLocationForOrder), 3000);
        }
    }

    public void cancelDelayedLocationDialog() {
        // A null token removes every pending callback on this handler, which here means any queued
        // delayed dialog request.
        mHandler.removeCallbacksAndMessages(null);
    }

    public void clear() {
        driverFirstName = null;
        deliveryLatLng = null;
        storeLatLng = null;
        driverLatLng = null;
        pusherClusterServer = null;
        pusherAppKey = null;
        // Both order ids reset to 0 and the pending flag to false, so a later request needs
        // setCurrentlyTrackedBusinessOrderId again.
        orderId = 0;
        deliveryStatus = null;
        currentlyTrackedBusinessOrderId = 0;
        showDriverLocationDialogPending = false;
        storeContactPhoneNumber = null;
        driverLocationMovementLatLngList = null;
        //No onNext here: ON_DRIVER_ORDER_INFO_UPDATED is only emitted on a real driver order update
    }

    public String getDriverFirstName() {
        return driverFirstName;
    }

    public String getPusherAppKey() {
        return pusherAppKey;
    }

    public String getPusherClusterServer() {
        return pusherClusterServer;
    }

    public int getOrderId() {
        return orderId;
    }

    public DeliveryStatus getDeliveryStatus() {
        return deliveryStatus;
    }

    public void setCurrentlyTrackedBusinessOrderId(int currentlyTrackedBusinessOrderId) {
        this.currentlyTrackedBusinessOrderId = currentlyTrackedBusinessOrderId;
    }

    public int getCurrentlyTrackedBusinessOrderId() {
        return currentlyTrackedBusinessOrderId;
    }

    public void setStoreContactPhoneNumber(String storeContactPhoneNumber) {
        this.storeContactPhoneNumber = storeContactPhoneNumber;
    }

    public String getStoreContactPhoneNumber() {
        return storeContactPhoneNumber;
    }

    @Nullable
    public LatLng getDeliveryLatLng() {
        return deliveryLatLng;
    }

    @Nullable
    public LatLng getDriverLatLng() {
        return driverLatLng;
    }

    @Nullable
    public List<LatLng> getDriverLocationMovementLatLngList() {
        return driverLocationMovementLatLngList;
    }
}
