/*
 * Dagger members injector for UCBasketApplyCoupon: it holds one Provider per injected field, and
 * injectMembers pulls a value from each and assigns it straight to the field. The static inject
 * methods set a single field the same way. The fields are package-private, so this class must
 * share their package.
 */
package com.garrevio.whitelabel.logic.usecases.basket;

import com.garrevio.whitelabel.WhitelabelApp;
import com.garrevio.whitelabel.models.Session;
import com.garrevio.whitelabel.models.basket.Basket;
import com.garrevio.whitelabel.models.business.BusinessProfile;
import com.garrevio.whitelabel.models.user.StoreCache;
import com.garrevio.whitelabel.models.user.UserDetailsCache;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UCBasketApplyCoupon_MembersInjector implements MembersInjector<UCBasketApplyCoupon> {
  private final Provider<Session> sessionProvider;

  private final Provider<Basket> basketProvider;

  private final Provider<WhitelabelApp> appProvider;

  private final Provider<StoreCache> storeCacheProvider;

  private final Provider<BusinessProfile> businessProfileProvider;

  private final Provider<UserDetailsCache> userDetailsCacheProvider;

  /**
   * Providers are stored, not called, so no dependency is resolved until injection.
   */
  public UCBasketApplyCoupon_MembersInjector(Provider<Session> sessionProvider,
      Provider<Basket> basketProvider, Provider<WhitelabelApp> appProvider,
      Provider<StoreCache> storeCacheProvider, Provider<BusinessProfile> businessProfileProvider,
      Provider<UserDetailsCache> userDetailsCacheProvider) {
    this.sessionProvider = sessionProvider;
    this.basketProvider = basketProvider;
    this.appProvider = appProvider;
    this.storeCacheProvider = storeCacheProvider;
    this.businessProfileProvider = businessProfileProvider;
    this.userDetailsCacheProvider = userDetailsCacheProvider;
  }

  /**
   * Static factory equivalent to the constructor, taking the providers in the same order.
   */
  public static MembersInjector<UCBasketApplyCoupon> create(Provider<Session> sessionProvider,
      Provider<Basket> basketProvider, Provider<WhitelabelApp> appProvider,
      Provider<StoreCache> storeCacheProvider, Provider<BusinessProfile> businessProfileProvider,
      Provider<UserDetailsCache> userDetailsCacheProvider) {
    return new UCBasketApplyCoupon_MembersInjector(sessionProvider, basketProvider, appProvider, storeCacheProvider, businessProfileProvider, userDetailsCacheProvider);
  }

  @Override
  public void injectMembers(UCBasketApplyCoupon instance) {
    // A null target fails here, before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each get() runs at injection time; whether it returns a shared or fresh object depends on
    // the provider's binding.
    instance.session = sessionProvider.get();
    instance.basket = basketProvider.get();
    instance.app = appProvider.get();
    instance.storeCache = storeCacheProvider.get();
    instance.businessProfile = businessProfileProvider.get();
    instance.userDetailsCache = userDetailsCacheProvider.get();
  }

  /**
   * Unlike injectMembers, these helpers do no null check, so a null instance throws on the field
   * write.
   */
  public static void injectSession(UCBasketApplyCoupon instance, Provider<Session> sessionProvider) {
    instance.session = sessionProvider.get();
  }

  public static void injectBasket(UCBasketApplyCoupon instance, Provider<Basket> basketProvider) {
    instance.basket = basketProvider.get();
  }

  public static void injectApp(UCBasketApplyCoupon instance, Provider<WhitelabelApp> appProvider) {
    instance.app = appProvider.get();
  }

  public static void injectStoreCache(UCBasketApplyCoupon instance,
      Provider<StoreCache> storeCacheProvider) {
    instance.storeCache = storeCacheProvider.get();
  }

  public static void injectBusinessProfile(UCBasketApplyCoupon instance,
      Provider<BusinessProfile> businessProfileProvider) {
    instance.businessProfile = businessProfileProvider.get();
  }

  public static void injectUserDetailsCache(UCBasketApplyCoupon instance,
      Provider<UserDetailsCache> userDetailsCacheProvider) {
    instance.userDetailsCache = userDetailsCacheProvider.get();
  }
}
