/*
 * Produces the DBHelper from AppModule.dbHelper, feeding it the WhitelabelApp obtained from the
 * app provider each time get runs.
 */
package com.garrevio.whitelabel.di;

import com.garrevio.whitelabel.WhitelabelApp;
import com.garrevio.whitelabel.models.appstyle.db.DBHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_DbHelperFactory implements Factory<DBHelper> {
  private final AppModule module;

  /**
   * Held unresolved; the app is requested only inside get, once per call.
   */
  private final Provider<WhitelabelApp> appProvider;

  public AppModule_DbHelperFactory(AppModule module, Provider<WhitelabelApp> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public DBHelper get() {
    // The app is fetched first, then the module is called, then the null check runs, which throws
    // NullPointerException on a null helper.
    return Preconditions.checkNotNull(module.dbHelper(appProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DBHelper> create(AppModule module, Provider<WhitelabelApp> appProvider) {
    return new AppModule_DbHelperFactory(module, appProvider);
  }

  /** Proxies {@link AppModule#dbHelper(WhitelabelApp)}. */
  public static DBHelper proxyDbHelper(AppModule instance, WhitelabelApp app) {
    return instance.dbHelper(app);
  }
}
