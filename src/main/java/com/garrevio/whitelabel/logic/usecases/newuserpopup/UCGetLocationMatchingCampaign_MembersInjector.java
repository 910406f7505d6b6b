/*
 * Dagger members injector for UCGetLocationMatchingCampaign. It holds one Provider for each of the
 * eight @Inject fields. injectMembers takes a value from every provider and writes it into the
 * matching field, in declaration order. The constructor and create take the providers in that same
 * order. The static inject methods each set a single field from the provider passed in and leave
 * the rest alone.
 */
package com.garrevio.whitelabel.logic.usecases.newuserpopup;

import com.garrevio.whitelabel.WhitelabelApp;
import com.garrevio.whitelabel.fragments.deeplink.DismissedCampaignProvider;
import com.garrevio.whitelabel.models.basket.Basket;
import com.garrevio.whitelabel.models.business.BusinessProfile;
import com.garrevio.whitelabel.models.categories.ItemCache;
import com.garrevio.whitelabel.models.deeplink.NotificationActionCache;
import com.garrevio.whitelabel.models.user.StoreCache;
import com.garrevio.whitelabel.models.user.UserDetailsCache;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UCGetLocationMatchingCampaign_MembersInjector implements MembersInjector<UCGetLocationMatchingCampaign> {
  /**
   * Providers are stored rather than their values, so each injectMembers call asks every provider
   * again.
   */
  private final Provider<WhitelabelApp> appProvider;

  private final Provider<UserDetailsCache> userDetailsCacheProvider;

  private final Provider<Basket> basketProvider;

  private final Provider<StoreCache> storeCacheProvider;

  private final Provider<BusinessProfile> businessProfileProvider;

  private final Provider<ItemCache> itemCacheProvider;

  private final Provider<NotificationActionCache> notificationActionCacheProvider;

  /**
   * Supplies the object whose getDismissedCampaignIds fills the request's dismissedCampaignIds.
   */
  private final Provider<DismissedCampaignProvider> dismissedCampaignProvider;

  /**
   * Argument order matches the field order used by injectMembers.
   */
  public UCGetLocationMatchingCampaign_MembersInjector(Provider<WhitelabelApp> appProvider,
      Provider<UserDetailsCache> userDetailsCacheProvider, Provider<Basket> basketProvider,
      Provider<StoreCache> storeCacheProvider, Provider<BusinessProfile> businessProfileProvider,
      Provider<ItemCache> itemCacheProvider,
      Provider<NotificationActionCache> notificationActionCacheProvider,
      Provider<DismissedCampaignProvider> dismissedCampaignProvider) {
    this.appProvider = appProvider;
    this.userDetailsCacheProvider = userDetailsCacheProvider;
    this.basketProvider = basketProvider;
    this.storeCacheProvider = storeCacheProvider;
    this.businessProfileProvider = businessProfileProvider;
    this.itemCacheProvider = itemCacheProvider;
    this.notificationActionCacheProvider = notificationActionCacheProvider;
    this.dismissedCampaignProvider = dismissedCampaignProvider;
  }

  /**
   * Static factory that only builds an injector over the given providers; no injection happens
   * here.
   */
  public static MembersInjector<UCGetLocationMatchingCampaign> create(
      Provider<WhitelabelApp> appProvider, Provider<UserDetailsCache> userDetailsCacheProvider,
      Provider<Basket> basketProvider, Provider<StoreCache> storeCacheProvider,
      Provider<BusinessProfile> businessProfileProvider, Provider<ItemCache> itemCacheProvider,
      Provider<NotificationActionCache> notificationActionCacheProvider,
      Provider<DismissedCampaignProvider> dismissedCampaignProvider) {
    return new UCGetLocationMatchingCampaign_MembersInjector(appProvider, userDetailsCacheProvider, basketProvider, storeCacheProvider, businessProfileProvider, itemCacheProvider, notificationActionCacheProvider, dismissedCampaignProvider);
  }

  @Override
  public void injectMembers(UCGetLocationMatchingCampaign instance) {
    // Rejects a null target before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Writes go straight to package-private fields, which compiles because this class is in the
    // same package as the use case.
    instance.app = appProvider.get();
    instance.userDetailsCache = userDetailsCacheProvider.get();
    instance.basket = basketProvider.get();
    instance.storeCache = storeCacheProvider.get();
    instance.businessProfile = businessProfileProvider.get();
    instance.itemCache = itemCacheProvider.get();
    instance.notificationActionCache = notificationActionCacheProvider.get();
    // Last field assigned; requestRaw reads it to fill dismissedCampaignIds.
    instance.dismissedCampaignProvider = dismissedCampaignProvider.get();
  }

  /**
   * This and the single-field helpers below leave the other seven fields untouched. Unlike
   * injectMembers they do not check instance for null, so a null instance fails on the field
   * write.
   */
  public static void injectApp(UCGetLocationMatchingCampaign instance, Provider<WhitelabelApp> appProvider) {
    instance.app = appProvider.get();
  }

  /**
   * Sets the cache that requestRaw reads for registerId and orderPlacedPreviously.
   */
  public static void injectUserDetailsCache(UCGetLocationMatchingCampaign instance,
      Provider<UserDetailsCache> userDetailsCacheProvider) {
    instance.userDetailsCache = userDetailsCacheProvider.get();
  }

  public static void injectBasket(UCGetLocationMatchingCampaign instance, Provider<Basket> basketProvider) {
    instance.basket = basketProvider.get();
  }

  public static void injectStoreCache(UCGetLocationMatchingCampaign instance, Provider<StoreCache> storeCacheProvider) {
    instance.storeCache = storeCacheProvider.get();
  }

  public static void injectBusinessProfile(UCGetLocationMatchingCampaign instance,
      Provider<BusinessProfile> businessProfileProvider) {
    instance.businessProfile = businessProfileProvider.get();
  }

  public static void injectItemCache(UCGetLocationMatchingCampaign instance, Provider<ItemCache> itemCacheProvider) {
    instance.itemCache = itemCacheProvider.get();
  }

  public static void injectNotificationActionCache(UCGetLocationMatchingCampaign instance,
      Provider<NotificationActionCache> notificationActionCacheProvider) {
    instance.notificationActionCache = notificationActionCacheProvider.get();
  }

  /**
   * Sets only the dismissed-campaign source; requests sent afterwards take their dismissed ids
   * from it.
   */
  public static void injectDismissedCampaignProvider(UCGetLocationMatchingCampaign instance,
      Provider<DismissedCampaignProvider> dismissedCampaignProvider) {
    instance.dismissedCampaignProvider = dismissedCampaignProvider.get();
  }
}
