/*
 * Shows a replaceable list of stores in a RecyclerView, each row a StoreViewHolder given the
 * shared AppStyle and click callback. Callers fill it through init and should set the click
 * handler before rows are first created.
 */
package com.garrevio.whitelabel.activities.startactivity.fragments.store_list_first

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.garrevio.whitelabel.models.appstyle.AppStyle
import com.garrevio.whitelabel.models.business.Store

import javax.inject.Inject

class StoresAdapter @Inject constructor(
    private val appStyle: AppStyle
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val stores = mutableListOf<Store>()
    private var onStoreClick: ((Store) -> Unit) = {}

    fun init(stores: List<Store>) {
        this.stores.clear()
        this.stores.addAll(stores)
        // Whole-list refresh, since the new contents may differ at any position.
        notifyDataSetChanged()
    }

    fun setOnStoreClick(onStoreClick: (Store) -> Unit) {
        this.onStoreClick = onStoreClick
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(StoreViewHolder.layout, parent, false)

        // The callback is captured when the holder is created, so a handler set after holders
        // exist never reaches them; until then the default does nothing.
        return StoreViewHolder(view, appStyle, onStoreClick)
    }

    override fun getItemCount() = stores.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is StoreViewHolder) {
            holder.bind(stores[position])
        }
    }
}
