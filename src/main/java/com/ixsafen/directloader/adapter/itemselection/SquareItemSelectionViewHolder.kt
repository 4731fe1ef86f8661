/*
 * Holds one row of the square layout without an image. It supplies only the title view to the base
 * holder and overrides no image or progress views.
 */
package com.ixsafen.directloader.adapter.itemselection

import android.view.LayoutInflater
import android.view.ViewGroup
import com.ixsafen.directloader.databinding.ItemSquareItemSelectionBinding

internal class SquareItemSelectionViewHolder(
    parent: ViewGroup,
    private val viewBinding: ItemSquareItemSelectionBinding = ItemSquareItemSelectionBinding.inflate(
        LayoutInflater.from(parent.context), parent, false
    )
) : BaseItemSelectionViewHolder(
    itemView = viewBinding.root
) {

    override val titleTextView = viewBinding.titleTextView
}
