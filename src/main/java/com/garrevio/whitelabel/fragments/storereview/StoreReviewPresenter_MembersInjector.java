/*
 * Fills the dependency fields of a StoreReviewPresenter through Dagger's MembersInjector contract.
 * Six providers are captured at construction, and each call to injectMembers asks every one of
 * them for a value and assigns it straight to the matching presenter field. The static helpers do
 * the same for one field at a time, so a caller can set a single dependency without building an
 * injector.
 */
package com.garrevio.whitelabel.fragments.storereview;

import com.garrevio.whitelabel.Constants;
import com.garrevio.whitelabel.StyleConstants;
import com.garrevio.whitelabel.contextstack.ProgressStack;
import com.garrevio.whitelabel.logic.usecases.storereview.UCSubmitStoreReview;
import com.garrevio.whitelabel.models.appstyle.AppStyle;
import com.garrevio.whitelabel.models.business.BusinessProfile;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StoreReviewPresenter_MembersInjector implements MembersInjector<StoreReviewPresenter> {
  /**
   * Providers are held rather than values, so get() runs again on every injection; whether that
   * yields a fresh object or a shared one depends on how each provider is bound.
   */
  private final Provider<ProgressStack> progressStackProvider;

  private final Provider<Constants> constantsProvider;

  private final Provider<BusinessProfile> businessProfileProvider;

  private final Provider<StyleConstants> styleConstantsProvider;

  private final Provider<AppStyle> appStyleProvider;

  private final Provider<UCSubmitStoreReview> ucSubmitStoreReviewProvider;

  public StoreReviewPresenter_MembersInjector(Provider<ProgressStack> progressStackProvider,
      Provider<Constants> constantsProvider, Provider<BusinessProfile> businessProfileProvider,
      Provider<StyleConstants> styleConstantsProvider, Provider<AppStyle> appStyleProvider,
      Provider<UCSubmitStoreReview> ucSubmitStoreReviewProvider) {
    this.progressStackProvider = progressStackProvider;
    this.constantsProvider = constantsProvider;
    this.businessProfileProvider = businessProfileProvider;
    this.styleConstantsProvider = styleConstantsProvider;
    this.appStyleProvider = appStyleProvider;
    this.ucSubmitStoreReviewProvider = ucSubmitStoreReviewProvider;
  }

  /**
   * Static factory that does nothing beyond the constructor, so callers can depend on the
   * MembersInjector interface rather than this class.
   */
  public static MembersInjector<StoreReviewPresenter> create(
      Provider<ProgressStack> progressStackProvider, Provider<Constants> constantsProvider, 
      Provider<BusinessProfile> businessProfileProvider,
      Provider<StyleConstants> styleConstantsProvider, Provider<AppStyle> appStyleProvider,
      Provider<UCSubmitStoreReview> ucSubmitStoreReviewProvider) {
    return new StoreReviewPresenter_MembersInjector(progressStackProvider, constantsProvider, businessProfileProvider, styleConstantsProvider, appStyleProvider, ucSubmitStoreReviewProvider);
  }

  @Override
  public void injectMembers(StoreReviewPresenter instance) {
    // Failing early here gives a clear message; otherwise the first field assignment below would
    // throw a bare NullPointerException.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each provider is queried exactly once per call, in this fixed order, and the presenter
    // fields must be visible to this package for these assignments to compile.
    instance.progressStack = progressStackProvider.get();
    instance.constants = constantsProvider.get();
    instance.businessProfile = businessProfileProvider.get();
    instance.styleConstants = styleConstantsProvider.get();
    instance.appStyle = appStyleProvider.get();
    instance.ucSubmitStoreReview = ucSubmitStoreReviewProvider.get();
  }

  /**
   * Unlike injectMembers, the static helpers do no null check, so a null instance throws on the
   * field assignment itself.
   */
  public static void injectProgressStack(StoreReviewPresenter instance,
      Provider<ProgressStack> progressStackProvider) {
    instance.progressStack = progressStackProvider.get();
  }

  public static void injectConstants(StoreReviewPresenter instance,
      Provider<Constants> constantsProvider) {
    instance.constants = constantsProvider.get();
  }

  public static void injectBusinessProfile(StoreReviewPresenter instance,
      Provider<BusinessProfile> businessProfileProvider) {
    instance.businessProfile = businessProfileProvider.get();
  }

  public static void injectStyleConstants(StoreReviewPresenter instance,
      Provider<StyleConstants> styleConstantsProvider) {
    instance.styleConstants = styleConstantsProvider.get();
  }

  public static void injectAppStyle(StoreReviewPresenter instance,
      Provider<AppStyle> appStyleProvider) {
    instance.appStyle = appStyleProvider.get();
  }

  public static void injectUcSubmitStoreReview(StoreReviewPresenter instance,
      Provider<UCSubmitStoreReview> ucSubmitStoreReviewProvider) {
    instance.ucSubmitStoreReview = ucSubmitStoreReviewProvider.get();
  }
}
