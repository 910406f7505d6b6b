/*
 * Dagger members injector that sets the dbHelper and gson fields of a
 * DelayedDriverOrderUpdateProvider from two providers. injectMembers fills both fields in one
 * call, while the static helpers each set a single field.
 */
package com.garrevio.whitelabel.youmesushistyling.fragments.driver.delayedorderupdate;

import com.google.gson.Gson;
import com.garrevio.whitelabel.models.appstyle.db.DBHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DelayedDriverOrderUpdateProvider_MembersInjector implements MembersInjector<DelayedDriverOrderUpdateProvider> {
  private final Provider<DBHelper> dbHelperProvider;

  private final Provider<Gson> gsonProvider;

  public DelayedDriverOrderUpdateProvider_MembersInjector(Provider<DBHelper> dbHelperProvider,
      Provider<Gson> gsonProvider) {
    this.dbHelperProvider = dbHelperProvider;
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<DelayedDriverOrderUpdateProvider> create(
      Provider<DBHelper> dbHelperProvider, Provider<Gson> gsonProvider) {
    return new DelayedDriverOrderUpdateProvider_MembersInjector(dbHelperProvider, gsonProvider);
  }

  @Override
  public void injectMembers(DelayedDriverOrderUpdateProvider instance) {
    // A null target fails at once with a NullPointerException, before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the providers again, so whether instances are shared depends on how the
    // providers are scoped.
    instance.dbHelper = dbHelperProvider.get();
    instance.gson = gsonProvider.get();
  }

  /**
   * Sets only dbHelper and does no null check on instance.
   */
  public static void injectDbHelper(DelayedDriverOrderUpdateProvider instance,
      Provider<DBHelper> dbHelperProvider) {
    instance.dbHelper = dbHelperProvider.get();
  }

  public static void injectGson(DelayedDriverOrderUpdateProvider instance,
      Provider<Gson> gsonProvider) {
    instance.gson = gsonProvider.get();
  }
}
