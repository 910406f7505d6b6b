/*
 * Lists stores on the about screen. The list is rebuilt from the store cache at construction and
 * on invalidateStoresShown, which also redraws every row. Each holder shows a store name, with or
 * without distance depending on the business profile, and reports taps to the AboutStoreController
 * along with the store it was last bound to. When showStores is false the item count is zero, so
 * the list is still built but no rows are displayed.
 */
package com.garrevio.whitelabel.fragments.about;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garrevio.whitelabel.R;
import com.garrevio.whitelabel.models.business.BusinessProfile;
import com.garrevio.whitelabel.models.business.OrderTimeModel;
import com.garrevio.whitelabel.models.business.Store;
import com.garrevio.whitelabel.models.user.StoreCache;

import java.util.ArrayList;
import java.util.List;

final class AboutStoreAdapter extends RecyclerView.Adapter<AboutStoreAdapter.AboutStoreHolder> {

    private List<Store> storesList;
    private final LayoutInflater inflater;
    private final AboutStoreController controller;
    private final BusinessProfile businessProfile;
    private final StoreCache storeCache;
    private final boolean showStores;

    AboutStoreAdapter(@NonNull Context context, @NonNull BusinessProfile businessProfile, @NonNull StoreCache storeCache, @NonNull AboutStoreController controller, boolean showStores) {
        this.inflater = LayoutInflater.from(context);
        this.controller = controller;
        this.businessProfile = businessProfile;
        this.storeCache = storeCache;
        this.showStores = showStores;
        updateStoresList();
    }

    public void invalidateStoresShown() {
        updateStoresList();
        notifyDataSetChanged();
    }

    /**
     * Under the SUBSCRIPTION order-time model with a selected store, only that store is listed.
     * Otherwise every store from getStoresByDistance is listed, in the order it returns them. A
     * new list replaces the old one rather than clearing it.
     */
    private void updateStoresList() {

        storesList = new ArrayList<>();

        if (businessProfile.orderTimeModel == OrderTimeModel.SUBSCRIPTION && storeCache.getSelectedStore() != null) {
            storesList.add(storeCache.getSelectedStore());
        }
        else {
            storesList.addAll(storeCache.getStoresByDistance());
        }
    }

    @Override
    public AboutStoreHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.about_store_viewholder, parent, false);
        return new AboutStoreHolder(view, controller, businessProfile);
    }

    @Override
    public void onBindViewHolder(AboutStoreHolder holder, int position) {
        holder.bind(storesList.get(position));
    }

    /**
     * Rows are counted only when showStores is true. storesList is filled either way.
     */
    @Override
    public int getItemCount() {
        if (showStores) {
            return storesList.size();
        }
        else {
            return 0;
        }
    }

    static final class AboutStoreHolder extends RecyclerView.ViewHolder {

        /**
         * Set on every bind and read by the click listener at tap time, so a recycled holder
         * reports the store it currently shows.
         */
        private Store boundStore;
        private final BusinessProfile businessProfile;
        private final TextView storeView;

        AboutStoreHolder(View itemView, AboutStoreController controller, BusinessProfile businessProfile) {
            super(itemView);
            storeView = itemView.findViewById(R.id.tvStore);
            this.businessProfile = businessProfile;
            itemView.setOnClickListener(v -> controller.onStoreTapped(boundStore));
        }

        public void bind(Store store) {
            boundStore = store;

            // When the profile hides distances only the name is shown; otherwise the store's
            // name-with-distance text is shown.
            if (businessProfile.hideStoreDistances) {
                storeView.setText(store.name);
            }
            else {
                storeView.setText(store.getNameWithDistance());
            }
        }
    }
}
