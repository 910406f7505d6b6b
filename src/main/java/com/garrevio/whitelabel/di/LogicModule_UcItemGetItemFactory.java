/*
 * Feeds UCItemGetItem into the injection graph: get passes the UseCaseDependencies from
 * depsProvider to LogicModule.ucItemGetItem and requires a non-null result.
 */
package com.garrevio.whitelabel.di;

import com.garrevio.whitelabel.logic.usecases.UseCaseDependencies;
import com.garrevio.whitelabel.logic.usecases.items.UCItemGetItem;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LogicModule_UcItemGetItemFactory implements Factory<UCItemGetItem> {
  private final LogicModule module;

  private final Provider<UseCaseDependencies> depsProvider;

  public LogicModule_UcItemGetItemFactory(LogicModule module, Provider<UseCaseDependencies> depsProvider) {  
    this.module = module;
    this.depsProvider = depsProvider;
  }

  /**
   * Calls the provider and the module again each time, throwing NullPointerException with the
   * message below if the module yields null.
   */
  @Override
  public UCItemGetItem get() {  
    return Preconditions.checkNotNull(
        module.ucItemGetItem(depsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Builds the factory without resolving anything.
   */
  public static Factory<UCItemGetItem> create(LogicModule module, Provider<UseCaseDependencies> depsProvider) {  
    return new LogicModule_UcItemGetItemFactory(module, depsProvider);
  }

  /** Proxies {@link LogicModule#ucItemGetItem(UseCaseDependencies)}. */
  public static UCItemGetItem proxyUcItemGetItem(LogicModule instance, UseCaseDependencies deps) {  
    // Direct module call that lets null through, unlike get.
    return instance.ucItemGetItem(deps);
  }
}
