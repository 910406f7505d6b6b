/*
 * Routes taps from a menu screen (categories, banners, items, basket lines and search results)
 * either to a direct one-unit basket change or to ComplexItemFragment, which opens through the
 * host fragment's performUiEvent. Quick-add items on stores without multiple subscription days
 * take the direct path, after a sale-time-window check and an age confirmation dialog. Everything
 * else opens the complex item screen: non-quick-add items, items with more than one basket line,
 * and any item on a store with multiple subscription days. Direct changes run asynchronous use
 * cases against the shared injected basket, item cache and store cache. Callbacks passed to the
 * constructor let the host react to these events. Each progressStack entry added before a request
 * is removed in both handlers given to subscribe.
 */
package com.garrevio.whitelabel.fragments.menu;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.afollestad.materialdialogs.MaterialDialog;
import com.garrevio.whitelabel.Analytics;
import com.garrevio.whitelabel.R;
import com.garrevio.whitelabel.contextstack.ProgressStack;
import com.garrevio.whitelabel.di.DI;
import com.garrevio.whitelabel.fragments.FragmentBase;
import com.garrevio.whitelabel.fragments.StoreHelper;
import com.garrevio.whitelabel.fragments.complexitem.ComplexItemFragment;
import com.garrevio.whitelabel.fragments.tables.TableOrderDialog;
import com.garrevio.whitelabel.logic.usecases.UCGetStoreTables;
import com.garrevio.whitelabel.logic.usecases.basket.UCBasketApplyCoupon;
import com.garrevio.whitelabel.logic.usecases.basket.UCBasketChangeItemQuantity;
import com.garrevio.whitelabel.logic.usecases.basket.UCBasketChangeLineQuantity;
import com.garrevio.whitelabel.logic.usecases.items.UCItemGetItem;
import com.garrevio.whitelabel.models.Session;
import com.garrevio.whitelabel.models.basket.Basket;
import com.garrevio.whitelabel.models.basket.BasketCoupon;
import com.garrevio.whitelabel.models.basket.BasketItem;
import com.garrevio.whitelabel.models.business.Store;
import com.garrevio.whitelabel.models.business.StoreSubscription;
import com.garrevio.whitelabel.models.business.StoreTimeSegment;
import com.garrevio.whitelabel.models.business.SubscriptionDay;
import com.garrevio.whitelabel.models.categories.Category;
import com.garrevio.whitelabel.models.categories.Item;
import com.garrevio.whitelabel.models.categories.ItemCache;
import com.garrevio.whitelabel.models.categories.SearchResult;
import com.garrevio.whitelabel.models.user.StoreCache;
import com.garrevio.whitelabel.util.Util;
import com.garrevio.whitelabel.views.DialogHelper;

import java.util.Locale;
import java.util.Set;

import javax.inject.Inject;

import rx.functions.Action0;
import rx.functions.Action1;

/**
 * Each instance is bound to one host fragment and one loyalty mode for its whole life. All host
 * callbacks are fixed at construction.
 */
public class MenuController implements IMenuController {

    @Inject
    Session session;

    @Inject
    Analytics analytics;

    @Inject
    StoreCache storeCache;

    @Inject
    ProgressStack progressStack;

    @Inject
    StoreHelper storeHelper;

    @Inject
    Basket basket;

    @Inject
    ItemCache itemCache;

    @Inject
    UCBasketChangeItemQuantity ucBasketChangeItemQuantity;

    @Inject
    UCBasketChangeLineQuantity ucBasketChangeLineQuantity;

    @Inject
    UCItemGetItem ucItemGetItem;

    @Inject
    UCGetStoreTables ucGetStoreTables;

    @Inject
    UCBasketApplyCoupon ucBasketApplyCoupon;

    private final FragmentBase fragmentBase;
    /**
     * Holds 0 when the constructor receives null. The value is passed unchanged into quantity
     * requests, analytics events and complex item bundles.
     */
    private final int loyaltyRewardsMode;

    //action handlers
    private final BundleArgsProvider bundleArgsProvider;
    /**
     * Every callback here is optional. Each call site checks for null before invoking it.
     */
    private final Action0 onBasketItemQuantityChanged;
    private final Action0 onComplexItemFragmentEventPosted;
    private final Action1<Category> onCategoryTapped;
    private final Action1<Item> onItemOverlayTapped;
    private final Action0 customOnItemAddStarted;
    private final Action0 customOnItemAddFinished;
    private final Action0 onRecommendedItemQuantityChangeRequested;

