/*
 * Shows one FeatureDetails item in a RecyclerView row by copying the feature's option description
 * into the subtitle text view; the row layout comes from its own view binding.
 */
package com.ixsafen.directloader.ui.flashing.shared.adapter.mandatoryfirmwarefeature

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ixsafen.directloader.databinding.ItemMandatoryFirmwareFeatureDetailsBinding
import com.ixsafen.directloader.ui.flashing.shared.adapter.mandatoryfirmwarefeature.MandatoryFirmwareFeatureAdapter.AdapterItem.FeatureDetails

internal class MandatoryFirmwareFeatureDetailsViewHolder(
    parent: ViewGroup,
    private val viewBinding: ItemMandatoryFirmwareFeatureDetailsBinding = ItemMandatoryFirmwareFeatureDetailsBinding.inflate(
        LayoutInflater.from(parent.context),
        parent,
        false,
    ),
) : RecyclerView.ViewHolder(viewBinding.root) {

    private var currentModel: FeatureDetails? = null

    fun bind(model: FeatureDetails) {
        currentModel = model

        viewBinding.subTitleTextView.text = model.feature.optionDescription
    }

}
