/*
 * Copies dependencies into a MenuController by assigning its fields from javax.inject Providers,
 * following Dagger's MembersInjector contract. The constructor or the static create factory stores
 * twelve providers once. Each later injectMembers call asks every provider for a value and writes
 * it into the matching field of the given controller. The static inject methods do the same for a
 * single field, so a caller can set one dependency without building an injector. The controller's
 * fields are written directly rather than through setters, so they must be visible from this
 * package.
 */
package com.garrevio.whitelabel.fragments.menu;

import com.garrevio.whitelabel.Analytics;
import com.garrevio.whitelabel.contextstack.ProgressStack;
import com.garrevio.whitelabel.fragments.StoreHelper;
import com.garrevio.whitelabel.logic.usecases.UCGetStoreTables;
import com.garrevio.whitelabel.logic.usecases.basket.UCBasketApplyCoupon;
import com.garrevio.whitelabel.logic.usecases.basket.UCBasketChangeItemQuantity;
import com.garrevio.whitelabel.logic.usecases.basket.UCBasketChangeLineQuantity;
import com.garrevio.whitelabel.logic.usecases.items.UCItemGetItem;
import com.garrevio.whitelabel.models.Session;
import com.garrevio.whitelabel.models.basket.Basket;
import com.garrevio.whitelabel.models.categories.ItemCache;
import com.garrevio.whitelabel.models.user.StoreCache;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds no state beyond the providers, so one injector can be reused for any number of
 * controllers.
 */
public final class MenuController_MembersInjector implements MembersInjector<MenuController> {
  /**
   * Providers are only stored here and read at injection time, so each injectMembers call fetches
   * values afresh. Whether a value is a new object or a shared one depends on how its binding is
   * scoped.
   */
  private final Provider<Session> sessionProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<StoreCache> storeCacheProvider;

  private final Provider<ProgressStack> progressStackProvider;

  private final Provider<StoreHelper> storeHelperProvider;

  private final Provider<Basket> basketProvider;

  private final Provider<ItemCache> itemCacheProvider;

  private final Provider<UCBasketChangeItemQuantity> ucBasketChangeItemQuantityProvider;

  private final Provider<UCBasketChangeLineQuantity> ucBasketChangeLineQuantityProvider;

  private final Provider<UCItemGetItem> ucItemGetItemProvider;

  private final Provider<UCGetStoreTables> ucGetStoreTablesProvider;

  private final Provider<UCBasketApplyCoupon> ucBasketApplyCouponProvider;

  /**
   * Stores the providers in parameter order without checking them for null. A null provider only
   * shows up as a NullPointerException when injectMembers calls get on it.
   */
  public MenuController_MembersInjector(Provider<Session> sessionProvider,
      Provider<Analytics> analyticsProvider, Provider<StoreCache> storeCacheProvider,
      Provider<ProgressStack> progressStackProvider, Provider<StoreHelper> storeHelperProvider,
      Provider<Basket> basketProvider, Provider<ItemCache> itemCacheProvider,
      Provider<UCBasketChangeItemQuantity> ucBasketChangeItemQuantityProvider,
      Provider<UCBasketChangeLineQuantity> ucBasketChangeLineQuantityProvider,
      Provider<UCItemGetItem> ucItemGetItemProvider,
      Provider<UCGetStoreTables> ucGetStoreTablesProvider,
      Provider<UCBasketApplyCoupon> ucBasketApplyCouponProvider) {
    this.sessionProvider = sessionProvider;
    this.analyticsProvider = analyticsProvider;
    this.storeCacheProvider = storeCacheProvider;
    this.progressStackProvider = progressStackProvider;
    this.storeHelperProvider = storeHelperProvider;
    this.basketProvider = basketProvider;
    this.itemCacheProvider = itemCacheProvider;
    this.ucBasketChangeItemQuantityProvider = ucBasketChangeItemQuantityProvider;
    this.ucBasketChangeLineQuantityProvider = ucBasketChangeLineQuantityProvider;
    this.ucItemGetItemProvider = ucItemGetItemProvider;
    this.ucGetStoreTablesProvider = ucGetStoreTablesProvider;
    this.ucBasketApplyCouponProvider = ucBasketApplyCouponProvider;
  }