    /**
     * @param loyaltyRewardsMode null if ordinary menu
     */
    public MenuController(FragmentBase fragmentBase, @Nullable Integer loyaltyRewardsMode,
                          @Nullable BundleArgsProvider bundleArgsProvider,
                          @Nullable Action0 onBasketItemQuantityChanged,
                          @Nullable Action0 onComplexItemFragmentEventPosted,
                          @Nullable Action1<Category> onCategoryTapped,
                          @Nullable Action1<Item> onItemOverlayTapped,
                          @Nullable Action0 customOnItemAddStarted,
                          @Nullable Action0 customOnItemAddFinished,
                          @Nullable Action0 onRecommendedItemQuantityChangeRequested) {
        // Injection runs first so the injected collaborators exist before any handler can use
        // them.
        DI.getAppComponent().inject(this);

        this.fragmentBase = fragmentBase;
        // Unboxing a null Integer would throw, so a null argument maps to 0, the ordinary menu.
        this.loyaltyRewardsMode = loyaltyRewardsMode != null ? loyaltyRewardsMode : 0;

        this.bundleArgsProvider = bundleArgsProvider;
        this.onBasketItemQuantityChanged = onBasketItemQuantityChanged;
        this.onComplexItemFragmentEventPosted = onComplexItemFragmentEventPosted;
        this.onCategoryTapped = onCategoryTapped;
        this.onItemOverlayTapped = onItemOverlayTapped;
        this.customOnItemAddStarted = customOnItemAddStarted;
        this.customOnItemAddFinished = customOnItemAddFinished;
        this.onRecommendedItemQuantityChangeRequested = onRecommendedItemQuantityChangeRequested;
    }

    /**
     * Adds or removes one unit of a quick-add item. The sale-window and age checks run only when
     * add is true, so removals always go straight to the request. If the item's restriction
     * exceeds session.userAgeKnownMin, the request waits for the user to confirm in the dialog.
     */
    public void onSimpleItemTap(@NonNull final Item item, final boolean add, final boolean recommended, final Action0 addStartedCallback, final Action0 addFinishedCallback) {
        if (add && isItemRestrictedToSellNow(item)) {
            return;
        }

        if (add &&
                item.ageRestriction > 0 &&
                session.userAgeKnownMin < item.ageRestriction) {
            showAgeRestrictedDialog(item, (dialog, which) -> {
                dialog.dismiss();

                // Records the confirmed age in the shared session, so later items need no dialog
                // when their restriction is at or below it. For example, confirming an 18 item
                // sets the minimum to 18, and a later 16 item is then added without asking.
                session.userAgeKnownMin = item.ageRestriction;

                sendItemQuantityChangeRequest(item.itemId, true, recommended, addStartedCallback, addFinishedCallback);

                // The analytics hit is logged when the request is sent, not when it succeeds.
                analytics.actionHit("menu_quick_add", 1);
            });
        } else {
            sendItemQuantityChangeRequest(item.itemId, add, recommended, addStartedCallback, addFinishedCallback);

            analytics.actionHit("menu_quick_add", 1);
        }
    }

    /**
     * Opens the complex item screen in add mode (false) for the item. It applies the same
     * sale-window and age gates as a quick add, but unconditionally, since this path always adds.
     */
    public void onComplexItemAddTap(@NonNull Item item) {
        if (isItemRestrictedToSellNow(item)) {
            return;
        }

        if (item.ageRestriction > 0 &&
                session.userAgeKnownMin < item.ageRestriction) {
            showAgeRestrictedDialog(item, (dialog, which) -> {
                dialog.dismiss();

                session.userAgeKnownMin = item.ageRestriction;

                postComplexItemFragmentEvent(ComplexItemFragment.prepareBundle(
                        fragmentBase.getTabIndex(),
                        false,
                        item.itemId,
                        loyaltyRewardsMode));
            });
        } else {
            postComplexItemFragmentEvent(ComplexItemFragment.prepareBundle(
                    fragmentBase.getTabIndex(),
                    false,
                    item.itemId,
                    loyaltyRewardsMode));
        }
    }

///////////////////////////////////////////////////////////////////////////
// HELPER METHODS
///////////////////////////////////////////////////////////////////////////

    private void postComplexItemFragmentEvent(@NonNull Bundle bundle) {
        // The host's current arguments are read before onComplexItemFragmentEventPosted runs. Both
        // bundles are then handed to performUiEvent. With no provider, null is passed as the
        // current bundle.
        Bundle currentBundle = bundleArgsProvider != null ? bundleArgsProvider.getCurrentBundleArgs() : null;

        if (onComplexItemFragmentEventPosted != null)
            onComplexItemFragmentEventPosted.call();

        fragmentBase.performUiEvent(ComplexItemFragment.class, bundle, currentBundle);
    }


