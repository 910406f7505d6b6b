/*
 * Fills PreForgetPasswordController's two @Inject fields from Dagger providers. injectMembers sets
 * the reset-code use case and then the progress stack, asking each provider again on every call.
 * The static inject methods each set one field from a given provider. create is only a static way
 * to build the injector from the same two providers.
 */
package com.garrevio.whitelabel.fragments;

import com.garrevio.whitelabel.contextstack.ProgressStack;
import com.garrevio.whitelabel.logic.usecases.user.UCUserSendPasswordResetCode;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PreForgetPasswordController_MembersInjector
    implements MembersInjector<PreForgetPasswordController> {
  private final Provider<UCUserSendPasswordResetCode> ucUserSendPasswordResetCodeProvider;

  private final Provider<ProgressStack> progressStackProvider;

  /**
   * The providers are only stored here. Nothing is resolved until injectMembers or a static inject
   * method runs.
   */
  public PreForgetPasswordController_MembersInjector(
      Provider<UCUserSendPasswordResetCode> ucUserSendPasswordResetCodeProvider,
      Provider<ProgressStack> progressStackProvider) {
    this.ucUserSendPasswordResetCodeProvider = ucUserSendPasswordResetCodeProvider;
    this.progressStackProvider = progressStackProvider;
  }

  public static MembersInjector<PreForgetPasswordController> create(
      Provider<UCUserSendPasswordResetCode> ucUserSendPasswordResetCodeProvider,
      Provider<ProgressStack> progressStackProvider) {
    return new PreForgetPasswordController_MembersInjector(
        ucUserSendPasswordResetCodeProvider, progressStackProvider);
  }

  @Override
  public void injectMembers(PreForgetPasswordController instance) {
    // A null instance fails here with a NullPointerException, before either provider is asked for
    // a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each field gets whatever its provider returns at this moment. Whether the same object comes
    // back on later injections depends on how that type is bound.
    instance.ucUserSendPasswordResetCode = ucUserSendPasswordResetCodeProvider.get();
    instance.progressStack = progressStackProvider.get();
  }

  /**
   * Unlike injectMembers, this method does not check instance for null, so a null instance fails
   * at the assignment with a plain NullPointerException.
   */
  public static void injectUcUserSendPasswordResetCode(PreForgetPasswordController instance,
      Provider<UCUserSendPasswordResetCode> ucUserSendPasswordResetCodeProvider) {
    instance.ucUserSendPasswordResetCode = ucUserSendPasswordResetCodeProvider.get();
  }

  /**
   * This sets only progressStack and leaves the use-case field as it was.
   */
  public static void injectProgressStack(PreForgetPasswordController instance,
      Provider<ProgressStack> progressStackProvider) {
    instance.progressStack = progressStackProvider.get();
  }
}
