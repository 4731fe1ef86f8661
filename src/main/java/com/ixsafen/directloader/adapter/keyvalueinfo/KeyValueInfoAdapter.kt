/*
 * Shows key/value pairs in a RecyclerView. Submitted lists are diffed on a single background
 * thread using the companion's callback, and each row is bound by a KeyValueInfoViewHolder as a
 * KeyInfo.
 */
package com.ixsafen.directloader.adapter.keyvalueinfo

import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import java.util.concurrent.Executors

class KeyValueInfoAdapter : ListAdapter<KeyValueInfoAdapter.AdapterItem, KeyValueInfoViewHolder>(
    AsyncDifferConfig.Builder(createDiffUtilItemCallback())
        .setBackgroundThreadExecutor(Executors.newSingleThreadExecutor())
        .build()
) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): KeyValueInfoViewHolder {
        return KeyValueInfoViewHolder(parent)
    }

    override fun onBindViewHolder(holder: KeyValueInfoViewHolder, position: Int) {
        // The cast holds only while KeyInfo is the sole AdapterItem subtype; any new subtype would
        // throw here.
        holder.bind(getItem(position) as AdapterItem.KeyInfo)
    }

    sealed class AdapterItem {
        class KeyInfo(
            val key: String,
            val value: String,
        ) : AdapterItem()
    }

    companion object {
        fun createDiffUtilItemCallback(): DiffUtil.ItemCallback<AdapterItem> {
            return object : DiffUtil.ItemCallback<AdapterItem>() {
                override fun areItemsTheSame(oldItem: AdapterItem, newItem: AdapterItem): Boolean {
                    // Any two KeyInfo items count as the same item, so edits show as in-place
                    // content changes rather than moves.
                    return oldItem.javaClass == newItem.javaClass
                }

                override fun areContentsTheSame(oldItem: AdapterItem, newItem: AdapterItem): Boolean {
                    if (oldItem !is AdapterItem.KeyInfo || newItem !is AdapterItem.KeyInfo) {
                        return false
                    }
                    // Fields are compared one by one because KeyInfo is a plain class with no
                    // structural equals.
                    return oldItem.key == newItem.key && oldItem.value == newItem.value
                }
            }
        }
    }
}