    /**
     * Returns true only when all four conditions hold: the item has timeSaleRestriction, a store
     * is selected, that store has a restrictedItemSaleSegment, and the current time lies outside
     * the segment. A missing store or segment counts as unrestricted. A true result also shows an
     * info dialog as a side effect.
     */
    private boolean isItemRestrictedToSellNow(@NonNull Item item) {
        if (item.timeSaleRestriction) {
            Store currentStore = storeCache.getSelectedStore();
            if (currentStore == null)
                return false;

            StoreTimeSegment segment = currentStore.restrictedItemSaleSegment;

            if (segment == null)
                return false;

            boolean isRestricted = !segment.containsDateTime(Util.getCurrentTime());

            if (isRestricted) {
                final String title = fragmentBase.getString(R.string.basket_restricted_items_title);

                // The end time is passed before the start time, so the string resource's
                // placeholders must follow that order.
                final String body = String.format(
                        Locale.getDefault(),
                        fragmentBase.getString(R.string.basket_restricted_items_add_body),
                        Util.timeFormatterShort.print(segment.endTime),
                        Util.timeFormatterShort.print(segment.startTime));

                fragmentBase.showInfoDialog(title, body, null);
            }

            return isRestricted;
        } else {
            return false;
        }
    }

    /**
     * Restrictions above 25 use a different body string; both bodies receive the age as a format
     * argument. Only the positive button runs the callback. Negative, back and outside touches
     * just close the dialog.
     */
    private void showAgeRestrictedDialog(@NonNull Item item, @NonNull MaterialDialog.SingleButtonCallback callback) {
        DialogHelper.builderWithAppStyle(fragmentBase.getContext())
                .title(R.string.age_restricted_item)
                .content(
                        item.ageRestriction > 25 ?
                                R.string.age_restricted_item_body : R.string.age_restricted_item_body2,
                        item.ageRestriction
                )
                .positiveText(fragmentBase.getString(R.string.i_am_at_least, item.ageRestriction))
                .onPositive(callback)
                .negativeText(R.string.cancel)
                .onNegative((dialog, which) -> dialog.dismiss())
                .cancelable(true)
                .canceledOnTouchOutside(true)
                .show();
    }

///////////////////////////////////////////////////////////////////////////
// UC REQUESTS
///////////////////////////////////////////////////////////////////////////

    private void sendItemQuantityChangeRequest(int itemId, boolean add, boolean recommended, Action0 addStartedCallback, Action0 addFinishedCallback) {
        // The quantity delta is +1 for add and -1 for remove, tagged with the loyalty mode.
        UCBasketChangeItemQuantity.Request request = new UCBasketChangeItemQuantity.Request(itemId, add ? 1 : -1, loyaltyRewardsMode);

        Store currentStore = storeCache.getSelectedStore();
        if (currentStore != null) {
            // If the selected store has a weekday subscription with days, the request is pinned to
            // one weekday. It uses the first index the day-index set's iterator yields, translated
            // to server numbering. Otherwise weekday is left unset.
            StoreSubscription subscription = storeHelper.getStoreSubscription(currentStore, StoreSubscription.CycleType.WEEKDAYS);

            if (subscription != null && subscription.days.size() > 0) {
                Set<Integer> subscriptionDayIndices = subscription.getDaysIndexes(basket.isForDelivery());

                if (subscriptionDayIndices.size() > 0) {
                    request.weekday = SubscriptionDay.translateDayIndexToServer(subscriptionDayIndices.iterator().next());
                }
            }
        }

        // The recommended-item callback fires before the request is sent, whether or not the
        // request later succeeds.
        if (recommended &&
                onRecommendedItemQuantityChangeRequested != null) {
            onRecommendedItemQuantityChangeRequested.call();
        }

        //handle callbacks
        if (customOnItemAddStarted != null)
            addStartedCallback = customOnItemAddStarted;

        // Non-null constructor callbacks replace the per-call started and finished callbacks, so
        // the host's overrides win over those passed by the caller.
        if (customOnItemAddFinished != null)
            addFinishedCallback = customOnItemAddFinished;

        //notify callbacks
        if (addStartedCallback != null)
            addStartedCallback.call();

        // The finished callback is copied into a final local so both lambdas below can capture it.
        final Action0 finishedCallback = addFinishedCallback;

        // The finished callback runs in both subscribe handlers, so the caller's started/finished
        // pairing always closes. Analytics and onBasketItemQuantityChanged run only in the first
        // handler. Analytics further requires success and the item still being in itemCache.
        ucBasketChangeItemQuantity
                .requestAsync(request)
                .subscribe(success -> {
                    if (finishedCallback != null)
                        finishedCallback.call();

                    if (success) {
                        Item item = itemCache.getItem(itemId);
                        if (item != null) {
                            // The unit price comes from the cached Item. The sign of the change
                            // matches the request delta.
                            analytics.addToCartEventChangeItemQuantity(item, add ? 1 : -1, storeCache.getSelectedStore(), loyaltyRewardsMode, item.price);
                        }
                    }

                    if (onBasketItemQuantityChanged != null)
                        onBasketItemQuantityChanged.call();
                }, true, () -> {
                    if (finishedCallback != null)
                        finishedCallback.call();
                });
    }

