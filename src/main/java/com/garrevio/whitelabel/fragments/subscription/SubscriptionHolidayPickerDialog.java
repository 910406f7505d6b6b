/*
 * Shows two date pickers for the first and last day of a subscription holiday and hands the chosen
 * range to a Callbacks listener. getInstance stores the listener on the fragment, and onCreate
 * retains the instance so that field survives configuration changes. onCreateDialog injects the
 * style and profile dependencies, styles the header, limits both pickers to tomorrow onward and
 * sets the default dates. The positive button turns the picker values into a range from midnight
 * of the first day to 23:59 of the last.
 */
package com.garrevio.whitelabel.fragments.subscription;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.garrevio.whitelabel.R;
import com.garrevio.whitelabel.StyleConstants;
import com.garrevio.whitelabel.di.DI;
import com.garrevio.whitelabel.models.business.BusinessProfile;
import com.garrevio.whitelabel.util.Util;

import javax.inject.Inject;

import org.joda.time.DateTime;

/**
 * Lets the user pick the first and the last day of a subscription holiday.
 */
public class SubscriptionHolidayPickerDialog extends DialogFragment {

    /**
     * Receives from at 00:00 of the first day and to at 23:59 of the last day. Both are built with
     * new DateTime, so they use the default time zone.
     */
    public interface Callbacks {
        void onDateRangeSelected(DateTime from, DateTime to);
    }

    @Inject
    BusinessProfile businessProfile;
    @Inject
    StyleConstants styleConstants;

    /**
     * Set only by getInstance and never written to a Bundle, so it can be null after the fragment
     * is re-created. The positive-button handler checks for this.
     */
    private Callbacks mCallbacks;

    public static SubscriptionHolidayPickerDialog getInstance(@NonNull Callbacks callbacks) {
        SubscriptionHolidayPickerDialog dialog = new SubscriptionHolidayPickerDialog();
        dialog.mCallbacks = callbacks;
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this fragment object across configuration changes, which is what keeps mCallbacks
        // alive, since it is not saved anywhere else.
        setRetainInstance(true);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Must run before styleConstants is read below; otherwise that field is still null and the
        // header colouring throws.
        DI.getAppComponent().inject(this);
        // Inflated with a null parent because the AlertDialog builder attaches the view itself
        // through setView.
        View view = getActivity().getLayoutInflater().inflate(R.layout.subscription_holiday_picker_dialog, null);

        final TextView tvHeader = view.findViewById(R.id.tvSubscriptionHolidayPickerHeader);
        final DatePicker dpFrom = view.findViewById(R.id.dpSubscriptionHolidayFrom);
        final DatePicker dpTo = view.findViewById(R.id.dpSubscriptionHolidayTo);

        tvHeader.setBackgroundColor(styleConstants.COLOR_BASE_LIGHTER.get());
        tvHeader.setTextColor(styleConstants.COLOR_FOREGROUND.get());

        // a holiday starts tomorrow at the earliest
        final DateTime tomorrow = Util.getCurrentTime().withTimeAtStartOfDay().plusDays(1);
        // Both pickers get the same minimum, so neither can select today or earlier.
        dpFrom.setMinDate(tomorrow.getMillis());
        dpTo.setMinDate(tomorrow.getMillis());
        // DatePicker months count from 0 while Joda months count from 1, hence the minus one. For
        // example, tomorrow on 3 March gives month 2 here.
        dpFrom.init(tomorrow.getYear(), tomorrow.getMonthOfYear() - 1, tomorrow.getDayOfMonth(), null);
        // With tomorrow on the 3rd the last day defaults to the 10th, an eight-day holiday once
        // the last day is included.
        final DateTime defaultTo = tomorrow.plusDays(7);
        dpTo.init(defaultTo.getYear(), defaultTo.getMonthOfYear() - 1, defaultTo.getDayOfMonth(), null);

        return new AlertDialog.Builder(getActivity())
                .setView(view)
                .setPositiveButton(R.string.subscription_holiday_picker_add, (dialog, which) -> {
                    // Adds one back to the 0-based picker month before building the Joda date at
                    // 00:00 of the chosen day.
                    final DateTime from = new DateTime(dpFrom.getYear(), dpFrom.getMonth() + 1, dpFrom.getDayOfMonth(), 0, 0);
                    // the holiday includes its last day
                    final DateTime to = new DateTime(dpTo.getYear(), dpTo.getMonth() + 1, dpTo.getDayOfMonth(), 23, 59);
                    // Skips the report when the fragment was re-created without a listener; the
                    // dialog then closes without effect.
                    if (mCallbacks != null) {
                        mCallbacks.onDateRangeSelected(from, to);
                    }
                })
                .setNegativeButton(R.string.cancel, null)
                .create();
    }
}
