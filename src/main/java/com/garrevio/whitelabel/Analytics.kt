/*
 * Turns screen views, user actions and basket increases into log lines and app events. screenHit
 * and both actionHit overloads only write debug log lines prefixed with the business profile's
 * googleAnalyticsId. The Int overload files its action under the category "ui_action". Both
 * add-to-cart entry points drop quantities that are not positive and pass the rest to addToCart,
 * which sends one Facebook ADDED_TO_CART event whose value is unit price times quantity.
 */
package com.garrevio.whitelabel

import android.os.Bundle
import com.facebook.appevents.AppEventsConstants
import com.facebook.appevents.AppEventsLogger
import com.garrevio.whitelabel.models.basket.BasketItem
import com.garrevio.whitelabel.models.business.BusinessProfile
import com.garrevio.whitelabel.models.business.Store
import com.garrevio.whitelabel.models.categories.Item
import timber.log.Timber

/**
 * Screen views and user actions (logged against the business's tracking id) and basket additions
 * (sent as Facebook app events).
 */
class Analytics(private val app: WhitelabelApp, private val businessProfile: BusinessProfile) {

    /**
     * Created on first use, so an instance that never logs a cart event never builds a Facebook
     * logger; later events reuse the same one.
     */
    private val facebookLogger: AppEventsLogger by lazy { AppEventsLogger.newLogger(app) }

    fun screenHit(label: String) {
        Timber.d("[%s] screen: %s", businessProfile.googleAnalyticsId, label)
    }

    fun actionHit(category: String, action: String, label: String?, value: Long?) {
        // A null label or value prints as empty text, so every line keeps the same number of
        // fields.
        Timber.d("[%s] %s: %s %s %s", businessProfile.googleAnalyticsId, category, action, label ?: "", value ?: "")
    }

    @JvmOverloads
    fun actionHit(action: String, value: Int? = null) {
        actionHit("ui_action", action, null, value?.toLong())
    }

    fun addToCartEventChangeItemQuantity(item: Item, quantity: Int, store: Store?, loyaltyRewardsMode: Int, price: Double) {
        // A loyaltyRewardsMode above zero tags the event as a loyalty reward. For example,
        // quantity 2 at price 3.5 logs NUM_ITEMS 2 with value 7.0.
        if (quantity > 0) addToCart(item.itemId, item.name, quantity, price, store, loyaltyRewardsMode > 0)
    }

    fun addToCartEventChangeBasketLineQuantity(item: BasketItem?, quantityChange: Int, store: Store?) {
        // Only positive changes count as additions, so a change of -1 or a null line logs nothing.
        // Basket lines are never tagged as loyalty rewards here.
        if (item != null && quantityChange > 0) addToCart(item.itemId, item.shortDescription, quantityChange, item.unitPrice, store, false)
    }

    private fun addToCart(itemId: Int, name: String?, quantity: Int, unitPrice: Double, store: Store?, loyaltyReward: Boolean) {
        val params = Bundle()
        params.putString(AppEventsConstants.EVENT_PARAM_CONTENT_ID, itemId.toString())
        params.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, if (loyaltyReward) "loyalty_reward" else "product")
        // name may be null, and the Bundle then holds null for the description.
        params.putString(AppEventsConstants.EVENT_PARAM_DESCRIPTION, name)
        params.putInt(AppEventsConstants.EVENT_PARAM_NUM_ITEMS, quantity)
        // The currency is left out when there is no store or the store has no currency code.
        store?.currencyCode?.let { params.putString(AppEventsConstants.EVENT_PARAM_CURRENCY, it) }
        try {
            facebookLogger.logEvent(AppEventsConstants.EVENT_NAME_ADDED_TO_CART, unitPrice * quantity, params)
        } catch (e: RuntimeException) {
            Timber.w(e, "add to cart event not logged")
        }
    }
}
