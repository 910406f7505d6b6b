/*
 * Produces UCUpdateDriverOrder objects for Dagger. get() passes the UseCaseDependencies from
 * depsProvider into LogicModule's ucUpdateDriverOrder and refuses a null result. Nothing is cached
 * here, so every get() repeats both calls. create builds the factory from a module and a provider,
 * while the static proxy calls the module method directly and skips the null check.
 */
package com.garrevio.whitelabel.di;

import com.garrevio.whitelabel.logic.usecases.UseCaseDependencies;
import com.garrevio.whitelabel.logic.usecases.driver.UCUpdateDriverOrder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LogicModule_UcUpdateDriverOrderFactory implements Factory<UCUpdateDriverOrder> {
  private final LogicModule module;

  private final Provider<UseCaseDependencies> depsProvider;

  public LogicModule_UcUpdateDriverOrderFactory(LogicModule module, Provider<UseCaseDependencies> depsProvider) {  
    this.module = module;
    this.depsProvider = depsProvider;
  }

  @Override
  public UCUpdateDriverOrder get() {  
    // depsProvider.get() runs first, so a failure while building the dependencies surfaces before
    // the module is called. A null result throws a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.ucUpdateDriverOrder(depsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UCUpdateDriverOrder> create(LogicModule module, Provider<UseCaseDependencies> depsProvider) {  
    return new LogicModule_UcUpdateDriverOrderFactory(module, depsProvider);
  }

  /** Proxies {@link LogicModule#ucUpdateDriverOrder(UseCaseDependencies)}. */
  public static UCUpdateDriverOrder proxyUcUpdateDriverOrder(LogicModule instance, UseCaseDependencies deps) {  
    return instance.ucUpdateDriverOrder(deps);
  }
}
