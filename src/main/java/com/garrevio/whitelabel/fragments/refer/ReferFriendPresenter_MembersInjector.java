/*
 * Fills the injected fields of a ReferFriendPresenter from Dagger providers. The providers are
 * stored at construction and are only asked for values when injectMembers or one of the static
 * inject helpers runs, so each call gets whatever its provider returns at that moment.
 * injectMembers sets all six fields at once, while each static helper sets a single field. It
 * writes the fields directly, which works because this class shares the presenter's package and
 * those fields are package-private.
 */
package com.garrevio.whitelabel.fragments.refer;

import com.garrevio.whitelabel.contextstack.ProgressStack;
import com.garrevio.whitelabel.logic.usecases.basket.UCBasketGet;
import com.garrevio.whitelabel.logic.usecases.refer.UCCheckMobileVerificationCode;
import com.garrevio.whitelabel.logic.usecases.refer.UCRequestVerificationCode;
import com.garrevio.whitelabel.models.user.MemberSummaryCache;
import com.garrevio.whitelabel.models.user.UserDetailsCache;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReferFriendPresenter_MembersInjector implements MembersInjector<ReferFriendPresenter> {
  private final Provider<UserDetailsCache> userDetailsCacheProvider;

  private final Provider<ProgressStack> progressStackProvider;

  private final Provider<UCRequestVerificationCode> ucRequestVerificationCodeProvider;

  private final Provider<UCCheckMobileVerificationCode> ucCheckMobileVerificationCodeProvider;

  private final Provider<MemberSummaryCache> memberSummaryCacheProvider;

  private final Provider<UCBasketGet> ucBasketGetProvider;

  /**
   * Stores the providers without calling them, so nothing is fetched at construction time.
   */
  public ReferFriendPresenter_MembersInjector(
      Provider<UserDetailsCache> userDetailsCacheProvider,
      Provider<ProgressStack> progressStackProvider,
      Provider<UCRequestVerificationCode> ucRequestVerificationCodeProvider,
      Provider<UCCheckMobileVerificationCode> ucCheckMobileVerificationCodeProvider,
      Provider<MemberSummaryCache> memberSummaryCacheProvider,
      Provider<UCBasketGet> ucBasketGetProvider) {
    this.userDetailsCacheProvider = userDetailsCacheProvider;
    this.progressStackProvider = progressStackProvider;
    this.ucRequestVerificationCodeProvider = ucRequestVerificationCodeProvider;
    this.ucCheckMobileVerificationCodeProvider = ucCheckMobileVerificationCodeProvider;
    this.memberSummaryCacheProvider = memberSummaryCacheProvider;
    this.ucBasketGetProvider = ucBasketGetProvider;
  }

  /**
   * Static factory with the same effect as the constructor, taking the providers in the same
   * order.
   */
  public static MembersInjector<ReferFriendPresenter> create(
      Provider<UserDetailsCache> userDetailsCacheProvider,
      Provider<ProgressStack> progressStackProvider,
      Provider<UCRequestVerificationCode> ucRequestVerificationCodeProvider,
      Provider<UCCheckMobileVerificationCode> ucCheckMobileVerificationCodeProvider,
      Provider<MemberSummaryCache> memberSummaryCacheProvider,
      Provider<UCBasketGet> ucBasketGetProvider) {
    return new ReferFriendPresenter_MembersInjector(userDetailsCacheProvider, progressStackProvider, ucRequestVerificationCodeProvider, ucCheckMobileVerificationCodeProvider, memberSummaryCacheProvider, ucBasketGetProvider);
  }

  @Override
  public void injectMembers(ReferFriendPresenter instance) {
    // Fails at once with a clear message rather than on the first field assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each field gets its own get() call per injection, so whether instances are shared with other
    // classes depends on how each provider is scoped.
    instance.userDetailsCache = userDetailsCacheProvider.get();
    instance.progressStack = progressStackProvider.get();
    instance.ucRequestVerificationCode = ucRequestVerificationCodeProvider.get();
    instance.ucCheckMobileVerificationCode = ucCheckMobileVerificationCodeProvider.get();
    instance.memberSummaryCache = memberSummaryCacheProvider.get();
    instance.ucBasketGet = ucBasketGetProvider.get();
  }

  /**
   * Each static helper sets one field for callers that inject fields one at a time; unlike
   * injectMembers it has no null check, so a null instance fails on the assignment itself.
   */
  public static void injectUserDetailsCache(ReferFriendPresenter instance,
      Provider<UserDetailsCache> userDetailsCacheProvider) {
    instance.userDetailsCache = userDetailsCacheProvider.get();
  }

  public static void injectProgressStack(ReferFriendPresenter instance,
      Provider<ProgressStack> progressStackProvider) {
    instance.progressStack = progressStackProvider.get();
  }

  public static void injectUcRequestVerificationCode(ReferFriendPresenter instance,
      Provider<UCRequestVerificationCode> ucRequestVerificationCodeProvider) {
    instance.ucRequestVerificationCode = ucRequestVerificationCodeProvider.get();
  }

  public static void injectUcCheckMobileVerificationCode(ReferFriendPresenter instance,
      Provider<UCCheckMobileVerificationCode> ucCheckMobileVerificationCodeProvider) {
    instance.ucCheckMobileVerificationCode = ucCheckMobileVerificationCodeProvider.get();
  }

  public static void injectMemberSummaryCache(ReferFriendPresenter instance,
      Provider<MemberSummaryCache> memberSummaryCacheProvider) {
    instance.memberSummaryCache = memberSummaryCacheProvider.get();
  }

  public static void injectUcBasketGet(ReferFriendPresenter instance,
      Provider<UCBasketGet> ucBasketGetProvider) {
    instance.ucBasketGet = ucBasketGetProvider.get();
  }
}
