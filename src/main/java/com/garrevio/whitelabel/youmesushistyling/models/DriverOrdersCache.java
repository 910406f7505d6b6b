/*
 * Keeps the driver's current orders and cash-owed items in memory and broadcasts integer event
 * codes to subscribers when that data changes or when an order fetch starts, ends or is asked for.
 * The class is itself an Rx subject over a PublishSubject, so subscribers only receive codes
 * emitted after they subscribe, and obsOnMain delivers them on the Android main thread. Fetch
 * results arrive through updateOrders, updateOrder and setCashOwed, which write the array fields
 * and then emit the matching code; the query methods read those arrays without locking. En-route
 * times and confirmed warning ids live in separate collections that order updates never touch.
 */
package com.garrevio.whitelabel.youmesushistyling.models;

import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrevio.whitelabel.logic.usecases.driver.UCGetDriverOrders;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.joda.time.DateTime;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;

/**
 * Extending SerializedSubject means onNext calls made from different threads are delivered to
 * observers one at a time.
 */
public class DriverOrdersCache extends SerializedSubject<Integer, Integer> {

    /**
     * Event codes passed through onNext; subscribers compare against these values to learn which
     * data changed or which fetch phase was reached.
     */
    public static final int UPDATE_ORDER_LIST_DATA = 0;
    public static final int UPDATE_CASH_OWED_LIST_DATA = 1;
    public static final int ORDERS_FETCHING_START = 2;
    public static final int ORDERS_FETCHING_END = 3;

    public static final int REQUEST_ORDERS_REFRESH = 4;

    /**
     * Orders with an estimated delivery time sort before orders without one, and two missing times
     * compare equal; for example 09:30 sorts before 10:00, and both sort before a null time.
     */
    private static Comparator<DriverOrder> ESTIMATED_DELIVERY_TIME_ORDER_EARLIEST_FIRST = (a, b) -> {
        DateTime time1 = a.estimatedDeliveryTimeDateTime;
        DateTime time2 = b.estimatedDeliveryTimeDateTime;
        if ((time1 != null) && (time2 != null)) {
            return time1.isEqual(time2) ? 0 : time1.isBefore(time2) ? -1 : 1;
        } else if ((time1 != null)) {
            return -1;
        } else if ((time2 != null)) {
            return 1;
        } else {
            return 0;
        }
    };

    /**
     * Replaced as a whole by updateOrders, while updateOrder, the flag methods and
     * onEnRouteOrdersConfirmed change its elements in place; volatile makes a new array reference
     * visible to other threads.
     */
    @Nullable
    public volatile DriverOrder[] driverOrders;
    @Nullable
    public volatile CashOwedItem[] cashOwedItems;

    /**
     * Keyed by order id; a second addEnRouteTime for the same id replaces the earlier time.
     */
    private SparseArray<DateTime> mEnRouteTimes = new SparseArray<>();
    private Set<Integer> mConfirmedEnRouteWarningsOrderIds = new HashSet<>();

    public DriverOrdersCache() {
        // Backed by a PublishSubject, so events emitted before a subscription are not replayed to
        // that subscriber.
        super(PublishSubject.create());
    }

    public void addEnRouteTime(int orderId, DateTime time) {
        mEnRouteTimes.put(orderId, time);
    }

    /**
     * Returns null when no time was recorded for the id.
     */
    public DateTime getEnRouteTime(int orderId) {
        return mEnRouteTimes.get(orderId);
    }

    public void confirmEnRouteWarning(int orderId) {
        mConfirmedEnRouteWarningsOrderIds.add(orderId);
    }

    public boolean wasEnRouteWarningConfirmed(int orderId) {
        return mConfirmedEnRouteWarningsOrderIds.contains(orderId);
    }

    public void onOrdersFetchingStart() {
        onNext(ORDERS_FETCHING_START);
    }

    public void onOrdersFetchingEnd() {
        onNext(ORDERS_FETCHING_END);
    }

    public void requestOrdersRefresh() {
        onNext(REQUEST_ORDERS_REFRESH);
    }

