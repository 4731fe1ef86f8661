/*
 * Holds the logout button row, which has no data to bind.
 */
package com.ixsafen.directloader.adapter.settings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ixsafen.directloader.databinding.ItemSettingsLogoutBinding

class SettingsLogoutViewHolder(
    parent: ViewGroup,
    private val viewBinding: ItemSettingsLogoutBinding = ItemSettingsLogoutBinding.inflate(
        LayoutInflater.from(parent.context),
        parent,
        false
    )
) : RecyclerView.ViewHolder(viewBinding.root) {

    /**
     * The listener goes to the button rather than the row, so only button taps fire it; passing
     * null removes it.
     */
    fun setOnClickListener(listener: View.OnClickListener?) {
        viewBinding.logoutButton.setOnClickListener(listener)
    }
}
