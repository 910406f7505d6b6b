/*
 * Holds the host fragment's view state as one immutable value; every flag defaults to false and
 * errorMessage to null, so copy() can change just the needed fields.
 */
package com.garrevio.whitelabel.activities.brewdog_flow.fragments.hostfragment

data class F1HostFragmentViewState(
    val fetchingVersionUrlFailed: Boolean = false,
    val initView: Boolean = false,
    val showWelcomeSlides: Boolean = false,
    val checkIfPlayServicesArePresent: Boolean = false,
    val loadBusinessBackground: Boolean = false,
    val loading: Boolean = false,
    val errorMessage: String? = null
)
