/*
 * Fills the four injectable fields of a BasketItemVH from Dagger providers: the business profile,
 * store cache, style constants and basket. The providers are captured once, through the
 * constructor or create. Each injectMembers call then asks every provider for a fresh value, so
 * whether holders share one instance depends on how each provider is scoped. The static inject
 * methods set a single field from a given provider.
 */
package com.garrevio.whitelabel.fragments.basket;

import com.garrevio.whitelabel.StyleConstants;
import com.garrevio.whitelabel.models.basket.Basket;
import com.garrevio.whitelabel.models.business.BusinessProfile;
import com.garrevio.whitelabel.models.user.StoreCache;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BasketItemVH_MembersInjector implements MembersInjector<BasketItemVH> {
  private final Provider<BusinessProfile> businessProfileProvider;

  private final Provider<StoreCache> storeCacheProvider;

  private final Provider<StyleConstants> styleConstantsProvider;

  private final Provider<Basket> basketProvider;

  public BasketItemVH_MembersInjector(Provider<BusinessProfile> businessProfileProvider,
      Provider<StoreCache> storeCacheProvider, Provider<StyleConstants> styleConstantsProvider,
      Provider<Basket> basketProvider) {
    this.businessProfileProvider = businessProfileProvider;
    this.storeCacheProvider = storeCacheProvider;
    this.styleConstantsProvider = styleConstantsProvider;
    this.basketProvider = basketProvider;
  }

  public static MembersInjector<BasketItemVH> create(
      Provider<BusinessProfile> businessProfileProvider, Provider<StoreCache> storeCacheProvider,
      Provider<StyleConstants> styleConstantsProvider, Provider<Basket> basketProvider) {
    return new BasketItemVH_MembersInjector(
        businessProfileProvider, storeCacheProvider, styleConstantsProvider, basketProvider);
  }

  @Override
  public void injectMembers(BasketItemVH instance) {
    // A null holder is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are assigned in declaration order. If a provider throws, the fields after it stay
    // unset while the earlier ones are already written.
    instance.businessProfile = businessProfileProvider.get();
    instance.storeCache = storeCacheProvider.get();
    instance.styleConstants = styleConstantsProvider.get();
    instance.basket = basketProvider.get();
  }

  /**
   * Sets only businessProfile. Like the other static inject methods it has no null check, so a
   * null instance fails with a NullPointerException on the assignment.
   */
  public static void injectBusinessProfile(
      BasketItemVH instance, Provider<BusinessProfile> businessProfileProvider) {
    instance.businessProfile = businessProfileProvider.get();
  }

  public static void injectStoreCache(
      BasketItemVH instance, Provider<StoreCache> storeCacheProvider) {
    instance.storeCache = storeCacheProvider.get();
  }

  public static void injectStyleConstants(
      BasketItemVH instance, Provider<StyleConstants> styleConstantsProvider) {
    instance.styleConstants = styleConstantsProvider.get();
  }

  public static void injectBasket(BasketItemVH instance, Provider<Basket> basketProvider) {
    instance.basket = basketProvider.get();
  }
}
