/*
 * Shows a confirmation screen before a BLE firmware update. Its button sends the user to one of
 * two update screens, chosen by the connected device's name. The choice is made at click time, not
 * when the view is created.
 */
package com.ixsafen.directloader.ui.device

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.ixsafen.directloader.databinding.FragmentDeviceBleFirmwareUpdateConfirmationBinding
import com.ixsafen.directloader.util.extension.defaultDirectloaderToolbarConfiguration
import com.ixsafen.directloader.util.extension.getConnectionHost
import com.ixsafen.directloader.util.extension.getDaggerComponent
import com.ixsafen.voxxblesdk.digital.factory.ConnectionHost
import com.ixsafen.voxxblesdk.digital.util.extension.isSystemDevice
import com.ixsafen.voxxuishared.fragment.BaseEmptyViewModelFragment

class DeviceBleFirmwareUpdateConfirmationFragment :
    BaseEmptyViewModelFragment<FragmentDeviceBleFirmwareUpdateConfirmationBinding>() {

    /**
     * Resolved lazily, on first use (the first button click), not when the fragment is
     * constructed.
     */
    private val connectionHost: ConnectionHost by lazy {
        getConnectionHost()
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentDeviceBleFirmwareUpdateConfirmationBinding {
        // attachToParent is false because the fragment manager adds the returned root view to the
        // container itself.
        return FragmentDeviceBleFirmwareUpdateConfirmationBinding.inflate(inflater, container, false)
    }

    override fun inject() {
        getDaggerComponent().inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding is nullable, and apply skips all setup when it is null.
        viewBinding?.apply {
            defaultDirectloaderToolbarConfiguration()

            updateConfirmationButton.setOnClickListener {
                // If isSystemDevice is true for the device name, the user goes to the DS4 update
                // screen. Every other device goes to the generic update screen.
                val navigation = if (connectionHost.deviceName.isSystemDevice()) {
                    DeviceBleFirmwareUpdateConfirmationFragmentDirections.actionDeviceBleFirmwareUpdateConfirmationFragmentToDs4BleFirmwareUpdateFragment()
                } else {
                    DeviceBleFirmwareUpdateConfirmationFragmentDirections.actionDeviceBleFirmwareUpdateConfirmationFragmentToDeviceBleFirmwareUpdateFragment()
                }
                findNavController().navigate(navigation)
            }
        }
    }
}
