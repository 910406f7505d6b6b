/*
 * A full-screen picker that lists the store types offered by stores accepting orders today, each
 * with the number of such stores, and lets the user toggle any of them. showDialog adds the
 * fragment over the content view with a back stack entry, and onViewCreated then binds views,
 * injects dependencies and builds the list from the store cache. Taps toggle items in place, and
 * only Done writes the selected IDs back to the store cache and notifies the listener. Leaving
 * through the toolbar button closes without touching the cache.
 */
package com.garrevio.whitelabel.fragments.cuisinepicker;

import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garrevio.whitelabel.R;
import com.garrevio.whitelabel.StyleConstants;
import com.garrevio.whitelabel.di.DI;
import com.garrevio.whitelabel.fragments.StoreHelper;
import com.garrevio.whitelabel.models.OrderMethod;
import com.garrevio.whitelabel.models.business.BusinessProfile;
import com.garrevio.whitelabel.models.business.Store;
import com.garrevio.whitelabel.models.user.StoreCache;
import com.garrevio.whitelabel.util.Util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

import org.joda.time.DateTime;

public class CuisinePickerFragment extends DialogFragment {
    private static final boolean DEBUG = false;

    /**
     * Set by showDialog; close falls back to getFragmentManager when it is null.
     */
    private FragmentManager fragmentManager;

    @Inject
    BusinessProfile businessProfile;

    @Inject
    StyleConstants styleConstants;

    @Inject
    StoreCache storeCache;

    @Inject
    StoreHelper storeHelper;

    @Nullable
    private CuisinePickerListener listener;

