/*
 * Keeps the day choice for a subscription item and turns it into a price multiplier, request
 * fields and rows in the root view. usesDayQuantities picks one of two modes. With several days
 * and no edit, a quantity per day is kept in dayQuantities and changed by plus and minus buttons,
 * each change calling onChange. Otherwise a single selectedDay is shown without quantity controls.
 * For an edited line, initSubscriptionDay should run before invalidateLayout and fillRequest so
 * the line's weekday replaces the constructor's choice.
 */
package com.garrevio.whitelabel.fragments.complexitem;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.garrevio.whitelabel.R;
import com.garrevio.whitelabel.logic.usecases.basket.UCBasketChangeItemQuantity;
import com.garrevio.whitelabel.models.basket.BasketItem;
import com.garrevio.whitelabel.models.business.StoreSubscription;
import com.garrevio.whitelabel.models.business.SubscriptionDay;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.joda.time.LocalDate;

import rx.functions.Action0;

/**
 * Weekday choice of an item for a weekdays subscription. A new item offered on several days gets a
 * quantity per day (the price is multiplied by the day total); a new item with a single day, or an
 * edited basket line, belongs to one day.
 */
final class SubscriptionDayStrategy {

    private final Context context;
    private final boolean isForDelivery;
    private final boolean editMode;
    private final ViewGroup root;
    private final Action0 onChange;
    /** Joda day indexes (Mon = 1 .. Sun = 7) the subscription offers for the order method */
    private final List<Integer> days;
    /** quantity per day index, used for a new item offered on several days */
    private final HashMap<Integer, Integer> dayQuantities = new HashMap<>();
    /** the single day of an edited line or of a single-day subscription */
    private Integer selectedDay;

    SubscriptionDayStrategy(Context context, @NonNull StoreSubscription storeSubscription, boolean isForDelivery,
                            boolean editMode, @NonNull ViewGroup root, @NonNull Action0 onChange) {
        this.context = context;
        this.isForDelivery = isForDelivery;
        this.editMode = editMode;
        this.root = root;
        this.onChange = onChange;
        this.days = new ArrayList<>(storeSubscription.getDaysIndexes(isForDelivery));
        // Sorted so rows appear and request entries are filled in ascending day order; for
        // example, offered days 5, 1, 3 become 1, 3, 5.
        Collections.sort(days);
        // With exactly one offered day there is nothing to choose, so that day is selected up
        // front.
        if (days.size() == 1) {
            selectedDay = days.get(0);
        }
    }

    void initSubscriptionDay(@NonNull BasketItem basketItem) {
        // Overwrites any preset day; a null weekday leaves nothing selected, so
        // minimumDaysSelected turns false in single-day mode.
        selectedDay = basketItem.weekday;
    }

    int getSubscriptionDaysCount() {
        return days.size();
    }

    private boolean usesDayQuantities() {
        return !editMode && days.size() > 1;
    }

    int getPriceMultiplier() {
        // In single-day mode one item is ordered, so the price stays unchanged.
        if (!usesDayQuantities()) {
            return 1;
        }
        // Sums every day quantity: 2 on Monday and 1 on Wednesday give 3. Before any tap the
        // result is 0, so minimumDaysSelected is false.
        int total = 0;
        for (Integer quantity : dayQuantities.values()) {
            total += quantity;
        }
        return total;
    }

    boolean minimumDaysSelected() {
        return usesDayQuantities() ? getPriceMultiplier() > 0 : selectedDay != null;
    }

    void fillRequest(@NonNull UCBasketChangeItemQuantity.Request request) {
        if (usesDayQuantities()) {
            request.weekdaysQuantity = new HashMap<>();
            // Walks the sorted offered days and sends only positive quantities, keyed by the
            // server's day index as a string; a day tapped back down to 0 is left out.
            for (Integer day : days) {
                Integer quantity = dayQuantities.get(day);
                if (quantity != null && quantity > 0) {
                    request.weekdaysQuantity.put(String.valueOf(SubscriptionDay.translateDayIndexToServer(day)), quantity);
                }
            }
        } else if (selectedDay != null) {
            request.weekday = SubscriptionDay.translateDayIndexToServer(selectedDay);
        }
    }

    void invalidateLayout() {
        // Old rows are removed first so repeated calls don't stack duplicate rows.
        root.removeAllViews();
        // The section is hidden only when there is neither an offered day nor a selected one; a
        // selected day alone still gets a row.
        if (days.isEmpty() && selectedDay == null) {
            root.setVisibility(View.GONE);
            return;
        }
        root.setVisibility(View.VISIBLE);
        final LayoutInflater inflater = LayoutInflater.from(context);
        final String method = context.getString(isForDelivery ? R.string.label_delivery : R.string.label_collection);
        if (!usesDayQuantities()) {
            // When no day is selected, this row shows only the method label, because dayName
            // returns an empty string for null.
            final View row = inflater.inflate(R.layout.complex_item_subscription_day, root, false);
            ((TextView) row.findViewById(R.id.tvSubscriptionDayName)).setText(dayName(selectedDay) + " " + method);
            row.findViewById(R.id.llSubscriptionDayQuantity).setVisibility(View.GONE);
            root.addView(row);
            return;
        }
        for (final Integer day : days) {
            final View row = inflater.inflate(R.layout.complex_item_subscription_day, root, false);
            final TextView tvQuantity = row.findViewById(R.id.tvSubscriptionDayQuantity);
            ((TextView) row.findViewById(R.id.tvSubscriptionDayName)).setText(dayName(day) + " " + method);
            // Shows the stored quantity, or 0 for a day not yet tapped, so a rebuild keeps earlier
            // choices.
            tvQuantity.setText(String.valueOf(quantityOf(day)));
            // Each listener captures its own day and quantity view, so a tap updates only that
            // row's text without rebuilding the layout.
            row.findViewById(R.id.btnSubscriptionDayMinus).setOnClickListener(v -> changeQuantity(day, -1, tvQuantity));
            row.findViewById(R.id.btnSubscriptionDayPlus).setOnClickListener(v -> changeQuantity(day, 1, tvQuantity));
            root.addView(row);
        }
    }

    private int quantityOf(Integer day) {
        Integer quantity = dayQuantities.get(day);
        return quantity != null ? quantity : 0;
    }

    private void changeQuantity(Integer day, int change, TextView tvQuantity) {
        // Clamped at zero: minus on 0 gives max(0, -1) = 0.
        int quantity = Math.max(0, quantityOf(day) + change);
        dayQuantities.put(day, quantity);
        tvQuantity.setText(String.valueOf(quantity));
        // Called after both the map and the text are updated, so a getPriceMultiplier call inside
        // the callback already sees the new total.
        onChange.call();
    }

    private static String dayName(Integer day) {
        // Takes that weekday of the current week and returns its name in the default locale; Joda
        // rejects an index outside 1..7.
        return day == null ? "" : new LocalDate().withDayOfWeek(day).dayOfWeek().getAsText();
    }
}
