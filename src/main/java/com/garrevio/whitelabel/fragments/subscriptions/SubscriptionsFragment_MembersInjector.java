/*
 * Fills a subscriptions fragment's injected dependencies from Dagger providers it holds from
 * construction onward. The factory method create and the constructor only store the seven
 * providers, and nothing is fetched at that point. The fetching happens in injectMembers. It
 * rejects a null fragment, then hands the view-model factory provider to the base-fragment
 * injector. Finally it pulls one value from each remaining provider and writes it straight into
 * the fragment's fields.
 */
package com.garrevio.whitelabel.fragments.subscriptions;

import androidx.lifecycle.ViewModelProvider;

import com.garrevio.whitelabel.Analytics;
import com.garrevio.whitelabel.StyleConstants;
import com.garrevio.whitelabel.contextstack.ProgressStack;
import com.garrevio.whitelabel.fragments.FragmentBase_MembersInjector;
import com.garrevio.whitelabel.logic.usecases.UCGetSubscriptions;
import com.garrevio.whitelabel.models.business.BusinessProfile;
import com.garrevio.whitelabel.models.user.StoreCache;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SubscriptionsFragment_MembersInjector implements MembersInjector<SubscriptionsFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<UCGetSubscriptions> ucGetSubscriptionsProvider;

  private final Provider<BusinessProfile> businessProfileProvider;

  private final Provider<ProgressStack> progressStackProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<StoreCache> storeCacheProvider;

  private final Provider<StyleConstants> styleConstantsProvider;

  /**
   * Stores the providers without calling them, so building the injector triggers no dependency
   * creation.
   */
  public SubscriptionsFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<UCGetSubscriptions> ucGetSubscriptionsProvider,
      Provider<BusinessProfile> businessProfileProvider,
      Provider<ProgressStack> progressStackProvider,
      Provider<Analytics> analyticsProvider, Provider<StoreCache> storeCacheProvider,
      Provider<StyleConstants> styleConstantsProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.ucGetSubscriptionsProvider = ucGetSubscriptionsProvider;
    this.businessProfileProvider = businessProfileProvider;
    this.progressStackProvider = progressStackProvider;
    this.analyticsProvider = analyticsProvider;
    this.storeCacheProvider = storeCacheProvider;
    this.styleConstantsProvider = styleConstantsProvider;
  }

  /**
   * Static entry point equivalent to the constructor; it returns the interface type, so callers
   * depend only on MembersInjector.
   */
  public static MembersInjector<SubscriptionsFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<UCGetSubscriptions> ucGetSubscriptionsProvider,
      Provider<BusinessProfile> businessProfileProvider,
      Provider<ProgressStack> progressStackProvider,
      Provider<Analytics> analyticsProvider, Provider<StoreCache> storeCacheProvider,
      Provider<StyleConstants> styleConstantsProvider) {
    return new SubscriptionsFragment_MembersInjector(viewModelFactoryProvider, ucGetSubscriptionsProvider, businessProfileProvider, progressStackProvider, analyticsProvider, storeCacheProvider, styleConstantsProvider);
  }

  @Override
  public void injectMembers(SubscriptionsFragment instance) {
    // Fails before any field is touched, so a null fragment never ends up partly injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Delegates the view-model factory to FragmentBase_MembersInjector, passing the provider
    // itself rather than a value, so that helper decides when get() is called.
    FragmentBase_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider);
    // Each get() runs once per injectMembers call, in the order shown; injecting the same fragment
    // again overwrites these fields with whatever the providers return at that time.
    instance.ucGetSubscriptions = ucGetSubscriptionsProvider.get();
    instance.businessProfile = businessProfileProvider.get();
    instance.progressStack = progressStackProvider.get();
    instance.analytics = analyticsProvider.get();
    instance.storeCache = storeCacheProvider.get();
    instance.styleConstants = styleConstantsProvider.get();
  }
}
