/*
 * Binds ContextStack<ActivityBase> by calling AppModule.providesContextStack() on each get(). The
 * full generic type is the key, so only requests for a ContextStack of ActivityBase resolve
 * through this factory. get() checks for null; the static proxy does not.
 */
package com.garrevio.whitelabel.di;

import com.garrevio.whitelabel.activities.ActivityBase;
import com.garrevio.whitelabel.contextstack.ContextStack;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidesContextStackFactory
    implements Factory<ContextStack<ActivityBase>> {
  private final AppModule module;

  public AppModule_ProvidesContextStackFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public ContextStack<ActivityBase> get() {
    // Called afresh on every request; this factory does not hold the stack between calls.
    return Preconditions.checkNotNull(
        module.providesContextStack(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ContextStack<ActivityBase>> create(AppModule module) {
    return new AppModule_ProvidesContextStackFactory(module);
  }

  public static ContextStack<ActivityBase> proxyProvidesContextStack(AppModule instance) {
    return instance.providesContextStack();
  }
}
