/*
 * Binds one menu item to a grid or list cell in the menu's RecyclerView and sends the cell's taps
 * to the menu controller. The constructor looks up the views, wires the click listeners once and
 * applies colours from the shared style constants. After that, bind is called each time the cell
 * is reused for an item and redraws everything from that item and the basket. The click listeners
 * read boundItem when tapped, so they act on whatever bind stored last. Views marked @Nullable
 * exist only in some of the layouts, and every use of them is null-checked.
 */
package com.garrevio.whitelabel.fragments.menu.grid;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garrevio.whitelabel.R;
import com.garrevio.whitelabel.StyleConstants;
import com.garrevio.whitelabel.fragments.ImageLoaderHelper;
import com.garrevio.whitelabel.fragments.menu.IMenuController;
import com.garrevio.whitelabel.models.basket.Basket;
import com.garrevio.whitelabel.models.basket.BasketItem;
import com.garrevio.whitelabel.models.categories.Item;
import com.garrevio.whitelabel.util.PriceFormatter;
import com.garrevio.whitelabel.util.Util;
import com.garrevio.whitelabel.views.DialogHelper;
import com.garrevio.whitelabel.views.QuantityButtonStyled;
import com.garrevio.whitelabel.views.SquareFrameLayout;
import com.squareup.picasso.Picasso;

/**
 * The cell holder for one menu item; one class serves the multi-column, single-column and
 * recommended-item layouts, and the flags passed at construction pick the behaviour.
 */
public class ItemHolder extends RecyclerView.ViewHolder {

    /**
     * These layout ids match the unstyled layouts that ItemHolderFactory inflates for this class.
     */
    @LayoutRes
    public static final int layout = R.layout.menu_item_grid_viewholder;

    @LayoutRes
    public static final int layout_single_column = R.layout.menu_item_grid_viewholder_single_column;

    @LayoutRes
    public static final int layout_recommended_item = R.layout.recommended_item_vh;

    @BindView(R.id.ivItem)
    ImageView ivItem;

    /**
     * Optional views like this one resolve to null when the inflated layout has no view with that
     * id, so each use must check first.
     */
    @Nullable
    @BindView(R.id.ivOverlayImage)
    ImageView ivOverlayImage;

    @Nullable
    @BindView(R.id.tvOverlayText)
    TextView tvOverlayText;

    @BindView(R.id.tvItemName)
    TextView tvItemName;

    @BindView(R.id.tvItemSoldOutStatus)
    TextView tvItemSoldOutStatus;

    @BindView(R.id.tvAvailabilityInfoIcon)
    ImageView tvAvailabilityInfoIcon;

    @BindView(R.id.tvFrom)
    TextView tvFrom;

    @BindView(R.id.tvItemPrice)
    TextView tvItemPrice;

    @BindView(R.id.tvItemQuantity)
    TextView tvItemQuantity;

    @BindView(R.id.btPlus)
    View btPlus;

    @BindView(R.id.btMinus)
    View btMinus;

    @Nullable
    @BindView(R.id.tvVolumetricPrice)
    TextView tvVolumetricPrice;

    @Nullable
    @BindView(R.id.llProgressBarContainer)
    LinearLayout llProgressBarContainer;

    @Nullable
    @BindView(R.id.pbIndeterminate)
    ProgressBar pbIndeterminate;

    @Nullable
    @BindView(R.id.flRoot)
    SquareFrameLayout flRoot;

    @Nullable
    @BindView(R.id.llOverlayTextClickable)
    LinearLayout llOverlayTextClickable;

    @Nullable
    @BindView(R.id.tvOverlayTextClickable)
    TextView tvOverlayTextClickable;

    @Nullable
    @BindView(R.id.ivOverlayTextClickableArrow)
    ImageView ivOverlayTextClickableArrow;

    protected final StyleConstants styleConstants;
    protected final Basket basket;
    protected final Picasso picasso;
    protected final IMenuController controller;
    /**
     * The column flag picks both the item image and the placeholder image in bind.
     */
    protected final boolean isSingleColumn;
    /**
     * For a recommended cell, the minus button and quantity label are hidden, and the flag is
     * passed on to the controller's add and remove calls.
     */
    protected final boolean isRecommendedItem;
    protected final boolean showPrices;

