/*
 * Holds a shopping basket as plain public fields that Gson fills from JSON by reflection, with
 * nested classes for lines, loyalty points, coupon, delivery, billing and delivery addresses,
 * surcharges, conflicts, recommendations and discounts. Field names double as JSON keys unless
 * @SerializedName gives another key. No field is computed here; the only logic is
 * JOptionValues.Adapter, which turns an object keyed by numeric strings into a map from option id
 * to an int array and back.
 */
package com.garrevio.whitelabel.logic.usecases.basket;

import androidx.annotation.Keep;

import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.garrevio.whitelabel.logic.usecases.items.UCItemGetCategories;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Keep
public final class JBasket {

    @Keep
    public static final class JLine {
        public int id;
        public int itemId;
        public int sizeId;
        public int quantity;
        public double unitPrice;
        public double pricePaid;
        public String shortDescription;
        public String size;
        public String compatibleMethods;
        //rewards
        public Object reward;

        /**
         * Its JSON form is an object such as {"12":[3,5]}, the shape JOptionValues.Adapter reads
         * and writes.
         */
        public JOptionValues optionValues;
        public String[] arrayDescription;

        @SerializedName("epos_code")
        public String eposCode;

        /**
         * Boxed so that a missing or null weekday stays null, whereas the int fields fall back to
         * 0.
         */
        public Integer weekday;
        public boolean timeSaleRestriction;
        public boolean allowSubstitution;
        public String customerInstructions;

    }

    @Keep
    public static final class JLoyaltyPoints {
        public String loyaltySystem;

        public String loyaltyPointsName;
        public double pointsToCurrencyRatio;
        public double currencyToPointsRatio;
        public int loyaltyPoints;

        /**
         * Points accumulated while placing this order.
         */
        public int accumulatedPoints;
        public int pointsToBeEarned;
        public int minimumPointsSpend;
        public int maximumPointsSpend;
        /**
         * The amount computed from the user specified points to deduct from the basket.
         */
        public double deductCost;

        public double minimumBasketValue;

        /**
         * The total accumulated value for referring friends.
         */
        public double loyaltyReferRewardAccumulated;

    }

    @Keep
    public static final class JCoupon {
        public String code;
        public String name;
        public double deductCost;

    }

    @Keep
    public static final class JDeliveryInformation {
        public double delivery_min_spend;
        public double delivery_cost;
        public double driverTip;
        public int delivery_available;
        public int deliveryDistanceMetres;
        public int delivery_time;
        public int build_time;
        public String delivery_name;
        public String order_method;
    }

    @Keep
    public static final class JBillingDetails {
        public String firstName;
        public String lastName;
        public String telephone;
        public String addressLine1;
        public String addressLine2;
        public String town;
        public String postcode;

        @SuppressWarnings("unused")
        public String country; //billing address only
        public String email; //billing address only

    }

    @Keep
    public static final class JDeliveryDetails {
        public String addressLine1;
        public String addressLine2;
        public String town;
        public String postcode;

    }

    @Keep
    public static final class JSurcharge {
        //The line.cost is a "convenience" variable for boolean ops.
        //A surcharge can be overwritten and set as removed by the coupon system.
        //To check for application, ensure that each line is not removed AND that line.cost is not zero!
        public double cost;
        /**
         * Each line carries its own removed flag, so a surcharge applies only when its line is not
         * removed and its cost is non-zero.
         */
        public JSurchargeLine[] lines;

    }

    @Keep
    public static final class JSurchargeLine {
        public int type_id;
        public boolean can_remove;
        public String name;
        public double cost;
        public boolean removed;

    }

    @Keep
    public static final class JPaymentGatewaySurcharge {
        public String code;
        public String name;
        public double cost;

    }

    @Keep
    public static final class JCheckoutConflict {
        public String message;
        /**
         * Boxed Integer elements let a JSON null inside the array come through as a null entry
         * instead of failing.
         */
        public Integer[] lineIds;
    }

    @Keep
    public static final class JRecommendations {
        public UCItemGetCategories.JImagePath[] imagePaths;

        public UCItemGetCategories.JItem[] items;

        public UCItemGetCategories.JImagePath[] markerImagePaths;
    }

    /**
     * Maps an option id to the int values chosen for it.
     */
    @Keep
    public static final class JOptionValues extends HashMap<Integer, int[]> {

