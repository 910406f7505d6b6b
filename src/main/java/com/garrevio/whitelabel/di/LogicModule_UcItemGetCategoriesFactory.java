/*
 * Provides UCItemGetCategories by delegating to LogicModule.ucItemGetCategories with the
 * UseCaseDependencies from depsProvider. The static proxy makes the same call directly, without a
 * factory instance or a null check.
 */
package com.garrevio.whitelabel.di;

import com.garrevio.whitelabel.logic.usecases.UseCaseDependencies;
import com.garrevio.whitelabel.logic.usecases.items.UCItemGetCategories;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LogicModule_UcItemGetCategoriesFactory implements Factory<UCItemGetCategories> {
  private final LogicModule module;

  /**
   * Asked once per get call.
   */
  private final Provider<UseCaseDependencies> depsProvider;

  public LogicModule_UcItemGetCategoriesFactory(LogicModule module, Provider<UseCaseDependencies> depsProvider) {  
    this.module = module;
    this.depsProvider = depsProvider;
  }

  /**
   * Reads depsProvider before calling the module on every request; a null result becomes a
   * NullPointerException with the message below.
   */
  @Override
  public UCItemGetCategories get() {  
    return Preconditions.checkNotNull(
        module.ucItemGetCategories(depsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Stores the arguments; the provider stays untouched until get.
   */
  public static Factory<UCItemGetCategories> create(LogicModule module, Provider<UseCaseDependencies> depsProvider) {  
    return new LogicModule_UcItemGetCategoriesFactory(module, depsProvider);
  }

  /** Proxies {@link LogicModule#ucItemGetCategories(UseCaseDependencies)}. */
  public static UCItemGetCategories proxyUcItemGetCategories(LogicModule instance, UseCaseDependencies deps) {  
    return instance.ucItemGetCategories(deps);
  }
}
