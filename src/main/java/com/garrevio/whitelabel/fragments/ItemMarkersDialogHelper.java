/*
 * Shows a dialog listing one kind of marker, allergen or suitability, for a menu item. showDialog
 * inflates a container, adds one row per matching marker with its short name and a Picasso-loaded
 * image, then wraps the container in an app-styled MaterialDialog with a single cancel button.
 */
package com.garrevio.whitelabel.fragments;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.garrevio.whitelabel.R;
import com.garrevio.whitelabel.models.categories.Item;
import com.garrevio.whitelabel.models.categories.ItemMarker;
import com.garrevio.whitelabel.views.DialogHelper;
import com.squareup.picasso.Picasso;

public class ItemMarkersDialogHelper {

  /**
   * Pass one of these two values as markerType; any other value matches no marker and gives an
   * empty dialog.
   */
  public static int TYPE_ALLERGEN_MARKERS      = 0;
  public static int TYPE_SUITABILITY_MARKERS   = 1;

  public static void showDialog(final Context context,
                                final int markerType,
                                final Picasso picasso,
                                final Item item) {

    LinearLayout ll = (LinearLayout)LayoutInflater.from(context).inflate(R.layout.menu_item_markers_dialog, null);

    // With null markers the dialog still opens, holding only the empty container.
    if (item.markers != null) {
      for (int i = 0; i < item.markers.length; ++i) {
        final ItemMarker itemMarker = item.markers[i];

        // A marker is shown only if it has a short name and an image and its allergen flag matches
        // the requested type, e.g. an allergen marker with TYPE_SUITABILITY_MARKERS is skipped.
        if (itemMarker.short_name != null
            && itemMarker.image != null
            && ((itemMarker.allergen && markerType == TYPE_ALLERGEN_MARKERS)
                || (!itemMarker.allergen && markerType == TYPE_SUITABILITY_MARKERS))) {
          LinearLayout dialogLl = (LinearLayout)LayoutInflater.from(context).inflate(R.layout.menu_item_marker_dialog_row, null);

          TextView shortNameTv = dialogLl.findViewById(R.id.tvMarkerRowShortName);
          ImageView markerIv = dialogLl.findViewById(R.id.ivMarkerRowImage);

          shortNameTv.setText(itemMarker.short_name);
          picasso.load(itemMarker.imageForScale).into(markerIv);

          ll.addView(dialogLl);
        }
      }
    }

    MaterialDialog.Builder builder =
      DialogHelper.builderWithAppStyle(context);

    builder
      .customView(ll, true)
      .negativeText(R.string.complex_item_markers_dialog_cancel).onNegative((dialog, which) -> {
        if (dialog != null) {
          dialog.cancel();
        }
      });
    builder.show();
  }

}
