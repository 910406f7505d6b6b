/*
 * Provides UCGetMemberDeliveryAddresses for injection, delegating construction to
 * LogicModule.ucGetMemberDeliveryAddresses and supplying it with UseCaseDependencies from a
 * provider.
 */
package com.garrevio.whitelabel.di;

import com.garrevio.whitelabel.logic.usecases.UseCaseDependencies;
import com.garrevio.whitelabel.logic.usecases.addresses.UCGetMemberDeliveryAddresses;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LogicModule_UcGetMemberDeliveryAddressesFactory implements Factory<UCGetMemberDeliveryAddresses> {
  /**
   * Every get delegates to this module's ucGetMemberDeliveryAddresses method.
   */
  private final LogicModule module;

  private final Provider<UseCaseDependencies> depsProvider;

  public LogicModule_UcGetMemberDeliveryAddressesFactory(LogicModule module, Provider<UseCaseDependencies> depsProvider) {  
    this.module = module;
    this.depsProvider = depsProvider;
  }

  /**
   * Resolves the dependencies on each call, invokes the module, and throws a NullPointerException
   * with the message below if the module returned null. Results are not cached here.
   */
  @Override
  public UCGetMemberDeliveryAddresses get() {  
    return Preconditions.checkNotNull(
        module.ucGetMemberDeliveryAddresses(depsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Only packages the arguments into a new factory.
   */
  public static Factory<UCGetMemberDeliveryAddresses> create(LogicModule module, Provider<UseCaseDependencies> depsProvider) {  
    return new LogicModule_UcGetMemberDeliveryAddressesFactory(module, depsProvider);
  }

  /** Proxies {@link LogicModule#ucGetMemberDeliveryAddresses(UseCaseDependencies)}. */
  public static UCGetMemberDeliveryAddresses proxyUcGetMemberDeliveryAddresses(LogicModule instance, UseCaseDependencies deps) {  
    // Skips the null check, so a null from the module is returned unchanged.
    return instance.ucGetMemberDeliveryAddresses(deps);
  }
}
