/*
 * Builds and sends driver updates for one order: status changes, delivery failure reasons,
 * per-line refund or substitution notes, proof-of-age data, and replays of a
 * DelayedDriverOrderUpdate. Callers pick one createRequest variant and can enrich the result with
 * addProofOfAgeInfo. They then run requestRaw, which adds the session token and the cache's known
 * orders map before posting to updateDriverOrder. The reply feeds driverOrdersCache with cash
 * owed, with the single updated order when only that was asked for, and with lists of new, updated
 * and removed orders.
 */
package com.garrevio.whitelabel.logic.usecases.driver;

import android.location.Location;
import android.util.SparseArray;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.garrevio.whitelabel.di.DI;
import com.garrevio.whitelabel.logic.usecases.JDriverAppSettings;
import com.garrevio.whitelabel.logic.usecases.UseCase;
import com.garrevio.whitelabel.logic.usecases.UseCaseDependencies;
import com.garrevio.whitelabel.models.driverappsettings.DobIDType;
import com.garrevio.whitelabel.models.user.UserDetailsCache;
import com.garrevio.whitelabel.youmesushistyling.models.DelayedDriverOrderUpdate;
import com.garrevio.whitelabel.youmesushistyling.models.DriverNoteRefundState;
import com.garrevio.whitelabel.youmesushistyling.models.DriverOrdersCache;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

import rx.Single;

public class UCUpdateDriverOrder extends UseCase<UCUpdateDriverOrder.Request, Boolean> {

    public static final String TAG = "UCUpdateDriverOrder";

    /**
     * Values for Request.status. createRequestForRefundState always uses
     * STATUS_NOTES_OR_PARTIAL_REFUND; callers pass the others into createRequest.
     */
    public static final String STATUS_UNABLE_TO_DELIVER = "unableToDeliver";
    public static final String STATUS_NOTES_OR_PARTIAL_REFUND = "notes_or_partial_refund";
    public static final String STATUS_PROCESSED = "processed";
    public static final String STATUS_EN_ROUTE = "enroute";
    public static final String STATUS_ACCEPTED = "accepted";
    public static final String STATUS_DECLINED = "declined";

    @Inject
    UserDetailsCache userDetails;
    @Inject
    DriverOrdersCache driverOrdersCache;
    /**
     * Prints year, month and day as zero-padded numbers separated by hyphens, with no time of day,
     * for the customerDob field.
     */
    private static final DateTimeFormatter dobServerFormat = DateTimeFormat.forPattern("yyyy-MM-dd");

    public UCUpdateDriverOrder(UseCaseDependencies dependencies) {
        super(dependencies, "updateDriverOrder.json");
        DI.getAppComponent().inject(this);
    }

    public static Request createRequest(final int orderId, final String status, final Location location) {
        return createRequest(orderId, status, location, null, null);
    }

    /**
     * A null location leaves latitude and longitude null rather than zero, so no position is sent.
     * Location's double coordinates are narrowed to float, which keeps about seven significant
     * digits.
     */
    public static Request createRequest(final int orderId, final String status, final Location location,
                                        final String reason, final String notes) {
        final Request request = new Request();
        request.orderId = orderId;
        request.status = status;
        if (location != null) {
            request.latitude = (float) location.getLatitude();
            request.longitude = (float) location.getLongitude();
        }
        request.reason = reason;
        request.notes = notes;
        return request;
    }

    public static Request createRequestForRefundState(final int orderId, @Nullable final String note,
                                                      @Nullable final SparseArray<DriverNoteRefundState> refundStatesById,
                                                      @Nullable final SparseArray<Integer> updatedQuantityById) {
        final Request request = new Request();
        request.orderId = orderId;
        request.status = STATUS_NOTES_OR_PARTIAL_REFUND;
        request.returnOnlyUpdatedOrder = true;

        if (note != null) {
            request.notesArray = new JNote[1];
            final JNote jNote = new JNote();
            // The free-text note is sent as the single notesArray entry, tagged with lineId 0.
            jNote.lineId = 0;
            jNote.note = note;
            request.notesArray[0] = jNote;
        }
        if (refundStatesById != null && refundStatesById.size() > 0) {
            final List<JRefundState> refundStates = new ArrayList<>();
            final List<JSubstitutionState> subStateItems = new ArrayList<>();


            for (int x = 0; x < refundStatesById.size(); x++) {
                final int lineId = refundStatesById.keyAt(x);
                final DriverNoteRefundState refundState = refundStatesById.valueAt(x);
                // Check if we also have updatedQuantity for the item
                final Integer updatedQuantity = updatedQuantityById != null ? updatedQuantityById.get(lineId) : null;
                if (updatedQuantity != null && updatedQuantity > 0) {
                    final JSubstitutionState subState = new JSubstitutionState();
                    subState.lineId = lineId;
                    subState.reason = DriverNoteRefundState.stringValue(refundState);
                    subState.updatedQuantity = updatedQuantity;
                    subStateItems.add(subState);
                } else {
                    final JRefundState state = new JRefundState();
                    state.lineId = lineId;
                    state.reason = DriverNoteRefundState.stringValue(refundState);
                    refundStates.add(state);
                }
            }
            if (!refundStates.isEmpty()) {
                request.refundStates = refundStates.toArray(new JRefundState[0]);
            }
            if (!subStateItems.isEmpty()) {
                request.substitutionStates = subStateItems.toArray(new JSubstitutionState[0]);
            }
        }

        return request;
    }

