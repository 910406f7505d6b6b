/*
 * Fills eleven fields of an already created F1ChooseStoreFragment from stored providers, covering
 * styling, image loading, store and user caches, progress tracking, the app object and the
 * ViewModelFactory. It does not create the fragment. Those fields are set only when injectMembers
 * runs, so fragment code that reads them must run after that call. The constructor and the static
 * create method only store the providers, and nothing is resolved until injection.
 */
package com.garrevio.whitelabel.activities.brewdog_flow.fragments.storefinder;

import com.garrevio.whitelabel.Constants;
import com.garrevio.whitelabel.StyleConstants;
import com.garrevio.whitelabel.WhitelabelApp;
import com.garrevio.whitelabel.contextstack.ProgressStack;
import com.garrevio.whitelabel.fragments.StoreHelper;
import com.garrevio.whitelabel.models.appstyle.AppStyle;
import com.garrevio.whitelabel.models.business.BusinessProfile;
import com.garrevio.whitelabel.models.user.StoreCache;
import com.garrevio.whitelabel.models.user.UserDetailsCache;
import com.garrevio.whitelabel.util.ViewModelFactory;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class F1ChooseStoreFragment_MembersInjector
    implements MembersInjector<F1ChooseStoreFragment> {
  /**
   * Each provider feeds exactly one fragment field of the matching type, and injectMembers
   * resolves them in this same order.
   */
  private final Provider<BusinessProfile> businessProfileProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<Picasso> picassoProvider;

  private final Provider<AppStyle> appStyleProvider;

  private final Provider<Constants> constantsProvider;

  private final Provider<ProgressStack> progressStackProvider;

  private final Provider<StoreCache> storeCacheProvider;

  private final Provider<UserDetailsCache> userDetailsCacheProvider;

  /**
   * StoreHelper, StoreCache, UserDetailsCache and BusinessProfile are also given to
   * F1ChooseStoreFragmentVM by its factory. Whether fragment and view model hold the same objects
   * depends on how these providers are scoped.
   */
  private final Provider<StoreHelper> storeHelperProvider;

  private final Provider<WhitelabelApp> whitelabelAppProvider;

  private final Provider<StyleConstants> styleConstantsProvider;

  /**
   * Keeps the providers only. Calling none of them here defers every lookup to injection time.
   */
  public F1ChooseStoreFragment_MembersInjector(
      Provider<BusinessProfile> businessProfileProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<Picasso> picassoProvider,
      Provider<AppStyle> appStyleProvider,
      Provider<Constants> constantsProvider,
      Provider<ProgressStack> progressStackProvider,
      Provider<StoreCache> storeCacheProvider,
      Provider<UserDetailsCache> userDetailsCacheProvider,
      Provider<StoreHelper> storeHelperProvider,
      Provider<WhitelabelApp> whitelabelAppProvider,
      Provider<StyleConstants> styleConstantsProvider) {
    this.businessProfileProvider = businessProfileProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.picassoProvider = picassoProvider;
    this.appStyleProvider = appStyleProvider;
    this.constantsProvider = constantsProvider;
    this.progressStackProvider = progressStackProvider;
    this.storeCacheProvider = storeCacheProvider;
    this.userDetailsCacheProvider = userDetailsCacheProvider;
    this.storeHelperProvider = storeHelperProvider;
    this.whitelabelAppProvider = whitelabelAppProvider;
    this.styleConstantsProvider = styleConstantsProvider;
  }

  /**
   * Gives the same result as calling the constructor with the same arguments in the same order.
   */
  public static MembersInjector<F1ChooseStoreFragment> create(
      Provider<BusinessProfile> businessProfileProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<Picasso> picassoProvider,
      Provider<AppStyle> appStyleProvider,
      Provider<Constants> constantsProvider,
      Provider<ProgressStack> progressStackProvider,
      Provider<StoreCache> storeCacheProvider,
      Provider<UserDetailsCache> userDetailsCacheProvider,
      Provider<StoreHelper> storeHelperProvider,
      Provider<WhitelabelApp> whitelabelAppProvider,
      Provider<StyleConstants> styleConstantsProvider) {
    return new F1ChooseStoreFragment_MembersInjector(
        businessProfileProvider,
        viewModelFactoryProvider,
        picassoProvider,
        appStyleProvider,
        constantsProvider,
        progressStackProvider,
        storeCacheProvider,
        userDetailsCacheProvider,
        storeHelperProvider,
        whitelabelAppProvider,
        styleConstantsProvider);
  }

  @Override
  public void injectMembers(F1ChooseStoreFragment instance) {
    // The null check comes first, so no provider is called for a missing target.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are assigned directly, so they must stay visible to this class in the same package.
    // Every call asks each provider again, so injecting one fragment twice replaces every field
    // with what the providers return then.
    instance.businessProfile = businessProfileProvider.get();
    instance.viewModelFactory = viewModelFactoryProvider.get();
    instance.picasso = picassoProvider.get();
    instance.appStyle = appStyleProvider.get();
    instance.constants = constantsProvider.get();
    instance.progressStack = progressStackProvider.get();
    instance.storeCache = storeCacheProvider.get();
    instance.userDetailsCache = userDetailsCacheProvider.get();
    instance.storeHelper = storeHelperProvider.get();
    instance.whitelabelApp = whitelabelAppProvider.get();
    instance.styleConstants = styleConstantsProvider.get();
  }
}
