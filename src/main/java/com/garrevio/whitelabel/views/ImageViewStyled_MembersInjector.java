/*
 * Sets the three injectable fields of an ImageViewStyled from providers. injectMembers fills all
 * three from the providers passed at construction. The static helpers each fill one field from a
 * provider given on that call. Writing the package-private fields directly works because this
 * class is in the same package.
 */
package com.garrevio.whitelabel.views;

import com.garrevio.whitelabel.Constants;
import com.garrevio.whitelabel.models.appstyle.AppStyle;
import com.garrevio.whitelabel.models.appstyle.BrewdogStyle;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ImageViewStyled_MembersInjector implements MembersInjector<ImageViewStyled> {
    /**
     * get() is called on every injection, so each view receives whatever the provider returns at
     * that moment.
     */
    private final Provider<AppStyle> appStyleProvider;
    private final Provider<BrewdogStyle> brewdogStyleProvider;
    private final Provider<Constants> constantsProvider;

    public ImageViewStyled_MembersInjector(Provider<AppStyle> appStyleProvider, Provider<BrewdogStyle> brewdogStyleProvider, Provider<Constants> constantsProvider) {
        this.appStyleProvider = appStyleProvider;
        this.brewdogStyleProvider = brewdogStyleProvider;
        this.constantsProvider = constantsProvider;
    }

    public static MembersInjector<ImageViewStyled> create(Provider<AppStyle> appStyleProvider, Provider<BrewdogStyle> brewdogStyleProvider, Provider<Constants> constantsProvider) {
        return new ImageViewStyled_MembersInjector(appStyleProvider, brewdogStyleProvider, constantsProvider);
    }

    @Override
    public void injectMembers(ImageViewStyled instance) {
        // A null target throws a NullPointerException instead of being skipped.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.appStyle = appStyleProvider.get();
            instance.brewdogStyle = brewdogStyleProvider.get();
            instance.constants = constantsProvider.get();
        }
    }

    /**
     * The static helpers skip the null check, so a null instance fails on the field write.
     */
    public static void injectAppStyle(ImageViewStyled instance, Provider<AppStyle> appStyleProvider) {
        instance.appStyle = appStyleProvider.get();
    }

    public static void injectBrewdogStyle(ImageViewStyled instance, Provider<BrewdogStyle> brewdogStyleProvider) {
        instance.brewdogStyle = brewdogStyleProvider.get();
    }

    public static void injectConstants(ImageViewStyled instance, Provider<Constants> constantsProvider) {
        instance.constants = constantsProvider.get();
    }
}
