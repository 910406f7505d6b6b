/*
 * Holds the app's copy of a shopping basket as last returned by the server and broadcasts it. The
 * class is itself an RxJava subject, so each call to setFromJson, or a clear that notifies, pushes
 * this same instance to current subscribers, and obsOnMain delivers those pushes on the Android
 * main thread. setFromJson rebuilds the fields from a JBasket, including two lookup maps over the
 * lines keyed by line id and by item id, and then asks StoreCache to select the basket's store.
 * The other methods are read-only queries over that state: minimum spend, time-restricted items,
 * payment gateway surcharges, subscription weekdays and checkout conflicts.
 */
package com.garrevio.whitelabel.models.basket;

import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrevio.whitelabel.Constants;
import com.garrevio.whitelabel.fragments.StoreHelper;
import com.garrevio.whitelabel.logic.usecases.basket.JBasket;
import com.garrevio.whitelabel.logic.usecases.items.UCItemGetCategories;
import com.garrevio.whitelabel.models.PaymentGateway;
import com.garrevio.whitelabel.models.PaymentGatewaySurcharge;
import com.garrevio.whitelabel.models.business.Store;
import com.garrevio.whitelabel.models.business.StoreSubscription;
import com.garrevio.whitelabel.models.business.StoreTimeSegment;
import com.garrevio.whitelabel.models.categories.Item;
import com.garrevio.whitelabel.models.categories.ItemCache;
import com.garrevio.whitelabel.models.user.StoreCache;
import com.garrevio.whitelabel.util.Util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;

/**
 * Because it wraps a PublishSubject, subscribers receive only emissions made after they subscribe,
 * with no replay of the current basket. The serialized wrapper lets onNext be called from
 * different threads.
 */
public final class Basket extends SerializedSubject<Basket,Basket> {

    private final Constants constants;
    private final BasketUserDetailsCache basketUserDetailsCache;
    private final StoreCache storeCache;
    private final StoreHelper storeHelper;
    /**
     * setFromJson sets this to true whenever the server reports a removed line. Only
     * setItemRemovedInfoPending resets it, so the flag survives later updates that report no
     * removal.
     */
    private boolean itemRemovedInfoPending;

    public Basket(@NonNull BasketUserDetailsCache basketUserDetailsCache, @NonNull StoreCache storeCache, @NonNull StoreHelper storeHelper, @NonNull Constants constants)
    {
        super(PublishSubject.<Basket>create());
        this.basketUserDetailsCache = basketUserDetailsCache;
        this.storeCache = storeCache;
        this.storeHelper = storeHelper;
        this.constants = constants;
        itemRemovedInfoPending = false;
    }

    public boolean getItemRemovedInfoPending() {return itemRemovedInfoPending;}
    public void setItemRemovedInfoPending(boolean pending) {itemRemovedInfoPending = pending;}
    public volatile StoreSubscription.CycleType subscriptionType;
    @NonNull
    public Observable<Basket> obsOnMain() {
        return observeOn(AndroidSchedulers.mainThread());
    }

    // Internal state
    @Nullable
    public volatile BasketItem[] basketItemsArray;
    /**
     * Both maps are guarded by synchronizing on the map objects themselves. Writers lock this map
     * first and then the item-id map.
     */
    private final SparseArray<BasketItem> basketItemsMapByLineId = new SparseArray<>();
    /**
     * One item can appear on several lines, so each item id maps to an array of all its lines, in
     * server order.
     */
    private final HashMap<Integer, BasketItem[]> basketItemsMapByItemId = new HashMap<>();
    @Nullable
    public volatile Surcharge[] surcharges;
    public volatile PaymentGatewaySurcharge[] paymentGatewaySurcharges;
    @Nullable
    private volatile BasketCoupon basketCoupon;
    @Nullable
    public volatile LoyaltyPoints loyaltyPoints;
    @Nullable
    public volatile BasketDiscount[] discountsArray;
    @Nullable
    public volatile BasketMissedDiscount[] missedDiscountsArray;
    public volatile DeliveryInformation deliveryInformation;
    public volatile boolean requireBillingAddress;
    private volatile boolean basket_item_removed;
    @Nullable
    private volatile Item[] recommendedItems;
    public volatile boolean deliveryAddressUsedCouponRemoved;
    public volatile String storePauseMessage;
    public String etAdditionalInformation;
    
