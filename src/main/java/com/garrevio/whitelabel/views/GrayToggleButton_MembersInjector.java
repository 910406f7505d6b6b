/*
 * Assigns the four injectable fields of a GrayToggleButton from providers. injectMembers fills all
 * four from the providers held since construction. The static helpers each fill one field from a
 * provider supplied on that call. Direct field writes work because the fields are package-private
 * and this class shares their package.
 */
package com.garrevio.whitelabel.views;

import com.garrevio.whitelabel.Constants;
import com.garrevio.whitelabel.StyleConstants;
import com.garrevio.whitelabel.models.appstyle.AppStyle;
import com.garrevio.whitelabel.models.appstyle.BrewdogStyle;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GrayToggleButton_MembersInjector implements MembersInjector<GrayToggleButton> {
    /**
     * There is one provider per field. get() is called on each injection, not once at
     * construction.
     */
    private final Provider<StyleConstants> styleConstantsProvider;
    private final Provider<AppStyle> appStyleProvider;
    private final Provider<BrewdogStyle> brewdogStyleProvider;
    private final Provider<Constants> constantsProvider;

    public GrayToggleButton_MembersInjector(Provider<StyleConstants> styleConstantsProvider, Provider<AppStyle> appStyleProvider, Provider<BrewdogStyle> brewdogStyleProvider, Provider<Constants> constantsProvider) {
        this.styleConstantsProvider = styleConstantsProvider;
        this.appStyleProvider = appStyleProvider;
        this.brewdogStyleProvider = brewdogStyleProvider;
        this.constantsProvider = constantsProvider;
    }

    public static MembersInjector<GrayToggleButton> create(Provider<StyleConstants> styleConstantsProvider, Provider<AppStyle> appStyleProvider, Provider<BrewdogStyle> brewdogStyleProvider, Provider<Constants> constantsProvider) {
        return new GrayToggleButton_MembersInjector(styleConstantsProvider, appStyleProvider, brewdogStyleProvider, constantsProvider);
    }

    @Override
    public void injectMembers(GrayToggleButton instance) {
        // A null target throws at once, before any provider is queried.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // Fields are filled in this order, so a provider whose get() throws leaves the later
            // fields unset.
            instance.styleConstants = styleConstantsProvider.get();
            instance.appStyle = appStyleProvider.get();
            instance.brewdogStyle = brewdogStyleProvider.get();
            instance.constants = constantsProvider.get();
        }
    }

    /**
     * There is no null check here, so a null instance fails on the assignment.
     */
    public static void injectStyleConstants(GrayToggleButton instance, Provider<StyleConstants> styleConstantsProvider) {
        instance.styleConstants = styleConstantsProvider.get();
    }

    public static void injectAppStyle(GrayToggleButton instance, Provider<AppStyle> appStyleProvider) {
        instance.appStyle = appStyleProvider.get();
    }

    public static void injectBrewdogStyle(GrayToggleButton instance, Provider<BrewdogStyle> brewdogStyleProvider) {
        instance.brewdogStyle = brewdogStyleProvider.get();
    }

    public static void injectConstants(GrayToggleButton instance, Provider<Constants> constantsProvider) {
        instance.constants = constantsProvider.get();
    }
}
