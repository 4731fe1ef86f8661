/*
 * BLE scanner screen for DS-family devices, with filtering turned off and selection allowed. When
 * a device is selected, the view model starts a connection to it. When the view model later emits
 * Connect, the fragment pushes the device's name and MAC into the nearest hosting root fragment,
 * then navigates to the connect screen. Both event handlers run the base handler first and then
 * return true for every event, whatever the base returned.
 */
package com.ixsafen.directloader.ui.flashing.dsfamily

import androidx.navigation.fragment.findNavController
import com.ixsafen.directloader.R
import com.ixsafen.directloader.ui.BaseConnectionHostRootNavigationFragment
import com.ixsafen.directloader.ui.tools.blescanner.BaseBleScannerFragment
import com.ixsafen.directloader.util.extension.getDaggerComponent
import com.ixsafen.directloaderviewmodel.BaseBleScannerViewModel
import com.ixsafen.directloaderviewmodel.DsFamilyDeviceScannerViewModel
import com.ixsafen.voxxblesdk.digital.util.extension.isAdvertisingCorruptedFirmware

class FlashingDsFamilyDeviceScannerFragment : BaseBleScannerFragment<DsFamilyDeviceScannerViewModel>() {
    /**
     * This is resolved once, on first access; if the context is null at that moment, the empty
     * string is kept for the fragment's lifetime.
     */
    override val pageTitle: String by lazy {
        context?.getString(R.string.ds_family).orEmpty()
    }

    override fun inject() {
        getDaggerComponent().inject(this)
    }

    override fun loadParameters() {
        allowFilter = false
        allowSelection = true
    }

    override fun loadFilterParams() {
        // Not filtering at the moment
    }

    /**
     * The base result is discarded, and every event is reported as handled.
     */
    override fun handleDataEvent(event: BaseBleScannerViewModel.DataEvent) = super.handleDataEvent(event).let {
        when (event) {
            is BaseBleScannerViewModel.DataEvent.DeviceSelected -> {
                // Only starts the connection; navigation waits for the view model's Connect
                // navigation event.
                viewModel.startConnection(event.device)
                true
            }
            else -> true
        }
    }

    override fun handleNavigationEvent(event: BaseBleScannerViewModel.NavigationEvent) = super.handleNavigationEvent(event).let {
        when (event) {
            is DsFamilyDeviceScannerViewModel.NavigationEvent.Connect -> {
                // Find the hosting root fragment to update the device information
                var parent = parentFragment
                // The walk stops at the first matching ancestor, or at null above the topmost
                // fragment, in which case the device-info update is skipped.
                while (parent != null && parent !is BaseConnectionHostRootNavigationFragment<*>) {
                    parent = parent.parentFragment
                }
                (parent as? BaseConnectionHostRootNavigationFragment<*>)?.updateDeviceInfo(
                    deviceName = event.model.name ?: "",
                    deviceMacAddress = event.model.macAddress
                )
                // The ignition check is the inverse of the corrupted-firmware flag: a scan that
                // advertises corrupted firmware gives false, and a normal advertisement gives
                // true.
                findNavController().navigate(
                    FlashingDsFamilyDeviceScannerFragmentDirections.actionFlashingDsFamilyDeviceScannerFragmentToFlashingDsFamilyConnectFragment(
                        !event.model.scanResult.isAdvertisingCorruptedFirmware
                    )
                )
                true
            }
            else -> true
        }
    }
}
