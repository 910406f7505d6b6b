/*
 * Pairs a required collection-availability flag with a required name string.
 */
package com.garrevio.whitelabel.activities.brewdog_flow.fragments.storefinder

data class DeliveryByAgentAvailable(
        val collectionAvailable: Boolean,
        val deliveryRedirectName: String
)
