/*
 * Dagger member injector for the refer screen. It holds one Provider for each field the fragment
 * declares, plus the view-model factory Provider that the base fragment needs. injectMembers first
 * sets the base class field through FragmentBase_MembersInjector, then the fragment's five own
 * fields, each from a separate get call. The static inject methods set one field each and skip the
 * null check that injectMembers performs.
 */
package com.garrevio.whitelabel.fragments.refer;

import androidx.lifecycle.ViewModelProvider;

import com.garrevio.whitelabel.fragments.FragmentBase_MembersInjector;
import com.garrevio.whitelabel.logic.usecases.user.UCUserGetMemberSummary;
import com.garrevio.whitelabel.models.business.BusinessProfile;
import com.garrevio.whitelabel.models.orders.OrdersCache;
import com.garrevio.whitelabel.models.user.MemberSummaryCache;
import com.garrevio.whitelabel.models.user.UserDetailsCache;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReferFriendInfoFragment_MembersInjector
    implements MembersInjector<ReferFriendInfoFragment> {
  /**
   * Supplies the FragmentBase view-model factory, not a field declared on ReferFriendInfoFragment.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<BusinessProfile> businessProfileProvider;

  private final Provider<UserDetailsCache> userDetailsCacheProvider;

  private final Provider<OrdersCache> ordersCacheProvider;

  private final Provider<UCUserGetMemberSummary> ucUserGetMemberSummaryProvider;

  private final Provider<MemberSummaryCache> memberSummaryCacheProvider;

  /**
   * Each parameter has a distinct Provider type, so passing them out of order, here or in create,
   * fails to compile rather than crossing fields.
   */
  public ReferFriendInfoFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<BusinessProfile> businessProfileProvider,
      Provider<UserDetailsCache> userDetailsCacheProvider,
      Provider<OrdersCache> ordersCacheProvider,
      Provider<UCUserGetMemberSummary> ucUserGetMemberSummaryProvider,
      Provider<MemberSummaryCache> memberSummaryCacheProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.businessProfileProvider = businessProfileProvider;
    this.userDetailsCacheProvider = userDetailsCacheProvider;
    this.ordersCacheProvider = ordersCacheProvider;
    this.ucUserGetMemberSummaryProvider = ucUserGetMemberSummaryProvider;
    this.memberSummaryCacheProvider = memberSummaryCacheProvider;
  }

  /**
   * Static entry point that passes its arguments straight through in the same order.
   */
  public static MembersInjector<ReferFriendInfoFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<BusinessProfile> businessProfileProvider,
      Provider<UserDetailsCache> userDetailsCacheProvider,
      Provider<OrdersCache> ordersCacheProvider,
      Provider<UCUserGetMemberSummary> ucUserGetMemberSummaryProvider,
      Provider<MemberSummaryCache> memberSummaryCacheProvider) {
    return new ReferFriendInfoFragment_MembersInjector(
        viewModelFactoryProvider,
        businessProfileProvider,
        userDetailsCacheProvider,
        ordersCacheProvider,
        ucUserGetMemberSummaryProvider,
        memberSummaryCacheProvider);
  }

  @Override
  public void injectMembers(ReferFriendInfoFragment instance) {
    // A null fragment fails here, before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The inherited field is set first so the base class part is filled before the fragment's own
    // fields.
    FragmentBase_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider);
    // Values are read from the providers at injection time; injecting the same fragment again
    // replaces all five fields with new get results.
    instance.businessProfile = businessProfileProvider.get();
    instance.userDetailsCache = userDetailsCacheProvider.get();
    instance.ordersCache = ordersCacheProvider.get();
    instance.ucUserGetMemberSummary = ucUserGetMemberSummaryProvider.get();
    instance.memberSummaryCache = memberSummaryCacheProvider.get();
  }

  /**
   * Sets a single field without the null check; a null instance fails with a plain
   * NullPointerException on the assignment.
   */
  public static void injectBusinessProfile(ReferFriendInfoFragment instance,
      Provider<BusinessProfile> businessProfileProvider) {
    instance.businessProfile = businessProfileProvider.get();
  }

  public static void injectUserDetailsCache(ReferFriendInfoFragment instance,
      Provider<UserDetailsCache> userDetailsCacheProvider) {
    instance.userDetailsCache = userDetailsCacheProvider.get();
  }

  public static void injectOrdersCache(ReferFriendInfoFragment instance,
      Provider<OrdersCache> ordersCacheProvider) {
    instance.ordersCache = ordersCacheProvider.get();
  }

  public static void injectUcUserGetMemberSummary(ReferFriendInfoFragment instance,
      Provider<UCUserGetMemberSummary> ucUserGetMemberSummaryProvider) {
    instance.ucUserGetMemberSummary = ucUserGetMemberSummaryProvider.get();
  }

  public static void injectMemberSummaryCache(ReferFriendInfoFragment instance,
      Provider<MemberSummaryCache> memberSummaryCacheProvider) {
    instance.memberSummaryCache = memberSummaryCacheProvider.get();
  }
}
