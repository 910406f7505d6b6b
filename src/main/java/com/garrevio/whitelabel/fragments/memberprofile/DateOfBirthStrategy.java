/*
 * Runs the date-of-birth section of a member profile screen. It shows or hides the bound views
 * based on the business profile's collectDob flag, lets the user pick a date in a dialog, and
 * reports the choice in the server's yyyy-MM-dd form. init records the value the server already
 * holds. Once a stored date or clear flag exists, picking is blocked by an info dialog and
 * clearing needs confirmation. Callers read getDob and getClearDob when saving, and clearAll
 * resets only the local choice.
 */
package com.garrevio.whitelabel.fragments.memberprofile;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.garrevio.whitelabel.Constants;
import com.garrevio.whitelabel.R;
import com.garrevio.whitelabel.StyleConstants;
import com.garrevio.whitelabel.di.DI;
import com.garrevio.whitelabel.fragments.FragmentBase;
import com.garrevio.whitelabel.models.business.BusinessProfile;
import com.garrevio.whitelabel.util.Util;
import com.garrevio.whitelabel.views.DialogHelper;
import com.garrevio.whitelabel.views.EditTextSimple;
import com.garrevio.whitelabel.views.ImageViewStyled;
import com.garrevio.whitelabel.views.StyledButton;
import com.garrevio.whitelabel.views.TextViewStyled;

