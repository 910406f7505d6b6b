/*
 * Fills the four dependency fields of a DateAndTimePresenter from javax.inject Providers. The
 * constructor, or the static create factory, stores one provider per field. injectMembers then
 * calls get() on each provider in a fixed order and writes the result straight into the
 * presenter's fields, so those fields must be visible to this package. The static inject methods
 * set one field from a caller-supplied provider, without the null check.
 */
package com.garrevio.whitelabel.fragments.checkout.ordertime;

import com.garrevio.whitelabel.fragments.StoreHelper;
import com.garrevio.whitelabel.models.basket.Basket;
import com.garrevio.whitelabel.models.business.BusinessProfile;
import com.garrevio.whitelabel.models.user.StoreCache;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DateAndTimePresenter_MembersInjector implements MembersInjector<DateAndTimePresenter> {
  private final Provider<BusinessProfile> businessProfileProvider;

  private final Provider<StoreCache> storeCacheProvider;

  private final Provider<Basket> basketProvider;

  private final Provider<StoreHelper> storeHelperProvider;

  public DateAndTimePresenter_MembersInjector(Provider<BusinessProfile> businessProfileProvider,
      Provider<StoreCache> storeCacheProvider, Provider<Basket> basketProvider,
      Provider<StoreHelper> storeHelperProvider) {
    this.businessProfileProvider = businessProfileProvider;
    this.storeCacheProvider = storeCacheProvider;
    this.basketProvider = basketProvider;
    this.storeHelperProvider = storeHelperProvider;
  }

  public static MembersInjector<DateAndTimePresenter> create(
      Provider<BusinessProfile> businessProfileProvider, Provider<StoreCache> storeCacheProvider,
      Provider<Basket> basketProvider, Provider<StoreHelper> storeHelperProvider) {
    return new DateAndTimePresenter_MembersInjector(businessProfileProvider, storeCacheProvider, basketProvider, storeHelperProvider);
  }

  @Override
  public void injectMembers(DateAndTimePresenter instance) {
    // Rejects a null target before any provider is asked for a value, so no get() call runs for
    // nothing.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection asks every provider anew. Whether the same object comes back each time
    // depends on how that provider is bound. If a get() throws, the fields assigned before it keep
    // their values.
    instance.businessProfile = businessProfileProvider.get();
    instance.storeCache = storeCacheProvider.get();
    instance.basket = basketProvider.get();
    instance.storeHelper = storeHelperProvider.get();
  }

  /**
   * Sets one field without the null check; a null instance fails with a NullPointerException on
   * the field write.
   */
  public static void injectBusinessProfile(DateAndTimePresenter instance,
      Provider<BusinessProfile> businessProfileProvider) {
    instance.businessProfile = businessProfileProvider.get();
  }

  public static void injectStoreCache(DateAndTimePresenter instance,
      Provider<StoreCache> storeCacheProvider) {
    instance.storeCache = storeCacheProvider.get();
  }

  public static void injectBasket(DateAndTimePresenter instance, Provider<Basket> basketProvider) {
    instance.basket = basketProvider.get();
  }

  public static void injectStoreHelper(DateAndTimePresenter instance,
      Provider<StoreHelper> storeHelperProvider) {
    instance.storeHelper = storeHelperProvider.get();
  }
}
