/*
 * Root of the firmware update flow once a device is picked. It hosts the update navigation graph
 * and gives the pages beneath it the picked device's name and MAC address from its own navigation
 * arguments. Process info starts hidden, the device info button is removed, and the matching
 * navigation hook does nothing.
 */
package com.ixsafen.directloader.ui.tools.firmwareupdate

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import com.ixsafen.directloader.R
import com.ixsafen.directloader.ui.deviceconnectedroot.DeviceConnectedRootNavigationFragment
import com.ixsafen.directloader.util.extension.getDaggerComponent

class ToolsFirmwareUpdateDeviceSelectedRootNavigationFragment : DeviceConnectedRootNavigationFragment() {
    override val graphId: Int = R.navigation.tools_firmware_update_navigation

    /**
     * Starts as HIDDEN; because it is a var, it can be changed later.
     */
    override var processInfoVisibility: ProcessInfoVisibilityType = ProcessInfoVisibilityType.HIDDEN

    private val args: ToolsFirmwareUpdateDeviceSelectedRootNavigationFragmentArgs by navArgs()

    /**
     * The device chosen on the scan screen, shared by every page of the update flow.
     */
    @JvmName("getArgsDeviceName")
    fun getDeviceName(): String = args.deviceName

    /**
     * The annotated JVM names differ from the Kotlin names, so Java callers see getArgsDeviceName
     * and getArgsDeviceMacAddress.
     */
    @JvmName("getArgsDeviceMacAddress")
    fun getDeviceMacAddress(): String = args.deviceMacAddress

    override fun inject() {
        getDaggerComponent().inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Called after super, so the base view setup is complete before the button is hidden.
        hideDeviceInfoButton()
    }

    /**
     * Does nothing, matching the device info button hidden in onViewCreated.
     */
    override fun navigateToDeviceInfo() {
        //Nothing to do.
    }
}
