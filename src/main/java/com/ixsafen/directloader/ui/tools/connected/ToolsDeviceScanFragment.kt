/*
 * Shows a BLE device scan list limited to names that start with prefixes supplied through
 * navigation, and opens a connect screen when a device is tapped. It overrides the
 * BaseBleScannerFragment hooks to fix the list options, set the view model's name filter from the
 * arguments and inject dependencies. The tap handler passes most incoming arguments on unchanged,
 * together with the chosen device's name and MAC address.
 */
package com.ixsafen.directloader.ui.tools.connected

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.ixsafen.directloader.R
import com.ixsafen.directloader.ui.tools.blescanner.BaseBleScannerFragment
import com.ixsafen.directloader.util.extension.daggerComponent
import com.ixsafen.directloaderrepository.model.DeviceScanModel
import com.ixsafen.directloaderviewmodel.tools.ToolsConnectedToolsDeviceScanViewModel
import com.ixsafen.voxxblesdk.devicescanner.DeviceNameFilter
import com.ixsafen.voxxblesdk.digital.devicescanner.DigitalBleDeviceScannerFilter

class ToolsDeviceScanFragment :
    BaseBleScannerFragment<ToolsConnectedToolsDeviceScanViewModel>() {

    /**
     * Computed once, on first access. If the fragment has no context at that moment, the empty
     * string is cached for good. Prefixes ["A","B"] appear in the title as "A,B".
     */
    override val pageTitle: String by lazy {
        context?.getString(
            R.string.connected_tools_scanner_page_title,
            args.deviceNamePrefix.joinToString(separator = ",")
        ) ?: ""
    }

    private val args by navArgs<ToolsDeviceScanFragmentArgs>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        getViewBinding()?.footerLayout?.isVisible = args.shouldDisplayPairingInstructions
    }

    override fun loadParameters() {
        allowFilter = false
        allowSelection = true
    }

    override fun loadFilterParams() {
        viewModel.filter = DigitalBleDeviceScannerFilter(
            deviceName = args.deviceNamePrefix.map { prefix ->
                DeviceNameFilter.StartsWith(prefix)
            }.toList()
        )
    }

    override fun inject() {
        daggerComponent.inject(this)
    }

    override fun handleItemClick(device: DeviceScanModel) {
        findNavController().navigate(
            ToolsDeviceScanFragmentDirections.actionToolsDeviceScanFragmentToToolsConnectToDeviceFragment(
                device.name ?: "",
                device.macAddress,
                args.destinationAfterConnectedId,
                args.shouldLoadDeviceInfo,
                args.navigationId,
                args.shouldIdentifyModule,
                args.connectPageTitle,
                args.mainPageTitle,
            )
        )
    }
}