    /**
     * Set by bind and read by the click listeners at tap time; it is null until the first bind.
     */
    Item boundItem;

    public ItemHolder(View view,
                      StyleConstants styleConstants,
                      Basket basket,
                      Picasso picasso,
                      IMenuController controller,
                      boolean isSingleColumn,
                      boolean isRecommendedItem,
                      boolean showPrices) {
        super(view);

        // Fills the @BindView fields through ItemHolder_ViewBinding, so it must run before any of
        // those fields is touched below.
        ButterKnife.bind(this, view);

        this.styleConstants = styleConstants;
        this.basket = basket;
        this.picasso = picasso;
        this.controller = controller;
        this.isSingleColumn = isSingleColumn;
        this.isRecommendedItem = isRecommendedItem;
        this.showPrices = showPrices;

        // Children are clipped to the cell's outline, so content cannot draw past the background's
        // shape.
        itemView.setClipToOutline(true);

        // A null availability description is shown as an empty dialog body rather than being
        // passed to the dialog builder.
        tvAvailabilityInfoIcon.setOnClickListener(v -> {
            String content = boundItem.availabilityDescription != null
                        ? boundItem.availabilityDescription
                        : "";

            DialogHelper
                    .builderWithAppStyle(v.getContext())
                    .title(R.string.menu_item_availability_dialog_title)
                    .positiveText("OK")
                    .content(content)
                    .show();
        });

        // The first callback fades the progress overlay in and the second fades it out; the
        // controller decides when each one runs.
        btPlus.setOnClickListener(v -> {
            Item item = boundItem;
            boolean recommendedItem = isRecommendedItem;

            controller.onItemAdd(
                    item, recommendedItem,
                    () -> toggleProgressBar(true, true),
                    () -> toggleProgressBar(false, true)
            );
        });

        // Unlike add, remove passes no progress callbacks, so the overlay is not shown for it.
        btMinus.setOnClickListener(v -> controller.onItemRemove(boundItem, isRecommendedItem));

        if (flRoot != null)
            flRoot.setClipToOutline(true);

        /* Overlay text styling */
        int overlayTextBackgroundColor = Util.adjustAlpha(styleConstants.COLOR_BASE_DARK.get(), 0.75f);

        if (tvOverlayText != null) {
            tvOverlayText.setBackgroundColor(overlayTextBackgroundColor);
            tvOverlayText.setTextColor(styleConstants.COLOR_FOREGROUND.get());
        }

        // The clickable overlay is styled and wired only when all three of its views exist in this
        // layout.
        if (llOverlayTextClickable != null && tvOverlayTextClickable != null && ivOverlayTextClickableArrow != null) {
            llOverlayTextClickable.setBackgroundColor(overlayTextBackgroundColor);
            tvOverlayTextClickable.setTextColor(styleConstants.COLOR_FOREGROUND.get());

            llOverlayTextClickable.setOnClickListener(view1 -> {
                controller.onItemOverlayTap(boundItem);
            });

            ivOverlayTextClickableArrow.setColorFilter(styleConstants.COLOR_FOREGROUND.get(), PorterDuff.Mode.SRC_IN);
        }

        if (pbIndeterminate != null)
            pbIndeterminate
                    .getIndeterminateDrawable()
                    .setColorFilter(styleConstants.COLOR_BASE_LIGHTER.get(), PorterDuff.Mode.SRC_IN);

        // A new holder starts with the progress overlay hidden, with no animation.
        toggleProgressBar(false, false);
    }


