/*
 * Base for flashing root navigation fragments: setting processInfoVisibility stores the value and
 * then at once calls showOrHideProcessInfo, and subclasses must provide navigation to the firmware
 * update screen.
 */
package com.ixsafen.directloader.ui.flashing.shared

import com.ixsafen.directloader.ui.deviceconnectedroot.DeviceConnectedRootNavigationFragment

abstract class FlashingBaseConnectedRootNavigationFragment :
    DeviceConnectedRootNavigationFragment() {
    override var processInfoVisibility =
        ProcessInfoVisibilityType.AUTO
        set(value) {
            field = value
            showOrHideProcessInfo()
        }

    /**
     * Navigates to the firmware update screen.
     */
    abstract fun navigateToFirmwareUpdateFragment()
}
