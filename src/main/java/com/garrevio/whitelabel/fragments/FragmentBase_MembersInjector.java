/*
 * Fills the viewModelFactory field of a FragmentBase from a Provider. An injector instance keeps
 * one provider and writes the field on each injectMembers call. The static injectViewModelFactory
 * does the same write without needing an injector instance.
 */
package com.garrevio.whitelabel.fragments;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FragmentBase_MembersInjector
    implements MembersInjector<FragmentBase> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public FragmentBase_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<FragmentBase> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new FragmentBase_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(FragmentBase instance) {
    // A null target is rejected with a clear message before the provider is queried, so the
    // provider is never touched for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked again on every injection, so each call writes whatever get returns at
    // that moment.
    instance.viewModelFactory = viewModelFactoryProvider.get();
  }

  public static void injectViewModelFactory(FragmentBase instance,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    instance.viewModelFactory = viewModelFactoryProvider.get();
  }
}
