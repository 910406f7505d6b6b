package com.garrevio.whitelabel.models.basket;

/**
 * Class casting type, for heterogeneous use of BasketItem and BasketMissedDiscount objects.
 */
public interface BasketItemDisplayable {}
