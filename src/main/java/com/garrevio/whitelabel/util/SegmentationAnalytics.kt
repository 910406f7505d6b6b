/*
 * Sends user identity and named events to Segment. identify uses the Magento user id unless it is
 * -1, and otherwise a random UUID kept in UserDetailsCache. In both cases it attaches the cached
 * first and last names as traits.
 */
package com.garrevio.whitelabel.util

import com.garrevio.whitelabel.Constants
import com.garrevio.whitelabel.WhitelabelApp
import com.garrevio.whitelabel.models.user.UserDetailsCache
import com.segment.analytics.Analytics
import com.segment.analytics.Traits

import java.util.UUID

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SegmentationAnalytics @Inject constructor(private val appContext: WhitelabelApp,
                                                private val userDetailsCache: UserDetailsCache,
                                                private val constants: Constants) {

    fun identify() {
        if (userDetailsCache.magentoUserId != -1)
            identify(userDetailsCache.magentoUserId.toString())
        else {
            // The UUID is created only when none is cached, so an anonymous user keeps one id
            // across calls.
            if (userDetailsCache.uuidString == null)
                userDetailsCache.setUUID(UUID.randomUUID().toString())
            identify(userDetailsCache.uuidString!!)
        }
    }

    private fun identify(userId: String) {
        Analytics.with(appContext).identify(userId,
                Traits().putFirstName(userDetailsCache.firstName).putLastName(userDetailsCache.lastName), null)
    }

    fun onOrderComplete() {
    }

    fun onProductAdded() {
    }

    fun onProductRemoved() {
    }

    fun onProductViewed() {
    }

    fun trackEvent(eventName: String) {
        // Only event tracking checks this flag, while identify sends regardless of it.
        if (constants.isSegmentationEnabled)
            Analytics.with(appContext).track(eventName)
    }
}
