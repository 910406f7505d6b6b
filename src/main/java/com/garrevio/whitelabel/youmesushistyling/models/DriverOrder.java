/*
 * Builds the app-side model of a delivery order from a driver-orders response. The constructor
 * copies scalar fields, indexes the driver notes by line id, attaches each note to its item and
 * records which lines have substitutes. It also parses the estimated delivery time. The query
 * methods derive age limits, refund totals, parent and substitute lines and the available-item
 * count from items. status and processedEndTime can change after construction through
 * markUnsentOrderUpdate and then markSent, which track a status change captured locally but not
 * yet sent.
 */
package com.garrevio.whitelabel.youmesushistyling.models;

import android.util.SparseArray;

import androidx.annotation.Nullable;

import com.garrevio.whitelabel.logic.usecases.driver.UCGetDriverOrders;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.joda.time.DateTime;

/**
 * A business specific POJO for the response of jDriverOrder.
 */
public class DriverOrder {



    /**
     * String values compared against status and paymentType as they arrive in the response.
     */
    public static final String PAYMENT_TYPE_CASH = "cash";
    public static final String STATUS_ACCEPTED = "accepted";
    public static final String STATUS_UNABLE_TO_DELIVER = "unableToDeliver";
    public static final String STATUS_PENDING = "pending";
    public static final String STATUS_EN_ROUTE = "enRoute";
    public static final String STATUS_PROCESSED = "processed";

    @Nullable public final int id;
    @Nullable public final int businessOrderId;

    /**
     * Not final because markUnsentOrderUpdate overwrites it with a locally captured status.
     */
    @Nullable public String status;
    @Nullable public final String message;
    @Nullable public final String paymentType;
    @Nullable public final String lastUpdatedTime;
    @Nullable public final String requestedDeliveryTime;
    @Nullable public final String estimatedDeliveryTime;
    @Nullable public final String email;
    @Nullable public final String contactNumber;
    @Nullable public final String storeContactNumber;
    @Nullable public final float latitude;
    @Nullable public final float longitude;

    @Nullable public final float totalCost;
    @Deprecated @Nullable public final float cashToReturn;

    @Nullable public final String firstname;
    @Nullable public final String lastname;
    @Nullable public final String addressLine1;
    @Nullable public final String addressLine2;
    @Nullable public final String city;
    @Nullable public final String postcode;

    @Nullable public String processedEndTime;
    @Nullable public final String undeliveredType;
    @Nullable public final String undeliveredNotes;

    @Nullable public final String storeName;
    @Nullable public final DriverNote orderNote;
    /**
     * Line ids that at least one item substitutes, filled in the constructor and used by
     * isSubstituted.
     */
    public List<Integer> substitutedLinesIds;
    @Nullable public final OrderedItem[] items;
    @Nullable public final DateTime estimatedDeliveryTimeDateTime;
    @Nullable public final int storeId;
    public final Integer zoneId;
    public final String zoneName;

