/*
 * Fills the three injectable fields of a FacebookShareButton from providers. injectMembers sets
 * all three from the providers held since construction. The static inject methods each set a
 * single field from a provider passed in on that call. The fields are written directly, which
 * works because they are package-private and this class sits in the same package.
 */
package com.garrevio.whitelabel.views;

import com.facebook.CallbackManager;
import com.garrevio.whitelabel.logic.usecases.UCFacebookShare;
import com.garrevio.whitelabel.models.business.BusinessProfile;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FacebookShareButton_MembersInjector implements MembersInjector<FacebookShareButton> {
    /**
     * get() is called on each injection rather than once here, so every injected button receives
     * whatever the provider returns at that moment.
     */
    private final Provider<BusinessProfile> businessProfileProvider;
    private final Provider<CallbackManager> callbackManagerProvider;
    private final Provider<UCFacebookShare> ucFacebookShareProvider;

    public FacebookShareButton_MembersInjector(Provider<BusinessProfile> businessProfileProvider, Provider<CallbackManager> callbackManagerProvider, Provider<UCFacebookShare> ucFacebookShareProvider) {
        this.businessProfileProvider = businessProfileProvider;
        this.callbackManagerProvider = callbackManagerProvider;
        this.ucFacebookShareProvider = ucFacebookShareProvider;
    }

    public static MembersInjector<FacebookShareButton> create(Provider<BusinessProfile> businessProfileProvider, Provider<CallbackManager> callbackManagerProvider, Provider<UCFacebookShare> ucFacebookShareProvider) {
        return new FacebookShareButton_MembersInjector(businessProfileProvider, callbackManagerProvider, ucFacebookShareProvider);
    }

    @Override
    public void injectMembers(FacebookShareButton instance) {
        // A null target fails at once with a NullPointerException, before any provider is queried.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.businessProfile = businessProfileProvider.get();
            instance.callbackManager = callbackManagerProvider.get();
            instance.ucFacebookShare = ucFacebookShareProvider.get();
        }
    }

    /**
     * Unlike injectMembers, the static helpers do no null check on instance, so a null instance
     * fails on the field write.
     */
    public static void injectBusinessProfile(FacebookShareButton instance, Provider<BusinessProfile> businessProfileProvider) {
        instance.businessProfile = businessProfileProvider.get();
    }

    public static void injectCallbackManager(FacebookShareButton instance, Provider<CallbackManager> callbackManagerProvider) {
        instance.callbackManager = callbackManagerProvider.get();
    }

    public static void injectUcFacebookShare(FacebookShareButton instance, Provider<UCFacebookShare> ucFacebookShareProvider) {
        instance.ucFacebookShare = ucFacebookShareProvider.get();
    }
}
