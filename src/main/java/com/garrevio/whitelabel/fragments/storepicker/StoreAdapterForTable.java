/*
 * Keeps the list of stores for the store picker and shows each one as a row with logo, name,
 * address and, for table orders only, an open or closed line. Four update methods each clear the
 * list, refill it from storeCache using their own filter or an id list, set whether availability
 * is shown, and redraw every row. The last one called decides what the list holds. Each row gets
 * the controller passed to the adapter, and a tap hands it the bound store. getClosestStore
 * searches the current list, so its answer follows the last update.
 */
package com.garrevio.whitelabel.fragments.storepicker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.garrevio.whitelabel.Constants;
import com.garrevio.whitelabel.R;
import com.garrevio.whitelabel.StyleConstants;
import com.garrevio.whitelabel.WhitelabelApp;
import com.garrevio.whitelabel.di.DI;
import com.garrevio.whitelabel.fragments.ImageLoaderHelper;
import com.garrevio.whitelabel.fragments.StoreHelper;
import com.garrevio.whitelabel.models.basket.Basket;
import com.garrevio.whitelabel.models.business.BusinessProfile;
import com.garrevio.whitelabel.models.business.Store;
import com.garrevio.whitelabel.models.user.StoreCache;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Lists the stores that take table service orders: table orders, room orders or custom place orders.
 */
public final class StoreAdapterForTable extends RecyclerView.Adapter<StoreAdapterForTable.StoreHolderForTable> {

    @Inject StoreHelper storeHelper;
    @Inject BusinessProfile businessProfile;
    @Inject StoreCache storeCache;
    @Inject Basket basket;
    @Inject StyleConstants styleConstants;

    private final LayoutInflater inflater;
    private final StoreControllerForTable controller;
    /**
     * Cleared and refilled in place by every update method and handed out as-is by getTableStores,
     * so callers that hold it see later changes. Order follows the source: distance order from
     * storeCache, or the order of the given ids.
     */
    private final List<Store> tableStores = new ArrayList<>();
    /**
     * True only after update(); the other three update methods set it false. It is false before
     * any update, and bind hides the availability line when it is false.
     */
    private boolean forTableOrders;

    StoreAdapterForTable(final Context context, final StoreControllerForTable controller) {
        // Injection comes first, because the update methods read storeCache and onCreateViewHolder
        // reads styleConstants.
        DI.getAppComponent().inject(this);
        this.inflater = LayoutInflater.from(context);
        this.controller = controller;
    }

    /**
     * Lists the stores taking orders to a table.
     */
    @MainThread
    public void update() {
        // Clearing first keeps a repeated call from adding stores twice. Null entries from the
        // cache are skipped, and a store with hasOrderToTable true but hideOrderToTable true is
        // left out.
        tableStores.clear();
        for (Store store : storeCache.getStoresByDistance()) {
            if (store != null && store.hasOrderToTable && !store.hideOrderToTable) {
                tableStores.add(store);
            }
        }
        // Only the table listing turns on the open or closed line in each row.
        forTableOrders = true;
        notifyDataSetChanged();
    }

    /**
     * Lists the stores taking orders to a room.
     */
    @MainThread
    public void updateRoomStores() {
        tableStores.clear();
        for (Store store : storeCache.getStoresByDistance()) {
            // The room listing uses its own hide flag, hideTableOrderToRoom, not hideOrderToTable.
            if (store != null && store.hasRoomOrdering && !store.hideTableOrderToRoom) {
                tableStores.add(store);
            }
        }
        forTableOrders = false;
        notifyDataSetChanged();
    }

    /**
     * Lists the stores taking orders to a custom place.
     */
    @MainThread
    public void updateCustomPlacesStores() {
        tableStores.clear();
        for (Store store : storeCache.getStoresByDistance()) {
            // A store needs custom place orders enabled and hideTableOrderToCustomPlace false to
            // be listed.
            if (store != null && store.hasCustomPlaceOrdersEnabled() && !store.hideTableOrderToCustomPlace) {
                tableStores.add(store);
            }
        }
        forTableOrders = false;
        notifyDataSetChanged();
    }

    /**
     * Lists the given stores (custom place orders limited to some stores).
     */
    @MainThread
    public void setStoresToDisplayForCustomPlace(@NonNull int[] storeIds) {
        tableStores.clear();
        // Stores are added in the order of storeIds. Ids missing from the cache are skipped, a
        // repeated id adds the store again, and an empty array leaves the list empty.
        for (int storeId : storeIds) {
            Store store = storeCache.getStore(storeId);
            if (store != null) {
                tableStores.add(store);
            }
        }
        forTableOrders = false;
        notifyDataSetChanged();
    }

