/*
 * Shows a styled dialog with a date picker to collect a date of birth, and can cap the pickable
 * date so that only people at least minimumAge years old can choose it. The positive button turns
 * the picked year, month and day into a Joda DateTime and passes it to the caller's Action1. The
 * back button runs the caller's Action0, and cancel only dismisses the dialog.
 */
package com.garrevio.whitelabel.youmesushistyling.fragments.driver.ageproof;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.DatePicker;
import android.widget.LinearLayout;

import com.afollestad.materialdialogs.MaterialDialog;
import com.garrevio.whitelabel.R;
import com.garrevio.whitelabel.util.Util;
import com.garrevio.whitelabel.views.DialogHelper;

import org.joda.time.DateTime;

import rx.functions.Action0;
import rx.functions.Action1;

public class AgeProofDOBDialog {

    /**
     * Stays zero when built with the no-arg constructor, which leaves the picker's maximum date
     * unset.
     */
    private int minimumAge;

    AgeProofDOBDialog() {
    }

    AgeProofDOBDialog(int minimumAge) {
        this.minimumAge = minimumAge;
    }

    public void showDialog(final Context context, boolean useSubmitButton, final Action1<DateTime> onDOBCollected, final Action0 onBack) {

        LinearLayout layout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.date_of_birth_date_picker, null);
        final DatePicker dobDatePicker = layout.findViewById(R.id.dpDateOfBirth);
        if (minimumAge > 0) {
            // For example, with minimumAge 18 the latest pickable date is exactly 18 years before
            // the time Util.getCurrentTime returns.
            DateTime maxDate = Util.getCurrentTime().minusYears(minimumAge);
            dobDatePicker.setMaxDate(maxDate.getMillis());
        }

        MaterialDialog.Builder builder = DialogHelper.builderWithAppStyle(context);

        builder.title(R.string.driver_age_proof_dob_dialog_content)
                .customView(layout, true)
                .positiveText(useSubmitButton ? R.string.submit : R.string.next)
                .onPositive((dialog, which) -> {
                    // set year, month and day together so the day is validated against the picked month
                    DateTime dateTime = new DateTime().withDate(dobDatePicker.getYear(),
                            dobDatePicker.getMonth() + 1,
                            dobDatePicker.getDayOfMonth());

                    // DatePicker months run from 0 to 11 and Joda months run from 1 to 12, hence
                    // the +1 above; the time of day stays at the moment of tapping.
                    if (onDOBCollected != null) {
                        onDOBCollected.call(dateTime);
                    }
                })
                .negativeText(R.string.back)
                .onNegative((dialog, which) -> {
                    if (onBack != null) {
                        onBack.call();
                    }
                })
                .neutralText(R.string.cancel)
                .onNeutral((dialog, which) -> dialog.cancel());

        builder.show();
    }
}
