/*
 * Shows one dropdown row and reports clicks on it. bind stores the item and fills the text and
 * icon. setOnClickListener stores the callback and attaches a single click handler to the root
 * view. That handler looks up both the item and the callback at click time, so rebinding a
 * recycled holder needs no new handler.
 */
package com.ixsafen.directloader.widget.dropdownmenu

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixsafen.directloader.databinding.PopUpMenuItemBinding
import com.ixsafen.voxxuishared.util.extension.setWeakOnClickListener

class DropdownAdapterViewHolder(context: Context, parent: ViewGroup?, private val viewBinding: PopUpMenuItemBinding =
        PopUpMenuItemBinding.inflate(LayoutInflater.from(context), parent, false)) : RecyclerView.ViewHolder(viewBinding.root) {
    private var onClickListener: DropdownAdapter.MenuItemClickListener? = null
    private var currentItem: DropDownMenuItem? = null

    fun bind(item: DropDownMenuItem) {
        currentItem = item
        viewBinding.menuItemTexView.setText(item.textResId)
        // With no icon, the image is set to GONE, so a recycled holder that showed an icon before
        // does not keep it on screen.
        item.iconResId?.let {
            viewBinding.menuItemImageView.visibility = View.VISIBLE
            viewBinding.menuItemImageView.setImageResource(it)
        } ?: run {
            viewBinding.menuItemImageView.visibility = View.GONE
        }
    }

    fun setOnClickListener(onClick: DropdownAdapter.MenuItemClickListener) {
        onClickListener = onClick
        // The handler gets the holder as a weak reference, and a click before the first bind does
        // nothing because currentItem is still null.
        viewBinding.root.setWeakOnClickListener(this){
            it.get()?.let { holder ->
                holder.currentItem?.let { currentItem ->
                    holder.onClickListener?.invoke(holder.adapterPosition, currentItem)
                }
            }
        }
    }
}
