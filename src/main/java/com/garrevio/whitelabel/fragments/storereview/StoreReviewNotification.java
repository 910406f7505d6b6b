/*
 * Parses a string map payload into a store review request that holds the store's display details,
 * an order id and a hash, and stamps it with the time it was parsed. The constructor is private,
 * so createInstance is the only way to build one. It returns null unless the map holds "1" under
 * the store review key and the order id parses as an integer. isReceivedAfter lets callers drop
 * stale requests.
 */
package com.garrevio.whitelabel.fragments.storereview;

import androidx.annotation.Nullable;

import com.garrevio.whitelabel.util.Util;

import java.util.Map;

import org.joda.time.DateTime;

public class StoreReviewNotification {

    /**
     * Payload keys; the value under storeReview must be exactly "1" for the notification to count.
     */
    private static final String KEY_STORE_REVIEW = "storeReview";

    private static final String KEY_STORE_NAME = "storeName";

    private static final String KEY_STORE_ADDRESS = "storeAddress";

    private static final String KEY_STORE_IMAGE = "storeImage";

    private static final String KEY_ORDER_ID = "orderId";

    private static final String KEY_HASH = "hash";

    private boolean storeReview;

    private String storeName;

    private String storeAddress;

    private String storeImage;

    private int orderId;

    private String hash;


    private DateTime dateReceived;

    //----------------------------------------------------------------------------------------------------------------
    public static StoreReviewNotification createInstance(@Nullable Map<String, String> payload) {
        // A null map, a missing storeReview key or a failed parse, which leaves storeReview false,
        // all give null, so callers never receive a half-filled object.
        if ((payload != null) && (payload.containsKey(KEY_STORE_REVIEW))) {
            StoreReviewNotification res = new StoreReviewNotification(payload);
            if (res.isValid()) {
                return res;
            }
        }
        return null;
    }


    //----------------------------------------------------------------------------------------------------------------
    private StoreReviewNotification(@Nullable Map<String, String> payload) {
        try {
            storeReview = ("1".equals(payload.get(KEY_STORE_REVIEW)));
            storeName = payload.get(KEY_STORE_NAME);
            storeAddress = payload.get(KEY_STORE_ADDRESS);
            storeImage = payload.get(KEY_STORE_IMAGE);
            // Integer.valueOf throws for a missing or non-numeric order id, such as null or "12a",
            // which sends control to the catch block.
            orderId = Integer.valueOf(payload.get(KEY_ORDER_ID));
            hash = payload.get(KEY_HASH);
            dateReceived = Util.getCurrentTime();
        } catch (Exception ex) {
            // Fields assigned before the exception are reset here, and storeReview set to false
            // makes isValid reject the object.
            storeReview = false;
            storeName = null;
            storeAddress = null;
            storeImage = null;
            orderId = -1;
            hash = null;
            dateReceived = null;
        }
    }

    //---------------------------------------------------------------------------------------------------------------
    private boolean isValid() {
        return storeReview;
    }

    //---------------------------------------------------------------------------------------------------------------
    public String getStoreImage() {
        return storeImage;
    }

    //---------------------------------------------------------------------------------------------------------------
    public String getStoreName() {
        return storeName;
    }

    //---------------------------------------------------------------------------------------------------------------
    public String getStoreAddress() {
        return storeAddress;
    }

    //----------------------------------------------------------------------------------------------------------------
    public int getOrderId() {
        return orderId;
    }

    //----------------------------------------------------------------------------------------------------------------
    public String getHash() {
        return hash;
    }

    //---------------------------------------------------------------------------------------------------------------
    public boolean isReceivedAfter(DateTime pDate) {
        // Returns true when either time is null, so an unstamped notification is never treated as
        // old. isAfter is strict, so a notification received at exactly pDate gives false.
        return ((dateReceived == null) || (pDate == null)) || (dateReceived.isAfter(pDate));
    }

    //----------------------------------------------------------------------------------------------------------------
}
