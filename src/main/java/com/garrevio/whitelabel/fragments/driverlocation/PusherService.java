/*
 * Opens a Pusher connection on the given cluster with the app key and subscribes to the channel
 * order-<orderId>. Each driverLocation event's JSON becomes a PusherEvent that is passed to the
 * listener. A connection that drops to disconnected without disconnect having been called is
 * reported as a failure, at most once. After disconnect, events are no longer forwarded.
 */
package com.garrevio.whitelabel.fragments.driverlocation;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.pusher.client.Pusher;
import com.pusher.client.PusherOptions;
import com.pusher.client.connection.ConnectionEventListener;
import com.pusher.client.connection.ConnectionState;
import com.pusher.client.connection.ConnectionStateChange;

import timber.log.Timber;

/**
 * Listens to the realtime (Pusher) channel of one order for the driver's position.
 * Events arrive on the Pusher client's thread.
 */
public class PusherService {

    static final String CHANNEL_PREFIX = "order-";
    static final String EVENT_DRIVER_LOCATION = "driverLocation";

    public interface ActionListener {
        void onPusherConnectionFailed();

        void onPusherEvent(PusherEvent pusherEvent);
    }

    private final Gson gson = new Gson();
    private final Pusher pusher;
    private final ActionListener listener;
    /**
     * Volatile because disconnect writes these flags on the caller's thread while the Pusher
     * thread reads them.
     */
    private volatile boolean disconnectRequested;
    private volatile boolean failureReported;

    public PusherService(int orderId, @NonNull String clusterServer, @NonNull String appKey, @NonNull ActionListener listener) {
        this.listener = listener;

        PusherOptions options = new PusherOptions().setCluster(clusterServer);
        pusher = new Pusher(appKey, options);
        // Listening to ConnectionState.ALL delivers every state change, so the drop to
        // disconnected is seen.
        pusher.connect(new ConnectionEventListener() {
            @Override
            public void onConnectionStateChange(ConnectionStateChange change) {
                // the client gives up (after its own reconnection attempts) by going back to disconnected
                if (change.getCurrentState() == ConnectionState.DISCONNECTED && !disconnectRequested) {
                    reportFailure();
                }
            }

            @Override
            public void onError(String message, String code, Exception e) {
                Timber.w("pusher error %s %s", code, message);
            }
        }, ConnectionState.ALL);

        // The channel name joins the prefix and the id, so order 42 listens on order-42.
        pusher.subscribe(CHANNEL_PREFIX + orderId).bind(EVENT_DRIVER_LOCATION, event -> {
            try {
                PusherEvent pusherEvent = gson.fromJson(event.getData(), PusherEvent.class);
                // A null result, which Gson gives for empty data, is dropped, as is any event
                // after disconnect was requested.
                if (pusherEvent != null && !disconnectRequested) {
                    listener.onPusherEvent(pusherEvent);
                }
            } catch (Exception e) {
                // Malformed JSON is logged and skipped, so a bad event neither reaches the
                // listener nor escapes the handler.
                Timber.e(e, "unreadable pusher event");
            }
        });
    }

    private void reportFailure() {
        // Reports only once, so repeated disconnected states don't call the listener again.
        if (!failureReported) {
            failureReported = true;
            listener.onPusherConnectionFailed();
        }
    }

    public void disconnect() {
        // Set before disconnecting so the resulting disconnected state isn't reported as a
        // failure.
        disconnectRequested = true;
        pusher.disconnect();
    }
}
