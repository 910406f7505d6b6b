/*
 * Turns one server basket line (JBasket.JLine) into a value used by Basket, with every field final
 * except eposCode. It converts the HTML descriptions to plain text and a Spanned, the option map
 * to a SparseArray, the loosely typed reward to an int and the server weekday via SubscriptionDay.
 * The other methods answer questions about the line: whether it has a size or options, which
 * fulfilment method it suits, the name of its delivery day, and whether it is a check-in ticket.
 */
package com.garrevio.whitelabel.models.basket;

import android.text.Html;
import android.text.Spanned;
import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrevio.whitelabel.logic.usecases.basket.JBasket;
import com.garrevio.whitelabel.models.business.SubscriptionDay;
import com.garrevio.whitelabel.util.html.HtmlTagHandler;

import java.util.Arrays;
import java.util.Map;

import org.joda.time.LocalDate;

public final class BasketItem implements BasketItemDisplayable {

    public final int lineId;
    public final int itemId;
    public final String shortDescription;
    public final Spanned descriptionSpanned;
    public final int quantity;
    public final double unitPrice;
    public final double pricePaid;
    public final String size;
    public final int sizeId;
    public final boolean allowSubstitution;
    public final boolean timeSaleRestriction;
    @Nullable
    public final SparseArray<int[]> optionValues;
    public final String compatibleMethods;
    public final String customerInstructions;
    public final int reward;
    public String eposCode;
    public final Integer weekday;

    /**
     * A scratch buffer for building the description, shared by all instances; it is reset to
     * length 0 before each use.
     */
    private static final StringBuilder sb = new StringBuilder();

    public BasketItem(@NonNull JBasket.JLine jLine) {

        lineId = jLine.id;
        shortDescription = Html.fromHtml(jLine.shortDescription, null, HtmlTagHandler.instance).toString();

        if (jLine.arrayDescription != null && jLine.arrayDescription.length > 0) {
            sb.setLength(0);

            // The first description entry is skipped; the rest are joined with line breaks
            final int length = jLine.arrayDescription.length;
            // For a description of [a, b, c], b and c are joined with a break tag between them and
            // a is dropped. A single-entry array leaves the buffer empty, so descriptionSpanned is
            // null.
            for (int i=1; i<length; ) {

                sb.append(jLine.arrayDescription[i]);

                i++;
                if (i != length) sb.append("<br\\/>");
            }

            if (sb.length() > 0) descriptionSpanned = Html.fromHtml(sb.toString(), null, HtmlTagHandler.instance);
            else descriptionSpanned = null;
        } else descriptionSpanned = null;

        unitPrice = jLine.unitPrice;
        pricePaid = jLine.pricePaid;
        itemId = jLine.itemId;
        sizeId = jLine.sizeId;
        size = jLine.size;
        quantity = jLine.quantity;
        allowSubstitution = jLine.allowSubstitution;
        timeSaleRestriction = jLine.timeSaleRestriction;

        if (jLine.optionValues != null && jLine.optionValues.size() > 0) {

            optionValues = new SparseArray<>(jLine.optionValues.size());
            for (Map.Entry<Integer, int[]> integerEntry : jLine.optionValues.entrySet())
                optionValues.put(integerEntry.getKey(), integerEntry.getValue());

        } else optionValues = null;

        compatibleMethods = jLine.compatibleMethods;
        customerInstructions = jLine.customerInstructions;

        // reward arrives as an untyped value. Decimals are truncated toward zero (for example, 2.7
        // gives 2), true gives 1, and any other type or null gives 0.
        if (jLine.reward instanceof Integer) reward = (Integer) jLine.reward;
        else if (jLine.reward instanceof Double) reward = ((Double) jLine.reward).intValue();
        else if (jLine.reward instanceof Float) reward = ((Float) jLine.reward).intValue();
        else if (jLine.reward instanceof Boolean) reward = ((Boolean) jLine.reward) ? 1 : 0;
        else reward = 0;

        weekday = SubscriptionDay.translateDayIndexFromServer(jLine.weekday);
        eposCode = jLine.eposCode;
    }

    /**
     * Assumes size is non-null. A line counts as complex when it has a non-empty size or any
     * option values.
     */
    public boolean isComplex() {
        return !size.isEmpty() || optionValues != null;
    }

    /**
     * A compatibleMethods of null or "all" suits every order, and "delivery" suits only delivery
     * orders. Any other value suits only non-delivery orders, so it returns false for a delivery
     * order.
     */
    public boolean isCompatibleWith(DeliveryInformation di) {
        if (compatibleMethods != null && !compatibleMethods.equals("all")) {
            if (compatibleMethods.equals("delivery")) {
                if (di.isForDelivery)
                    return true;
            } else {
                if (!di.isForDelivery)
                    return true;
            }
            return false;
        }
        return true;
    }

    /**
     * Compares line id, unit price, item id, quantity, size id and option values. Descriptions,
     * price paid, weekday and the other fields are ignored.
     */
    @Override
    public boolean equals(Object o) {
        if (o == null || !(o instanceof BasketItem))
            return false;

        final BasketItem toCompare = (BasketItem) o;

        return (lineId == toCompare.lineId &&
                unitPrice == toCompare.unitPrice &&
                itemId == toCompare.itemId &&
                quantity == toCompare.quantity &&
                sizeId == toCompare.sizeId &&
                optionValuesEqual(optionValues, toCompare.optionValues));
    }

    /**
     * Relies on both SparseArrays keeping their keys sorted, so equal maps line up index by index.
     * The int arrays are compared by content.
     */
    private static boolean optionValuesEqual(@Nullable SparseArray<int[]> a, @Nullable SparseArray<int[]> b) {
        if (a == b) return true;
        if (a == null || b == null || a.size() != b.size()) return false;
        for (int i = 0; i < a.size(); i++) {
            if (a.keyAt(i) != b.keyAt(i) || !Arrays.equals(a.valueAt(i), b.valueAt(i))) return false;
        }
        return true;
    }

    /**
     * Joda weekday numbers run from 1 (Monday) to 7 (Sunday). The current date is moved to that
     * day within the current week and the day's name is returned in the default locale; for
     * example, 3 gives Wednesday in English. Null or out-of-range values give null.
     */
    public String getDeliveryDayLabel() {
        if (weekday != null && weekday >= 1 && weekday <= 7) {

            final LocalDate localDate = new LocalDate().withDayOfWeek(weekday);
            final LocalDate.Property dayFormat = localDate.dayOfWeek();
            return dayFormat.getAsText();
        }
        return null;
    }

    /**
     * True only for an exact, case-sensitive match of the check-in ticket EPOS code.
     */
    public boolean isCheckInItem(){
        return eposCode !=null && eposCode.length() > 0 && eposCode.equals("CHECKIN_TICKET");
    }
}
