/*
 * Provides the DriverOrderUpdatePresenter from AppModule.driverOrderUpdatePresenter() as a
 * Factory; get adds a null check that proxyDriverOrderUpdatePresenter does not.
 */
package com.garrevio.whitelabel.di;

import com.garrevio.whitelabel.youmesushistyling.fragments.driver.DriverOrderUpdatePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_DriverOrderUpdatePresenterFactory implements Factory<DriverOrderUpdatePresenter> {
  private final AppModule module;

  public AppModule_DriverOrderUpdatePresenterFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public DriverOrderUpdatePresenter get() {
    // Each get asks the module again, so whether presenters are shared depends on AppModule; a
    // null presenter throws NullPointerException.
    return Preconditions.checkNotNull(module.driverOrderUpdatePresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DriverOrderUpdatePresenter> create(AppModule module) {
    return new AppModule_DriverOrderUpdatePresenterFactory(module);
  }

  /** Proxies {@link AppModule#driverOrderUpdatePresenter()}. */
  public static DriverOrderUpdatePresenter proxyDriverOrderUpdatePresenter(AppModule instance) {
    // Bypasses the factory and returns whatever the module gives, null included.
    return instance.driverOrderUpdatePresenter();
  }
}
