package com.ixsafen.directloader.adapter.toolsblescanner

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.ixsafen.directloader.R
import com.ixsafen.directloader.databinding.ItemToolBleScannerBinding
import com.ixsafen.directloaderrepository.model.DeviceScanModel
import com.ixsafen.voxxblesdk.digital.util.extension.isAdvertisingCorruptedFirmware
import com.ixsafen.voxxblesdk.digital.util.extension.isInstallerAllowed
import com.ixsafen.voxxblesdk.digital.util.extension.isPairingMode
import com.ixsafen.voxxblesdk.enumerator.RssiSignalStrength
import com.ixsafen.voxxuishared.util.extension.setWeakOnClickListener

/**
 * One scanned device: address, name, the advertised states (pairing mode, installer allowed,
 * corrupted firmware) and the signal strength.
 */
class ItemToolBleScannerViewHolder(
    parent: ViewGroup,
    private val viewBinding: ItemToolBleScannerBinding = ItemToolBleScannerBinding.inflate(
        LayoutInflater.from(parent.context), parent, false
    )
) : RecyclerView.ViewHolder(viewBinding.root) {

    /**
     * Read at click time, so a listener set after the click handler still takes effect.
     */
    private var onItemClickListener: ItemToolBleScannerAdapter.OnItemClickListener? = null

    /**
     * Replaced on every bind, and null only before the first bind.
     */
    private var currentModel: DeviceScanModel? = null

    /**
     * The click handler holds this holder only weakly and reads the listener and model at click
     * time, so a recycled holder reports the device it shows now.
     */
    fun setOnItemClickListener(listener: ItemToolBleScannerAdapter.OnItemClickListener?) {
        onItemClickListener = listener
        viewBinding.root.setWeakOnClickListener(this) { weak ->
            val holder = weak.get() ?: return@setWeakOnClickListener
            // A click before the first bind carries no model and is dropped.
            val model = holder.currentModel ?: return@setWeakOnClickListener
            holder.onItemClickListener?.onClick(model)
        }
    }

    fun bind(model: DeviceScanModel, isSelectionAllowed: Boolean) {
        // Stored first so that a click after this bind reports this device.
        currentModel = model

        with(viewBinding) {
            // Set on every bind, because a recycled holder keeps the previous row's clickability.
            root.isClickable = isSelectionAllowed

            deviceMacAddressTextView.text = model.macAddress
            // A device without a name shows an empty name.
            deviceNameTextView.text = model.name.orEmpty()

            // The states come from the advertisement, so every bind sets all three again.
            pairingModeImageView.isVisible = model.scanResult.isPairingMode
            installerAllowedImageView.isVisible = model.scanResult.isInstallerAllowed
            warningImageView.isVisible = model.scanResult.isAdvertisingCorruptedFirmware

            // The when is used as an expression, so it must cover every RssiSignalStrength
            // constant. A new constant fails to compile until it gets an icon.
            signalStrengthImageView.setImageResource(
                when (model.signalStrength) {
                    RssiSignalStrength.VERY_WEAK -> R.drawable.ic_signal_0
                    RssiSignalStrength.WEAK -> R.drawable.ic_signal_25
                    RssiSignalStrength.MEDIUM -> R.drawable.ic_signal_50
                    RssiSignalStrength.HIGH -> R.drawable.ic_signal_75
                    RssiSignalStrength.HIGHEST -> R.drawable.ic_signal_100
                }
            )
            // The RSSI goes into the format as text, so -67 becomes "-67".
            signalStrengthTextView.text = root.context.getString(R.string.rssi_value_formatted, model.rssi.toString())
        }
    }
}
