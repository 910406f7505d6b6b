/*
 * Sets ToolbarForDialogHelper's styleConstants field from a Dagger provider. injectMembers checks
 * the instance for null and calls the provider once per injection. The static injectStyleConstants
 * sets the same field with no null check, and create builds the injector.
 */
package com.garrevio.whitelabel.fragments;

import com.garrevio.whitelabel.StyleConstants;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ToolbarForDialogHelper_MembersInjector
    implements MembersInjector<ToolbarForDialogHelper> {
  private final Provider<StyleConstants> styleConstantsProvider;

  public ToolbarForDialogHelper_MembersInjector(Provider<StyleConstants> styleConstantsProvider) {
    this.styleConstantsProvider = styleConstantsProvider;
  }

  public static MembersInjector<ToolbarForDialogHelper> create(
      Provider<StyleConstants> styleConstantsProvider) {
    return new ToolbarForDialogHelper_MembersInjector(styleConstantsProvider);
  }

  @Override
  public void injectMembers(ToolbarForDialogHelper instance) {
    // A null instance throws before styleConstantsProvider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.styleConstants = styleConstantsProvider.get();
  }

  public static void injectStyleConstants(ToolbarForDialogHelper instance,
      Provider<StyleConstants> styleConstantsProvider) {
    instance.styleConstants = styleConstantsProvider.get();
  }
}
