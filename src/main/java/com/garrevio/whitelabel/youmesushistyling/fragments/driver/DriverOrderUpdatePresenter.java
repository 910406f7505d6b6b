/*
 * Sends driver order changes through UCUpdateDriverOrder. For plain status changes it falls back
 * to local storage when the network is down or the request fails with a network error. Stored
 * changes are saved via DelayedDriverOrderUpdateProvider and flagged as unsent on
 * DriverOrdersCache. sendDelayedUpdates replays them one by one when the network observable
 * reports a working network, or when onDriverOrdersFetched runs while online. Every public send
 * method builds a request and goes through send, which shows a progress entry and reports failures
 * to the optional OnOrderUpdateFailure listener, while the sendingDelayedUpdates flag keeps two
 * replays from running at once.
 */
package com.garrevio.whitelabel.youmesushistyling.fragments.driver;

import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrevio.whitelabel.NetworkStateObservable;
import com.garrevio.whitelabel.R;
import com.garrevio.whitelabel.contextstack.ProgressStack;
import com.garrevio.whitelabel.di.DI;
import com.garrevio.whitelabel.logic.NoNetworkException;
import com.garrevio.whitelabel.logic.usecases.driver.UCUpdateDriverOrder;
import com.garrevio.whitelabel.models.driverappsettings.DobIDType;
import com.garrevio.whitelabel.util.Util;
import com.garrevio.whitelabel.youmesushistyling.fragments.YMSFragmentBase;
import com.garrevio.whitelabel.youmesushistyling.fragments.driver.delayedorderupdate.DelayedDriverOrderUpdateProvider;
import com.garrevio.whitelabel.youmesushistyling.location.LocationUpdatesService;
import com.garrevio.whitelabel.youmesushistyling.models.DelayedDriverOrderUpdate;
import com.garrevio.whitelabel.youmesushistyling.models.DriverNoteRefundState;
import com.garrevio.whitelabel.youmesushistyling.models.DriverOrder;
import com.garrevio.whitelabel.youmesushistyling.models.DriverOrdersCache;

import java.io.IOException;
import java.util.List;

import javax.inject.Inject;

import org.joda.time.DateTime;
import org.joda.time.format.ISODateTimeFormat;

import rx.functions.Action0;

/**
 * Sends the driver's order status changes. A change that can't reach the server (no network) is kept in the
 * local database, shown on the order as not yet sent, and sent when the network is back.
 */
public class DriverOrderUpdatePresenter {

    /**
     * Tag that pairs the add and the remove of the progress entry on ProgressStack.
     */
    private static final String PROGRESS_TAG = "updateDriverOrder";

    public interface OnOrderUpdateFailure {
        void onOrderUpdateFailure();
    }

    @Inject
    UCUpdateDriverOrder ucUpdateDriverOrder;
    @Inject
    ProgressStack progressStack;
    @Inject
    NetworkStateObservable networkStateObservable;
    @Inject
    DelayedDriverOrderUpdateProvider delayedDriverOrderUpdateProvider;
    @Inject
    DriverOrdersCache driverOrdersCache;

    @Nullable
    private OnOrderUpdateFailure onOrderUpdateFailure;
    /**
     * Set at the start of a replay run and cleared when the run passes the end of its list or a
     * request errors. A run started while it is set returns at once.
     */
    private boolean sendingDelayedUpdates;

    public DriverOrderUpdatePresenter() {
        DI.getAppComponent().inject(this);

        // Each network state event starts a replay if the network is OK; errors from the
        // observable are ignored.
        networkStateObservable.subscribe(networkInfo -> {
            if (networkStateObservable.isNetworkOk()) {
                sendDelayedUpdates();
            }
        }, error -> { });
    }

    /**
     * The returned listener shows the failure dialog only while the fragment is still added, since
     * the result may arrive after the fragment has left its activity.
     */
    public static OnOrderUpdateFailure getDefaultOnOrderUpdateFailure(@NonNull YMSFragmentBase fragment) {
        return () -> {
            if (fragment.isAdded()) {
                fragment.showInfoDialog(R.string.driver_order_update_failed_title, R.string.driver_order_update_failed_message);
            }
        };
    }

    public void setOnOrderUpdateFailure(@Nullable OnOrderUpdateFailure onOrderUpdateFailure) {
        this.onOrderUpdateFailure = onOrderUpdateFailure;
    }

