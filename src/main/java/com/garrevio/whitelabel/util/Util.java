/*
 * Static helpers for the ordering screens. The date formatters turn a delivery time into a label
 * relative to today or tomorrow, and all of them read "now" through getCurrentTime, which prefers
 * TrueTimeRx and falls back to the device clock. cookDescription builds a styled one-line summary
 * of a basket item. It works out which of the item's options are active, collects labels for
 * removed default ingredients and chosen values, and joins them through append. The currency
 * lookups take the given store or else the first cached store. The remaining methods are small
 * device and UI helpers: receivers, network check, location dialog, keyboard, colours, unit
 * conversion and dialling.
 */
package com.garrevio.whitelabel.util;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.provider.Settings;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.util.DisplayMetrics;
import android.util.Patterns;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.instacart.library.truetime.TrueTimeRx;
import com.garrevio.whitelabel.R;
import com.garrevio.whitelabel.contextstack.DialogAction;
import com.garrevio.whitelabel.di.DI;
import com.garrevio.whitelabel.fragments.complexitem.OptionUtil;
import com.garrevio.whitelabel.fragments.menu.SpannableOption;
import com.garrevio.whitelabel.models.TimePickerFormat;
import com.garrevio.whitelabel.models.basket.BasketItem;
import com.garrevio.whitelabel.models.business.BusinessProfile;
import com.garrevio.whitelabel.models.business.OrderTimeModel;
import com.garrevio.whitelabel.models.business.Store;
import com.garrevio.whitelabel.models.categories.Item;
import com.garrevio.whitelabel.models.categories.ItemOption;
import com.garrevio.whitelabel.models.categories.ItemOptionValue;
import com.garrevio.whitelabel.models.user.StoreCache;
import com.garrevio.whitelabel.views.DialogHelper;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.Duration;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

import rx.functions.Action0;

import timber.log.Timber;

public final class Util {

    private static final StringBuilder sb = new StringBuilder();

    /**
     * Locale-dependent short time style; Joda formatters are immutable and can be shared across
     * threads.
     */
    public static final DateTimeFormatter timeFormatterShort = DateTimeFormat.shortTime();
    /**
     * Fixed 24-hour pattern, independent of locale; getTimeSlotsLabel uses it.
     */
    public static final DateTimeFormatter timeFormatter = DateTimeFormat.forPattern("HH:mm");

    private Util() {
    }

    /**
     * Returns the application context from the DI graph, so setReceiverEnabled needs no Context
     * from its caller.
     */
    private static Context appContext() {
        return DI.getAppComponent().app();
    }

    public static DateTime roundDate(@NonNull DateTime dateTime, int minuteRounding) {
        // The step must divide 60 evenly, or rounding up could overshoot the next hour unevenly;
        // 0, negative values and steps like 7 or 25 return the input unchanged.
        if (minuteRounding < 1 || 60 % minuteRounding != 0) {
            return dateTime;
        }

        DateTime beginningOfHour = dateTime.hourOfDay().roundFloorCopy();
        Duration elapsed = new Duration(beginningOfHour, dateTime);
        // Rounds the time since the top of the hour up to the next multiple of the step. Example
        // with step 15: 10:07:30 gives 7.5 min, ceil(0.5)=1, so 15 and 10:15. 10:52 gives
        // ceil(3.47)=4, so 60, which plusMinutes rolls over to 11:00. An exact 10:30:00.000 stays
        // 10:30, but one extra millisecond pushes it to 10:45.
        int minutesToAdd = (int) Math.ceil(elapsed.getMillis() / 1e3 / 60 / minuteRounding) * (minuteRounding);

        return beginningOfHour.plusMinutes(minutesToAdd);
    }