import javax.inject.Inject;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class DateOfBirthStrategy {
    private static final DateTimeFormatter dobServerFormat = DateTimeFormat.forPattern("yyyy-MM-dd");
    // Server marker meaning the date of birth was cleared
    private static final String DOB_CLEARED = "cleared";

    @Inject
    StyleConstants styleConstants;

    @Inject
    Constants constants;

    @Inject
    BusinessProfile businessProfile;

    @BindView(R.id.flDateOfBirth)
    FrameLayout flDateOfBirth;
    @BindView(R.id.etDateOfBirth)
    EditTextSimple etDateOfBirth;
    @BindView(R.id.ivArrowDown)
    ImageViewStyled ivArrowDown;
    @BindView(R.id.btnDateOfBirthClear)
    StyledButton btnDateOfBirthClear;
    @BindView(R.id.tvDateOfBirthInfo)
    TextViewStyled tvDateOfBirthInfo;

    private FragmentBase fragmentBase;
    private View root;

    /**
     * Hold what init received. While either marks a stored value, the click handlers route to
     * dialogs instead of editing.
     */
    private String initialDob;
    private boolean initialClearDob;
    private DateTime selectedDOB;
    private boolean clearDob;

    public DateOfBirthStrategy(FragmentBase fragmentBase, View root) {
        // Injection must come before the businessProfile check below, and binding before any view
        // is touched; otherwise those fields are still null.
        DI.getAppComponent().inject(this);
        ButterKnife.bind(this, root);
        this.fragmentBase = fragmentBase;
        this.root = root;
        initialDob = null;
        initialClearDob = false;
        selectedDOB = null;
        clearDob = false;

        if (businessProfile.collectDob) {
            root.setVisibility(View.VISIBLE);
            ivArrowDown.setCustomIcon(R.drawable.vector_down_arrow, true);
            btnDateOfBirthClear.setText(R.string.user_details_fragment_button_date_of_birth_clear);

            final String dobReason = (businessProfile.collectDobReason != null && !businessProfile.collectDobReason.isEmpty()) ? businessProfile.collectDobReason : fragmentBase.getString(R.string.user_details_fragment_label_date_of_birth_prompt_default);
            tvDateOfBirthInfo.setText(dobReason);


            // selectedDOB is null at this point, so this only puts the placeholder label into the
            // field.
            selectDOB(selectedDOB);

            etDateOfBirth.setOnClickListener(view -> onDateOfBirthClicked());
            btnDateOfBirthClear.setOnClickListener(view -> onClearClicked());

        } else {
            root.setVisibility(View.GONE);
        }
    }

    /**
     * The only place selectedDOB changes, so the field text stays in step with it. Null shows the
     * placeholder label; a date is shown in Joda's locale medium-date style.
     */
    private void selectDOB(DateTime dateOfBirth) {
        selectedDOB = dateOfBirth;
        if (selectedDOB != null) {
            etDateOfBirth.setText(DateTimeFormat.mediumDate().print(selectedDOB));
        } else {
            etDateOfBirth.setText(R.string.user_details_fragment_label_date_of_birth);
        }
    }

    private void onDateOfBirthClicked() {
        // Editing is allowed only when init got neither a stored date nor a clear flag.
        if (!isSet(initialDob) && !initialClearDob) {
            LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(fragmentBase.getContext()).inflate(R.layout.date_of_birth_date_picker, null);
            final DatePicker datePicker = linearLayout.findViewById(R.id.dpDateOfBirth);

            // With minimumDOBAge of 18, the picker's latest date is now minus 18 years. A value of
            // zero or below leaves the picker unlimited.
            if (businessProfile.minimumDOBAge > 0) {
                long minimumDOBEpoch = Util.getCurrentTime().minusYears(businessProfile.minimumDOBAge).getMillis();
                datePicker.setMaxDate(minimumDOBEpoch);
            }

            if (selectedDOB != null) {
                // DatePicker months are zero-based while Joda's are one-based, so May (5) is
                // passed as 4. The +1 in the positive callback reverses this.
                datePicker.init(selectedDOB.getYear(), selectedDOB.getMonthOfYear() - 1, selectedDOB.getDayOfMonth(), null);
            }

            MaterialDialog.Builder builder = DialogHelper.builderWithAppStyle(fragmentBase.getContext());
            builder.customView(linearLayout, true)
                    .title(R.string.user_details_fragment_label_date_of_birth_dialog_header)
                    .negativeText(R.string.cancel)
                    .onNegative((dialog, which) -> {
                        if (dialog != null) {
                            dialog.cancel();
                        }
                    })
                    .positiveText(R.string.user_details_fragment_label_date_of_birth_dialog_select)
                    .onPositive((dialog, which) -> selectDOB(new DateTime().withDate(datePicker.getYear(),
                            datePicker.getMonth() + 1, datePicker.getDayOfMonth())));

            builder.show();
        } else {
            fragmentBase.showInfoDialog(R.string.clear_date_of_birth_confirmation_title, R.string.cannot_change_date_of_birth_message);

        }
    }

    private void onClearClicked() {
        if (!isSet(initialDob) && !initialClearDob) {
            selectDOB(null);
        } else {
            // With a stored value, clearing needs confirmation. Confirming hides the section and
            // sets clearDob, so getClearDob returns true and getDob returns null.
            fragmentBase.showInfoDialogWithTwoButtons(R.string.clear_date_of_birth_confirmation_title,
                    R.string.cannot_change_date_of_birth_message,
                    fragmentBase.getString(R.string.clear_date_of_birth_button),
                    fragmentBase.getString(R.string.cancel),
                    new MaterialDialog.ButtonCallback() {
                        @Override
                        public void onPositive(MaterialDialog dialog) {
                            super.onPositive(dialog);
                            selectDOB(null);
                            root.setVisibility(View.GONE);
                            clearDob = true;
                            fragmentBase.showInfoDialog(R.string.clear_date_of_birth_update_required_title, R.string.clear_date_of_birth_Update_required_message);
                        }
                    });
        }
    }

    /**
     * Leaves initialDob and initialClearDob untouched, so a section locked by init stays locked.
     */
    public void clearAll() {
        selectDOB(null);
        clearDob = false;
    }


    public String getDob() {
        String dob = null;
        // Null when collection is off, nothing is picked, or a clear is pending. A pick of 4 May
        // 1990 yields "1990-05-04".
        if (businessProfile.collectDob && selectedDOB != null && !clearDob) {
            try {
                dob = dobServerFormat.print(selectedDOB);
            } catch (Exception ignore) {
            }
        }
        return dob;
    }

    public Boolean getClearDob() {
        // Yields true or null, never false, so "clear" can be told apart from "nothing to send".
        return (businessProfile.collectDob && clearDob) ? true : null;
    }

    public void init(String dob, Boolean clearDob) {
        if (businessProfile.collectDob) {
            initialDob = dob;
            // A null clearDob counts as false. Either a true flag or a stored dob equal to the
            // DOB_CLEARED marker sets the cleared state.
            initialClearDob = (clearDob != null && clearDob) || (isSet(initialDob) && initialDob.equals(DOB_CLEARED));
            this.clearDob = initialClearDob;

            if (isSet(initialDob) && !initialClearDob) {
                try {
                    // If parsing fails, the field falls back to the placeholder. initialDob stays
                    // set, so editing remains locked even with no date shown.
                    selectDOB(DateTime.parse(initialDob, dobServerFormat));
                } catch (Exception ignore) {
                    selectDOB(null);
                }
            } else {
                selectDOB(null);
            }

            // A profile whose date of birth was cleared hides the whole section.
            root.setVisibility(initialClearDob ? View.GONE : View.VISIBLE);
        } else {
            root.setVisibility(View.GONE);
        }
    }

    /**
     * An empty string counts as unset, just like null.
     */
    private boolean isSet(String str){
        return str != null && !str.isEmpty();
    }


    public EditText getEtDateOfBirth() {
        return etDateOfBirth;
    }
}
