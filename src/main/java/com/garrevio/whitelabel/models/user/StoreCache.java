/*
 * Caches stores by id in memory and broadcasts integer event codes, so views can react to store
 * list changes, delivery info changes and store selection. Incoming profile arrays are rebuilt
 * into Store objects, and location data from other calls is attached to them. After each change
 * the selected store is re-pointed at its rebuilt instance, then an event is emitted to
 * subscribers. Selection state covers a store, a table-service flag and a table, and order-method
 * checks read that state.
 */
package com.garrevio.whitelabel.models.user;

import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrevio.whitelabel.Constants;
import com.garrevio.whitelabel.logic.usecases.store.JStoreLogoPath;
import com.garrevio.whitelabel.logic.usecases.store.JStoreProfile;
import com.garrevio.whitelabel.logic.usecases.store.JStoreUserLocationData;
import com.garrevio.whitelabel.models.OrderMethod;
import com.garrevio.whitelabel.models.business.BusinessProfile;
import com.garrevio.whitelabel.models.business.Store;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;

/**
 * The class is itself the event stream, wrapping a PublishSubject, so subscribers only receive
 * codes emitted after they subscribe; the serialized wrapper lets onNext be called from different
 * threads.
 */
public final class StoreCache extends SerializedSubject<Integer, Integer> {

    /**
     * Holds one of the instances in stores, and is replaced whenever that id is rebuilt.
     */
    @Nullable
    private volatile Store selectedStore;
    /**
     * Keyed by storeId; entries are added or replaced by put and never removed in this class.
     */
    private SparseArray<Store> stores = new SparseArray<>();
    private HashMap<Integer, String> storeTypes = new HashMap<>();
    private List<Integer> selectedTypesIDs = new ArrayList<>();

    /**
     * Handed to every Store built in updateStoreProfiles, so it must be set before profiles are
     * processed.
     */
    private JStoreLogoPath[] storeLogoPaths;

    /**
     * Event codes passed to onNext; subscribers tell the change apart by these values.
     */
    public final static int STORE_SELECTED = 0;
    public final static int STORE_DESELECTED = 1;
    public final static int STORES_UPDATED = 2;
    public final static int STORE_DELIVERY_INFOS_UPDATED = 3;

    /**
     * A store without location data counts as Double.MAX_VALUE metres, so distances 120, none and
     * 40 sort as 40, 120, none.
     */
    public static Comparator<Store> COMPARATOR_DISTANCE_ORDER = (lhs, rhs) -> {
        StoreUserLocationData lhsUserLocation = lhs.getStoreUserLocationData();
        StoreUserLocationData rhsUserLocation = rhs.getStoreUserLocationData();

        return Double.compare(lhsUserLocation != null ? lhsUserLocation.distanceMetres
                        : Double.MAX_VALUE, rhsUserLocation != null ? rhsUserLocation.distanceMetres
                        : Double.MAX_VALUE);
    };

    /**
     * When names differ only in case, the case-sensitive compare breaks the tie: "Cafe" sorts
     * before "cafe" because 'C' is 67 and 'c' is 99.
     */
    public static Comparator<Store> COMPARATOR_ALPHABETICAL_ORDER = (lhs, rhs) -> {
        int result = String.CASE_INSENSITIVE_ORDER.compare(lhs.name, rhs.name);
        return result == 0 ? lhs.name.compareTo(rhs.name) : result;
    };

    /**
     * Set only by selectStore and reset to false when a selection fails.
     */
    private boolean useForTableService = false;
    public String selectedTable;
    public String selectedCustomPlace;
    public String selectedRoom;

    /**
     * A null value makes the room, custom-place and collection checks false but counts as TABLE
     * for the table check.
     */
    public OrderMethod orderMethod;


    private final Constants constants;
    private final BusinessProfile businessProfile;


    public StoreCache(Constants constants, BusinessProfile businessProfile) {
        super(PublishSubject.<Integer>create());
        this.constants = constants;
        this.businessProfile = businessProfile;
    }

    /**
     * Delivers the same event codes on the Android main thread so subscribers can touch views.
     */
    public Observable<Integer> obsOnMain(){ return observeOn(AndroidSchedulers.mainThread());}

