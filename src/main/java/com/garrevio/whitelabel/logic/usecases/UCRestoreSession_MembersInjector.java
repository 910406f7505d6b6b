/*
 * Sets the six @Inject fields of UCRestoreSession from javax.inject Providers through Dagger's
 * MembersInjector interface. The constructor, or create, stores one Provider per field;
 * injectMembers then calls get() on each in turn and assigns the value, while the static inject
 * methods each set one field from a given Provider. Each get() happens at injection time, so the
 * Provider's scope decides whether instances are shared with other classes.
 */
package com.garrevio.whitelabel.logic.usecases;

import com.garrevio.whitelabel.models.basket.Basket;
import com.garrevio.whitelabel.models.basket.BasketUserDetailsCache;
import com.garrevio.whitelabel.models.business.BusinessProfile;
import com.garrevio.whitelabel.models.driverappsettings.DriverAppSettingsCache;
import com.garrevio.whitelabel.models.user.StoreCache;
import com.garrevio.whitelabel.models.user.UserDetailsCache;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UCRestoreSession_MembersInjector implements MembersInjector<UCRestoreSession> {
  /**
   * One provider per injected field, held for the injector's lifetime and only read during
   * injection.
   */
  private final Provider<Basket> basketProvider;

  private final Provider<BusinessProfile> businessProfileProvider;

  private final Provider<BasketUserDetailsCache> basketUserDetailsCacheProvider;

  private final Provider<UserDetailsCache> userDetailsCacheProvider;

  private final Provider<DriverAppSettingsCache> driverAppSettingsCacheProvider;

  private final Provider<StoreCache> storeCacheProvider;

  /**
   * Stores the providers without calling them; nothing is resolved until injection.
   */
  public UCRestoreSession_MembersInjector(
      Provider<Basket> basketProvider,
      Provider<BusinessProfile> businessProfileProvider,
      Provider<BasketUserDetailsCache> basketUserDetailsCacheProvider,
      Provider<UserDetailsCache> userDetailsCacheProvider,
      Provider<DriverAppSettingsCache> driverAppSettingsCacheProvider,
      Provider<StoreCache> storeCacheProvider) {
    this.basketProvider = basketProvider;
    this.businessProfileProvider = businessProfileProvider;
    this.basketUserDetailsCacheProvider = basketUserDetailsCacheProvider;
    this.userDetailsCacheProvider = userDetailsCacheProvider;
    this.driverAppSettingsCacheProvider = driverAppSettingsCacheProvider;
    this.storeCacheProvider = storeCacheProvider;
  }

  /**
   * Static factory that only forwards to the constructor in the same parameter order.
   */
  public static MembersInjector<UCRestoreSession> create(
      Provider<Basket> basketProvider,
      Provider<BusinessProfile> businessProfileProvider,
      Provider<BasketUserDetailsCache> basketUserDetailsCacheProvider,
      Provider<UserDetailsCache> userDetailsCacheProvider,
      Provider<DriverAppSettingsCache> driverAppSettingsCacheProvider,
      Provider<StoreCache> storeCacheProvider) {
    return new UCRestoreSession_MembersInjector(
        basketProvider,
        businessProfileProvider,
        basketUserDetailsCacheProvider,
        userDetailsCacheProvider,
        driverAppSettingsCacheProvider,
        storeCacheProvider);
  }

  @Override
  public void injectMembers(UCRestoreSession instance) {
    // A null target fails fast here instead of at the first field assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are filled in declaration order, each from its own get() call; a Provider that throws
    // leaves the later fields unset.
    instance.basket = basketProvider.get();
    instance.businessProfile = businessProfileProvider.get();
    instance.basketUserDetailsCache = basketUserDetailsCacheProvider.get();
    instance.userDetailsCache = userDetailsCacheProvider.get();
    instance.driverAppSettingsCache = driverAppSettingsCacheProvider.get();
    instance.storeCache = storeCacheProvider.get();
  }

  /**
   * Sets a single field; unlike injectMembers there is no null check, so a null instance throws at
   * the assignment. These writes work because the injector shares the package of the
   * package-private fields.
   */
  public static void injectBasket(UCRestoreSession instance, Provider<Basket> basketProvider) {
    instance.basket = basketProvider.get();
  }

  public static void injectBusinessProfile(
      UCRestoreSession instance, Provider<BusinessProfile> businessProfileProvider) {
    instance.businessProfile = businessProfileProvider.get();
  }

  public static void injectBasketUserDetailsCache(
      UCRestoreSession instance, Provider<BasketUserDetailsCache> basketUserDetailsCacheProvider) {
    instance.basketUserDetailsCache = basketUserDetailsCacheProvider.get();
  }

  public static void injectUserDetailsCache(
      UCRestoreSession instance, Provider<UserDetailsCache> userDetailsCacheProvider) {
    instance.userDetailsCache = userDetailsCacheProvider.get();
  }

  public static void injectDriverAppSettingsCache(
      UCRestoreSession instance, Provider<DriverAppSettingsCache> driverAppSettingsCacheProvider) {
    instance.driverAppSettingsCache = driverAppSettingsCacheProvider.get();
  }

  public static void injectStoreCache(
      UCRestoreSession instance, Provider<StoreCache> storeCacheProvider) {
    instance.storeCache = storeCacheProvider.get();
  }
}
