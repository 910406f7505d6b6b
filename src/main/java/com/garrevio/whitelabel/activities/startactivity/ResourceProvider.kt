/*
 * Hands out the application's Resources through dependency injection, as one shared instance taken
 * from the app when constructed.
 */
package com.garrevio.whitelabel.activities.startactivity

import android.content.res.Resources
import com.garrevio.whitelabel.WhitelabelApp
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ResourceProvider @Inject constructor(private val rootApp: WhitelabelApp)
{
    val resource: Resources = rootApp.resources
}
