/*
 * Provides UCDeleteUserAddress to the injection graph by calling LogicModule.ucDeleteUserAddress
 * with dependencies from a provider.
 */
package com.garrevio.whitelabel.di;

import com.garrevio.whitelabel.logic.usecases.UseCaseDependencies;
import com.garrevio.whitelabel.logic.usecases.addresses.UCDeleteUserAddress;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LogicModule_UcDeleteUserAddressFactory implements Factory<UCDeleteUserAddress> {
  private final LogicModule module;

  private final Provider<UseCaseDependencies> depsProvider;

  public LogicModule_UcDeleteUserAddressFactory(LogicModule module, Provider<UseCaseDependencies> depsProvider) {  
    this.module = module;
    this.depsProvider = depsProvider;
  }

  /**
   * The dependencies are fetched inside this call, so they are resolved only when an instance is
   * actually requested. checkNotNull rejects a null result with a NullPointerException.
   */
  @Override
  public UCDeleteUserAddress get() {  
    return Preconditions.checkNotNull(
        module.ucDeleteUserAddress(depsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static counterpart of the constructor; no lookups happen here.
   */
  public static Factory<UCDeleteUserAddress> create(LogicModule module, Provider<UseCaseDependencies> depsProvider) {  
    return new LogicModule_UcDeleteUserAddressFactory(module, depsProvider);
  }

  /** Proxies {@link LogicModule#ucDeleteUserAddress(UseCaseDependencies)}. */
  public static UCDeleteUserAddress proxyUcDeleteUserAddress(LogicModule instance, UseCaseDependencies deps) {  
    // Skips the null check, so callers must handle a null return themselves.
    return instance.ucDeleteUserAddress(deps);
  }
}
