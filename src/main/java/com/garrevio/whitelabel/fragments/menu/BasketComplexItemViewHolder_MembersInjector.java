/*
 * Fills the four injectable fields of a BasketComplexItemViewHolder from Dagger providers. create
 * or the constructor captures the providers, and injectMembers then copies one value from each
 * provider into the holder. The static inject methods each set a single field from a given
 * provider.
 */
package com.garrevio.whitelabel.fragments.menu;

import com.garrevio.whitelabel.models.appstyle.AppStyle;
import com.garrevio.whitelabel.models.basket.Basket;
import com.garrevio.whitelabel.models.business.BusinessProfile;
import com.garrevio.whitelabel.models.user.StoreCache;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BasketComplexItemViewHolder_MembersInjector implements MembersInjector<BasketComplexItemViewHolder> {
  private final Provider<BusinessProfile> businessProfileProvider;

  private final Provider<StoreCache> storeCacheProvider;

  private final Provider<AppStyle> appStyleProvider;

  private final Provider<Basket> basketProvider;

  public BasketComplexItemViewHolder_MembersInjector(
      Provider<BusinessProfile> businessProfileProvider,
      Provider<StoreCache> storeCacheProvider,
      Provider<AppStyle> appStyleProvider,
      Provider<Basket> basketProvider) {
    this.businessProfileProvider = businessProfileProvider;
    this.storeCacheProvider = storeCacheProvider;
    this.appStyleProvider = appStyleProvider;
    this.basketProvider = basketProvider;
  }

  public static MembersInjector<BasketComplexItemViewHolder> create(
      Provider<BusinessProfile> businessProfileProvider,
      Provider<StoreCache> storeCacheProvider,
      Provider<AppStyle> appStyleProvider,
      Provider<Basket> basketProvider) {
    return new BasketComplexItemViewHolder_MembersInjector(businessProfileProvider, storeCacheProvider, appStyleProvider, basketProvider);
  }

  @Override
  public void injectMembers(BasketComplexItemViewHolder instance) {
    // A null holder is rejected before any provider is touched, so no get() runs for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called on every provider each time a holder is injected. Whether holders share an
    // instance depends on each provider, not on this class.
    instance.businessProfile = businessProfileProvider.get();
    instance.storeCache = storeCacheProvider.get();
    instance.appStyle = appStyleProvider.get();
    // Fields are set in a fixed order: business profile, store cache, app style, then basket. A
    // provider that throws part way leaves the fields after it unset.
    instance.basket = basketProvider.get();
  }

  /**
   * These static setters skip the null check, so a null holder fails on the field write.
   */
  public static void injectBusinessProfile(BasketComplexItemViewHolder instance,
      Provider<BusinessProfile> businessProfileProvider) {
    instance.businessProfile = businessProfileProvider.get();
  }

  public static void injectStoreCache(BasketComplexItemViewHolder instance,
      Provider<StoreCache> storeCacheProvider) {
    instance.storeCache = storeCacheProvider.get();
  }

  public static void injectAppStyle(BasketComplexItemViewHolder instance,
      Provider<AppStyle> appStyleProvider) {
    instance.appStyle = appStyleProvider.get();
  }

  public static void injectBasket(BasketComplexItemViewHolder instance,
      Provider<Basket> basketProvider) {
    instance.basket = basketProvider.get();
  }
}
