/*
 * Shows one settings entry's title and reports taps on the whole row with the bound model. bind
 * must run before a tap has any effect, because the click handler returns when no model is stored.
 */
package com.ixsafen.directloader.adapter.settings

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ixsafen.directloader.databinding.ItemSettingsDefaultItemBinding
import com.ixsafen.directloader.util.extension.getUiInfo
import com.ixsafen.directloaderrepository.model.SettingsMenuItemModel

import java.lang.ref.WeakReference

class SettingsDefaultItemViewHolder(
    parent: ViewGroup,
    private val viewBinding: ItemSettingsDefaultItemBinding =
        ItemSettingsDefaultItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
) : RecyclerView.ViewHolder(viewBinding.root) {
    private var currentModel: SettingsMenuItemModel? = null
    private var onSettingsMenuItemClickListener: SettingsAdapter.OnSettingsMenuItemClickListener? = null

    fun bind(model: SettingsMenuItemModel) {
        currentModel = model
        viewBinding.titleTextView.setText(model.getUiInfo().title)
    }

    /**
     * Each call replaces the view listener, which reads both the stored listener and the current
     * model through a weak reference at tap time, so a recycled holder reports the model it now
     * shows.
     */
    fun setOnSettingsMenuItemClickListener(listener: SettingsAdapter.OnSettingsMenuItemClickListener?) {
        onSettingsMenuItemClickListener = listener

        val weakReference = WeakReference(this)
        viewBinding.root.setOnClickListener {
            val holder = weakReference.get() ?: return@setOnClickListener
            val model = holder.currentModel ?: return@setOnClickListener
            val clickListener = holder.onSettingsMenuItemClickListener
            clickListener?.click(model)
        }
    }
}
