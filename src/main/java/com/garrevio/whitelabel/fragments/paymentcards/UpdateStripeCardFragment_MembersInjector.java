/*
 * Fills the injected fields of an UpdateStripeCardFragment from eleven Dagger providers held by
 * the injector. A component obtains the injector through create, then calls injectMembers on a
 * fragment instance. The view model factory is handed to the base-fragment injector, and each of
 * the other ten fields is set from its provider in a fixed order. The static inject methods each
 * set one field from a provider and repeat one step of injectMembers. Nothing is resolved until
 * injection, so whether two fragments get the same object depends on how each provider is scoped.
 */
package com.garrevio.whitelabel.fragments.paymentcards;

import androidx.lifecycle.ViewModelProvider;

import com.garrevio.whitelabel.Analytics;
import com.garrevio.whitelabel.contextstack.ProgressStack;
import com.garrevio.whitelabel.fragments.FragmentBase_MembersInjector;
import com.garrevio.whitelabel.fragments.checkout.address.CountryDataHelper;
import com.garrevio.whitelabel.logic.usecases.stripe.UCCreateStripeSetupIntent;
import com.garrevio.whitelabel.logic.usecases.stripe.UCUpdateStripePaymentMethod;
import com.garrevio.whitelabel.logic.usecases.stripe.UCUpdateStripeSource;
import com.garrevio.whitelabel.models.business.BusinessProfile;
import com.garrevio.whitelabel.models.user.StoreCache;
import com.garrevio.whitelabel.models.user.UserDetailsCache;
import com.garrevio.whitelabel.util.StripeSubscriptionsHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UpdateStripeCardFragment_MembersInjector implements MembersInjector<UpdateStripeCardFragment> {
  /**
   * Unlike the other providers, this one is never resolved in this class; it is passed whole to
   * FragmentBase_MembersInjector.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<BusinessProfile> businessProfileProvider;

  private final Provider<ProgressStack> progressStackProvider;

  private final Provider<UCUpdateStripeSource> ucUpdateStripeSourceProvider;

  private final Provider<UCCreateStripeSetupIntent> ucCreateStripeSetupIntentProvider;

  private final Provider<UCUpdateStripePaymentMethod> ucUpdateStripePaymentMethodProvider;

  private final Provider<UserDetailsCache> userDetailsCacheProvider;

  private final Provider<CountryDataHelper> countryDataHelperProvider;

  private final Provider<StoreCache> storeCacheProvider;

  private final Provider<StripeSubscriptionsHelper> stripeSubscriptionsHelperProvider;

  /**
   * Only stores the providers and calls get on none of them, so building the injector creates no
   * dependencies and cannot fail because a dependency is unavailable.
   */
  public UpdateStripeCardFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<Analytics> analyticsProvider,
      Provider<BusinessProfile> businessProfileProvider,
      Provider<ProgressStack> progressStackProvider,
      Provider<UCUpdateStripeSource> ucUpdateStripeSourceProvider,
      Provider<UCCreateStripeSetupIntent> ucCreateStripeSetupIntentProvider,
      Provider<UCUpdateStripePaymentMethod> ucUpdateStripePaymentMethodProvider,
      Provider<UserDetailsCache> userDetailsCacheProvider,
      Provider<CountryDataHelper> countryDataHelperProvider,
      Provider<StoreCache> storeCacheProvider,
      Provider<StripeSubscriptionsHelper> stripeSubscriptionsHelperProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.analyticsProvider = analyticsProvider;
    this.businessProfileProvider = businessProfileProvider;
    this.progressStackProvider = progressStackProvider;
    this.ucUpdateStripeSourceProvider = ucUpdateStripeSourceProvider;
    this.ucCreateStripeSetupIntentProvider = ucCreateStripeSetupIntentProvider;
    this.ucUpdateStripePaymentMethodProvider = ucUpdateStripePaymentMethodProvider;
    this.userDetailsCacheProvider = userDetailsCacheProvider;
    this.countryDataHelperProvider = countryDataHelperProvider;
    this.storeCacheProvider = storeCacheProvider;
    this.stripeSubscriptionsHelperProvider = stripeSubscriptionsHelperProvider;
  }

  /**
   * Static factory with the same parameter order as the constructor; swapping two providers of the
   * same type would compile but inject the wrong objects.
   */
  public static MembersInjector<UpdateStripeCardFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<Analytics> analyticsProvider,
      Provider<BusinessProfile> businessProfileProvider,
      Provider<ProgressStack> progressStackProvider,
      Provider<UCUpdateStripeSource> ucUpdateStripeSourceProvider,
      Provider<UCCreateStripeSetupIntent> ucCreateStripeSetupIntentProvider,
      Provider<UCUpdateStripePaymentMethod> ucUpdateStripePaymentMethodProvider,
      Provider<UserDetailsCache> userDetailsCacheProvider,
      Provider<CountryDataHelper> countryDataHelperProvider,
      Provider<StoreCache> storeCacheProvider,
      Provider<StripeSubscriptionsHelper> stripeSubscriptionsHelperProvider) {
    return new UpdateStripeCardFragment_MembersInjector(
        viewModelFactoryProvider,
        analyticsProvider,
        businessProfileProvider,
        progressStackProvider,
        ucUpdateStripeSourceProvider,
        ucCreateStripeSetupIntentProvider,
        ucUpdateStripePaymentMethodProvider,
        userDetailsCacheProvider,
        countryDataHelperProvider,
        storeCacheProvider,
        stripeSubscriptionsHelperProvider);
  }

  /**
   * Each call resolves every provider again, so injecting a second fragment may yield new
   * instances or the same scoped ones. If a provider throws part way through, the fields assigned
   * before it stay set and the later ones stay unset.
   */
  @Override
  public void injectMembers(UpdateStripeCardFragment instance) {
    // Fails fast with an explicit message rather than failing later on the first field assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base-fragment step runs first, so it is done before the fragment's own fields are set;
    // the provider itself is passed, not a value obtained from it.
    FragmentBase_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider);
    // The fields are assigned directly, so they must be visible to this package-level class and
    // cannot be private in the fragment.
    instance.analytics = analyticsProvider.get();
    instance.businessProfile = businessProfileProvider.get();
    instance.progressStack = progressStackProvider.get();
    instance.ucUpdateStripeSource = ucUpdateStripeSourceProvider.get();
    instance.ucCreateStripeSetupIntent = ucCreateStripeSetupIntentProvider.get();
    instance.ucUpdateStripePaymentMethod = ucUpdateStripePaymentMethodProvider.get();
    instance.userDetailsCache = userDetailsCacheProvider.get();
    instance.countryDataHelper = countryDataHelperProvider.get();
    instance.storeCache = storeCacheProvider.get();
    instance.stripeSubscriptionsHelper = stripeSubscriptionsHelperProvider.get();
  }

  /**
   * Unlike injectMembers, these single-field helpers do not check instance for null; a null
   * instance throws on the assignment instead.
   */
  public static void injectAnalytics(UpdateStripeCardFragment instance,
      Provider<Analytics> analyticsProvider) {
    instance.analytics = analyticsProvider.get();
  }

  public static void injectBusinessProfile(UpdateStripeCardFragment instance,
      Provider<BusinessProfile> businessProfileProvider) {
    instance.businessProfile = businessProfileProvider.get();
  }

  public static void injectProgressStack(UpdateStripeCardFragment instance,
      Provider<ProgressStack> progressStackProvider) {
    instance.progressStack = progressStackProvider.get();
  }

  public static void injectUcUpdateStripeSource(UpdateStripeCardFragment instance,
      Provider<UCUpdateStripeSource> ucUpdateStripeSourceProvider) {
    instance.ucUpdateStripeSource = ucUpdateStripeSourceProvider.get();
  }

  public static void injectUcCreateStripeSetupIntent(UpdateStripeCardFragment instance,
      Provider<UCCreateStripeSetupIntent> ucCreateStripeSetupIntentProvider) {
    instance.ucCreateStripeSetupIntent = ucCreateStripeSetupIntentProvider.get();
  }

  public static void injectUcUpdateStripePaymentMethod(UpdateStripeCardFragment instance,
      Provider<UCUpdateStripePaymentMethod> ucUpdateStripePaymentMethodProvider) {
    instance.ucUpdateStripePaymentMethod = ucUpdateStripePaymentMethodProvider.get();
  }

  public static void injectUserDetailsCache(UpdateStripeCardFragment instance,
      Provider<UserDetailsCache> userDetailsCacheProvider) {
    instance.userDetailsCache = userDetailsCacheProvider.get();
  }

  public static void injectCountryDataHelper(UpdateStripeCardFragment instance,
      Provider<CountryDataHelper> countryDataHelperProvider) {
    instance.countryDataHelper = countryDataHelperProvider.get();
  }

  public static void injectStoreCache(UpdateStripeCardFragment instance,
      Provider<StoreCache> storeCacheProvider) {
    instance.storeCache = storeCacheProvider.get();
  }

  /**
   * Like the other helpers, it calls get once per invocation, so calling it twice may replace the
   * field with a different instance.
   */
  public static void injectStripeSubscriptionsHelper(UpdateStripeCardFragment instance,
      Provider<StripeSubscriptionsHelper> stripeSubscriptionsHelperProvider) {
    instance.stripeSubscriptionsHelper = stripeSubscriptionsHelperProvider.get();
  }
}
