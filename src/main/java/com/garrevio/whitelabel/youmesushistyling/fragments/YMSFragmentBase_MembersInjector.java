/*
 * Sets the driver order-update presenter on a YMSFragmentBase from a single provider held since
 * construction. Null targets are rejected before the provider is touched.
 */
package com.garrevio.whitelabel.youmesushistyling.fragments;

import com.garrevio.whitelabel.youmesushistyling.fragments.driver.DriverOrderUpdatePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class YMSFragmentBase_MembersInjector implements MembersInjector<YMSFragmentBase> {

    private final Provider<DriverOrderUpdatePresenter> mDriverOrderUpdatePresenterProvider;

    public YMSFragmentBase_MembersInjector(Provider<DriverOrderUpdatePresenter> mDriverOrderUpdatePresenterProvider) {
        this.mDriverOrderUpdatePresenterProvider = mDriverOrderUpdatePresenterProvider;
    }

    public static MembersInjector<YMSFragmentBase> create(Provider<DriverOrderUpdatePresenter> mDriverOrderUpdatePresenterProvider){
        return new YMSFragmentBase_MembersInjector(mDriverOrderUpdatePresenterProvider);
    }

    @Override
    public void injectMembers(YMSFragmentBase instance) {
        if (instance == null) throw new NullPointerException("Cannot inject members into a null reference");

        // The provider is queried on every injection. Whether fragments share one presenter
        // therefore depends on that provider's scope.
        instance.mDriverOrderUpdatePresenter = mDriverOrderUpdatePresenterProvider.get();
    }
}
