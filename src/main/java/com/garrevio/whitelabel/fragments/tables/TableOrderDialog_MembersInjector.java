/*
 * Supplies a table-order dialog's presenter, default shared preferences and store cache from
 * Dagger providers. injectMembers writes all three fields in one pass after a null check. Each
 * static inject method sets a single field, so another injector can fill just that one from its
 * own provider.
 */
package com.garrevio.whitelabel.fragments.tables;

import android.content.SharedPreferences;

import com.garrevio.whitelabel.fragments.tables.presenter.TablePresenter;
import com.garrevio.whitelabel.models.user.StoreCache;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TableOrderDialog_MembersInjector implements MembersInjector<TableOrderDialog> {
  private final Provider<TablePresenter> tablePresenterProvider;

  private final Provider<SharedPreferences> defaultSharedPreferencesProvider;

  private final Provider<StoreCache> storeCacheProvider;

  /**
   * Only stores the providers; none is queried until injection.
   */
  public TableOrderDialog_MembersInjector(Provider<TablePresenter> tablePresenterProvider,
      Provider<SharedPreferences> defaultSharedPreferencesProvider,
      Provider<StoreCache> storeCacheProvider) {
    this.tablePresenterProvider = tablePresenterProvider;
    this.defaultSharedPreferencesProvider = defaultSharedPreferencesProvider;
    this.storeCacheProvider = storeCacheProvider;
  }

  public static MembersInjector<TableOrderDialog> create(
      Provider<TablePresenter> tablePresenterProvider,
      Provider<SharedPreferences> defaultSharedPreferencesProvider,
      Provider<StoreCache> storeCacheProvider) {
    return new TableOrderDialog_MembersInjector(tablePresenterProvider, defaultSharedPreferencesProvider, storeCacheProvider);
  }

  @Override
  public void injectMembers(TableOrderDialog instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are assigned directly rather than through the static helpers below, in presenter,
    // preferences, cache order.
    instance.tablePresenter = tablePresenterProvider.get();
    instance.defaultSharedPreferences = defaultSharedPreferencesProvider.get();
    instance.storeCache = storeCacheProvider.get();
  }

  /**
   * Unlike injectMembers, these helpers do no null check of their own, so a null instance fails
   * with the field write's NullPointerException instead of the descriptive message.
   */
  public static void injectTablePresenter(TableOrderDialog instance,
      Provider<TablePresenter> tablePresenterProvider) {
    instance.tablePresenter = tablePresenterProvider.get();
  }

  public static void injectDefaultSharedPreferences(TableOrderDialog instance,
      Provider<SharedPreferences> defaultSharedPreferencesProvider) {
    instance.defaultSharedPreferences = defaultSharedPreferencesProvider.get();
  }

  public static void injectStoreCache(TableOrderDialog instance,
      Provider<StoreCache> storeCacheProvider) {
    instance.storeCache = storeCacheProvider.get();
  }
}
