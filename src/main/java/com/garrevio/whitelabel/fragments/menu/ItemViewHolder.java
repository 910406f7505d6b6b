/*
 * Renders one menu item as a RecyclerView row, showing its name, price, an order-method or
 * sold-out notice, a collapsible description, an image and suitability marker icons. Each call to
 * bind rewrites every view, because the row is reused for other items. Whether an item is expanded
 * is stored on the Item itself, so the state survives recycling, while expansionPossible and
 * itemDescriptionForcedSingleLine hold state for the current bind only. The plus button hands the
 * bound item to the IMenuController, and tapping the description toggles expansion only when bind
 * has judged expansion possible.
 */
package com.garrevio.whitelabel.fragments.menu;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garrevio.whitelabel.R;
import com.garrevio.whitelabel.StyleConstants;
import com.garrevio.whitelabel.fragments.ImageLoaderHelper;
import com.garrevio.whitelabel.fragments.ItemMarkersDialogHelper;
import com.garrevio.whitelabel.models.basket.Basket;
import com.garrevio.whitelabel.models.business.Store;
import com.garrevio.whitelabel.models.categories.Item;
import com.garrevio.whitelabel.models.categories.ItemMarker;
import com.garrevio.whitelabel.util.PriceFormatter;
import com.squareup.picasso.Picasso;

final class ItemViewHolder extends RecyclerView.ViewHolder {
    private static final boolean DEBUG = false;
    @LayoutRes
    public static final int layout = R.layout.menu_item_viewholder;

    private final Context context;
    private final Picasso picasso;
    private final Basket basket;
    private final Store store;
    /**
     * Screen width in pixels minus 48dp, computed once here and used by bindDescription as the
     * space one line of description can fill; for example a 1080px screen at density 3 gives 1080
     * - 144 = 936.
     */
    private final float adjustedDisplayWidth;
    /**
     * Replaced on every bind and null until the first one, so both click handlers depend on bind
     * having run.
     */
    private Item boundItem;
    @BindView(R.id.tvItemName)
    TextView tvItemName;
    @BindView(R.id.tvItemPrice)
    TextView tvItemPrice;
    @BindView(R.id.tvFrom)
    TextView tvFrom;
    @BindView(R.id.llPriceHolder)
    LinearLayout llPriceHolder;
    @BindView(R.id.tvDescription)
    TextView tvDescription;
    @BindView(R.id.ivMenuItemImage)
    ImageView ivMenuItemImage;
    @BindView(R.id.llDescription)
    View llDescription;
    @BindView(R.id.btPlus)
    ImageButton btPlus;
    @BindView(R.id.ivArrow)
    ImageView ivArrow;
    @BindView(R.id.svItemMarkersContainer)
    NestedScrollView svItemMarkersContainer;
    @BindView(R.id.llItemMarkersGroup)
    LinearLayout llItemMarkersGroup;
    @BindView(R.id.llItemSuitabilityMarkers)
    LinearLayout llItemSuitabilityMarkers;
    @BindView(R.id.tvCompatibleMethod)
    TextView tvCompatibleMethod;
    private final StyleConstants styleConstants;
    private final IMenuController controller;
    private boolean itemDescriptionForcedSingleLine = true;
    private boolean expansionPossible = false;

    ItemViewHolder(View view, @NonNull IMenuController controller, @NonNull Picasso picasso, @NonNull Context context, @NonNull StyleConstants styleConstants, @NonNull Basket basket, @NonNull Store store) {
        super(view);
        this.controller = controller;
        this.picasso = picasso;
        this.context = context;
        this.styleConstants = styleConstants;
        this.basket = basket;
        this.store = store;

        // Binding must happen before any annotated view field is touched, including by bind below.
        ButterKnife.bind(this, view);

        Resources resources = view.getResources();
        adjustedDisplayWidth = resources.getDisplayMetrics().widthPixels - (48 * resources.getDisplayMetrics().density);
    }

    @OnClick(R.id.btPlus)
    void onAdd() {
        controller.onItemAdd(boundItem, false, null, null);
    }