    public DriverOrder(UCGetDriverOrders.JDriverOrder jDriverOrder) {
        this.id = jDriverOrder.id;
        this.businessOrderId = jDriverOrder.businessOrderId;

        this.status = jDriverOrder.status;
        this.message = jDriverOrder.message;
        this.paymentType = jDriverOrder.paymentType;
        this.lastUpdatedTime = jDriverOrder.lastUpdatedTime;
        this.requestedDeliveryTime = jDriverOrder.requestedDeliveryTime;
        this.estimatedDeliveryTime = jDriverOrder.estimatedDeliveryTime;
        this.email = jDriverOrder.email;
        this.contactNumber = jDriverOrder.contactNumber;
        this.storeContactNumber = jDriverOrder.storeContactNumber;
        this.latitude = jDriverOrder.latitude;
        this.longitude = jDriverOrder.longitude;

        this.totalCost = jDriverOrder.totalCost;
        this.cashToReturn = jDriverOrder.cashToReturn;

        this.firstname = jDriverOrder.firstname;
        this.lastname = jDriverOrder.lastname;
        this.addressLine1 = jDriverOrder.addressLine1;
        this.addressLine2 = jDriverOrder.addressLine2;
        this.city = jDriverOrder.city;
        this.postcode = jDriverOrder.postcode;

        this.processedEndTime = jDriverOrder.processedEndTime;
        this.undeliveredType = jDriverOrder.undeliveredType;
        this.undeliveredNotes = jDriverOrder.undeliveredNotes;

        this.storeName = jDriverOrder.storeName;

        // Notes are keyed by line id; a note with a null lineId is dropped, and with duplicate
        // line ids put keeps the last one.
        SparseArray<DriverNote> driverNoteSparseArray = new SparseArray<>();
        if (jDriverOrder.driverNotes != null && jDriverOrder.driverNotes.length > 0) {
            for (UCGetDriverOrders.JDriverNote jDriverNote : jDriverOrder.driverNotes) {
                if (jDriverNote.lineId != null) {
                    driverNoteSparseArray.put(jDriverNote.lineId, new DriverNote(jDriverNote));
                }
            }
        }

        // The order-level note is the one stored under the reserved DriverNote.ORDER_NOTE_ID key;
        // it is null when the response has no such note.
        this.orderNote = driverNoteSparseArray.get(DriverNote.ORDER_NOTE_ID);
        this.substitutedLinesIds = new ArrayList<>();

        // items stays null rather than an empty array when the response has none, which is why
        // every query method checks for null before looping.
        if (jDriverOrder.items != null && jDriverOrder.items.length > 0) {
            int itemsLength = jDriverOrder.items.length;
            this.items = new OrderedItem[itemsLength];
            for (int i = 0; i < itemsLength; i++) {
                // Each item gets the note whose line id equals the item id, or null when no note
                // matches.
                DriverNote note = driverNoteSparseArray.get(jDriverOrder.items[i].id);
                OrderedItem orderedItem = new OrderedItem(jDriverOrder.items[i], note);
                this.items[i] = orderedItem;
                // A non-null substitutes line id marks this item as a replacement, so that parent
                // line id is recorded.
                if (orderedItem.getSubstitutesLineId() != null) substitutedLinesIds.add(orderedItem.getSubstitutesLineId());
            }
        } else {
            this.items = null;
        }

        if (this.estimatedDeliveryTime != null) {
            // Joda parses the string as an ISO date-time; a string it cannot parse makes the
            // constructor throw IllegalArgumentException.
            this.estimatedDeliveryTimeDateTime = new DateTime(this.estimatedDeliveryTime);
        } else {
            this.estimatedDeliveryTimeDateTime = null;
        }
        this.storeId = jDriverOrder.storeId;

        // These fields are declared further down, but they start cleared for every freshly built
        // order.
        unsentOrderUpdate = false;
        unsentOrderUpdateCaptureTimestamp = null;
        
        this.zoneId = jDriverOrder.zoneId;
        this.zoneName = jDriverOrder.zoneName;
    }

    /**
     * True as soon as one item needs an age check; no items gives false.
     */
    public boolean hasAgeRestriction() {
        if (this.items != null && this.items.length > 0) {
            for (OrderedItem item : this.items) {
                if (item.needToCheckAgeRequirement()) return true;
            }
        }

        return false;
    }

    /**
     * Takes the highest requirement among items that need a check: requirements of 18 and 21 give
     * 21, and no such items give 0.
     */
    public int getMinAgeRestriction() {
        int minAge = 0;

        if (this.items != null && this.items.length > 0) {
            for (OrderedItem item : this.items) {
                if (item.needToCheckAgeRequirement()) {
                    int ageRequirement = item.getAgeRequirement();
                    if (ageRequirement > minAge) minAge = ageRequirement;
                }
            }
        }

        return minAge;
    }

    /**
     * Adds only positive refund amounts: items refunding 2.5, 0 and -1 give 2.5, and no items give
     * 0.
     */
    public double getTotalRefund() {
        double total = 0;
        if (this.items != null && this.items.length > 0) {
            for (OrderedItem item : this.items) {
                if (item.getRefundAmount() > 0) total += item.getRefundAmount();
            }
        }
        return total;
    }

