/*
 * Turns a click at an adapter position into a callback carrying the clicked driver order;
 * subclasses decide what the click does.
 */
package com.garrevio.whitelabel.youmesushistyling.fragments.driver.orderlist;

import com.garrevio.whitelabel.youmesushistyling.models.DriverOrder;

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;

public abstract class SectionItemOnClickListener {

    private SectionedRecyclerViewAdapter mAdapter;

    public SectionItemOnClickListener(SectionedRecyclerViewAdapter adapter) {
        mAdapter = adapter;
    }

    public void onItemClick(OrderItemsSection section, int adapterPosition) {

        // The sectioned adapter converts the whole-list position into an index within this
        // section's item list.
        int sectionPosition = mAdapter.getPositionInSection(adapterPosition);
        DriverOrderVHItem driverOrderVHItem = section.getDriverOrderVHItems().get(sectionPosition);
        // Entries of any other type, or with no order, are ignored without a callback.
        if(driverOrderVHItem.getType() == DriverOrderVHItem.Type.ORDER && driverOrderVHItem.getDriverOrder() != null){
            onDriverOrderClicked(driverOrderVHItem.getDriverOrder());
        }
    }

    protected abstract void onDriverOrderClicked(DriverOrder driverOrder);

}