    public void setCashOwed(UCGetDriverOrders.JCashOwedItem[] jCashOwedItems) {
        // Null or empty input clears the field to null instead of an empty array, so
        // getTotalCashOwed gives 0 and doIOweMoney gives false; listeners are still notified.
        if ((jCashOwedItems == null) || (jCashOwedItems.length <= 0)) {
            cashOwedItems = null;
            onNext(UPDATE_CASH_OWED_LIST_DATA);
            return;
        }
        final int iMax = jCashOwedItems.length;
        // Filled in a local array and assigned in one write, so readers never see a partly built
        // array.
        CashOwedItem[] cashOwedItems = new CashOwedItem[iMax];
        for (int i = 0; i < iMax; i++) {
            cashOwedItems[i] = new CashOwedItem(jCashOwedItems[i]);
        }
        this.cashOwedItems = cashOwedItems;
        onNext(UPDATE_CASH_OWED_LIST_DATA);
    }

    /**
     * Only replaces an order already in the array with the same id; an unknown id, or an empty
     * array, changes nothing and emits no event. The replacement is written into the current array
     * in place.
     */
    public void updateOrder(UCGetDriverOrders.JDriverOrder jDriverOrder) {
        if (jDriverOrder == null) {
            return;
        }
        if ((driverOrders != null) && (driverOrders.length > 0)) {
            for (int i = 0; i < driverOrders.length; i++) {
                DriverOrder existingOrder = driverOrders[i];
                if (existingOrder != null && existingOrder.id == jDriverOrder.id) {
                    driverOrders[i] = new DriverOrder(jDriverOrder);
                    onNext(UPDATE_ORDER_LIST_DATA);
                    break;
                }
            }
        }
    }

    /**
     * Merges a fetch into the cache: existing orders are kept unless their id is in
     * invalidDriverOrderIds, then fetched orders replace entries with the same id. Example:
     * existing ids 1, 2, 3, invalid [2], fetched [3, 4] gives old 1, fresh 3 and new 4, with 2
     * dropped. The resulting array follows HashMap iteration order, not input order, and an update
     * event is emitted even if nothing changed.
     */
    public void updateOrders(UCGetDriverOrders.JDriverOrder[] jDriverOrders, Integer[] invalidDriverOrderIds) {

        //existing orders, without the ones that are fetched again
        Map<Integer, DriverOrder> orders = new HashMap<>();
        if ((driverOrders != null) && (driverOrders.length > 0)) {
            if ((invalidDriverOrderIds != null) && (invalidDriverOrderIds.length > 0)) {
                //don't put orders in that have updates to be fetched again
                Set<Integer> invalidDriverOrderIdsSet = new HashSet<>(Arrays.asList(invalidDriverOrderIds));
                for (DriverOrder order : driverOrders) {
                    if (!invalidDriverOrderIdsSet.contains(order.id)) {
                        orders.put(order.id, order);
                    }
                }
            } else {
                //keeping all existing orders
                for (DriverOrder order : driverOrders) {
                    orders.put(order.id, order);
                }
            }
        }

        //new orders, override existing orders
        if ((jDriverOrders != null) && (jDriverOrders.length > 0)) {
            // If the fetch holds the same id twice, the later entry wins.
            Map<Integer, DriverOrder> newOrders = new HashMap<>();
            for (UCGetDriverOrders.JDriverOrder jDriverOrder : jDriverOrders) {
                newOrders.put(jDriverOrder.id, new DriverOrder(jDriverOrder));
            }
            for (Map.Entry<Integer, DriverOrder> entry : newOrders.entrySet()) {
                orders.put(entry.getKey(), entry.getValue());
            }
        }

        //override in memory
        List<DriverOrder> values = new ArrayList<>(orders.values());
        driverOrders = values.toArray(new DriverOrder[values.size()]);

        onNext(UPDATE_ORDER_LIST_DATA);
    }

