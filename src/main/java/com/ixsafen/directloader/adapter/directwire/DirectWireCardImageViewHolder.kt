/*
 * Inflates the image card layout and hands its title, info rows, expandable section, image view
 * and progress bar to BaseDirectWireViewHolder by overriding its view properties.
 * DirectWireAdapter creates it for DIRECT_WIRE_CARD_IMAGE and also attaches an image click
 * listener to it.
 */
package com.ixsafen.directloader.adapter.directwire

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.ixsafen.directloader.databinding.ItemDirectWireImageBinding
import com.ixsafen.directloader.widget.WireInfoItemView

internal open class DirectWireCardImageViewHolder(
    parent: ViewGroup,
    private val viewBinding: ItemDirectWireImageBinding =
        ItemDirectWireImageBinding.inflate(LayoutInflater.from(parent.context), parent, false),
) : BaseDirectWireViewHolder(viewBinding.root) {

    override val titleTextView: TextView = viewBinding.titleTextView
    override val wirePolarityItem: WireInfoItemView = viewBinding.wirePolarityItemView
    override val wireColorItem: WireInfoItemView = viewBinding.wireColorItemView
    override val wireLocationItem: WireInfoItemView = viewBinding.wireLocationItemView
    override val wireNoteItem: WireInfoItemView = viewBinding.wireNoteItemView
    /**
     * Overridden as nullable vars because an overriding var must keep the base type; here both
     * start non-null.
     */
    override var imageProgressBar: ProgressBar? = viewBinding.imageProgressBar
    override var imageView: ImageView? = viewBinding.wireImageView
    override val expandableInfoLayout: LinearLayout = viewBinding.expandableInfoLayout
}
