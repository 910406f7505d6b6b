/*
 * Fills the five injected fields of a RecommendedItemsPresenter from Dagger providers. Each
 * injector holds one provider per field. injectMembers pulls a value from every provider and
 * assigns it, while each static inject method sets a single field from the provider it is given.
 */
package com.garrevio.whitelabel.fragments.basket;

import com.garrevio.whitelabel.Constants;
import com.garrevio.whitelabel.StyleConstants;
import com.garrevio.whitelabel.models.basket.Basket;
import com.garrevio.whitelabel.models.user.StoreCache;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RecommendedItemsPresenter_MembersInjector implements MembersInjector<RecommendedItemsPresenter> {
  private final Provider<StoreCache> storeCacheProvider;

  private final Provider<Basket> basketProvider;

  private final Provider<Picasso> picassoProvider;

  private final Provider<StyleConstants> styleConstantsProvider;

  private final Provider<Constants> constantsProvider;

  /**
   * Providers are stored, not resolved; values are fetched only when injection runs.
   */
  public RecommendedItemsPresenter_MembersInjector(Provider<StoreCache> storeCacheProvider,
      Provider<Basket> basketProvider, Provider<Picasso> picassoProvider,
      Provider<StyleConstants> styleConstantsProvider, Provider<Constants> constantsProvider) {
    this.storeCacheProvider = storeCacheProvider;
    this.basketProvider = basketProvider;
    this.picassoProvider = picassoProvider;
    this.styleConstantsProvider = styleConstantsProvider;
    this.constantsProvider = constantsProvider;
  }

  /**
   * Static factory equivalent to the constructor, taking the providers in the same order.
   */
  public static MembersInjector<RecommendedItemsPresenter> create(
      Provider<StoreCache> storeCacheProvider, Provider<Basket> basketProvider,
      Provider<Picasso> picassoProvider, Provider<StyleConstants> styleConstantsProvider,
      Provider<Constants> constantsProvider) {
    return new RecommendedItemsPresenter_MembersInjector(storeCacheProvider, basketProvider, picassoProvider, styleConstantsProvider, constantsProvider);
  }

  @Override
  public void injectMembers(RecommendedItemsPresenter instance) {
    // A null presenter fails at once, before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are assigned in declaration order; if a provider throws, the fields before it stay
    // set and the later ones keep their old values.
    instance.storeCache = storeCacheProvider.get();
    instance.basket = basketProvider.get();
    instance.picasso = picassoProvider.get();
    instance.styleConstants = styleConstantsProvider.get();
    instance.constants = constantsProvider.get();
  }

  /**
   * The static injectors do not check instance for null, so a null instance gives a plain
   * NullPointerException instead of the message above.
   */
  public static void injectStoreCache(RecommendedItemsPresenter instance,
      Provider<StoreCache> storeCacheProvider) {
    instance.storeCache = storeCacheProvider.get();
  }

  public static void injectBasket(RecommendedItemsPresenter instance,
      Provider<Basket> basketProvider) {
    instance.basket = basketProvider.get();
  }

  public static void injectPicasso(RecommendedItemsPresenter instance,
      Provider<Picasso> picassoProvider) {
    instance.picasso = picassoProvider.get();
  }

  public static void injectStyleConstants(RecommendedItemsPresenter instance,
      Provider<StyleConstants> styleConstantsProvider) {
    instance.styleConstants = styleConstantsProvider.get();
  }

  public static void injectConstants(RecommendedItemsPresenter instance,
      Provider<Constants> constantsProvider) {
    instance.constants = constantsProvider.get();
  }
}
