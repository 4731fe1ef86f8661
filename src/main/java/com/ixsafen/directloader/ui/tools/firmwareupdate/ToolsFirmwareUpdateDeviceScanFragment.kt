/*
 * Device picker for the firmware update flow. It limits the BLE scan to one device type taken from
 * its navigation arguments, turns off filtering, turns on item selection, and titles the page from
 * a string resource id in those arguments. Tapping a result navigates to the device-selected root.
 * It hands over the device's name, its MAC address and the destination that root should start on.
 */
package com.ixsafen.directloader.ui.tools.firmwareupdate

import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.ixsafen.directloader.ui.tools.blescanner.BaseBleScannerFragment
import com.ixsafen.directloader.util.extension.getDaggerComponent
import com.ixsafen.directloaderrepository.model.DeviceScanModel
import com.ixsafen.directloaderviewmodel.tools.firmwareupdate.ToolsFirmwareUpdateDeviceScanViewModel
import com.ixsafen.voxxblesdk.digital.devicescanner.DigitalBleDeviceScannerFilter
import com.ixsafen.voxxblesdk.digital.enumerator.DigitalDeviceType

class ToolsFirmwareUpdateDeviceScanFragment  : BaseBleScannerFragment<ToolsFirmwareUpdateDeviceScanViewModel>() {
    private val args: ToolsFirmwareUpdateDeviceScanFragmentArgs by navArgs()

    /**
     * Resolved once on first read; if no context is attached at that moment, the title stays an
     * empty string for the fragment's life.
     */
    override val pageTitle: String by lazy {
        context?.getString(
            args.titleResId,
        ) ?: ""
    }

    override fun loadParameters() {
        //Nothing to do
    }

    override fun loadFilterParams() {
        allowFilter = false
        allowSelection = true
    }

    override fun loadViewModel() {
        // A deviceType string that from() does not match yields null, and the scan then targets
        // UNKNOWN, so the list always holds exactly one type.
        val type = DigitalDeviceType.from(args.deviceType)
        val deviceTypes = listOf(
            type ?: DigitalDeviceType.UNKNOWN
        )
        viewModel.filter = DigitalBleDeviceScannerFilter(
            connectivityStatus = DigitalBleDeviceScannerFilter.DeviceConnectivityStatus.ALL,
            deviceTypes = deviceTypes,
        )

        // The filter is set before the base call, so it is already in place when the inherited
        // loading runs.
        super.loadViewModel()
    }

    override fun inject() {
        getDaggerComponent().inject(this)
    }

    override fun handleItemClick(device: DeviceScanModel) {
        // A device without a name is passed on as an empty string; destinationIdAfterSelected
        // becomes the root's startDestinationId.
        findNavController()
            .navigate(ToolsFirmwareUpdateDeviceScanFragmentDirections
                .actionToolsFirmwareUpdateDirectLoaderDeviceScanFragmentToToolsFirmwareUpdateDeviceSelectedRootNavigationFragment(
                device.name ?: "",
                device.macAddress,
                args.destinationIdAfterSelected
            ))
    }
}
