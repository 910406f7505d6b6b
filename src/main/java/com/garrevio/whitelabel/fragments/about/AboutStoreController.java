package com.garrevio.whitelabel.fragments.about;

import com.garrevio.whitelabel.models.business.Store;

interface AboutStoreController {

    /** The given {@link Store} has been tapped */
    void onStoreTapped(Store store);
}
