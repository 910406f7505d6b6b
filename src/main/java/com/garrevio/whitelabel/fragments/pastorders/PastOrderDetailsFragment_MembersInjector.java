/*
 * Fills PastOrderDetailsFragment's injected fields from stored javax.inject Providers.
 * injectMembers first passes the view model factory provider to FragmentBase_MembersInjector for
 * the base class, then sets the cache, analytics and store fields with one get() each. The static
 * methods each set one field and skip the null check. Because values are resolved only during
 * injection, a field set later replaces the one onViewCreated would otherwise read.
 */
package com.garrevio.whitelabel.fragments.pastorders;

import androidx.lifecycle.ViewModelProvider;

import com.garrevio.whitelabel.Analytics;
import com.garrevio.whitelabel.fragments.FragmentBase_MembersInjector;
import com.garrevio.whitelabel.models.orders.OrdersCache;
import com.garrevio.whitelabel.models.user.StoreCache;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PastOrderDetailsFragment_MembersInjector implements MembersInjector<PastOrderDetailsFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<OrdersCache> ordersCacheProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<StoreCache> storeCacheProvider;

  /**
   * Parameter types are all distinct, so any misordering is caught at compile time.
   */
  public PastOrderDetailsFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<OrdersCache> ordersCacheProvider,
      Provider<Analytics> analyticsProvider,
      Provider<StoreCache> storeCacheProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.ordersCacheProvider = ordersCacheProvider;
    this.analyticsProvider = analyticsProvider;
    this.storeCacheProvider = storeCacheProvider;
  }

  public static MembersInjector<PastOrderDetailsFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<OrdersCache> ordersCacheProvider,
      Provider<Analytics> analyticsProvider,
      Provider<StoreCache> storeCacheProvider) {
    return new PastOrderDetailsFragment_MembersInjector(viewModelFactoryProvider, ordersCacheProvider, analyticsProvider, storeCacheProvider);
  }

  @Override
  public void injectMembers(PastOrderDetailsFragment instance) {
    // Fails early with a descriptive message instead of at the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base class field is filled first, then the three fields declared by the fragment.
    FragmentBase_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider);
    instance.ordersCache = ordersCacheProvider.get();
    instance.analytics = analyticsProvider.get();
    instance.storeCache = storeCacheProvider.get();
  }

  public static void injectOrdersCache(PastOrderDetailsFragment instance,
      Provider<OrdersCache> ordersCacheProvider) {
    instance.ordersCache = ordersCacheProvider.get();
  }

  public static void injectAnalytics(PastOrderDetailsFragment instance,
      Provider<Analytics> analyticsProvider) {
    instance.analytics = analyticsProvider.get();
  }

  /**
   * StoreCache is read once per onViewCreated to compare order methods, so a replacement affects
   * the next view creation.
   */
  public static void injectStoreCache(PastOrderDetailsFragment instance,
      Provider<StoreCache> storeCacheProvider) {
    instance.storeCache = storeCacheProvider.get();
  }
}
