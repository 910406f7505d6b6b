/*
 * Supplies one section of a sectioned basket list: a header naming a weekday, optionally followed
 * by a delivery or collection label, and one row per basket item in the given list. The header
 * text is fixed at construction, while the item list can be swapped with setBasketItems. Rows are
 * bound by BasketItemVH together with the basket's delivery information and the controller.
 */
package com.garrevio.whitelabel.fragments.basket;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garrevio.whitelabel.R;
import com.garrevio.whitelabel.models.basket.Basket;
import com.garrevio.whitelabel.models.basket.BasketItem;

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters;
import io.github.luizgrp.sectionedrecyclerviewadapter.StatelessSection;

import java.util.List;

import org.joda.time.LocalDate;

public class BasketItemsSection extends StatelessSection {
    private Basket basket;
    private List<BasketItem> basketItems;
    private BasketController controller;


    private String mHeaderText;

    public BasketItemsSection(Context context, Basket basket, int subscriptionDay, List<BasketItem> basketItemList, BasketController controller) {

        super(new SectionParameters.Builder(R.layout.basket_item_vh)
                .headerResourceId(R.layout.basket_item_section_header)
                .build());

        this.basket = basket;
        this.basketItems = basketItemList;
        this.controller = controller;
        // withDayOfWeek takes Joda's ISO numbering, 1 for Monday through 7 for Sunday, and throws
        // for any other value. Only the day's name is used afterwards, so which week the date
        // falls in does not matter.
        LocalDate localDate = new LocalDate().withDayOfWeek(subscriptionDay);

        if (basket.deliveryInformation != null) {
            boolean isForDelivery = basket.deliveryInformation.isForDelivery;
            // Example: day 3 with a basket marked for delivery gives the localized name of
            // Wednesday, a space, then the delivery label. Without delivery information the header
            // is the day name alone.
            mHeaderText = localDate.dayOfWeek().getAsText() +
                    " " +
                    (isForDelivery ? context.getString(R.string.label_delivery) : context.getString(R.string.label_collection));

        } else {
            mHeaderText = localDate.dayOfWeek().getAsText();
        }
    }

    @Override
    public int getContentItemsTotal() {
        // A null list counts as zero rows, and the weekday strategy relies on a zero count to
        // leave the section out.
        return basketItems != null ? basketItems.size() : 0;
    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(View view) {
        return new BasketItemVH(view, false);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        BasketItemVH itemHolder = (BasketItemVH) holder;
        BasketItem item = getBasketItems().get(position);
        if (item != null) {
            itemHolder.bind(item, basket.deliveryInformation, controller);
        }
    }

    public List<BasketItem> getBasketItems() {
        return basketItems;
    }

    public void setBasketItems(List<BasketItem> basketItems) {
        this.basketItems = basketItems;
    }

    @Override
    public RecyclerView.ViewHolder getHeaderViewHolder(View view) {
        return new BasketItemHeaderViewHolder(view);
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) {
        BasketItemHeaderViewHolder headerViewHolder = (BasketItemHeaderViewHolder) holder;
        headerViewHolder.getTvHeader().setText(mHeaderText);
    }
}