    @OnClick(R.id.llDescription)
    void onTapOnDescription() {
        // Short descriptions with no image get no toggle, so taps on them are ignored.
        if (!expansionPossible)
            return;

        // Writing the flag to the Item lets a later bind of the same item, possibly in another
        // holder, restore the expanded state.
        boolean expandedMode = !boundItem.ifExpanded();
        boundItem.setExpanded(expandedMode);
        applyItemExpandedMode(expandedMode);
    }

    public void applyItemExpandedMode(boolean expandedMode) {
        itemDescriptionForcedSingleLine = !expandedMode;
        ivMenuItemImage.setVisibility(View.GONE);
        if (itemDescriptionForcedSingleLine) {
            tvDescription.setMaxLines(1);
            // Collapsing animates the arrow's vertical scale from -1 back to 1, and expanding
            // flips it to -1, so the arrow points the other way while open; 100 max lines serves
            // as an unlimited height.
            animateArrow(-1, 1);
        } else {
            tvDescription.setMaxLines(100);
            animateArrow(1, -1);
        }
    }

    private void animateArrow(float... values) {
        // The values are handed straight to ofFloat, so the animation runs from the first value to
        // the last over 222 ms.
        ValueAnimator animator = ValueAnimator.ofFloat(values).setDuration(222);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener((ValueAnimator animation) -> {

            // ofFloat animators report boxed Float values, so the cast holds for animators built
            // here.
            Float value = (Float) animation.getAnimatedValue();
            ivArrow.setScaleY(value);
        });

        animator.start();
    }

