/*
 * Fills four injected fields of a UCUserGetMemberSummary through Dagger's MembersInjector
 * contract: business profile, store cache, user details cache and member summary cache. The four
 * providers are captured once, by the constructor or by create. injectMembers then reads each of
 * them in turn whenever a target is injected.
 */
package com.garrevio.whitelabel.logic.usecases.user;

import com.garrevio.whitelabel.models.business.BusinessProfile;
import com.garrevio.whitelabel.models.user.MemberSummaryCache;
import com.garrevio.whitelabel.models.user.StoreCache;
import com.garrevio.whitelabel.models.user.UserDetailsCache;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UCUserGetMemberSummary_MembersInjector implements MembersInjector<UCUserGetMemberSummary> {
  /**
   * Providers are held for the injector's lifetime and asked for a value on each injection, not at
   * construction.
   */
  private final Provider<BusinessProfile> businessProfileProvider;

  private final Provider<StoreCache> storeCacheProvider;

  private final Provider<UserDetailsCache> userDetailsCacheProvider;

  private final Provider<MemberSummaryCache> memberSummaryCacheProvider;

  /**
   * create forwards its four providers to this constructor in this same order.
   */
  public UCUserGetMemberSummary_MembersInjector(
      Provider<BusinessProfile> businessProfileProvider,
      Provider<StoreCache> storeCacheProvider,
      Provider<UserDetailsCache> userDetailsCacheProvider,
      Provider<MemberSummaryCache> memberSummaryCacheProvider) {
    this.businessProfileProvider = businessProfileProvider;
    this.storeCacheProvider = storeCacheProvider;
    this.userDetailsCacheProvider = userDetailsCacheProvider;
    this.memberSummaryCacheProvider = memberSummaryCacheProvider;
  }

  public static MembersInjector<UCUserGetMemberSummary> create(
      Provider<BusinessProfile> businessProfileProvider,
      Provider<StoreCache> storeCacheProvider,
      Provider<UserDetailsCache> userDetailsCacheProvider,
      Provider<MemberSummaryCache> memberSummaryCacheProvider) {
    return new UCUserGetMemberSummary_MembersInjector(businessProfileProvider, storeCacheProvider, userDetailsCacheProvider, memberSummaryCacheProvider);
  }

  @Override
  public void injectMembers(UCUserGetMemberSummary instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are set one after another. If a provider throws, the fields before it are already set
    // and those after it keep their old values.
    instance.businessProfile = businessProfileProvider.get();
    instance.storeCache = storeCacheProvider.get();
    instance.userDetailsCache = userDetailsCacheProvider.get();
    instance.memberSummaryCache = memberSummaryCacheProvider.get();
  }

  /**
   * Each static inject method sets a single field from a provider passed with the call,
   * independent of any injector instance. Together the four cover the same fields as
   * injectMembers.
   */
  public static void injectBusinessProfile(UCUserGetMemberSummary instance, Provider<BusinessProfile> businessProfileProvider) {
    instance.businessProfile = businessProfileProvider.get();
  }

  public static void injectStoreCache(UCUserGetMemberSummary instance, Provider<StoreCache> storeCacheProvider) {
    instance.storeCache = storeCacheProvider.get();
  }

  public static void injectUserDetailsCache(UCUserGetMemberSummary instance, Provider<UserDetailsCache> userDetailsCacheProvider) {
    instance.userDetailsCache = userDetailsCacheProvider.get();
  }

  public static void injectMemberSummaryCache(UCUserGetMemberSummary instance, Provider<MemberSummaryCache> memberSummaryCacheProvider) {
    instance.memberSummaryCache = memberSummaryCacheProvider.get();
  }
}
