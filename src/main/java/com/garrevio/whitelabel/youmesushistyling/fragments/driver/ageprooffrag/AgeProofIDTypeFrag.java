/*
 * Lets the driver tick which proof-of-age ID types were checked, using the types that
 * ageProofCache offers, and then picks the next step. onViewCreated builds one checkbox per type
 * and keeps each type with its box in dobIdCheckBoxMatches. The check listeners,
 * invalidateNextButton and onNextPressed all read that list. The entry with id 0 can't be ticked
 * together with any other entry. When Next is pressed, the ticked types go back into ageProofCache
 * before the branch on isValidIdSelected chooses the date-of-birth step, order notes, or the
 * unable-to-deliver screen.
 */
package com.garrevio.whitelabel.youmesushistyling.fragments.driver.ageprooffrag;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garrevio.whitelabel.R;
import com.garrevio.whitelabel.models.driverappsettings.DobIDType;
import com.garrevio.whitelabel.youmesushistyling.fragments.driver.DriverUnableToDeliverFragment;
import com.garrevio.whitelabel.youmesushistyling.models.DriverOrder;

import java.util.ArrayList;
import java.util.List;

public class AgeProofIDTypeFrag extends AgeProofBaseFrag {

    /**
     * Links an ID type to the checkbox that shows it, so a ticked box can be traced back to its
     * type.
     */
    class DobIdCheckBoxMatch {

        final DobIDType dobIDType;
        final CheckBox checkBox;

        DobIdCheckBoxMatch(DobIDType dobIDType, CheckBox checkBox) {
            this.dobIDType = dobIDType;
            this.checkBox = checkBox;
        }

    }

    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.toolbarDivider) View toolbarDivider;
    @BindView(R.id.tvHeader) TextView tvHeader;
    @BindView(R.id.llIDTypesRoot) LinearLayout llIDTypesRoot;
    @BindView(R.id.btnBack) Button btnBack;
    @BindView(R.id.btnNext) Button btnNext;

    /**
     * Built again on every onViewCreated, in the same order as the available types.
     */
    List<DobIdCheckBoxMatch> dobIdCheckBoxMatches;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.yms_fragment_age_proof_id_type_frag, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        setupToolbar("Proof of Age IDs", toolbar, toolbarDivider);
        setupNavButtons(btnBack, btnNext, ageProofCache.useSubmitDOBIDsFrag());

        tvHeader.setText(R.string.driver_age_proof_id_type_dialog_content2);
        // Empties the container so that it holds only the checkboxes added below.
        llIDTypesRoot.removeAllViews();

        dobIdCheckBoxMatches = new ArrayList<>();
        List<DobIDType> availableDOBTypes = ageProofCache.getAvailableDOBTypes();

        if (availableDOBTypes != null && !availableDOBTypes.isEmpty()) {
            for (DobIDType dobIDType : availableDOBTypes) {
                CheckBox checkBox = (CheckBox) getLayoutInflater().inflate(R.layout.yms_fragment_driver_proof_of_age_checkbox, null);
                // The box is unchecked before its listener is attached, so no callback fires
                // during setup.
                checkBox.setChecked(false);
                checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> onDobIDPressed(dobIDType.getId(), isChecked));
                checkBox.setText(dobIDType.getName());

                // The id 0 entry is set apart in red. It is also the one that onDobIDPressed keeps
                // exclusive.
                if (dobIDType.getId() == 0) {
                    checkBox.setTextColor(ContextCompat.getColor(getContext(), R.color.red));
                }

                dobIdCheckBoxMatches.add(new DobIdCheckBoxMatch(dobIDType, checkBox));
                llIDTypesRoot.addView(checkBox);
            }
        }

        // With nothing ticked, or no types at all, Next starts hidden.
        invalidateNextButton();
    }

    /**
     * Ticking id 0 unticks every other box, and ticking any other box unticks id 0. Each untick
     * fires that box's listener again with isChecked false. That call matches neither branch and
     * only updates Next. Unticking a box never changes the other boxes.
     */
    public void onDobIDPressed(int dobIDTypeID, boolean isChecked) {
       if (dobIDTypeID == 0 && isChecked) {
           for (DobIdCheckBoxMatch dobIdCheckBoxMatch : dobIdCheckBoxMatches) {
               if (dobIdCheckBoxMatch.dobIDType.getId() != 0) {
                   dobIdCheckBoxMatch.checkBox.setChecked(false);
               }
           }
       } else if (dobIDTypeID != 0 && isChecked) {
           for (DobIdCheckBoxMatch dobIdCheckBoxMatch : dobIdCheckBoxMatches) {
               if (dobIdCheckBoxMatch.dobIDType.getId() == 0) {
                   dobIdCheckBoxMatch.checkBox.setChecked(false);
               }
           }
       }
        invalidateNextButton();
    }

    /**
     * Next becomes INVISIBLE rather than GONE, so the button row keeps its layout.
     */
    public void invalidateNextButton() {
        boolean anythingChecked = false;

        for (DobIdCheckBoxMatch dobIdCheckBoxMatch : dobIdCheckBoxMatches) {
            if (dobIdCheckBoxMatch.checkBox.isChecked()) {
                anythingChecked = true;
            }
        }


        btnNext.setVisibility(anythingChecked ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void onNextPressed() {
        super.onNextPressed();

        // The chosen types keep the order of the available list.
        List<DobIDType> dobIDTypeList = new ArrayList<>();

        for (DobIdCheckBoxMatch dobIdCheckBoxMatch : dobIdCheckBoxMatches) {
            if (dobIdCheckBoxMatch.checkBox.isChecked()) {
                dobIDTypeList.add(dobIdCheckBoxMatch.dobIDType);
            }
        }

        ageProofCache.setDobIDTypesCollected(dobIDTypeList);
        DriverOrder driverOrder = driverOrdersCache.getDriverOrderById(ageProofCache.getDriverOrderId());

        // Branches are tried in order. For example, when no valid ID is ticked and canRefundItems
        // is true but the order has 1 available item, the count is not greater than 1, so the
        // unable-to-deliver screen opens.
        if (ageProofCache.isValidIdSelected()) {
            ageProofCache.tryShowingDOBFrag();
        } else if (userDetails.canRefundItems && (driverOrder.getAvailableItemsCount() > 1)) {
            ageProofCache.tryShowingOrderNotesFrag();
        } else {
            performUiEvent(
                    DriverUnableToDeliverFragment.class,
                    DriverUnableToDeliverFragment.prepareBundle(getTabIndex(), driverOrder.id)
            );
        }
    }

}
