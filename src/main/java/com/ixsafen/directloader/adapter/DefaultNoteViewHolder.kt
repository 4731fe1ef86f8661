/*
 * Note row holder that shows a string resource and styles its card and text through the CardStyle
 * apply extension on every bind.
 */
package com.ixsafen.directloader.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView
import com.ixsafen.directloader.databinding.ItemDefaultNoteBinding
import com.ixsafen.directloader.enumerator.CardStyle
import com.ixsafen.directloader.util.extension.apply

class DefaultNoteViewHolder(
    parent: ViewGroup,
    private val viewBinding: ItemDefaultNoteBinding = ItemDefaultNoteBinding.inflate(
        LayoutInflater.from(
            parent.context,
        ), parent, false
    ),
) : RecyclerView.ViewHolder(viewBinding.root) {

    fun bind(
        @StringRes text: Int,
        cardStyle: CardStyle,
    ) {
        viewBinding.messageTextView.setText(text)
        // Applied on each bind, so a recycled holder takes the new row's style instead of keeping
        // the last one.
        cardStyle.apply(viewBinding.contentView, listOf(viewBinding.messageTextView))
    }

}
