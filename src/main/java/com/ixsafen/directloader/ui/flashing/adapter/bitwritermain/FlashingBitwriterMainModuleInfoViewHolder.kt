/*
 * Fills one list row with a summary of a bitwriter installation: platform name, system type,
 * configuration version, two values read from the dump result, and the configured and required
 * transmitter counts. The row layout is inflated but not attached to the parent, because
 * RecyclerView attaches the item view itself.
 */
package com.ixsafen.directloader.ui.flashing.adapter.bitwritermain

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ixsafen.directloader.R
import com.ixsafen.directloader.databinding.ItemFlashingBitwriterMainModuleInfoBinding
import com.ixsafen.directloaderrepository.model.BitwriterInstallationDataModel

internal class FlashingBitwriterMainModuleInfoViewHolder(
    parent: ViewGroup,
    private val viewBinding: ItemFlashingBitwriterMainModuleInfoBinding = ItemFlashingBitwriterMainModuleInfoBinding.inflate(
        LayoutInflater.from(parent.context),
        parent,
        false
    )
) : RecyclerView.ViewHolder(viewBinding.root) {

    /**
     * Every field is set again on each call, so a recycled row never keeps text from an earlier
     * installation.
     */
    fun bind(installation: BitwriterInstallationDataModel) {
        val context = itemView.context
        viewBinding.platformNamePanelItemView.setValueText(installation.platformName)
        viewBinding.systemTypePanelItemView.setValueText(installation.systemType)
        viewBinding.configVersionPanelItemView.setValueText(installation.bitwriterConfigurationModel.version)
        // When the dump has no entry for this key, or its value string is null, the localized
        // not_supported text is shown instead.
        viewBinding.softwareVersionPanelItemView.setValueText(
            installation.dumpResult.entries["NVFS_SOFTWARE_VERSION"]?.valueAsString
                ?: context.getString(R.string.not_supported)
        )
        viewBinding.icPartNumberPanelItemView.setValueText(
            installation.dumpResult.entries["NVFS_IC_PART_NUMBER"]?.valueAsString
                ?: context.getString(R.string.not_supported)
        )
        viewBinding.transmittersPanelItemView.setValueText(installation.configuredTransmitters.toString())
        // The required count is computed again by the model on every bind, not cached here.
        viewBinding.requiredTransmittersPanelItemView.setValueText(installation.getRequiredTransmittersForProgramming().toString())
    }
}
