/*
 * Feeds DashboardItemOptionsPopup.Item values into a RecyclerView and diffs new lists by each
 * item's model. There is one click listener, and it is stored on the adapter. Each holder is
 * created with a lambda that reads the adapter's current listener at click time, so calling
 * setOnItemClickListener later also reaches holders that already exist.
 */
package com.ixsafen.directloader.popup

import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

import com.ixsafen.directloader.popup.DashboardItemOptionsPopup.Item

internal class DashboardItemOptionsPopupAdapter : ListAdapter<DashboardItemOptionsPopup.Item, DashboardItemOptionsPopupViewHolder>(diffCallback) {

    companion object {
        /**
         * Identity and contents both compare only model. An item whose title or icon changes while
         * its model stays equal counts as unchanged and is not rebound.
         */
        private val diffCallback = object : DiffUtil.ItemCallback<Item>() {
            override fun areItemsTheSame(oldItem: Item, newItem: Item): Boolean {
                return oldItem.model == newItem.model
            }

            override fun areContentsTheSame(oldItem: Item, newItem: Item): Boolean {
                return oldItem.model == newItem.model
            }
        }
    }

    // data

    private var onItemClickListener: DashboardItemOptionsPopup.OnItemClickListener? = null

    // lifecycle

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DashboardItemOptionsPopupViewHolder {
        return DashboardItemOptionsPopupViewHolder(parent).also { holder ->
            holder.setOnItemClickListener {
                // A null listener makes clicks do nothing.
                onItemClickListener?.onClick(it)
            }
        }
    }

    override fun onBindViewHolder(holder: DashboardItemOptionsPopupViewHolder, position: Int) {
        getItem(position).also { item ->
            holder.bind(item)
        }
    }

    // click listener

    fun setOnItemClickListener(onItemClickListener: DashboardItemOptionsPopup.OnItemClickListener?) {
        this.onItemClickListener = onItemClickListener
    }
}
