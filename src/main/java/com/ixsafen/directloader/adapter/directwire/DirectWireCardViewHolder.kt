/*
 * Binds the text-only card layout to BaseDirectWireViewHolder's view properties; unlike the image
 * card it does not override imageView or imageProgressBar, so those keep whatever the base class
 * gives them.
 */
package com.ixsafen.directloader.adapter.directwire

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.ixsafen.directloader.databinding.ItemDirectWireBinding
import com.ixsafen.directloader.widget.WireInfoItemView

internal open class DirectWireCardViewHolder(
    parent: ViewGroup,
    private val viewBinding: ItemDirectWireBinding =
        ItemDirectWireBinding.inflate(LayoutInflater.from(parent.context), parent, false)
) : BaseDirectWireViewHolder(viewBinding.root) {

    override val titleTextView: TextView = viewBinding.titleTextView
    override val wirePolarityItem: WireInfoItemView = viewBinding.wirePolarityItemView
    override val wireColorItem: WireInfoItemView = viewBinding.wireColorItemView
    override val wireLocationItem: WireInfoItemView = viewBinding.wireLocationItemView
    override val wireNoteItem: WireInfoItemView = viewBinding.wireNoteItemView
    override val expandableInfoLayout: LinearLayout = viewBinding.expandableInfoLayout
}
