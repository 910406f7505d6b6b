/*
 * Produces UCCreateStripeSubscription instances: get constructs one with dependencies drawn from a
 * provider, then runs the members injector over it before returning it. Because of this order the
 * constructor always runs before the injector sets any fields.
 */
package com.garrevio.whitelabel.logic.usecases;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class UCCreateStripeSubscription_Factory implements Factory<UCCreateStripeSubscription> {
    private final MembersInjector<UCCreateStripeSubscription> uCCreateStripeSubscriptionMembersInjector;

    private final Provider<UseCaseDependencies> useCaseDependenciesProvider;

    public UCCreateStripeSubscription_Factory(
            MembersInjector<UCCreateStripeSubscription> uCCreateStripeSubscriptionMembersInjector,
            Provider<UseCaseDependencies> useCaseDependenciesProvider) {
        this.uCCreateStripeSubscriptionMembersInjector = uCCreateStripeSubscriptionMembersInjector;
        this.useCaseDependenciesProvider = useCaseDependenciesProvider;
    }

    /**
     * Every call builds a new object and pulls a fresh value from useCaseDependenciesProvider, so
     * nothing is cached here.
     */
    @Override
    public UCCreateStripeSubscription get() {
        return MembersInjectors.injectMembers(
                uCCreateStripeSubscriptionMembersInjector,
                new UCCreateStripeSubscription(useCaseDependenciesProvider.get()));
    }

    /**
     * Static factory that only forwards to the constructor.
     */
    public static Factory<UCCreateStripeSubscription> create(
            MembersInjector<UCCreateStripeSubscription> uCCreateStripeSubscriptionMembersInjector,
            Provider<UseCaseDependencies> useCaseDependenciesProvider) {
        return new UCCreateStripeSubscription_Factory(
                uCCreateStripeSubscriptionMembersInjector, useCaseDependenciesProvider);
    }
}
