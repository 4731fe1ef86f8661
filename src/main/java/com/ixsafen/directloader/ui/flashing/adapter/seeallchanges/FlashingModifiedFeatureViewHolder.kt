/*
 * Shows one modified firmware feature as three panel rows: the feature's public name, its current
 * value and its default value. bind keeps the model in currentModel and turns both values into
 * text with toString, so how they display follows that type's toString.
 */
package com.ixsafen.directloader.ui.flashing.adapter.seeallchanges

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixsafen.directloader.databinding.ItemFlashingModifiedFeatureBinding
import com.ixsafen.directloaderdomain.model.ModifiedFirmwareFeatureModel

class FlashingModifiedFeatureViewHolder(
    parent: ViewGroup,
    private val viewBinding: ItemFlashingModifiedFeatureBinding = ItemFlashingModifiedFeatureBinding.inflate(
        LayoutInflater.from(parent.context), parent, false
    )
) : RecyclerView.ViewHolder(viewBinding.root) {

    private var currentModel: ModifiedFirmwareFeatureModel? = null

    fun bind(model: ModifiedFirmwareFeatureModel) {
        currentModel = model

        with(viewBinding) {
            featureNamePanelItemView.setValueText(model.feature.publicName)
            currentValuePanelItemView.setValueText(model.currentValue.toString())
            defaultValuePanelItemView.setValueText(model.defaultValue.toString())
        }
    }
}
