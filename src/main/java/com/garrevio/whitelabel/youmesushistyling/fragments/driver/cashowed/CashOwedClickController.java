/*
 * Callback through which the cash-owed list reports a tapped row to its host;
 * DriverCashOwedFragment implements it.
 */
package com.garrevio.whitelabel.youmesushistyling.fragments.driver.cashowed;

import androidx.annotation.NonNull;

import com.garrevio.whitelabel.youmesushistyling.models.CashOwedItem;

interface CashOwedClickController {

    void onItemClick(@NonNull CashOwedItem clickedItem);
}
