/*
 * Shows a section header row. The constructor inflates the header layout against the parent
 * without attaching it, because RecyclerView adds the view itself, and bind only sets the title
 * text.
 */
package com.ixsafen.directloader.ui.flashing.adapter.firmware

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixsafen.directloader.databinding.ItemDashboardDefaultSectionHeaderBinding

class FlashingFirmwareTypeViewHolder(
    parent: ViewGroup,
    private val viewBinding: ItemDashboardDefaultSectionHeaderBinding = ItemDashboardDefaultSectionHeaderBinding.inflate(
        LayoutInflater.from(parent.context), parent, false
    )
) : RecyclerView.ViewHolder(
    viewBinding.root
) {

    fun bind(title: String) {
        with(viewBinding) {
            titleTextView.text = title
        }
    }
}
