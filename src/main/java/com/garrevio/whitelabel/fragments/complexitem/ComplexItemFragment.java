/*
 * Shows one menu item so the user can choose its size, options, quantity, subscription days and
 * custom instructions, then add it to the basket or update an existing basket line. onCreate
 * injects dependencies and reads the arguments. onCreateView binds views, builds the option and
 * quantity helpers and loads the item, from the cache or asynchronously. initializeStateFromItem
 * seeds the selections from a basket line, from defaults, or from values left on
 * SteppedOptionsFragment when returning from customisation. updateViews then renders everything,
 * updatePrice reruns after every change, and onAddToOrder validates the choices and sends the
 * basket request. While resumed, the screen watches the basket and the login state and navigates
 * away when either makes it stale.
 */
package com.garrevio.whitelabel.fragments.complexitem;

import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garrevio.whitelabel.Analytics;
import com.garrevio.whitelabel.Constants;
import com.garrevio.whitelabel.InfoLog;
import com.garrevio.whitelabel.KeyboardHider;
import com.garrevio.whitelabel.R;
import com.garrevio.whitelabel.StyleConstants;
import com.garrevio.whitelabel.contextstack.ProgressStack;
import com.garrevio.whitelabel.di.DI;
import com.garrevio.whitelabel.fragments.FragmentBase;
import com.garrevio.whitelabel.fragments.ItemMarkersDialogHelper;
import com.garrevio.whitelabel.fragments.StoreHelper;
import com.garrevio.whitelabel.fragments.basket.BasketFragment;
import com.garrevio.whitelabel.fragments.menu.MenuFragment;
import com.garrevio.whitelabel.logic.usecases.basket.UCBasketChangeItemQuantity;
import com.garrevio.whitelabel.logic.usecases.basket.UCBasketRemoveLine;
import com.garrevio.whitelabel.logic.usecases.items.UCItemGetItem;
import com.garrevio.whitelabel.models.basket.Basket;
import com.garrevio.whitelabel.models.basket.BasketItem;
import com.garrevio.whitelabel.models.business.BusinessProfile;
import com.garrevio.whitelabel.models.business.Store;
import com.garrevio.whitelabel.models.business.StoreSubscription;
import com.garrevio.whitelabel.models.categories.Item;
import com.garrevio.whitelabel.models.categories.ItemCache;
import com.garrevio.whitelabel.models.categories.ItemMarker;
import com.garrevio.whitelabel.models.categories.ItemOption;
import com.garrevio.whitelabel.models.categories.ItemOptionValue;
import com.garrevio.whitelabel.models.categories.ItemSize;
import com.garrevio.whitelabel.models.user.StoreCache;
import com.garrevio.whitelabel.models.user.UserDetailsCache;
import com.garrevio.whitelabel.util.PriceFormatter;
import com.garrevio.whitelabel.views.EditTextSimple;
import com.garrevio.whitelabel.views.ImageViewStyled;
import com.garrevio.whitelabel.views.StyledButton;
import com.squareup.picasso.Picasso;

import javax.inject.Inject;

import rx.functions.Action0;

import timber.log.Timber;

/**
 * Keeps the editing state (item, quantity, instructions, mode) in fields; size and option
 * selection live inside optionsStrategy and day selection inside subscriptionDayStrategy.
 */
public final class ComplexItemFragment extends FragmentBase {

    /**
     * Bundle keys written by prepareBundle and read back in readArguments; both sides must use the
     * same constants.
     */
    private static final String ARG_ITEM_ID = "ITEM_ID";
    private static final String ARG_MODE = "EDIT_MODE";
    private static final String ARG_LINE_ID = "LINE_ID";
    private static final String ARG_LOYALTY_REWARDS_MODE = "LOYALTY_REWARDS_MODE";
    private static final boolean DEBUG = false;

    /**
     * Value stored under ARG_MODE; MODE_EDIT makes readArguments read a line id and makes
     * initializeStateFromItem seed its state from that basket line.
     */
    public static final int MODE_CREATE = 0;
    public static final int MODE_EDIT = 1;

