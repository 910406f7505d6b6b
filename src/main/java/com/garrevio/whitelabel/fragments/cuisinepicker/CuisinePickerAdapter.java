/*
 * Shows a list of store-type rows, each with a formatted name-and-count label and a mark that is
 * visible only while the item is selected. The adapter holds the caller's list by reference, so
 * selection is changed on the items themselves and a notify call then redraws the affected rows.
 * Row clicks go to the OnClickHandler given at construction; the adapter never toggles selection
 * on a click itself.
 */
package com.garrevio.whitelabel.fragments.cuisinepicker;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garrevio.whitelabel.R;

import java.util.List;

public class CuisinePickerAdapter extends RecyclerView.Adapter<CuisinePickerAdapter.ViewHolder> {
    private OnClickHandler onClickHandler;
    private List<StoreTypeItem> storeTypeItems;

    public void invalidateItem(StoreTypeItem item){
        // Finds the row by the item's place in the current list, so only that row is rebound
        // rather than the whole list.
        notifyItemChanged(storeTypeItems.indexOf(item));
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public TextView tvCuisineText;
        public ImageView ivSelectedMark;

        public ViewHolder(View v) {
            super(v);

            tvCuisineText = v.findViewById(R.id.tvCuisineText);
            ivSelectedMark = v.findViewById(R.id.ivSelectedMark);
        }
    }

    public CuisinePickerAdapter(OnClickHandler onClickHandler, List<StoreTypeItem> storeTypeItems) {
        this.onClickHandler = onClickHandler;
        this.storeTypeItems = storeTypeItems;
    }


    @Override
    public CuisinePickerAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.cuisine_picker_list_item, parent, false);
        final ViewHolder holder = new ViewHolder(v);

        v.setOnClickListener(view -> {
            // The position is read when the click happens rather than at creation, because holders
            // are reused for other rows; clicks that arrive while a layout update is pending
            // report NO_POSITION and are ignored.
            int position = holder.getAdapterPosition();
            if (position != RecyclerView.NO_POSITION) onClickHandler.onClick(storeTypeItems.get(position));
        });

        return holder;
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        StoreTypeItem item = storeTypeItems.get(position);

        String label = holder.itemView.getContext().getString(R.string.cuisine_filter_list_item_label, item.getTypeName(), item.getTypeCount());
        holder.tvCuisineText.setText(label);

        // INVISIBLE rather than GONE keeps the mark's space in the layout, so the label does not
        // move when selection toggles.
        if (item.isSelected())
            holder.ivSelectedMark.setVisibility(View.VISIBLE);
        else
            holder.ivSelectedMark.setVisibility(View.INVISIBLE);

    }


    @Override
    public int getItemCount() {
        // A null list shows as empty instead of failing.
        return storeTypeItems != null ? storeTypeItems.size() : 0;
    }

     public void setStoreTypeItems(List<StoreTypeItem> storeTypeItems) {
        this.storeTypeItems = storeTypeItems;
        notifyDataSetChanged();
    }

     public List<StoreTypeItem> getStoreTypeItems() {
        return storeTypeItems;
    }

    public void clearSelectionFromItems() {
        for (StoreTypeItem item : storeTypeItems) {
            item.setSelected(false);
        }
        notifyDataSetChanged();
    }

    public interface OnClickHandler {
        void onClick(StoreTypeItem storeTypeItem);
    }
}
