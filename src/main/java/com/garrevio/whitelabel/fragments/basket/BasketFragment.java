/*
 * Drives the basket screen by rendering the injected shared Basket and StoreCache into one long
 * form: item list, surcharges, discounts, coupon, delivery cost, loyalty rows, a
 * table/room/custom-place selector, and the order-method and collection-store pickers. It also
 * turns taps into asynchronous use-case requests. Each request that changes the basket pushes a
 * tagged ProgressStack entry, calls requestAsync, pops the same tag in both callbacks, and on
 * success calls updateBasketViewsIfNotGuaranteed. All redraws go through updateBasketViews, which
 * onResume also subscribes to the basket and store-cache change streams. updateRVAdapter picks a
 * BasketListStrategy that owns the item list and subscription rows. onCreateView must run first,
 * and onCheckout runs a fixed chain of store, table and basket checks before opening the
 * contact-details or login screen.
 */
package com.garrevio.whitelabel.fragments.basket;

import android.app.AlertDialog;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.garrevio.whitelabel.Analytics;
import com.garrevio.whitelabel.Constants;
import com.garrevio.whitelabel.KeyboardHider;
import com.garrevio.whitelabel.R;
import com.garrevio.whitelabel.StyleConstants;
import com.garrevio.whitelabel.activities.ActivityBase;
import com.garrevio.whitelabel.activities.MainActivity;
import com.garrevio.whitelabel.contextstack.ProgressStack;
import com.garrevio.whitelabel.di.DI;
import com.garrevio.whitelabel.fragments.FragmentBase;
import com.garrevio.whitelabel.fragments.MapFragment;
import com.garrevio.whitelabel.fragments.StoreHelper;
import com.garrevio.whitelabel.fragments.checkout.LoginForCheckoutFragment;
import com.garrevio.whitelabel.fragments.checkout.UserDetailsFragment;
import com.garrevio.whitelabel.fragments.complexitem.ComplexItemFragment;
import com.garrevio.whitelabel.fragments.deeplink.DeepLinkPresenter;
import com.garrevio.whitelabel.fragments.loyalty.LoyaltyCirclesFragment;
import com.garrevio.whitelabel.fragments.menu.MenuFragment;
import com.garrevio.whitelabel.fragments.storepicker.StorePickerFragment;
import com.garrevio.whitelabel.logic.usecases.UCGetStoreTables;
import com.garrevio.whitelabel.logic.usecases.basket.UCBasketApplyCoupon;
import com.garrevio.whitelabel.logic.usecases.basket.UCBasketChangeLineQuantity;
import com.garrevio.whitelabel.logic.usecases.basket.UCBasketRedeemLoyaltyPoints;
import com.garrevio.whitelabel.logic.usecases.basket.UCBasketRemoveCoupon;
import com.garrevio.whitelabel.logic.usecases.basket.UCBasketRemoveLoyaltyPoints;
import com.garrevio.whitelabel.logic.usecases.basket.UCBasketRemoveRestrictedItems;
import com.garrevio.whitelabel.logic.usecases.basket.UCBasketToggleSurcharge;
import com.garrevio.whitelabel.logic.usecases.get_custom_places.UCGetCustomPlaces;
import com.garrevio.whitelabel.logic.usecases.get_rooms.UCGetStoreRooms;
import com.garrevio.whitelabel.logic.usecases.subscription.UCRevertToCurrentSubscription;
import com.garrevio.whitelabel.logic.usecases.subscription.UCUpdateSubscription;
import com.garrevio.whitelabel.logic.usecases.user.UCUserChangeSelectedStore;
import com.garrevio.whitelabel.logic.usecases.user.UCUserGetMemberSummary;
import com.garrevio.whitelabel.logic.usecases.user.UCUserPickBestStore;
import com.garrevio.whitelabel.models.OrderMethod;
import com.garrevio.whitelabel.models.basket.Basket;
import com.garrevio.whitelabel.models.basket.BasketCoupon;
import com.garrevio.whitelabel.models.basket.BasketItem;
import com.garrevio.whitelabel.models.basket.BasketMissedDiscount;
import com.garrevio.whitelabel.models.basket.DeliveryInformation;
import com.garrevio.whitelabel.models.basket.LoyaltyPoints;
import com.garrevio.whitelabel.models.basket.LoyaltySystem;
import com.garrevio.whitelabel.models.business.BusinessProfile;
import com.garrevio.whitelabel.models.business.OrderTimeModel;
import com.garrevio.whitelabel.models.business.Store;
import com.garrevio.whitelabel.models.business.StoreSubscription;
import com.garrevio.whitelabel.models.business.StoreTimeSegment;
import com.garrevio.whitelabel.models.business.SubscriptionDay;
import com.garrevio.whitelabel.models.categories.ItemCache;
import com.garrevio.whitelabel.models.deeplink.NotificationActionCache;
import com.garrevio.whitelabel.models.user.MemberSummaryCache;
import com.garrevio.whitelabel.models.user.MemberSummaryData;
import com.garrevio.whitelabel.models.user.StoreCache;
import com.garrevio.whitelabel.models.user.UserDetailsCache;
import com.garrevio.whitelabel.util.PriceFormatter;
import com.garrevio.whitelabel.util.Util;
import com.garrevio.whitelabel.views.DialogHelper;
import com.garrevio.whitelabel.views.EditTextSimple;
import com.garrevio.whitelabel.views.GrayToggleButton;
import com.garrevio.whitelabel.views.ImageViewStyled;
import com.garrevio.whitelabel.views.QuantityButtonStyled;
import com.garrevio.whitelabel.views.StyledButton;
import com.garrevio.whitelabel.views.TextViewStyled;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Set;

import javax.inject.Inject;

import org.joda.time.DateTime;

import timber.log.Timber;

public final class BasketFragment extends FragmentBase implements BasketController {

    // fields
    private static final String TAG_COMING_FROM_CHECKOUT = "TAG_COMING_FROM_CHECKOUT";
    /**
     * Read from the fragment arguments in onCreateView and false by default. When true, onCheckout
     * reacts to a store that no longer accepts the chosen order method with a two-button dialog
     * offering collection or a new search, instead of the plain time-segment message.
     */
    private boolean comingFromCheckout;
    /**
     * Chooses what onViewLocation does: true opens the map for the selected store, false runs a
     * search for open stores. Both picker methods reset it on every redraw. Only the no-delivery,
     * no-collection-store case in updateStorePickerView sets it to false.
     */
    private boolean viewLocationMode = true;

    // views
    @BindView(R.id.llBasketRoot) View llBasketRoot;
    @BindView(R.id.llBasketRootContent) LinearLayout llBasketRootContent;
    @BindView(R.id.rvBasketItems) RecyclerView rvBasketItems;
    @BindView(R.id.divSubscriptionCycles) View divSubscriptionCycles;
    @BindView(R.id.recyclerViewSurcharges) RecyclerView recyclerViewSurcharges;
    @BindView(R.id.recyclerViewDiscounts) RecyclerView recyclerViewDiscounts;
    /**
     * Hidden together with the bottom total container when the selected store hides prices for the
     * current total; see updateTotalCostViews.
     */
    @BindView(R.id.llTopTotalCostContainer) RelativeLayout llTopTotalCostContainer;
    @BindView(R.id.tvItemCount) TextView topTotalItemCountView;
    @BindView(R.id.tvTotalCost) TextView topTotalCostView;
    @BindView(R.id.llBottomTotalCostContainer) LinearLayout llBottomTotalCostContainer;
    @BindView(R.id.tvCost) TextView bottomTotalCostView;
    @BindView(R.id.vgDriverTipPlaceholder) ViewGroup vgDriverTipPlaceholder;
    @BindView(R.id.divDriverTip) View divDriverTip;
    @BindView(R.id.vgRecommendedItemsPlaceholder) ViewGroup vgRecommendedItemsPlaceholder;
    @BindView(R.id.divDeliveryMessage) View divDeliveryMessage;
    @BindView(R.id.tvDeliveryMessage) TextViewStyled tvDeliveryMessage;
    @BindView(R.id.divReferFriendDiscount) View divReferFriendDiscount;
    @BindView(R.id.llReferFriendDiscountLayout) View llReferFriendDiscountLayout;
    @BindView(R.id.tvReferFriendDiscountName) TextView tvReferFriendDiscountName;
    @BindView(R.id.tvReferFriendDiscountCost) TextView tvReferFriendDiscountCost;
    @BindView(R.id.llMembersDiscountLayout) View llMembersDiscountLayout;
    @BindView(R.id.divMembersDiscount) View divMembersDiscount;
    @BindView(R.id.tvMembersDiscountName) TextView tvMembersDiscountName;
    @BindView(R.id.tvMembersDiscountCost) TextView tvMembersDiscountCost;
    @BindView(R.id.divDeliveryCost) View deliveryCostDivider;
    @BindView(R.id.llDeliveryCostLayout) View deliveryCostRoot;
    @BindView(R.id.tvDeliveryMethodName) TextView deliveryMethodName;
    @BindView(R.id.tvDeliveryMethodCost) TextView deliveryMethodCost;
    @BindView(R.id.divCoupon) View couponDeductCostDivider;
    @BindView(R.id.llCouponLayout) View couponDeductCostRoot;
    @BindView(R.id.tvCouponName) TextView couponName;
    @BindView(R.id.tvCouponDeductCost) TextView couponDeductCost;
    @BindView(R.id.llDeliveryPickerLayout) View deliveryPickerRoot;
    @BindView(R.id.divDeliveryPicker) View deliveryPickerDivider;
    /**
     * The three cycle toggles call selectSubscriptionCycleType with WEEKLY, FORTNIGHTLY or
     * MONTHLY. On every redraw of a non-empty basket they are passed, together with their layout,
     * to the strategy's updateSubscriptionCyclePicker.
     */
    @BindView(R.id.btnWeekly) GrayToggleButton btnWeekly;
    @BindView(R.id.btnFortnightly) GrayToggleButton btnFortnightly;
    @BindView(R.id.btnMonthly) GrayToggleButton btnMonthly;
    /**
     * The click listeners on these two toggles are reassigned by each updateDeliveryPickerView
     * call. The collection toggle switches between the single-store and many-store handlers as the
     * count of collection stores changes.
     */
    @BindView(R.id.buttonDelivery) GrayToggleButton deliveryPickerDeliveryButton;
    @BindView(R.id.buttonCollection) GrayToggleButton deliveryPickerCollectionButton;
    @BindView(R.id.llStorePickerLayout) View collectionStorePickerRoot;
    @BindView(R.id.divStorePicker) View collectionStorePickerDivider;
    @BindView(R.id.tvPickedStoreName) TextView collectionStorePickerNameView;
    @BindView(R.id.ivArrow) View collectionStorePickerArrow;
    @BindView(R.id.divSelectedStoreForCollection) View collectionStorePickerLabelDivider;
    @BindView(R.id.tvSelectedStoreForCollection) TextView collectionStorePickerLabel;
    @BindView(R.id.divViewLocation) View viewLocationDivider;
    @BindView(R.id.llViewLocationLayout) View viewLocationRoot;
    @BindView(R.id.tvViewLocation) TextView viewLocationLabel;
    @BindView(R.id.cbCheckout) android.widget.Button cbCheckout;
    @BindView(R.id.btnSubscriptionDiscardChanges) android.widget.Button btnSubscriptionDiscardChanges;
    /**
     * The three redeem buttons show loyaltySuggestions in ascending order of points: suggestion
     * index 0 goes on btnOption1, 1 on btnOption2, 2 on btnOption3. Buttons without a suggestion
     * stay hidden.
     */
    @BindView(R.id.btnOption1) StyledButton btnOption1;
    @BindView(R.id.btnOption2) StyledButton btnOption2;
    @BindView(R.id.btnOption3) StyledButton btnOption3;
    @BindView(R.id.llPlainLoyaltyOptions) LinearLayout llPlainLoyaltyOptions;
    @BindView(R.id.llLoyaltyOptionsGroup) View llLoyaltyOptionsGroup;
    @BindView(R.id.tvLoyaltyOrderPointsLabel) TextView tvLoyaltyOrderPointsLabel;
    @BindView(R.id.llOrderLoyaltyPointsOptions) LinearLayout llOrderLoyaltyPointsOptions;
    @BindView(R.id.btnLoyaltyOrderPointsRedeem) StyledButton btnLoyaltyOrderPointsRedeem;
    @BindView(R.id.bViewRewardOptions) android.widget.Button bViewRewardOptions;
    @BindView(R.id.tvPointsYouWillEarn) TextView tvPointsYouWillEarn;
    @BindView(R.id.tvLoyaltyPointsAvailable) TextView tvLoyaltyPointsAvailable;
    @BindView(R.id.divLoyaltyDeduction) View divLoyaltyDeduction;
    @BindView(R.id.llLoyaltyDeduction) View llLoyaltyDeduction;
    @BindView(R.id.tvLoyaltyDeductionName) TextView tvLoyaltyDeductionName;
    @BindView(R.id.tvLoyaltyDeductionCost) TextView tvLoyaltyDeductionCost;
    @BindView(R.id.btnRemoveLoyalty) android.widget.ImageButton btnRemoveLoyalty;
    @BindView(R.id.tvSubscriptionHeaderLabel) TextView tvSubscriptionHeaderLabel;
    @BindView(R.id.llSubscriptionHeaderRoot) View llSubscriptionHeaderRoot;
    @BindView(R.id.llSubscriptionCyclePickerLayout) View llSubscriptionCyclePickerLayout;
    /**
     * Shown in place of llBasketRoot when the basket item array is null or has zero length;
     * updateBasketViews swaps the two in both directions.
     */
    @BindView(R.id.flBasketEmpty) View basketEmpty;