    /**
     * Must be set through padForStatusBar before the view is created, since only onViewCreated
     * reads it.
     */
    private boolean padForStatusBar = false;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.rvCuisines)
    RecyclerView rvCuisines;


    @BindView(R.id.tvDone)
    TextView tvDone;

    private CuisinePickerAdapter adapter;

    @BindDimen(R.dimen.status_bar_height)
    int statusBarHeight;

    public void padForStatusBar() {
        padForStatusBar = true;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.cuisine_picker_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        ButterKnife.bind(this, view);
        // Injection must come before initRecyclerView, because building the items reads storeCache
        // and storeHelper.
        DI.getAppComponent().inject(this);

        //this is for when we have a translucent status bar - we want to pad the whole view so we display
        //correctly while still having it consume the status bar tap action
        if (padForStatusBar) {
            // The cast needs FrameLayout parameters, as given by the content container that
            // showDialog adds this view to.
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            ((FrameLayout.LayoutParams) layoutParams).setMargins(0, statusBarHeight, 0, 0);
            view.setLayoutParams(layoutParams);
        }

        initToolbar();
        initRecyclerView();
    }


    private void initToolbar() {

        // Looked up each time the toolbar is set up, so it follows the current style constants.
        int color = styleConstants.COLOR_BASE_DARK.get();
        toolbar.setBackgroundColor(color);

        toolbar.setNavigationOnClickListener(v -> close());
    }

    public void initRecyclerView() {
        // The fragment, not the adapter, decides what a tap does: it toggles the item and asks the
        // adapter to redraw it.
        adapter = new CuisinePickerAdapter(this::onCuisineSelected, createStoreTypeItems());
        rvCuisines.setLayoutManager(new LinearLayoutManager(getContext()));
        rvCuisines.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        rvCuisines.setAdapter(adapter);
    }

    public List<StoreTypeItem> createStoreTypeItems() {
        // Maps each type ID to its display name.
        Map<Integer, String> storeTypes = storeCache.getStoreTypes();

        Map<Integer, Integer> keyWithOccurrences = new HashMap<> ();

        //all stores from the stores cache; the ones that accept orders today are collected below
        List<Store> storesOpenToday = storeCache.getStoresByDistance();
        // Keyed by storeId, so a store listed twice is counted once, with the later entry
        // replacing the earlier.
        SparseArray<Store> openStores = new SparseArray<Store>();

        DateTime currentTime = Util.getCurrentTime();
        for (Store store: storesOpenToday) {
            // Stores without types cannot add to any count.
            if(store.types == null)
                continue;

            // A store is kept if it accepts orders today by at least one of delivery, agent
            // delivery or collection.
            if(!storeHelper.willAcceptOrdersToday(store,OrderMethod.DELIVERY,currentTime)
                    && !storeHelper.willAcceptOrdersToday(store,OrderMethod.DELIVERY_BY_AGENT,currentTime)
                    && !storeHelper.willAcceptOrdersToday(store,OrderMethod.COLLECTION,currentTime))
                continue;

            openStores.put(store.storeId,store);
        }

        //this time iterate over all keys for the open stores, and count the occurrence for each key.
        for (int i = 0; i < openStores.size(); i++) {
            Store store = openStores.get(openStores.keyAt(i));
            for (int key : store.types) {
                // Example: open stores with types {1, 2} and {2} give 1 → 1 and 2 → 2.
                if(!keyWithOccurrences.containsKey(key))
                    keyWithOccurrences.put(key,0);

                int occurrences = keyWithOccurrences.get(key);
                keyWithOccurrences.put(key,occurrences + 1);
            }

        }

        List<StoreTypeItem> cuisinePickerItems = new ArrayList<>();
        Set<Integer> keys = keyWithOccurrences.keySet();
        // HashMap key order is arbitrary, which is why the list is sorted afterwards.
        for (Integer index : keys) {
            String storeType = storeTypes.get(index);
            int count = keyWithOccurrences.get(index);
            // Items start selected when their ID is already stored in the cache, so reopening the
            // picker shows the earlier choice.
            boolean isSelected = storeCache.getSelectedTypesIDs().contains(index);
            StoreTypeItem cafeLabelAndCount = new StoreTypeItem(index, storeType, count,isSelected);
            cuisinePickerItems.add(cafeLabelAndCount);
        }
        Collections.sort(cuisinePickerItems, ALPHABETICAL_ORDER);

        return cuisinePickerItems;
    }

    /**
     * Compares names ignoring case first, then breaks ties case-sensitively so the order is fixed;
     * for example "Thai" sorts before "thai" because uppercase letters have lower code points.
     */
    private static Comparator<StoreTypeItem> ALPHABETICAL_ORDER = (o1,o2) -> {
        int res = String.CASE_INSENSITIVE_ORDER.compare(o1.getTypeName(), o2.getTypeName());
        if (res == 0) {
            res = o1.getTypeName().compareTo(o2.getTypeName());
        }
        return res;
    } ;

    private void close() {
        FragmentManager manager = fragmentManager != null ? fragmentManager : getFragmentManager();
        // Pops the transaction that showDialog added to the back stack, then dismisses the dialog
        // fragment.
        manager.popBackStackImmediate();
        this.dismiss();
    }

    /**
     * Show the picker with a custom transition.
     *
     * @param listener receives a callback when the selection is done
     */
    public void showDialog(@Nullable CuisinePickerListener listener, @NonNull FragmentManager fragmentManager) {
        this.listener = listener;
        this.fragmentManager = fragmentManager;

        // The fragment is added as an ordinary fragment over android.R.id.content rather than
        // shown in its own dialog window.
        FragmentTransaction trans = fragmentManager.beginTransaction()
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                .add(android.R.id.content, this) // show this fragment over the content view
                .addToBackStack("storePicker") // so the user can leave the picker with the back button
                ;

        trans.commit();
    }

    @OnClick(R.id.tvDone)
    void onDoneClicked() {
        List<Integer> selectedCuisinesIds = new ArrayList<>();

        // These are the same item objects the taps toggled, so their flags hold the current
        // choice.
        List<StoreTypeItem>  storeTypeItems = adapter.getStoreTypeItems();
        for (StoreTypeItem item : storeTypeItems) {
            if (item.isSelected())
                selectedCuisinesIds.add(item.getId());
        }
        // Replaces the whole stored selection; with nothing selected an empty list is stored.
        storeCache.setSelectedTypesIDs(selectedCuisinesIds);

        if (listener != null)
            listener.onStoreTypesSelected();
        close();
    }

    @OnClick(R.id.tvClear)
    void onClearClicked() {
        // Only the on-screen items are cleared; the cache keeps its selection until Done is
        // pressed.
        adapter.clearSelectionFromItems();
    }

    public void onCuisineSelected(StoreTypeItem item) {
       // Flips the item's selected flag, then redraws only that row.
       if(item.isSelected())
           item.setSelected(false);
       else
           item.setSelected(true);
        adapter.invalidateItem(item);
    }

    /**
     * The interface that receives callbacks from the cuisine picker.
     */
    public interface CuisinePickerListener {
        void onStoreTypesSelected();
    }
}
