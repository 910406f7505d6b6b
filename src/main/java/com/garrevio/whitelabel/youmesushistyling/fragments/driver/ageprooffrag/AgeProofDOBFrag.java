/*
 * Collects a customer's date of birth for the age-proof flow, limiting the DatePicker so that no
 * selectable date makes the person younger than the order's minimum age. On Next, the picked date
 * is stored in ageProofCache and the flow is asked to move on to the cash-collected step.
 */
package com.garrevio.whitelabel.youmesushistyling.fragments.driver.ageprooffrag;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garrevio.whitelabel.R;
import com.garrevio.whitelabel.util.Util;

import org.joda.time.DateTime;

public class AgeProofDOBFrag extends AgeProofBaseFrag {
    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.toolbarDivider) View toolbarDivider;
    @BindView(R.id.tvHeader) TextView tvHeader;
    @BindView(R.id.dpDateOfBirth) DatePicker datePicker;
    @BindView(R.id.btnBack) Button btnBack;
    @BindView(R.id.btnNext) Button btnNext;

    private int minimumAge;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.yms_fragment_age_proof_dob_frag, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        setupToolbar("Date of Birth", toolbar, toolbarDivider);
        setupNavButtons(btnBack, btnNext, ageProofCache.useSubmitDOBDateFrag());

        tvHeader.setText(R.string.driver_age_proof_dob_dialog_content_long);

        // get minimum age for order and use to restrict selection range
        minimumAge = ageProofCache.getMinimumAge();

        // A minimum age of zero or less leaves the picker unbounded. For a minimum age of 18, if
        // today is 10 June of year Y, the latest selectable date is 10 June of year Y minus 18.
        if (minimumAge > 0) {
            final DateTime today = Util.getCurrentTime();
            final DateTime maxDate = today.minusYears(minimumAge);
            datePicker.setMaxDate(maxDate.getMillis());
        }
    }

    @Override
    public void onNextPressed() {
        // DatePicker months run 0 to 11 while Joda months run 1 to 12, hence the +1 below. The
        // time of day and zone come from new DateTime(), which is the current moment in the
        // default zone.
        super.onNextPressed();

        // get date of birth entered (set all date fields at once so the day is validated against the chosen month)
        DateTime dateOfBirth = new DateTime()
                .withDate(datePicker.getYear(), datePicker.getMonth() + 1, datePicker.getDayOfMonth());

        // store DOB
        ageProofCache.setDateOfBirthCollected(dateOfBirth);

        // next, try showing cash collected frag
        ageProofCache.tryShowingCashCollectedFrag();
    }
}
