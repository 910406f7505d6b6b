/*
 * Fills the three injected fields of UCAppStyleGet (the application, AppStyle and DBHelper) from
 * Providers held since construction. injectMembers sets all of them after a null check, and each
 * static injectX method sets one field from the Provider passed in.
 */
package com.garrevio.whitelabel.logic.usecases.appstyle;

import com.garrevio.whitelabel.WhitelabelApp;
import com.garrevio.whitelabel.models.appstyle.AppStyle;
import com.garrevio.whitelabel.models.appstyle.db.DBHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UCAppStyleGet_MembersInjector implements MembersInjector<UCAppStyleGet> {
  private final Provider<WhitelabelApp> appProvider;

  private final Provider<AppStyle> appStyleProvider;

  private final Provider<DBHelper> dbHelperProvider;

  public UCAppStyleGet_MembersInjector(Provider<WhitelabelApp> appProvider,
      Provider<AppStyle> appStyleProvider, Provider<DBHelper> dbHelperProvider) {
    this.appProvider = appProvider;
    this.appStyleProvider = appStyleProvider;
    this.dbHelperProvider = dbHelperProvider;
  }

  public static MembersInjector<UCAppStyleGet> create(Provider<WhitelabelApp> appProvider,
      Provider<AppStyle> appStyleProvider, Provider<DBHelper> dbHelperProvider) {
    return new UCAppStyleGet_MembersInjector(appProvider, appStyleProvider, dbHelperProvider);
  }

  @Override
  public void injectMembers(UCAppStyleGet instance) {
    // A null target is rejected with an explicit message before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The executor field is not set here; its field initializer creates it.
    instance.app = appProvider.get();
    instance.appStyle = appStyleProvider.get();
    instance.dbHelper = dbHelperProvider.get();
  }

  public static void injectApp(UCAppStyleGet instance, Provider<WhitelabelApp> appProvider) {
    instance.app = appProvider.get();
  }

  public static void injectAppStyle(UCAppStyleGet instance, Provider<AppStyle> appStyleProvider) {
    instance.appStyle = appStyleProvider.get();
  }

  public static void injectDbHelper(UCAppStyleGet instance, Provider<DBHelper> dbHelperProvider) {
    instance.dbHelper = dbHelperProvider.get();
  }
}
