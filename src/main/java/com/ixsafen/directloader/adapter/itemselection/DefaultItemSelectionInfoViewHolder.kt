/*
 * Plain row holder that shows one line of text in the default title layout, taken from either a
 * string resource or a literal string.
 */
package com.ixsafen.directloader.adapter.itemselection

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView
import com.ixsafen.directloader.databinding.ItemSelectionTitleDefaultBinding

class DefaultItemSelectionInfoViewHolder(
    parent: ViewGroup,
    private val viewBinding: ItemSelectionTitleDefaultBinding = ItemSelectionTitleDefaultBinding.inflate(
        LayoutInflater.from(parent.context), parent, false
    )
) : RecyclerView.ViewHolder(viewBinding.root) {
    /**
     * The TextView resolves the id, so it must be a valid string resource.
     */
    fun bind(@StringRes resId: Int) {
        viewBinding.titleTextView.setText(resId)
    }

    fun bind(text: String) {
        viewBinding.titleTextView.text = text
    }
}
