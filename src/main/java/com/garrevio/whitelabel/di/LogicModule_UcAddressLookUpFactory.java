/*
 * Lets the injection graph obtain a UCAddressLookUp. get resolves UseCaseDependencies through
 * depsProvider on each call and passes them to LogicModule.ucAddressLookUp, keeping no instance
 * between calls.
 */
package com.garrevio.whitelabel.di;

import com.garrevio.whitelabel.logic.usecases.UseCaseDependencies;
import com.garrevio.whitelabel.logic.usecases.addresses.UCAddressLookUp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LogicModule_UcAddressLookUpFactory implements Factory<UCAddressLookUp> {
  private final LogicModule module;

  private final Provider<UseCaseDependencies> depsProvider;

  public LogicModule_UcAddressLookUpFactory(LogicModule module, Provider<UseCaseDependencies> depsProvider) {  
    this.module = module;
    this.depsProvider = depsProvider;
  }

  @Override
  public UCAddressLookUp get() {  
    // Fails at once with NullPointerException if the module returns null.
    return Preconditions.checkNotNull(
        module.ucAddressLookUp(depsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same result as the constructor: the module and provider are stored as given and are not used
   * until get.
   */
  public static Factory<UCAddressLookUp> create(LogicModule module, Provider<UseCaseDependencies> depsProvider) {  
    return new LogicModule_UcAddressLookUpFactory(module, depsProvider);
  }

  /** Proxies {@link LogicModule#ucAddressLookUp(UseCaseDependencies)}. */
  public static UCAddressLookUp proxyUcAddressLookUp(LogicModule instance, UseCaseDependencies deps) {  
    return instance.ucAddressLookUp(deps);
  }
}
