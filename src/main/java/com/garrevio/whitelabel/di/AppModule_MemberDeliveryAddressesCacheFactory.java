/*
 * Supplies MemberDeliveryAddressesCache objects through the module's no-argument method and needs
 * no other dependencies. get() turns a null result into a NullPointerException, while the static
 * proxy passes it through.
 */
package com.garrevio.whitelabel.di;

import com.garrevio.whitelabel.models.addresses.MemberDeliveryAddressesCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/** A {@link Factory} for {@link MemberDeliveryAddressesCache}. */
public final class AppModule_MemberDeliveryAddressesCacheFactory
    implements Factory<MemberDeliveryAddressesCache> {
  /**
   * The only state this factory holds; create and the constructor both store the caller's module
   * without checking it.
   */
  private final AppModule module;

  public AppModule_MemberDeliveryAddressesCacheFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public MemberDeliveryAddressesCache get() {
    // Each get() calls the module again, so any sharing of one cache is decided by the module.
    return Preconditions.checkNotNull(
        module.memberDeliveryAddressesCache(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MemberDeliveryAddressesCache> create(AppModule module) {
    return new AppModule_MemberDeliveryAddressesCacheFactory(module);
  }

  public static MemberDeliveryAddressesCache proxyMemberDeliveryAddressesCache(AppModule instance) {
    return instance.memberDeliveryAddressesCache();
  }
}