    public volatile boolean hasSubscription;
    public volatile boolean unsavedSubscriptionUpdate;
    public volatile boolean checkedOutSinceLastCreateOrder = false;
    
    // Checkout conflict
    public List<CheckoutConflict> checkoutConflicts;

    // Cost
    private volatile double costTotal;
    private volatile double costSubtotal;
    public double membersDiscount;
    public String membersDiscountDescription;

    // Menu group
    public volatile int menuGroupId;

    @Nullable
    public BasketItem getItemForLineId(int lineId) {
        // Returns null when no line has that id, including after clear.
        synchronized (basketItemsMapByLineId) {
            return basketItemsMapByLineId.get(lineId);
        }
    }

    @Nullable
    public BasketItem[] getBasketItemsForId(int itemId) {
        synchronized (basketItemsMapByItemId) {
            return basketItemsMapByItemId.get(itemId);
        }
    }

    /**
     * Scans basketItemsArray directly rather than the line-id map, so it takes no lock.
     */
    public boolean containsBasketItem(int lineId) {
        if (basketItemsArray != null && basketItemsArray.length > 0) {
            for (BasketItem basketItem : basketItemsArray)
                if (basketItem.lineId == lineId)
                    return true;
        }
        return false;
    }

    public boolean isNotEmpty() {
        return basketItemsArray != null && basketItemsArray.length > 0;
    }

    /**
     * Only delivery orders with a positive minimum are checked. For example, a minimum of 15.00
     * with a subtotal of 12.50 gives false, while non-delivery orders or a minimum of 0 always
     * pass.
     */
    public boolean isMinSpendSatisfied() {
        if (deliveryInformation != null && deliveryInformation.isForDelivery && deliveryInformation.deliveryMinSpend > 0)
            return costSubtotal >= deliveryInformation.deliveryMinSpend;
        return true;
    }

    /**
     * Returns false only when the basket holds a time-restricted line and the store's restricted
     * sale segment does not contain the current time.
     */
    public boolean isRestrictedItemsOkToSellNow(@NonNull Store store) {
        // Check if restricted items
        if (anyRestrictedItems()) {
            if (store.restrictedItemSaleSegment != null)
                return store.restrictedItemSaleSegment.containsDateTime(Util.getCurrentTime());

            // No sale segment specified, so restricted items are not limited in time
            return true;
        }
        return true;
    }

    public boolean anyRestrictedItems() {
        if (basketItemsArray != null)
            for (BasketItem item : basketItemsArray)
                if (item.timeSaleRestriction)
                    return true;

        return false;
    }

    public boolean anyItemsWithPossibleSubstitution() {
        if (basketItemsArray != null)
            for (BasketItem item : basketItemsArray)
                if (item.allowSubstitution)
                    return true;

        return false;
    }

    @Nullable
    public BasketCoupon getBasketCoupon() {return basketCoupon;}

    /**
     * Matches codes ignoring case and returns the first match. Returns null when there are no
     * gateway surcharges or none matches.
     */
    @Nullable
    public PaymentGatewaySurcharge getSurchargeForGateway(@NonNull String code) {
        if (paymentGatewaySurcharges != null)
            for (PaymentGatewaySurcharge surcharge : paymentGatewaySurcharges)
                if (surcharge.code.equalsIgnoreCase(code))
                    return surcharge;

        return null;
    }

    @Nullable
    public BasketDiscount[] getDiscountsArray() {
        return discountsArray;
    }

    @Nullable
    public BasketMissedDiscount[] getMissedDiscountsArray() {
        return missedDiscountsArray;
    }

    public double getTotalCost() {return costTotal;}

    public double getCostSubtotal() { return costSubtotal; }

