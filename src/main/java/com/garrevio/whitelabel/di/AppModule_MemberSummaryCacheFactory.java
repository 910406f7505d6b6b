/*
 * Supplies MemberSummaryCache for injection by calling AppModule.memberSummaryCache() on each
 * get(). get() throws on a null result; proxyMemberSummaryCache does not check.
 */
package com.garrevio.whitelabel.di;

import com.garrevio.whitelabel.models.user.MemberSummaryCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_MemberSummaryCacheFactory implements Factory<MemberSummaryCache> {
  private final AppModule module;

  public AppModule_MemberSummaryCacheFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public MemberSummaryCache get() {
    // Nothing is cached here, so two get() calls give two module calls and only share an object if
    // the module returns the same one.
    return Preconditions.checkNotNull(
        module.memberSummaryCache(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MemberSummaryCache> create(AppModule module) {
    return new AppModule_MemberSummaryCacheFactory(module);
  }

  public static MemberSummaryCache proxyMemberSummaryCache(AppModule instance) {
    return instance.memberSummaryCache();
  }
}
