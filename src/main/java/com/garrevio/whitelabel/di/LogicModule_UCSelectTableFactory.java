/*
 * Hands Dagger a UCSelectTable by calling LogicModule.uCSelectTable with the UseCaseDependencies
 * taken from depsProvider, each time get() runs. This class caches no instance, so
 * one-per-component sharing has to come from whatever wraps this factory.
 */
package com.garrevio.whitelabel.di;

import com.garrevio.whitelabel.logic.usecases.UCSelectTable;
import com.garrevio.whitelabel.logic.usecases.UseCaseDependencies;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LogicModule_UCSelectTableFactory implements Factory<UCSelectTable> {
  private final LogicModule module;

  private final Provider<UseCaseDependencies> depsProvider;

  public LogicModule_UCSelectTableFactory(LogicModule module,
      Provider<UseCaseDependencies> depsProvider) {
    this.module = module;
    this.depsProvider = depsProvider;
  }

  @Override
  public UCSelectTable get() {
    // depsProvider.get() runs before the module method is called. A null result throws
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
            module.uCSelectTable(depsProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UCSelectTable> create(LogicModule module,
      Provider<UseCaseDependencies> depsProvider) {
    return new LogicModule_UCSelectTableFactory(module, depsProvider);
  }

  /** Proxies {@link LogicModule#uCSelectTable(UseCaseDependencies)}. */
  public static UCSelectTable proxyUCSelectTable(LogicModule instance,
      UseCaseDependencies dependencies) {
    // Unlike get(), this call skips the null check.
    return instance.uCSelectTable(dependencies);
  }
}
