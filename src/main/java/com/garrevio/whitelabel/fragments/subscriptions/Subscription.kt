/*
 * Gson model of one subscription record, which nests Order, then Info and Item; ids and timestamps
 * stay as raw strings.
 */
package com.garrevio.whitelabel.fragments.subscriptions

import com.google.gson.annotations.SerializedName

data class Subscription(val id: String,

                        @SerializedName("business_id")
                        val businessId: String,

                        @SerializedName("stripe_subscription_id")
                        val subscriptionId: String,

                        @SerializedName("created_at")
                        val createdAt: String,

                        @SerializedName("updated_at")
                        val updatedAt: String,

                        val order: Order)
