/*
 * Builds UCUpdateProfile objects for the Dagger graph from LogicModule's ucUpdateProfile, giving
 * it UseCaseDependencies from depsProvider. get() keeps no instance, so it calls both again each
 * time, and it throws when the module returns null. create wraps the same two inputs, and the
 * proxy invokes the module method directly without the null check.
 */
package com.garrevio.whitelabel.di;

import com.garrevio.whitelabel.logic.usecases.UseCaseDependencies;
import com.garrevio.whitelabel.logic.usecases.user.UCUpdateProfile;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LogicModule_UcUpdateProfileFactory implements Factory<UCUpdateProfile> {
  private final LogicModule module;

  private final Provider<UseCaseDependencies> depsProvider;

  public LogicModule_UcUpdateProfileFactory(LogicModule module, Provider<UseCaseDependencies> depsProvider) {  
    this.module = module;
    this.depsProvider = depsProvider;
  }

  @Override
  public UCUpdateProfile get() {  
    // A null from ucUpdateProfile ends here in a NullPointerException with the message shown.
    return Preconditions.checkNotNull(
        module.ucUpdateProfile(depsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UCUpdateProfile> create(LogicModule module, Provider<UseCaseDependencies> depsProvider) {  
    return new LogicModule_UcUpdateProfileFactory(module, depsProvider);
  }

  /** Proxies {@link LogicModule#ucUpdateProfile(UseCaseDependencies)}. */
  public static UCUpdateProfile proxyUcUpdateProfile(LogicModule instance, UseCaseDependencies deps) {  
    return instance.ucUpdateProfile(deps);
  }
}