    /**
     * Logo paths and types are stored first because the Store constructor in updateStoreProfiles
     * receives them.
     */
    public void update(@Nullable JStoreProfile[] source, @Nullable JStoreLogoPath[] sourceStoreLogoPaths, @Nullable HashMap<Integer, String> storeTypesHashMap) {
        updateStoreLogoPaths(sourceStoreLogoPaths);
        updateStoreTypes(storeTypesHashMap);
        updateStoreProfiles(source);
    }

    /**
     * Profiles go first so that location data can attach to stores created in the same call; null
     * locations leave any carried-over data in place.
     */
    public void update(@Nullable JStoreProfile[] storeProfiles, @Nullable JStoreUserLocationData[] userLocations) {
        updateStoreProfiles(storeProfiles);
        updateStoreDeliveryInfos(userLocations, false);
    }

    /**
     * With forceStoreLocDataClear true and null locations, all location data is cleared but no
     * event is emitted.
     */
    public void update(@Nullable JStoreProfile[] storeProfiles, @Nullable JStoreUserLocationData[] userLocations, boolean forceStoreLocDataClear){
        updateStoreProfiles(storeProfiles);
        updateStoreDeliveryInfos(userLocations,forceStoreLocDataClear);
    }

    /**
     * Wraps the profile in a one-element array, so it still emits STORES_UPDATED.
     */
    public void update(@Nullable JStoreProfile storeProfile) {
        if(storeProfile!=null)
        updateStoreProfiles(new JStoreProfile[]{storeProfile});
    }

    private void updateStoreLogoPaths(JStoreLogoPath[] sourceStoreLogoPaths) {
        this.storeLogoPaths = sourceStoreLogoPaths;
    }

    private void updateStoreTypes(HashMap<Integer, String> storeTypesHashMap) {
        // May store null, which getStoreTypes then returns.
        this.storeTypes = storeTypesHashMap;
    }

    private void updateStoreProfiles(@Nullable JStoreProfile[] source) {
        if (source != null) {
            for (JStoreProfile attrs : source) {
                // Builds a fresh Store even when the id is cached; the old instance is only read
                // below for its location data.
                Store store = new Store(businessProfile,attrs,businessProfile.getOrderTimeModel(),constants,storeLogoPaths,storeTypes,businessProfile.getOrderRequestTimeMinutesWindow());

                Store existingStore = stores.get(store.storeId);
                // Carries over location data so a profile refresh keeps the distance until
                // delivery infos replace it.
                store.setStoreUserLocationData(existingStore != null ? existingStore.getStoreUserLocationData() : null);
                this.stores.put(store.storeId, store);
            }
            // Without this, selectedStore would keep pointing at the replaced instance with stale
            // profile data.
            invalidateSelectedStore();
            // Emitted whenever source is non-null, including an empty array.
            onNext(STORES_UPDATED); //notify views
        }
    }

    /**
     * Ensure that invalidated stores are persisted to selectedStore if there is a current selection.
     */
    private void invalidateSelectedStore() {
        if (this.selectedStore != null) {
            int selectedStoreId = this.selectedStore.storeId;
            // Swaps in the instance now cached under that id, which is null if the id is absent.
            this.selectedStore = this.stores.get(selectedStoreId);
        }
    }

    private void updateStoreDeliveryInfos(@Nullable JStoreUserLocationData[] source, final boolean forceStoreLocDataClear) {
        // Clearing first means stores missing from the new source end with no location data
        // instead of old values.
        if (source != null || forceStoreLocDataClear) {
            clearStoreUserLocationData();
        }
        if (source != null) {

            for (JStoreUserLocationData attrs : source) {
                StoreUserLocationData storeUserLocationData = new StoreUserLocationData(attrs);
                // Location entries for ids not in the cache are dropped.
                Store store = stores.get(storeUserLocationData.storeId);
                if (store != null) {
                    store.setStoreUserLocationData(storeUserLocationData);
                }
            }
            invalidateSelectedStore();
            onNext(STORE_DELIVERY_INFOS_UPDATED);
        }
    }

    /**
     * Emits no event, so callers must notify subscribers themselves if needed.
     */
    public void clearStoreUserLocationData() {
        for (int i = 0; i < this.stores.size(); i++) {
            this.stores.valueAt(i).setStoreUserLocationData(null);
        }
    }

    public List<Integer> getSelectedTypesIDs(){
        return selectedTypesIDs;
    }

    public void setSelectedTypesIDs(List<Integer> typesIDs){
        selectedTypesIDs = typesIDs;
    }

