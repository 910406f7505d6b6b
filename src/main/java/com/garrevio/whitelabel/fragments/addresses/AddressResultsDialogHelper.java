/*
 * Shows a dialog listing address lookup results: it inflates a layout, gives the caller's adapter
 * to that layout's RecyclerView as a vertical list with dividers, and wraps it in an app-styled
 * dialog with only a cancel button.
 */
package com.garrevio.whitelabel.fragments.addresses;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.garrevio.whitelabel.R;
import com.garrevio.whitelabel.views.DialogHelper;

public class AddressResultsDialogHelper {

    /**
     * The dialog is returned already shown, so the caller can dismiss it; the list's contents come
     * entirely from the caller's adapter.
     */
    public static MaterialDialog showDialog(Context context, AddressesLookupAdapter adapter) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // The parent is null because the dialog, not a view group, hosts this view.
        LinearLayout linearLayout = (LinearLayout) inflater.inflate(R.layout.address_results_dialog, null);
        RecyclerView recyclerView = linearLayout.findViewById(R.id.rvAddresses);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        RecyclerView.ItemDecoration itemDecoration = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setAdapter(adapter);

        MaterialDialog.Builder builder = DialogHelper.builderWithAppStyle(context);
        final MaterialDialog dialog = builder.customView(linearLayout, true)
                .negativeText(R.string.complex_item_markers_dialog_cancel)
                .onNegative((aDialog, action) -> {
                    // Cancelling closes the dialog.
                    if (aDialog != null) {
                        aDialog.cancel();
                    }
                })
                .show();
        return dialog;
    }
}
