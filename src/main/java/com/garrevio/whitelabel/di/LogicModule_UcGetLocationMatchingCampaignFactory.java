/*
 * Supplies UCGetLocationMatchingCampaign to the injection graph by calling
 * LogicModule.ucGetLocationMatchingCampaign with UseCaseDependencies drawn from a provider.
 */
package com.garrevio.whitelabel.di;

import com.garrevio.whitelabel.logic.usecases.UseCaseDependencies;
import com.garrevio.whitelabel.logic.usecases.newuserpopup.UCGetLocationMatchingCampaign;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LogicModule_UcGetLocationMatchingCampaignFactory implements Factory<UCGetLocationMatchingCampaign> {
  private final LogicModule module;

  /**
   * Read only inside get, so constructing or creating the factory never touches the dependencies.
   */
  private final Provider<UseCaseDependencies> depsProvider;

  public LogicModule_UcGetLocationMatchingCampaignFactory(LogicModule module, Provider<UseCaseDependencies> depsProvider) {  
    this.module = module;
    this.depsProvider = depsProvider;
  }

  /**
   * Fetches the dependencies first and then calls the module. A null return is turned into a
   * NullPointerException carrying the message below.
   */
  @Override
  public UCGetLocationMatchingCampaign get() {  
    return Preconditions.checkNotNull(
        module.ucGetLocationMatchingCampaign(depsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Only stores the module and provider in a new factory.
   */
  public static Factory<UCGetLocationMatchingCampaign> create(LogicModule module, Provider<UseCaseDependencies> depsProvider) {  
    return new LogicModule_UcGetLocationMatchingCampaignFactory(module, depsProvider);
  }

  /** Proxies {@link LogicModule#ucGetLocationMatchingCampaign(UseCaseDependencies)}. */
  public static UCGetLocationMatchingCampaign proxyUcGetLocationMatchingCampaign(LogicModule instance, UseCaseDependencies deps) {  
    // Direct module call with no null check.
    return instance.ucGetLocationMatchingCampaign(deps);
  }
}
