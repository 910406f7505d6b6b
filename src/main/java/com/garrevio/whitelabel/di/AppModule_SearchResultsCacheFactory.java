/*
 * Supplies SearchResultsCache objects through AppModule.searchResultsCache() on each get(). get()
 * rejects null; the static proxy leaves the result unchecked.
 */
package com.garrevio.whitelabel.di;

import com.garrevio.whitelabel.models.categories.SearchResultsCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_SearchResultsCacheFactory implements Factory<SearchResultsCache> {
  private final AppModule module;

  public AppModule_SearchResultsCacheFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public SearchResultsCache get() {
    // Each get() is a fresh module call, so sharing one results cache between callers depends on
    // the module.
    return Preconditions.checkNotNull(
        module.searchResultsCache(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SearchResultsCache> create(AppModule module) {
    return new AppModule_SearchResultsCacheFactory(module);
  }

  public static SearchResultsCache proxySearchResultsCache(AppModule instance) {
    return instance.searchResultsCache();
  }
}
