/*
 * Pairs a UCUserPickBestStore outcome with an automaticRedirect flag as one immutable value.
 */
package com.garrevio.whitelabel.activities.brewdog_flow.fragments.storefinder

import com.garrevio.whitelabel.logic.usecases.user.UCUserPickBestStore

data class OnBestStoreSelected(
    val outcome: UCUserPickBestStore.Outcome,
    val automaticRedirect: Boolean
)