    // discounts
    private DiscountsAdapter discountsAdapter;
    @BindView(R.id.etVoucher) EditTextSimple etVoucher;
    @BindView(R.id.tvApplyVoucher) TextViewStyled tvApplyVoucher;
    @BindView(R.id.btnRemoveCoupon) android.widget.ImageButton btnRemoveCoupon;
    /**
     * Only one of the two remove-coupon buttons is ever visible. onCreateView picks it once from
     * constants.useTraitsOverride(), and both call onRemoveCoupon.
     */
    @BindView(R.id.btnRemoveCouponStyled) QuantityButtonStyled btnRemoveCouponStyled;
    /**
     * Visible only when the business has vouchers and the basket has no subscription type. This is
     * decided once in onCreateView, so a later change of subscription type does not update it.
     */
    @BindView(R.id.llVoucherLayout) View llVoucherLayout;

    //table selector
    @BindView(R.id.divTableSelector) View divTableSelector;
    @BindView(R.id.ivTablePickerArrow) ImageViewStyled ivTablePickerArrow;
    /**
     * One shared row serves tables, rooms and custom places; onTableSelectorTapped decides which
     * list to fetch from the order method in storeCache.
     */
    @BindView(R.id.flTableSelector) FrameLayout flTableSelector;
    @BindView(R.id.tvTableName) TextView tvTableName;


    // presenters
    private DriverTipPresenter mDriverTipPresenter;
    private DeepLinkPresenter deepLinkPresenter;
    /**
     * Fed basket.getRecommendedItems() on each non-empty redraw. It is given a method reference to
     * basketLayoutAnimatorHelper so it can request a layout animation adjustment.
     */
    private RecommendedItemsPresenter recommendedItemsPresenter;

    // basket layout adapter + animation helper
    private SurchargesAdapter surchargesAdapter;
    private BasketLayoutAnimatorHelper basketLayoutAnimatorHelper;
    /**
     * Replaced by updateRVAdapter on setup and on every store-cache change. updateBasketViews and
     * updateDeliveryPickerView dereference it, so neither may run before onCreateView has called
     * setupRecyclerView.
     */
    private BasketListStrategy basketListStrategy;

    // injected
    @Inject UCBasketRemoveRestrictedItems ucBasketRemoveRestrictedItems;
    @Inject UCBasketRemoveCoupon ucBasketRemoveCoupon;
    @Inject UCBasketApplyCoupon ucBasketApplyCoupon;
    @Inject UCBasketRedeemLoyaltyPoints ucBasketRedeemLoyaltyPoints;
    @Inject UCBasketRemoveLoyaltyPoints ucBasketRemoveLoyaltyPoints;
    @Inject UCUserChangeSelectedStore ucUserChangeSelectedStore;
    @Inject UCUserPickBestStore ucUserPickBestStore;
    @Inject UCBasketChangeLineQuantity ucBasketChangeLineQuantity;
    @Inject UCBasketToggleSurcharge ucBasketToggleSurcharge;
    @Inject UCUserGetMemberSummary ucUserGetMemberSummary;
    @Inject UCGetStoreTables ucGetStoreTables;
    @Inject UCGetStoreRooms ucGetStoreRooms;
    @Inject UCGetCustomPlaces ucGetCustomPlaces;
    @Inject UCUpdateSubscription ucUpdateSubscription;
    @Inject UCRevertToCurrentSubscription ucRevertToCurrentSubscription;
    /**
     * Shared state read by every display method. onResume subscribes to its main-thread stream, so
     * redraws come from there as well as from request callbacks.
     */
    @Inject Basket basket;
    @Inject BusinessProfile businessProfile;
    @Inject StoreHelper storeHelper;
    @Inject StyleConstants styleConstants;
    @Inject UserDetailsCache userDetailsCache;
    /**
     * Entries are added and removed by string tag. Several flows share the tag "basket", and both
     * store-picking flows share "selectingStore". Each remove must use exactly the tag of its add.
     */
    @Inject ProgressStack progressStack;
    @Inject StoreCache storeCache;
    @Inject MemberSummaryCache memberSummaryCache;
    @Inject Constants constants;
    @Inject NotificationActionCache notificationActionCache;
    @Inject ItemCache itemCache;
    @Inject Analytics analytics;

    // click listeners
    private final View.OnClickListener onDeliveryTapped = view -> {
        if (businessProfile.useMenuGroups) {
            Store selectedStore = storeCache.getSelectedStore();
            if (selectedStore == null) {
                return;
            }
            changeSelectedStore(UCUserChangeSelectedStore.createRequest(selectedStore.storeId, true,
                    storeHelper.getAnySubscriptionCycle(selectedStore)));
        } else {
            String mainLabel = getString(businessProfile.getStoreNamePerNameModel(false));
            progressStack.add(getString(R.string.progress_selecting_store, mainLabel), "selectingStore");
            ucUserPickBestStore.requestAsync(null).subscribe(outcome -> {
                // The same tag is also removed in the trailing callback, so the progress entry
                // clears on both the result path and the other path.
                progressStack.remove("selectingStore");
                if (outcome.bestMatchStore != null) {
                    Store store = outcome.bestMatchStore;
                    changeSelectedStore(UCUserChangeSelectedStore.createRequest(store.storeId,
                            true, storeHelper.getAnySubscriptionCycle(store)));
                }
            }, true, () -> progressStack.remove("selectingStore"));
        }
    };

    /**
     * Picks a collection store without showing a picker. Under menu groups that is the currently
     * selected store; otherwise it is storeHelper's best collection offer today among all cached
     * stores. A null result makes the tap a no-op. Otherwise changeSelectedStore runs with
     * isForDelivery false.
     */
    private final View.OnClickListener onCollectionTappedSingleStore = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Store bestStore = null;

