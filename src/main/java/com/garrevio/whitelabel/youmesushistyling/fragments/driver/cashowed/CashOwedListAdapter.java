/*
 * Shows a driver's cash-owed entries from DriverOrdersCache as a list padded with blank rows to at
 * least 30. update() takes the cache's current array and redraws every row, and getItemViewType
 * then picks a store row for each entry with a name and a blank row for everything else. Tapping a
 * store row passes the tapped item to the click controller.
 */
package com.garrevio.whitelabel.youmesushistyling.fragments.driver.cashowed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garrevio.whitelabel.R;
import com.garrevio.whitelabel.youmesushistyling.models.CashOwedItem;
import com.garrevio.whitelabel.youmesushistyling.models.DriverOrdersCache;

import java.util.Locale;

public class CashOwedListAdapter
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    static final int VIEW_TYPE_EMPTY = 0;
    static final int VIEW_TYPE_STORE = 1;

    private DriverOrdersCache cache;
    private CashOwedClickController controller;

    // cache
    private CashOwedItem[] currentItems;

    public CashOwedListAdapter(@NonNull DriverOrdersCache cache,
                               CashOwedClickController controller) {
        this.cache = cache;
        this.controller = controller;
        setHasStableIds(true);
    }

    /**
     * Must be called before any store rows can appear, because until then currentItems is null and
     * every row is blank.
     */
    public void update() {
        currentItems = cache.cashOwedItems;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View vh = inflater.inflate(R.layout.yms_cash_owed_item_vh, parent, false);
        // Both row types inflate the same layout, and any unknown view type falls through to the
        // store holder.
        switch (viewType) {
            case VIEW_TYPE_STORE:
            default:
                return new CashOwedViewHolder(vh, controller, currentItems);
            case VIEW_TYPE_EMPTY:
                return new EmptyVH(vh);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case VIEW_TYPE_EMPTY: {
                EmptyVH vh = (EmptyVH)holder;
                vh.bind();
            } break;
            case VIEW_TYPE_STORE: {
                CashOwedViewHolder vh = (CashOwedViewHolder) holder;
                vh.bind(currentItems[position]);
            } break;
        }
    }

    /**
     * Never fewer than 30 rows: with 12 items the last branch gives 12 + (30 - 12) = 30, and only
     * arrays longer than 30 use their own length.
     */
    @Override
    public int getItemCount() {
        if (currentItems == null) {
            return 30;
        } else if (currentItems.length > 30) {
            return currentItems.length;
        } else {
            return currentItems.length + (30 - currentItems.length);
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (currentItems == null) {
            return VIEW_TYPE_EMPTY;
        } else {
            // Padding positions past the array end throw ArrayIndexOutOfBoundsException, a
            // subclass of IndexOutOfBoundsException, so they become blank rows, as do entries
            // whose name is null or empty.
            try {
                return currentItems[position].name != null && currentItems[position].name.length() > 0 ?
                        VIEW_TYPE_STORE : VIEW_TYPE_EMPTY;
            } catch (IndexOutOfBoundsException e) {
                return VIEW_TYPE_EMPTY; // empty
            }
        }
    }

    /**
     * Uses the position as the stable id once data exists, and -1 for every row while the cache is
     * unloaded.
     */
    @Override
    public long getItemId(int position) {
        if (currentItems != null) {
            return position;
        }
        return -1;
    }

    class EmptyVH extends RecyclerView.ViewHolder {

        public EmptyVH(View itemView) {
            super(itemView);
            // Blank rows hide the name but keep the cash view visible.
            itemView.findViewById(R.id.tvName).setVisibility(View.INVISIBLE);
            itemView.findViewById(R.id.tvCash).setVisibility(View.VISIBLE);
        }

        public void bind() {  }

    }


    class CashOwedViewHolder extends RecyclerView.ViewHolder {

        @LayoutRes
        public static final int layout = R.layout.yms_cash_owed_item_vh;

        @BindView(R.id.tvName)
        TextView tvName;

        @BindView(R.id.tvCash)
        TextView tvCash;

        CashOwedViewHolder(View itemView, @NonNull CashOwedClickController controller, CashOwedItem[] items) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            final CashOwedViewHolder holder = this;
            itemView.setOnClickListener(v -> {
                // The position is read when the click happens, so the item looked up in
                // currentItems matches the latest update().
                int position = holder.getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) return;
                CashOwedItem clicked = currentItems[position];
                controller.onItemClick(clicked);
            });
        }

        public void bind(final @NonNull CashOwedItem item) {
            tvName.setText(item.name != null ? item.name : "N/A");
            // Only a positive amount is formatted, with the UK locale and two decimals, so 4.5
            // shows as "£4.50" and zero or a negative amount shows "N/A".
            String cash = item.cash > 0 ? ("£" + String.format(Locale.UK, "%.2f", item.cash)) : "N/A";
            tvCash.setText(cash);

        }
    }


}
