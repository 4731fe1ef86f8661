/*
 * Row holder for an inline selectable item with an image. It passes its layout's title, image and
 * progress bar views to the base holder, which does all binding and click handling.
 */
package com.ixsafen.directloader.adapter.itemselection

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.ImageView
import android.widget.TextView
import com.ixsafen.directloader.databinding.ItemInlineItemSelectionImageBinding

class InlineItemSelectionImageViewHolder(
    parent: ViewGroup,
    private val viewBinding: ItemInlineItemSelectionImageBinding =
        ItemInlineItemSelectionImageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
) : BaseItemSelectionViewHolder(viewBinding.root) {
    override val titleTextView: TextView = viewBinding.titleTextView
    /**
     * Supplying non-null image and progress views turns on image loading in the base bind. No
     * subtitle view is given, so that step is skipped.
     */
    override var imageProgressBar: ProgressBar? = viewBinding.imageProgressBar
    override var imageView: ImageView? = viewBinding.imageView
}
