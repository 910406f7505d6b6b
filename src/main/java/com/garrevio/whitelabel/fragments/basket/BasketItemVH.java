/*
 * Renders one basket line in a RecyclerView and forwards taps to a BasketController. The
 * constructor binds views, injects shared objects, wires the row click and the plus/minus
 * callbacks, and caches the theme's selectable background and the incompatible-item highlight
 * colour. Callbacks do nothing until bind sets a controller. The usePlainViewHolders flag is fixed
 * at construction and chooses between an editable row with quantity buttons and a read-only row
 * that shows the quantity as text.
 */
package com.garrevio.whitelabel.fragments.basket;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garrevio.whitelabel.R;
import com.garrevio.whitelabel.StyleConstants;
import com.garrevio.whitelabel.di.DI;
import com.garrevio.whitelabel.fragments.complexitem.QuantityButtonsStrategy;
import com.garrevio.whitelabel.models.basket.Basket;
import com.garrevio.whitelabel.models.basket.BasketItem;
import com.garrevio.whitelabel.models.basket.DeliveryInformation;
import com.garrevio.whitelabel.models.business.BusinessProfile;
import com.garrevio.whitelabel.models.user.StoreCache;
import com.garrevio.whitelabel.util.PriceFormatter;

import javax.inject.Inject;

public final class BasketItemVH extends RecyclerView.ViewHolder {
    public static final int layout = R.layout.basket_item_vh;
    private static final String REWARD_LABEL = "Reward";

    @BindView(R.id.tvName)
    TextView tvName;

    @BindView(R.id.tvCost) TextView tvCost;

    @BindView(R.id.tvOptionsDescription)
    TextView tvOptionsDescription;

    @BindView(R.id.tvBasketItemQuantity) TextView tvBasketItemQuantity;

    @Inject BusinessProfile businessProfile;
    @Inject StoreCache storeCache;
    @Inject StyleConstants styleConstants;
    @Inject Basket basket;

    private BasketItem boundBasketItem;
    private BasketController controller;
    private QuantityButtonsStrategy quantityButtonsStrategy;
    private final boolean usePlainViewHolders;
    private final int selectableItemBackgroundRes;
    private final int highlightIncompatibleItem;

    BasketItemVH(View itemView, boolean usePlainViewHolders) {
        super(itemView);

        ButterKnife.bind(this, itemView);
        DI.getAppComponent().inject(this);

        // The lambdas read controller and boundBasketItem when clicked, not when created, so after
        // a recycled row is rebound they act on the newly bound item.
        final BasketItemVH vh = this;

        this.usePlainViewHolders = usePlainViewHolders;

        itemView.setOnClickListener(view -> {
            if (vh.controller != null) {
                vh.controller.onItemEdit(vh.boundBasketItem);
            }
        });

        quantityButtonsStrategy = new QuantityButtonsStrategy(
                itemView,
                () -> {
                    if (vh.controller != null) {
                        vh.controller.onItemQuantityAdd(vh.boundBasketItem);
                    }
                },
                () -> {
                    if (vh.controller != null) {
                        vh.controller.onItemQuantitySubtract(vh.boundBasketItem);
                    }
                }
        );

        if (usePlainViewHolders) {
            itemView.setBackground(null);
        }

        // Resolved once here so bind can put the ripple background back after a highlight colour
        // has replaced it on a recycled row.
        TypedValue typedValue = new TypedValue();
        Context context = itemView.getContext();
        Resources.Theme theme = context.getTheme();
        theme.resolveAttribute(android.R.attr.selectableItemBackground, typedValue, true);
        selectableItemBackgroundRes = typedValue.resourceId;

        highlightIncompatibleItem = styleConstants.HIGHLIGHT_INCOMPATIBLE_ITEM.get();
    }

    public void bind(BasketItem basketItem, DeliveryInformation deliveryInformation, BasketController controller) {
        boundBasketItem = basketItem;
        this.controller = controller;

        tvName.setText(basketItem.shortDescription);

        quantityButtonsStrategy.setQuantityValue(basketItem.quantity);

        // A reward item with zero unit price shows the reward label instead of a price.
        if (basketItem.reward > 0 && basketItem.unitPrice == 0) {
            tvCost.setVisibility(View.VISIBLE);
            tvCost.setText(REWARD_LABEL);
        } else {
            // INVISIBLE rather than GONE keeps the cost column's space, so rows stay aligned.
            if(storeCache.getSelectedStore().isHidePriceForFreeItem(basketItem.unitPrice)) {
                tvCost.setVisibility(View.INVISIBLE);
            } else {
                tvCost.setVisibility(View.VISIBLE);
                // The line total is quantity times unit price, e.g. quantity 3 at unit price 250
                // formats 750.
                tvCost.setText(PriceFormatter.format(basketItem.quantity * basketItem.unitPrice));
            }
        }

        // Options text is shown only when both optionValues and descriptionSpanned are present;
        // otherwise it collapses.
        if(basketItem.optionValues==null||basketItem.descriptionSpanned==null) {
            tvOptionsDescription.setVisibility(View.GONE);
        } else {
            tvOptionsDescription.setText(basketItem.descriptionSpanned);
            tvOptionsDescription.setVisibility(View.VISIBLE);
        }

        // Minus is enabled unless the row is plain; plus and the quantity value are also disabled
        // for reward items, so a non-plain row with reward 1 keeps minus enabled and plus
        // disabled.
        quantityButtonsStrategy.setMinusButtonState(!usePlainViewHolders);
        quantityButtonsStrategy.setPlusButtonState(!usePlainViewHolders && basketItem.reward <= 0);
        quantityButtonsStrategy.setQuantityValueState(basketItem.reward <= 0);

        if (usePlainViewHolders) {
            quantityButtonsStrategy.setPanelVisibility(false);
        }

        // Highlights the row when the item cannot be delivered under deliveryInformation or its
        // lineId has a checkout conflict; setting the background in both branches clears a colour
        // left over from a recycled row.
        if (!usePlainViewHolders) {
            if (basketItem.isCompatibleWith(deliveryInformation) &&
                    !basket.hasCheckoutConflict(basketItem.lineId)) {
                itemView.setBackgroundResource(selectableItemBackgroundRes);
            } else {
                itemView.setBackgroundColor(highlightIncompatibleItem);
            }
        }

        // Plain rows show the quantity through the order_complete_quantity string, and editable
        // rows hide this text.
        if (usePlainViewHolders) {
            tvBasketItemQuantity.setVisibility(View.VISIBLE);
            final Resources resources = tvBasketItemQuantity.getResources();
            tvBasketItemQuantity.setText(resources.getString(R.string.order_complete_quantity,
                    String.valueOf(basketItem.quantity)));
        } else {
            tvBasketItemQuantity.setVisibility(View.GONE);
        }
    }

}