    /**
     * Parent lines are all non-substitute items, in their original array order.
     */
    public List<OrderedItem> getParentLines() {
        List<OrderedItem> ordered = new ArrayList<>();
        if (this.items != null && this.items.length > 0) {
            for (OrderedItem item : this.items) {
                if (!item.isSubstitute()) ordered.add(item);
            }
        }

        return ordered;
    }

    /**
     * Collects the substitutes whose substitutes line id equals parentLineId, keeping array order;
     * a parent with none gets an empty list.
     */
    public List<OrderedItem> getSubstitutesForParentLine(int parentLineId) {
        List<OrderedItem> substitutes = new ArrayList<>();
        if (this.items != null && this.items.length > 0) {
            for (OrderedItem item : this.items) {
                if (item.isSubstitute() && item.getSubstitutesLineId() == parentLineId) {
                    substitutes.add(item);
                }
            }
        }

        return substitutes;
    }

    /**
     * Relies on substitutedLinesIds, so it reflects only substitutions present when the order was
     * built.
     */
    public boolean isSubstituted(OrderedItem parentItem) {
        return substitutedLinesIds.contains(parentItem.getId());
    }

    /**
     * Returns a new list on each call and never null, so callers can change it without affecting
     * items.
     */
    public List<OrderedItem> getOrderedItems() {
        List<OrderedItem> items = new ArrayList<>();
        if (this.items != null && this.items.length > 0) {
            items.addAll(Arrays.asList(this.items));
        }

        return items;
    }

    /**
     * Returns the first item whose id matches, or null when there is none or items is null.
     */
    public OrderedItem getOrderedItem(int orderedItemId) {
        if (this.items != null && this.items.length > 0) {
            for (OrderedItem item : this.items) if (item.getId() == orderedItemId) return item;
        }
        return null;
    }

    /**
     * Uses the same id lookup as getOrderedItem, finding the item whose own id equals the given
     * line id.
     */
    public OrderedItem getSubstitutedItem(int substituteLineId) {
        if (this.items != null && this.items.length > 0) {
            for (OrderedItem item : this.items) if (item.getId() == substituteLineId) return item;
        }

        return null;
    }

    @Nullable
    public DriverNote getOrderNote() {
        return orderNote;
    }

    /**
     * Counts items whose picker state is AVAILABLE; an order without items gives 0.
     */
    public int getAvailableItemsCount() {

        int availableItemsCount = 0;

        List<OrderedItem> orderedItems = getOrderedItems();
        if (orderedItems != null && !orderedItems.isEmpty()) {

            for (OrderedItem orderedItem : orderedItems) {
                if (orderedItem.getPickerState() == OrderItemPickerState.AVAILABLE) {
                    availableItemsCount += 1;
                }
            }
        }

        return availableItemsCount;
    }

    /**
     * Tracks a status change captured locally but not yet sent: set by markUnsentOrderUpdate and
     * cleared by markSent.
     */
    private boolean unsentOrderUpdate;
    private String unsentOrderUpdateCaptureTimestamp;
    
    /**
     * status takes the new value at once, so the order reads as updated while the send is still
     * pending.
     */
    public void markUnsentOrderUpdate(String status, String captureTimestamp) {
        unsentOrderUpdate = true;
        this.status = status;
        this.unsentOrderUpdateCaptureTimestamp = captureTimestamp;
    }

    /**
     * Copies the captured timestamp into processedEndTime; calling this without an earlier
     * markUnsentOrderUpdate sets processedEndTime to null.
     */
    public void markSent() {
        unsentOrderUpdate = false;
        this.processedEndTime = unsentOrderUpdateCaptureTimestamp;
        this.unsentOrderUpdateCaptureTimestamp = null;
    }

    public boolean isUnsentOrderUpdate() {
        return unsentOrderUpdate;
    }

    public String getUnsentOrderUpdateCaptureTimestamp() {
        return unsentOrderUpdateCaptureTimestamp;
    }
}
