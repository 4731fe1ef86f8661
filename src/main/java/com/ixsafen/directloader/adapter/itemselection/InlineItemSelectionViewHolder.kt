/*
 * Row holder for an inline selectable item with a title and subtitle; binding and click handling
 * come from the base holder.
 */
package com.ixsafen.directloader.adapter.itemselection

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import com.ixsafen.directloader.databinding.ItemInlineItemSelectionBinding

open class InlineItemSelectionViewHolder(
    parent: ViewGroup,
    private val viewBinding: ItemInlineItemSelectionBinding =
        ItemInlineItemSelectionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
) : BaseItemSelectionViewHolder(viewBinding.root) {
    override val titleTextView: TextView = viewBinding.titleTextView
    /**
     * The image view and progress bar stay null, so the base bind skips all image handling for
     * this row.
     */
    override val subTitleTextView: TextView = viewBinding.subTitleTextView
}
