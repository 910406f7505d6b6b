/*
 * Shows a dialog with a single postcode field, optionally prefilled, and hands the entered text to
 * a listener when the positive button is pressed; the negative button only cancels the dialog and
 * never calls the listener.
 */
package com.garrevio.whitelabel.fragments.addresses;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.afollestad.materialdialogs.MaterialDialog;
import com.garrevio.whitelabel.R;
import com.garrevio.whitelabel.views.DialogHelper;

public class PostcodeDialogHelper {
    public static void showDialog(Context context, String initialText, PostcodeSubmittedListener listener) {
        final LinearLayout dialogLayout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.postcode_dialog, null);
        final EditText etPostcode = dialogLayout.findViewById(uk.co.hungrrr.villatoscana.R.id.etPostcode);
        // A null initialText leaves the field as inflated; append places the text after anything
        // the layout already holds.
        if (initialText != null)
            etPostcode.append(initialText);
        MaterialDialog.Builder dialogBuilder = DialogHelper.builderWithAppStyle(context);
        dialogBuilder.customView(dialogLayout, true)
                .title(R.string.delivery_addresses_list_fragment_dialog_postcode_title)
                .negativeText(R.string.complex_item_markers_dialog_cancel)
                .onNegative((dialog, which) -> {
                    if (dialog != null)
                        dialog.cancel();
                }).positiveText("Search").onPositive((dialog, which) -> {
            // The text is passed untrimmed and may be empty; with a null listener the entered
            // postcode is simply discarded.
            if (listener != null)
                listener.onPostcodeSubmitted(etPostcode.getText().toString());
        });
        dialogBuilder.show();
    }

    /**
     * Package-private, so only code in this package can supply the callback.
     */
    interface PostcodeSubmittedListener {
        void onPostcodeSubmitted(String postcode);
    }
}
