/*
 * Binds ViewModelFactory as the app's ViewModelProvider.Factory and adds five view models to a
 * multibound map, keyed by each view model's class. Dagger assembles the map from every @IntoMap
 * entry in the component. The abstract methods are never called; they only declare bindings, so
 * each bound class must itself be obtainable from the graph.
 */
package com.garrevio.whitelabel.di;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.garrevio.whitelabel.activities.brewdog_flow.fragments.hostfragment.F1HostFragmentVM;
import com.garrevio.whitelabel.activities.brewdog_flow.fragments.ordertype.F1OrderTypeFragmentVM;
import com.garrevio.whitelabel.activities.brewdog_flow.fragments.storefinder.F1ChooseStoreFragmentVM;
import com.garrevio.whitelabel.activities.startactivity.fragments.order_method.OrderMethodFragmentVM;
import com.garrevio.whitelabel.activities.startactivity.fragments.store_list_first.StorelistFlowFragmentVM;
import com.garrevio.whitelabel.util.ViewModelFactory;

import dagger.Binds;
import dagger.Module;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * The view models that ViewModelFactory creates, by class.
 */
@Module
public abstract class VMModule {

    @Binds
    abstract ViewModelProvider.Factory bindViewModelFactory(ViewModelFactory factory);

    @Binds
    @IntoMap
    @ClassKey(F1HostFragmentVM.class)
    abstract ViewModel bindsChooseOrderTypeFragmentVM(F1HostFragmentVM vm);

    /**
     * This entry maps F1OrderTypeFragmentVM.class to an F1OrderTypeFragmentVM instance.
     */
    @Binds
    @IntoMap
    @ClassKey(F1OrderTypeFragmentVM.class)
    abstract ViewModel bindsChooseStoreFragmentVM(F1OrderTypeFragmentVM vm);

    @Binds
    @IntoMap
    @ClassKey(F1ChooseStoreFragmentVM.class)
    abstract ViewModel bindsF1ChooseStoreFragmentVM(F1ChooseStoreFragmentVM vm);

    @Binds
    @IntoMap
    @ClassKey(OrderMethodFragmentVM.class)
    abstract ViewModel bindsOrderMethodFragmentVM(OrderMethodFragmentVM vm);

    @Binds
    @IntoMap
    @ClassKey(StorelistFlowFragmentVM.class)
    abstract ViewModel bindsStoreListFlowFragmentVM(StorelistFlowFragmentVM vm);
}
