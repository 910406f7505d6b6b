/*
 * Supplies RefreshContentPresenter objects by calling AppModule.refreshContentPresenter() every
 * time get() runs. A null result makes get() throw, while proxyRefreshContentPresenter passes it
 * straight back.
 */
package com.garrevio.whitelabel.di;

import com.garrevio.whitelabel.fragments.RefreshContentPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_RefreshContentPresenterFactory
    implements Factory<RefreshContentPresenter> {
  private final AppModule module;

  public AppModule_RefreshContentPresenterFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public RefreshContentPresenter get() {
    // No caching here, so whether callers share one presenter is decided by the module method.
    return Preconditions.checkNotNull(
        module.refreshContentPresenter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RefreshContentPresenter> create(AppModule module) {
    return new AppModule_RefreshContentPresenterFactory(module);
  }

  public static RefreshContentPresenter proxyRefreshContentPresenter(AppModule instance) {
    return instance.refreshContentPresenter();
  }
}
