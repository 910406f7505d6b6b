/*
 * Copies a store id, cash amount and name from a driver-orders response item into final fields;
 * the constructor dereferences its argument without a null check.
 */
package com.garrevio.whitelabel.youmesushistyling.models;

import androidx.annotation.Nullable;

import com.garrevio.whitelabel.logic.usecases.driver.UCGetDriverOrders;

public class CashOwedItem {

    @Nullable public final int storeId;
    @Nullable public final float cash;
    @Nullable public final String name;

    public CashOwedItem(UCGetDriverOrders.JCashOwedItem jCashOwedItem) {
        this.storeId = jCashOwedItem.storeId;
        this.cash = jCashOwedItem.cash;
        this.name = jCashOwedItem.name;
    }

}
