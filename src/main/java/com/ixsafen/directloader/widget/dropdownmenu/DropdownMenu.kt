/*
 * Turns a PopupWindow into a vertical list of menu items with dividers between rows. setupView
 * must run before the popup is shown, because it inflates the layout, attaches the adapter and
 * listener, and sets contentView. Calling it again replaces the whole content with a new adapter.
 */
package com.ixsafen.directloader.widget.dropdownmenu

import android.content.Context
import android.view.LayoutInflater
import android.widget.PopupWindow
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixsafen.directloader.databinding.LayoutPopUpMenuBinding

class DropdownMenu(private val context: Context) : PopupWindow(context) {
    /**
     * Assigned only in setupView; reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: LayoutPopUpMenuBinding

    fun setupView(menuItems: List<DropDownMenuItem>, itemSelectedListener: DropdownAdapter.MenuItemClickListener) {
        binding = LayoutPopUpMenuBinding.inflate(LayoutInflater.from(context), null, false).apply {
            menuRecyclerView.setHasFixedSize(true)
            menuRecyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            menuRecyclerView.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))

            menuRecyclerView.adapter = DropdownAdapter(menuItems).apply {
                setOnClickListener(itemSelectedListener)
            }
            contentView = root
        }
    }
}
