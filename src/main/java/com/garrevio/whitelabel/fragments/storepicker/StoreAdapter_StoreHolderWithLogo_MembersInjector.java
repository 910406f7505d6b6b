/*
 * Fills the five injectable fields of a StoreAdapter.StoreHolderWithLogo from Dagger providers.
 * The providers are captured once, through the constructor or create, and nothing is resolved
 * until injection. injectMembers then asks every provider for a value on each call, so whether
 * holders share an object depends on how each provider is bound. The static inject methods each
 * set a single field for callers that inject one at a time.
 */
package com.garrevio.whitelabel.fragments.storepicker;

import com.garrevio.whitelabel.Constants;
import com.garrevio.whitelabel.WhitelabelApp;
import com.garrevio.whitelabel.fragments.StoreHelper;
import com.garrevio.whitelabel.models.business.BusinessProfile;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StoreAdapter_StoreHolderWithLogo_MembersInjector implements MembersInjector<StoreAdapter.StoreHolderWithLogo> {
  private final Provider<Constants> constantsProvider;

  private final Provider<WhitelabelApp> appProvider;

  private final Provider<Picasso> picassoProvider;

  private final Provider<StoreHelper> storeHelperProvider;

  private final Provider<BusinessProfile> businessProfileProvider;

  public StoreAdapter_StoreHolderWithLogo_MembersInjector(
      Provider<Constants> constantsProvider,
      Provider<WhitelabelApp> appProvider,
      Provider<Picasso> picassoProvider,
      Provider<StoreHelper> storeHelperProvider,
      Provider<BusinessProfile> businessProfileProvider) {
    this.constantsProvider = constantsProvider;
    this.appProvider = appProvider;
    this.picassoProvider = picassoProvider;
    this.storeHelperProvider = storeHelperProvider;
    this.businessProfileProvider = businessProfileProvider;
  }

  public static MembersInjector<StoreAdapter.StoreHolderWithLogo> create(
      Provider<Constants> constantsProvider,
      Provider<WhitelabelApp> appProvider,
      Provider<Picasso> picassoProvider,
      Provider<StoreHelper> storeHelperProvider,
      Provider<BusinessProfile> businessProfileProvider) {
    return new StoreAdapter_StoreHolderWithLogo_MembersInjector(
        constantsProvider,
        appProvider,
        picassoProvider,
        storeHelperProvider,
        businessProfileProvider);
  }

  @Override
  public void injectMembers(StoreAdapter.StoreHolderWithLogo instance) {
    // The check runs before any provider's get, so a null holder never triggers provider work.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are set in this order. If one provider's get throws, the fields before it keep their
    // new values and the ones after it keep their old ones.
    instance.constants = constantsProvider.get();
    instance.app = appProvider.get();
    instance.picasso = picassoProvider.get();
    instance.storeHelper = storeHelperProvider.get();
    instance.businessProfile = businessProfileProvider.get();
  }

  /**
   * Unlike injectMembers there is no null check here. For a null instance, Java evaluates the
   * provider's get first and then throws NullPointerException on the field write.
   */
  public static void injectConstants(StoreAdapter.StoreHolderWithLogo instance, Provider<Constants> constantsProvider) {
    instance.constants = constantsProvider.get();
  }

  public static void injectApp(StoreAdapter.StoreHolderWithLogo instance, Provider<WhitelabelApp> appProvider) {
    instance.app = appProvider.get();
  }

  public static void injectPicasso(StoreAdapter.StoreHolderWithLogo instance, Provider<Picasso> picassoProvider) {
    instance.picasso = picassoProvider.get();
  }

  public static void injectStoreHelper(StoreAdapter.StoreHolderWithLogo instance, Provider<StoreHelper> storeHelperProvider) {
    instance.storeHelper = storeHelperProvider.get();
  }

  public static void injectBusinessProfile(StoreAdapter.StoreHolderWithLogo instance, Provider<BusinessProfile> businessProfileProvider) {
    instance.businessProfile = businessProfileProvider.get();
  }
}
