/*
 * Declares callbacks for basket actions: editing an item, lowering or raising its quantity, and
 * selecting a missed discount.
 */
package com.garrevio.whitelabel.fragments.basket;

import com.garrevio.whitelabel.models.basket.BasketItem;
import com.garrevio.whitelabel.models.basket.BasketMissedDiscount;

public interface BasketController {
    void onItemEdit(BasketItem item);

    void onItemQuantitySubtract(BasketItem item);

    void onItemQuantityAdd(BasketItem item);

    void onMissedDiscountClicked(BasketMissedDiscount discount);
}