    public Observable<Integer> obsOnMain() {
        return observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Linear scan by id; returns null when the array is null, empty or has no match.
     */
    public DriverOrder getDriverOrderById(int id) {
        if ((driverOrders != null) && (driverOrders.length > 0)) {
            for (int i = 0; i < driverOrders.length; i++) {
                DriverOrder driverOrder = driverOrders[i];
                if (driverOrder.id == id) {
                    return driverOrder;
                }
            }
        }
        return null;
    }

    /**
     * Float sum of every item's cash, e.g. 2.5 and 3.0 give 5.5; returns 0 when there are no
     * items.
     */
    public float getTotalCashOwed() {
        float cashTotal = 0.0f;
        if ((cashOwedItems != null) && (cashOwedItems.length > 0)) {
            for (int i = 0; i < cashOwedItems.length; i++) {
                cashTotal += cashOwedItems[i].cash;
            }
        }
        return cashTotal;
    }

    /**
     * Returns null when no order array has been set, but an empty map for an empty array, so
     * callers can tell the two apart.
     */
    public Map<String, String> getKnownOrders() {
        if (driverOrders == null) return null;

        Map<String, String> knownOrders = new HashMap<>();
        for (DriverOrder order : driverOrders) {
            knownOrders.put(String.valueOf(order.id), order.lastUpdatedTime);
        }
        return knownOrders;
    }

    /**
     * Groups orders whose status contains targetOrderStatus (a case-sensitive substring match) by
     * store name, dropping orders missing any of the five checked fields, and sorts each group
     * earliest estimated delivery first. Sections come from every order, whatever its status, so a
     * store with no matching orders still appears with an empty list.
     */
    public Map<String, List<DriverOrder>> getPendingOrdersDividedBySections(String targetOrderStatus) {
        List<String> sections = new ArrayList<>();
        List<DriverOrder> filteredOrders = new ArrayList<>();

        if (driverOrders != null) {

            for (DriverOrder driverOrder : driverOrders) {

                //Get orders with the target status
                if (driverOrder.status != null &&
                        driverOrder.status.contains(targetOrderStatus)) {

                    filteredOrders.add(driverOrder);
                }

                // Get sections
                boolean containsSection = false;
                // Linear check so each store name is added once, in first-seen order; the returned
                // HashMap does not keep that order.
                for (String section : sections) {
                    if (section.equals(driverOrder.storeName)) {
                        //Already listed
                        containsSection = true;
                        break;
                    }
                }
                if (!containsSection) {
                    //Add section if not there
                    sections.add(driverOrder.storeName);
                }
            }
        }

        Map<String, List<DriverOrder>> sectionsOrders = new HashMap<>();
        for (String section : sections) {

            List<DriverOrder> currentSectionOrders = new ArrayList<>();

            for (DriverOrder driverOrder : filteredOrders) {

                if (section.equals(driverOrder.storeName) &&
                        driverOrder.lastUpdatedTime != null &&
                        driverOrder.requestedDeliveryTime != null &&
                        driverOrder.estimatedDeliveryTime != null &&
                        driverOrder.firstname != null &&
                        driverOrder.lastname != null) {

                    currentSectionOrders.add(driverOrder);
                }
            }


            // Sort orders before putting them in the model
            Collections.sort(currentSectionOrders, ESTIMATED_DELIVERY_TIME_ORDER_EARLIEST_FIRST);

            sectionsOrders.put(section, currentSectionOrders);

        }

        return sectionsOrders;
    }

    /**
     * Returns null when no orders are loaded; otherwise orders whose status is exactly "processed"
     * or "unableToDeliver" (case-sensitive), sorted earliest estimated delivery first.
     */
    public List<DriverOrder> getProcessedSectionOrders() {

        if (driverOrders == null) return null;
        List<DriverOrder> processedAndUnableToDeliverOrders = new ArrayList<>();

        // Filtering all processed and unable to deliver orders.
        for (DriverOrder order : driverOrders) {
            if ("processed".equals(order.status) || "unableToDeliver".equals(order.status))
                processedAndUnableToDeliverOrders.add(order);
        }

        // Sort orders before returning them
        Collections.sort(processedAndUnableToDeliverOrders, ESTIMATED_DELIVERY_TIME_ORDER_EARLIEST_FIRST);
        return processedAndUnableToDeliverOrders;
    }

    /**
     * Uses the same two exact statuses as getProcessedSectionOrders, so it is true exactly when
     * that list would be non-empty.
     */
    public boolean isThereOrdersWithProcessedState() {

        if (driverOrders == null) return false;

        boolean isFound = false;
        for (DriverOrder order : driverOrders) {
            if ("processed".equals(order.status) || "unableToDeliver".equals(order.status)) {
                isFound = true;
                break;
            }
        }
        return isFound;
    }

    /**
     * True only when some item has a positive amount; zero and negative amounts are ignored.
     */
    public boolean doIOweMoney() {
        if ((cashOwedItems != null) && (cashOwedItems.length > 0)) {
            for (CashOwedItem item : cashOwedItems) {
                if (item.cash > 0.0f) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Status is compared case-insensitively, so "ACCEPTED" or "enroute" both count; orders with a
     * null status are skipped.
     */
    public boolean hasPendingDeliveries() {

        if ((driverOrders == null) || (driverOrders.length <= 0)) {
            return false;
        }

        for (DriverOrder order : driverOrders) {
            if (order.status == null) continue;

            String compareValue = order.status.toLowerCase();
            if ("accepted".toLowerCase().equals(compareValue) || "enRoute".toLowerCase().equals(compareValue)) {
                return true;
            }
        }

        return false;
    }

    /**
     * The flag is stored on the DriverOrder instance, so it lasts only while that instance stays
     * in the array; only the first order with the id is flagged, and an unknown id emits nothing.
     */
    public void flagUnsentOrderUpdate(int id, String desiredStatus, String desiredNotes) {
        if ((driverOrders == null) || (driverOrders.length <= 0)) {
            return;
        }

        for (DriverOrder order : driverOrders) {
            if (order.id == id) {
                order.markUnsentOrderUpdate(desiredStatus, desiredNotes);
                onNext(DriverOrdersCache.UPDATE_ORDER_LIST_DATA);
                return;
            }
        }
    }

    /**
     * Keeps looping after a flagged order is found, but the result is the same: true if any order
     * has an unsent update.
     */
    public boolean hasUnsentOrderUpdates() {
        if ((driverOrders == null) || (driverOrders.length <= 0)) {
            return false;
        }

        boolean hasPendingOrderUpdates = false;
        for (DriverOrder order : driverOrders) {
            hasPendingOrderUpdates = hasPendingOrderUpdates || order.isUnsentOrderUpdate();
        }

        return hasPendingOrderUpdates;
    }

    /**
     * Mirrors flagUnsentOrderUpdate: marks the first order with the id and emits an update, or
     * does nothing for an unknown id.
     */
    public void flagSentOrderUpdate(int id) {
        if ((driverOrders == null) || (driverOrders.length <= 0)) {
            return;
        }

        for (DriverOrder order : driverOrders) {
            if (order.id == id) {
                order.markSent();
                onNext(DriverOrdersCache.UPDATE_ORDER_LIST_DATA);
                return;
            }
        }
    }

    /**
     * Returns a new list, empty rather than null when no orders are loaded; changing the list
     * leaves the cache array alone, though the DriverOrder objects are shared.
     */
    @NonNull
    public List<DriverOrder> getDriverOrders() {
        List<DriverOrder> orders = new ArrayList<>();
        if (driverOrders != null) {
            Collections.addAll(orders, driverOrders);
        }
        return orders;
    }

    /**
     * Sets the status of each matching order to "enRoute" in place and emits an update whenever
     * both arrays are present, even if no id matched.
     */
    public void onEnRouteOrdersConfirmed(@Nullable Integer[] enRouteOrdersIds) {
        if (enRouteOrdersIds != null && driverOrders != null) {

            for (DriverOrder order : driverOrders) {
                for (Integer enRouteOrderId : enRouteOrdersIds) {
                    if (order.id == enRouteOrderId) {
                        order.status = "enRoute";
                    }
                }
            }

            onNext(UPDATE_ORDER_LIST_DATA);
        }
    }

    /**
     * True when some order with status pending, accepted or enRoute (case-insensitive) has a
     * non-empty zone name; a null status becomes "" and so matches none of them.
     */
    public boolean hasZonesForOrders() {
        if (driverOrders == null || driverOrders.length <= 0) return false;

        for (DriverOrder order : driverOrders) {

            String comparisonStatus = order.status != null ? order.status.toLowerCase() : "";

            boolean isValidOrder = "pending".toLowerCase().equals(comparisonStatus) ||
                    "accepted".toLowerCase().equals(comparisonStatus) ||
                    "enRoute".toLowerCase().equals(comparisonStatus);

            if (isValidOrder && order.zoneName != null && !order.zoneName.isEmpty()) {
                return true;
            }
        }

        return false;
    }
}
