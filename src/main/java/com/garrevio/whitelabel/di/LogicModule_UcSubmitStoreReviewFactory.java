/*
 * Supplies UCSubmitStoreReview objects to the Dagger graph by calling LogicModule's
 * ucSubmitStoreReview with UseCaseDependencies taken from a provider. get() asks the provider and
 * the module again on every call and turns a null result into an error. create builds the same
 * factory from the same two inputs, and the static proxy calls the module method directly, with no
 * null check.
 */
package com.garrevio.whitelabel.di;

import com.garrevio.whitelabel.logic.usecases.UseCaseDependencies;
import com.garrevio.whitelabel.logic.usecases.storereview.UCSubmitStoreReview;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LogicModule_UcSubmitStoreReviewFactory implements Factory<UCSubmitStoreReview> {
  private final LogicModule module;

  private final Provider<UseCaseDependencies> depsProvider;

  public LogicModule_UcSubmitStoreReviewFactory(LogicModule module, Provider<UseCaseDependencies> depsProvider) {  
    this.module = module;
    this.depsProvider = depsProvider;
  }

  @Override
  public UCSubmitStoreReview get() {  
    // The dependencies are fetched before the module method runs. A null returned by the module
    // becomes a NullPointerException with the message given here.
    return Preconditions.checkNotNull(
        module.ucSubmitStoreReview(depsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UCSubmitStoreReview> create(LogicModule module, Provider<UseCaseDependencies> depsProvider) {  
    return new LogicModule_UcSubmitStoreReviewFactory(module, depsProvider);
  }

  /** Proxies {@link LogicModule#ucSubmitStoreReview(UseCaseDependencies)}. */
  public static UCSubmitStoreReview proxyUcSubmitStoreReview(LogicModule instance, UseCaseDependencies deps) {  
    return instance.ucSubmitStoreReview(deps);
  }
}