    /**
     * Sums quantities over all lines; for example, lines of 2 and 3 give 5. With no lines it
     * returns 0.
     */
    public int computeTotalQuantity() {
        if (basketItemsArray != null) {
            int total = 0;
            for (BasketItem item : basketItemsArray)
                total += item.quantity;
            return total;
        }
        return 0;
    }

    /**
     * Resets only the lines, both maps, the surcharges and the costs. The coupon, discounts,
     * delivery information and other server fields keep their values until the next setFromJson.
     */
    public void clear(boolean andNotify) {
        basketItemsArray = null;
        // Locks in the same order as setFromJson (the line-id map, then the item-id map), so the
        // two never wait on each other in opposite orders.
        synchronized (basketItemsMapByLineId) {
            synchronized (basketItemsMapByItemId) {
                basketItemsMapByItemId.clear();
                basketItemsMapByLineId.clear();
            }
        }
        surcharges = null;
        costTotal = 0;
        costSubtotal = 0;

        if (andNotify)
            onNext(this);
    }

    public void clear() {
        clear(true);
    }

    public void setFromJson(@NonNull JBasket jBasket) {
        setFromJson(jBasket, false);
    }

    /**
     * With updateDeliveryDetails true, the server's delivery details are also pushed into
     * BasketUserDetailsCache. The one-argument form leaves that cache untouched.
     */
    public void setFromJson(@NonNull JBasket jBasket, boolean updateDeliveryDetails) {
        costTotal = jBasket.cost_total;
        costSubtotal = jBasket.cost_subtotal;

        // Basket items
        if (jBasket.lines != null && jBasket.lines.length > 0) {
            int length = jBasket.lines.length;
            // The new array is filled while the maps are rebuilt and is assigned to
            // basketItemsArray only afterwards. Readers of the array therefore see either the old
            // lines or the complete new set.
            BasketItem[] newBasketItems = new BasketItem[length];

            synchronized (basketItemsMapByLineId) {
                synchronized (basketItemsMapByItemId) {
                    basketItemsMapByLineId.clear();
                    basketItemsMapByItemId.clear();

                    // Create new array and map
                    for (int i = 0; i < length; i++) {
                        BasketItem item = new BasketItem(jBasket.lines[i]);
                        newBasketItems[i] = item;
                        basketItemsMapByLineId.put(item.lineId, item);

                        // Map of basket items by item id
                        if (basketItemsMapByItemId.containsKey(item.itemId)) {
                            // Map has item id, so lets append to the existing array
                            BasketItem[] existingArray = basketItemsMapByItemId.get(item.itemId);
                            // Appending copies the existing array into one that is one element
                            // longer. For example, lines with item ids 5, 7, 5 leave 5 mapped to
                            // [first line, third line] and 7 mapped to [second line].
                            BasketItem[] temp = new BasketItem[existingArray.length + 1];
                            System.arraycopy(existingArray, 0, temp, 0, existingArray.length);

                            // Add new item at the end of the array
                            temp[existingArray.length] = item;
                            basketItemsMapByItemId.put(item.itemId, temp);
                        } else {
                            // Item id does not exist, so we can just add a single array
                            final BasketItem[] temp = {item};
                            basketItemsMapByItemId.put(item.itemId, temp);
                        }
                    }
                }
            }

            // Assign the new array
            basketItemsArray = newBasketItems;
        } else
            clear();

        // Delivery information is replaced only when the payload carries it, otherwise the
        // previous value is kept. The coupon and most other fields are instead reset to null when
        // absent.
        if (jBasket.delivery != null)
            deliveryInformation = new DeliveryInformation(jBasket.delivery);

        // Coupon
        if (jBasket.coupon != null)
            basketCoupon = new BasketCoupon(jBasket.coupon);
        else
            basketCoupon = null;

        if (updateDeliveryDetails && jBasket.deliveryDetails != null)
            basketUserDetailsCache.setDeliveryDetailsFromJSON(jBasket.deliveryDetails);

        // Surcharges
        if (jBasket.surcharges != null) {
            // An empty list of surcharge lines is stored as null, so callers only need a null
            // check.
            int length = jBasket.surcharges.lines.length;
            if (length > 0) {
                Surcharge[] _surcharges = new Surcharge[length];
                for (int i = 0; i < length; i++)
                    _surcharges[i] = new Surcharge(jBasket.surcharges.lines[i]);
                surcharges = _surcharges;
            } else
                surcharges = null;
        } else
            surcharges = null;

        // An empty gateway surcharge array from the server stays an empty array rather than
        // becoming null.
        if (jBasket.paymentGatewaySurcharges != null) {
            int length = jBasket.paymentGatewaySurcharges.length;
            PaymentGatewaySurcharge[] surcharges = new PaymentGatewaySurcharge[length];
            for (int i = 0; i < length; i++)
                surcharges[i] = new PaymentGatewaySurcharge(jBasket.paymentGatewaySurcharges[i]);
            paymentGatewaySurcharges = surcharges;
        } else
            paymentGatewaySurcharges = null;

        // Loyalty points
        if (jBasket.loyaltyPoints != null)
            loyaltyPoints = new LoyaltyPoints(jBasket.loyaltyPoints);
        else
            loyaltyPoints = null;

        menuGroupId = jBasket.menuGroupId;
        
        basket_item_removed = jBasket.basket_item_removed;
        if (basket_item_removed)  itemRemovedInfoPending = true; 
        deliveryAddressUsedCouponRemoved = jBasket.deliveryAddressUsedCouponRemoved;

        if (jBasket.discounts != null && jBasket.discounts.length > 0) {
            int length = jBasket.discounts.length;
            discountsArray = new BasketDiscount[length];
            for (int i = 0; i < length; i++)
                discountsArray[i] = new BasketDiscount(jBasket.discounts[i]);
        } else
            discountsArray = null;

        if (jBasket.missedDiscounts != null && jBasket.missedDiscounts.length > 0) {
            int length = jBasket.missedDiscounts.length;
            missedDiscountsArray = new BasketMissedDiscount[length];
            for (int i = 0; i < length; i++)
                missedDiscountsArray[i] = new BasketMissedDiscount(jBasket.missedDiscounts[i]);
        } else
            missedDiscountsArray = null;

        // A missing subscription type clears any previous one; otherwise the string is converted
        // with CycleType.fromString.
        subscriptionType = jBasket.subscriptionType != null ? StoreSubscription.CycleType.fromString(jBasket.subscriptionType) : null;

        hasSubscription = jBasket.hasSubscription;
        unsavedSubscriptionUpdate = jBasket.unsavedSubscriptionUpdate;

        membersDiscount = jBasket.members_discount;
        membersDiscountDescription = jBasket.members_discount_description;

        if (jBasket.checkoutConflicts != null && jBasket.checkoutConflicts.length > 0) {
            checkoutConflicts = new ArrayList<>();
            for (JBasket.JCheckoutConflict conflict : jBasket.checkoutConflicts)
                checkoutConflicts.add(new CheckoutConflict(conflict));
        } else
            checkoutConflicts = null;

        if (jBasket.recommendations != null)
            recommendedItems = parseRecommendedItems(constants, jBasket.recommendations.items, jBasket.recommendations.imagePaths, jBasket.recommendations.markerImagePaths);
        else
            recommendedItems = null;

        storePauseMessage = jBasket.storePauseMessage;
        // Runs after deliveryInformation is updated, so the table-order flag passed to the store
        // cache reflects this payload or the previous delivery information kept above.
        storeCache.ensureStoreSelected(jBasket.store_id, deliveryInformation != null && deliveryInformation.isForTableOrder);

        // Emits last, after every field is assigned, so subscribers read a fully updated basket.
        onNext(this);

    }

