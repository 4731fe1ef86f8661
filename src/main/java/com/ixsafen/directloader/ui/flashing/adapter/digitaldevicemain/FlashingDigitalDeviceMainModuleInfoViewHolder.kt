/*
 * Shows one digital device installation's id, platform, firmware and flash date in a module info
 * row. The binding is inflated from the parent's context without attaching to the parent, because
 * RecyclerView attaches the view itself.
 */
package com.ixsafen.directloader.ui.flashing.adapter.digitaldevicemain

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ixsafen.directloader.databinding.ItemFlashingDigitalFamilyMainModuleInfoBinding
import com.ixsafen.directloader.util.extension.formattedAsMediumShort
import com.ixsafen.directloaderrepository.model.DigitalDeviceInstallationDataModel
import com.ixsafen.voxxcore.util.extension.toLocalDateTime

import timber.log.Timber

class FlashingDigitalDeviceMainModuleInfoViewHolder(
    parent: ViewGroup,
    private val viewBinding: ItemFlashingDigitalFamilyMainModuleInfoBinding =
        ItemFlashingDigitalFamilyMainModuleInfoBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        ),
) : RecyclerView.ViewHolder(viewBinding.root) {

    fun bind(installation: DigitalDeviceInstallationDataModel) {
        viewBinding.idInfoPanelItemView.setValueText(installation.dumpResult.id)
        viewBinding.platformInfoPanelItemView.setValueText(installation.dumpResult.platformName)
        viewBinding.firmwareInfoPanelItemView.setValueText("${installation.dumpResult.firmwareName} ${installation.dumpResult.firmwareVersion}")

        // Logs at info level on every bind, including each time a recycled row is bound again.
        Timber.i("FlashingDigitalDeviceMainModuleInfoViewHolder.Bind - isNew: ${installation.isNew} - InstallationId: ${installation.internalId}")

        // New installations show a dash. Otherwise the date is read through a null-safe chain, so
        // a missing last installation or flash date passes null to setValueText.
        if (installation.isNew) {
            viewBinding.flashedOnInfoPanelItemView.setValueText("-")
        } else {
            viewBinding.flashedOnInfoPanelItemView.setValueText(
                installation.lastInstallationData?.flashedDate?.toLocalDateTime()?.formattedAsMediumShort(),
            )
        }
    }
}
