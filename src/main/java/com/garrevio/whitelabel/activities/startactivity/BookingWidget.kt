/*
 * Immutable value holding one button label string, compared and hashed by that label.
 */
package com.garrevio.whitelabel.activities.startactivity

data class BookingWidget(val btnName: String)
