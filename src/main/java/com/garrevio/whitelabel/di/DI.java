/*
 * Holds one AppComponent in a static field, built from three modules. getAppComponent returns null
 * until init runs, and a later init replaces the component.
 */
package com.garrevio.whitelabel.di;

import com.garrevio.whitelabel.WhitelabelApp;

public final class DI {

    private static AppComponent appComponent;

    private DI(){}

    public static AppComponent getAppComponent() {
        return appComponent;
    }

    public static void init(final WhitelabelApp app) {
        appComponent = DaggerAppComponent.builder()
                .appModule(new AppModule(app))
                .networkingModule(new NetworkingModule())
                .logicModule(new LogicModule())
                .build();
    }
}
