package com.garrevio.whitelabel.logic.usecases.user;

import androidx.annotation.Nullable;

import com.garrevio.whitelabel.WhitelabelApp;
import com.garrevio.whitelabel.activities.brewdog_flow.fragments.ordertype.F1OrderType;
import com.garrevio.whitelabel.di.DI;
import com.garrevio.whitelabel.fragments.StoreHelper;
import com.garrevio.whitelabel.logic.usecases.UseCase;
import com.garrevio.whitelabel.logic.usecases.UseCaseDependencies;
import com.garrevio.whitelabel.models.OrderMethod;
import com.garrevio.whitelabel.models.basket.Basket;
import com.garrevio.whitelabel.models.business.AppInterfaceType;
import com.garrevio.whitelabel.models.business.BusinessProfile;
import com.garrevio.whitelabel.models.business.Store;
import com.garrevio.whitelabel.models.user.StoreCache;
import com.garrevio.whitelabel.models.user.UserDetailsCache;
import com.garrevio.whitelabel.util.Util;

import java.util.List;

import javax.inject.Inject;

import org.joda.time.DateTime;

import rx.Single;

public final class UCUserPickBestStore extends UseCase<Void, UCUserPickBestStore.Outcome> {

    public static final class Outcome {
        public final @Nullable Store bestMatchStore, bestOpenStore,
                menuGroupCompatibleStore;
        public final @Nullable boolean postcodeCoveredByDelivery;
        public final @Nullable OrderMethod bestMatchStoreOrderMethod;
        public final @Nullable
        boolean suggestCollectionInstead;

        Outcome(
                final @Nullable Store bestMatchStore,
                final @Nullable Store bestOpenStore,
                final @Nullable Store menuGroupCompatibleStore,
                final boolean postcodeCoveredByDelivery,
                final @Nullable OrderMethod bestMatchStoreOrderMethod
        ) {
            this.bestMatchStore = bestMatchStore;
            this.bestOpenStore = bestOpenStore;
            this.menuGroupCompatibleStore = menuGroupCompatibleStore;
            this.bestMatchStoreOrderMethod = bestMatchStoreOrderMethod;
            this.postcodeCoveredByDelivery = postcodeCoveredByDelivery;
            suggestCollectionInstead = false;
        }

        Outcome(
                final @Nullable Store bestMatchStore,
                final @Nullable Store bestOpenStore,
                final @Nullable Store menuGroupCompatibleStore,
                final boolean postcodeCoveredByDelivery,
                final @Nullable OrderMethod bestMatchStoreOrderMethod,
                final boolean suggestCollectionInstead
        ) {
            this.bestMatchStore = bestMatchStore;
            this.bestOpenStore = bestOpenStore;
            this.menuGroupCompatibleStore = menuGroupCompatibleStore;
            this.bestMatchStoreOrderMethod = bestMatchStoreOrderMethod;
            this.postcodeCoveredByDelivery = postcodeCoveredByDelivery;
            this.suggestCollectionInstead = suggestCollectionInstead;
        }
    }

    @Inject WhitelabelApp app;
    @Inject BusinessProfile businessProfile;
    @Inject Basket basket;
    @Inject StoreCache storeCache;
    @Inject StoreHelper storeHelper;
    @Inject UCUserChangeSelectedStore ucUserChangeSelectedStore;
    @Inject UserDetailsCache userDetailsCache;

    public UCUserPickBestStore(final UseCaseDependencies dependencies) {
        super(dependencies, null);
        DI.getAppComponent().inject(this);
    }

