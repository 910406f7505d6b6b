/*
 * One named discount on a past order and its value, copied from the parsed JSON; PastOrder keeps
 * these in JSON order.
 */
package com.garrevio.whitelabel.models.orders;

import androidx.annotation.NonNull;

import com.garrevio.whitelabel.logic.usecases.orders.UCMyOrdersGet;

public final class PastOrderDiscount {

    public final String name;
    public final double value;

    PastOrderDiscount(@NonNull UCMyOrdersGet.JPastOrderDiscount jPastOrderDiscount) {

        name = jPastOrderDiscount.name;
        value = jPastOrderDiscount.value;
    }

}
