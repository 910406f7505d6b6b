/*
 * Fills the injectable fields of a ForgetPasswordFragment from a set of Provider objects. The
 * constructor, or the create factory that forwards to it, stores eight providers. injectMembers
 * then calls get() on each and assigns the result straight into the matching field of the given
 * instance. The static inject methods do the same for a single field, taking the instance and one
 * provider.
 */
package com.garrevio.whitelabel.fragments;

import androidx.lifecycle.ViewModelProvider;

import com.garrevio.whitelabel.Analytics;
import com.garrevio.whitelabel.StyleConstants;
import com.garrevio.whitelabel.contextstack.ProgressStack;
import com.garrevio.whitelabel.logic.usecases.user.UCUserPasswordReset;
import com.garrevio.whitelabel.models.appstyle.AppStyle;
import com.garrevio.whitelabel.models.user.UserDetailsCache;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForgetPasswordFragment_MembersInjector implements MembersInjector<ForgetPasswordFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<ProgressStack> progressStackProvider;

  private final Provider<UserDetailsCache> userDetailsCacheProvider;

  private final Provider<StyleConstants> styleConstantsProvider;

  private final Provider<AppStyle> appStyleProvider;

  private final Provider<Picasso> picassoProvider;

  private final Provider<UCUserPasswordReset> ucUserPasswordResetProvider;

  public ForgetPasswordFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<Analytics> analyticsProvider,
      Provider<ProgressStack> progressStackProvider,
      Provider<UserDetailsCache> userDetailsCacheProvider,
      Provider<StyleConstants> styleConstantsProvider,
      Provider<AppStyle> appStyleProvider,
      Provider<Picasso> picassoProvider,
      Provider<UCUserPasswordReset> ucUserPasswordResetProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.analyticsProvider = analyticsProvider;
    this.progressStackProvider = progressStackProvider;
    this.userDetailsCacheProvider = userDetailsCacheProvider;
    this.styleConstantsProvider = styleConstantsProvider;
    this.appStyleProvider = appStyleProvider;
    this.picassoProvider = picassoProvider;
    this.ucUserPasswordResetProvider = ucUserPasswordResetProvider;
  }

  /**
   * Forwards its eight providers to the constructor in the same order; because each Provider has a
   * different type argument, a mix-up fails to compile rather than filling the wrong field.
   */
  public static MembersInjector<ForgetPasswordFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<Analytics> analyticsProvider,
      Provider<ProgressStack> progressStackProvider,
      Provider<UserDetailsCache> userDetailsCacheProvider,
      Provider<StyleConstants> styleConstantsProvider,
      Provider<AppStyle> appStyleProvider,
      Provider<Picasso> picassoProvider,
      Provider<UCUserPasswordReset> ucUserPasswordResetProvider) {
    return new ForgetPasswordFragment_MembersInjector(
        viewModelFactoryProvider,
        analyticsProvider,
        progressStackProvider,
        userDetailsCacheProvider,
        styleConstantsProvider,
        appStyleProvider,
        picassoProvider,
        ucUserPasswordResetProvider);
  }

  @Override
  public void injectMembers(ForgetPasswordFragment instance) {
    // A null instance fails fast here with a message, before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each get() runs at injection time, so a field holds whatever its provider returned then, and
    // whether repeated injections share one object depends on that provider's scope.
    instance.viewModelFactory = viewModelFactoryProvider.get();
    instance.analytics = analyticsProvider.get();
    instance.progressStack = progressStackProvider.get();
    instance.userDetailsCache = userDetailsCacheProvider.get();
    instance.styleConstants = styleConstantsProvider.get();
    instance.appStyle = appStyleProvider.get();
    instance.picasso = picassoProvider.get();
    instance.ucUserPasswordReset = ucUserPasswordResetProvider.get();
  }

  /**
   * Each static helper sets one field and leaves the rest, and unlike injectMembers it has no null
   * check, so a null instance throws NullPointerException on the assignment.
   */
  public static void injectAnalytics(ForgetPasswordFragment instance,
      Provider<Analytics> analyticsProvider) {
    instance.analytics = analyticsProvider.get();
  }

  public static void injectProgressStack(ForgetPasswordFragment instance,
      Provider<ProgressStack> progressStackProvider) {
    instance.progressStack = progressStackProvider.get();
  }

  public static void injectUserDetailsCache(ForgetPasswordFragment instance,
      Provider<UserDetailsCache> userDetailsCacheProvider) {
    instance.userDetailsCache = userDetailsCacheProvider.get();
  }

  public static void injectStyleConstants(ForgetPasswordFragment instance,
      Provider<StyleConstants> styleConstantsProvider) {
    instance.styleConstants = styleConstantsProvider.get();
  }

  public static void injectAppStyle(ForgetPasswordFragment instance,
      Provider<AppStyle> appStyleProvider) {
    instance.appStyle = appStyleProvider.get();
  }

  public static void injectPicasso(ForgetPasswordFragment instance,
      Provider<Picasso> picassoProvider) {
    instance.picasso = picassoProvider.get();
  }

  public static void injectUcUserPasswordReset(ForgetPasswordFragment instance,
      Provider<UCUserPasswordReset> ucUserPasswordResetProvider) {
    instance.ucUserPasswordReset = ucUserPasswordResetProvider.get();
  }
}
