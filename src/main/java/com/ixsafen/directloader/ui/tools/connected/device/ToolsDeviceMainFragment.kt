/*
 * Shows the details of the connected device. It loads a DeviceInfoViewModel with the connection's
 * name and MAC address, and a data binder fills the device info views from it. Tapping the
 * new-firmware link opens the firmware update confirmation screen. Tapping the device name opens a
 * text popup, and the confirmed text goes to the view model as the new alias. RSSI monitoring on
 * the current connection starts when the view is created and stops when it is destroyed, so those
 * two callbacks must stay paired.
 */
package com.ixsafen.directloader.ui.tools.connected.device

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.ixsafen.directloader.R
import com.ixsafen.directloader.databinding.ToolsDeviceMainFragmentBinding
import com.ixsafen.directloader.popup.edittext.EditTextPopup
import com.ixsafen.directloader.ui.BaseDirectLoaderViewModelFragment
import com.ixsafen.directloader.ui.databinder.DeviceInfoDirectLoaderDataBinder
import com.ixsafen.directloader.ui.device.DeviceInfoFragmentDirections
import com.ixsafen.directloader.util.extension.getConnectionHost
import com.ixsafen.directloader.util.extension.getDaggerComponent
import com.ixsafen.directloaderviewmodel.flashing.device.DeviceInfoViewModel
import com.ixsafen.voxxblesdk.digital.factory.ConnectionHost
import com.ixsafen.voxxviewmodel.DefaultLoadingEvent

class ToolsDeviceMainFragment : BaseDirectLoaderViewModelFragment<ToolsDeviceMainFragmentBinding, DeviceInfoViewModel, DeviceInfoViewModel.NavigationEvent, DeviceInfoViewModel.DataEvent, DeviceInfoViewModel.ErrorEvent, DeviceInfoViewModel.ValidationEvent, DefaultLoadingEvent>() {
    /**
     * Resolved on first access rather than when the fragment is constructed.
     */
    private val connectionHost: ConnectionHost by lazy {
        getConnectionHost()
    }

    /**
     * Set only while a view exists, from onBindViewModelLiveData until onDestroyView, because the
     * binder holds views and the view lifecycle owner.
     */
    private var deviceInfoDataBinder: DeviceInfoDirectLoaderDataBinder? = null

    override fun inject() {
        getDaggerComponent()
                .inject(this)
    }

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ToolsDeviceMainFragmentBinding = ToolsDeviceMainFragmentBinding.inflate(inflater, container, false)

    override fun loadViewModel() {
        // Name and MAC address are read from the connection host each time this runs.
        viewModel.load(connectionHost.deviceName, connectionHost.deviceMacAddress)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With no binding the early return skips the listeners and also the RSSI monitoring start
        // below.
        val viewBinding = viewBinding ?: return

        viewBinding.deviceInfo.newFirmwareItemView.setOnLinkClickListener {
            findNavController().navigate(
                DeviceInfoFragmentDirections.actionDeviceInfoFragmentToDeviceBleFirmwareUpdateConfirmationFragment()
            )
        }

        viewBinding.deviceInfo.deviceNameItemView.setOnLinkClickListener {
            // If the fragment has no context, the tap is ignored.
            val context = context ?: return@setOnLinkClickListener

            // The popup is prefilled with the name currently shown and allows at most 20
            // characters. A null result is sent to updateAlias as an empty string.
            EditTextPopup.Builder(context)
                .setText(viewBinding.deviceInfo.deviceNameItemView.valueText?.toString())
                .setMaxLength(20)
                .setTitle(R.string.new_name)
                .setPositiveButtonText(R.string.update)
                .setEditTextHint(R.string.name)
                .setTextInputLayoutHint(R.string.name)
                .setPositiveButtonClickListener { text ->
                    viewModel.updateAlias(text ?: "")
                }
                .setCancelButtonClickListener {}
                .show()
        }

        // If there is no current connection, no monitoring starts.
        connectionHost.currentConnection?.startRssiMonitoring()
    }

    override fun onDestroyView() {
        deviceInfoDataBinder = null

        super.onDestroyView()

        // Stops the monitoring started in onViewCreated. Nothing happens if the connection is gone
        // by now.
        connectionHost.currentConnection?.stopRssiMonitoring()
    }

    override fun onBindViewModelLiveData() {
        super.onBindViewModelLiveData()

        val viewBinding = viewBinding ?: return
        val deviceInfo = viewBinding.deviceInfo

        // Tied to viewLifecycleOwner so the observations end with the view. requireContext throws
        // if the fragment is detached.
        deviceInfoDataBinder = DeviceInfoDirectLoaderDataBinder(deviceInfo, requireContext(), viewModel, connectionHost, viewLifecycleOwner).also {
            it.bind()
        }
    }
}
