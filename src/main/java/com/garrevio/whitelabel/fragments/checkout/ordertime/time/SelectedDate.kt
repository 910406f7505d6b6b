/*
 * Pairs a date's display text with the value the server returned, and reformats yyyy-MM-dd server
 * dates into weekday, day, month and year form.
 */
package com.garrevio.whitelabel.fragments.checkout.ordertime.time

import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatter

data class SelectedDate(val displayString: String, val serverReturned: String) {
    companion object Helper {

        private val displayDateParser = DateTimeFormat.forPattern("EEEE, dd MMM yyyy")
        private val inParser = DateTimeFormat.forPattern("yyyy-MM-dd")

        /**
         * Throws if the input does not match yyyy-MM-dd; day and month names follow the default
         * locale.
         */
        @JvmStatic
        fun getParsedDisplayString(dt: String): String = displayDateParser.print(inParser.parseDateTime(dt))
    }
}