    @Override
    public Single<Outcome> requestRaw(final Void params) {
        return Single.fromCallable(() -> {

            // We cache this
            final DateTime currentTime = Util.getCurrentTime();

            // Get the stores ready
            final List<Store> stores = storeCache.getStoresByDistance();

            // Is there an existing order underway
            final boolean basketHasItems = basket.basketItemsArray != null && basket.basketItemsArray.length > 0;

            /*
            We need to work out:
                - closest store open and accepting deliveries
                - closest store accepting orders (not open yet, or accepting collections)
                - closest store serving the same menu group as the basket
                - whether the user is inside any store's delivery area
             */

            boolean preferredAndAvailableStoreHasDeliveries = false;

            // Closest store serving the same menu group as the basket
            Store closestOpenAndServingSameMenuAsStoreWithItemsInBasket = null;

            // Closest open store accepting deliveries, and the fallback store
            // (not open yet for delivery, or accepting collections)
            Store closestOpenAndAcceptingDeliveriesStore = null;
            Store closestOpenAndAcceptingCollectionsStore = null;

            // We rate the closest store as the "best match"
            Store bestMatchStore = null;

            // Right-O, Let's work out what is the best option given the current user and business
            if (!stores.isEmpty()) {

                for (final Store store : stores) {
                    if (storeHelper.isOnHoliday(store)) continue;
                    if (!storeHelper.acceptsOrders(store, OrderMethod.DELIVERY, currentTime)) continue;
                    if (!storeHelper.isOpenFor(store, true, currentTime)) {
                        if (closestOpenAndAcceptingCollectionsStore == null) {
                            closestOpenAndAcceptingCollectionsStore = store;
                            preferredAndAvailableStoreHasDeliveries = true;
                        }
                        continue;
                    }
                    if (closestOpenAndAcceptingDeliveriesStore == null) {
                        closestOpenAndAcceptingDeliveriesStore = store;
                        preferredAndAvailableStoreHasDeliveries = true;
                    }
                    if (businessProfile.useMenuGroups && basketHasItems) {
                        if (basket.menuGroupId == store.menuGroupId) {

                            // Only the closest open store qualifies, unless the
                            // store picker lists all delivering stores
                            if (closestOpenAndAcceptingDeliveriesStore == store
                                    || businessProfile.storePickerHasAllDeliveryingStores) {
                                closestOpenAndServingSameMenuAsStoreWithItemsInBasket = store;
                                break;
                            }
                        }
                        continue;
                    }
                    break;
                }

                // Is there a basket?
                // Do we need to return a different result?
                if (closestOpenAndAcceptingDeliveriesStore == null
                        && closestOpenAndAcceptingCollectionsStore == null
                        || businessProfile.useMenuGroups
                        && basketHasItems
                        && closestOpenAndServingSameMenuAsStoreWithItemsInBasket == null
                ) {

                    // 1a. Fall back to the closest store accepting collections,
                    // preferring one serving the basket's menu group
                    for (final Store store : stores) {
                        if (storeHelper.isOnHoliday(store)) continue;
                        if (!storeHelper.acceptsOrders(store, OrderMethod.COLLECTION, currentTime))
                            continue;
                        if (closestOpenAndAcceptingCollectionsStore == null)
                            closestOpenAndAcceptingCollectionsStore = store;
                        if (businessProfile.useMenuGroups && basketHasItems) {
                            if (basket.menuGroupId == store.menuGroupId) {
                                closestOpenAndServingSameMenuAsStoreWithItemsInBasket = store;
                                preferredAndAvailableStoreHasDeliveries = false;
                                break;
                            } else continue;
                        }
                        break;
                    }

                }

                // 1b. Decide our best match store
                if (businessProfile.useMenuGroups
                        && closestOpenAndServingSameMenuAsStoreWithItemsInBasket != null
                        && (businessProfile.storePickerHasAllDeliveryingStores
                        || storeHelper.acceptsOrders(closestOpenAndServingSameMenuAsStoreWithItemsInBasket, OrderMethod.COLLECTION, currentTime)))
                    bestMatchStore = closestOpenAndServingSameMenuAsStoreWithItemsInBasket;
                else if (closestOpenAndAcceptingDeliveriesStore != null)
                    bestMatchStore = closestOpenAndAcceptingDeliveriesStore;
                else if (closestOpenAndAcceptingCollectionsStore != null)
                    bestMatchStore = closestOpenAndAcceptingCollectionsStore;
                else if (!stores.isEmpty()) {
                    Store soonestStoreAcceptingOrders = null;
                    for (final Store store : stores) {
                        if (!storeHelper.acceptsOrders(store, OrderMethod.DELIVERY, currentTime)
                                && !storeHelper.willAcceptOrdersToday(store, OrderMethod.DELIVERY, currentTime))
                            continue;
                        soonestStoreAcceptingOrders = store;
                        break;
                    }
                    if (soonestStoreAcceptingOrders == null) {
                        for (final Store store : stores) {
                            if (!storeHelper.acceptsOrders(store, OrderMethod.COLLECTION, currentTime)
                                    && !storeHelper.willAcceptOrdersToday(store, OrderMethod.COLLECTION, currentTime))
                                continue;
                            soonestStoreAcceptingOrders = store;
                            break;
                        }
                    }
                    if (soonestStoreAcceptingOrders != null) {
                        bestMatchStore = soonestStoreAcceptingOrders;
                    } else {
                        for (final Store store : stores) {
                            if (!storeHelper.hasNextOpenDelivery(store)) continue;
                            preferredAndAvailableStoreHasDeliveries = true;
                            bestMatchStore = store;
                            break;
                        }
                    }
                }

                // 2. Let's work out if the user is in a store area
                boolean userInDeliveryArea = false;
                for (final Store store : stores) {
                    if (!store.hasDeliveries
                            || store.getStoreUserLocationData() == null
                            || !store.getStoreUserLocationData().canDeliver)
                        continue;

                    // We've got a store which has the user in a delivery area
                    userInDeliveryArea = true;
                    break;
                }

                // If we are in Flow1, return the first store offering the selected order type
                if (userDetailsCache.areWeInFlow1()) {

                    final boolean orderTypeSelectedIsDelivery = userDetailsCache.getOrderType() == F1OrderType.DELIVERY;

                    // Right-o, what options do we need to return?
                    for (final Store store : stores) {
                        if (orderTypeSelectedIsDelivery) {
                            if (store.hasDeliveries)
                                return new Outcome(store, store, closestOpenAndServingSameMenuAsStoreWithItemsInBasket, userInDeliveryArea, OrderMethod.DELIVERY);
                        } else {
                            if (store.hasCollections)
                                return new Outcome(store, store, closestOpenAndServingSameMenuAsStoreWithItemsInBasket, userInDeliveryArea, OrderMethod.COLLECTION);
                        }
                    }
                    return new Outcome(null, null,null,false, null);
                }

                // ORDER_METHOD apps get a store based on the selected order method
                else if (businessProfile.appInterfaceType == AppInterfaceType.ORDER_METHOD) {
                    return getBestOutcomeForOrderMethodFirstFlow(
                            storeCache.orderMethod != OrderMethod.COLLECTION && preferredAndAvailableStoreHasDeliveries,
                            bestMatchStore,
                            closestOpenAndAcceptingDeliveriesStore,
                            closestOpenAndServingSameMenuAsStoreWithItemsInBasket,
                            userInDeliveryArea,
                            stores
                    );
                } else {

                    // Otherwise return the best match store, delivering if a
                    // delivering store was preferred
                    if (bestMatchStore != null) {
                        final OrderMethod orderMethod = preferredAndAvailableStoreHasDeliveries ? OrderMethod.DELIVERY : OrderMethod.COLLECTION;
                        return new Outcome(
                                bestMatchStore,
                                closestOpenAndAcceptingDeliveriesStore,
                                closestOpenAndServingSameMenuAsStoreWithItemsInBasket,
                                userInDeliveryArea,
                                orderMethod
                        );
                    }

                }

            }

            // We just don't know what is going on, so we will return an error state
            return new Outcome(null, null, null,false, null);
        });
    }