    @Inject Basket basket;
    @Inject ItemCache itemCache;
    @Inject UCItemGetItem ucItemGetItem;
    @Inject UCBasketChangeItemQuantity ucBasketChangeItemQuantity;
    @Inject UCBasketRemoveLine ucBasketRemoveLine;
    @Inject Picasso picasso;
    @Inject StyleConstants styleConstants;
    @Inject ProgressStack progressStack;
    @Inject UserDetailsCache userDetailsCache;
    @Inject StoreCache storeCache;
    @Inject Analytics analytics;
    @Inject StoreHelper storeHelper;
    @Inject Constants constants;
    @Inject BusinessProfile businessProfile;
    private int mode;
    /**
     * Stays 0 in create mode; receiveBasket and sendItemChangeRequest treat 0 as meaning there is
     * no existing line.
     */
    private int lineId;
    private int itemId;
    /**
     * Values above 0 mean a loyalty reward is being configured: quantity is hidden and the price
     * shows only the amount above the minimal base price.
     */
    private int loyaltyRewardsMode;

    @BindView(R.id.llRoot) View layoutRoot;


    @BindView(R.id.rlItemImageLayout) View itemImageLayout;
    @BindView(R.id.ivItemImage) ImageView itemImageView;
    @BindView(R.id.tvItemName) TextView itemNameView;

    @BindView(R.id.tvItemDescription) TextView itemDescription;


    @BindView(R.id.llQuantityRoot) LinearLayout llQuantityRoot;

    @BindView(R.id.cbAddToOrder) StyledButton addToOrderButton;
    @BindView(R.id.llItemMarkersGroup) LinearLayout llItemMarkersGroup;
    @BindView(R.id.llItemAllergenMarkers) LinearLayout llItemAllergenMarkers;
    @BindView(R.id.llItemSuitabilityMarkers) LinearLayout llItemSuitabilityMarkers;
    @BindView(R.id.svItemMarkersContainer) NestedScrollView svItemMarkersContainer;
    @BindView(R.id.tvPrice) TextView priceView;
    @BindView(R.id.tvQuantityLabel) TextView tvQuantityLabel;
    @BindView(R.id.tvSizeLabel) TextView tvSizeLabel;
    @BindView(R.id.llItemCustomInstructions) LinearLayout llItemCustomInstructions;
    @BindView(R.id.etItemCustomInstructions) EditTextSimple etItemCustomInstructions;
    @BindView(R.id.dividerItemCustomInstructions) View dividerItemCustomInstructions;

    @BindView(R.id.btnRemoveItem) StyledButton btnRemoveItem;

    @BindView(R.id.rvOptions) RecyclerView rvOptions;
    @BindView(R.id.llSubscriptionDaysRoot) ViewGroup llSubscriptionDaysRoot;

    @BindView(R.id.llSizePicker) View sizePickerLayout;
    @BindView(R.id.ivSizeArrowDown) ImageViewStyled ivSizeArrowDown;
    @BindView(R.id.tvSizePrice) TextView tvSizePrice;
    @BindView(R.id.tvSizeName) TextView tvSizeName;
    @BindView(R.id.divSizePicker) View sizePickerDivider;

    /**
     * Created in onCreateView; subscriptionDayStrategy stays null unless the selected store has a
     * weekday subscription, so every use of it is null-checked.
     */
    private StandardOptionsStrategy optionsStrategy;
    private QuantityButtonsStrategy quantityButtonsStrategy;
    private SubscriptionDayStrategy subscriptionDayStrategy;
    private Item item;
    /**
     * Starts at 1 and is kept at 1 or more by onQuantityMinus; in edit mode it is replaced by the
     * basket line's quantity.
     */
    private int quantity = 1;
    /**
     * Only the initial text for the instructions field; sendItemChangeRequest reads the field
     * itself, so later typing is what gets sent.
     */
    private String itemCustomInstructions;

    public ComplexItemFragment() {}

    /**
     * Variant for editing a basket line; the line id is stored but readArguments reads it only
     * when editMode is true.
     */
    public static Bundle prepareBundle(final int tabIndex, final boolean editMode, final int lineId, final int itemId, final int loyaltyRewardsMode) {
        final Bundle args = createBaseArgs(tabIndex);
        args.putInt(ARG_MODE, (editMode ? MODE_EDIT : MODE_CREATE));
        args.putInt(ARG_LINE_ID, lineId);
        args.putInt(ARG_ITEM_ID, itemId);
        args.putInt(ARG_LOYALTY_REWARDS_MODE, loyaltyRewardsMode);

        return args;
    }

