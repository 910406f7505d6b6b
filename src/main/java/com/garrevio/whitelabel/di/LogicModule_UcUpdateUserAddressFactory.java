/*
 * Hands out UCUpdateUserAddress instances by forwarding a UseCaseDependencies from its provider
 * into LogicModule.ucUpdateUserAddress. The module and provider are fixed at construction, and
 * get() does the lookup and null check on every call.
 */
package com.garrevio.whitelabel.di;

import com.garrevio.whitelabel.logic.usecases.UseCaseDependencies;
import com.garrevio.whitelabel.logic.usecases.addresses.UCUpdateUserAddress;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LogicModule_UcUpdateUserAddressFactory implements Factory<UCUpdateUserAddress> {
  private final LogicModule module;

  private final Provider<UseCaseDependencies> depsProvider;

  public LogicModule_UcUpdateUserAddressFactory(LogicModule module, Provider<UseCaseDependencies> depsProvider) {  
    this.module = module;
    this.depsProvider = depsProvider;
  }

  @Override
  public UCUpdateUserAddress get() {  
    // If the module method returns null, checkNotNull throws NullPointerException with this
    // message instead of letting null reach the injection site.
    return Preconditions.checkNotNull(
        module.ucUpdateUserAddress(depsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UCUpdateUserAddress> create(LogicModule module, Provider<UseCaseDependencies> depsProvider) {  
    return new LogicModule_UcUpdateUserAddressFactory(module, depsProvider);
  }

  /** Proxies {@link LogicModule#ucUpdateUserAddress(UseCaseDependencies)}. */
  public static UCUpdateUserAddress proxyUcUpdateUserAddress(LogicModule instance, UseCaseDependencies deps) {  
    // Unlike get(), this path takes the dependencies directly and applies no null check to the
    // result.
    return instance.ucUpdateUserAddress(deps);
  }
}
