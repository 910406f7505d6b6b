/*
 * Shows autocomplete place predictions in a RecyclerView, followed by one attribution row. update
 * swaps in a new list and redraws every row. getItemCount adds one extra slot after a non-empty
 * list, and getItemViewType gives that last slot the attribution type. onCreateViewHolder and
 * onBindViewHolder build and fill each row by its type. A click on a place row looks up the
 * prediction at the holder's current adapter position and passes it to the optional callback.
 */
package com.garrevio.whitelabel.fragments.autocompleteplaces;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.garrevio.whitelabel.R;

import java.util.List;

import rx.functions.Action1;

public class AutocompletePlaceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int VH_TYPE_PLACE = 0;
    private static final int VH_TYPE_ATTRIBUTION = 1;

    @Nullable
    private List<AutocompletePrediction> autocompletePredictions;

    private Action1<AutocompletePrediction> onAutocompletePredictionClicked;

    private int highlightColor;

    public AutocompletePlaceAdapter(@Nullable Action1<AutocompletePrediction> onAutocompletePredictionClicked,
                                    int highlightColor) {
        this.onAutocompletePredictionClicked = onAutocompletePredictionClicked;
        this.highlightColor = highlightColor;
    }

    /**
     * Keeps the given list reference as is and redraws every row. A null or empty list hides all
     * rows, including the attribution row.
     */
    public void update(@Nullable List<AutocompletePrediction> autocompletePredictions) {
        this.autocompletePredictions = autocompletePredictions;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == VH_TYPE_PLACE) {
            View view = inflater.inflate(AutocompletePlaceVH.layout, parent, false);
            AutocompletePlaceVH vh = new AutocompletePlaceVH(view);
            view.setOnClickListener(v -> {
                int adapterPosition = vh.getAdapterPosition();
                // NO_POSITION means the holder is no longer tied to a valid position, so the click
                // is ignored.
                if (adapterPosition == RecyclerView.NO_POSITION) return;
                AutocompletePrediction autocompletePrediction = autocompletePredictions.get(adapterPosition);
                if (onAutocompletePredictionClicked != null) {
                    onAutocompletePredictionClicked.call(autocompletePrediction);
                }
            } );
            return vh;
        } else {
            View view = inflater.inflate(AutocompletePlaceAttributionVH.layout, parent, false);
            return new AutocompletePlaceAttributionVH(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Only place rows read the list; the attribution row shows fixed layout content.
        if (holder instanceof AutocompletePlaceVH) {
            ((AutocompletePlaceVH) holder).bind(autocompletePredictions.get(position), highlightColor);
        } else {
            // No binding required
        }
    }

    @Override
    public int getItemCount() {
        // For example, 3 predictions give 4 items: positions 0 to 2 are places and 3 is
        // attribution. An empty or null list gives 0, so the attribution never shows alone.
        return autocompletePredictions != null && !autocompletePredictions.isEmpty() ? autocompletePredictions.size() + 1 : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // The last position is always the extra attribution slot.
        if (position == getItemCount() - 1) {
            return VH_TYPE_ATTRIBUTION;
        } else {
            return VH_TYPE_PLACE;
        }
    }
}