    /**
     * Labels same-day times "Today HH:mm" and next-day times "Tomorrow HH:mm", or the label alone
     * when showOrderDateOnly is set. Later days get a full short date-time only for the two
     * next-working-days models. Other models show just HH:mm with no date, and date-only mode uses
     * the medium date.
     */
    public static String formatDateWithDay(Context context, DateTime deliveryTime, OrderTimeModel orderTimeModel, boolean showOrderDateOnly) {
        String todayString = context.getString(R.string.today);
        String tomorrowString = context.getString(R.string.tomorrow);
        DateTimeFormatter timeFormatterHours = DateTimeFormat.forPattern("HH:mm");
        DateTime currentDate = Util.getCurrentTime();
        // Days are matched by year plus day-of-year in the DateTime's zone, so any hour on the
        // same calendar day counts. Using plusDays(1) for tomorrow handles year rollover: 31 Dec
        // against 1 Jan matches year+1, day 1.
        if (currentDate.getYear() == deliveryTime.getYear() &&
                currentDate.getDayOfYear() == deliveryTime.getDayOfYear()) {
            return showOrderDateOnly ? todayString : todayString + " " + timeFormatterHours.print(deliveryTime);
        } else if (currentDate.plusDays(1).getYear() == deliveryTime.getYear() &&
                currentDate.plusDays(1).getDayOfYear() == deliveryTime.getDayOfYear()) {
            return showOrderDateOnly ? tomorrowString : tomorrowString + " " + timeFormatterHours.print(deliveryTime);
        } else {
            // The switch has no default, so every other model falls through to the return below.
            switch (orderTimeModel) {
                case NEXT_WORKING_DAYS:
                case NEXT_WORKING_DAYS_WITHOUT_SELECT:
                    return showOrderDateOnly ? DateTimeFormat.mediumDate().print(deliveryTime) : DateTimeFormat.shortDateTime().print(deliveryTime);
            }
            return showOrderDateOnly ? DateTimeFormat.mediumDate().print(deliveryTime) : timeFormatterHours.print(deliveryTime);
        }
    }

    /**
     * Same day logic as formatDateWithDay, but today's time is printed bare without the "Today"
     * label. Later dates use fixed numeric patterns, e.g. 5 March 14:30 under NEXT_WORKING_DAYS
     * gives "05/03 14:30", and "05 Mar" in date-only mode.
     */
    public static String formatDateWithoutDay(Context context, DateTime deliveryTime, OrderTimeModel orderTimeModel, boolean showOrderDateOnly) {
        String todayString = context.getString(R.string.today);
        String tomorrowString = context.getString(R.string.tomorrow);
        DateTimeFormatter timeFormatterDays = DateTimeFormat.forPattern("dd/MM");
        DateTimeFormatter timeFormatterDaysWithNames = DateTimeFormat.forPattern("dd MMM");
        DateTimeFormatter timeFormatterHours = DateTimeFormat.forPattern("HH:mm");
        DateTime currentDate = Util.getCurrentTime();
        if (currentDate.getYear() == deliveryTime.getYear() &&
                currentDate.getDayOfYear() == deliveryTime.getDayOfYear()) {
            return showOrderDateOnly ? todayString : "" + timeFormatterHours.print(deliveryTime);

        } else if (currentDate.plusDays(1).getYear() == deliveryTime.getYear() &&
                currentDate.plusDays(1).getDayOfYear() == deliveryTime.getDayOfYear()) {
            return showOrderDateOnly ? tomorrowString : tomorrowString + " " + timeFormatterHours.print(deliveryTime);

        } else {
            switch (orderTimeModel) {
                case NEXT_WORKING_DAYS:
                case NEXT_WORKING_DAYS_WITHOUT_SELECT:
                    return showOrderDateOnly ? timeFormatterDaysWithNames.print(deliveryTime) : timeFormatterDays.print(deliveryTime) + " " + timeFormatterHours.print(deliveryTime);
            }
            return showOrderDateOnly ? timeFormatterDaysWithNames.print(deliveryTime) : timeFormatterHours.print(deliveryTime);
        }
    }

    /**
     * Takes both the time model and date-only flag from the BusinessProfile. For models other than
     * next-working-days, and with date-only off, the result is always the bare HH:mm whatever the
     * day. Otherwise a today or tomorrow label is prefixed, and later days return a locale date or
     * date-time directly.
     */
    public static String formatDate(Context context, DateTime deliveryTime, BusinessProfile businessProfile) {
        DateTimeFormatter timeFormatterHours = DateTimeFormat.forPattern("HH:mm");
        DateTimeFormatter shortDate = DateTimeFormat.mediumDate();
        DateTime currentDate = Util.getCurrentTime();
        DateTime tomorrowDate = Util.getCurrentTime().plusDays(1);

        String todayString = context.getString(R.string.today);
        String tomorrowString = context.getString(R.string.tomorrow);

        // In date-only mode the time part starts empty, so only the day label or date remains.
        String deliveryTimeString = businessProfile.showOrderDateOnly ? "" : timeFormatterHours.print(deliveryTime);

        if (businessProfile.orderTimeModel == OrderTimeModel.NEXT_WORKING_DAYS ||
                businessProfile.orderTimeModel == OrderTimeModel.NEXT_WORKING_DAYS_WITHOUT_SELECT ||
                businessProfile.showOrderDateOnly) {

            boolean isToday = currentDate.getYear() == deliveryTime.getYear() &&
                    currentDate.getDayOfYear() == deliveryTime.getDayOfYear();
            boolean isTomorrow = tomorrowDate.getYear() == deliveryTime.getYear() &&
                    tomorrowDate.getDayOfYear() == deliveryTime.getDayOfYear();

            if (isToday) {
                deliveryTimeString = todayString + " " + deliveryTimeString;
            } else if (isTomorrow) {
                deliveryTimeString = tomorrowString + " " + deliveryTimeString;
            } else {
                // Dates beyond tomorrow return here and never use deliveryTimeString.
                return (businessProfile.showOrderDateOnly) ?
                        DateTimeFormat.mediumDate().print(deliveryTime) :
                        DateTimeFormat.shortDateTime().print(deliveryTime);
            }
        }

        return deliveryTimeString;
    }