    /**
     * Accepting, declining, setting off with an order and the like.
     */
    public void sendUpdateOrderStatusRequest(int orderId, @NonNull String status, @Nullable Action0 onSuccess) {
        // The last known location is attached at send time, not at the time the change was made.
        send(UCUpdateDriverOrder.createRequest(orderId, status, LocationUpdatesService.getLastLocation()), onSuccess);
    }

    /**
     * Status change with a reason and a note, e.g. unable to deliver.
     */
    public void sendUpdateOrderStatusRequest(int orderId, @NonNull String status, @Nullable String reason,
                                             @Nullable String notes, @Nullable Action0 onSuccess) {
        send(UCUpdateDriverOrder.createRequest(orderId, status, LocationUpdatesService.getLastLocation(), reason, notes), onSuccess);
    }

    /**
     * Status change with the proof of age collected on delivery (ID types seen, date of birth, signature).
     */
    public void sendUpdateOrderStatusRequest(int orderId, @NonNull String status, @Nullable List<DobIDType> dobIDTypes,
                                             @Nullable DateTime dateOfBirth, @Nullable String signatureSvg,
                                             @Nullable Action0 onSuccess) {
        final UCUpdateDriverOrder.Request request = UCUpdateDriverOrder.createRequest(orderId, status, LocationUpdatesService.getLastLocation());
        // The proof-of-age fields go onto the same request. canBeDelayed does not check them, and
        // keepForLater copies the signature, ID types and date of birth into the stored change.
        UCUpdateDriverOrder.addProofOfAgeInfo(request, signatureSvg, dobIDTypes, dateOfBirth);
        send(request, onSuccess);
    }

    /**
     * Order notes and refunds (whole lines, or fewer items of a line) of an order.
     */
    public void sendUpdateRefundStatesRequest(int orderId, @Nullable String note,
                                              @Nullable SparseArray<DriverNoteRefundState> refundStates,
                                              @Nullable SparseArray<Integer> quantityUpdates,
                                              @Nullable Action0 onSuccess) {
        // Whether this can be stored offline is decided by canBeDelayed, which requires the notes
        // and refund states to be null.
        send(UCUpdateDriverOrder.createRequestForRefundState(orderId, note, refundStates, quantityUpdates), onSuccess);
    }

    /**
     * After each fetch of the orders: the orders whose change is still unsent are flagged again, and the
     * kept changes are sent if the network is there.
     */
    public void onDriverOrdersFetched() {
        // Every stored change is flagged first and the same list is then replayed, so an order
        // shows as unsent until its stored change is removed after a successful send.
        delayedDriverOrderUpdateProvider.getDelayedDriverOrderUpdates(updates -> {
            for (DelayedDriverOrderUpdate update : updates) {
                driverOrdersCache.flagUnsentOrderUpdate(update.getOrderId(), toOrderStatus(update.getStatus()), update.getCaptureTimestamp());
            }
            if (networkStateObservable.isNetworkOk()) {
                sendDelayedUpdates(updates, 0);
            }
        });
    }

    private void send(@NonNull UCUpdateDriverOrder.Request request, @Nullable Action0 onSuccess) {
        // While offline, a delayable request is stored at once with no server attempt; a
        // non-delayable one is still sent and reports its error.
        if (!networkStateObservable.isNetworkOk() && canBeDelayed(request)) {
            keepForLater(request, onSuccess);
            return;
        }

        progressStack.add(R.string.progress_updating_driver_order, PROGRESS_TAG);
        // requestAsyncWeak emits a boolean; false is a server refusal and is reported, not stored.
        ucUpdateDriverOrder.requestAsyncWeak(request).subscribe(success -> {
            progressStack.remove(PROGRESS_TAG);
            if (success) {
                if (onSuccess != null) onSuccess.call();
            } else {
                notifyFailure();
            }
        }, error -> {
            progressStack.remove(PROGRESS_TAG);
            // Only NoNetworkException or IOException on a delayable request falls back to storage.
            // For example, an IOException on an accepted status with no reason is stored, while
            // the same error on a request with notes calls notifyFailure.
            if ((error instanceof NoNetworkException || error instanceof IOException) && canBeDelayed(request)) {
                keepForLater(request, onSuccess);
            } else {
                notifyFailure();
            }
        });
    }

