/*
 * Copies a StyleConstants value from a Provider into the package-private styleConstants field of a
 * SimpleWebViewDialog. injectMembers does this for a whole instance, and the static helper does
 * the same single assignment without an injector object.
 */
package com.garrevio.whitelabel.views;

import com.garrevio.whitelabel.StyleConstants;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SimpleWebViewDialog_MembersInjector implements MembersInjector<SimpleWebViewDialog> {
  private final Provider<StyleConstants> styleConstantsProvider;

  public SimpleWebViewDialog_MembersInjector(
      Provider<StyleConstants> styleConstantsProvider) {
    this.styleConstantsProvider = styleConstantsProvider;
  }

  public static MembersInjector<SimpleWebViewDialog> create(
      Provider<StyleConstants> styleConstantsProvider) {
    return new SimpleWebViewDialog_MembersInjector(
        styleConstantsProvider);
  }

  @Override
  public void injectMembers(SimpleWebViewDialog instance) {
    // A null dialog fails at once with a NullPointerException, before the Provider is asked for
    // anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.styleConstants = styleConstantsProvider.get();
  }

  public static void injectStyleConstants(SimpleWebViewDialog instance,
      Provider<StyleConstants> styleConstantsProvider) {
    // Each call asks the Provider again, so sharing depends on how the Provider is bound.
    instance.styleConstants = styleConstantsProvider.get();
  }
}