    @NonNull
    public List<Store> getTableStores() {
        // The live list is returned, not a copy.
        return tableStores;
    }

    /**
     * @return the nearest listed store whose distance to the user is known
     */
    @Nullable
    public Store getClosestStore() {
        // Stores with no location data are skipped, and a strict less-than keeps the first of
        // equal distances: for distances 300, 120 and 120, the first 120 store wins. It returns
        // null for an empty list or when no store has location data.
        Store closest = null;
        for (Store store : tableStores) {
            if (store.getStoreUserLocationData() != null && (closest == null
                    || store.getStoreUserLocationData().distanceMetres < closest.getStoreUserLocationData().distanceMetres)) {
                closest = store;
            }
        }
        return closest;
    }

    @NonNull
    @Override
    public StoreHolderForTable onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The holder gets styleConstants and the controller at creation because it reads the
        // placeholder and sets its tap listener in its constructor.
        return new StoreHolderForTable(inflater.inflate(StoreHolderForTable.layout, parent, false), styleConstants, controller);
    }

    @Override
    public void onBindViewHolder(@NonNull StoreHolderForTable holder, int position) {
        // Every row gets the same forTableOrders value, so all rows show or hide availability
        // together.
        holder.bind(tableStores.get(position), forTableOrders);
    }

    @Override
    public int getItemCount() {
        return tableStores.size();
    }

    public static final class StoreHolderForTable extends RecyclerView.ViewHolder {
        @LayoutRes
        static final int layout = R.layout.store_for_table_viewholder;

        /**
         * Each holder injects its own fields, and bind uses picasso, storeHelper and
         * businessProfile.
         */
        @Inject Constants constants;
        @Inject WhitelabelApp app;
        @Inject Picasso picasso;
        @Inject StoreHelper storeHelper;
        @Inject BusinessProfile businessProfile;

        private final String logoPlaceholder;
        private final ImageView ivStoreLogo;
        private final TextView tvStoreName;
        private final TextView tvStoreAddress;
        private final TextView tvStoreAvailability;

        /**
         * Set on every bind, so the tap listener, created once, acts on the store this recycled
         * holder shows now.
         */
        private Store boundStore;

        StoreHolderForTable(final View view, final StyleConstants styleConstants, final StoreControllerForTable controller) {
            super(view);
            DI.getAppComponent().inject(this);
            // Read once per holder, so an existing holder keeps the placeholder value it read when
            // it was created.
            this.logoPlaceholder = styleConstants.IMAGE_STORE_LOGO_PLACEHOLDER.get();

            ivStoreLogo = view.findViewById(R.id.ivStoreLogo);
            tvStoreName = view.findViewById(R.id.tvStoreName);
            tvStoreAddress = view.findViewById(R.id.tvStoreAddress);
            tvStoreAvailability = view.findViewById(R.id.tvStoreAvailability);

            // the flag tells whether the user's distance to the store is known
            view.setOnClickListener(v -> {
                // Taps before the first bind do nothing.
                if (boundStore != null) {
                    controller.onStoreTapped(boundStore, boundStore.getStoreUserLocationData() != null);
                }
            });
        }

        void bind(@NonNull final Store store, final boolean forTableOrders) {
            boundStore = store;

            // The placeholder is passed along for use when the store has no logo or while it
            // loads.
            ImageLoaderHelper.loadImage(picasso, ivStoreLogo, store.logo, logoPlaceholder);

            // When the business hides distances, the plain name is used instead of the name with
            // distance.
            tvStoreName.setText(businessProfile.hideStoreDistances ? store.name : store.getNameWithDistance());

            StringBuilder address = new StringBuilder();
            // Non-null, non-empty parts are joined with ", ". A separator goes in only after text
            // is already there, so addressLine1 "1 High St", city null and postCode "AB1 2CD" give
            // "1 High St, AB1 2CD". When every part is empty, the text is empty.
            for (String part : new String[]{store.addressLine1, store.city, store.postCode}) {
                if (part != null && !part.isEmpty()) {
                    if (address.length() > 0) address.append(", ");
                    address.append(part);
                }
            }
            tvStoreAddress.setText(address);

            if (forTableOrders) {
                tvStoreAvailability.setVisibility(View.VISIBLE);
                // Open or closed is worked out at bind time and changes only when the row is bound
                // again.
                tvStoreAvailability.setText(storeHelper.isCurrentlyAcceptingTableOrders(store)
                        ? R.string.store_picker_table_open : R.string.store_picker_table_closed);
            } else {
                // Set on every bind because a recycled holder may have shown the line under an
                // earlier table listing.
                tvStoreAvailability.setVisibility(View.GONE);
            }
        }
    }
}