    /**
     * Plain status changes can be sent later; those with reasons, notes or refunds need the server at once.
     */
    private boolean canBeDelayed(@NonNull UCUpdateDriverOrder.Request request) {
        // All five extra-data fields must be null and the status must be processed, en route or
        // accepted. For example, an accepted change with a reason set returns false.
        return request.reason == null && request.notes == null && request.notesArray == null
                && request.refundStates == null && request.substitutionStates == null
                && (UCUpdateDriverOrder.STATUS_PROCESSED.equals(request.status)
                || UCUpdateDriverOrder.STATUS_EN_ROUTE.equals(request.status)
                || UCUpdateDriverOrder.STATUS_ACCEPTED.equals(request.status));
    }

    private void keepForLater(@NonNull UCUpdateDriverOrder.Request request, @Nullable Action0 onSuccess) {
        // Capture time is taken now as an ISO timestamp without milliseconds. It is stored with
        // the change and used when flagging the order as unsent.
        final String captureTimestamp = ISODateTimeFormat.dateTimeNoMillis().print(Util.getCurrentTime());
        final DelayedDriverOrderUpdate update = new DelayedDriverOrderUpdate(request.orderId, request.status, captureTimestamp,
                request.latitude, request.longitude, request.svgCustomerSignature, request.customerDobIds, request.customerDob);

        // Once the save completes, the order is flagged unsent and then onSuccess runs, so the
        // caller carries on as though the change had gone through.
        delayedDriverOrderUpdateProvider.save(update, () -> {
            driverOrdersCache.flagUnsentOrderUpdate(update.getOrderId(), toOrderStatus(update.getStatus()), captureTimestamp);
            if (onSuccess != null) onSuccess.call();
        });
    }

    private void sendDelayedUpdates() {
        // Loads the stored list, then starts a replay from index 0.
        delayedDriverOrderUpdateProvider.getDelayedDriverOrderUpdates(updates -> sendDelayedUpdates(updates, 0));
    }

    /**
     * Sends the kept changes one after the other, in the order they were made.
     */
    private void sendDelayedUpdates(@NonNull List<DelayedDriverOrderUpdate> updates, int index) {
        // Only the first call of a run checks and sets the guard, and an empty list never sets it;
        // later indexes come from the same run's callbacks.
        if (index == 0) {
            if (sendingDelayedUpdates || updates.isEmpty()) return;
            sendingDelayedUpdates = true;
        }
        // Passing the end of the list clears the guard. For example, with two stored changes,
        // indexes 0 and 1 are sent and index 2 ends the run.
        if (index >= updates.size()) {
            sendingDelayedUpdates = false;
            return;
        }

        final DelayedDriverOrderUpdate update = updates.get(index);
        // Changes go one at a time, the next only from the previous one's callback, which keeps
        // the stored order. An error stops the run and clears the guard, leaving this and later
        // changes stored for the next trigger.
        ucUpdateDriverOrder.requestAsyncWeak(UCUpdateDriverOrder.createRequest(update, LocationUpdatesService.getLastLocation(), true))
                .subscribe(success -> {
                    if (success) {
                        // A change leaves storage and loses its unsent flag only after the server
                        // accepts it, and removal is awaited before moving on.
                        delayedDriverOrderUpdateProvider.remove(update.getOrderId(), removed -> {
                            driverOrdersCache.flagSentOrderUpdate(update.getOrderId());
                            sendDelayedUpdates(updates, index + 1);
                        });
                    } else {
                        // A refused change stays stored and flagged, and the run continues with
                        // the next one.
                        sendDelayedUpdates(updates, index + 1);
                    }
                }, error -> sendingDelayedUpdates = false);
    }

    private void notifyFailure() {
        if (onOrderUpdateFailure != null) {
            onOrderUpdateFailure.onOrderUpdateFailure();
        }
    }

    /**
     * The status an order shows for a status sent to the server.
     */
    @NonNull
    private static String toOrderStatus(@NonNull String sentStatus) {
        // Maps the sent en-route constant to DriverOrder's own en-route value; any other status is
        // shown as it was sent.
        return UCUpdateDriverOrder.STATUS_EN_ROUTE.equals(sentStatus) ? DriverOrder.STATUS_EN_ROUTE : sentStatus;
    }
}
