/*
 * Fills the business profile, store cache and basket fields of a BasketItemViewHolder from three
 * Dagger providers. They are set either all at once through injectMembers or one field at a time
 * through the static inject methods.
 */
package com.garrevio.whitelabel.fragments.menu;

import com.garrevio.whitelabel.models.basket.Basket;
import com.garrevio.whitelabel.models.business.BusinessProfile;
import com.garrevio.whitelabel.models.user.StoreCache;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BasketItemViewHolder_MembersInjector implements MembersInjector<BasketItemViewHolder> {
  private final Provider<BusinessProfile> businessProfileProvider;

  private final Provider<StoreCache> storeCacheProvider;

  private final Provider<Basket> basketProvider;

  public BasketItemViewHolder_MembersInjector(Provider<BusinessProfile> businessProfileProvider,
      Provider<StoreCache> storeCacheProvider, Provider<Basket> basketProvider) {
    this.businessProfileProvider = businessProfileProvider;
    this.storeCacheProvider = storeCacheProvider;
    this.basketProvider = basketProvider;
  }

  public static MembersInjector<BasketItemViewHolder> create(
      Provider<BusinessProfile> businessProfileProvider, Provider<StoreCache> storeCacheProvider,
      Provider<Basket> basketProvider) {
    return new BasketItemViewHolder_MembersInjector(businessProfileProvider, storeCacheProvider, basketProvider);
  }

  @Override
  public void injectMembers(BasketItemViewHolder instance) {
    // A null holder throws before any provider's get() is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection calls get() on all three providers again; whether holders share instances is
    // up to the providers.
    instance.businessProfile = businessProfileProvider.get();
    instance.storeCache = storeCacheProvider.get();
    // Order matters only on failure: a get() that throws leaves the fields after it unset.
    instance.basket = basketProvider.get();
  }

  public static void injectBusinessProfile(BasketItemViewHolder instance,
      Provider<BusinessProfile> businessProfileProvider) {
    instance.businessProfile = businessProfileProvider.get();
  }

  public static void injectStoreCache(BasketItemViewHolder instance,
      Provider<StoreCache> storeCacheProvider) {
    instance.storeCache = storeCacheProvider.get();
  }

  /**
   * The static setters have no null check, so a null holder fails on the field write.
   */
  public static void injectBasket(BasketItemViewHolder instance, Provider<Basket> basketProvider) {
    instance.basket = basketProvider.get();
  }
}
