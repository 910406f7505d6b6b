/*
 * Produces a new StoresAdapter on each get() by passing the AppStyle from its provider to the
 * constructor and then running the members injector on the result.
 * StoreListFlowFragment_MembersInjector receives StoresAdapter values through a provider, which
 * this factory can serve.
 */
package com.garrevio.whitelabel.activities.startactivity.fragments.store_list_first;

import com.garrevio.whitelabel.models.appstyle.AppStyle;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class StoresAdapter_Factory implements Factory<StoresAdapter> {
  private final MembersInjector<StoresAdapter> storesAdapterMembersInjector;

  private final Provider<AppStyle> appStyleProvider;

  public StoresAdapter_Factory(
      MembersInjector<StoresAdapter> storesAdapterMembersInjector,
      Provider<AppStyle> appStyleProvider) {  
    this.storesAdapterMembersInjector = storesAdapterMembersInjector;
    this.appStyleProvider = appStyleProvider;
  }

  @Override
  public StoresAdapter get() {  
    // A new adapter is made per call; whether its AppStyle is shared across adapters depends on
    // the AppStyle binding.
    return MembersInjectors.injectMembers(storesAdapterMembersInjector, new StoresAdapter(appStyleProvider.get()));
  }

  public static Factory<StoresAdapter> create(
      MembersInjector<StoresAdapter> storesAdapterMembersInjector,
      Provider<AppStyle> appStyleProvider) {  
      return new StoresAdapter_Factory(storesAdapterMembersInjector, appStyleProvider);
  }
}
