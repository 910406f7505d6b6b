/*
 * Builds and shows a dialog that lists every country as a vertical, divider-separated list.
 * Tapping a row passes that row's CountryData to the caller's handler, and a cancel button closes
 * the dialog.
 */
package com.garrevio.whitelabel.fragments.checkout.address;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.garrevio.whitelabel.R;
import com.garrevio.whitelabel.views.DialogHelper;

public class CountriesResultsDialogHelper {

    public static MaterialDialog showDialog(final Context context, final RVCountriesAdapter.OnClickHandler onClickHandler) {

        LinearLayout dialogView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.countries_results_dialog, null);

        // The adapter loads and sorts the whole country list in its constructor, so the rows are
        // ready before the dialog is shown.
        RVCountriesAdapter countriesAdapter = new RVCountriesAdapter(onClickHandler);
        RecyclerView rvAddresses = dialogView.findViewById(R.id.rvAddresses);
        rvAddresses.setLayoutManager(new LinearLayoutManager(context));
        rvAddresses.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));

        rvAddresses.setAdapter(countriesAdapter);

        MaterialDialog.Builder builder = DialogHelper.builderWithAppStyle(context);
        // Passing true wraps the custom view in a scroll view. Only the cancel button closes the
        // dialog here; a row click just calls the handler, so the returned dialog is what a caller
        // has to dismiss after a choice.
        builder.customView(dialogView, true)
               .negativeText(R.string.complex_item_markers_dialog_cancel)
               .onNegative((dialog, which) -> {
                   if (dialog != null) {
                       dialog.cancel();
                   }
               });

        return builder.show();
    }
}