    public  HashMap<Integer, String> getStoreTypes(){
        return storeTypes;
    }



    public Store getSelectedStore() {
        return this.selectedStore;
    }

    public StoreUserLocationData getSelectedStoreUserLocationData() {
        return this.selectedStore != null ? this.selectedStore.getStoreUserLocationData() : null;
    }

    /**
     * An unknown id doubles as deselection, clearing the flag and table and emitting
     * STORE_DESELECTED.
     */
    public void selectStore(int storeId, boolean useForTableService) {
        final Store store = getStore(storeId);
        if (store != null) {
            //store selected
            this.selectedStore = store;
            this.useForTableService = useForTableService;
            this.selectedTable = null;
            onNext(STORE_SELECTED);
        } else {
            //unable to find store so store deselected
            this.selectedStore = null;
            this.useForTableService = false;
            this.selectedTable = null;
            onNext(STORE_DESELECTED);
        }
    }

    /**
     * Selects the store unless it is already selected with the same table service flag.
     */
    public void ensureStoreSelected(int storeId, boolean useForTableService) {
        // Skips reselecting an already selected store, which would otherwise clear selectedTable
        // and emit STORE_SELECTED again.
        if (this.selectedStore == null || this.selectedStore.storeId != storeId || this.useForTableService != useForTableService) {
            selectStore(storeId, useForTableService);
        }
    }

    @Nullable
    public Store getStore(int storeId) {
        return this.stores.get(storeId);
    }

    public boolean storeSelectedForTableOrder(){

        // A null order method is treated as TABLE, so table ordering then depends only on the
        // store and the flag.
        OrderMethod orderMethodTemp = orderMethod != null?orderMethod:OrderMethod.TABLE;

        return selectedStore != null && selectedStore.hasOrderToTable && useForTableService && orderMethodTemp == OrderMethod.TABLE;
    }

    public boolean storeSelectedForRoomOrder(){

        return orderMethod != null && orderMethod == OrderMethod.ROOM_ORDER;
    }

    public boolean storeSelectedForCustomOrder(){

        return orderMethod != null && orderMethod == OrderMethod.CUSTOM_PLACE_ORDER;
    }

    public boolean storeSelectedForCollection(){

        return orderMethod != null && orderMethod == OrderMethod.COLLECTION;
    }

    public boolean isRadiusBasedCompatible() {
        return true;
    }

    /**
     * Returns true for an empty cache, because the loop never runs.
     */
    public boolean hasStoresUserLocationData() {
        for (int i = 0; i < this.stores.size(); i++) {
            Store store = this.stores.valueAt(i);
            if (store.getStoreUserLocationData() == null) {
                return false;
            }
        }
        return true;
    }

    @NonNull
    public List<Store> getStores() {
        return getStoresSorted(null);
    }

    @NonNull
    public List<Store> getStoresByDistance() {
        return getStoresSorted(COMPARATOR_DISTANCE_ORDER);
    }

    @NonNull
    public List<Store> getStoresByName() {
        return getStoresSorted(COMPARATOR_ALPHABETICAL_ORDER);
    }

    @NonNull
    private List<Store> getStoresSorted(@Nullable Comparator<Store> sortComparator) {
        final List<Store> arrayStores = new ArrayList<>();
        if (this.stores != null && this.stores.size() > 0) {
            for (int i = 0; i < this.stores.size(); i++) {
                final Store store = this.stores.valueAt(i);
                arrayStores.add(store);
            }
            if (sortComparator != null) {
                // With no comparator the list keeps SparseArray order, which is ascending storeId.
                Collections.sort(arrayStores, sortComparator);
            }
        }
        return arrayStores;
    }

    @Nullable
    public Integer[] getKnownStoreIds(){
        return getKnownStoreIds(false);
    }

    @Nullable
    public Integer[] getKnownStoreIds(boolean excludeOrderPause) {

        // Ids come out in ascending order because getStores does not sort.
        List<Store> stores =  getStores();
        List<Integer> storesList = new ArrayList<Integer>();

        for (Store store: stores) {
            if(excludeOrderPause && store.orderPause)
                continue;

            storesList.add(store.storeId);
        }

        // Returns null rather than an empty array when nothing qualifies, so callers must check
        // for null.
        return !storesList.isEmpty() ? storesList.toArray(new Integer[0]) : null;
    }

}