    /**
     * Shows or hides the progress overlay; it does nothing in layouts without the container. The
     * animated path makes the container visible, fades it over 100 ms and only then sets the final
     * visibility.
     */
    private void toggleProgressBar(boolean setVisible, boolean animate) {
        if (llProgressBarContainer == null)
            return;

        if (animate) {
            // The fade starts from the opposite alpha, so showing runs 0 to 1 and hiding runs 1 to
            // 0.
            llProgressBarContainer.setAlpha(setVisible ? 0.f : 1.f);
            llProgressBarContainer.setVisibility(View.VISIBLE);

            llProgressBarContainer
                    .animate()
                    .alpha(setVisible ? 1.f : 0.f)
                    .setDuration(100)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            // GONE is applied only once the fade ends, so a hiding overlay stays
                            // visible while it fades out.
                            llProgressBarContainer.setVisibility(setVisible ? View.VISIBLE : View.GONE);
                        }
                    });
        } else {
            llProgressBarContainer.setAlpha(setVisible ? 0.f : 1.f);
            llProgressBarContainer.setVisibility(setVisible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Resets every piece of view state for the given item, because a recycled holder still shows
     * the previous item's state. selectForGlobalResult swaps the background tint for the
     * search-result highlight colour.
     */
    public void bind(Item item, boolean selectForGlobalResult) {
        boundItem = item;

        // SRC_IN replaces the background's colour while keeping its shape; unselected cells are
        // tinted white.
        if (itemView.getBackground() != null) {
            itemView.getBackground().setColorFilter(
                    selectForGlobalResult
                            ? styleConstants.HIGHLIGHT_GLOBAL_SEARCH_RESULT_ITEM.get()
                            : Color.WHITE,
                    PorterDuff.Mode.SRC_IN);
        }

        tvAvailabilityInfoIcon.setColorFilter(styleConstants.COLOR_BASE_LIGHTER.get(), PorterDuff.Mode.SRC_IN);

        /* Setup image */
        String defaultImage = isSingleColumn
                ? styleConstants.IMAGE_SINGLE_COLUMN_GRID_PLACEHOLDER.get()
                : styleConstants.IMAGE_MULTI_COLUMN_GRID_PLACEHOLDER.get();

        String itemImage = isSingleColumn
                ? item.appGridLargeImageForScale
                : item.appGridImageForScale;

        // The placeholder is handed over together with the item image; ImageLoaderHelper decides
        // when it is used.
        ImageLoaderHelper.loadImage(picasso, ivItem, itemImage, defaultImage);

        /* Overlay text */
        if (llOverlayTextClickable != null && tvOverlayTextClickable != null &&
                item.overlayText != null && !item.overlayText.isEmpty() &&
                item.discountId != null && item.discountId > 0) {
            setVisibilityNotNull(tvOverlayText, View.GONE);
            setVisibilityNotNull(llOverlayTextClickable, View.VISIBLE);
            setVisibilityNotNull(ivOverlayImage, View.GONE);

            tvOverlayTextClickable.setText(item.overlayText);
        } else if (tvOverlayText != null && item.overlayText != null && !item.overlayText.isEmpty()) {
            setVisibilityNotNull(tvOverlayText, View.VISIBLE);
            setVisibilityNotNull(llOverlayTextClickable, View.GONE);
            setVisibilityNotNull(ivOverlayImage, View.GONE);

            tvOverlayText.setText(item.overlayText);
        } else if (ivOverlayImage != null && item.appOverlayImageForScale != null && !item.appOverlayImageForScale.isEmpty()) {
            setVisibilityNotNull(tvOverlayText, View.GONE);
            setVisibilityNotNull(llOverlayTextClickable, View.GONE);
            setVisibilityNotNull(ivOverlayImage, View.VISIBLE);

            picasso.load(item.appOverlayImageForScale).into(ivOverlayImage);
        } else if (tvOverlayText != null && item.wasPrice > 0.0 && item.wasPrice > item.menuPrice) {
            setVisibilityNotNull(tvOverlayText, View.VISIBLE);
            setVisibilityNotNull(llOverlayTextClickable, View.GONE);
            setVisibilityNotNull(ivOverlayImage, View.GONE);

            tvOverlayText.setText(itemView.getResources().getString(R.string.price_was, PriceFormatter.format(item.wasPrice)));
        } else {
            setVisibilityNotNull(tvOverlayText, View.GONE);
            setVisibilityNotNull(llOverlayTextClickable, View.GONE);
            setVisibilityNotNull(ivOverlayImage, View.GONE);
        }

        /* Bind menu item */
        tvItemName.setText(item.name);

        // The "from" label appears only for items with a variable price, and only while prices are
        // shown.
        tvFrom.setVisibility(item.variablePrice && showPrices ? View.VISIBLE : View.GONE);

        tvItemPrice.setVisibility(showPrices ? View.VISIBLE : View.GONE);
        // The price text is set even when the label is hidden.
        tvItemPrice.setText(PriceFormatter.format(item.menuPrice));

        // The quantity is the sum over all basket entries with this itemId; for example, entries
        // with quantities 1 and 2 give 3. A null or empty result gives 0.
        BasketItem[] itemsForId = basket.getBasketItemsForId(item.itemId);
        int quantity = 0;
        if (itemsForId != null && itemsForId.length > 0) {
            for (BasketItem entry : itemsForId) {
                quantity += entry.quantity;
            }
        }

        boolean itemOrderable = true;
        boolean isAvailabilityNotEmpty = item.availabilityDescription != null && !item.availabilityDescription.isEmpty();
        // Hidden first and shown again only for an unorderable item that has a description, so a
        // recycled cell does not keep the icon.
        tvAvailabilityInfoIcon.setVisibility(View.GONE);

        // sold_out 1 shows "sold out today" and 2 shows "currently unavailable"; both make the
        // item unorderable, and any other value leaves it orderable.
        if (boundItem.sold_out == 1) {
            //sold out
            itemOrderable = false;
            tvItemSoldOutStatus.setVisibility(View.VISIBLE);
            tvItemSoldOutStatus.setText(R.string.menu_sold_out_today);

            if (isAvailabilityNotEmpty)
                tvAvailabilityInfoIcon.setVisibility(View.VISIBLE);
        } else if (boundItem.sold_out == 2) {
            itemOrderable = false;
            tvItemSoldOutStatus.setVisibility(View.VISIBLE);
            tvItemSoldOutStatus.setText(R.string.menu_currently_unavailable);

            if (isAvailabilityNotEmpty)
                tvAvailabilityInfoIcon.setVisibility(View.VISIBLE);
        } else {
            tvItemSoldOutStatus.setVisibility(View.GONE);
            // The status text is cleared as well as hidden, so a later bind never shows a stale
            // status.
            tvItemSoldOutStatus.setText("");
        }

        if (tvVolumetricPrice != null) {
            if (boundItem.hasVolumetricPrice()) {
                tvVolumetricPrice.setVisibility(View.VISIBLE);
                tvVolumetricPrice.setText(boundItem.getVolumetricPriceLabel(tvVolumetricPrice.getContext()));
            } else {
                tvVolumetricPrice.setVisibility(View.GONE);
            }
        }

        tvItemQuantity.setText(String.valueOf(quantity));

        // Styled quantity buttons stay in place and switch their enabled look; plain buttons are
        // hidden instead. INVISIBLE keeps their space in the layout.
        if (btPlus instanceof QuantityButtonStyled && btMinus instanceof QuantityButtonStyled) {
            // Remove is enabled only for an orderable item already in the basket.
            boolean enableRemove = itemOrderable && quantity > 0;

            ((QuantityButtonStyled) btPlus).invalidateStyledEnabledState(itemOrderable);
            ((QuantityButtonStyled) btMinus).invalidateStyledEnabledState(enableRemove);
        } else {
            btPlus.setVisibility(itemOrderable ? View.VISIBLE : View.INVISIBLE);
            btMinus.setVisibility(quantity > 0 ? View.VISIBLE : View.INVISIBLE);
            tvItemQuantity.setVisibility(quantity > 0 ? View.VISIBLE : View.INVISIBLE);
        }

        // This runs after the visibility logic above and overrides it for recommended cells.
        if (isRecommendedItem) {
            btMinus.setVisibility(View.GONE);
            tvItemQuantity.setVisibility(View.GONE);
        }
    }

    /**
     * Used for the optional overlay views, which are null in layouts that lack them.
     */
    private void setVisibilityNotNull(View view, int visibility) {
        if (view == null)
            return;

        view.setVisibility(visibility);
    }

}
