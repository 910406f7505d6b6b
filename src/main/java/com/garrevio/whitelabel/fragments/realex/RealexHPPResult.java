/*
 * Wraps the key-value map returned by a completed Realex payment page by copying six named entries
 * at construction. isSuccess interprets the status entry, getLoyaltyPoints converts pointsEarned
 * to a number, and getSessionToken returns the stored token. An absent key simply leaves its field
 * null.
 */
package com.garrevio.whitelabel.fragments.realex;

import java.util.Map;

public final class RealexHPPResult {
    private static final String PARAM_STATUS = "status";
    private static final String PARAM_MESSAGE = "message";
    private static final String PARAM_ORDER_ID = "orderId";
    private static final String PARAM_BUSINESS_ORDER_ID = "businessOrderId";
    private static final String PARAM_POINTS_EARNED = "pointsEarned";
    private static final String PARAM_SESSION_TOKEN = "sessionToken";

    private String status;
    private String message;
    private String orderId;
    private String businessOrderId;
    private String pointsEarned;
    private String sessionToken;

    /**
     * The map must not be null; a missing key gives a null field rather than an error.
     */
    RealexHPPResult(final Map<String, String> data) {
        this.status = data.get(PARAM_STATUS);
        this.message = data.get(PARAM_MESSAGE);
        this.orderId = data.get(PARAM_ORDER_ID);
        this.businessOrderId = data.get(PARAM_BUSINESS_ORDER_ID);
        this.pointsEarned = data.get(PARAM_POINTS_EARNED);
        this.sessionToken = data.get(PARAM_SESSION_TOKEN);
    }

    // A status of "1" marks a processed payment
    public boolean isSuccess() {
        // Only an exact match passes, so null, "01" or " 1" all count as not processed.
        return this.status != null && this.status.equals("1");
    }

    /**
     * A value such as "25" returns 25, while a null, empty or non-integer value like "12.5" is
     * caught and yields 0.
     */
    public int getLoyaltyPoints() {
        try {
            return Integer.parseInt(this.pointsEarned);
        }
        catch (Exception e) {
            return 0;
        }
    }

    public String getSessionToken() { return this.sessionToken; }
}
