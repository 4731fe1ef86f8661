/*
 * Inflates one key/value row and fills its two text views from a KeyInfo item.
 */
package com.ixsafen.directloader.adapter.keyvalueinfo

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixsafen.directloader.databinding.ItemKeyValueInfoBinding

class KeyValueInfoViewHolder(
    parent: ViewGroup,
    private val viewBinding: ItemKeyValueInfoBinding = ItemKeyValueInfoBinding.inflate(
        LayoutInflater.from(parent.context),
        parent,
        false
    ),
) : RecyclerView.ViewHolder(viewBinding.root) {
    fun bind(item: KeyValueInfoAdapter.AdapterItem.KeyInfo) {
        with(viewBinding) {
            titleTextView.text = item.key
            valueTextView.text = item.value
        }
    }
}
