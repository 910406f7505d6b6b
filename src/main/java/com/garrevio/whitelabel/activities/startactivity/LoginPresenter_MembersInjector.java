/*
 * Fills a LoginPresenter's injected fields from six Dagger providers. injectMembers sets all six
 * at once, and the static inject* methods each set one field the same way. progressStack and
 * businessProfile are resolved right away through their provider's get(). The other four fields
 * receive DoubleCheck.lazy wrappers, so their providers are not called until the presenter first
 * asks for the value. The presenter's fields are assigned directly, so they cannot be private.
 */
package com.garrevio.whitelabel.activities.startactivity;

import com.garrevio.whitelabel.Constants;
import com.garrevio.whitelabel.contextstack.ProgressStack;
import com.garrevio.whitelabel.logic.usecases.user.UCUserLogin;
import com.garrevio.whitelabel.logic.usecases.user.UCUserLogout;
import com.garrevio.whitelabel.models.business.BusinessProfile;
import com.garrevio.whitelabel.models.user.UserDetailsCache;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class LoginPresenter_MembersInjector implements MembersInjector<LoginPresenter> {
  private final Provider<ProgressStack> progressStackProvider;

  private final Provider<BusinessProfile> businessProfileProvider;

  /**
   * Despite the "Lazy" in its name, this is a plain Provider; the laziness comes only from the
   * DoubleCheck.lazy wrapping applied when a field is injected.
   */
  private final Provider<UserDetailsCache> userDetailsLazyProvider;

  private final Provider<UCUserLogin> ucUserLoginProvider;

  private final Provider<UCUserLogout> ucUserLogoutProvider;

  private final Provider<Constants> constantsLazyProvider;

  /**
   * Only stores the providers and calls none of them, so nothing is resolved until members are
   * injected.
   */
  public LoginPresenter_MembersInjector(Provider<ProgressStack> progressStackProvider,
      Provider<BusinessProfile> businessProfileProvider,
      Provider<UserDetailsCache> userDetailsLazyProvider,
      Provider<UCUserLogin> ucUserLoginProvider, Provider<UCUserLogout> ucUserLogoutProvider,
      Provider<Constants> constantsLazyProvider) {
    this.progressStackProvider = progressStackProvider;
    this.businessProfileProvider = businessProfileProvider;
    this.userDetailsLazyProvider = userDetailsLazyProvider;
    this.ucUserLoginProvider = ucUserLoginProvider;
    this.ucUserLogoutProvider = ucUserLogoutProvider;
    this.constantsLazyProvider = constantsLazyProvider;
  }

  public static MembersInjector<LoginPresenter> create(
      Provider<ProgressStack> progressStackProvider,
      Provider<BusinessProfile> businessProfileProvider,
      Provider<UserDetailsCache> userDetailsLazyProvider,
      Provider<UCUserLogin> ucUserLoginProvider, Provider<UCUserLogout> ucUserLogoutProvider,
      Provider<Constants> constantsLazyProvider) {
    return new LoginPresenter_MembersInjector(progressStackProvider, businessProfileProvider, userDetailsLazyProvider, ucUserLoginProvider, ucUserLogoutProvider, constantsLazyProvider);
  }

  @Override
  public void injectMembers(LoginPresenter instance) {
    // A null target fails fast with a clear message instead of failing at the first field
    // assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // These two fields are resolved eagerly, so each injection holds whatever instance the
    // provider returns at this moment.
    instance.progressStack = progressStackProvider.get();
    instance.businessProfile = businessProfileProvider.get();
    // DoubleCheck.lazy calls the provider once, on the first get(), and then caches that value
    // inside the Lazy. A new Lazy is made on each injection, so the cache belongs to one
    // presenter.
    instance.userDetailsLazy = DoubleCheck.lazy(userDetailsLazyProvider);
    instance.ucUserLogin = DoubleCheck.lazy(ucUserLoginProvider);
    instance.ucUserLogout = DoubleCheck.lazy(ucUserLogoutProvider);
    instance.constantsLazy = DoubleCheck.lazy(constantsLazyProvider);
  }

  /**
   * Sets a single field the same way injectMembers does. There is no null check here, so a null
   * instance throws NullPointerException on the field write.
   */
  public static void injectProgressStack(LoginPresenter instance,
      Provider<ProgressStack> progressStackProvider) {
    instance.progressStack = progressStackProvider.get();
  }

  public static void injectBusinessProfile(LoginPresenter instance,
      Provider<BusinessProfile> businessProfileProvider) {
    instance.businessProfile = businessProfileProvider.get();
  }

  public static void injectUserDetailsLazy(LoginPresenter instance,
      Provider<UserDetailsCache> userDetailsLazyProvider) {
    instance.userDetailsLazy = DoubleCheck.lazy(userDetailsLazyProvider);
  }

  public static void injectUcUserLogin(LoginPresenter instance,
      Provider<UCUserLogin> ucUserLoginProvider) {
    instance.ucUserLogin = DoubleCheck.lazy(ucUserLoginProvider);
  }

  public static void injectUcUserLogout(LoginPresenter instance,
      Provider<UCUserLogout> ucUserLogoutProvider) {
    instance.ucUserLogout = DoubleCheck.lazy(ucUserLogoutProvider);
  }

  public static void injectConstantsLazy(LoginPresenter instance,
      Provider<Constants> constantsLazyProvider) {
    instance.constantsLazy = DoubleCheck.lazy(constantsLazyProvider);
  }
}
