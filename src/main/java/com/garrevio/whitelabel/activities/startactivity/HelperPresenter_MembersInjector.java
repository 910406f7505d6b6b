/*
 * Fills the five injectable fields of a HelperPresenter from providers stored at construction,
 * through the constructor or the create factory with the same parameter order. Every field,
 * including the Picasso image loader, receives a Dagger Lazy from DoubleCheck.lazy, so
 * injectMembers calls no provider and builds nothing. Each dependency is created on the
 * presenter's first get() and then cached in that Lazy. The static inject methods set the same
 * fields one at a time.
 */
package com.garrevio.whitelabel.activities.startactivity;

import com.garrevio.whitelabel.StyleConstants;
import com.garrevio.whitelabel.models.appstyle.AppStyle;
import com.garrevio.whitelabel.models.business.BusinessProfile;
import com.garrevio.whitelabel.models.user.StoreCache;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class HelperPresenter_MembersInjector implements MembersInjector<HelperPresenter> {
  private final Provider<Picasso> picassoLazyProvider;

  private final Provider<BusinessProfile> businessProfileLazyProvider;

  private final Provider<AppStyle> appStyleLazyProvider;

  private final Provider<StyleConstants> styleConstantsLazyProvider;

  private final Provider<StoreCache> storeCacheLazyProvider;

  /**
   * Stores the providers without calling them or checking them for null.
   */
  public HelperPresenter_MembersInjector(
      Provider<Picasso> picassoLazyProvider,
      Provider<BusinessProfile> businessProfileLazyProvider,
      Provider<AppStyle> appStyleLazyProvider,
      Provider<StyleConstants> styleConstantsLazyProvider,
      Provider<StoreCache> storeCacheLazyProvider) {
    this.picassoLazyProvider = picassoLazyProvider;
    this.businessProfileLazyProvider = businessProfileLazyProvider;
    this.appStyleLazyProvider = appStyleLazyProvider;
    this.styleConstantsLazyProvider = styleConstantsLazyProvider;
    this.storeCacheLazyProvider = storeCacheLazyProvider;
  }

  public static MembersInjector<HelperPresenter> create(
      Provider<Picasso> picassoLazyProvider,
      Provider<BusinessProfile> businessProfileLazyProvider,
      Provider<AppStyle> appStyleLazyProvider,
      Provider<StyleConstants> styleConstantsLazyProvider,
      Provider<StoreCache> storeCacheLazyProvider) {
    return new HelperPresenter_MembersInjector(picassoLazyProvider,
        businessProfileLazyProvider, appStyleLazyProvider, styleConstantsLazyProvider,
        storeCacheLazyProvider);
  }

  @Override
  public void injectMembers(HelperPresenter instance) {
    // A null presenter is rejected before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // All five assignments only wrap providers, so injection does not depend on any provider
    // succeeding; a failing dependency surfaces only when the presenter first calls get() on that
    // Lazy.
    instance.picassoLazy = DoubleCheck.lazy(picassoLazyProvider);
    instance.businessProfileLazy = DoubleCheck.lazy(businessProfileLazyProvider);
    instance.appStyleLazy = DoubleCheck.lazy(appStyleLazyProvider);
    instance.styleConstantsLazy = DoubleCheck.lazy(styleConstantsLazyProvider);
    instance.storeCacheLazy = DoubleCheck.lazy(storeCacheLazyProvider);
  }

  /**
   * Static setters match injectMembers line for line but skip the null check on instance, so a
   * null instance fails at the field write.
   */
  public static void injectPicassoLazy(HelperPresenter instance,
      Provider<Picasso> picassoLazyProvider) {
    instance.picassoLazy = DoubleCheck.lazy(picassoLazyProvider);
  }

  public static void injectBusinessProfileLazy(HelperPresenter instance,
      Provider<BusinessProfile> businessProfileLazyProvider) {
    instance.businessProfileLazy = DoubleCheck.lazy(businessProfileLazyProvider);
  }

  public static void injectAppStyleLazy(HelperPresenter instance,
      Provider<AppStyle> appStyleLazyProvider) {
    instance.appStyleLazy = DoubleCheck.lazy(appStyleLazyProvider);
  }

  public static void injectStyleConstantsLazy(HelperPresenter instance,
      Provider<StyleConstants> styleConstantsLazyProvider) {
    instance.styleConstantsLazy = DoubleCheck.lazy(styleConstantsLazyProvider);
  }

  public static void injectStoreCacheLazy(HelperPresenter instance,
      Provider<StoreCache> storeCacheLazyProvider) {
    instance.storeCacheLazy = DoubleCheck.lazy(storeCacheLazyProvider);
  }
}