    /**
     * Changes quantity by basket line id rather than item id, so it targets one specific variation
     * in the basket.
     */
    private void sendBasketLineChangeRequest(int basketLineId, boolean add) {
        UCBasketChangeLineQuantity.Request request = new UCBasketChangeLineQuantity.Request();
        request.basketLineId = basketLineId;
        request.quantityChange = add ? 1 : -1;

        String ID = "basket";
        // The fixed "basket" id is what lets both handlers remove this entry from the progress
        // stack.
        progressStack.add(R.string.progress_basket_change, ID);

        ucBasketChangeLineQuantity
                .requestAsync(request)
                .subscribe(success -> {
                    if (success) {
                        // The line's item is looked up from the basket when the response arrives,
                        // not when the request was sent.
                        analytics.addToCartEventChangeBasketLineQuantity(
                                basket.getItemForLineId(basketLineId),
                                request.quantityChange,
                                storeCache.getSelectedStore()
                        );
                    }

                    progressStack.remove(ID);
                }, true, () -> progressStack.remove(ID));
    }

///////////////////////////////////////////////////////////////////////////
// IMenuController
///////////////////////////////////////////////////////////////////////////

    @Override
    public void onCategoryTap(@NonNull Category category) {
        // Categories flagged pushForBeer open the table order dialog instead of any other
        // handling.
        if (category.pushForBeer) {
            TableOrderDialog dialog = new TableOrderDialog();
            dialog.show(fragmentBase.getActivity().getSupportFragmentManager(), TableOrderDialog.class.getSimpleName());
        } else if (category.showAsBanner &&
                (!category.bannerClickable || category.bannerItemId != 0 || category.bannerVoucherCode != null)) {
            // The banner branch is entered for a non-clickable banner, or for a clickable one with
            // an item id or voucher code. A non-clickable banner tap therefore does nothing. A
            // clickable banner with neither falls through to onCategoryTapped.
            if (category.bannerClickable) {
                if (category.bannerItemId != 0) {
                    // The cache is tried first. A miss fetches the item asynchronously behind a
                    // progress entry.
                    Item item = itemCache.getItem(category.bannerItemId);

                    if (item != null) {
                        onComplexItemAddTap(item);
                    } else {
                        String ID = "fetchItem";
                        progressStack.add(R.string.progress_fetching_item, ID);

                        ucItemGetItem
                                .requestAsync(category.bannerItemId)
                                .subscribe(fetchedItem -> {
                                    // The progress entry is cleared before the complex screen
                                    // opens, so it does not linger over the new screen.
                                    progressStack.remove(ID);

                                    onComplexItemAddTap(fetchedItem);
                                }, true, () -> progressStack.remove(ID));
                    }
                } else {
                    // A banner voucher is applied only to a non-empty basket. An empty basket
                    // shows an explanatory dialog instead.
                    if (basket.isNotEmpty()) {
                        BasketCoupon coupon = basket.getBasketCoupon();
                        // Applying the same voucher again is skipped when the basket coupon's code
                        // already equals the banner's code.
                        if (coupon != null && coupon.code.equals(category.bannerVoucherCode)) {
                            fragmentBase.showInfoDialog(R.string.banner_voucher_already_applied, R.string.banner_voucher_already_applied_body);
                        } else {
                            String ID = "applyingDatVoucher";
                            progressStack.add(R.string.progress_basket_change, ID);

                            ucBasketApplyCoupon
                                    .requestAsync(category.bannerVoucherCode)
                                    .subscribe(success -> {
                                        progressStack.remove(ID);

                                        // On failure only the progress entry is cleared; no dialog
                                        // is shown here.
                                        if (success)
                                            fragmentBase.showInfoDialog(R.string.banner_voucher_applied, R.string.banner_voucher_applied_body);
                                    }, true, () -> progressStack.remove(ID));
                        }
                    } else {
                        fragmentBase.showInfoDialog(R.string.banner_voucher_empty_basket, R.string.banner_voucher_empty_basket_body);
                    }
                }
            }
        } else if (onCategoryTapped != null) {
            // Ordinary categories are delegated to the host, and ignored when it supplied no
            // handler.
            onCategoryTapped.call(category);
        }
    }

