/*
 * Supplies the dependencies of UCAppStyleCheckUpdate by writing its injected fields from Providers
 * held since construction. injectMembers fills all four fields in one pass, while each static
 * injectX method sets one field from the Provider passed in. The UCAppStyleGet dependency is
 * stored as a Lazy wrapper rather than as an instance.
 */
package com.garrevio.whitelabel.logic.usecases.appstyle;

import com.garrevio.whitelabel.WhitelabelApp;
import com.garrevio.whitelabel.models.appstyle.AppStyle;
import com.garrevio.whitelabel.models.appstyle.db.DBHelper;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class UCAppStyleCheckUpdate_MembersInjector implements MembersInjector<UCAppStyleCheckUpdate> {
  private final Provider<WhitelabelApp> appProvider;

  private final Provider<AppStyle> appStyleProvider;

  private final Provider<DBHelper> dbHelperProvider;

  /**
   * Raw provider behind the lazy field; it is wrapped at injection time, not called.
   */
  private final Provider<UCAppStyleGet> ucGetAppStyleLazyProvider;

  public UCAppStyleCheckUpdate_MembersInjector(Provider<WhitelabelApp> appProvider,
      Provider<AppStyle> appStyleProvider, Provider<DBHelper> dbHelperProvider,
      Provider<UCAppStyleGet> ucGetAppStyleLazyProvider) {
    this.appProvider = appProvider;
    this.appStyleProvider = appStyleProvider;
    this.dbHelperProvider = dbHelperProvider;
    this.ucGetAppStyleLazyProvider = ucGetAppStyleLazyProvider;
  }

  public static MembersInjector<UCAppStyleCheckUpdate> create(
      Provider<WhitelabelApp> appProvider, Provider<AppStyle> appStyleProvider,
      Provider<DBHelper> dbHelperProvider, Provider<UCAppStyleGet> ucGetAppStyleLazyProvider) {
    return new UCAppStyleCheckUpdate_MembersInjector(
        appProvider, appStyleProvider, dbHelperProvider, ucGetAppStyleLazyProvider);
  }

  @Override
  public void injectMembers(UCAppStyleCheckUpdate instance) {
    // A null target is rejected up front, so the failure names its cause instead of surfacing at
    // the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.app = appProvider.get();
    instance.appStyle = appStyleProvider.get();
    instance.dbHelper = dbHelperProvider.get();
    // DoubleCheck.lazy defers calling the provider until the first get() and then returns that
    // same instance on later calls, so each injection gets its own cached Lazy.
    instance.ucGetAppStyleLazy = DoubleCheck.lazy(ucGetAppStyleLazyProvider);
  }

  public static void injectApp(UCAppStyleCheckUpdate instance, Provider<WhitelabelApp> appProvider) {
    instance.app = appProvider.get();
  }

  public static void injectAppStyle(UCAppStyleCheckUpdate instance,
      Provider<AppStyle> appStyleProvider) {
    instance.appStyle = appStyleProvider.get();
  }

  public static void injectDbHelper(UCAppStyleCheckUpdate instance,
      Provider<DBHelper> dbHelperProvider) {
    instance.dbHelper = dbHelperProvider.get();
  }

  public static void injectUcGetAppStyleLazy(UCAppStyleCheckUpdate instance,
      Provider<UCAppStyleGet> ucGetAppStyleLazyProvider) {
    instance.ucGetAppStyleLazy = DoubleCheck.lazy(ucGetAppStyleLazyProvider);
  }
}
