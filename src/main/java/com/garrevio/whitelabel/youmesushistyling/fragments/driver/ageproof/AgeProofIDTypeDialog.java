/*
 * Shows an app-styled multi-choice list built from dobIDTypes and passes the checked entries to
 * onIDTypesCollected. The positive button is disabled right after show() and is re-enabled by the
 * selection callback once at least one item is checked. Because of this, positiveButton must be
 * assigned before the user can tick anything. Back runs onBack, and Cancel only closes the dialog.
 * The positive button is labelled Submit or Next, depending on whether this is the last step.
 */
package com.garrevio.whitelabel.youmesushistyling.fragments.driver.ageproof;

import android.content.Context;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.internal.MDButton;
import com.garrevio.whitelabel.R;
import com.garrevio.whitelabel.models.driverappsettings.DobIDType;
import com.garrevio.whitelabel.views.DialogHelper;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action0;
import rx.functions.Action1;

public class AgeProofIDTypeDialog {

    private List<DobIDType> dobIDTypes;
    /**
     * Assigned from the shown dialog in showDialog. The selection callback reads it, which works
     * because selections only happen after show() has returned.
     */
    private MDButton positiveButton;

    AgeProofIDTypeDialog(List<DobIDType> dobIDTypes) {
        this.dobIDTypes = dobIDTypes;
    }

    public void showDialog(Context context, boolean useSubmitButton, final Action1<List<DobIDType>> onIDTypesCollected, final Action0 onBack) {

        MaterialDialog.Builder builder = DialogHelper.builderWithAppStyle(context);

        builder.title(R.string.driver_age_proof_id_type_dialog_content)
                .items(dobIDTypes)
                .positiveText(useSubmitButton ? R.string.submit : R.string.next)
                .onPositive((dialog, which) -> {

                    // Indices are positions in dobIDTypes, because the same list fed items(). For
                    // example, checking the first and third entries gives [0, 2], and the result
                    // holds dobIDTypes.get(0) and dobIDTypes.get(2).
                    Integer[] selectedIndices = dialog.getSelectedIndices();
                    List<DobIDType> result = new ArrayList<>();

                    // A null or empty selection skips the loop and leaves result empty.
                    if (!(selectedIndices == null || selectedIndices.length <= 0)) {
                        for (Integer anInt : selectedIndices) {
                            result.add(dobIDTypes.get(anInt));
                        }
                    }

                    if (onIDTypesCollected != null) {
                        // the list may be empty when nothing was selected
                        onIDTypesCollected.call(result);
                    }
                })
                .negativeText(R.string.back)
                .onNegative((dialog, which) -> {
                    if (onBack != null) {
                        onBack.call();
                    }
                })
                .neutralText(R.string.cancel)
                .onNeutral((dialog, which) -> dialog.cancel())
                // makes the multi-choice callback fire on every selection change
                .alwaysCallMultiChoiceCallback()
                .itemsCallbackMultiChoice(null, new MaterialDialog.ListCallbackMultiChoice() {

                    // Runs on every check or uncheck, so the button state always follows the
                    // current selection. For example, unticking the last item gives an empty array
                    // and disables the button again.
                    @Override
                    public boolean onSelection(MaterialDialog dialog, Integer[] which, CharSequence[] text) {
                        boolean selectedItems = (which != null && which.length > 0);

                        positiveButton.setEnabled(selectedItems);

                        // allow selection
                        return true;
                    }
                });

        MaterialDialog dialog = builder.show();
        positiveButton = dialog.getActionButton(DialogAction.POSITIVE);
        // Nothing is preselected, because itemsCallbackMultiChoice was given null indices, so the
        // button starts disabled.
        positiveButton.setEnabled(false);
    }
}
