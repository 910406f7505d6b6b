/*
 * Copies a StyleConstants value from its Provider into the styleConstants field of a
 * StyledHorizontalDivider. It does this either for a whole instance after a null check, or through
 * the static single-field helper.
 */
package com.garrevio.whitelabel.views;

import com.garrevio.whitelabel.StyleConstants;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StyledHorizontalDivider_MembersInjector implements MembersInjector<StyledHorizontalDivider> {
  private final Provider<StyleConstants> styleConstantsProvider;

  public StyledHorizontalDivider_MembersInjector(
      Provider<StyleConstants> styleConstantsProvider) {
    this.styleConstantsProvider = styleConstantsProvider;
  }

  public static MembersInjector<StyledHorizontalDivider> create(
      Provider<StyleConstants> styleConstantsProvider) {
    return new StyledHorizontalDivider_MembersInjector(
        styleConstantsProvider);
  }

  @Override
  public void injectMembers(StyledHorizontalDivider instance) {
    // A null divider is rejected before the Provider is read.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.styleConstants = styleConstantsProvider.get();
  }

  public static void injectStyleConstants(StyledHorizontalDivider instance,
      Provider<StyleConstants> styleConstantsProvider) {
    instance.styleConstants = styleConstantsProvider.get();
  }
}
