/*
 * Keeps the views of one driver order list row, found once in the constructor, so code that binds
 * a row can reach the address, delivery time, zone header, shimmer placeholder, data layout and
 * divider through the getters without looking them up again on every bind.
 */
package com.garrevio.whitelabel.youmesushistyling.fragments.driver.orderlist;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.garrevio.whitelabel.R;

public class OrderViewHolder extends RecyclerView.ViewHolder {

    private final ViewGroup layoutOrderItemData;
    private final TextView tvOrderItemAddress;
    private final TextView tvOrderItemDeliveryTime;
    private final View rootView;
    private final ShimmerFrameLayout shimmerViewContainer;
    private final TextView tvOrderZoneHeader;
    private final View divDriverOrderItem;

    /**
     * Each lookup searches the inflated item layout; an id missing from that layout leaves its
     * field null, and its getter then returns null.
     */
    public OrderViewHolder(View itemView) {
        super(itemView);
        // Same view the superclass stores as itemView, exposed through getRootView.
        rootView = itemView;
        layoutOrderItemData = itemView.findViewById(R.id.layoutOrderItemData);
        tvOrderItemAddress = itemView.findViewById(R.id.tvOrderItemAddress);
        tvOrderItemDeliveryTime = itemView.findViewById(R.id.tvOrderItemDeliveryTime);
        shimmerViewContainer = itemView.findViewById(R.id.shimmerViewContainer);
        tvOrderZoneHeader = itemView.findViewById(R.id.tvOrderZoneHeader);
        divDriverOrderItem = itemView.findViewById(R.id.divDriverOrderItem);
    }

    public TextView getTvOrderItemAddress() {
        return tvOrderItemAddress;
    }

    public TextView getTvOrderItemDeliveryTime() {
        return tvOrderItemDeliveryTime;
    }

    public ViewGroup getLayoutOrderItemData() {
        return layoutOrderItemData;
    }

    public View getRootView() {
        return rootView;
    }

    public ShimmerFrameLayout getShimmerViewContainer() {
        return shimmerViewContainer;
    }

    public TextView getTvOrderZoneHeader() {
        return tvOrderZoneHeader;
    }

    public View getDivDriverOrderItem() {
        return divDriverOrderItem;
    }
}