    @Nullable
    private Item[] parseRecommendedItems(Constants constants, UCItemGetCategories.JItem[] items, UCItemGetCategories.JImagePath[] imagePaths, UCItemGetCategories.JImagePath[] markerImagePaths) {
        if (items != null && items.length > 0) {
            // The asset domain and the two scaled image paths are computed once and shared by
            // every recommended item. Null or empty input yields null.
            String assetDomain = constants.getAssetDomain();
            String imagePath = assetDomain + ItemCache.getScaledImagePath(imagePaths, constants.SCALE_FACTOR);
            String markerImagePath = assetDomain + ItemCache.getScaledImagePath(markerImagePaths, constants.SCALE_FACTOR);

            int length = items.length;
            Item[] _items = new Item[length];
            UCItemGetCategories.JItem j;
            for (int v = 0; v < length; v++) {
                j = items[v];
                _items[v] = new Item(j, imagePath, markerImagePath, null, null, null);
            }
            return _items;
        }
        return null;
    }

    /**
     * Returns the cost of the first surcharge whose code matches the gateway's plainStringForm,
     * ignoring case. Returns 0 when the gateway is null or nothing matches.
     */
    public double getSurchargesForGateway(PaymentGateway gateway) {
        if (gateway == null)
            return 0;

        if (paymentGatewaySurcharges != null)
            for (PaymentGatewaySurcharge surcharge : paymentGatewaySurcharges)
                if (surcharge.code.equalsIgnoreCase(gateway.plainStringForm))
                    return surcharge.cost;

        return 0;
    }

