/*
 * Supplies the CountryDataHelper from AppModule.countryDataHelper() as a Factory; get validates
 * the result while the static proxy returns it as is.
 */
package com.garrevio.whitelabel.di;

import com.garrevio.whitelabel.fragments.checkout.address.CountryDataHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_CountryDataHelperFactory implements Factory<CountryDataHelper> {
  private final AppModule module;

  public AppModule_CountryDataHelperFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public CountryDataHelper get() {
    // Every get calls the module anew; a null helper throws NullPointerException with the message
    // shown.
    return Preconditions.checkNotNull(module.countryDataHelper(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CountryDataHelper> create(AppModule module) {
    return new AppModule_CountryDataHelperFactory(module);
  }

  /** Proxies {@link AppModule#countryDataHelper()}. */
  public static CountryDataHelper proxyCountryDataHelper(AppModule instance) {
    return instance.countryDataHelper();
  }
}