    /**
     * Does nothing on a null request, and each null or empty argument leaves its field as it was.
     * It can therefore follow any createRequest variant without clearing values already set. Id
     * types are copied into new JDobIDType objects in list order.
     */
    public static void addProofOfAgeInfo(@Nullable final Request request, @Nullable final String svgCustomerSignature,
                                         @Nullable final List<DobIDType> dobIDTypes, @Nullable final DateTime dateOfBirth) {
        if (request != null) {
            if (svgCustomerSignature != null) {
                request.svgCustomerSignature = svgCustomerSignature;
            }

            if (dobIDTypes != null && !dobIDTypes.isEmpty()) {
                final JDriverAppSettings.JDobIDType[] data = new JDriverAppSettings.JDobIDType[dobIDTypes.size()];
                for (int x = 0; x < dobIDTypes.size(); x++) {
                    final DobIDType type = dobIDTypes.get(x);
                    final JDriverAppSettings.JDobIDType jType = new JDriverAppSettings.JDobIDType();
                    jType.id = type.getId();
                    jType.name = type.getName();
                    data[x] = jType;
                }
                request.customerDobIds = data;
            }

            if (dateOfBirth != null) {
                request.customerDob = dobServerFormat.print(dateOfBirth);
            }
        }
    }

    /**
     * Rebuilds a request from a stored DelayedDriverOrderUpdate, copying its stored coordinates
     * and setting returnNoOrder. With debug on, it also sends the capture timestamp and, when
     * known, the device's position at send time alongside the stored one.
     */
    public static Request createRequest(@NonNull final DelayedDriverOrderUpdate update, @Nullable Location currentLocation, final boolean debug) {
        final Request request = new Request();

        request.orderId = update.getOrderId();
        request.status = update.getStatus();
        request.svgCustomerSignature = update.getSvgCustomerSignature();
        request.customerDob = update.getCustomerDob();
        request.customerDobIds = update.getCustomerDobIds();
        request.latitude = update.getLocationLatitude();
        request.longitude = update.getLocationLongitude();

        request.returnNoOrder = true;

        if (debug) {
            request.captureDate = update.getCaptureTimestamp();
            if (currentLocation != null) {
                request.delayedSendLatitude = (float) currentLocation.getLatitude();
                request.delayedSendLongitude = (float) currentLocation.getLongitude();
            }
        }

        return request;
    }

    @Override
    public Single<Boolean> requestRaw(Request request) {
        request.sessionToken = sessionLazy.get().getSessionToken();

        // The known orders map is taken from the cache at send time, replacing any value the
        // request held. When the cache returns null, the request keeps its own value.
        if (driverOrdersCache.getKnownOrders() != null) {
            request.knownOrders = driverOrdersCache.getKnownOrders();
        }

        debugRequest(request);

        return api.updateDriverOrder(runtimeUrl(), request).map(response -> {
            debugResponse(response);

            if (weNeedNewerVersion(response)) {
                return false;
            }

            updateSessionToken(response);

            driverOrdersCache.setCashOwed(response.cashOwed);

            // The single returned order is applied only when returnOnlyUpdatedOrder was set, as
            // createRequestForRefundState does. The list update below still runs on every reply
            // that passes the version check.
            if (request.returnOnlyUpdatedOrder && response.order != null) {
                driverOrdersCache.updateOrder(response.order);
            }

            driverOrdersCache.updateOrders(response.newOrUpdated, response.removed);

            return true;
        });
    }

    @Keep
    public final static class Request {
        public String sessionToken;
        public int orderId;
        public String status;
        public Float latitude;
        public Float longitude;
        public String reason;
        public String notes;
        public JNote[] notesArray;
        public JRefundState[] refundStates;
        public JSubstitutionState[] substitutionStates;
        public String svgCustomerSignature;
        public String customerDob;
        public JDriverAppSettings.JDobIDType[] customerDobIds;
        public Map<String, String> knownOrders;
        public Float delayedSendLatitude;
        public Float delayedSendLongitude;
        public String captureDate;
        public boolean returnNoOrder;
        public boolean returnOnlyUpdatedOrder;
    }

    @Keep
    public final static class JRefundState {
        public int lineId;
        public String reason;
    }

    @Keep
    public final static class JSubstitutionState {
        public int lineId;
        public String reason;
        /**
         * Serialized under the JSON key q rather than updatedQuantity, so renaming the field does
         * not change the wire format.
         */
        @SerializedName("q")
        public int updatedQuantity;
    }

    @Keep
    public final static class JNote {
        public int lineId;
        public String note;
    }
}
