/*
 * Renders a settings section title, taken from the model's getUiInfo.
 */
package com.ixsafen.directloader.adapter.settings

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ixsafen.directloader.databinding.ItemSettingsDefaultSectionHeaderBinding
import com.ixsafen.directloader.util.extension.getUiInfo
import com.ixsafen.directloaderrepository.model.SettingsMenuItemModel

class SettingsDefaultSectionHeaderViewHolder(
    parent: ViewGroup,
    private val viewBinding: ItemSettingsDefaultSectionHeaderBinding = ItemSettingsDefaultSectionHeaderBinding.inflate(
        LayoutInflater.from(parent.context),
        parent,
        false
    )
) : RecyclerView.ViewHolder(viewBinding.root) {

    /**
     * The two type bounds allow only models that are both settings menu items and ISectionTitle,
     * so a plain entry cannot be bound to a header row at compile time.
     */
    fun <T> bind(model: T) where T : SettingsMenuItemModel, T : SettingsMenuItemModel.ISectionTitle {
        viewBinding.titleTextView.setText(model.getUiInfo().title)
    }
}
