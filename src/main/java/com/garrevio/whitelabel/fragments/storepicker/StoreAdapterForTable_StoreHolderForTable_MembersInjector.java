/*
 * Fills the five @Inject fields of StoreAdapterForTable.StoreHolderForTable: constants, app,
 * picasso, storeHelper and businessProfile. The providers come in through the constructor or
 * create, and nothing is asked of them until injection runs. injectMembers rejects a null holder
 * and then calls get() once on each provider in field order. The static inject methods each set a
 * single field from a single provider and do no null check.
 */
package com.garrevio.whitelabel.fragments.storepicker;

import com.garrevio.whitelabel.Constants;
import com.garrevio.whitelabel.WhitelabelApp;
import com.garrevio.whitelabel.fragments.StoreHelper;
import com.garrevio.whitelabel.models.business.BusinessProfile;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StoreAdapterForTable_StoreHolderForTable_MembersInjector implements MembersInjector<StoreAdapterForTable.StoreHolderForTable> {
  private final Provider<Constants> constantsProvider;

  private final Provider<WhitelabelApp> appProvider;

  private final Provider<Picasso> picassoProvider;

  private final Provider<StoreHelper> storeHelperProvider;

  private final Provider<BusinessProfile> businessProfileProvider;

  /**
   * Only the providers are stored, so building the injector requests no objects.
   */
  public StoreAdapterForTable_StoreHolderForTable_MembersInjector(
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

  /**
   * Same as calling the constructor, typed as the MembersInjector interface.
   */
  public static MembersInjector<StoreAdapterForTable.StoreHolderForTable> create(
      Provider<Constants> constantsProvider,
      Provider<WhitelabelApp> appProvider,
      Provider<Picasso> picassoProvider,
      Provider<StoreHelper> storeHelperProvider,
      Provider<BusinessProfile> businessProfileProvider) {
    return new StoreAdapterForTable_StoreHolderForTable_MembersInjector(constantsProvider, appProvider, picassoProvider, storeHelperProvider, businessProfileProvider);
  }

  @Override
  public void injectMembers(StoreAdapterForTable.StoreHolderForTable instance) {
    // A null holder fails here with a clear message, before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call gets fresh values from the providers, so whether holders share an instance depends
    // on each provider's scope. If a provider throws, the fields after it stay unset.
    instance.constants = constantsProvider.get();
    instance.app = appProvider.get();
    instance.picasso = picassoProvider.get();
    instance.storeHelper = storeHelperProvider.get();
    instance.businessProfile = businessProfileProvider.get();
  }

  /**
   * Sets only constants and leaves the other four fields as they are.
   */
  public static void injectConstants(StoreAdapterForTable.StoreHolderForTable instance, Provider<Constants> constantsProvider) {
    instance.constants = constantsProvider.get();
  }

  public static void injectApp(StoreAdapterForTable.StoreHolderForTable instance, Provider<WhitelabelApp> appProvider) {
    instance.app = appProvider.get();
  }

  /**
   * Sets only picasso. The holder's bind loads the store logo through this field, so it must be
   * set before the first bind.
   */
  public static void injectPicasso(StoreAdapterForTable.StoreHolderForTable instance, Provider<Picasso> picassoProvider) {
    instance.picasso = picassoProvider.get();
  }

  public static void injectStoreHelper(StoreAdapterForTable.StoreHolderForTable instance, Provider<StoreHelper> storeHelperProvider) {
    instance.storeHelper = storeHelperProvider.get();
  }

  /**
   * Sets only businessProfile, which bind reads to decide whether the store name includes the
   * distance.
   */
  public static void injectBusinessProfile(StoreAdapterForTable.StoreHolderForTable instance, Provider<BusinessProfile> businessProfileProvider) {
    instance.businessProfile = businessProfileProvider.get();
  }
}