    private Outcome getBestOutcomeForOrderMethodFirstFlow(
            final boolean wantDelivery,
            final Store closestOpenStoreThatCanOfferDelivery,
            final Store closestOpenStoreThatCanOfferDeliveryAndHasItemsInBasket,
            final Store menuGroupCompatibleStore,
            final boolean deliverableAddress,
            final List<Store> stores
    ) {
        if (storeCache.orderMethod == null) return new Outcome(null, null, null,false, null);

        final boolean wantsCollection           = storeCache.orderMethod == OrderMethod.COLLECTION;
        final boolean wantsDelivery             = storeCache.orderMethod == OrderMethod.DELIVERY;

        // First, if the user wants delivery
        if (wantsDelivery && wantDelivery) {
            if ((closestOpenStoreThatCanOfferDelivery != null && closestOpenStoreThatCanOfferDelivery.hasDeliveries) && storeHelper.acceptsOrders(closestOpenStoreThatCanOfferDelivery, OrderMethod.DELIVERY, DateTime.now()))
                return new Outcome(
                        closestOpenStoreThatCanOfferDelivery,
                        closestOpenStoreThatCanOfferDeliveryAndHasItemsInBasket,
                        menuGroupCompatibleStore,
                        deliverableAddress,
                        OrderMethod.DELIVERY
                );
            else
                return new Outcome(null, null, null,false, null);
        }
        // The user wants delivery but no delivering store was preferred
        if (!wantDelivery && wantsDelivery) {
            // We will return the first store that has deliveries and
            // accepts delivery orders right now
            for (Store store : stores) {
                if (!store.hasDeliveries) continue;
                if (!storeHelper.acceptsOrders(store, OrderMethod.DELIVERY, DateTime.now())) continue;
                return new Outcome(
                        store,
                        store,
                        menuGroupCompatibleStore,
                        deliverableAddress,
                        OrderMethod.DELIVERY
                );
            }
        }

        // If the user wants to collect
        if (!wantDelivery && wantsCollection) {
            // Use the best match store if it offers collections at all (even if it
            // cannot currently accept collection orders)
            if (closestOpenStoreThatCanOfferDelivery != null && closestOpenStoreThatCanOfferDelivery.hasCollections) {
                return new Outcome(
                        closestOpenStoreThatCanOfferDelivery,
                        closestOpenStoreThatCanOfferDeliveryAndHasItemsInBasket,
                        menuGroupCompatibleStore,
                        deliverableAddress,
                        OrderMethod.COLLECTION
                );
            }

            // Otherwise scroll down the list until we find a store that
            // accepts collection orders right now
            for (Store store : stores) {
                if (!store.hasCollections) continue;
                if (!storeHelper.acceptsOrders(store, OrderMethod.COLLECTION, DateTime.now())) continue;
                return new Outcome(
                        store,
                        store,
                        store,
                        deliverableAddress,
                        OrderMethod.COLLECTION
                );
            }

            // No store can take a collection order
            return new Outcome(null, null, null,false, null);
        }

        // We want collection while a delivering store was preferred
        if (wantsCollection && wantDelivery) {
            for (Store store : stores) {
                if (!store.hasCollections) continue;
                if (!storeHelper.acceptsOrders(store, OrderMethod.DELIVERY, DateTime.now())) continue;
                return new Outcome(
                        store,
                        store,
                        menuGroupCompatibleStore,
                        deliverableAddress,
                        OrderMethod.COLLECTION
                );
            }
        }

        // If the user wants delivery but the store only accepts collections, then we have
        // to tell them to turn on collections if this is the case!
        if (wantsDelivery && (closestOpenStoreThatCanOfferDelivery != null && closestOpenStoreThatCanOfferDelivery.hasCollections)) {
            if (storeHelper.acceptsOrders(closestOpenStoreThatCanOfferDelivery, OrderMethod.COLLECTION, DateTime.now()))
                return new Outcome(null, null, null,false, null, true);
            else
                return new Outcome(null, null, null,false, null);
        }

        // We just don't know what is going on, so we will return an error state
        return new Outcome(null, null, null,false, null);
    }

}
