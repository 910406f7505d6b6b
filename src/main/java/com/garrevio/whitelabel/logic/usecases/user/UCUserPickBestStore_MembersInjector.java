/*
 * Fills the seven @Inject fields of UCUserPickBestStore from Dagger providers. The providers are
 * handed in once, through the constructor or create, and kept in final fields. injectMembers then
 * calls get() on each one and assigns the result straight to the instance's package-private
 * fields, which only works because this class is in the same package. The static inject methods do
 * the same for a single field, so a caller can set one dependency without building an injector.
 */
package com.garrevio.whitelabel.logic.usecases.user;

import com.garrevio.whitelabel.WhitelabelApp;
import com.garrevio.whitelabel.fragments.StoreHelper;
import com.garrevio.whitelabel.models.basket.Basket;
import com.garrevio.whitelabel.models.business.BusinessProfile;
import com.garrevio.whitelabel.models.user.StoreCache;
import com.garrevio.whitelabel.models.user.UserDetailsCache;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UCUserPickBestStore_MembersInjector implements MembersInjector<UCUserPickBestStore> {
  /**
   * One provider per injected field; the constructor stores them unchanged and nothing here
   * replaces them later.
   */
  private final Provider<BusinessProfile> businessProfileProvider;

  private final Provider<Basket> basketProvider;

  private final Provider<StoreCache> storeCacheProvider;

  private final Provider<UCUserChangeSelectedStore> ucUserChangeSelectedStoreProvider;

  private final Provider<WhitelabelApp> appProvider;

  private final Provider<UserDetailsCache> userDetailsCacheProvider;

  private final Provider<StoreHelper> storeHelperProvider;

  /**
   * Every parameter has a distinct type, so a call with the providers in the wrong order fails to
   * compile instead of swapping dependencies.
   */
  public UCUserPickBestStore_MembersInjector(Provider<BusinessProfile> businessProfileProvider,
      Provider<Basket> basketProvider, Provider<StoreCache> storeCacheProvider,
      Provider<UCUserChangeSelectedStore> ucUserChangeSelectedStoreProvider,
      Provider<WhitelabelApp> appProvider, Provider<UserDetailsCache> userDetailsCacheProvider,
      Provider<StoreHelper> storeHelperProvider) {
    this.businessProfileProvider = businessProfileProvider;
    this.basketProvider = basketProvider;
    this.storeCacheProvider = storeCacheProvider;
    this.ucUserChangeSelectedStoreProvider = ucUserChangeSelectedStoreProvider;
    this.appProvider = appProvider;
    this.userDetailsCacheProvider = userDetailsCacheProvider;
    this.storeHelperProvider = storeHelperProvider;
  }

  /**
   * Static factory that does the same as the constructor but returns the injector typed as the
   * MembersInjector interface.
   */
  public static MembersInjector<UCUserPickBestStore> create(
      Provider<BusinessProfile> businessProfileProvider, Provider<Basket> basketProvider,
      Provider<StoreCache> storeCacheProvider,
      Provider<UCUserChangeSelectedStore> ucUserChangeSelectedStoreProvider,
      Provider<WhitelabelApp> appProvider, Provider<UserDetailsCache> userDetailsCacheProvider,
      Provider<StoreHelper> storeHelperProvider) {
    return new UCUserPickBestStore_MembersInjector(businessProfileProvider, basketProvider, storeCacheProvider, ucUserChangeSelectedStoreProvider, appProvider, userDetailsCacheProvider, storeHelperProvider);
  }

  @Override
  public void injectMembers(UCUserPickBestStore instance) {
    // A null target is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Values are read from the providers at injection time, so injecting the same instance a
    // second time asks every provider again and overwrites all seven fields.
    instance.businessProfile = businessProfileProvider.get();
    instance.basket = basketProvider.get();
    instance.storeCache = storeCacheProvider.get();
    instance.ucUserChangeSelectedStore = ucUserChangeSelectedStoreProvider.get();
    instance.app = appProvider.get();
    instance.userDetailsCache = userDetailsCacheProvider.get();
    instance.storeHelper = storeHelperProvider.get();
  }

  /**
   * Sets only businessProfile and leaves the other six fields as they were.
   */
  public static void injectBusinessProfile(UCUserPickBestStore instance,
      Provider<BusinessProfile> businessProfileProvider) {
    instance.businessProfile = businessProfileProvider.get();
  }

  public static void injectBasket(UCUserPickBestStore instance, Provider<Basket> basketProvider) {
    instance.basket = basketProvider.get();
  }

  public static void injectStoreCache(UCUserPickBestStore instance,
      Provider<StoreCache> storeCacheProvider) {
    instance.storeCache = storeCacheProvider.get();
  }

  public static void injectUcUserChangeSelectedStore(UCUserPickBestStore instance,
      Provider<UCUserChangeSelectedStore> ucUserChangeSelectedStoreProvider) {
    instance.ucUserChangeSelectedStore = ucUserChangeSelectedStoreProvider.get();
  }

  public static void injectApp(UCUserPickBestStore instance, Provider<WhitelabelApp> appProvider) {
    instance.app = appProvider.get();
  }

  public static void injectUserDetailsCache(UCUserPickBestStore instance,
      Provider<UserDetailsCache> userDetailsCacheProvider) {
    instance.userDetailsCache = userDetailsCacheProvider.get();
  }

  public static void injectStoreHelper(UCUserPickBestStore instance,
      Provider<StoreHelper> storeHelperProvider) {
    instance.storeHelper = storeHelperProvider.get();
  }
}