    public void bind(@NonNull Item item, boolean displayPrice, boolean highlightItem) {
        Drawable background = itemView.getBackground();
        if (background != null) {
            // SRC_IN keeps the background's shape and replaces its colour, so a highlighted row
            // and a plain white row share one drawable.
            itemView.getBackground().setColorFilter(highlightItem ? styleConstants.HIGHLIGHT_GLOBAL_SEARCH_RESULT_ITEM.get() : Color.WHITE, PorterDuff.Mode.SRC_IN);
        }

        boundItem = item;
        tvItemName.setText(item.name);
        // The "from" label shows only when the price varies and prices are being displayed.
        tvFrom.setVisibility(item.variablePrice && displayPrice ? View.VISIBLE : View.GONE);
        // The store decides from item.price whether to hide the whole price block, while the text
        // shown is item.menuPrice.
        if (store.isHidePriceForFreeItem(item.price)) {
            llPriceHolder.setVisibility(View.GONE);
        } else {
            llPriceHolder.setVisibility(View.VISIBLE);
            tvItemPrice.setVisibility(displayPrice ? View.VISIBLE : View.GONE);
            tvItemPrice.setText(PriceFormatter.format(item.menuPrice));
        }

        // Set text for order type
        if(item.compatibleMethods != null) {
            tvCompatibleMethod.setVisibility(View.VISIBLE);
            // Any value other than the two known strings hides the label.
            switch (item.compatibleMethods) {
                case "collection":
                    tvCompatibleMethod.setText(R.string.menu_collection_only);
                    break;
                case "delivery":
                    tvCompatibleMethod.setText(R.string.menu_delivery_only);
                    break;
                default:
                    tvCompatibleMethod.setVisibility(View.GONE);
                    break;
            }
        } else {
            tvCompatibleMethod.setVisibility(View.GONE);
        }

        boolean hasAvailabilityDescription = item.availabilityDescription != null && !item.availabilityDescription.isEmpty();

        // sold_out: 1 = sold out today, 2 = currently unavailable
        if(item.sold_out == 1) {
            btPlus.setVisibility(View.INVISIBLE);
            // The sold-out checks run after the order-method text, so their message overwrites it
            // on the same view.
            tvCompatibleMethod.setVisibility(View.VISIBLE);
            if(hasAvailabilityDescription) {
                tvCompatibleMethod.setText(context.getString(R.string.menu_sold_out_today_availability_description, item.availabilityDescription));
            } else {
                tvCompatibleMethod.setText(R.string.menu_sold_out_today);
            }
        } else if(item.sold_out == 2) {
            btPlus.setVisibility(View.INVISIBLE);
            tvCompatibleMethod.setVisibility(View.VISIBLE);
            if(hasAvailabilityDescription) {
                tvCompatibleMethod.setText(context.getString(R.string.menu_currently_unavailable_availability_description, item.availabilityDescription));
            } else {
                tvCompatibleMethod.setText(R.string.menu_currently_unavailable);
            }

        } else {
            btPlus.setVisibility(View.VISIBLE);
        }

        ivMenuItemImage.setVisibility(View.GONE);

        boolean hasDescription = item.descriptionSpanned != null && item.descriptionSpanned.length() > 0;
        // The && means bindDescription only runs for a non-empty description; otherwise the text
        // is cleared so a recycled row shows nothing left over from its previous item.
        boolean longDescription = hasDescription && bindDescription(item);
        if (!hasDescription) {
            tvDescription.setText(null);
        }

        boolean hasMenuItemImage = item.appImageForScale != null;

        if ((hasDescription) || (hasMenuItemImage)) {
            llDescription.setVisibility(View.VISIBLE);
            tvDescription.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            llDescription.setVisibility(View.GONE);
        }

        // Expansion is offered when the estimate says the text overflows one line, or when an
        // image exists, even if the description is short.
        expansionPossible = longDescription || hasMenuItemImage;

        if (expansionPossible) {
            ivArrow.setVisibility(View.VISIBLE);
            tvDescription.setEllipsize(TextUtils.TruncateAt.END);

            // Only the expanded state is reapplied here; the one-line layout was already set by
            // bindDescription whenever a description exists.
            if (boundItem.ifExpanded()) {
                applyItemExpandedMode(true);
            }
        } else {
            ivArrow.setVisibility(View.INVISIBLE);
            tvDescription.setEllipsize(null);
        }

        ImageLoaderHelper.loadImage(picasso, ivMenuItemImage, item.appImageForScale, styleConstants.IMAGE_MULTI_COLUMN_GRID_PLACEHOLDER.get());

        if(item.markers != null){
            svItemMarkersContainer.setVisibility(View.VISIBLE);
            // Old icons are removed first, or a recycled row would pile up markers from earlier
            // items.
            llItemSuitabilityMarkers.removeAllViews();
            llItemSuitabilityMarkers.setOnClickListener(v -> ItemMarkersDialogHelper.showDialog(context, ItemMarkersDialogHelper.TYPE_SUITABILITY_MARKERS, picasso, item));
            for (int i = 0; i < item.markers.length; i++) {

                ItemMarker imageMarker = item.markers[i];

                // Allergen markers are left out of the inline strip, while the dialog opened on
                // tap receives the whole item.
                if(imageMarker.allergen) {
                    continue;
                }

                // Inflating with no parent means addView gives the icon the LinearLayout's default
                // layout params.
                ImageView imageView = (ImageView) LayoutInflater.from(context).inflate(R.layout.menu_item_marker_image_view, null);
                llItemSuitabilityMarkers.addView(imageView);
                picasso.load(imageMarker.imageForScale).into(imageView);
            }
        } else {
            svItemMarkersContainer.setVisibility(View.GONE);
        }
    }

    /** Sets the description in single-line mode; returns whether its estimated width exceeds the available width. */
    private boolean bindDescription(Item item) {
        // Each bind starts collapsed; the caller re-expands only if the Item says so.
        itemDescriptionForcedSingleLine = true;
        tvDescription.setMaxLines(1);
        tvDescription.setText(item.descriptionSpanned);

        float textSize = tvDescription.getTextSize();
        // The width is estimated, not measured, at 0.43 times the text size per character; with a
        // 42px text size and 60 characters this gives 1083.6, which exceeds 936 on the example
        // screen, so the description counts as long.
        float textWidth = 0.43f * textSize * item.descriptionSpanned.length();

        return textWidth > adjustedDisplayWidth;
    }

}
