/*
 * Renders one vehicle firmware entry. bind stores the model and sets the name, a state icon picked
 * from firmwareState, and five feature indicators. Each indicator is drawn at full opacity when
 * its flag is true and at 0.3 when it is false. setOnFirmwareClickedListener wires the click, and
 * the handler reads the model bound at click time, so one handler serves every rebind of this
 * recycled holder. A click before any bind, or while the listener is null, reports nothing.
 */
package com.ixsafen.directloader.ui.flashing.adapter.firmware

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixsafen.directloader.R
import com.ixsafen.directloader.databinding.ItemFlashingVehicleFirmwareBinding
import com.ixsafen.directloaderrepository.enumerator.VehicleFirmwareState
import com.ixsafen.directloaderrepository.model.DigitalSystemVehicleFirmwareModel
import com.ixsafen.voxxuishared.util.extension.setWeakOnClickListener

class FlashingVehicleFirmwareViewHolder(
    parent: ViewGroup,
    val viewBinding: ItemFlashingVehicleFirmwareBinding = ItemFlashingVehicleFirmwareBinding.inflate(
        LayoutInflater.from(parent.context), parent, false
    )
) : RecyclerView.ViewHolder(viewBinding.root) {

    private var _onFirmwareClickedListener: FlashingFirmwareAdapter.OnFirmwareClickedListener? =
        null

    /**
     * Holds the last model passed to bind. The click handler reads it when the click happens, so
     * it never captures a stale value.
     */
    private var currentModel: DigitalSystemVehicleFirmwareModel? = null

    init {
        with(viewBinding) {
            // Clips child drawing to the root's outline, so content stays inside the shape that
            // the background gives the root.
            root.clipToOutline = true
        }
    }

    fun setOnFirmwareClickedListener(listener: FlashingFirmwareAdapter.OnFirmwareClickedListener?) {
        this._onFirmwareClickedListener = listener

        // Calling this again replaces the root's click handler. The handler receives the holder
        // through weakOwner and returns early if get() yields null. Otherwise it looks up both the
        // listener and currentModel at click time, so a later bind changes which model gets
        // reported.
        viewBinding.root.setWeakOnClickListener(this@FlashingVehicleFirmwareViewHolder) { weakOwner ->
            val viewHolder = weakOwner.get() ?: return@setWeakOnClickListener

            val model = viewHolder.currentModel ?: return@setWeakOnClickListener

            viewHolder._onFirmwareClickedListener?.onClick(model)
        }
    }

    fun bind(firmware: DigitalSystemVehicleFirmwareModel) {
        currentModel = firmware

        with(viewBinding) {
            firmwareTextView.text = firmware.firmwareName
            // Each listed state sets its own drawable on the same image view. This replaces the
            // icon left by the model previously bound to this holder.
            when (firmware.firmwareState) {
                VehicleFirmwareState.PUBLISHED -> firmwareStateImageView.setImageResource(R.drawable.ic_firmware_published)
                VehicleFirmwareState.BETA -> firmwareStateImageView.setImageResource(R.drawable.ic_firmware_beta)
                VehicleFirmwareState.INTERNAL -> firmwareStateImageView.setImageResource(R.drawable.ic_firmware_internal)
                VehicleFirmwareState.ALPHA -> firmwareStateImageView.setImageResource(R.drawable.ic_firmware_alpha)
                VehicleFirmwareState.ENGINEERING -> firmwareStateImageView.setImageResource(R.drawable.ic_firmware_engineering)
                VehicleFirmwareState.UNKNOWN -> firmwareStateImageView.setImageResource(R.drawable.ic_firmware_unknown)
            }

            // Every flag check sets alpha in both branches, because a recycled holder would
            // otherwise keep the previous model's opacity. For example, isRSR false gives
            // rsrImageView and rsrTextView 0.3f.
            if (firmware.isRSR) {
                rsrImageView.alpha = ENABLED_ALPHA
                rsrTextView.alpha = ENABLED_ALPHA
            } else {
                rsrImageView.alpha = DISABLED_ALPHA
                rsrTextView.alpha = DISABLED_ALPHA
            }

            if (firmware.isRXT) {
                oemRemoteImageView.alpha = ENABLED_ALPHA
                oemRemoteTextView.alpha = ENABLED_ALPHA
            } else {
                oemRemoteImageView.alpha = DISABLED_ALPHA
                oemRemoteTextView.alpha = DISABLED_ALPHA
            }

            if (firmware.is3LS) {
                threeXLockStartImageView.alpha = ENABLED_ALPHA
                threeXLockStartTextView.alpha = ENABLED_ALPHA
            } else {
                threeXLockStartImageView.alpha = DISABLED_ALPHA
                threeXLockStartTextView.alpha = DISABLED_ALPHA
            }

            if (firmware.isEIPS) {
                progImageView.alpha = ENABLED_ALPHA
                progTextView.alpha = ENABLED_ALPHA
            } else {
                progImageView.alpha = DISABLED_ALPHA
                progTextView.alpha = DISABLED_ALPHA
            }

            if (firmware.isSS) {
                smartStartImageView.alpha = ENABLED_ALPHA
                smartStartTextView.alpha = ENABLED_ALPHA
            } else {
                smartStartImageView.alpha = DISABLED_ALPHA
                smartStartTextView.alpha = DISABLED_ALPHA
            }
        }
    }

    companion object {
        /**
         * Opacity for a feature whose flag is false. ENABLED_ALPHA of 1f is fully opaque.
         */
        private const val DISABLED_ALPHA = 0.3f
        private const val ENABLED_ALPHA = 1f
    }
}
