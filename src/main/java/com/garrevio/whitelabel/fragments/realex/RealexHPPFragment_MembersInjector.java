/*
 * Sets the fields of a RealexHPPFragment from seven Dagger providers: the base view model factory
 * plus six of the fragment's own fields, such as the session, orders cache and store cache. Code
 * obtains the injector through create or the constructor and calls injectMembers with each
 * fragment. The static inject methods assign one field each, using the same provider calls as
 * injectMembers. Providers are resolved only at injection time, so repeated injections may share
 * or renew objects, depending on how the providers are scoped.
 */
package com.garrevio.whitelabel.fragments.realex;

import androidx.lifecycle.ViewModelProvider;

import com.garrevio.whitelabel.Constants;
import com.garrevio.whitelabel.fragments.FragmentBase_MembersInjector;
import com.garrevio.whitelabel.models.Session;
import com.garrevio.whitelabel.models.business.BusinessProfile;
import com.garrevio.whitelabel.models.orders.OrdersCache;
import com.garrevio.whitelabel.models.user.StoreCache;
import com.garrevio.whitelabel.models.user.UserDetailsCache;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RealexHPPFragment_MembersInjector implements MembersInjector<RealexHPPFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<Constants> constantsProvider;

  private final Provider<BusinessProfile> businessProfileProvider;

  private final Provider<OrdersCache> ordersCacheProvider;

  private final Provider<Session> sessionProvider;

  private final Provider<UserDetailsCache> userDetailsCacheProvider;

  private final Provider<StoreCache> storeCacheProvider;

  /**
   * Stores the providers without resolving them; resolving happens only in injectMembers or the
   * static helpers.
   */
  public RealexHPPFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<Constants> constantsProvider,
      Provider<BusinessProfile> businessProfileProvider,
      Provider<OrdersCache> ordersCacheProvider,
      Provider<Session> sessionProvider,
      Provider<UserDetailsCache> userDetailsCacheProvider,
      Provider<StoreCache> storeCacheProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.constantsProvider = constantsProvider;
    this.businessProfileProvider = businessProfileProvider;
    this.ordersCacheProvider = ordersCacheProvider;
    this.sessionProvider = sessionProvider;
    this.userDetailsCacheProvider = userDetailsCacheProvider;
    this.storeCacheProvider = storeCacheProvider;
  }

  /**
   * Parameters must match the constructor order, because a swap between providers of the same type
   * would not be caught.
   */
  public static MembersInjector<RealexHPPFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<Constants> constantsProvider,
      Provider<BusinessProfile> businessProfileProvider,
      Provider<OrdersCache> ordersCacheProvider,
      Provider<Session> sessionProvider,
      Provider<UserDetailsCache> userDetailsCacheProvider,
      Provider<StoreCache> storeCacheProvider) {
    return new RealexHPPFragment_MembersInjector(
        viewModelFactoryProvider,
        constantsProvider,
        businessProfileProvider,
        ordersCacheProvider,
        sessionProvider,
        userDetailsCacheProvider,
        storeCacheProvider);
  }

  /**
   * A null instance throws at once. Otherwise the fields are filled in declaration order, and an
   * exception from any get leaves the later fields unset.
   */
  @Override
  public void injectMembers(RealexHPPFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The view model factory is handled by FragmentBase_MembersInjector, which receives the
    // provider rather than a resolved factory.
    FragmentBase_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider);
    instance.constants = constantsProvider.get();
    instance.businessProfile = businessProfileProvider.get();
    instance.ordersCache = ordersCacheProvider.get();
    instance.session = sessionProvider.get();
    instance.userDetailsCache = userDetailsCacheProvider.get();
    instance.storeCache = storeCacheProvider.get();
  }

  /**
   * None of the static helpers checks instance for null, unlike injectMembers.
   */
  public static void injectConstants(RealexHPPFragment instance,
      Provider<Constants> constantsProvider) {
    instance.constants = constantsProvider.get();
  }

  public static void injectBusinessProfile(RealexHPPFragment instance,
      Provider<BusinessProfile> businessProfileProvider) {
    instance.businessProfile = businessProfileProvider.get();
  }

  public static void injectOrdersCache(RealexHPPFragment instance,
      Provider<OrdersCache> ordersCacheProvider) {
    instance.ordersCache = ordersCacheProvider.get();
  }

  /**
   * Each call asks the provider again, so whether the fragment reuses an existing Session depends
   * on the provider's scope.
   */
  public static void injectSession(RealexHPPFragment instance, Provider<Session> sessionProvider) {
    instance.session = sessionProvider.get();
  }

  public static void injectUserDetailsCache(RealexHPPFragment instance,
      Provider<UserDetailsCache> userDetailsCacheProvider) {
    instance.userDetailsCache = userDetailsCacheProvider.get();
  }

  public static void injectStoreCache(RealexHPPFragment instance,
      Provider<StoreCache> storeCacheProvider) {
    instance.storeCache = storeCacheProvider.get();
  }
}
