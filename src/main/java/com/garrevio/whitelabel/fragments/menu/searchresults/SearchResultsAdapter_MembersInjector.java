/*
 * Fills the adapter's three injected fields, Picasso, AppStyle and StyleConstants, from providers
 * captured at construction. injectMembers rejects a null adapter, then calls get on each provider
 * once and assigns the results. Each static method assigns a single field. The adapter's
 * constructor depends on this running through the app component.
 */
package com.garrevio.whitelabel.fragments.menu.searchresults;

import com.garrevio.whitelabel.StyleConstants;
import com.garrevio.whitelabel.models.appstyle.AppStyle;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchResultsAdapter_MembersInjector implements MembersInjector<SearchResultsAdapter> {
  private final Provider<Picasso> picassoProvider;

  private final Provider<AppStyle> appStyleProvider;

  private final Provider<StyleConstants> styleConstantsProvider;

  public SearchResultsAdapter_MembersInjector(Provider<Picasso> picassoProvider,
      Provider<AppStyle> appStyleProvider, Provider<StyleConstants> styleConstantsProvider) {
    this.picassoProvider = picassoProvider;
    this.appStyleProvider = appStyleProvider;
    this.styleConstantsProvider = styleConstantsProvider;
  }

  public static MembersInjector<SearchResultsAdapter> create(Provider<Picasso> picassoProvider,
      Provider<AppStyle> appStyleProvider, Provider<StyleConstants> styleConstantsProvider) {
    return new SearchResultsAdapter_MembersInjector(
        picassoProvider, appStyleProvider, styleConstantsProvider);
  }

  @Override
  public void injectMembers(SearchResultsAdapter instance) {
    // The check runs before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.picasso = picassoProvider.get();
    instance.appStyle = appStyleProvider.get();
    instance.styleConstants = styleConstantsProvider.get();
  }

  /**
   * The static setters skip the null check, so a null instance fails on the field write.
   */
  public static void injectPicasso(SearchResultsAdapter instance,
      Provider<Picasso> picassoProvider) {
    instance.picasso = picassoProvider.get();
  }

  public static void injectAppStyle(SearchResultsAdapter instance,
      Provider<AppStyle> appStyleProvider) {
    instance.appStyle = appStyleProvider.get();
  }

  public static void injectStyleConstants(SearchResultsAdapter instance,
      Provider<StyleConstants> styleConstantsProvider) {
    instance.styleConstants = styleConstantsProvider.get();
  }
}
