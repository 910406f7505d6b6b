/*
 * Shows a driver's order items as list rows, each with name, quantity, cost, optional notes and a
 * background colour chosen from the item's edit state. The owner supplies a Controller at
 * construction and then passes the list through update, which redraws every row; until then the
 * list is null and no rows are shown. A click on a row looks up the item at that row's current
 * position and hands it to the Controller.
 */
package com.garrevio.whitelabel.youmesushistyling.fragments.driver.ordernotes;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garrevio.whitelabel.R;
import com.garrevio.whitelabel.youmesushistyling.models.DriverOrderNotesItem;

import java.util.List;

public class RVAdapterOrderItemNotes extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Kept by reference as passed to update; null until the first update, which getItemCount
     * counts as zero rows.
     */
    private List<DriverOrderNotesItem> orderedItems;
    private Context                    context;
    private Controller                 controller;

    public interface Controller {
        void onItemClicked(@NonNull DriverOrderNotesItem item);
    }

    public RVAdapterOrderItemNotes(Context context, @NonNull Controller controller) {
        this.context = context;
        this.controller = controller;
    }

    /**
     * Replaces the whole list and asks for a full rebind, since no per-item change is worked out.
     */
    public void update(List<DriverOrderNotesItem> orderedItems) {
        this.orderedItems = orderedItems;
        notifyDataSetChanged();
    }

    public List<DriverOrderNotesItem> getOrderedItems() {
        return orderedItems;
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.vh_driver_order_notes_item, parent, false);
        return new ViewHolder(itemView, controller);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        // onCreateViewHolder only ever returns this ViewHolder, so the check always passes for
        // rows made here.
        if (viewHolder instanceof ViewHolder) {
            ViewHolder holder = (ViewHolder) viewHolder;
            holder.bind(orderedItems.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return orderedItems != null ? orderedItems.size() : 0;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @LayoutRes
        public static final int layout = R.layout.vh_driver_order_notes_item;

        @BindView(R.id.tvItemName)
        TextView tvItemName;
        @BindView(R.id.tvItemQuantity)
        TextView tvItemQuantity;
        @BindView(R.id.tvItemCost)
        TextView tvItemCost;
        @BindView(R.id.tvItemNotes)
        TextView tvItemNotes;

        ViewHolder(View itemView, @NonNull Controller controller) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // The listener is set once per holder and stays across recycling, so the item is read
            // from the list at click time rather than captured here.
            itemView.setOnClickListener((view) -> {
                int position = getAdapterPosition();
                // A row that is being removed or not yet laid out has no position, and indexing
                // the list with it would fail.
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                controller.onItemClicked(orderedItems.get(position));
            });
        }

        public void bind(@NonNull DriverOrderNotesItem item) {
            tvItemName.setText(item.getName());
            tvItemQuantity.setText(item.getQuantity());
            tvItemCost.setText(item.getCost());

            // Both branches set visibility because a recycled row keeps the state of the item it
            // showed before.
            if (item.getNotes() != null && item.getNotes().length() > 0) {
                tvItemNotes.setVisibility(View.VISIBLE);
                tvItemNotes.setText(item.getNotes());
            } else {
                tvItemNotes.setVisibility(View.GONE);
            }

            int color;
            switch (item.getEditState()) {
                case CANNOT_EDIT:
                    color = ContextCompat.getColor(context, R.color.driver_note_cell_uneditable);
                    break;
                case UNSAVED_CHANGE:
                    color = ContextCompat.getColor(context, R.color.driver_note_cell_unsaved);
                    break;
                // Any state other than the two named above falls through to the editable colour.
                default:
                    color = ContextCompat.getColor(context, R.color.driver_note_cell_editable);
                    break;
            }
            // Set on every bind so a recycled row never keeps the previous item's colour.
            itemView.setBackgroundColor(color);
        }
    }
}
