/*
 * Writes the app field of a UCComingSoonSubmission from a provider, either through the
 * MembersInjector interface or through the static injectApp helper.
 */
package com.garrevio.whitelabel.logic.usecases;

import com.garrevio.whitelabel.WhitelabelApp;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UCComingSoonSubmission_MembersInjector
        implements MembersInjector<UCComingSoonSubmission> {
    private final Provider<WhitelabelApp> appProvider;

    public UCComingSoonSubmission_MembersInjector(Provider<WhitelabelApp> appProvider) {
        this.appProvider = appProvider;
    }

    public static MembersInjector<UCComingSoonSubmission> create(Provider<WhitelabelApp> appProvider) {
        return new UCComingSoonSubmission_MembersInjector(appProvider);
    }

    @Override
    public void injectMembers(UCComingSoonSubmission instance) {
        // Fails fast with a named message instead of at the field write.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.app = appProvider.get();
    }

    /**
     * Unlike injectMembers, there is no null check here, so a null instance throws on the
     * assignment.
     */
    public static void injectApp(UCComingSoonSubmission instance, Provider<WhitelabelApp> appProvider) {
        instance.app = appProvider.get();
    }
}
