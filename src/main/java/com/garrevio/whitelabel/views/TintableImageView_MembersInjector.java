/*
 * Sets the StyleConstants field of a TintableImageView from a Provider. It can do this through the
 * MembersInjector interface or through a static call that takes the provider directly.
 */
package com.garrevio.whitelabel.views;

import com.garrevio.whitelabel.StyleConstants;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TintableImageView_MembersInjector implements MembersInjector<TintableImageView> {
  private final Provider<StyleConstants> styleConstantsProvider;

  public TintableImageView_MembersInjector(
      Provider<StyleConstants> styleConstantsProvider) {
    this.styleConstantsProvider = styleConstantsProvider;
  }

  public static MembersInjector<TintableImageView> create(
      Provider<StyleConstants> styleConstantsProvider) {
    return new TintableImageView_MembersInjector(
        styleConstantsProvider);
  }

  @Override
  public void injectMembers(TintableImageView instance) {
    // A null target fails here with an explicit message, before the provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.styleConstants = styleConstantsProvider.get();
  }

  /**
   * Unlike injectMembers, this static form has no null check, so a null instance fails on the
   * field write.
   */
  public static void injectStyleConstants(TintableImageView instance,
      Provider<StyleConstants> styleConstantsProvider) {
    instance.styleConstants = styleConstantsProvider.get();
  }
}