    public static boolean isEmailValid(CharSequence email) {
        // Uses Android's built-in email pattern and requires the whole sequence to match.
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * Builds "Qty n" when quantity exceeds 1, then the size, then removed default ingredients,
     * then the selected option values. These are joined with ", " and optionally prefixed by the
     * delivery day. Removed ingredients are drawn struck through in optionTextColor.
     */
    public static SpannableStringBuilder cookDescription(Item item, BasketItem basketItem, boolean showIngredients, int optionTextColor, boolean showDeliveryDay) {
        List<SpannableOption> spannableOptions = new ArrayList<>();

        if (basketItem.quantity > 1) {
            spannableOptions.add(new SpannableOption("Qty " + basketItem.quantity));
        }

        if (basketItem.size != null && basketItem.size.length() > 0) {
            spannableOptions.add(new SpannableOption(basketItem.size));
        }

        if (item != null && item.options != null && item.options.length > 0) {

            // Option id to enabled flag. An option is enabled when it has no value dependencies,
            // or when the basket's selections contain any of them. Disabled options are left out
            // of both passes below, so selections of hidden options never appear.
            SparseBooleanArray optionEnabled = new SparseBooleanArray();

            for (ItemOption option : item.options) {
                if (option.valueDependencies == null || option.valueDependencies.length <= 0) {
                    optionEnabled.put(option.optionId, true);
                } else {
                    if (OptionUtil.hasAnyValues(basketItem.optionValues, option.valueDependencies)) {
                        optionEnabled.put(option.optionId, true);
                    } else
                        optionEnabled.put(option.optionId, false);
                }
            }
            if (showIngredients) {
                for (ItemOption option : item.options) {
                    // Every option was put into the map above, so each lookup finds its own entry
                    // rather than the missing-key default of false.
                    boolean optionIsDisabled = !optionEnabled.get(option.optionId);

                    // For an active ingredient option, any value with a non-zero default quantity
                    // that the customer did not select counts as removed. Example: defaults 3 and
                    // 5 with selection [3] lists value 5 as struck through.
                    if (option.is_ingredients && !optionIsDisabled) {
                        int[] valueIds = null;
                        if (basketItem.optionValues != null) {
                            valueIds = basketItem.optionValues.get(option.optionId);
                        }

                        List<Integer> selectedIngredients = new ArrayList<>();
                        if (valueIds != null)
                            for (int i : valueIds) {
                                selectedIngredients.add(i);
                            }
                        for (ItemOptionValue value : option.valuesArray) {
                            if (value.defaultQuantity != 0 && !selectedIngredients.contains(value.valueId)) {
                                spannableOptions.add(new SpannableOption(value.name, true));
                            }
                        }
                    }
                }
            }

            // Walks the basket's selections in SparseArray key order, i.e. ascending option id.
            if (basketItem.optionValues != null) {
                final int count = basketItem.optionValues.size();
                for (int i = 0; i < count; i++) {
                    final int optionId = basketItem.optionValues.keyAt(i);
                    ItemOption option = item.findOptionForId(optionId);
                    // A selection whose option id is unknown to the item yields null and is
                    // treated as disabled.
                    boolean optionIsDisabled = option == null || !optionEnabled.get(option.optionId);

                    // With showIngredients on, ingredient options were already rendered as
                    // removals, so they are skipped here; with it off, their selected values are
                    // listed like any other option.
                    if (option != null && (!option.is_ingredients || !showIngredients) && !optionIsDisabled) {
                        final int[] valuesArray = basketItem.optionValues.valueAt(i);
                        for (int valueId : valuesArray) {
                            // A value id of 0 is skipped and produces no label.
                            if (valueId != 0)
                                spannableOptions.add(new SpannableOption(option.valuesMap.get(valueId).name));
                        }
                    }
                }
            }

        }

        SpannableStringBuilder sb = new SpannableStringBuilder();

        // delivery day
        String deliveryDay = basketItem.getDeliveryDayLabel();
        if (showDeliveryDay && deliveryDay != null && !deliveryDay.isEmpty()) {
            // The day takes a " | " separator only when options follow, e.g. "Monday | Qty 2,
            // Large".
            sb = append(sb, (!spannableOptions.isEmpty()) ? deliveryDay + " | " : deliveryDay, null, null, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        for (int i = 0; i < spannableOptions.size(); i++) {
            if (i != 0) {
                sb.append(", ");
            }
            SpannableOption o = spannableOptions.get(i);
            // Removed entries get both a colour span and a strikethrough; other entries pass null
            // for both spans.
            sb = append(sb, o.getOptionName(), o.isRemoved() ? new ForegroundColorSpan(optionTextColor) : null, o.isRemoved() ? new StrikethroughSpan() : null, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return sb;
    }

    /**
     * Appends text and applies up to two spans over exactly the new range, from the old length to
     * the new length, then returns the same builder. With SPAN_EXCLUSIVE_EXCLUSIVE, text appended
     * later, such as the ", " separator, does not inherit the strikethrough.
     */
    public static SpannableStringBuilder append(SpannableStringBuilder sb, CharSequence text, Object what, Object what2, int flags) {
        int length = sb.length();
        sb.append(text);
        sb.setSpan(what, length, sb.length(), flags);
        sb.setSpan(what2, length, sb.length(), flags);
        return sb;
    }

    @Nullable
    public static String getPreferredCurrencySymbol(@Nullable Store store, @NonNull StoreCache storeCache) {
        if (store != null) {
            return store.currencyCharSymbol;
        } else {
            if (storeCache.getStores().size() > 0) {
                return storeCache.getStores().get(0).currencyCharSymbol;
            } else {
                Timber.w("asking for preferred currency symbol, yet businessProfile has no stores!");
                return null;
            }
        }
    }

    @Nullable
    public static String getPreferredCurrencyCode(@Nullable Store store, @NonNull StoreCache storeCache) {
        if (store != null) {
            return store.currencyCode;
        } else {
            if (storeCache.getStores().size() > 0) {
                return storeCache.getStores().get(0).currencyCode;
            } else {
                Timber.w("asking for preferred currency code, yet businessProfile has no stores!");
                return null;
            }
        }
    }

    /**
     * Switches a manifest-declared receiver on or off through PackageManager; this setting
     * persists across restarts. DONT_KILL_APP keeps the running process alive during the change.
     */
    public static void setReceiverEnabled(@NonNull Class<? extends BroadcastReceiver> receiver, boolean enabled) {
        final Context context = appContext();
        final ComponentName component = new ComponentName(context, receiver);
        context.getPackageManager().setComponentEnabledSetting(component,
                enabled ? PackageManager.COMPONENT_ENABLED_STATE_ENABLED : PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                PackageManager.DONT_KILL_APP);
    }

    /**
     * Returns the current network state. When offline it also queues an error dialog through the
     * context stack, so callers can simply stop on false.
     */
    public static boolean networkingOk() {
        if (DI.getAppComponent().networkStateObservable().isNetworkOk()) {
            return true;
        } else {
            DI.getAppComponent().contextStack().submitDialog(DialogAction.getInstance(R.string.internet_connection_error_dialog_title, R.string.internet_connection_error_dialog_body));
            return false;
        }
    }

    /**
     * Shows the location-disabled dialog. Positive dismisses it, opens system location settings
     * and then calls onEnabled right after launching them, before the user has changed anything.
     * Negative calls cancel(), which fires the cancel listener and so onCancel; dismiss() on the
     * positive path does not.
     */
    public static void requestLocationEnabled(Context context, @Nullable Action0 onEnabled, @Nullable Action0 onCancel) {
        DialogHelper.builderWithAppStyle(context)
                .title(R.string.gps_dialog_location_disabled_title)
                .content(R.string.gps_dialog_location_disabled_body)
                .positiveText(R.string.gps_dialog_location_disabled_positive)
                .onPositive((dialog, which) -> {
                    dialog.dismiss();
                    context.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                    if (onEnabled != null) {
                        onEnabled.call();
                    }
                })
                .negativeText(R.string.cancel)
                .onNegative((dialog, which) -> dialog.cancel())
                .cancelListener(dialog -> {
                    if (onCancel != null) {
                        onCancel.call();
                    }
                })
                .show();
    }

    public static DateTime getCurrentTime() {
        try {
            // If TrueTime has not synced yet, now() throws and the device clock is used instead,
            // so callers always get a time.
            return new DateTime(TrueTimeRx.now());
        } catch (Exception e) {
            return DateTime.now();
        }
    }

    public static String getDeviceDate() {
        // Formats the current day as year-month-day in the default time zone.
        return getCurrentTime().toString(DateTimeFormat.forPattern("yyyy-MM-dd"));
    }

    /**
     * Accepts and discards a Void, usable as a no-op where a callback of that shape is required.
     */
    public static void ignore(Void ignored) {
    }

    public static void hideKeyboard(Context context, @NonNull View view) {
        // Returns silently for null input instead of failing.
        if (context == null || view == null)
            return;
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hiding works through the view's window token, so the view should be attached to a
        // window.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    @ColorInt
    public static int adjustAlpha(@ColorInt int color, float factor) {
        // Only alpha is scaled: factor 0.5 on alpha 255 gives round(127.5)=128, with RGB kept.
        int alpha = Math.round(Color.alpha(color) * factor);
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        return Color.argb(alpha, red, green, blue);
    }

    /**
     * Scales the HSV value (brightness): 0.8 darkens by 20%. HSVToColor returns an opaque colour,
     * so any input alpha is dropped.
     */
    public static int alterColor(int color, float factor) {
        final float[] hsv = new float[3];
        Color.RGBToHSV(Color.red(color), Color.green(color), Color.blue(color), hsv);
        hsv[2] *= factor; // value component
        color = Color.HSVToColor(hsv);
        return color;
    }

    public static int dpToPx(Context context, int dp) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Casting truncates: 3dp at density 2.625 is 7.875, giving 7px.
        return (int) (dp * scale);
    }

    public static int spToPx(Context context, float sp) {
        // scaledDensity includes the user's font-size setting, unlike density.
        float scale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (sp * scale);
    }

    /**
     * True only when some activity resolves ACTION_DIAL for the tel: URI. Any exception, including
     * a null number failing on trim, yields false.
     */
    public static boolean canDialNumber(Context context, String phoneNumber) {
        try {
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber.trim()));
            if (context.getPackageManager().queryIntentActivities(intent, 0).size() > 0) {
                return true;
            }
        } catch (Exception ex) {
        }
        return false;
    }

    /**
     * Opens the dialler when it resolves; otherwise it logs and shows the tel: string in an info
     * dialog. Any exception is logged and reported with a toast.
     */
    public static void dialNumber(Context context, String phoneNumber) {
        try {
            String tel = "tel:" + phoneNumber.trim();
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(tel));
            if (context.getPackageManager().queryIntentActivities(intent, 0).size() > 0) {
                context.startActivity(intent);
            } else {
                Timber.e("no activities on the user's device can handle the intent: %s", intent.getAction());
                DialogHelper.showInfoDialog(context, "Call", tel, null, null);
            }
        } catch (Exception e) {
            Timber.e(e, "phone call failed: %s", e.getMessage());
            Toast.makeText(context, "Error occurred when trying to call", Toast.LENGTH_SHORT).show();
        }
    }

    public static boolean isSet(String minStringLen) {
        // Whitespace-only strings count as set; only null and "" do not.
        return minStringLen != null && !minStringLen.isEmpty();
    }

    public static String getTimeSlotsLabel(TimePickerFormat timePickerFormat, DateTime slotTimeFrom, DateTime slotTimeTo) {
        // RANGE gives "HH:mm - HH:mm", e.g. "09:00 - 09:30". Other formats give only the start
        // time, and any null argument gives "".
        if (timePickerFormat != null && slotTimeFrom != null && slotTimeTo != null)
            return (timePickerFormat == TimePickerFormat.RANGE) ? Util.timeFormatter.print(slotTimeFrom) + " - " + Util.timeFormatter.print(slotTimeTo) : Util.timeFormatter.print(slotTimeFrom);
        else return "";
    }

    public static int convertDpToPixel(int dp, Context context) {
        // Scales by densityDpi/160: at 480 dpi the factor is 3.0, so 10dp becomes 30px, truncated
        // like dpToPx.
        return (int) (dp * (context.getResources().getDisplayMetrics().densityDpi / (float) DisplayMetrics.DENSITY_DEFAULT));
    }
}
