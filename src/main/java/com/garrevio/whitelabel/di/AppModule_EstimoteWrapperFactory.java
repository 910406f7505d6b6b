/*
 * Supplies EstimoteWrapper objects for injection by calling AppModule.estimoteWrapper() on each
 * get(). get() rejects a null result, but the static proxy returns whatever the module gives, null
 * included.
 */
package com.garrevio.whitelabel.di;

import com.garrevio.whitelabel.estimote.EstimoteWrapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_EstimoteWrapperFactory implements Factory<EstimoteWrapper> {
  private final AppModule module;

  public AppModule_EstimoteWrapperFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public EstimoteWrapper get() {
    // If the module returns null, checkNotNull throws NullPointerException with this message, so a
    // null never reaches the code being injected.
    return Preconditions.checkNotNull(
        module.estimoteWrapper(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EstimoteWrapper> create(AppModule module) {
    return new AppModule_EstimoteWrapperFactory(module);
  }

  public static EstimoteWrapper proxyEstimoteWrapper(AppModule instance) {
    return instance.estimoteWrapper();
  }
}
