/*
 * Fills the dependency fields of a LoyaltyCirclesFragment from Dagger providers. The constructor
 * and create only store the seven providers. injectMembers first lets FragmentBase_MembersInjector
 * set the view model factory from its provider. It then takes one value from each of the six other
 * providers and writes it into the matching fragment field. Each static inject method sets a
 * single field from a given provider and can be called on its own.
 */
package com.garrevio.whitelabel.fragments.loyalty;

import androidx.lifecycle.ViewModelProvider;

import com.garrevio.whitelabel.contextstack.ProgressStack;
import com.garrevio.whitelabel.fragments.FragmentBase_MembersInjector;
import com.garrevio.whitelabel.logic.usecases.basket.UCBasketRedeemLoyaltyPoints;
import com.garrevio.whitelabel.models.basket.Basket;
import com.garrevio.whitelabel.models.business.BusinessProfile;
import com.garrevio.whitelabel.models.user.StoreCache;
import com.garrevio.whitelabel.models.user.UserDetailsCache;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoyaltyCirclesFragment_MembersInjector implements MembersInjector<LoyaltyCirclesFragment> {
  /**
   * Providers are held rather than values, so every injectMembers call asks them again; whether
   * that returns a new or a shared object depends on how each binding is scoped.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<Basket> basketProvider;

  private final Provider<BusinessProfile> businessProfileProvider;

  private final Provider<ProgressStack> progressStackProvider;

  private final Provider<UCBasketRedeemLoyaltyPoints> ucBasketRedeemLoyaltyPointsProvider;

  private final Provider<StoreCache> storeCacheProvider;

  private final Provider<UserDetailsCache> userDetailsCacheProvider;

  public LoyaltyCirclesFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<Basket> basketProvider,
      Provider<BusinessProfile> businessProfileProvider,
      Provider<ProgressStack> progressStackProvider,
      Provider<UCBasketRedeemLoyaltyPoints> ucBasketRedeemLoyaltyPointsProvider,
      Provider<StoreCache> storeCacheProvider,
      Provider<UserDetailsCache> userDetailsCacheProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.basketProvider = basketProvider;
    this.businessProfileProvider = businessProfileProvider;
    this.progressStackProvider = progressStackProvider;
    this.ucBasketRedeemLoyaltyPointsProvider = ucBasketRedeemLoyaltyPointsProvider;
    this.storeCacheProvider = storeCacheProvider;
    this.userDetailsCacheProvider = userDetailsCacheProvider;
  }

  /**
   * Static factory that forwards all seven providers unchanged to the constructor and returns the
   * result as a plain MembersInjector.
   */
  public static MembersInjector<LoyaltyCirclesFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<Basket> basketProvider,
      Provider<BusinessProfile> businessProfileProvider,
      Provider<ProgressStack> progressStackProvider,
      Provider<UCBasketRedeemLoyaltyPoints> ucBasketRedeemLoyaltyPointsProvider,
      Provider<StoreCache> storeCacheProvider,
      Provider<UserDetailsCache> userDetailsCacheProvider) {
    return new LoyaltyCirclesFragment_MembersInjector(viewModelFactoryProvider, basketProvider, businessProfileProvider, progressStackProvider, ucBasketRedeemLoyaltyPointsProvider, storeCacheProvider, userDetailsCacheProvider);
  }

  @Override
  public void injectMembers(LoyaltyCirclesFragment instance) {
    // Rejecting null here means no provider is called and no field is touched for a null fragment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base-class field is set first and is handed the provider itself, not a value taken from
    // it.
    FragmentBase_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider);
    // Each get() may build its object; if one throws, the fields before it stay set and the ones
    // after it stay unset.
    instance.basket = basketProvider.get();
    instance.businessProfile = businessProfileProvider.get();
    instance.progressStack = progressStackProvider.get();
    instance.ucBasketRedeemLoyaltyPoints = ucBasketRedeemLoyaltyPointsProvider.get();
    instance.storeCache = storeCacheProvider.get();
    instance.userDetailsCache = userDetailsCacheProvider.get();
  }

  /**
   * No null check here: for a null instance, Java evaluates basketProvider.get() first and then
   * throws NullPointerException on the field write.
   */
  public static void injectBasket(LoyaltyCirclesFragment instance, Provider<Basket> basketProvider) {
    instance.basket = basketProvider.get();
  }

  public static void injectBusinessProfile(LoyaltyCirclesFragment instance,
      Provider<BusinessProfile> businessProfileProvider) {
    instance.businessProfile = businessProfileProvider.get();
  }

  public static void injectProgressStack(LoyaltyCirclesFragment instance,
      Provider<ProgressStack> progressStackProvider) {
    instance.progressStack = progressStackProvider.get();
  }

  public static void injectUcBasketRedeemLoyaltyPoints(LoyaltyCirclesFragment instance,
      Provider<UCBasketRedeemLoyaltyPoints> ucBasketRedeemLoyaltyPointsProvider) {
    instance.ucBasketRedeemLoyaltyPoints = ucBasketRedeemLoyaltyPointsProvider.get();
  }

  public static void injectStoreCache(LoyaltyCirclesFragment instance,
      Provider<StoreCache> storeCacheProvider) {
    instance.storeCache = storeCacheProvider.get();
  }

  public static void injectUserDetailsCache(LoyaltyCirclesFragment instance,
      Provider<UserDetailsCache> userDetailsCacheProvider) {
    instance.userDetailsCache = userDetailsCacheProvider.get();
  }
}