    /**
     * Variant without a line id; if editMode is true here, Bundle.getInt returns 0 for the missing
     * key, so the screen behaves as if no line existed.
     */
    public static Bundle prepareBundle(final int tabIndex, final boolean editMode, final int itemId, final int loyaltyRewardsMode) {
        final Bundle args = createBaseArgs(tabIndex);
        args.putInt(ARG_MODE, (editMode ? MODE_EDIT : MODE_CREATE));
        args.putInt(ARG_ITEM_ID, itemId);
        args.putInt(ARG_LOYALTY_REWARDS_MODE, loyaltyRewardsMode);

        return args;
    }

    @Override public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection runs before onCreateView, which uses styleConstants and the caches, and before
        // any basket subscription.
        DI.getAppComponent().inject(this);
        readArguments();
    }

    @Override public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        final View v = inflater.inflate(R.layout.complex_item_fragment, container, false);
        ButterKnife.bind(this, v);

        // Enable keyboard hiding:
        new KeyboardHider(getContext()).setupKeyboardHidingFor(etItemCustomInstructions);

        // The callbacks let option changes refresh the price and size row, show info dialogs, and
        // route customise taps back to onOptionCustomiseTapped.
        optionsStrategy = new StandardOptionsStrategy(getContext(),
                rvOptions,
                sizePickerLayout,
                this::updatePrice,
                this::updateSizeView,
                this::showInfoDialog,
                this::onOptionCustomiseTapped);

        // The plus and minus buttons found in the inflated view call back into onQuantityPlus and
        // onQuantityMinus.
        quantityButtonsStrategy = new QuantityButtonsStrategy(v, this::onQuantityPlus, this::onQuantityMinus);

        btnRemoveItem.applyBackgroundTint(styleConstants.REMOVE_ITEM_BUTTON.get());
        tvQuantityLabel.setText(R.string.complex_item_fragment_quantity);
        tvSizeLabel.setText(R.string.complex_item_fragment_size);
        ivSizeArrowDown.setCustomIcon(R.drawable.vector_down_arrow, true);
        etItemCustomInstructions.setHint(getString(R.string.complex_item_fragment_custom_instructions_default_hint), true);

        // Hide views that are initially invisible:
        layoutRoot.setVisibility(View.GONE);

        // The root was just hidden and stays hidden until the first updatePrice call, which runs
        // at the end of updateViews once the item is rendered.
        requestItemData();

        return v;
    }

    /**
     * Before opening SteppedOptionsFragment, the current selections and size id are stored in its
     * static fields so initializeStateFromItem can restore them when this screen is rebuilt; this
     * fragment's own arguments are passed along. With no selected value, only a toast is shown.
     */
    public void onOptionCustomiseTapped(final ItemOption itemOption, final ItemOptionValue selectedItem, final int selectedItemPosition) {
        if (selectedItem != null) {
            SteppedOptionsFragment.setOptionValues(optionsStrategy.getSelectedOptionValues());
            SteppedOptionsFragment.setRetainedSizeId(optionsStrategy.getSizeId());
            final Bundle args = SteppedOptionsFragment.fillBundle(getArguments(), getTabIndex(), itemOption, selectedItem, selectedItemPosition, itemId,  optionsStrategy.getSizeId(), lineId);
            performUiEvent(SteppedOptionsFragment.class, args);
        } else {
            Toast.makeText(getContext(),"Please select option to customize", Toast.LENGTH_SHORT).show();
        }
    }

    @Override public void onResume() {
        super.onResume();

        // Both observables deliver on the main thread, so their handlers can navigate directly.
        compositeSubscription.add(basket.obsOnMain().subscribe(this::receiveBasket));
        compositeSubscription.add(userDetailsCache.loggedInStateObservableOnMain().subscribe(this::onUserLoggedInStateChanged));
    }

    /**
     * The boolean is not inspected: any login state change while a loyalty reward is open on tab
     * index 1 sends the user to the basket.
     */
    private void onUserLoggedInStateChanged(boolean success) {

        //If we are in loyalty rewards mode and the login state changes while the loyalty tab is shown,
        //the user is redirected back to the basket:
        if(loyaltyRewardsMode > 0 && getTabIndex() == 1) {
            performUiEventToHistoryFrag(BasketFragment.class);
        }
    }

    /**
     * Only applies when a line id is set; once the basket no longer contains the edited line, the
     * screen returns to the menu instead of editing a missing line.
     */
    private void receiveBasket(final Basket basket) {
        if (lineId > 0) { // If we are showing an existing item...
            final boolean onBasket = basket.containsBasketItem(lineId);
            if (!onBasket) {
                performUiEventToHistoryFrag(MenuFragment.class);
            }
        }
    }

    /**
     * getInt returns 0 for absent keys, so mode defaults to MODE_CREATE and the loyalty mode to 0;
     * lineId is read only in edit mode and otherwise stays 0.
     */
    private void readArguments() {
        final Bundle b = getArguments();
        mode = b.getInt(ARG_MODE);
        itemId = b.getInt(ARG_ITEM_ID);
        loyaltyRewardsMode = b.getInt(ARG_LOYALTY_REWARDS_MODE, 0);

        if (mode == MODE_EDIT) {
            lineId = b.getInt(ARG_LINE_ID);
        }
    }

    /**
     * The cache is checked synchronously first; only on a miss is the item requested. The fail
     * action logs and leaves the screen, and it covers both a null response and the error
     * callback.
     */
    private void requestItemData() {
        Item item = itemCache.getItem(itemId);
        if (item != null) {
            initializeStateFromItem(item);
            updateViews();
        } else {
            final Action0 fail = () -> {
                Timber.e("no item was retrieved for the given itemId[%d]!", itemId);
                onBackPressed();
            };

            ucItemGetItem.requestAsync(itemId).subscribe(responseItem -> {
                if (responseItem != null) {
                    initializeStateFromItem(responseItem);
                    updateViews();
                } else {
                    fail.call();
                }
            }, true, fail);
        }
    }

    /**
     * Order matters: the strategy gets the item before size and options are set, the subscription
     * helper is built before the edit branch so it can read the basket line, and
     * ensureDependencies runs last once size and options are settled.
     */
    private void initializeStateFromItem(@NonNull final Item item) {
        this.item = item;
        optionsStrategy.setItem(this.item);

        // Setup subscription:
        Store selectedStore = storeCache.getSelectedStore();
        // The subscription helper is rebuilt or cleared on each call, so a store without a weekday
        // subscription leaves it null.
        if (selectedStore != null) {
            StoreSubscription storeSubscription = storeHelper.getStoreSubscription(selectedStore, StoreSubscription.CycleType.WEEKDAYS);
            if (storeSubscription != null ){
                subscriptionDayStrategy = new SubscriptionDayStrategy(getContext(),
                        storeSubscription,
                        basket.isForDelivery(),
                        mode == MODE_EDIT,
                        llSubscriptionDaysRoot,
                        this::updatePrice);
            } else {
                subscriptionDayStrategy = null;
            }
        } else {
            subscriptionDayStrategy = null;
        }
        InfoLog.itemLookedAt(item, mode == MODE_EDIT);

        if (mode == MODE_EDIT) {
            // In edit mode the line id must exist in the basket, because its quantity,
            // instructions, size, options and subscription day are read from it.
            BasketItem basketItem = basket.getItemForLineId(lineId);
            quantity = basketItem.quantity;
            itemCustomInstructions = basketItem.customerInstructions;
            // Coming back from customise options: use values from SteppedOptionsFragment instead
            if (SteppedOptionsFragment.getRetainedSizeId() > 0) {
                optionsStrategy.setSizeId(SteppedOptionsFragment.getRetainedSizeId());
                SteppedOptionsFragment.setRetainedSizeId(0);
            } else {
                optionsStrategy.setSizeId(basketItem.sizeId);
            }

            // Retained option values likewise win over the basket line and are cleared to null
            // after use.
            if (SteppedOptionsFragment.getOptionValues() != null) {
                optionsStrategy.setOptionValues(SteppedOptionsFragment.getOptionValues());
                SteppedOptionsFragment.setOptionValues(null);
            } else {
                optionsStrategy.initOptionValues(basketItem);
            }

            if( subscriptionDayStrategy != null) {
                subscriptionDayStrategy.initSubscriptionDay(basketItem);
            }

        } else {
            // Create mode starts without instructions and keeps the current quantity field; size
            // and options come from defaults unless values were retained from customisation.
            itemCustomInstructions = null;
            // Coming back from customise options: use values from SteppedOptionsFragment instead
            if (SteppedOptionsFragment.getRetainedSizeId() > 0) {
                optionsStrategy.setSizeId(SteppedOptionsFragment.getRetainedSizeId());
                SteppedOptionsFragment.setRetainedSizeId(0);
            } else {
                optionsStrategy.initializeSizeId();
            }
            if (SteppedOptionsFragment.getOptionValues() != null) {
                optionsStrategy.setOptionValues(SteppedOptionsFragment.getOptionValues());
                SteppedOptionsFragment.setOptionValues(null);
            } else {
                optionsStrategy.initOptionValues();
            }
        }

        optionsStrategy.ensureDependencies();
    }

    /**
     * Does nothing until an item is loaded; it can run again after state changes, so list-like
     * views are cleared before being refilled.
     */
    private void updateViews() {
        if (item == null) {
            return;
        }

        // The screen hit is recorded only while the fragment is visible to the user.
        if (getUserVisibleHint()) {
            analytics.screenHit("Menu item: " + item.name);
        }
        setToolbarTitle(getTabIndex(), item.name);
        btnRemoveItem.setVisibility(mode == MODE_EDIT ? View.VISIBLE : View.GONE);
        addToOrderButton.setText(mode == MODE_EDIT ? R.string.complex_item_fragment_update_order : R.string.edit_complex_item_fragment_button_add );
        // Quantity is hidden for loyalty rewards, or when creating with a subscription covering
        // more than one day; for example, a new item with a 3-day subscription hides it, while
        // editing that item shows it.
        boolean hideQuantity = (loyaltyRewardsMode > 0) || (mode == MODE_CREATE && subscriptionDayStrategy != null && subscriptionDayStrategy.getSubscriptionDaysCount() > 1);
        llQuantityRoot.setVisibility(hideQuantity ? View.GONE : View.VISIBLE);

        quantityButtonsStrategy.setQuantityValue(quantity);
        // The minus button is disabled at quantity 1, matching the floor kept in onQuantityMinus.
        quantityButtonsStrategy.setMinusButtonState(quantity > 1);

        // The item name text is set only when there is an image, because the name view is part of
        // the image layout.
        if (item.appImageForScale != null) {
            itemImageLayout.setVisibility(View.VISIBLE);
            picasso.load(item.appImageForScale).into(itemImageView);
            itemNameView.setText(item.name);
        } else {
            itemImageLayout.setVisibility(View.GONE);
        }

        if(item.descriptionSpanned != null && item.descriptionSpanned.length() > 0) {
            itemDescription.setText(item.descriptionSpanned);
            itemDescription.setMovementMethod(LinkMovementMethod.getInstance());
            itemDescription.setVisibility(View.VISIBLE);
        }
        else {
            itemDescription.setVisibility(View.GONE);
        }

        // Both marker rows are emptied before refilling so repeated calls do not duplicate icons;
        // tapping a row opens the matching marker dialog.
        if (item.markers != null) {
            svItemMarkersContainer.setVisibility(View.VISIBLE);
            llItemAllergenMarkers.removeAllViews();
            llItemSuitabilityMarkers.removeAllViews();
            llItemAllergenMarkers.setOnClickListener(v -> ItemMarkersDialogHelper.showDialog(getContext(),  ItemMarkersDialogHelper.TYPE_ALLERGEN_MARKERS, picasso, item));
            llItemSuitabilityMarkers.setOnClickListener(v -> ItemMarkersDialogHelper.showDialog (getContext(),  ItemMarkersDialogHelper.TYPE_SUITABILITY_MARKERS, picasso, item));

            ImageView marker;

            for(int k=0;k<item.markers.length;k++) {
                ItemMarker itemMarker = item.markers[k];
                marker = (ImageView) this.getLayoutInflater().inflate(R.layout.menu_item_marker_image_view, null);
                // Each row holds at most 10 markers; extra markers skip the image load through
                // continue. For example, 12 allergen markers show the first 10.
                if (itemMarker.allergen && llItemAllergenMarkers.getChildCount() < 10) {
                    llItemAllergenMarkers.addView(marker);
                } else if (!itemMarker.allergen && llItemSuitabilityMarkers.getChildCount() < 10) {
                    llItemSuitabilityMarkers.addView(marker);
                } else {
                    continue;
                }
                picasso.load(itemMarker.imageForScale).into(marker);
            }
        } else {
            svItemMarkersContainer.setVisibility(View.GONE);
        }

        // Subscription, size and option views are refreshed first, and updatePrice runs last so
        // the root becomes visible with all sections filled in.
        if (subscriptionDayStrategy != null) {
            subscriptionDayStrategy.invalidateLayout();
        }
        updateSizeView();
        optionsStrategy.updateOptionViews();

        // A non-empty placeholder from the selected store replaces the default hint, and existing
        // instructions from the basket line are prefilled.
        if (item.acceptInstructions) {
            llItemCustomInstructions.setVisibility(View.VISIBLE);
            dividerItemCustomInstructions.setVisibility(View.VISIBLE);
            final Store selectedStore = storeCache.getSelectedStore();
            if (selectedStore != null) {
                final String hint = selectedStore.customerItemInstructionsPlaceholderText;
                if (hint != null && !hint.isEmpty()) {
                    etItemCustomInstructions.setHint(hint, true);
                }
            }
            if (itemCustomInstructions != null && !itemCustomInstructions.isEmpty()) {
                etItemCustomInstructions.setText(itemCustomInstructions);
            }
        } else {
            llItemCustomInstructions.setVisibility(View.GONE);
            dividerItemCustomInstructions.setVisibility(View.GONE);
        }
        updatePrice();
    }

    /**
     * The size row and its divider appear only when the options strategy reports a current size,
     * and its price is shown through the plus-price string.
     */
    private void updateSizeView() {
        final ItemSize currentItemSize = optionsStrategy.getCurrentItemSize();
        if (currentItemSize != null) {
            sizePickerLayout.setVisibility(View.VISIBLE);
            sizePickerDivider.setVisibility(View.VISIBLE);
            tvSizeName.setText(currentItemSize.name);
            tvSizePrice.setText(getString(R.string.price_item_plus_price, PriceFormatter.format(currentItemSize.price)));
        } else {
            sizePickerLayout.setVisibility(View.GONE);
            sizePickerDivider.setVisibility(View.GONE);
        }
    }

    /**
     * Making the root visible here means the first price computation also reveals the screen.
     */
    private void updatePrice() {

        layoutRoot.setVisibility(View.VISIBLE);
        String price;
        if(loyaltyRewardsMode > 0) {
            //In loyalty rewards mode the price field shows :
            // REWARD - if the calculated price is not higher than the minimal base price
            // price difference - if the calculated price is higher than the minimal base price
            double minimalBasePrice = item.getMinimalBasePrice();
            // For example, with a minimal base price of 5.00, a computed 6.50 shows 1.50 and a
            // computed 5.00 shows REWARD.
            double correctedBasePrice = calculatePrice( );
            price = correctedBasePrice > minimalBasePrice ? PriceFormatter.format(correctedBasePrice - minimalBasePrice): "REWARD";

        } else {
            price = PriceFormatter.format(calculatePrice());
        }

        final Store store = storeCache.getSelectedStore();
        // Whether the price is hidden is decided by the store from the full calculated price, not
        // from the loyalty difference that is displayed.
        if (store != null && store.isHidePriceForFreeItem(calculatePrice())) {
            priceView.setVisibility(View.GONE);
        } else {
            priceView.setVisibility(View.VISIBLE);
            priceView.setText(price);
        }
    }

    /**
     * Adds the base price for the chosen size to the options value, then multiplies by quantity
     * and by the subscription multiplier when one exists; for example, base 4.00 and options 1.50
     * at quantity 2 give 11.00, and a multiplier of 3 gives 33.00.
     */
    private double calculatePrice() {
        double finalPrice = (item.getCurrentBasePrice(optionsStrategy.getSizeId()) + optionsStrategy.getOptionsValue()) * quantity;
        finalPrice = (subscriptionDayStrategy == null) ? finalPrice : finalPrice * subscriptionDayStrategy.getPriceMultiplier();
        return finalPrice;
    }

    /**
     * Clamps at 1, so a press at 1 keeps 1; reaching 1 disables the minus button. For example,
     * going from 2 to 1 disables it.
     */
    void onQuantityMinus() {
        quantity--;
        if (quantity < 1) {
            quantity = 1;
        }

        if (quantity == 1) {
            quantityButtonsStrategy.setMinusButtonState(false);
        }

        quantityButtonsStrategy.setQuantityValue(quantity);
        updatePrice();
        analytics.actionHit("item_quantity", -1);
    }

    /**
     * Any increase leaves the quantity above 1, so minus is always enabled again.
     */
    void onQuantityPlus() {
        quantity++;
        quantityButtonsStrategy.setMinusButtonState(true);
        quantityButtonsStrategy.setQuantityValue(quantity);
        updatePrice();
        analytics.actionHit("item_quantity", 1);
    }

    /**
     * The progress tag is removed in both the success and the error callback; the screen closes
     * only when removal succeeds.
     */
    @OnClick(R.id.btnRemoveItem) void onRemoveItem() {
        progressStack.add(R.string.progress_basket_change, "updatingBasket");
        ucBasketRemoveLine.requestAsync(lineId).subscribe(
            success -> {
                progressStack.remove("updatingBasket");
                if (success) {
                    onBackPressed();
                }
            },
            true,
            () -> progressStack.remove("updatingBasket")
        );
        analytics.actionHit("remove_from_basket");
    }

    @OnClick(R.id.cbAddToOrder) void onAddToOrder() {
        // The minimum-options check runs first and shows its own dialog through the callback; its
        // result is used only after the subscription-day check has passed.
        boolean allMinimumOptionsChosen = optionsStrategy.minimumOptionsChosen(item, (minimumTitle, minimumQuantity)  -> {
            // show the message:
            showInfoDialog(getString(R.string.complex_item_options_min),
                    getString(R.string.complex_item_options_min_body, minimumTitle, minimumQuantity),
                    null);
        });
        // A subscription without enough selected days stops the request here, whatever the option
        // check returned.
        if (subscriptionDayStrategy != null && !subscriptionDayStrategy.minimumDaysSelected()) {
            showInfoDialog(R.string.subscription_missing_day_selection_title, R.string.subscription_missing_day_selection_message, null);
            return;
        }
        if (allMinimumOptionsChosen) {
            sendItemChangeRequest();
            analytics.actionHit(mode == MODE_CREATE ? "add_item_to_basket" : "update_item_in_basket");
        }
    }

    /**
     * Size and trimmed options come from the strategy; the line id is set only when nonzero, so
     * create mode sends no line id.
     */
    private void sendItemChangeRequest() {
        final UCBasketChangeItemQuantity.Request request = new UCBasketChangeItemQuantity.Request(itemId, quantity, loyaltyRewardsMode);
        request.sizeId = optionsStrategy.getSizeIdForRequest();
        request.options = optionsStrategy.getTrimmedOptionValues(item);
        if (lineId != 0) {
            request.lineId = lineId;
        }

        // Instructions are read from the field at send time and included only when non-empty.
        String instructions = etItemCustomInstructions.getText().toString();
        if (instructions != null && !instructions.isEmpty()) {
            request.instructions = instructions;
        }
        if (subscriptionDayStrategy != null) {
            subscriptionDayStrategy.fillRequest(request);
        }

        // The "basket" progress tag is removed in both the success and the error callback.
        progressStack.add(R.string.progress_basket_change, "basket");

        ucBasketChangeItemQuantity.requestAsync(request).subscribe(
                (success) -> {
                    progressStack.remove("basket");
                    if (success) {
                        // Analytics records the price calculated from the current selections,
                        // after the basket change succeeds.
                        analytics.addToCartEventChangeItemQuantity(item, quantity, storeCache.getSelectedStore(), loyaltyRewardsMode, calculatePrice());
                        // In loyalty rewards mode on the loyalty tab, go to the basket instead of going back
                        if (loyaltyRewardsMode > 0 && getTabIndex() == 1) {
                            performUiEventToHistoryFrag(BasketFragment.class);
                        } else {
                            onBackPressed();
                        }
                    }
                },
                true,
                () -> progressStack.remove("basket")
        );
    }
}
