/*
 * Dagger factory that builds UCConfirmPayPalPayment objects. get() takes a UseCaseDependencies
 * from its provider and passes it to the constructor. It then applies the members injector to the
 * new object before returning it. The static create method only wraps its two arguments in a new
 * factory.
 */
package com.garrevio.whitelabel.logic.usecases.paypal;

import com.garrevio.whitelabel.logic.usecases.UseCaseDependencies;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class UCConfirmPayPalPayment_Factory implements Factory<UCConfirmPayPalPayment> {
  private final MembersInjector<UCConfirmPayPalPayment> uCConfirmPayPalPaymentMembersInjector;

  private final Provider<UseCaseDependencies> useCaseDependenciesProvider;

  public UCConfirmPayPalPayment_Factory(
      MembersInjector<UCConfirmPayPalPayment> uCConfirmPayPalPaymentMembersInjector,
      Provider<UseCaseDependencies> useCaseDependenciesProvider) {
    this.uCConfirmPayPalPaymentMembersInjector = uCConfirmPayPalPaymentMembersInjector;
    this.useCaseDependenciesProvider = useCaseDependenciesProvider;
  }

  @Override
  public UCConfirmPayPalPayment get() {
    // Nothing is cached here: each get() asks the provider again and returns a separate, freshly
    // injected use case.
    return MembersInjectors.injectMembers(
        uCConfirmPayPalPaymentMembersInjector, new UCConfirmPayPalPayment(useCaseDependenciesProvider.get()));
  }

  public static Factory<UCConfirmPayPalPayment> create(
      MembersInjector<UCConfirmPayPalPayment> uCConfirmPayPalPaymentMembersInjector,
      Provider<UseCaseDependencies> useCaseDependenciesProvider) {
    return new UCConfirmPayPalPayment_Factory(
        uCConfirmPayPalPaymentMembersInjector, useCaseDependenciesProvider);
  }
}
