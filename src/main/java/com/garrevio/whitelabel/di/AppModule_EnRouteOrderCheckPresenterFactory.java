/*
 * Exposes AppModule.enRouteOrderCheckPresenter() through the Factory interface so an
 * EnRouteOrderCheckPresenter can be supplied on demand; create and the proxy are static helpers.
 */
package com.garrevio.whitelabel.di;

import com.garrevio.whitelabel.youmesushistyling.fragments.driver.autoenroute.EnRouteOrderCheckPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_EnRouteOrderCheckPresenterFactory implements Factory<EnRouteOrderCheckPresenter> {
  private final AppModule module;

  public AppModule_EnRouteOrderCheckPresenterFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public EnRouteOrderCheckPresenter get() {
    // There are no inputs besides the module; every get calls it afresh and turns a null presenter
    // into a NullPointerException.
    return Preconditions.checkNotNull(module.enRouteOrderCheckPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EnRouteOrderCheckPresenter> create(AppModule module) {
    return new AppModule_EnRouteOrderCheckPresenterFactory(module);
  }

  /** Proxies {@link AppModule#enRouteOrderCheckPresenter()}. */
  public static EnRouteOrderCheckPresenter proxyEnRouteOrderCheckPresenter(AppModule instance) {
    // Calls the module directly, with no null check.
    return instance.enRouteOrderCheckPresenter();
  }
}
