/*
 * Fills seven fields of a UCGetNotificationAction, each from its own provider. The constructor and
 * create only keep the providers. injectMembers checks the target for null, then asks every
 * provider once in a fixed order, app first and notificationActionCache last. The static helpers
 * each set a single field from a provider passed in, without the null check that injectMembers
 * makes.
 */
package com.garrevio.whitelabel.logic.usecases.deeplink;

import com.garrevio.whitelabel.WhitelabelApp;
import com.garrevio.whitelabel.models.basket.Basket;
import com.garrevio.whitelabel.models.business.BusinessProfile;
import com.garrevio.whitelabel.models.categories.ItemCache;
import com.garrevio.whitelabel.models.deeplink.NotificationActionCache;
import com.garrevio.whitelabel.models.user.StoreCache;
import com.garrevio.whitelabel.models.user.UserDetailsCache;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UCGetNotificationAction_MembersInjector implements MembersInjector<UCGetNotificationAction> {
  /**
   * One provider per injected field. Each is read on every injection, never cached here, so the
   * field gets whatever the provider hands out at that moment.
   */
  private final Provider<WhitelabelApp> appProvider;

  private final Provider<UserDetailsCache> userDetailsCacheProvider;

  private final Provider<Basket> basketProvider;

  private final Provider<StoreCache> storeCacheProvider;

  private final Provider<BusinessProfile> businessProfileProvider;

  private final Provider<ItemCache> itemCacheProvider;

  private final Provider<NotificationActionCache> notificationActionCacheProvider;

  /**
   * Stores the seven providers as given. Nothing is checked or fetched yet, so a provider that
   * fails only shows it when injection runs.
   */
  public UCGetNotificationAction_MembersInjector(
      Provider<WhitelabelApp> appProvider,
      Provider<UserDetailsCache> userDetailsCacheProvider,
      Provider<Basket> basketProvider,
      Provider<StoreCache> storeCacheProvider,
      Provider<BusinessProfile> businessProfileProvider,
      Provider<ItemCache> itemCacheProvider,
      Provider<NotificationActionCache> notificationActionCacheProvider) {
    this.appProvider = appProvider;
    this.userDetailsCacheProvider = userDetailsCacheProvider;
    this.basketProvider = basketProvider;
    this.storeCacheProvider = storeCacheProvider;
    this.businessProfileProvider = businessProfileProvider;
    this.itemCacheProvider = itemCacheProvider;
    this.notificationActionCacheProvider = notificationActionCacheProvider;
  }

  /**
   * Takes the same parameters in the same order as the constructor and returns the injector typed
   * as MembersInjector.
   */
  public static MembersInjector<UCGetNotificationAction> create(
      Provider<WhitelabelApp> appProvider,
      Provider<UserDetailsCache> userDetailsCacheProvider,
      Provider<Basket> basketProvider,
      Provider<StoreCache> storeCacheProvider,
      Provider<BusinessProfile> businessProfileProvider,
      Provider<ItemCache> itemCacheProvider,
      Provider<NotificationActionCache> notificationActionCacheProvider) {
    return new UCGetNotificationAction_MembersInjector(appProvider, userDetailsCacheProvider, basketProvider, storeCacheProvider, businessProfileProvider, itemCacheProvider, notificationActionCacheProvider);
  }

  @Override
  public void injectMembers(UCGetNotificationAction instance) {
    // The null check runs before any provider call, so a null target leaves every provider
    // untouched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are filled one after another. If a provider throws, the fields before it are already
    // set and the rest keep their previous values.
    instance.app = appProvider.get();
    instance.userDetailsCache = userDetailsCacheProvider.get();
    instance.basket = basketProvider.get();
    instance.storeCache = storeCacheProvider.get();
    instance.businessProfile = businessProfileProvider.get();
    instance.itemCache = itemCacheProvider.get();
    instance.notificationActionCache = notificationActionCacheProvider.get();
  }

  /**
   * Sets only app. There is no null check here: by Java's rules for field assignment, the provider
   * is asked first and a null instance then causes a NullPointerException on the write.
   */
  public static void injectApp(UCGetNotificationAction instance, Provider<WhitelabelApp> appProvider) {
    instance.app = appProvider.get();
  }

  /**
   * Like injectApp, this sets one field and leaves the other six as they are.
   */
  public static void injectUserDetailsCache(UCGetNotificationAction instance, Provider<UserDetailsCache> userDetailsCacheProvider) {
    instance.userDetailsCache = userDetailsCacheProvider.get();
  }

  public static void injectBasket(UCGetNotificationAction instance, Provider<Basket> basketProvider) {
    instance.basket = basketProvider.get();
  }

  public static void injectStoreCache(UCGetNotificationAction instance, Provider<StoreCache> storeCacheProvider) {
    instance.storeCache = storeCacheProvider.get();
  }

  public static void injectBusinessProfile(UCGetNotificationAction instance, Provider<BusinessProfile> businessProfileProvider) {
    instance.businessProfile = businessProfileProvider.get();
  }

  public static void injectItemCache(UCGetNotificationAction instance, Provider<ItemCache> itemCacheProvider) {
    instance.itemCache = itemCacheProvider.get();
  }

  /**
   * The single-field counterpart of the last assignment in injectMembers.
   */
  public static void injectNotificationActionCache(UCGetNotificationAction instance, Provider<NotificationActionCache> notificationActionCacheProvider) {
    instance.notificationActionCache = notificationActionCacheProvider.get();
  }
}
