/*
 * Sets the addressesCache and userDetailsCache fields of a UCGetMemberDeliveryAddresses from two
 * Dagger providers. These are the two caches its requestRaw writes to after a successful fetch.
 * injectMembers sets both at once, and each static method sets one of them.
 */
package com.garrevio.whitelabel.logic.usecases.addresses;

import com.garrevio.whitelabel.models.addresses.MemberDeliveryAddressesCache;
import com.garrevio.whitelabel.models.user.UserDetailsCache;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UCGetMemberDeliveryAddresses_MembersInjector implements MembersInjector<UCGetMemberDeliveryAddresses> {
  private final Provider<MemberDeliveryAddressesCache> addressesCacheProvider;

  private final Provider<UserDetailsCache> userDetailsCacheProvider;

  public UCGetMemberDeliveryAddresses_MembersInjector(
      Provider<MemberDeliveryAddressesCache> addressesCacheProvider,
      Provider<UserDetailsCache> userDetailsCacheProvider) {
    this.addressesCacheProvider = addressesCacheProvider;
    this.userDetailsCacheProvider = userDetailsCacheProvider;
  }

  public static MembersInjector<UCGetMemberDeliveryAddresses> create(
      Provider<MemberDeliveryAddressesCache> addressesCacheProvider,
      Provider<UserDetailsCache> userDetailsCacheProvider) {
    return new UCGetMemberDeliveryAddresses_MembersInjector(addressesCacheProvider, userDetailsCacheProvider);
  }

  @Override
  public void injectMembers(UCGetMemberDeliveryAddresses instance) {
    // Rejects a null use case before either provider is consulted.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The address cache is set first. If the second provider throws, the use case has a cache to
    // write addresses to but no user details cache.
    instance.addressesCache = addressesCacheProvider.get();
    instance.userDetailsCache = userDetailsCacheProvider.get();
  }

  /**
   * No null guard here; with a null instance the provider's get runs before the field write
   * throws.
   */
  public static void injectAddressesCache(UCGetMemberDeliveryAddresses instance, Provider<MemberDeliveryAddressesCache> addressesCacheProvider) {
    instance.addressesCache = addressesCacheProvider.get();
  }

  public static void injectUserDetailsCache(UCGetMemberDeliveryAddresses instance, Provider<UserDetailsCache> userDetailsCacheProvider) {
    instance.userDetailsCache = userDetailsCacheProvider.get();
  }
}
