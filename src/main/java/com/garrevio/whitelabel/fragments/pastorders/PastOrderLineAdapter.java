/*
 * Lists the lines of a past order, one PastOrderLineViewHolder per line. setContent keeps the
 * order's line array by reference and redraws all rows. Before setContent is called, or when the
 * array is null, there are no rows. One inflater, made from the given context, inflates every row.
 */
package com.garrevio.whitelabel.fragments.pastorders;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garrevio.whitelabel.models.orders.PastOrder;
import com.garrevio.whitelabel.models.orders.PastOrderLine;

final class PastOrderLineAdapter extends RecyclerView.Adapter<PastOrderLineViewHolder> {

    private final LayoutInflater inflater;

    private PastOrderLine[] lines;

    PastOrderLineAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    public void setContent(@NonNull PastOrder pastOrder) {
        lines = pastOrder.lines;
        // Every row is rebound because no per-line change is worked out.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public PastOrderLineViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row to the parent itself.
        return new PastOrderLineViewHolder(inflater.inflate(PastOrderLineViewHolder.layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull PastOrderLineViewHolder holder, int position) {
        holder.bind(lines[position]);
    }

    @Override
    public int getItemCount() {
        return lines != null ? lines.length : 0;
    }
}
