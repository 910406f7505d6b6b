/*
 * Provides UCRecordPopupDisplay to Dagger, building it through LogicModule.ucRecordPopupDisplay
 * from UseCaseDependencies fetched from depsProvider at the time of each request.
 */
package com.garrevio.whitelabel.di;

import com.garrevio.whitelabel.logic.usecases.UseCaseDependencies;
import com.garrevio.whitelabel.logic.usecases.deeplink.UCRecordPopupDisplay;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LogicModule_UcRecordPopupDisplayFactory implements Factory<UCRecordPopupDisplay> {
  private final LogicModule module;

  private final Provider<UseCaseDependencies> depsProvider;

  public LogicModule_UcRecordPopupDisplayFactory(LogicModule module, Provider<UseCaseDependencies> depsProvider) {  
    this.module = module;
    this.depsProvider = depsProvider;
  }

  /**
   * Calls depsProvider, then the module, on every invocation; a null result is turned into a
   * NullPointerException with the message below.
   */
  @Override
  public UCRecordPopupDisplay get() {  
    return Preconditions.checkNotNull(
        module.ucRecordPopupDisplay(depsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Keeps references only; the provider is not queried here.
   */
  public static Factory<UCRecordPopupDisplay> create(LogicModule module, Provider<UseCaseDependencies> depsProvider) {  
    return new LogicModule_UcRecordPopupDisplayFactory(module, depsProvider);
  }

  /** Proxies {@link LogicModule#ucRecordPopupDisplay(UseCaseDependencies)}. */
  public static UCRecordPopupDisplay proxyUcRecordPopupDisplay(LogicModule instance, UseCaseDependencies deps) {  
    // Direct module call that lets null through, unlike get.
    return instance.ucRecordPopupDisplay(deps);
  }
}
