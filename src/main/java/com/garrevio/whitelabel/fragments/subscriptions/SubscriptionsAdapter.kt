/*
 * Shows a list of subscriptions, one expandable card per entry. The fragment calls init with the
 * data and registers the cancel and long-press callbacks. Each holder copies those callbacks when
 * it is created, so they must be registered before the first holders are inflated. Tapping a card
 * toggles a details panel and animates the header colour. Long-pressing a card runs the long-click
 * callback, and its button runs the cancel callback.
 */
package com.garrevio.whitelabel.fragments.subscriptions

import android.animation.ValueAnimator
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.RecyclerView
import com.garrevio.whitelabel.R
import com.garrevio.whitelabel.util.gone
import com.garrevio.whitelabel.util.visible
import org.joda.time.format.DateTimeFormat

class SubscriptionsAdapter(private val currencyCode: String, private val baseColorDark: Int): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val subscriptionsList: MutableList<Subscription> = mutableListOf()
    private var onCancelSubscription: (subscription: Subscription) -> Unit = {}
    private var onSubscriptionLongClick: (subscription: Subscription) -> Unit = {}

    /**
     * Replaces the whole list rather than merging it, then redraws every row, so an empty array
     * leaves the list blank.
     */
    fun init(subscriptions: Array<Subscription>) {
        subscriptionsList.clear()
        subscriptionsList.addAll(subscriptions)
        notifyDataSetChanged()
    }

    fun setOnCancelSubscription(onCancelSubscription: (subscription: Subscription) -> Unit) {
        this.onCancelSubscription = onCancelSubscription
    }

    fun setOnLongClickListener(onSubscriptionLongClick: (subscription: Subscription) -> Unit) {
        this.onSubscriptionLongClick = onSubscriptionLongClick
    }

    /**
     * Passes the current callback values by value, so a setter called after this point does not
     * reach holders that already exist.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return VH(inflater.inflate(VH.layout, parent, false), currencyCode, onCancelSubscription, onSubscriptionLongClick, baseColorDark)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as VH).bind(subscriptionsList[position])
    }

    override fun getItemCount(): Int = subscriptionsList.size

    /**
     * Holds one card's views plus its own expand state, which is tied to the holder and not to a
     * subscription.
     */
    class VH(
            private val view: View,
            private val currencyCode: String,
            private val onCancelSubscription: (subscription: Subscription) -> Unit,
            private val onLongClick: (subscription: Subscription) -> Unit,
            private val baseColorDark: Int
    ): RecyclerView.ViewHolder(view) {
        companion object {
            @LayoutRes val layout = R.layout.subscriptions_list_iitem
        }

        val root = view.findViewById<ConstraintLayout>(uk.co.hungrrr.villatoscana.R.id.root)
        val clHeader = view.findViewById<ConstraintLayout>(R.id.clHeader)
        val tvSubscriptionId = view.findViewById<TextView>(R.id.tvSubscriptionId)
        val tvCreatedAt = view.findViewById<TextView>(R.id.tvCreatedAt)
        val tvTotal = view.findViewById<TextView>(R.id.tvTotal)
        val llSubscriptionDetails = view.findViewById<LinearLayout>(R.id.llSubscriptionDetails)
        val listItems = view.findViewById<ListView>(R.id.listItems)
        val tvDeliveryNote = view.findViewById<TextView>(R.id.tvDeliveryNote)
        val cbCancelSubscription = view.findViewById<Button>(R.id.cbCancelSubscription)

        private var isExpanded: Boolean = false

        fun bind(subscription: Subscription) {
            // Starts each bind with the details hidden, because a recycled holder may still be
            // showing another subscription's panel.
            llSubscriptionDetails.gone()

            tvSubscriptionId.text = subscription.subscriptionId

            view.setOnClickListener {
                if(isExpanded) {
                    onCollapse()
                } else {
                    onExpand(subscription)
                }
            }

            // Returning true consumes the long press, so the tap handler does not also fire.
            view.setOnLongClickListener {
                onLongClick(subscription)
                true
            }

            cbCancelSubscription.setOnClickListener {
                onCancelSubscription(subscription)
            }

            val parser = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss")
            val formatter = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm")

            // The input must match the seconds pattern exactly, or Joda's parseDateTime throws.
            // The output only drops the seconds, so "2021-03-04 10:15:30" becomes "2021-03-04
            // 10:15".
            tvCreatedAt.text = formatter.print(parser.parseDateTime(subscription.createdAt))

            // Joins the code and the amount with no separator, so "£" and 12.5 give "£12.5".
            tvTotal.text = "$currencyCode${subscription.order.total}"
        }

        private fun onExpand(subscription: Subscription) {
            isExpanded = true

            val ctx = view.context

            // Builds a fresh adapter on each expand, with one row per item such as "Margherita X
            // 2".
            val adapter = ArrayAdapter(ctx, android.R.layout.simple_list_item_1, subscription.order.items.map { "${it.itemName} X ${it.quantity}" })

            listItems.adapter = adapter

            // A blank or whitespace-only message falls back to the fixed placeholder text.
            tvDeliveryNote.text = if(subscription.order.info.message.isNotBlank()) subscription.order.info.message else "No message has been left."

            llSubscriptionDetails.visible()

            // blendARGB takes this value as the share of the end colour. 1.0 is pure white, and
            // 0.7 is 70% white with 30% baseColorDark, so expanding tints the header over 444 ms.
            val anim = ValueAnimator.ofFloat(1.00f, 0.70f)
            anim.duration = 444

            anim.addUpdateListener {
                // Holds the current blend ratio from the animator, not a random number.
                val randomValue = it.animatedValue as Float

                val startColor = baseColorDark
                val endColor = Color.parseColor("#FFFFFF")

                val newColor = ColorUtils.blendARGB(startColor, endColor, randomValue)

                clHeader.setBackgroundColor(newColor)
            }

            anim.start()
        }

        private fun onCollapse() {
            isExpanded = false
            llSubscriptionDetails.gone()

            // Runs the expand animation in reverse, from 70% white back to plain white. The panel
            // is hidden at once rather than after the animation.
            val anim = ValueAnimator.ofFloat(0.70f, 1.00f)
            anim.duration = 444

            anim.addUpdateListener {
                val randomValue = it.animatedValue as Float

                val startColor = baseColorDark
                val endColor = Color.parseColor("#FFFFFF")

                val newColor = ColorUtils.blendARGB(startColor, endColor, randomValue)

                clHeader.setBackgroundColor(newColor)
            }

            anim.start()
        }
    }
}
