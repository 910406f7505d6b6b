/*
 * Supplies StoreHelper objects by calling AppModule.storeHelper() again for each get() request.
 * get() checks the result for null, while the static proxy does not.
 */
package com.garrevio.whitelabel.di;

import com.garrevio.whitelabel.fragments.StoreHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_StoreHelperFactory implements Factory<StoreHelper> {
  private final AppModule module;

  public AppModule_StoreHelperFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public StoreHelper get() {
    // A null from storeHelper() becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.storeHelper(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<StoreHelper> create(AppModule module) {
    return new AppModule_StoreHelperFactory(module);
  }

  public static StoreHelper proxyStoreHelper(AppModule instance) {
    return instance.storeHelper();
  }
}
