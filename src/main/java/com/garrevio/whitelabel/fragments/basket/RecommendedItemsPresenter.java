/*
 * Builds a horizontal strip of recommended menu items inside a host view group and refills it on
 * demand. The constructor injects dependencies, inflates and binds the strip layout, and adds it
 * to the given parent. It also creates a MenuController that sends item overlay taps back to this
 * class. update rebuilds one item holder per item, using the injected basket, image loader and
 * style settings. A tap on a discount overlay asks the owning fragment to show MenuFragment with
 * that item's discount id and overlay text.
 */
package com.garrevio.whitelabel.fragments.basket;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garrevio.whitelabel.Constants;
import com.garrevio.whitelabel.R;
import com.garrevio.whitelabel.StyleConstants;
import com.garrevio.whitelabel.di.DI;
import com.garrevio.whitelabel.fragments.FragmentBase;
import com.garrevio.whitelabel.fragments.menu.MenuController;
import com.garrevio.whitelabel.fragments.menu.MenuFragment;
import com.garrevio.whitelabel.fragments.menu.grid.ItemHolder;
import com.garrevio.whitelabel.fragments.menu.grid.ItemHolderFactory;
import com.garrevio.whitelabel.models.basket.Basket;
import com.garrevio.whitelabel.models.categories.Item;
import com.garrevio.whitelabel.models.user.StoreCache;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import rx.functions.Action0;

public class RecommendedItemsPresenter {
    /** Layout resource for the recommended items strip */
    @LayoutRes
    public static final int layout = R.layout.recommended_items;

    @Inject
    StoreCache storeCache;

    @Inject
    Basket basket;

    @Inject
    Picasso picasso;

    @Inject
    StyleConstants styleConstants;

    @Inject
    Constants constants;

    @BindView(R.id.svRecommendedItems)
    HorizontalScrollView svRecommendedItems;

    @BindView(R.id.vgRecommendedItems)
    ViewGroup vgRecommendedItems;

    @BindView(R.id.tvRecommendedItemsLabel)
    TextView tvRecommendedItemsLabel;

    @BindView(R.id.llRecommendedItemsContent)
    LinearLayout llRecommendedItemsContent;

    private MenuController mMenuController;

    private final FragmentBase fragmentBase;

    public RecommendedItemsPresenter(final FragmentBase fragmentBase, final ViewGroup viewGroup, @Nullable Action0 cb) {
        // Injection runs first, so the fields that update relies on are set before any call.
        DI.getAppComponent().inject(this);

        this.fragmentBase = fragmentBase;

        // The layout is inflated with no parent, so the root's layout params are not applied; the
        // view is attached by addView below.
        LinearLayout view = (LinearLayout) LayoutInflater.from(fragmentBase.getContext()).inflate(layout, null);
        ButterKnife.bind(this, view);

        tvRecommendedItemsLabel.setText(R.string.recommended_items_label);

        viewGroup.addView(view);

        // Only the overlay tap handler and cb are supplied; the other handler slots are passed as
        // null.
        mMenuController = new MenuController(
                fragmentBase,
                null,
                null,
                null,
                null,
                null,
                item -> onItemOverlayTapped(item),
                null,
                null,
                cb);
    }

    /**
     * Replaces the strip's contents with one view per item. A null array is treated as empty,
     * which hides the strip.
     */
    public void update(@Nullable Item[] items) {
        List<Item> recommendedItems;
        if(items != null) {
            recommendedItems = Arrays.asList(items);
        } else {
            recommendedItems = new ArrayList<>();
        }

        // re-create all views
        llRecommendedItemsContent.removeAllViews();
        LayoutInflater li = LayoutInflater.from(llRecommendedItemsContent.getContext());
        for (int i = 0; i < recommendedItems.size(); i++) {
            Item item = recommendedItems.get(i);

            // Each item gets a new holder built with the shared controller, so a tap on any item's
            // overlay reaches onItemOverlayTapped.
            ItemHolder holder = ItemHolderFactory.getInstance(li, llRecommendedItemsContent, false, constants.useTraitsOverride(), true, styleConstants, basket, picasso, mMenuController, true);

            llRecommendedItemsContent.addView(holder.itemView);
            holder.bind(item, false);
        }

        // The whole section, label included, is hidden when there are no items; for example,
        // update(null) or an empty array gives GONE.
        vgRecommendedItems.setVisibility(recommendedItems.size() > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * User tapped on an active discount badge
     */
    private void onItemOverlayTapped(Item item) {
        // Only items with a positive discount id react; a null item, a null id or zero does
        // nothing.
        if (item != null && item.discountId != null && item.discountId > 0) {
            fragmentBase.performUiEvent(MenuFragment.class, MenuFragment.prepareBundle(fragmentBase.getTabIndex(), null, null, item.discountId, item.overlayText));
        }
    }
}
