/*
 * Feeds a fixed list of DropDownMenuItem into a RecyclerView and forwards row clicks to one
 * listener. Each new view holder gets a callback that reads the adapter's current listener at
 * click time, so a listener set after holders exist still takes effect, and setting null silences
 * clicks.
 */
package com.ixsafen.directloader.widget.dropdownmenu

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import java.lang.ref.WeakReference

class DropdownAdapter(private val items: List<DropDownMenuItem>) : RecyclerView.Adapter<DropdownAdapterViewHolder>() {
    private var onMenuItemClick: MenuItemClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DropdownAdapterViewHolder {
        // The holder's callback reaches the adapter only through this weak reference, so clicks do
        // nothing once the adapter has been collected.
        val reference = WeakReference(this)
        return DropdownAdapterViewHolder(parent.context, parent).apply {
            setOnClickListener{ itemPos, menuItem ->
                reference.get()?.onMenuItemClick?.invoke(itemPos, menuItem)
            }
        }
    }

    override fun onBindViewHolder(holder: DropdownAdapterViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int = items.size

    fun setOnClickListener(onClick: MenuItemClickListener?) {
        onMenuItemClick = onClick
    }

    fun interface MenuItemClickListener {
        operator fun invoke(itemPos: Int, menuItem: DropDownMenuItem)
    }
}
