/*
 * Callback for a store tap, carrying only the store and its delivery choice.
 */
package com.garrevio.whitelabel.fragments.storepicker;

import androidx.annotation.NonNull;

import com.garrevio.whitelabel.models.business.Store;

interface StoreControllerForTable {

    void onStoreTapped(@NonNull Store store
            , boolean isForDelivery);

}
