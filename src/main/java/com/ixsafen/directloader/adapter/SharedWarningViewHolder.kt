/*
 * Warning row holder that resolves a StringResource against the row's context and shows it.
 */
package com.ixsafen.directloader.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixsafen.directloader.databinding.ItemSharedWarningBinding
import com.ixsafen.voxxuishared.StringResource

class SharedWarningViewHolder(
    parent: ViewGroup,
    private val viewBinding: ItemSharedWarningBinding = ItemSharedWarningBinding.inflate(
        LayoutInflater.from(
            parent.context,
        ), parent, false
    ),
) : RecyclerView.ViewHolder(viewBinding.root) {

    fun bind(message: StringResource) {
        // value is read with the StringResource as receiver and the item view's context in scope,
        // so the text is resolved at bind time.
        val message = with(message) { itemView.context.value }
        viewBinding.messageTextView.setText(message)
    }

}
