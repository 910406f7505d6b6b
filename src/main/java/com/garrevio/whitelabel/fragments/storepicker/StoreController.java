/*
 * Callback for a store tap, carrying the delivery choice and whether the basket must be wiped.
 */
package com.garrevio.whitelabel.fragments.storepicker;

import androidx.annotation.NonNull;

import com.garrevio.whitelabel.models.business.Store;

interface StoreController {

    void onStoreTapped(@NonNull Store store
            , boolean isForDelivery
            , boolean shouldWipeBasket);

}