    @Override
    public void onItemAdd(@NonNull Item item, boolean recommended, Action0 addStartedCallback, Action0 addFinishedCallback) {
        // Multiple subscription days for the selected store and delivery mode always force the
        // complex screen, regardless of quickAdd.
        if (storeHelper.hasMultipleSubscriptionDays(storeCache.getSelectedStore(), basket.isForDelivery())) {
            onComplexItemAddTap(item);
        } else {
            if (item.quickAdd) {
                onSimpleItemTap(item, true, recommended, addStartedCallback, addFinishedCallback);
            } else {
                onComplexItemAddTap(item);
            }
        }
    }

    @Override
    public void onItemDetailsScreen(@NonNull Item item) {
        // The details screen reuses the add flow, so it is subject to the same sale-window and age
        // gates.
        onComplexItemAddTap(item);
    }

    @Override
    public void onItemRemove(@NonNull Item item, boolean recommended) {
        // Mirrors onItemAdd: a quick-add item on a store without multiple subscription days is
        // removed by item id with no callbacks.
        if (item.quickAdd && !storeHelper.hasMultipleSubscriptionDays(storeCache.getSelectedStore(), basket.isForDelivery())) {
            onSimpleItemTap(item, false, recommended, null, null);
        } else {
            // Removal by line id needs exactly one basket line for the item. With one line, that
            // line is decremented directly.
            BasketItem[] variations = basket.getBasketItemsForId(item.itemId);

            if (variations != null && variations.length == 1) {
                BasketItem basketItem = variations[0];
                sendBasketLineChangeRequest(basketItem.lineId, false);
                analytics.actionHit("menu_quick_remove", -1);
            } else {
                // not exactly one basket line for this item, so it can't be removed with a single line change
                DialogHelper.showInfoDialog(fragmentBase.getContext(),
                        fragmentBase.getString(R.string.menu_multiple_item_variations_dialog_title),
                        fragmentBase.getString(R.string.menu_multiple_item_variations_dialog_body),
                        null,
                        null);
            }
        }
    }

    @Override
    public void onBasketItemRemove(@NonNull Item item, @NonNull BasketItem basketItem) {
        // Under the same conditions the given basket line is decremented directly. Otherwise the
        // complex screen opens in edit mode (true) for that line and item.
        if (item.quickAdd && !storeHelper.hasMultipleSubscriptionDays(storeCache.getSelectedStore(), basket.isForDelivery())) {
            sendBasketLineChangeRequest(basketItem.lineId, false);
            analytics.actionHit("menu_quick_remove", -1);
        } else {
            postComplexItemFragmentEvent(ComplexItemFragment.prepareBundle(
                    fragmentBase.getTabIndex(),
                    true,
                    basketItem.lineId,
                    basketItem.itemId,
                    loyaltyRewardsMode));
        }
    }

    @Override
    public void onItemOverlayTap(@NonNull Item item) {
        // The overlay callback fires only for items with a positive discountId. A null or zero
        // discountId is ignored.
        if (onItemOverlayTapped != null &&
                item.discountId != null && item.discountId > 0) {
            onItemOverlayTapped.call(item);
        }
    }

///////////////////////////////////////////////////////////////////////////
// SEARCH
///////////////////////////////////////////////////////////////////////////


    public void onSearchResultFound(SearchResult result) {
        // Search results are resolved from the item cache only. An uncached item leads to no
        // action.
        Item item = itemCache.getItem(result.itemId);
        // The emptiness check short-circuits the per-item lookup. Any non-null lookup result
        // counts as in basket.
        boolean isItemInBasket = (basket.isNotEmpty() && basket.getBasketItemsForId(result.itemId) != null);

        // && binds tighter than ||, so the screen opens for a cached item that is neither
        // quick-add nor in the basket, or for any cached item on a multiple-subscription-day
        // store. A quick-add item on a single-day store, for example, leads to no action.
        if (item != null &&
                (!item.quickAdd && !isItemInBasket || storeHelper.hasMultipleSubscriptionDays(storeCache.getSelectedStore(), basket.isForDelivery()))) {
            onComplexItemAddTap(item);
        }
    }

    /**
     * Lets the host supply its current fragment arguments, which are forwarded alongside the new
     * ComplexItemFragment bundle.
     */
    public interface BundleArgsProvider {
        Bundle getCurrentBundleArgs();
    }
}
