/*
 * Fills the five injected fields of a DriverTipPresenter: business profile, store cache, basket,
 * progress stack and the set-driver-tip use case. The providers are fixed when the injector is
 * built, either directly or via create. injectMembers checks the instance for null, then pulls one
 * value from each provider and writes it in field order. The static inject helpers write one field
 * each, with no null check on the instance. What each get returns, shared or fresh, is decided by
 * the providers given.
 */
package com.garrevio.whitelabel.fragments.basket;

import com.garrevio.whitelabel.contextstack.ProgressStack;
import com.garrevio.whitelabel.logic.usecases.basket.UCSetDriverTip;
import com.garrevio.whitelabel.models.basket.Basket;
import com.garrevio.whitelabel.models.business.BusinessProfile;
import com.garrevio.whitelabel.models.user.StoreCache;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DriverTipPresenter_MembersInjector
    implements MembersInjector<DriverTipPresenter> {
  private final Provider<BusinessProfile> businessProfileProvider;

  private final Provider<StoreCache> storeCacheProvider;

  private final Provider<Basket> basketProvider;

  private final Provider<ProgressStack> progressStackProvider;

  /**
   * Supplies the use case the presenter calls to change the driver tip.
   */
  private final Provider<UCSetDriverTip> ucSetDriverTipProvider;

  /**
   * Argument order must match the field assignments below; swapping two providers of the same type
   * would not be caught at compile time.
   */
  public DriverTipPresenter_MembersInjector(
      Provider<BusinessProfile> businessProfileProvider,
      Provider<StoreCache> storeCacheProvider,
      Provider<Basket> basketProvider,
      Provider<ProgressStack> progressStackProvider,
      Provider<UCSetDriverTip> ucSetDriverTipProvider) {
    this.businessProfileProvider = businessProfileProvider;
    this.storeCacheProvider = storeCacheProvider;
    this.basketProvider = basketProvider;
    this.progressStackProvider = progressStackProvider;
    this.ucSetDriverTipProvider = ucSetDriverTipProvider;
  }

  public static MembersInjector<DriverTipPresenter> create(
      Provider<BusinessProfile> businessProfileProvider,
      Provider<StoreCache> storeCacheProvider,
      Provider<Basket> basketProvider,
      Provider<ProgressStack> progressStackProvider,
      Provider<UCSetDriverTip> ucSetDriverTipProvider) {
    return new DriverTipPresenter_MembersInjector(
        businessProfileProvider,
        storeCacheProvider,
        basketProvider,
        progressStackProvider,
        ucSetDriverTipProvider);
  }

  /**
   * Each call re-queries every provider, so injecting twice may assign different objects.
   */
  @Override
  public void injectMembers(DriverTipPresenter instance) {
    // Guards against a null presenter with an explicit message before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Assignment follows field declaration order, and no field reads another here, so the order
    // carries no dependency.
    instance.businessProfile = businessProfileProvider.get();
    instance.storeCache = storeCacheProvider.get();
    instance.basket = basketProvider.get();
    instance.progressStack = progressStackProvider.get();
    instance.ucSetDriverTip = ucSetDriverTipProvider.get();
  }

  public static void injectBusinessProfile(
      DriverTipPresenter instance, Provider<BusinessProfile> businessProfileProvider) {
    instance.businessProfile = businessProfileProvider.get();
  }

  public static void injectStoreCache(
      DriverTipPresenter instance, Provider<StoreCache> storeCacheProvider) {
    instance.storeCache = storeCacheProvider.get();
  }

  public static void injectBasket(
      DriverTipPresenter instance, Provider<Basket> basketProvider) {
    instance.basket = basketProvider.get();
  }

  /**
   * Lets a caller replace just the progress stack, for example with a test double, without
   * touching other fields.
   */
  public static void injectProgressStack(
      DriverTipPresenter instance, Provider<ProgressStack> progressStackProvider) {
    instance.progressStack = progressStackProvider.get();
  }

  /**
   * Like the other helpers, this writes the field directly and throws NullPointerException if the
   * instance is null.
   */
  public static void injectUcSetDriverTip(
      DriverTipPresenter instance, Provider<UCSetDriverTip> ucSetDriverTipProvider) {
    instance.ucSetDriverTip = ucSetDriverTipProvider.get();
  }
}
