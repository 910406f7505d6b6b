/*
 * Flattens a basket into a RecyclerView list in which each basket line is followed by the missed
 * multi-buy discounts that name its line id, and binds each entry to a line or discount view
 * holder. update() rebuilds that list from the shared Basket and must be called after the basket
 * changes, because the constructor leaves the list empty. Both the view type and the stable id of
 * each entry are chosen by its runtime class, and the same controller is handed to every bound
 * holder.
 */
package com.garrevio.whitelabel.fragments.basket;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garrevio.whitelabel.R;
import com.garrevio.whitelabel.models.basket.Basket;
import com.garrevio.whitelabel.models.basket.BasketItem;
import com.garrevio.whitelabel.models.basket.BasketItemDisplayable;
import com.garrevio.whitelabel.models.basket.BasketMissedDiscount;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class BasketAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /* BasketItem */
    private static final int TYPE_BASKET_ITEM = 0;
    /* BasketMissedDiscount */
    private static final int TYPE_MISSED_DISCOUNT = 1;
    private static final int TYPE_NO_INFO = -1;

    private final LayoutInflater inflater;
    private List<BasketItemDisplayable> items;
    private final Basket basket;
    private BasketController controller;

    private boolean usePlainViewHolders = false;
    private boolean showMissedMultiBuyDiscounts = true;

    public BasketAdapter(@NonNull Context context, @NonNull Basket basket, BasketController controller) {
        super();
        // Stable ids make RecyclerView rely on getItemId returning distinct, consistent values for
        // each position.
        setHasStableIds(true);
        inflater = LayoutInflater.from(context);
        this.basket = basket;
        this.controller = controller;
        items = new ArrayList<>();
    }

    public void update() {
        items.clear();
        BasketItem[] basketItems = basket.basketItemsArray;
        if (basketItems != null && basketItems.length > 0) {
            if (showMissedMultiBuyDiscounts) {
                // The discount map is built once per update and is then looked up by line id for
                // each basket line.
                SparseArray<List<BasketMissedDiscount>> discounts = getMissedDiscounts();

                for (BasketItem item : basketItems) {
                    items.add(item);
                    // A discount that names several line ids is inserted after each of those
                    // lines, so the same object can fill several positions.
                    List<BasketMissedDiscount> res = discounts.get(item.lineId);
                    if (res != null && !res.isEmpty()) {
                        items.addAll(res);
                    }
                }
            } else {
                items.addAll(Arrays.asList(basketItems));
            }
        }
        // Full refresh; no per-item change notifications are sent.
        notifyDataSetChanged();
    }

    private SparseArray<List<BasketMissedDiscount>> getMissedDiscounts() {
        SparseArray<List<BasketMissedDiscount>> result = new SparseArray<>();
        BasketMissedDiscount[] missedDiscounts = basket.missedDiscountsArray;
        if (missedDiscounts != null) {
            for (BasketMissedDiscount discount : missedDiscounts) {
                if (discount.lineIds != null) {
                    for (Integer id : discount.lineIds) {
                        // Groups discounts per line id in array order, e.g. discounts A with
                        // lineIds 3 and 5 and B with lineId 5 give 3 → [A] and 5 → [A, B];
                        // discounts with null lineIds are left out.
                        if (result.get(id) == null) {
                            result.put(id, new ArrayList<>());
                        }
                        result.get(id).add(discount);
                    }
                }
            }
        }
        return result;
    }

    /**
     * One-way switch that only affects line holders created after the call, as the flag is read in
     * onCreateViewHolder.
     */
    public void usePlainViewHolders() {
        usePlainViewHolders = true;
    }

    /**
     * Read only by update(), so a change shows after the next update call.
     */
    public void setShowMissedMultiBuyDiscounts(boolean showMissedMultiBuyDiscounts) {
        this.showMissedMultiBuyDiscounts = showMissedMultiBuyDiscounts;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_BASKET_ITEM) {
            View vhView = LayoutInflater.from(parent.getContext()).inflate(R.layout.basket_item_vh, parent, false);
            return new BasketItemVH(vhView, usePlainViewHolders);
        } else if (viewType == TYPE_MISSED_DISCOUNT) {
            View vhView = LayoutInflater.from(parent.getContext()).inflate(R.layout.basket_missed_discount_vh, parent, false);
            return new BasketMissedDiscountVH(vhView);
        }
        // Unknown view types get no view holder
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        BasketItemDisplayable item = items.get(position);
        // The holder's type came from getItemViewType for this entry, so each cast matches the
        // entry's class.
        int viewType = holder.getItemViewType();
        if (viewType == TYPE_BASKET_ITEM) {
            ((BasketItemVH) holder).bind((BasketItem) item, basket.deliveryInformation, controller);
        } else if (viewType == TYPE_MISSED_DISCOUNT) {
            ((BasketMissedDiscountVH) holder).bind((BasketMissedDiscount) item, controller);
        }
    }

    @Override
    public int getItemCount() {
        return (items != null) ? items.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        BasketItemDisplayable item = items.get(position);
        if (item instanceof BasketItem) {
            return TYPE_BASKET_ITEM;
        } else if (item instanceof BasketMissedDiscount) {
            return TYPE_MISSED_DISCOUNT;
        }
        return TYPE_NO_INFO;
    }

    @Override
    public long getItemId(int position) {
        BasketItemDisplayable item = items.get(position);
        if (item instanceof BasketItem) {
            return ((BasketItem) item).lineId+(long) Integer.MAX_VALUE;
        } else if (item instanceof BasketMissedDiscount) {
            return ((BasketMissedDiscount) item).id+Integer.MAX_VALUE*2L+position;
        }
        return super.getItemId(position);
    }
}
