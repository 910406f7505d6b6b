/*
 * Builds one store row. On creation it gives the item view a rounded background tinted with style
 * colour 5, when that colour exists, and hides the distance label. bind fills in the name, the
 * address and, only when non-blank, the distance, and points the click at that store.
 */
package com.garrevio.whitelabel.activities.startactivity.fragments.store_list_first

import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.GradientDrawable
import android.view.View

import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

import com.garrevio.whitelabel.R
import com.garrevio.whitelabel.models.appstyle.AppStyle
import com.garrevio.whitelabel.models.business.Store
import com.garrevio.whitelabel.util.dpToPx
import com.garrevio.whitelabel.util.gone
import com.garrevio.whitelabel.util.visible
import com.garrevio.whitelabel.views.TextViewStyled

/**
 * RecyclerView ViewHolder initialised with R.layout.store_view_holder_item
 *
 * Displays store name, address and distance.
 * Invokes onStoreClick with the bound store on item click
 */
internal class StoreViewHolder(private val v: View,
                               private val appStyle : AppStyle,
                               private val onStoreClick: (store: Store) -> Unit
) : RecyclerView.ViewHolder(v) {

    /**
     * Row layout id, readable without a holder instance.
     */
    companion object {
        @get:LayoutRes
        val layout: Int
            get() = R.layout.store_view_holder_item
    }

    val tvStoreName = v.findViewById<TextViewStyled>(R.id.tvStoreName)

    val tvStoreAddress = v.findViewById<TextViewStyled>(R.id.tvStoreAddress)

    val tvDistance = v.findViewById<TextViewStyled>(R.id.tvDistance)

    init{
        val colour = appStyle.colours[5]
        if (colour != null) {
            val background = GradientDrawable()
            // SRC_IN keeps the drawable's shape but paints it entirely in the style colour.
            background.setColorFilter(colour.color, PorterDuff.Mode.SRC_IN)

            // Converts 16 dp to pixels for the current screen density.
            background.cornerRadius = 16.dpToPx(v.context)
            v.background = (background)
        }
        // Stays hidden unless bind receives a non-blank distance label.
        tvDistance.gone()
    }



    fun bind(store: Store) {
        val distance = store.getDistanceLabel(false)
        if(!distance.isBlank()) {
            tvDistance.visible()
            tvDistance.text = distance
            tvDistance.setTextColor(Color.BLACK)
        }
        // Replaced on each bind, so a recycled holder reports the store it currently shows.
        v.setOnClickListener { onStoreClick(store) }
        tvStoreName.text = store.name
        tvStoreAddress.text = store.addressLine1
        setTextColourStyled()
    }

	private fun setTextColourStyled() {
		val colour = appStyle.colours[1]
		tvStoreName.setTextColor(Color.BLACK)
		tvStoreAddress.setTextColor(Color.BLACK)
	}
}