    public boolean isForDelivery() {
        return deliveryInformation != null && deliveryInformation.isForDelivery;
    }
    
    /**
     * Returns the set of line weekdays that the store's weekday subscription does not allow. It
     * returns null when the basket is not on a weekday cycle, the store has no weekday
     * subscription, the basket is empty or every line's weekday is allowed. inclusiveLeadTime is
     * passed through to getDaysIndexes. For example, allowed days {1, 2, 3} and lines on weekdays
     * 2 and 5 give {5}.
     */
    public Set<Integer> incompatibleSubscriptionWeekdays(int store_id, boolean inclusiveLeadTime) {

            final Store store  = storeCache.getStore(store_id);
            final StoreSubscription.CycleType cycleType = subscriptionType;
            final StoreSubscription subscription = storeHelper.getStoreSubscription(store, StoreSubscription.CycleType.WEEKDAYS);

            if (cycleType != null && cycleType == StoreSubscription.CycleType.WEEKDAYS && subscription != null) {

                Set<Integer> days = subscription.getDaysIndexes(inclusiveLeadTime);

                Set<Integer> storeAllowedDeliveriesDays = new HashSet<>();
                Set<Integer> offendingSellingDays = new HashSet<>();
                for (Integer day : days)
                    storeAllowedDeliveriesDays.add(day);

                if (basketItemsArray != null && basketItemsArray.length > 0) {
                    for (BasketItem basketItem : basketItemsArray) {
                        if (!storeAllowedDeliveriesDays.contains(basketItem.weekday))
                            offendingSellingDays.add(basketItem.weekday);
                    }
                    
                    if (offendingSellingDays.size() > 0)
                        return offendingSellingDays;
                }
            }

        return null;
    }

    /**
     * True when any conflict lists this line id; conflicts with null lineIds are skipped.
     */
    public boolean hasCheckoutConflict(int lineId) {
        if (checkoutConflicts != null && !checkoutConflicts.isEmpty()) {
            for (CheckoutConflict conflict : checkoutConflicts)
                if (conflict.lineIds != null && conflict.lineIds.contains(lineId))
                    return true;
        }
        return false;
    }

    public boolean hasCheckoutConflicts() {
        return (checkoutConflicts != null && !checkoutConflicts.isEmpty());
    }

    /**
     * Joins the non-empty conflict messages with a dashed separator line between them. Returns an
     * empty string when conflicts exist but none has a message, and null when there are no
     * conflicts.
     */
    public String getCheckoutConflictMessage() {
        if (checkoutConflicts != null && !checkoutConflicts.isEmpty()) {
            StringBuilder sb = new StringBuilder();
            for (CheckoutConflict conflict : checkoutConflicts) {
                if (conflict.message != null && !conflict.message.isEmpty()) {
                    if (sb.length() > 0)
                        sb.append("\n- - - - -\n");
                    sb.append(conflict.message);
                }
            }
            return sb.toString();
        }
        return null;
    }

    @Nullable
    public Item[] getRecommendedItems() {
        return recommendedItems;
    }
}
