/*
 * Sets the dbHelper field of an EnRouteOrderCheckProvider from a Dagger DBHelper provider.
 * injectMembers first rejects a null instance, while the static injectDbHelper assigns from a
 * provider the caller passes in, without that check.
 */
package com.garrevio.whitelabel.youmesushistyling.fragments.driver.autoenroute;

import com.garrevio.whitelabel.models.appstyle.db.DBHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EnRouteOrderCheckProvider_MembersInjector implements MembersInjector<EnRouteOrderCheckProvider> {
  private final Provider<DBHelper> dbHelperProvider;

  public EnRouteOrderCheckProvider_MembersInjector(Provider<DBHelper> dbHelperProvider) {
    this.dbHelperProvider = dbHelperProvider;
  }

  public static MembersInjector<EnRouteOrderCheckProvider> create(
      Provider<DBHelper> dbHelperProvider) {
    return new EnRouteOrderCheckProvider_MembersInjector(dbHelperProvider);
  }

  @Override
  public void injectMembers(EnRouteOrderCheckProvider instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called on every injection, so whether separate instances receive the same DBHelper
    // depends on the provider's binding scope.
    instance.dbHelper = dbHelperProvider.get();
  }

  public static void injectDbHelper(
      EnRouteOrderCheckProvider instance, Provider<DBHelper> dbHelperProvider) {
    instance.dbHelper = dbHelperProvider.get();
  }
}
