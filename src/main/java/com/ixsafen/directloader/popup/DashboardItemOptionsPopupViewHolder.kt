/*
 * Holds one row of the options popup. bind shows the icon only when the item has an image
 * resource, and it shows the item's title. Clicks go through the item most recently passed to
 * bind, so a recycled holder reports the item it currently shows. setOnItemClickListener must be
 * called before row clicks are handled at all.
 */
package com.ixsafen.directloader.popup

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.ixsafen.directloader.databinding.ItemPopupDashboardItemOptionsBinding

import java.lang.ref.WeakReference

internal class DashboardItemOptionsPopupViewHolder(
    viewGroup: ViewGroup,
    private val viewBinding: ItemPopupDashboardItemOptionsBinding = ItemPopupDashboardItemOptionsBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
) : RecyclerView.ViewHolder(viewBinding.root) {

    // data

    private var currentItem: DashboardItemOptionsPopup.Item? = null

    // click listener

    private var onItemClickListener: DashboardItemOptionsPopup.OnItemClickListener? = null

    // lifecycle

    fun bind(item: DashboardItemOptionsPopup.Item) {
        // Kept so that the click handler can report the bound item without being rewired on every
        // bind.
        currentItem = item

        item.imageRes.also {
            if (it == null) {
                // isGone hides the icon without keeping its space in the layout.
                viewBinding.iconImageView.isGone = true
            } else {
                viewBinding.iconImageView.isVisible = true
                viewBinding.iconImageView.setImageResource(it)
            }
        }

        // A literal title takes precedence over the string resource titleId.
        viewBinding.titleTextView.text = item.title ?: itemView.context.getString(item.titleId ?: 0)
    }

    fun setOnItemClickListener(onItemClickListener: DashboardItemOptionsPopup.OnItemClickListener?) {
        this.onItemClickListener = onItemClickListener

        // The click lambda reaches the holder through this weak reference rather than capturing it
        // directly.
        val weakReference = WeakReference(this)

        itemView.setOnClickListener {
            // Before the first bind, currentItem is null and the click is dropped.
            weakReference.get()?.currentItem?.also { currentItem ->
                this.onItemClickListener?.onClick(currentItem)
            }
        }
    }
}
