/*
 * Holds one row of the square layout with an image. It inflates
 * ItemSquareItemSelectionImageBinding by default and hands the base holder its title, image and
 * progress views.
 */
package com.ixsafen.directloader.adapter.itemselection

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.ixsafen.directloader.databinding.ItemSquareItemSelectionImageBinding

internal class SquareItemSelectionImageViewHolder(
    parent: ViewGroup,
    private val viewBinding: ItemSquareItemSelectionImageBinding = ItemSquareItemSelectionImageBinding.inflate(
        LayoutInflater.from(parent.context), parent, false
    )
) : BaseItemSelectionViewHolder(
    itemView = viewBinding.root
) {

    override val titleTextView: TextView = viewBinding.titleTextView
    override var imageProgressBar: ProgressBar? = viewBinding.imageProgressBar
    override var imageView: ImageView? = viewBinding.imageView
}
