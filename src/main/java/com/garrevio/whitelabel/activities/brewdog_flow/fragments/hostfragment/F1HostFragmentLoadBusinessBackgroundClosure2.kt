/*
 * Acts as a (Bitmap) -> Unit callback that calls visible() on the held ImageView, then sets the
 * received bitmap as its image.
 */
package com.garrevio.whitelabel.activities.brewdog_flow.fragments.hostfragment

import android.graphics.Bitmap
import android.widget.ImageView
import com.garrevio.whitelabel.util.visible

internal class F1HostFragmentLoadBusinessBackgroundClosure2(private val view: ImageView) : (Bitmap) -> Unit {
    override fun invoke(bitmap: Bitmap) {
        view.visible()
        view.setImageBitmap(bitmap)
    }
}
