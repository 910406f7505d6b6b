/*
 * Shows a list of text lines in a RecyclerView, one built-in single-line row per entry. init
 * replaces the whole list with a copy of the given entries and redraws every row. Apart from that
 * list, the adapter holds no state.
 */
package com.garrevio.whitelabel.fragments.checkout.ordertime;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Lines of the subscription ("item X quantity") shown on the order time screen.
 */
final class SubscriptionItemsAdapter extends RecyclerView.Adapter<SubscriptionItemsAdapter.LineViewHolder> {

    /**
     * The adapter owns this copy; later changes to the list passed to init are not seen here.
     */
    private final List<String> lines = new ArrayList<>();

    void init(@NonNull List<String> dataList) {
        lines.clear();
        lines.addAll(dataList);
        // A full refresh, since the old and new lists are not compared.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public LineViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false);
        return new LineViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull LineViewHolder holder, int position) {
        holder.tvLine.setText(lines.get(position));
    }

    @Override
    public int getItemCount() {
        return lines.size();
    }

    static final class LineViewHolder extends RecyclerView.ViewHolder {
        final TextView tvLine;

        LineViewHolder(@NonNull View itemView) {
            super(itemView);
            // text1 is the TextView id inside android.R.layout.simple_list_item_1, the row layout
            // inflated above.
            tvLine = itemView.findViewById(android.R.id.text1);
        }
    }
}
