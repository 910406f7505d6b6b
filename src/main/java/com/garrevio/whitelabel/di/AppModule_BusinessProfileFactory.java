/*
 * Makes AppModule.businessProfile() available as a Factory of BusinessProfile; create wraps a
 * module in a new factory and proxyBusinessProfile calls the module method with no null check.
 */
package com.garrevio.whitelabel.di;

import com.garrevio.whitelabel.models.business.BusinessProfile;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_BusinessProfileFactory implements Factory<BusinessProfile> {
  private final AppModule module;

  public AppModule_BusinessProfileFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public BusinessProfile get() {
    // A null profile from the module raises NullPointerException here instead of reaching the
    // caller.
    return Preconditions.checkNotNull(module.businessProfile(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BusinessProfile> create(AppModule module) {
    return new AppModule_BusinessProfileFactory(module);
  }

  /** Proxies {@link AppModule#businessProfile()}. */
  public static BusinessProfile proxyBusinessProfile(AppModule instance) {
    return instance.businessProfile();
  }
}