            if (businessProfile.useMenuGroups) {
                bestStore = storeCache.getSelectedStore();
            } else {
                bestStore = storeHelper.findBestCollectionOfferToday(storeCache.getStores());
            }
            if (bestStore != null) {
                changeSelectedStore(UCUserChangeSelectedStore.createRequest(bestStore.storeId,
                        false, storeHelper.getAnySubscriptionCycle(bestStore)));
            }
        }
    };
    /**
     * Installed on the collection toggle when more than one collection store exists. The
     * store-picker row uses the next listener; both open the same StorePickerFragment dialog.
     */
    private final View.OnClickListener onCollectionTappedManyStores = view -> showStorePicker();
    private final View.OnClickListener onCollectionStorePickerTapped = view -> {
        showStorePicker();
    };

    /**
     * A points amount paired with the currency deduction shown for it on a redeem button. For the
     * largest suggestion the deduction is capped at the basket total, so it can be less than
     * points times the ratio.
     */
    private static class LoyaltyPointsOption {
        final int pointsUsed;
        final double deduction;

        LoyaltyPointsOption(int pointsUsed, double deduction) {
            this.pointsUsed = pointsUsed;
            this.deduction = deduction;
        }
    }

    /**
     * Cleared and rebuilt on every updateLoyaltyPointsDisplay call. It holds at most three
     * entries, ordered from fewest to most points, because the maximum is added first and smaller
     * options are inserted at index 0.
     */
    private final ArrayList<LoyaltyPointsOption> loyaltySuggestions = new ArrayList<>(3);

    public BasketFragment() {
    }

    /**
     * The arguments carry only the tab index, so comingFromCheckout reads as false unless the flag
     * is added with fillBundle.
     */
    public static BasketFragment getInstance(int tabIndex) {
        BasketFragment basketFragment = new BasketFragment();
        basketFragment.setArguments(FragmentBase.createBaseArgs(tabIndex));
        return basketFragment;
    }

    /**
     * Adds the coming-from-checkout flag to an existing argument bundle and returns that same
     * instance. A null bundle comes back as null, and no flag is stored.
     */
    public static Bundle fillBundle(Bundle baseBundle, boolean comingFromCheckout) {
        if (baseBundle != null) {
            baseBundle.putBoolean(TAG_COMING_FROM_CHECKOUT, comingFromCheckout);
        }
        return baseBundle;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.basket_fragment, container, false);

        // Views are bound first, because everything below styles or wires them.
        ButterKnife.bind(this, view);

        // Injection has to come before setupRecyclerView, because updateRVAdapter already reads
        // storeCache and basket to choose the list strategy.
        DI.getAppComponent().inject(this);

        // Built before the recommended-items presenter, which receives a method reference to this
        // instance.
        this.basketLayoutAnimatorHelper = new BasketLayoutAnimatorHelper(llBasketRoot, llBasketRootContent);

        // With no arguments, the flag keeps its field default of false.
        if (getArguments() != null) {
            this.comingFromCheckout = getArguments().getBoolean(TAG_COMING_FROM_CHECKOUT, false);
        }

        // recycler view setup
        setupRecyclerView(rvBasketItems);
        // These setup calls also create surchargesAdapter, discountsAdapter and the first
        // basketListStrategy, all of which updateBasketViews depends on.
        setupRecyclerViewSurcharges(recyclerViewSurcharges);
        setupRecyclerViewDiscounts(recyclerViewDiscounts);

        // discount controls styling
        new KeyboardHider(getContext()).setupKeyboardHidingFor(etVoucher);
        etVoucher.setHint(getString(R.string.checkout_fragment_hint_voucher_code), true);
        tvApplyVoucher.setText(R.string.checkout_fragment_apply_voucher);
        btnRemoveLoyalty.setColorFilter(styleConstants.COLOR_BASE_DARK.get(), PorterDuff.Mode.SRC_IN);
        cbCheckout.setText(R.string.checkout_fragment_secure_checkout);
        bViewRewardOptions.setText(R.string.checkout_fragment_view_reward_options);
        ivTablePickerArrow.setCustomIcon(R.drawable.vector_down_arrow, true);

        // Traits override shows the styled quantity-style remove button. Otherwise the plain image
        // button is shown and tinted with the dark base colour, like btnRemoveLoyalty above.
        if (constants.useTraitsOverride()) {
            btnRemoveCouponStyled.setVisibility(View.VISIBLE);
            btnRemoveCoupon.setVisibility(View.GONE);
            btnRemoveCouponStyled.setOnClickListener(clickedView -> {
                onRemoveCoupon();
            });
        } else {
            btnRemoveCouponStyled.setVisibility(View.GONE);
            btnRemoveCoupon.setVisibility(View.VISIBLE);
            btnRemoveCoupon.setColorFilter(styleConstants.COLOR_BASE_DARK.get(), PorterDuff.Mode.SRC_IN);
            btnRemoveCoupon.setOnClickListener(clickedView -> onRemoveCoupon());
        }

        llVoucherLayout.setVisibility(businessProfile.hasVouchers && basket.subscriptionType == null ? View.VISIBLE : View.GONE);

        // table / room / custom place hint
        if (storeCache.orderMethod != null && storeCache.orderMethod == OrderMethod.ROOM_ORDER) {
            // Hint priority is: room order, then custom-place order (named by the selected store's
            // singular label), then guest-services stores with a fixed combined label, then the
            // business's own table noun.
            this.tvTableName.setHint(getString(R.string.basket_choose_your_room));
        } else if (storeCache.orderMethod != null && storeCache.orderMethod == OrderMethod.CUSTOM_PLACE_ORDER) {
            // Needs a selected store for custom-place orders, since customPlaceSingular is read
            // from it directly.
            this.tvTableName.setHint(getString(R.string.basket_choose_your_custom_place, storeCache.getSelectedStore().customPlaceSingular));
        } else {
            if (storeCache.getSelectedStore() != null && storeCache.getSelectedStore().isGuestServicesStore) {
                this.tvTableName.setHint(getString(R.string.basket_choose_your_table, "Table/Room"));
            } else {
                tvTableName.setHint(getString(R.string.basket_choose_your_table, getString(businessProfile.getTableNamePerNameModel(true))));
            }
        }
        // driver tip
        this.mDriverTipPresenter = new DriverTipPresenter(getContext(), this.vgDriverTipPlaceholder, this.divDriverTip, true, false);
        // set up toolbar
        setToolbarTitle(getTabIndex(), null);
        // register screen hit
        analytics.screenHit("Basket");
        // set up deep link presenter
        this.deepLinkPresenter = new DeepLinkPresenter(true, null, null, null, null);
        // set up recommendations
        this.recommendedItemsPresenter = new RecommendedItemsPresenter(this, this.vgRecommendedItemsPlaceholder, basketLayoutAnimatorHelper::requestLayoutAnimationAdjustment);
        // default
        basket.requireBillingAddress = false;
        return view;
    }

    /**
     * The store's delivery message is shown only when a store is selected, its message is non-null
     * and non-empty, and the basket is for delivery. Any other case hides both text and divider,
     * so switching to collection clears it on the next redraw.
     */
    private void invalidateDeliveryMessage() {
        Store selectedStore = storeCache.getSelectedStore();
        if (selectedStore != null &&  (selectedStore.deliveryMessage != null) && (!selectedStore.deliveryMessage.isEmpty()) && basket.deliveryInformation.isForDelivery) {
            tvDeliveryMessage.setText(selectedStore.deliveryMessage);
            tvDeliveryMessage.setVisibility(View.VISIBLE);
            divDeliveryMessage.setVisibility(View.VISIBLE);
        } else {
            tvDeliveryMessage.setVisibility(View.GONE);
            divDeliveryMessage.setVisibility(View.GONE);
        }
    }

    private void setupRecyclerView(@NonNull RecyclerView recyclerView) {
        // Turning nested scrolling off makes this list move with its scrolling parent instead of
        // scrolling on its own. The call is limited to API 21 and later. The same guard appears in
        // the surcharge and discount setups.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            recyclerView.setNestedScrollingEnabled(false);
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        updateRVAdapter(recyclerView);
    }

    /**
     * Chooses the list strategy from the selected store and basket.subscriptionType. The weekday
     * strategy needs both a store that offers the WEEKDAYS cycle and a basket of that type. Any
     * other subscription type with a selected store gets the general subscription strategy.
     * Everything else, including no store, gets the standard one. Example: subscriptionType
     * MONTHLY with a store selected gives BasketListStrategySubscription.
     */
    public void updateRVAdapter(@NonNull RecyclerView recyclerView) {
        Store selectedStore = storeCache.getSelectedStore();
        if (selectedStore != null && storeHelper.hasCycleType(selectedStore, StoreSubscription.CycleType.WEEKDAYS) &&
                basket.subscriptionType != null && basket.subscriptionType == StoreSubscription.CycleType.WEEKDAYS) {
            basketListStrategy = new BasketListStrategySubscriptionWeekdays(getContext(), basket, this, styleConstants);
        } else if (selectedStore != null && basket.subscriptionType != null) {
            basketListStrategy = new BasketListStrategySubscription(getContext(), basket, this, styleConstants);
        } else {
            basketListStrategy = new BasketListStrategyStandard(getContext(), basket,this);
        }

        // Installing the new strategy's adapter replaces the previous one. onResume calls this
        // before every redraw triggered by the store cache, because the right strategy depends on
        // the selected store.
        recyclerView.setAdapter(basketListStrategy.getAdapter());
    }

    private void setupRecyclerViewSurcharges(@NonNull RecyclerView recyclerView) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            recyclerView.setNestedScrollingEnabled(false);
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        this.surchargesAdapter = new SurchargesAdapter((surcharge, isSelected) -> {
            // Only the surcharge's typeId goes into the request; the isSelected argument passed by
            // the adapter is not consulted here. On success the screen is redrawn through
            // updateBasketViewsIfNotGuaranteed.
            final UCBasketToggleSurcharge.Request request = new UCBasketToggleSurcharge.Request();
            request.surcharge_type_id = surcharge.typeId;
            progressStack.add(R.string.progress_basket_change, "toggleSurcharge");
            ucBasketToggleSurcharge.requestAsync(request).subscribe(success -> {
                progressStack.remove("toggleSurcharge");
                if (success) {
                    updateBasketViewsIfNotGuaranteed();
                }
            }, true, () -> progressStack.remove("toggleSurcharge"));
        });
        recyclerView.setAdapter(this.surchargesAdapter);
    }

    private void setupRecyclerViewDiscounts(@NonNull RecyclerView rvDiscounts) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            rvDiscounts.setNestedScrollingEnabled(false);
        }
        rvDiscounts.setLayoutManager(new LinearLayoutManager(getContext()));
        this.discountsAdapter = new DiscountsAdapter();
        rvDiscounts.setAdapter(this.discountsAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A store-cache change rebuilds the item adapter before redrawing, because the selected
        // store can change which list strategy applies.
        compositeSubscription.add(storeCache.obsOnMain().subscribe(aVoid -> {
            updateRVAdapter(rvBasketItems);
            updateBasketViews();
        }));

        // A basket change redraws. The removed-item notice is checked only while the fragment is
        // visible to the user, so a hidden tab does not pop a dialog.
        compositeSubscription.add(basket.obsOnMain().subscribe(basket -> {
            updateBasketViews();
            if (getUserVisibleHint()) {
                checkForBasketItemRemoved();
            }
        }));

        // These direct calls render the current state and show any pending notice at once, without
        // depending on either stream emitting after subscription.
        if (getUserVisibleHint()) {
            checkForBasketItemRemoved();
        }
        updateBasketViews();
        // resume deep link presenter
        this.deepLinkPresenter.onResume(compositeSubscription, true);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Shows a pending notice when a fragment that is already resumed becomes visible. The
        // isResumed check keeps a hint delivered before onResume from opening a dialog.
        if (isVisibleToUser && isResumed()) {
            checkForBasketItemRemoved();
        }
    }

    public void checkForBasketItemRemoved() {
        // Works as a one-shot: the pending flag is cleared right after the dialog is shown.
        // onResume, the basket stream and setUserVisibleHint all call this, yet each removal is
        // announced once.
        if (basket.getItemRemovedInfoPending()) {
            showInfoDialog(R.string.basket_dialog_item_removed_title, R.string.basket_dialog_item_removed_body);
            basket.setItemRemovedInfoPending(false);
        }
    }

    /**
     * Changes a line by exactly one unit, keyed by its lineId: true sends +1 and false sends -1.
     * Analytics record the change only after success, with the same delta and the store selected
     * at that moment.
     */
    private void sendItemQuantityChangeRequest(BasketItem item, boolean selectedQuantity) {
        final UCBasketChangeLineQuantity.Request request = new UCBasketChangeLineQuantity.Request();
        request.basketLineId = item.lineId;
        request.quantityChange = selectedQuantity ? 1 : -1;
        progressStack.add(R.string.progress_basket_change, "changeLineQuantity");
        ucBasketChangeLineQuantity.requestAsync(request).subscribe(success -> {
            progressStack.remove("changeLineQuantity");
            if (success) {
                analytics.addToCartEventChangeBasketLineQuantity(item, request.quantityChange, storeCache.getSelectedStore());
                updateBasketViewsIfNotGuaranteed();
            }
        }, true, () -> progressStack.remove("changeLineQuantity"));
    }

    /** updates basket views only if no subscription is active to update them instead. */
    void updateBasketViewsIfNotGuaranteed() {
        // compositeSubscription is where onResume registers the basket and store-cache
        // subscriptions. While it is non-null those subscriptions are relied on to redraw, so a
        // direct redraw happens only without it.
        if (compositeSubscription == null) {
            updateBasketViews();
        }
    }

    /**
     * Full redraw from basket and store cache, in two modes. A null or zero-length item array
     * shows the empty view. Any other basket refreshes each row in turn, and each helper sets both
     * its visible and hidden states, so repeated calls converge on the current data.
     */
    private void updateBasketViews() {
        final Store selectedStore = storeCache.getSelectedStore();
        if (basket.basketItemsArray == null || basket.basketItemsArray.length == 0) {
            llBasketRoot.setVisibility(View.GONE);
            basketEmpty.setVisibility(View.VISIBLE);
            // The reward-options button appears on an empty basket only for a logged-in user, an
            // ORDERS loyalty system, and a selected store with a positive category 5 or category
            // 10 value. Example: logged in, ORDERS, loyaltyCategory5 = 0 and loyaltyCategory10 = 3
            // shows it; a null store hides it.
            boolean rewardOptionsVisible = userDetailsCache.isLoggedIn() &&
            businessProfile.getLoyaltySystem() != null &&
            businessProfile.getLoyaltySystem() == LoyaltySystem.ORDERS && selectedStore != null && (selectedStore.loyaltyCategory5 > 0  || selectedStore.loyaltyCategory10 > 0);
            bViewRewardOptions.setVisibility(rewardOptionsVisible ? View.VISIBLE : View.GONE);
            invalidateDeliveryMessage();
        } else {
            final DeliveryInformation deliveryInformation = basket.deliveryInformation;
            // Order matters below: the delivery picker runs before the table/room/custom overrides
            // that may hide it again, and the strategy renders items before the divider visibility
            // is read from it.
            updateTotalCostViews();
            updateDeliveryPickerView(deliveryInformation);
            basketListStrategy.updateBasketItems();
            // The strategy decides how the subscription header and the cycle picker look from
            // login state, subscription presence and unsaved edits; this fragment only hands it
            // the views.
            basketListStrategy.updateSubscriptionHeader(userDetailsCache.isLoggedIn(), basket.hasSubscription, basket.unsavedSubscriptionUpdate, llSubscriptionHeaderRoot, tvSubscriptionHeaderLabel, btnSubscriptionDiscardChanges);
            basketListStrategy.updateSubscriptionCyclePicker(storeCache.getSelectedStore(), storeHelper, basket, llSubscriptionCyclePickerLayout, btnWeekly, btnFortnightly, btnMonthly);
            divSubscriptionCycles.setVisibility(basketListStrategy.showDividerAfterBasketItems()? View.VISIBLE : View.GONE);
            updateDiscountsDisplay();
            updateMembersDiscountDisplay();
            updateReferFriendDiscountDisplay();
            updateDeliveryCostDisplay(deliveryInformation);
            // The tip row depends on the store enabling driver tips and on the order being for
            // delivery. A null store counts as tips disabled.
            mDriverTipPresenter.invalidate(selectedStore != null && selectedStore.driverTipsEnabled(), basket.deliveryInformation.isForDelivery, deliveryInformation.driverTip);
            updateCouponView(basket.getBasketCoupon());
            updateSurchargesDisplay();
            updateLoyaltyPointsDisplay();
            basketEmpty.setVisibility(View.GONE);
            llBasketRoot.setVisibility(View.VISIBLE);

            // These overrides must follow updateDeliveryPickerView, which may just have made the
            // order-method picker visible. Table, room and custom-place orders always end with it
            // hidden.
            if (storeCache.storeSelectedForTableOrder()) {
                deliveryPickerRoot.setVisibility(View.GONE);
            }

            if (storeCache.storeSelectedForRoomOrder()) {
                deliveryPickerRoot.setVisibility(View.GONE);
            }

            if (storeCache.storeSelectedForCustomOrder()) {
                deliveryPickerRoot.setVisibility(View.GONE);
            }

            // display table button if a table order
            updateTableSelectorView();
            // if we already selected a table, show its name
            if (storeCache.storeSelectedForRoomOrder()) {
                // Re-applies the stored selection so the row text matches storeCache after each
                // redraw. Room takes precedence over custom place, and every other order method
                // falls through to tables; a null selection clears the text and recentres the
                // hint.
                selectRoom(storeCache.selectedRoom);
            } else if (storeCache.storeSelectedForCustomOrder()) {
                selectCustomPlace(storeCache.selectedCustomPlace);
            } else {
                selectTable(storeCache.selectedTable);
            }

            // The reward-options shortcut belongs to the empty-basket state only. A non-empty
            // basket reaches loyalty through the loyalty rows instead.
            bViewRewardOptions.setVisibility(View.GONE);

            recommendedItemsPresenter.update(basket.getRecommendedItems());

            // Example: a logged-in user with an existing subscription sees the update-subscription
            // label. If that subscription has no unsaved edits the button is hidden altogether,
            // and unsaved edits bring it back.
            final boolean showSubscriptionUpdate = basket.hasSubscription && userDetailsCache.isLoggedIn();
            cbCheckout.setText(showSubscriptionUpdate ? R.string.checkout_fragment_update_subscription : R.string.checkout_fragment_secure_checkout);
            final boolean hideCheckout = basket.hasSubscription && !basket.unsavedSubscriptionUpdate;
            cbCheckout.setVisibility(hideCheckout ? View.GONE : View.VISIBLE);

            invalidateDeliveryMessage();
        }
    }

    @OnClick(R.id.btnSubscriptionDiscardChanges)
    void onSubscriptionDiscardChanges() {
        // Asks for confirmation first. The action taken on the positive button belongs to
        // BasketFragmentClosure, which is given this fragment.
        showInfoDialogWithTwoButtons(R.string.subscription_discard_changes_title, R.string.subscription_discard_changes_message,
                getString(R.string.subscription_discard_changes_button), getString(R.string.cancel), new BasketFragmentClosure(this));
    }

    @OnClick(R.id.btnWeekly)
    void btnWeekly() {
        selectSubscriptionCycleType(StoreSubscription.CycleType.WEEKLY);
    }

    @OnClick(R.id.btnFortnightly)
    void btnFortnightly() {
        selectSubscriptionCycleType(StoreSubscription.CycleType.FORTNIGHTLY);
    }

    @OnClick(R.id.btnMonthly)
    void btnMonthly() {
        selectSubscriptionCycleType(StoreSubscription.CycleType.MONTHLY);
    }

    /**
     * Cycles the selected store does not offer are ignored. Otherwise the same store is
     * re-selected with the current delivery flag and the new cycle, encoded by CycleType.toString.
     * Because store and delivery flag are unchanged, changeSelectedStore skips its
     * weekday-conflict prompt and goes straight to continueWithSelectingStore.
     */
    public void selectSubscriptionCycleType(StoreSubscription.CycleType newCycleType) {
        Store selectedStore = storeCache.getSelectedStore();
        if (selectedStore != null && storeHelper.hasCycleType(selectedStore, newCycleType)) {
            changeSelectedStore(UCUserChangeSelectedStore.createRequest(selectedStore.storeId,
                basket.deliveryInformation.isForDelivery,
                StoreSubscription.CycleType.toString(newCycleType)));
        }
    }

    @OnClick(R.id.bViewRewardOptions)
    void onViewRewardOptions() {
        // The loyalty screen opens once the summary request emits, whatever value it emits. It
        // gets the cached orderPoints, or 0 when no member summary is cached; the trailing
        // callback only clears progress.
        progressStack.add(R.string.progress_getting_reward_points, "onViewRewardOptions");
        ucUserGetMemberSummary.requestAsync(null).subscribe(success -> {
            progressStack.remove("onViewRewardOptions");
            MemberSummaryData memberSummaryData = memberSummaryCache.getMemberSummaryData();
            performUiEvent(LoyaltyCirclesFragment.class,
                    LoyaltyCirclesFragment.prepareBundle(getTabIndex(), (memberSummaryData != null) ? memberSummaryData.orderPoints : 0));
        }, true, () -> progressStack.remove("onViewRewardOptions"));
    }

    /**
     * Shows the selector for table orders, and for room or custom-place order methods read
     * straight from storeCache.orderMethod. Every other case hides divider, frame and label
     * together.
     */
    private void updateTableSelectorView() {
        if (storeCache.storeSelectedForTableOrder() || storeCache.orderMethod != null && storeCache.orderMethod == OrderMethod.ROOM_ORDER || storeCache.orderMethod != null && storeCache.orderMethod == OrderMethod.CUSTOM_PLACE_ORDER)
        {
            divTableSelector.setVisibility(View.VISIBLE);
            flTableSelector.setVisibility(View.VISIBLE);
            tvTableName.setVisibility(View.VISIBLE);
        } else {
            divTableSelector.setVisibility(View.GONE);
            flTableSelector.setVisibility(View.GONE);
            tvTableName.setVisibility(View.GONE);
        }
    }

    /**
     * Swaps the progress indicator with the name and arrow while a list loads. The progress
     * container's visibility is also what isLoadingTableNames reads, so this doubles as the
     * in-flight marker.
     */
    public void setTableSelectionRowVisibility(boolean shouldBeLoading) {
        if (shouldBeLoading) {
            llTableSelectorProgressBarContainer.setVisibility(View.VISIBLE);
            tvTableName.setVisibility(View.GONE);
            ivTablePickerArrow.setVisibility(View.GONE);
        } else {
            llTableSelectorProgressBarContainer.setVisibility(View.GONE);
            tvTableName.setVisibility(View.VISIBLE);
            ivTablePickerArrow.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.flTableSelector)
    void onTableSelectorTapped() {
        // Ignores repeat taps while a table list is loading. isLoadingTableNames also requires a
        // table order, so this check does not block room or custom-place taps.
        if (isLoadingTableNames()) {
            return;
        }

        // Loading state is shown before the fetch starts. Each fetch method clears it in both its
        // result and trailing callbacks before showing a picker or a dialog.
        setTableSelectionRowVisibility(true);
        boolean isRoomOrder = storeCache.storeSelectedForRoomOrder();
        boolean isCustomPlaceOrder = storeCache.storeSelectedForCustomOrder();

        if (isRoomOrder) {
            getStoreRooms();
        } else if (isCustomPlaceOrder) {
            getCustomPlaces();
        } else {
            getStoreTables();
        }
    }

    /**
     * Builds the dialog texts from the selected store's singular and plural custom-place labels
     * before fetching. A null list shows an error titled with the plural, and an empty list or a
     * failed request shows the selection-required body with the singular. Any names found go to a
     * picker.
     */
    private void getCustomPlaces() {
        final String customPlaceSingular = storeCache.getSelectedStore().customPlaceSingular;
        final String customPlacePlural = storeCache.getSelectedStore().customPlacePlural;
        final String customPlaceDialogBody = getString(R.string.basket_table_selection_required_dialog_body, customPlaceSingular);
        ucGetCustomPlaces.requestAsync(storeCache.getSelectedStore().storeId).subscribe(customPlaces -> {
            setTableSelectionRowVisibility(false);
            if (customPlaces != null) {
                if (!customPlaces.isEmpty()) {
                    String[] customPlaceNames = new String[customPlaces.size()];
                    for (int i = 0; i < customPlaces.size(); i++) {
                        customPlaceNames[i] = customPlaces.get(i).getName();
                    }

                    // More than 15 entries open the filterable dialog with a search field; 15 or
                    // fewer use the plain single-choice list. Example: 16 places give the
                    // filterable dialog, 15 the list.
                    if (customPlaceNames.length > 15) {
                        showPickerDialogFilterable(customPlaceNames, false, true);
                    } else {
                        showPickerDialog(customPlaceNames, false, true);
                    }
                } else {
                    showInfoDialog(customPlaceSingular, customPlaceDialogBody, null);
                }
            } else {
                // These two messages are assembled in code from the plural label, not from string
                // resources.
                String customPlaceErrorDialogBody = "Error occurred while fetching the " + customPlacePlural + ". Please try again later.";
                showInfoDialog("No " + customPlacePlural + " found.", customPlaceErrorDialogBody, null);
            }
        }, true, () -> {
            setTableSelectionRowVisibility(false);
            showInfoDialog(customPlaceSingular, customPlaceDialogBody, null);
        });
    }

    /**
     * Follows the getCustomPlaces pattern, but rooms arrive as a plain string array. A null array,
     * an empty array and a failed request all show the same loading-error dialog.
     */
    private void getStoreRooms() {
        String roomDialogTitle = getString(R.string.basket_error_loading_rooms_dialog_title);
        String roomDialogBody = getString(R.string.basket_error_loading_rooms_dialog_body);
        ucGetStoreRooms.requestAsync(storeCache.getSelectedStore().storeId).subscribe(rooms -> {
            setTableSelectionRowVisibility(false);
            if (rooms != null) {
                if (rooms != null && rooms.length > 0) {
                    String[] tableNames = new String[rooms.length];
                    for (int i = 0; i < rooms.length; i++) {
                        tableNames[i] = rooms[i];
                    }

                    if (tableNames.length > 15) {
                        showPickerDialogFilterable(tableNames, true, false);
                    } else {
                        showPickerDialog(tableNames, true, false);
                    }
                } else {
                    showInfoDialog(roomDialogTitle, roomDialogBody, null);
                }
            } else {
                showInfoDialog(roomDialogTitle, roomDialogBody, null);
            }
        }, true, () -> {
            setTableSelectionRowVisibility(false);
            showInfoDialog(roomDialogTitle, roomDialogBody, null);
        });
    }

    /**
     * Preselects the entry equal to the current selection for the given order type. When nothing
     * matches, or there is no current selection, the index stays -1 and no row starts checked.
     */
    private void showPickerDialog(String[] items, boolean isForRoomOrder, boolean isCustomPlaceOrder) {
        String selectedItem;

        if (isForRoomOrder) {
            selectedItem = storeCache.selectedRoom;
        } else if (isCustomPlaceOrder) {
            selectedItem = storeCache.selectedCustomPlace;
        } else {
            selectedItem = storeCache.selectedTable;
        }
        int selectedIndex = -1;
        if (selectedItem != null) {
            for (int i = 0; i < items.length; i++) {
                if (items[i].equals(selectedItem)) {
                    selectedIndex = i;
                    break;
                }
            }
        }

        // Title precedence runs: room or table noun first, then custom place overrides it, then a
        // guest-services store overrides both with a fixed label, room included. A selected store
        // is required for those last two reads.
        String tablePickerTitle = isForRoomOrder ? getString(R.string.basket_pick_your_room) : getString(R.string.basket_pick_your_table, getString(businessProfile.getTableNamePerNameModel(true)));
        if (isCustomPlaceOrder) {
            tablePickerTitle = getString(R.string.basket_pick_your_table, storeCache.getSelectedStore().customPlaceSingular);
        }
        if (storeCache.getSelectedStore().isGuestServicesStore) {
            tablePickerTitle = getString(R.string.basket_pick_your_table, "Table/Room");
        }
        DialogHelper.builderWithAppStyle(getContext())
                .title(tablePickerTitle)
                .items(items)
                .positiveText(R.string.ok)
                .onPositive((dialog, which) -> {
                    // getSelectedIndex is -1 when no row was chosen, for example OK pressed with
                    // no earlier selection, and that case changes nothing. The single-choice
                    // callback returns true so the tapped row becomes the selection read here.
                    int selectedIndex1 = dialog.getSelectedIndex();
                    if (selectedIndex1 != -1) {
                        String item = items[selectedIndex1];
                            if (isForRoomOrder) {
                                selectRoom(item);
                            } else if (isCustomPlaceOrder) {
                                selectCustomPlace(item);
                            } else {
                                selectTable(item);
                            }
                        }
                })
                .negativeText(R.string.cancel)
                .onNegative((dialog, which) -> dialog.cancel())
                .itemsCallbackSingleChoice(selectedIndex, (dialog, itemView, which, text) -> true)
                .show();
    }

    /**
     * Both error texts use the business's table noun in two grammatical forms. A null response, a
     * missing result, a null or empty table array and a failed request all show the same error
     * dialog.
     */
    private void getStoreTables() {
        String errorDialogTitle = getString(R.string.basket_error_loading_tables_dialog_title,
                getString(businessProfile.getTableNamePerNameModel(true, true)));
        String errorDialogBody = getString(R.string.basket_error_loading_tables_dialog_body,
                getString(businessProfile.getTableNamePerNameModel(false, true)));
        ucGetStoreTables.requestAsync(new UCGetStoreTables.Request()).subscribe(response -> {
            setTableSelectionRowVisibility(false);
            if (response != null) {
                if (response.result != null && response.result.tables != null && response.result.tables.length > 0) {
                    // Only table names are kept, since the pickers return a name and selectTable
                    // stores that string.
                    String[] tableNames = new String[response.result.tables.length];
                    for (int i = 0; i < response.result.tables.length; i++) {
                        tableNames[i] = response.result.tables[i].name;
                    }
                    if (tableNames.length > 15) {
                        showPickerDialogFilterable(tableNames, false, false);
                    } else {
                        showPickerDialog(tableNames, false, false);
                    }
                } else {
                    showInfoDialog(errorDialogTitle, errorDialogBody, null);
                }
            } else {
                showInfoDialog(errorDialogTitle, errorDialogBody, null);
            }
        }, true, () -> {
            setTableSelectionRowVisibility(false);
            showInfoDialog(errorDialogTitle, errorDialogBody, null);
        });
    }

    /**
     * Builds a custom AlertDialog around a RecyclerView and a search field for long lists. The
     * adapter is filled with every name before any filtering happens.
     */
    private void showPickerDialogFilterable(String[] tableNames, boolean isForRoomOrder, boolean isCustomPlaceOrder) {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View rootView = inflater.inflate(R.layout.table_picker_filterable_dialog, null, false);

        final PickTableFilterableAdapter pickTableFilterableAdapter = new PickTableFilterableAdapter();

        RecyclerView recyclerView = rootView.findViewById(R.id.rvTables);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(pickTableFilterableAdapter);
        pickTableFilterableAdapter.update(tableNames);

        EditText editText = rootView.findViewById(R.id.editText);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each keystroke re-filters the adapter with the whole current text, so clearing
                // the field brings back the full list.
                pickTableFilterableAdapter.getFilter().filter(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) { }
        });

        // Precedence here differs from showPickerDialog: room wins first, then custom place, then
        // guest services, then the table noun. A guest-services store therefore does not override
        // the room title in this dialog.
        String tablePickerTitle = isForRoomOrder ? getString(R.string.basket_pick_your_room) : isCustomPlaceOrder ? getString(R.string.basket_pick_your_table,
                storeCache.getSelectedStore().customPlaceSingular) : storeCache.getSelectedStore().isGuestServicesStore ? getString(R.string.basket_pick_your_table,
                "Table/Room") : getString(R.string.basket_pick_your_table, getString(businessProfile.getTableNamePerNameModel(true)));

        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setView(rootView);
        builder.setTitle(tablePickerTitle);
        AlertDialog dialog = builder.create();
        // The window animation and rounded background are applied after create and before show, on
        // the dialog's own window.
        dialog.getWindow().getAttributes().windowAnimations = R.style.AlertDialogUpDownAnim;
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.dialog_rounded_corners);
        dialog.show();

        // The selection callback closes the dialog and then stores the pick through the same
        // select methods as the plain picker, so both dialogs leave storeCache in the same state.
        pickTableFilterableAdapter.onTableSelected(tableName -> {
            dialog.dismiss();
                if (isForRoomOrder) {
                    selectRoom(tableName);
                } else if (isCustomPlaceOrder) {
                    selectCustomPlace(tableName);
                } else {
                    selectTable(tableName);
                }

        });
    }

    /**
     * Writes the choice into storeCache first; onCheckout later rejects a table order while this
     * stays null. A non-null name is shown through the selected-table label with the business's
     * table noun, and null empties the text so the centred hint reappears.
     */
    private void selectTable(String tableName) {
        storeCache.selectedTable = tableName;
        if (storeCache.selectedTable != null) {
            // center align / left align text - to distinguish hint
            tvTableName.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
            tvTableName.setText(getString(R.string.basket_selected_table_label, getString(businessProfile.getTableNamePerNameModel(true)), tableName));
        } else {
            tvTableName.setGravity(Gravity.CENTER);
            tvTableName.setText("");
        }
    }

    /**
     * Same contract as selectTable for rooms: storeCache.selectedRoom is written first and checked
     * by onCheckout. The label uses a room-specific resource.
     */
    private void selectRoom(String roomName) {
        storeCache.selectedRoom = roomName;
        if (storeCache.selectedRoom != null) {
            // center align / left align text - to distinguish hint
            tvTableName.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
            tvTableName.setText(getString(R.string.basket_selected_room_label, roomName));
        } else {
            tvTableName.setGravity(Gravity.CENTER);
            tvTableName.setText("");
        }
    }

    /**
     * Same contract for custom places, except the raw place name is shown with no surrounding
     * label.
     */
    private void selectCustomPlace(String customPlace) {
        storeCache.selectedCustomPlace = customPlace;
        if (storeCache.selectedCustomPlace != null) {
            // center align / left align text - to distinguish hint
            tvTableName.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
            tvTableName.setText(customPlace);
        } else {
            tvTableName.setGravity(Gravity.CENTER);
            tvTableName.setText("");
        }
    }

    /**
     * Its visibility is toggled by setTableSelectionRowVisibility and read by isLoadingTableNames
     * as the loading marker.
     */
    @BindView(R.id.llTableSelectorProgressBarContainer) View llTableSelectorProgressBarContainer;

    /**
     * True only while the progress container is visible and the store is selected for a table
     * order. Room and custom-place loads never report as loading.
     */
    public boolean isLoadingTableNames() {
        return llTableSelectorProgressBarContainer.getVisibility() == View.VISIBLE && storeCache.storeSelectedForTableOrder();
    }

    private void updateSurchargesDisplay() {
        // A null or empty surcharge array hides the list; otherwise the adapter is refreshed.
        if (basket.surcharges == null || basket.surcharges.length <= 0) {
            recyclerViewSurcharges.setVisibility(View.GONE);
        } else {
            recyclerViewSurcharges.setVisibility(View.VISIBLE);
            surchargesAdapter.update();
        }
    }

    private void updateDiscountsDisplay() {
        // Same rule as surcharges, applied to basket.discountsArray and the discounts list.
        if (basket.discountsArray == null || basket.discountsArray.length <= 0) {
            recyclerViewDiscounts.setVisibility(View.GONE);
        } else {
            recyclerViewDiscounts.setVisibility(View.VISIBLE);
            discountsAdapter.update();
        }
    }

    /**
     * Needs a selected store, since isHidePriceForFreeItem is called on it directly. When the
     * store hides the price for this total, both total containers disappear; otherwise the same
     * formatted total goes to the header and the footer.
     */
    private void updateTotalCostViews() {
        int itemCount = basket.computeTotalQuantity();
        double totalRawCost = basket.getTotalCost();
        if (storeCache.getSelectedStore().isHidePriceForFreeItem(totalRawCost)) {
            llTopTotalCostContainer.setVisibility(View.GONE);
            llBottomTotalCostContainer.setVisibility(View.GONE);
        } else {
            llTopTotalCostContainer.setVisibility(View.VISIBLE);
            llBottomTotalCostContainer.setVisibility(View.VISIBLE);
            final String totalCost = PriceFormatter.format(totalRawCost);
            // The quantity is passed both as plural selector and format argument. Example:
            // itemCount 1 picks the singular form, and 3 picks the plural form filled in with 3.
            topTotalItemCountView.setText(getResources().getQuantityString(R.plurals.total_items, itemCount, itemCount));
            topTotalCostView.setText(getString(R.string.total_cost_header, totalCost));
            bottomTotalCostView.setText(totalCost);
        }
    }

    /**
     * The members row shows only for a positive discount. Its label is the basket's description
     * when that is non-null and non-empty, otherwise the default members label.
     */
    private void updateMembersDiscountDisplay() {
        final double membersDiscount = basket.membersDiscount;
        if (membersDiscount > 0) {
            llMembersDiscountLayout.setVisibility(View.VISIBLE);
            divMembersDiscount.setVisibility(View.VISIBLE);
            tvMembersDiscountCost.setText(getString(R.string.price_discount, PriceFormatter.format(membersDiscount)));
            String discountLabel = (basket.membersDiscountDescription != null && !basket.membersDiscountDescription.isEmpty()) ? basket.membersDiscountDescription : getString(R.string.members_discount_default_label);
            tvMembersDiscountName.setText(discountLabel);
        } else {
            llMembersDiscountLayout.setVisibility(View.GONE);
            divMembersDiscount.setVisibility(View.GONE);
        }
    }

    /**
     * Shown only for a logged-in user with loyaltyPoints present, a positive deductCost and a
     * positive accumulated refer reward. The points name comes from the basket, then the business
     * profile, then a generic string.
     */
    private void updateReferFriendDiscountDisplay() {
        final LoyaltyPoints loyaltyPoints = basket.loyaltyPoints;
        if (userDetailsCache.isLoggedIn() && loyaltyPoints != null && loyaltyPoints.deductCost > 0.0d &&
                loyaltyPoints.loyaltyReferRewardAccumulated > 0.0d) {
            llReferFriendDiscountLayout.setVisibility(View.VISIBLE);
            divReferFriendDiscount.setVisibility(View.VISIBLE);

            String pointsName;
            if (loyaltyPoints.loyaltyPointsName != null) {
                pointsName = loyaltyPoints.loyaltyPointsName;
            } else if (businessProfile.loyaltyPointsName != null) {
                pointsName = businessProfile.loyaltyPointsName;
            } else {
                pointsName = getString(R.string.loyalty_generic_name);
            }

            // When the accumulated reward exceeds what this order deducts, the label also shows
            // the leftover. Example: accumulated 10.00 and deductCost 7.50 give a leftover of 2.50
            // through PriceFormatter; equal or smaller amounts show only the name.
            if (loyaltyPoints.loyaltyReferRewardAccumulated > loyaltyPoints.deductCost) {
                String extraPoints = PriceFormatter.format(loyaltyPoints.loyaltyReferRewardAccumulated - loyaltyPoints.deductCost);
                tvReferFriendDiscountName.setText(getString(R.string.basket_loyalty_refer, pointsName, extraPoints));
            } else {
                tvReferFriendDiscountName.setText(pointsName);
            }
            tvReferFriendDiscountCost.setText("- " + PriceFormatter.format(loyaltyPoints.deductCost));

        } else {
            llReferFriendDiscountLayout.setVisibility(View.GONE);
            divReferFriendDiscount.setVisibility(View.GONE);
        }
    }

    /**
     * The row appears only for delivery with a cost above zero. Its label is the delivery name
     * when present, otherwise the generic delivery string, and the cost is formatted by
     * PriceFormatter.
     */
    private void updateDeliveryCostDisplay(DeliveryInformation deliveryInformation) {
        if (deliveryInformation.isForDelivery && deliveryInformation.deliveryCost > 0.0) {
            deliveryCostRoot.setVisibility(View.VISIBLE);
            deliveryCostDivider.setVisibility(View.VISIBLE);
            final String formattedDeliveryCost = PriceFormatter.format(deliveryInformation.deliveryCost);
            String deliveryMethod = deliveryInformation.deliveryName != null ? deliveryInformation.deliveryName :
                    deliveryInformation.deliveryCost > 0d ? getString(R.string.store_picker_delivery) : getString(R.string.basket_fragment_free_delivery_label);
            String methodName = (basket.deliveryInformation.isForDelivery) ? deliveryMethod : getString(R.string.order_method_picker_collection);
            deliveryMethodName.setText(methodName);
            deliveryMethodCost.setText(formattedDeliveryCost);
        } else {
            deliveryCostRoot.setVisibility(View.GONE);
            deliveryCostDivider.setVisibility(View.GONE);
        }
    }

    private void updateCouponView(@Nullable BasketCoupon coupon) {
        // A null coupon hides the row and its divider. Otherwise the deduction is shown with a
        // minus sign and no space, unlike the loyalty rows, which use a minus sign and a space.
        if (coupon != null) {
            couponDeductCostRoot.setVisibility(View.VISIBLE);
            couponDeductCostDivider.setVisibility(View.VISIBLE);
            couponName.setText(coupon.name);
            couponDeductCost.setText("-" + PriceFormatter.format(coupon.deductCost));
        } else {
            couponDeductCostRoot.setVisibility(View.GONE);
            couponDeductCostDivider.setVisibility(View.GONE);
        }
    }

    /**
     * change selected store
     * @param request of the store to be changed to
     */

    void changeSelectedStore(final UCUserChangeSelectedStore.RequestWrapper request) {
        // if we're in a subscription for stores, and changing stores
        if (businessProfile.orderTimeModel == OrderTimeModel.SUBSCRIPTION && storeCache.getSelectedStore() != null &&
                (storeCache.getSelectedStore().storeId != request.getStoreId() || basket.deliveryInformation.isForDelivery != request.isForDelivery())) {
            // prompt the user about the weekdays that differ on the newly selected store
            final Set<Integer> incompatibleWeekdays = basket.incompatibleSubscriptionWeekdays(request.getStoreId(), request.isForDelivery());
            // Reached only under the subscription time model, when the store or the delivery flag
            // really changes. The basket reports which subscription weekdays the target cannot
            // serve. A non-empty set shows a confirmation naming those days, and the switch
            // continues only on its positive button. A null or empty set proceeds directly.
            if (incompatibleWeekdays != null && incompatibleWeekdays.size() > 0) {
                String daysText = SubscriptionDay.getDaysLabels(incompatibleWeekdays);
                DialogHelper.showInfoDialogWithTwoButtons(getActivityBase(), getString(R.string.store_select_subscription_weekdays_differ_title), getString(R.string.store_select_subscription_weekdays_differ_message, daysText),
                        getString(R.string.store_select_subscription_weekdays_differ_continue_button), getString(R.string.cancel), new MaterialDialog.ButtonCallback() {
                            @Override
                            public void onPositive(MaterialDialog dialog) {
                                super.onPositive(dialog);
                                continueWithSelectingStore(request);
                            }
                        });
            } else {
                continueWithSelectingStore(request);
            }
        } else {
            continueWithSelectingStore(request);
        }
    }

    /**
     * Performs the switch. The progress tag is cleared on both callbacks, and a redraw happens on
     * success only when no live subscription will do it.
     */
    public void continueWithSelectingStore(final UCUserChangeSelectedStore.RequestWrapper request) {
        progressStack.add(R.string.progress_basket_change, "changeSelectedStore");
        ucUserChangeSelectedStore.requestAsync(request).subscribe(success -> {
            progressStack.remove("changeSelectedStore");
            if (success) {
                updateBasketViewsIfNotGuaranteed();
            }
        }, true, () -> progressStack.remove("changeSelectedStore"));
    }

    void showStorePicker() {
        // The picker callback ignores which store was chosen and whether it succeeded, and simply
        // redraws from the store cache.
        new StorePickerFragment().showDialog((store, success) -> updateBasketViews(), getFragmentManager());
    }

    /**
     * Sets the view-location divider from the strategy, then hides every order-method and store
     * row when no store is selected. Otherwise, with menu groups, decisions concern the selected
     * store alone. Without them, delivery and collection are counted across all cached stores and
     * the store rows go to updateStorePickerView.
     */
    private void updateDeliveryPickerView(DeliveryInformation deliveryInformation) {
        viewLocationDivider.setVisibility(basketListStrategy.isViewLocationDividerEnabled() ? View.VISIBLE : View.GONE);
        Store selectedStore = storeCache.getSelectedStore();
        if (selectedStore == null) {
            deliveryPickerRoot.setVisibility(View.GONE);
            deliveryPickerDivider.setVisibility(View.GONE);
            collectionStorePickerRoot.setVisibility(View.GONE);
            collectionStorePickerDivider.setVisibility(View.GONE);
            viewLocationRoot.setVisibility(View.GONE);
            return;
        }
        // One timestamp is taken so every acceptance check in this pass compares against the same
        // instant.
        final DateTime currentTime = Util.getCurrentTime();
        final boolean storeAcceptsDeliveryOrdersToday = storeHelper.willAcceptOrdersToday(selectedStore, OrderMethod.DELIVERY, currentTime);
        final boolean storeAcceptsCollectionOrdersToday = storeHelper.willAcceptOrdersToday(selectedStore, OrderMethod.COLLECTION, currentTime);
        if (businessProfile.useMenuGroups) {
            // menu groups is active => if store currently selected for collection, just allow collection, unless it's not selected, in which case only allow choice to go to delivery
            final boolean deliveryAvailableRightNow = storeHelper.acceptsOrders(selectedStore, OrderMethod.DELIVERY, currentTime) &&
                    (businessProfile.orderTimeModel == OrderTimeModel.SUBSCRIPTION || businessProfile.storePickerHasAllDeliveryingStores || selectedStore == storeHelper.getBestDeliveryOffer(storeCache.getStores()));
            // Delivery counts as available now only if the store accepts delivery at this instant
            // and one of three holds: the subscription time model is used, the store picker lists
            // all delivering stores, or this store is the very object returned as the best
            // delivery offer. That last test compares references, not ids.
            final boolean collectionAvailableRightNow = storeHelper.acceptsOrders(selectedStore, OrderMethod.COLLECTION, currentTime);

            // order method picker
            if ((deliveryAvailableRightNow || storeAcceptsDeliveryOrdersToday) && (collectionAvailableRightNow || storeAcceptsCollectionOrdersToday)) {
                // show order method picker
                deliveryPickerRoot.setVisibility(View.VISIBLE);
                // The picker shows when each method is available either now or later today.
                // Example: collection open now and delivery opening later today shows both
                // toggles. With no delivery today the picker is hidden.
                deliveryPickerDivider.setVisibility(View.VISIBLE);
                deliveryPickerCollectionButton.setState(!deliveryInformation.isForDelivery, false);
                deliveryPickerDeliveryButton.setState(deliveryInformation.isForDelivery, false);
                deliveryPickerDeliveryButton.setOnClickListener(onDeliveryTapped);
                deliveryPickerCollectionButton.setOnClickListener(onCollectionTappedSingleStore);
            } else {
                // hide order method picker
                deliveryPickerRoot.setVisibility(View.GONE);
                deliveryPickerDivider.setVisibility(View.GONE);
            }

            // store picker for collection
            if (!deliveryInformation.isForDelivery) {
                // Under menu groups the collection store appears as a fixed label with no arrow
                // and no click handler, so it cannot be changed from here. The view-location row
                // goes back to opening the map.
                viewLocationRoot.setVisibility(View.VISIBLE);
                viewLocationDivider.setVisibility(basketListStrategy.isViewLocationDividerEnabled() ? View.VISIBLE : View.GONE);
                collectionStorePickerRoot.setVisibility(View.VISIBLE);
                collectionStorePickerArrow.setVisibility(View.GONE);
                collectionStorePickerRoot.setOnClickListener(null);
                // select
                if (!businessProfile.hideStoreDistances && !storeCache.storeSelectedForTableOrder()) {
                    collectionStorePickerNameView.setText(selectedStore.getNameWithDistance());
                } else {
                    collectionStorePickerNameView.setText(selectedStore.name);
                }
                viewLocationMode = true;
            } else {
                // hide for delivery orders
                viewLocationRoot.setVisibility(View.GONE);
                collectionStorePickerRoot.setVisibility(View.GONE);
            }
        } else {
            // deliveryOffered and getNumberOfCollectionStores look across every cached store,
            // taking the selected store's acceptance at this instant as an input flag.
            final boolean collectionAvailableToday = storeHelper.acceptsOrders(selectedStore, OrderMethod.COLLECTION, currentTime);
            final boolean deliveryAvailableRightNow = storeHelper.acceptsOrders(selectedStore, OrderMethod.DELIVERY, currentTime);
            final boolean deliveryAvailable = storeHelper.deliveryOffered(storeCache.getStores(), deliveryAvailableRightNow);
            final int numberOfCollectionStores = storeHelper.getNumberOfCollectionStores(storeCache.getStores(), collectionAvailableToday);

            if (deliveryAvailable && numberOfCollectionStores > 0) {
                // if we're on a store that delivers, or we're mixed mode, show button to switch
                deliveryPickerRoot.setVisibility(View.VISIBLE);
                deliveryPickerDivider.setVisibility(View.VISIBLE);
                deliveryPickerCollectionButton.setState(!deliveryInformation.isForDelivery, false);
                deliveryPickerDeliveryButton.setState(deliveryInformation.isForDelivery, false);
                deliveryPickerDeliveryButton.setOnClickListener(onDeliveryTapped);
                // With more than one collection store the collection toggle opens the store
                // picker; with exactly one it switches directly through the single-store handler.
                deliveryPickerCollectionButton.setOnClickListener(numberOfCollectionStores > 1 ? onCollectionTappedManyStores : onCollectionTappedSingleStore);
            } else {
                deliveryPickerRoot.setVisibility(View.GONE);
                deliveryPickerDivider.setVisibility(View.GONE);
            }
            // The collection store label, picker row and view-location row are decided separately,
            // from the same counts.
            updateStorePickerView(deliveryAvailable, deliveryInformation, numberOfCollectionStores);
        }
    }

    private void updateStorePickerView(boolean deliveryAvailable, DeliveryInformation deliveryInformation, int numberOfCollectionStores) {
        final Store selectedStore = storeCache.getSelectedStore();
        // For collection, the store name includes its distance unless distances are hidden or the
        // order is for a table. With no selected store the name is blank.
        if (!deliveryInformation.isForDelivery) {
            // display collection store button / current store label
            if (selectedStore != null) {
                if (!businessProfile.hideStoreDistances && !storeCache.storeSelectedForTableOrder()) {
                    collectionStorePickerNameView.setText(selectedStore.getNameWithDistance());
                } else {
                    collectionStorePickerNameView.setText(selectedStore.name);
                }
            } else {
                collectionStorePickerNameView.setText("");
            }

            int visibility;
            boolean storePickerVisible = true;
            // controls click handling + arrow display
            if (numberOfCollectionStores > 1 && !storeCache.storeSelectedForTableOrder()) {
                // The arrow and the tap handler appear only when there is more than one collection
                // store and the order is not for a table. Otherwise the row is a static label.
                collectionStorePickerArrow.setVisibility(View.VISIBLE);
                collectionStorePickerRoot.setOnClickListener(onCollectionStorePickerTapped);
            } else {
                collectionStorePickerArrow.setVisibility(View.GONE);
                collectionStorePickerRoot.setOnClickListener(null);
            }

            // collection store label
            if (!deliveryAvailable && numberOfCollectionStores > 0 && !storeCache.storeSelectedForTableOrder()) {
                // Case one: no delivery anywhere but at least one collection store. The
                // collection-store label shows, and view location opens the map.
                visibility = View.VISIBLE;
                collectionStorePickerLabel.setVisibility(visibility);
                collectionStorePickerLabelDivider.setVisibility(visibility);
                collectionStorePickerLabel.setText(getString(R.string.basket_store_picker_label_store_for_collection,
                        getString(businessProfile.getStoreNamePerNameModel(true))));
                viewLocationLabel.setText(R.string.checkout_fragment_view_location);
                viewLocationMode = true;
            } else if (!deliveryAvailable && !storeCache.storeSelectedForTableOrder()) {
                // Case two: no delivery and no collection store, outside table orders. The label
                // says no stores are available, the view-location row turns into a
                // check-open-stores action, and the store picker row is hidden. Example: zero
                // delivery and zero collection stores lead here.
                visibility = View.VISIBLE;
                collectionStorePickerLabel.setVisibility(visibility);
                collectionStorePickerLabelDivider.setVisibility(visibility);
                collectionStorePickerLabel.setText(getString(R.string.basket_store_picker_label_no_stores_available,
                        getString(businessProfile.getStoreNamePerNameModel(false))));
                viewLocationLabel.setText(getString(R.string.checkout_fragment_view_location_alt_check_open_stores,
                        getString(businessProfile.getStoreNamePerNameModel(true, true))));
                viewLocationMode = false;
                storePickerVisible = false;
            } else {
                // Case three covers delivery being available or a table order. The label is
                // hidden, and view location keeps its map meaning.
                visibility = View.GONE;
                collectionStorePickerLabel.setVisibility(visibility);
                collectionStorePickerLabelDivider.setVisibility(visibility);
                viewLocationLabel.setText(R.string.checkout_fragment_view_location);
                viewLocationMode = true;
            }

            // hides/shows store picker + divider
            if (storePickerVisible) {
                // Visibility follows the case chosen above; only case two hides the picker row.
                collectionStorePickerRoot.setVisibility(View.VISIBLE);
                collectionStorePickerDivider.setVisibility(View.VISIBLE);
            } else {
                collectionStorePickerRoot.setVisibility(View.GONE);
                collectionStorePickerDivider.setVisibility(View.GONE);
            }

            // hides/shows view location + divider
            viewLocationRoot.setVisibility(View.VISIBLE);
            // The view-location row itself always shows for collection, even in case two, where it
            // acts as the open-store search.
            viewLocationDivider.setVisibility(basketListStrategy.isViewLocationDividerEnabled() ? View.VISIBLE : View.GONE);
        } else {
            // delivery order
            final boolean showCollectionSoTheyCanChangeAddress = !deliveryAvailable && numberOfCollectionStores != 0 &&
                    selectedStore != null && storeHelper.acceptsOrders(selectedStore, OrderMethod.DELIVERY, Util.getCurrentTime());
            // The collection rows are left as they were only when no store offers delivery, some
            // collection store exists, and the selected store accepts delivery right now. Every
            // other delivery case hides picker, view location and both dividers.
            if (showCollectionSoTheyCanChangeAddress) {
                // do nothing
            } else {
                // hide store picker and divider + hide collection picker, then exit
                collectionStorePickerRoot.setVisibility(View.GONE);
                collectionStorePickerDivider.setVisibility(View.GONE);
                viewLocationRoot.setVisibility(View.GONE);
                viewLocationDivider.setVisibility(View.GONE);
            }
        }
    }

    /**
     * In map mode with a selected store, this opens the map for that store. In search mode it asks
     * UCUserPickBestStore to pick again and then redraws, whatever the outcome. Map mode with no
     * store does nothing.
     */
    @OnClick(R.id.llViewLocationLayout)
    void onViewLocation() {
        final Store selectedStore = storeCache.getSelectedStore();
        if (selectedStore != null && viewLocationMode) {
            performUiEvent(MapFragment.class, MapFragment.prepareBundle(getTabIndex(), selectedStore.storeId));
        } else if (!viewLocationMode) {
            // show open stores
            String checkOpenStores = getString(R.string.progress_checking_open_stores, getString(businessProfile.getStoreNamePerNameModel(true, true)));
            progressStack.add(checkOpenStores, "selectingStore");
            ucUserPickBestStore.requestAsync(null).subscribe(outcome -> {
                progressStack.remove("selectingStore");
                updateBasketViewsIfNotGuaranteed();
            }, true, () -> progressStack.remove("selectingStore"));
        }
    }

    /**
     * Draws three independent parts from basket.loyaltyPoints: the points-to-earn line, the row
     * for points already applied, and the redeem options. Options appear only when no points are
     * applied yet.
     */
    private void updateLoyaltyPointsDisplay() {
        final LoyaltyPoints loyaltyPoints = basket.loyaltyPoints;
        final double totalCost = basket.getTotalCost();
        // suggest points to use + award points
        loyaltySuggestions.clear();
        // The earn line needs the POINTS system and a positive pointsToBeEarned.
        if (loyaltyPoints != null && loyaltyPoints.loyaltySystem != null && loyaltyPoints.loyaltySystem == LoyaltySystem.POINTS && loyaltyPoints.pointsToBeEarned > 0) {
            // earn some points for this order!
            tvPointsYouWillEarn.setVisibility(View.VISIBLE);
            String pointsLabel = businessProfile.loyaltyPointsName != null && !businessProfile.loyaltyPointsName.isEmpty() ? businessProfile.loyaltyPointsName : "Points";
            // Only the first letter is upper-cased. The empty-name fallback above guarantees at
            // least one character for substring.
            pointsLabel = pointsLabel.substring(0, 1).toUpperCase() + pointsLabel.substring(1);
            String equipLabel = String.valueOf(loyaltyPoints.pointsToBeEarned);
            final String resultText;
            // Logged-in users, or businesses that require member registration, get the first
            // wording; guests of other businesses get the second.
            if (userDetailsCache.isLoggedIn() || businessProfile.isMemberRegistrationRequired()) {
                resultText = getString(R.string.checkout_fragment_loyalty_points_to_earn_label_1, pointsLabel, equipLabel);
            } else {
                resultText = getString(R.string.checkout_fragment_loyalty_points_to_earn_label_2, pointsLabel, equipLabel);
            }
            tvPointsYouWillEarn.setText(resultText);
        } else {
            tvPointsYouWillEarn.setVisibility(View.GONE);
        }

        if (userDetailsCache.isLoggedIn() && loyaltyPoints != null && loyaltyPoints.loyaltyPoints > 0) {
            llLoyaltyDeduction.setVisibility(View.VISIBLE);
            divLoyaltyDeduction.setVisibility(View.VISIBLE);
            // name, # of points used / points currency, cost
            String deductionLabel = String.format("%s (%s)", businessProfile.loyaltyPointsName, loyaltyPoints.loyaltyPoints);
            // The label is the business points name followed by the applied points in parentheses.
            // The cost reuses the basket's deductCost.
            tvLoyaltyDeductionName.setText(deductionLabel);
            tvLoyaltyDeductionCost.setText("- " + PriceFormatter.format(loyaltyPoints.deductCost));
        } else {
            llLoyaltyDeduction.setVisibility(View.GONE);
            divLoyaltyDeduction.setVisibility(View.GONE);
        }

        // suggest points to use + award points
        if (userDetailsCache.isLoggedIn() && loyaltyPoints != null && loyaltyPoints.loyaltySystem != LoyaltySystem.NONE && loyaltyPoints.loyaltyPoints == 0) {
            // POINTS suggestions also need a basket total at or above minimumBasketValue and a
            // positive balance. The options group is shown and every button is hidden before any
            // is filled in, so stale suggestions from a previous redraw do not linger.
            if (loyaltyPoints.loyaltySystem == LoyaltySystem.POINTS && totalCost >= loyaltyPoints.minimumBasketValue && loyaltyPoints.accumulatedPoints > 0) {
                // calculate maximum redeemable # of points
                llLoyaltyOptionsGroup.setVisibility(View.VISIBLE);
                llPlainLoyaltyOptions.setVisibility(View.VISIBLE);
                llOrderLoyaltyPointsOptions.setVisibility(View.GONE);
                btnOption1.setVisibility(View.GONE);
                btnOption2.setVisibility(View.GONE);
                btnOption3.setVisibility(View.GONE);
                String description = String.format("%s from previous orders: %s", businessProfile.loyaltyPointsName, loyaltyPoints.accumulatedPoints);
                tvLoyaltyPointsAvailable.setText(description);
                // The upper bound is the total rounded up to a whole currency unit divided by the
                // ratio, then clamped to maximumPointsSpend and to the balance. Example: total
                // 12.30, ratio 0.5, maximum spend 100 and balance 20 give 13 / 0.5 = 26, clamped
                // to 20.
                int maximumPotential = (int)(Math.ceil(totalCost) / loyaltyPoints.pointsToCurrencyRatio);
                // apply limits
                if (maximumPotential > loyaltyPoints.maximumPointsSpend) {
                    maximumPotential = loyaltyPoints.maximumPointsSpend;
                }
                if (maximumPotential > loyaltyPoints.accumulatedPoints) {
                    maximumPotential = loyaltyPoints.accumulatedPoints;
                }
                // When even the clamped maximum is below minimumPointsSpend, the method returns
                // with the group visible but every option button hidden.
                if (maximumPotential < loyaltyPoints.minimumPointsSpend) {
                    // do nothing all options are below the minimum spend limit - don't suggest
                    return;
                } else {
                    // suggest!
                    final double maximumDeduct = maximumPotential * loyaltyPoints.pointsToCurrencyRatio;
                    // The deduction is capped at the basket total. Example: ratio 1 and total
                    // 12.30 give 13 points worth 13.00, so the option records 13 points for 12.30.
                    if (maximumDeduct > totalCost) {
                        loyaltySuggestions.add(new LoyaltyPointsOption(maximumPotential, totalCost));
                    } else {
                        loyaltySuggestions.add(new LoyaltyPointsOption(maximumPotential, maximumDeduct));
                    }
                }
                // Integer division gives one third and two thirds of the maximum. Example: maximum
                // 20 gives midPotential 6 and twoTimes 12.
                final int midPotential = maximumPotential / 3;
                final int twoTimes = midPotential * 2;
                // One third is below the minimum, so half of the maximum is tried next. Example:
                // maximum 20 and minimum 8 give half 10 and the options 10 then 20. With minimum
                // 11, half 10 fails too, and two thirds, 12, is added if it reaches the minimum
                // and differs from the maximum.
                if (midPotential < loyaltyPoints.minimumPointsSpend) {
                    // all the divide by two cases
                    final int halfPotential = maximumPotential / 2;
                    if (halfPotential < loyaltyPoints.minimumPointsSpend) {
                        if (twoTimes >= loyaltyPoints.minimumPointsSpend) {
                            if (twoTimes != maximumPotential) {
                                loyaltySuggestions.add(0, new LoyaltyPointsOption(twoTimes, twoTimes * loyaltyPoints.pointsToCurrencyRatio));
                            }
                        }
                    } else {
                        if (halfPotential >= loyaltyPoints.minimumPointsSpend && twoTimes != maximumPotential) {
                            loyaltySuggestions.add(0, new LoyaltyPointsOption(halfPotential, halfPotential * loyaltyPoints.pointsToCurrencyRatio));
                        }
                    }
                }
                else {
                    // One third meets the minimum, so two thirds and then one third are inserted
                    // at the front. Example: maximum 20 and minimum 5 give the order 6, 12, 20.
                    // Both are skipped when one third equals the maximum or two thirds.
                    if (midPotential != maximumPotential && midPotential != twoTimes) {
                        loyaltySuggestions.add(0, new LoyaltyPointsOption(twoTimes, twoTimes * loyaltyPoints.pointsToCurrencyRatio));
                        loyaltySuggestions.add(0, new LoyaltyPointsOption(midPotential, midPotential * loyaltyPoints.pointsToCurrencyRatio));
                    }
                }
                // configure UI
                for (int i = loyaltySuggestions.size() - 1; i >= 0; i--) {
                    // Runs from the last suggestion down; each index selects its own button, so
                    // the order of iteration does not change the result.
                    final LoyaltyPointsOption option = loyaltySuggestions.get(i);
                    StyledButton button;
                    // Index 2 maps to the third button, 1 to the second, and 0 or any other index
                    // to the first; the list never has more than three entries.
                    switch (i) {
                        case 2:
                            button = btnOption3;
                            break;
                        case 1:
                            button = btnOption2;
                            break;
                        default:
                        case 0:
                            button = btnOption1;
                            break;
                    }
                    button.setText(String.format("Redeem %s\n(-%s)", option.pointsUsed, PriceFormatter.format(option.deduction)));
                    button.setVisibility(View.VISIBLE);
                    // Each listener captures its own option, so a tap redeems exactly the points
                    // shown on that button. The shared "basket" progress tag is cleared on both
                    // callbacks.
                    button.setOnClickListener(view -> {
                        progressStack.add(R.string.progress_basket_change, "basket");
                        ucBasketRedeemLoyaltyPoints.requestAsync(option.pointsUsed).subscribe(success -> {
                            progressStack.remove("basket");
                            if (success) {
                                updateBasketViewsIfNotGuaranteed();
                            }
                        }, true, () -> progressStack.remove("basket"));
                    });
                }
            } else if (loyaltyPoints.loyaltySystem == LoyaltySystem.ORDERS && loyaltyPoints.accumulatedPoints >= 0) {
                // For the ORDERS system only the order-points row is shown. The button reads as
                // redeem from 5 accumulated points upward, and as a view-only action below that.
                llLoyaltyOptionsGroup.setVisibility(View.VISIBLE);
                llOrderLoyaltyPointsOptions.setVisibility(View.VISIBLE);
                llPlainLoyaltyOptions.setVisibility(View.GONE);
                tvLoyaltyOrderPointsLabel.setText(getString(R.string.checkout_fragment_loyalty_order_label, businessProfile.loyaltyPointsName));
                if (loyaltyPoints.accumulatedPoints >= 5) {
                    btnLoyaltyOrderPointsRedeem.setText(R.string.checkout_fragment_redeem);
                } else {
                    btnLoyaltyOrderPointsRedeem.setText(R.string.checkout_fragment_redeem_as_view);
                }
            } else {
                llLoyaltyOptionsGroup.setVisibility(View.GONE);
            }
        } else {
            llLoyaltyOptionsGroup.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.btnLoyaltyOrderPointsRedeem)
    void onLoyaltyPointsRedeem() {
        // Opens the loyalty circles screen with the basket's accumulated points, and only when
        // basket loyalty data exists.
        if (basket != null && basket.loyaltyPoints != null) {
            performUiEvent(LoyaltyCirclesFragment.class,
                    LoyaltyCirclesFragment.prepareBundle(getTabIndex(), basket.loyaltyPoints.accumulatedPoints));
        }
    }

    @OnClick(R.id.btnRemoveLoyalty)
    void onRemoveLoyalty() {
        // Removes every applied loyalty redemption in one request. The subtract button on reward
        // lines uses the same path.
        progressStack.add(R.string.progress_basket_change, "basket");
        ucBasketRemoveLoyaltyPoints.requestAsync(null).subscribe(success -> {
            progressStack.remove("basket");
            if (success) {
                updateBasketViewsIfNotGuaranteed();
            }
        }, true, () -> progressStack.remove("basket"));
    }

    @Override
    public void onItemEdit(BasketItem item) {
        // Opens the item editor for this line, passing its lineId, itemId and reward value, with
        // the item's short description as the extra argument.
        performUiEvent(ComplexItemFragment.class, ComplexItemFragment.prepareBundle(getTabIndex(), true, item.lineId, item.itemId, item.reward),
                null, item.shortDescription);
    }

    @Override
    public void onItemQuantityAdd(BasketItem item) {
        sendItemQuantityChangeRequest(item, true);
    }

    @Override
    public void onItemQuantitySubtract(BasketItem item) {
        // A reward line, one with a positive reward, is not decremented; the whole loyalty
        // redemption is removed instead. Other lines go down by one.
        if (item.reward > 0) {
            onRemoveLoyalty();
        } else {
            sendItemQuantityChangeRequest(item, false);
        }
    }

    @Override
    public void onMissedDiscountClicked(BasketMissedDiscount discount) {
        // Opens the menu filtered to the missed discount, identified by its id and name.
        performUiEvent(MenuFragment.class, MenuFragment.prepareBundle(getTabIndex(), null, null, discount.id, discount.name));
    }

    @Override
    public boolean onBackPressed() {
        // Never consumes the back press; this fragment has nothing to close first.
        return false;
    }


    @OnClick(R.id.tvApplyVoucher) void onVoucherApply() {
        // An empty field does nothing. Any other text, including whitespace, is sent exactly as
        // typed.
        final String couponCode = etVoucher.getText().toString();
        if (!couponCode.isEmpty()) {
            progressStack.add(R.string.progress_basket_change, "applyingCoupon");
            ucBasketApplyCoupon.requestAsync(couponCode).subscribe(success -> {
                progressStack.remove("applyingCoupon");
                if (success) {
                    updateBasketViewsIfNotGuaranteed();
                }
            }, true, () -> progressStack.remove("applyingCoupon"));
        }
    }

    void onRemoveCoupon() {
        // Uses the shared "basket" progress tag, like the loyalty removal and redemption flows.
        progressStack.add(R.string.progress_basket_change, "basket");
        ucBasketRemoveCoupon.requestAsync(null).subscribe(success -> {
            progressStack.remove("basket");
            if (success) {
                updateBasketViewsIfNotGuaranteed();
            }
        }, true, () -> progressStack.remove("basket"));
    }

    @OnClick(R.id.cbCheckout) void onCheckout() {
        // The store, the delivery info and a single timestamp are taken once, so every check below
        // sees the same snapshot.
        final Store store = storeCache.getSelectedStore();
        final DeliveryInformation deliveryInformation = basket.deliveryInformation;
        final DateTime currentTime = Util.getCurrentTime();

        // Unsaved subscription edits take priority: the request is sent and the whole validation
        // chain below is skipped. Completion only clears progress.
        if (basket.hasSubscription && basket.unsavedSubscriptionUpdate) {
            progressStack.add(R.string.progress_updating_subscription, "updatesub");
            // send a request to update the subscription
            ucUpdateSubscription.requestAsync(null).subscribe(value -> {
                progressStack.remove("updatesub");
            }, true, () -> progressStack.remove("updatesub"));
        } else {
            // Room orders need a chosen room and a store currently accepting table orders before
            // moving on. Logged-in users go to their details, and everyone else goes to login
            // first.
            if (storeCache.storeSelectedForRoomOrder()) {
                if (storeCache.selectedRoom != null) {
                    if (storeHelper.isCurrentlyAcceptingTableOrders(store)) {
                        performUiEvent(userDetailsCache.isLoggedIn() ? UserDetailsFragment.class : LoginForCheckoutFragment.class);
                    } else {
                        showInfoDialog(getString(R.string.basket_store_not_accepting_room_orders_dialog_title),
                                getString(R.string.basket_store_not_accepting_room_orders_dialog_body), null);
                    }
                } else {
                    showInfoDialog(getString(R.string.basket_table_selection_required_dialog_title, "Room"),
                            getString(R.string.basket_table_selection_required_dialog_body, "room"), null);
                }
            } else if (storeCache.storeSelectedForCustomOrder()) {
                // Custom-place orders follow the room rules. The closed message reuses the
                // table-time texts with the business's table and store nouns.
                if (storeCache.selectedCustomPlace != null) {
                    if (storeHelper.isCurrentlyAcceptingTableOrders(store)) {
                        performUiEvent(userDetailsCache.isLoggedIn() ? UserDetailsFragment.class : LoginForCheckoutFragment.class);
                    } else {
                        String tableNameSingular = getString(businessProfile.getTableNamePerNameModel(false));
                        String tableNamePlural = getString(businessProfile.getTableNamePerNameModel(true));
                        String storeNameSingular = getString(businessProfile.getStoreNamePerNameModel(false));
                        showInfoDialog(getString(R.string.select_time_fragment_table_time_not_available_dialog_title, tableNamePlural),
                                getString(R.string.select_time_fragment_table_time_not_available_dialog_body, tableNameSingular, storeNameSingular), null);

                    }
                } else {
                    // Needs a selected store; its singular custom-place label titles the dialog
                    // and appears in lower case in the body.
                    showInfoDialog(getString(R.string.basket_table_selection_required_dialog_title, storeCache.getSelectedStore().customPlaceSingular),
                            getString(R.string.basket_table_selection_required_dialog_body, storeCache.getSelectedStore().customPlaceSingular.toLowerCase()), null);
                }
            } else if (storeCache.storeSelectedForTableOrder()) {
                // Table orders need a chosen table and a store currently accepting table orders.
                if (storeCache.selectedTable != null) {
                    if (storeHelper.isCurrentlyAcceptingTableOrders(store)) {
                        performUiEvent(userDetailsCache.isLoggedIn() ? UserDetailsFragment.class : LoginForCheckoutFragment.class);
                    } else {
                        showInfoDialog(getString(R.string.basket_store_not_accepting_table_orders_dialog_title),
                                getString(R.string.basket_store_not_accepting_table_orders_dialog_body), null);
                    }
                } else {
                    showInfoDialog(getString(R.string.basket_table_selection_required_dialog_title, getString(businessProfile.getTableNamePerNameModel(true))),
                            getString(R.string.basket_table_selection_required_dialog_body, getString(businessProfile.getTableNamePerNameModel(false))), null);
                }
            } else {
                // normal case - where we're not a table order - is there a time issue?
                final OrderMethod orderMethod = deliveryInformation.isForDelivery ? OrderMethod.DELIVERY : OrderMethod.COLLECTION;
                // show order pause info
                if (store != null && store.orderPause && store.getHolidayMessage() != null && !store.getHolidayMessage().isEmpty()) {
                    // For ordinary orders the checks run in this order: order pause with a holiday
                    // message, closed now but open later today, closed or no store, basket
                    // conflicts, delivery minimum spend, restricted items, and item compatibility.
                    // The first failing check shows its dialog and stops.
                    showInfoDialog(store.name, store.getHolidayMessage(), null);
                } else if (store != null && !storeHelper.acceptsOrders(store, orderMethod, currentTime) && storeHelper.willAcceptOrdersToday(store, orderMethod, currentTime)) {
                    // shown when the store is not accepting orders now, but will later today.
                    final String title = getString(R.string.checkout_fragment_no_open_store_title);
                    // The body names the store, the store noun, the method in lower case, and the
                    // earliest time the store accepts this method, printed with the short time
                    // formatter.
                    final String body = getString(R.string.checkout_fragment_no_open_store_body, store.name, getString(businessProfile.getStoreNamePerNameModel(false)), deliveryInformation.isForDelivery ? "delivery" : "collection", Util.timeFormatterShort.print(storeHelper.computeEarliestOrderAcceptance(store, deliveryInformation.isForDelivery)));
                    showInfoDialog(title, body, null);
                } else if (store == null || !storeHelper.acceptsOrders(store, orderMethod, currentTime)) {
                    final String storeNameSingular = getString(businessProfile.getStoreNamePerNameModel(false));
                    // Coming from checkout, the user can switch method or start a new search.
                    // Otherwise a plain message names the unavailable method and the store noun.
                    if (comingFromCheckout) {
                        final String postcodeNameSingularLowerCase = getString(businessProfile.getResID(R.string.startup_postcode_UK, R.string.startup_postcode_CA, R.string.startup_postcode_US)).toLowerCase();
                        final String title = getString(R.string.checkout_fragment_store_no_longer_available_title, storeNameSingular);
                        final String message = getString(R.string.checkout_fragment_store_no_longer_available_body, storeNameSingular, postcodeNameSingularLowerCase);
                        // allow user to change order method
                        final String positiveButton = (store != null && storeHelper.acceptsOrders(store, OrderMethod.COLLECTION, currentTime)) ? getString(R.string.checkout_fragment_store_no_longer_available_use_collection) : null;
                        // The collection choice is offered only when this same store accepts
                        // collection now; otherwise its positive text is null.
                        final String negativeButton = getString(R.string.checkout_fragment_store_no_longer_available_new_search);
                        showInfoDialogWithTwoButtons(title, message, positiveButton, negativeButton, true, new MaterialDialog.ButtonCallback() {
                            @Override
                            public void onPositive(MaterialDialog dialog) {
                                super.onPositive(dialog);
                                // Switching re-selects the same store for collection, going
                                // through the weekday-conflict check in changeSelectedStore.
                                if (store != null) {
                                    changeSelectedStore(UCUserChangeSelectedStore.createRequest(store.storeId,
                                            false, storeHelper.getAnySubscriptionCycle(store)));
                                }
                            }
                            @Override
                            public void onNegative(MaterialDialog dialog) {
                                super.onNegative(dialog);
                                // A new search returns to the start screen, and only when the host
                                // activity is MainActivity.
                                final ActivityBase activityBase = getActivityBase();
                                if (activityBase != null && activityBase instanceof MainActivity) {
                                    ((MainActivity) activityBase).onNavToStartTapped();
                                }
                            }
                        });
                    } else {
                        final String methodName = getString(deliveryInformation.isForDelivery ? R.string.label_delivery : R.string.label_collection);
                        final String title = getString(R.string.checkout_fragment_time_segment_error_title, methodName);
                        final String message = getString(R.string.checkout_fragment_time_segment_error_message, methodName.toLowerCase(), storeNameSingular);
                        showInfoDialog(title, message, null);
                    }
                } else if (basket.hasCheckoutConflicts()) {
                    // Conflicts block checkout, and the basket supplies the message text.
                    showInfoDialog(getString(R.string.basket_item_checkout_conflict_error_title),
                            basket.getCheckoutConflictMessage(), null);
                } else if (deliveryInformation.isForDelivery && !basket.isMinSpendSatisfied()) {
                    // The minimum spend applies to delivery only; the body shows deliveryMinSpend
                    // through PriceFormatter.
                    showInfoDialog(getString(R.string.basket_not_enough_min_spend_title),
                            getString(R.string.basket_not_enough_min_spend_body, PriceFormatter.format(deliveryInformation.deliveryMinSpend)), null);
                } else if (!basket.isRestrictedItemsOkToSellNow(store)) {
                    // user can't order the items they have, if the time of day is after restrictedItemSaleSegment.endTime and before restrictedItemSaleSegment.startTime
                    final StoreTimeSegment restrictedItemSaleSegment = store.restrictedItemSaleSegment;
                    // A basket that reports unsellable restricted items while the store has no
                    // restricted sale segment is only logged, and checkout stops without a dialog.
                    if (restrictedItemSaleSegment == null) {
                        // shouldn't happen
                        Timber.e("impossible case: restricted item sale segment null, when basket said we're not ok to sell an item");
                    } else {
                        // show a dialog to ask user to remove restricted items
                        final String title = getString(R.string.basket_restricted_items_title);
                        // The segment's end time fills the first time slot and its start time the
                        // second, both formatted short in the default locale.
                        final String message = String.format(Locale.getDefault(), getString(R.string.basket_restricted_items_body), Util.timeFormatterShort.print(restrictedItemSaleSegment.endTime), Util.timeFormatterShort.print(restrictedItemSaleSegment.startTime));
                        DialogHelper.builderWithAppStyle(getContext())
                                .cancelable(true)
                                .canceledOnTouchOutside(true)
                                .title(title)
                                .content(message)
                                .positiveText(R.string.basket_restricted_items_remove)
                                .negativeText(R.string.cancel)
                                .onPositive((dialog, which) -> {
                                    // Confirming removes every restricted item in one request. The
                                    // dialog is dismissed immediately, without waiting for the
                                    // result.
                                    progressStack.add(R.string.progress_basket_change, "removeRestricted");
                                    ucBasketRemoveRestrictedItems.requestAsync(null).subscribe(success -> {
                                        progressStack.remove("removeRestricted");
                                        if (success) {
                                            updateBasketViewsIfNotGuaranteed();
                                        }
                                    }, true, () -> progressStack.remove("removeRestricted"));
                                    dialog.dismiss();
                                })
                                .onNegative((dialog, which) -> dialog.dismiss())
                                .show();
                    }
                } else {
                    // no restricted items; check items sometimes have incompatibilities with delivery etc
                    for (final BasketItem basketItem : basket.basketItemsArray) {
                        // The first item incompatible with the current delivery info shows a
                        // dialog and aborts checkout. The body resource is picked by
                        // isForDelivery: the collection-named text for delivery orders, the
                        // delivery-named text otherwise.
                        if (!basketItem.isCompatibleWith(basket.deliveryInformation)) {
                            // incompatible basket
                            showInfoDialog(R.string.basket_incompatible_items,
                                    basket.deliveryInformation.isForDelivery ? R.string.basket_incompatible_items_collection : R.string.basket_incompatible_items_delivery);
                            return;
                        }
                    }
                    // contact info page - if the user is logged in, then we go right through
                    performUiEvent(userDetailsCache.isLoggedIn() ? UserDetailsFragment.class : LoginForCheckoutFragment.class);
                }
            }
        }
    }
}
