/*
 * Keeps the device-info panel in step with the view model and the current connection. bind()
 * registers two lifecycle-bound LiveData observers: one fills the id, alias, firmware and optional
 * new-firmware rows, and one formats signal strength. Each call to bind adds another pair of
 * observers.
 */
package com.ixsafen.directloader.ui.databinder

import android.content.Context
import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.ixsafen.directloader.R
import com.ixsafen.directloader.databinding.PartialDeviceInfoDirectloaderBinding
import com.ixsafen.directloaderviewmodel.flashing.device.DeviceInfoViewModel
import com.ixsafen.voxxblesdk.digital.factory.ConnectionHost

class DeviceInfoDirectLoaderDataBinder(
    val viewBinding: PartialDeviceInfoDirectloaderBinding,
    val context: Context,
    val viewModel: DeviceInfoViewModel,
    val connectionHost: ConnectionHost,
    val lifecycleOwner: LifecycleOwner
) {

    fun bind() {
        viewModel.deviceInfoLiveData.observe(lifecycleOwner) { deviceInfo ->
            viewBinding.deviceIdItemView.setValueText(deviceInfo.deviceName)
            // A null alias is shown as empty text.
            viewBinding.deviceNameItemView.setValueText(deviceInfo.deviceAlias.orEmpty())
            viewBinding.firmwareItemView.setValueText(deviceInfo.bleFirmwareVersion?.toString())

            // The new-firmware row is shown only when a newer version is reported; GONE frees its
            // layout space.
            val visibility = if (deviceInfo.bleNewFirmwareVersion != null) {
                View.VISIBLE
            } else {
                View.GONE
            }
            viewBinding.newFirmwareItemView.visibility = visibility
            viewBinding.newFirmwareItemView.setValueText(deviceInfo.bleNewFirmwareVersion?.toString())

            // The items layout becomes visible once the first device info arrives.
            viewBinding.deviceInfoItemsLayout.visibility = View.VISIBLE
        }
        // The connection is looked up once, so if none exists when bind runs, the RSSI row is
        // never updated.
        connectionHost.currentConnection?.rssiLiveData?.observe(lifecycleOwner) { rssi ->
            viewBinding.currentRssiItemView.setValueText(
                context.getString(R.string.rssi_value_formatted, rssi.toString())
            )
        }
    }
}
