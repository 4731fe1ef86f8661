/*
 * Lets the user pick a device for firmware flashing, using the shared BLE scanner screen with
 * filtering turned off and selection turned on. Creating the fragment clears the shared BLE device
 * cache before the scanner screen is set up. Selecting a device asks the view model to start a
 * connection, and only the Connect navigation event that follows opens the connect screen.
 */
package com.ixsafen.directloader.ui.tools.firmware

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import com.ixsafen.directloader.R
import com.ixsafen.directloader.ui.tools.blescanner.BaseBleScannerFragment
import com.ixsafen.directloader.util.extension.getDaggerComponent
import com.ixsafen.directloaderviewmodel.BaseBleScannerViewModel
import com.ixsafen.directloaderviewmodel.ToolsSystemFirmwareFlashingDeviceScannerViewModel
import com.ixsafen.voxxblesdk.util.RxBleDeviceCache

class ToolsSystemFirmwareFlashingDeviceScannerFragment :
    BaseBleScannerFragment<ToolsSystemFirmwareFlashingDeviceScannerViewModel>() {

    /**
     * The title is read once, on first use, and is empty if no context is attached at that moment.
     */
    override val pageTitle: String by lazy {
        context?.getString(R.string.firmware_flashing) ?: ""
    }

    override fun inject() = getDaggerComponent().inject(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Clear out cache
        RxBleDeviceCache.clear()
    }

    override fun loadParameters() {
        // Allow selection only - but no filtering
        allowFilter = false
        allowSelection = true
    }

    /**
     * Left empty because loadParameters turns filtering off.
     */
    override fun loadFilterParams() {
    }

    /**
     * Only DeviceSelected has an effect here: the BLE device from its scan result goes to
     * startConnection. Navigation waits for the later Connect event.
     */
    override fun handleDataEvent(event: BaseBleScannerViewModel.DataEvent): Boolean {
        super.handleDataEvent(event)

        when (event) {
            is BaseBleScannerViewModel.DataEvent.DeviceSelected ->
                viewModel.startConnection(event.device.scanResult.bleDevice)
            else -> {}
        }

        return true
    }

    /**
     * Navigation events other than Connect get only the base handling, but they are still reported
     * as handled.
     */
    override fun handleNavigationEvent(event: BaseBleScannerViewModel.NavigationEvent): Boolean {
        super.handleNavigationEvent(event)
        // A device was selected, connect to it
        if (event is ToolsSystemFirmwareFlashingDeviceScannerViewModel.NavigationEvent.Connect) {
            val action =
                ToolsSystemFirmwareFlashingDeviceScannerFragmentDirections.actionToolsSystemFirmwareFlashingDeviceScannerFragmentToToolsSystemFirmwareFlashingConnectFragment()
            findNavController().navigate(action)
        }

        return true
    }
}