        public static final class Adapter extends TypeAdapter<JOptionValues> {

            @Override
            public JOptionValues read(JsonReader reader) throws IOException {
                // A JSON null yields a null map, not an empty one.
                if (reader.peek() == JsonToken.NULL) {
                    reader.nextNull();
                    return null;
                }

                // One buffer serves every key; the clear at the start of each pass keeps values
                // from leaking into the next key.
                final List<Integer> valueBuffer = new ArrayList<>(20);
                final JOptionValues options = new JOptionValues();
                reader.beginObject();
                while (reader.peek() != JsonToken.END_OBJECT) {
                    valueBuffer.clear();
                    // JSON object keys are strings, so "12" becomes 12; a non-numeric key throws
                    // NumberFormatException.
                    final int id = Integer.parseInt(reader.nextName());
                    reader.beginArray();
                    // Reading stops at the first token that is not a number, and endArray then
                    // throws if anything else is still in the array; nextInt also throws for a
                    // value such as 1.5.
                    while (reader.peek() == JsonToken.NUMBER) {
                        valueBuffer.add(reader.nextInt());
                    }
                    reader.endArray();
                    // Copies the boxed buffer into a fresh primitive array, so {"12":[3,5]} ends
                    // as put(12, {3, 5}).
                    final int length = valueBuffer.size();
                    final int[] values = new int[length];
                    for (int i = 0; i < length; i++) {
                        values[i] = valueBuffer.get(i);
                    }
                    // If a key repeats, the later array replaces the earlier one.
                    options.put(id, values);
                }
                reader.endObject();
                return options;
            }

            @Override
            public void write(JsonWriter writer, JOptionValues value) throws IOException {
                // A null map is written as {} rather than null, so it reads back as an empty map,
                // not null.
                writer.beginObject();
                if (value != null) {
                    // Keys come out in HashMap iteration order, which need not match the order
                    // they were read in.
                    for (Map.Entry<Integer, int[]> entry : value.entrySet()) {
                        writer.name(String.valueOf(entry.getKey()));
                        writer.beginArray();
                        int[] optionVal = entry.getValue();
                        for (int val : optionVal) {
                            writer.value(val);
                        }
                        writer.endArray();
                    }
                }
                writer.endObject();
            }
        }
    }

    @Keep
    public static final class JBasketMissedDiscount {
        public String name;

        public Integer[] lineIds;

        public int id;
    }

    @Keep
    public static final class JBasketDiscount {
        /**
         * The JSON uses snake_case keys here while the fields are camelCase, so each field names
         * its key.
         */
        @SerializedName("discount_amount")
        public double discountAmount;

        @SerializedName("discount_type")
        public String discountType;

        @SerializedName("discount_name")
        public String discountName;

        @SerializedName("discount_id")
        public int discountId;
    }

    public int store_id;

    public boolean hasSubscription;

    /**
     * The rest of the basket is mapped by field name, so the snake_case fields below keep the
     * server's key spelling.
     */
    public JLine[] lines;

    public JLoyaltyPoints loyaltyPoints;
    public JCoupon coupon;
    public JDeliveryInformation delivery;
    public JBillingDetails billingDetails;
    public JDeliveryDetails deliveryDetails;
    public JSurcharge surcharges;
    public JPaymentGatewaySurcharge[] paymentGatewaySurcharges;
    public JCheckoutConflict[] checkoutConflicts;
    public JRecommendations recommendations;
    public JBasketMissedDiscount[] missedDiscounts;
    public JBasketDiscount[] discounts;
    /**
     * Held as sent alongside members_discount_description; nothing here adds it to cost_total.
     */
    public double members_discount;
    public String members_discount_description;

    /**
     * Both totals are read as sent and are not recomputed from lines, surcharges or discounts.
     */
    public double cost_subtotal;
    public double cost_total;

    public String subscriptionType;
    public boolean basket_item_removed;

    @SerializedName("delivery_address_used_coupon_removed")
    public boolean deliveryAddressUsedCouponRemoved;

    @SerializedName("store_pause_message")
    public String storePauseMessage;

    public int menuGroupId;
    /**
     * An app-private flag set after some subscription update action has taken place.
     * This must be reset whenever we load a new basket from the server.
     */
    public boolean unsavedSubscriptionUpdate;

}
