/*
 * Lists the past orders held in OrdersCache, one PastOrderViewHolder per entry. update reads the
 * cache's current array and redraws the whole list. The adapter sees cache changes only when
 * update is called again. The controller is passed to every view holder it creates.
 */
package com.garrevio.whitelabel.fragments.pastorders;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garrevio.whitelabel.R;
import com.garrevio.whitelabel.models.orders.OrdersCache;
import com.garrevio.whitelabel.models.orders.PastOrder;

final class MyOrdersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>  {
    /**
     * The single view type; getItemViewType returns it for every position.
     */
    private static final int VH_PASTORDER = 1;

    private final OrdersCache ordersCache;
    private final MyOrdersController controller;

    private LayoutInflater inflater;

    /**
     * Null until update first runs, which makes getItemCount return zero.
     */
    private PastOrder[] orders;

    public MyOrdersAdapter(@NonNull OrdersCache ordersCache, MyOrdersController controller) {
        this.ordersCache = ordersCache;
        this.controller = controller;
    }

    public void update() {
        orders = ordersCache.myOrders;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Created once from the first parent's context and reused for later holders.
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }

        View view = inflater.inflate(R.layout.past_order_view_holder, parent, false);
        return new PastOrderViewHolder(view, controller);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PastOrder pastOrder = getItem(position);
        // Null entries in the array are not bound.
        if (pastOrder != null) {
            PastOrderViewHolder vh2 = (PastOrderViewHolder)holder;
            vh2.bind(pastOrder, position);
        }
    }

    private PastOrder getItem(int pos) {
        return orders[pos];
    }

    @Override
    public int getItemCount() {
        return orders != null
                ? orders.length
                : 0;
    }

    @Override
    public int getItemViewType(int position) {
        return VH_PASTORDER;
    }

}