  /**
   * Static factory equivalent to the constructor, taking the same twelve providers in the same
   * order. It returns the injector typed as the MembersInjector interface.
   */
  public static MembersInjector<MenuController> create(Provider<Session> sessionProvider,
      Provider<Analytics> analyticsProvider, Provider<StoreCache> storeCacheProvider,
      Provider<ProgressStack> progressStackProvider, Provider<StoreHelper> storeHelperProvider,
      Provider<Basket> basketProvider, Provider<ItemCache> itemCacheProvider,
      Provider<UCBasketChangeItemQuantity> ucBasketChangeItemQuantityProvider,
      Provider<UCBasketChangeLineQuantity> ucBasketChangeLineQuantityProvider,
      Provider<UCItemGetItem> ucItemGetItemProvider,
      Provider<UCGetStoreTables> ucGetStoreTablesProvider,
      Provider<UCBasketApplyCoupon> ucBasketApplyCouponProvider) {
    return new MenuController_MembersInjector(sessionProvider, analyticsProvider, storeCacheProvider, progressStackProvider, storeHelperProvider, basketProvider, itemCacheProvider, ucBasketChangeItemQuantityProvider, ucBasketChangeLineQuantityProvider, ucItemGetItemProvider, ucGetStoreTablesProvider, ucBasketApplyCouponProvider);
  }

  @Override
  public void injectMembers(MenuController instance) {
    // Rejects a null controller with an explicit message before any provider is called, so no
    // dependency is requested for a target that cannot receive it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are set one after another in declaration order. If a provider throws, the fields
    // before it are already set and the ones after it keep their previous values.
    instance.session = sessionProvider.get();
    instance.analytics = analyticsProvider.get();
    instance.storeCache = storeCacheProvider.get();
    instance.progressStack = progressStackProvider.get();
    instance.storeHelper = storeHelperProvider.get();
    instance.basket = basketProvider.get();
    instance.itemCache = itemCacheProvider.get();
    instance.ucBasketChangeItemQuantity = ucBasketChangeItemQuantityProvider.get();
    instance.ucBasketChangeLineQuantity = ucBasketChangeLineQuantityProvider.get();
    instance.ucItemGetItem = ucItemGetItemProvider.get();
    instance.ucGetStoreTables = ucGetStoreTablesProvider.get();
    instance.ucBasketApplyCoupon = ucBasketApplyCouponProvider.get();
  }

  /**
   * Sets only the session field from a single provider call. Unlike injectMembers it has no null
   * check, so a null instance fails with a NullPointerException at the assignment itself.
   */
  public static void injectSession(MenuController instance, Provider<Session> sessionProvider) {
    instance.session = sessionProvider.get();
  }

  public static void injectAnalytics(MenuController instance,
      Provider<Analytics> analyticsProvider) {
    instance.analytics = analyticsProvider.get();
  }

  public static void injectStoreCache(MenuController instance,
      Provider<StoreCache> storeCacheProvider) {
    instance.storeCache = storeCacheProvider.get();
  }

  public static void injectProgressStack(MenuController instance,
      Provider<ProgressStack> progressStackProvider) {
    instance.progressStack = progressStackProvider.get();
  }

  public static void injectStoreHelper(MenuController instance,
      Provider<StoreHelper> storeHelperProvider) {
    instance.storeHelper = storeHelperProvider.get();
  }

  /**
   * Like the other single-field methods, calling it again replaces the basket with whatever the
   * provider returns next.
   */
  public static void injectBasket(MenuController instance, Provider<Basket> basketProvider) {
    instance.basket = basketProvider.get();
  }

  public static void injectItemCache(MenuController instance,
      Provider<ItemCache> itemCacheProvider) {
    instance.itemCache = itemCacheProvider.get();
  }

  public static void injectUcBasketChangeItemQuantity(MenuController instance,
      Provider<UCBasketChangeItemQuantity> ucBasketChangeItemQuantityProvider) {
    instance.ucBasketChangeItemQuantity = ucBasketChangeItemQuantityProvider.get();
  }

  public static void injectUcBasketChangeLineQuantity(MenuController instance,
      Provider<UCBasketChangeLineQuantity> ucBasketChangeLineQuantityProvider) {
    instance.ucBasketChangeLineQuantity = ucBasketChangeLineQuantityProvider.get();
  }

  public static void injectUcItemGetItem(MenuController instance,
      Provider<UCItemGetItem> ucItemGetItemProvider) {
    instance.ucItemGetItem = ucItemGetItemProvider.get();
  }

  public static void injectUcGetStoreTables(MenuController instance,
      Provider<UCGetStoreTables> ucGetStoreTablesProvider) {
    instance.ucGetStoreTables = ucGetStoreTablesProvider.get();
  }

  /**
   * Last of the single-field injectors. Together these static methods write the same twelve fields
   * that injectMembers fills, each with one provider call.
   */
  public static void injectUcBasketApplyCoupon(MenuController instance,
      Provider<UCBasketApplyCoupon> ucBasketApplyCouponProvider) {
    instance.ucBasketApplyCoupon = ucBasketApplyCouponProvider.get();
  }
}
