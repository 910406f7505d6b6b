/*
 * Holds the order-method screen's state as an immutable value. Every field has a default, so a
 * state can be built by naming only the fields that differ.
 */
package com.garrevio.whitelabel.activities.startactivity.fragments.order_method

data class OrderMethodFragmentViewState(
        val orderTypes: List<OrderTypeHelper>? = null,
        val showSelectingStoreLoading: Boolean = false,
        val showWipeingBasketLoading: Boolean = false,
        val onStoreSelected: Boolean = false,
        val errorMsg: String? = null,
        val goToMainActivity: Boolean = false,
        val customPlaceSelectedStoreId: Int = -1
)
