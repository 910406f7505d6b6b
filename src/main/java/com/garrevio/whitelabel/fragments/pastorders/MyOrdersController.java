/*
 * Receives a tapped past order with its list position; MyOrdersAdapter hands it to each view
 * holder.
 */
package com.garrevio.whitelabel.fragments.pastorders;

import com.garrevio.whitelabel.models.orders.PastOrder;

interface MyOrdersController {
    void onPastOrderTapped(PastOrder order, int position);

}
