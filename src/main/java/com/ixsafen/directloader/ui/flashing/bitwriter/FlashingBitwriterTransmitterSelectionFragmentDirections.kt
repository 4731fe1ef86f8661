/*
 * Supplies the navigation action from the transmitter selection screen to the installation
 * overview. The action carries no arguments, so it wraps only the action id, and the private
 * constructor leaves the companion function as the only entry point.
 */
package com.ixsafen.directloader.ui.flashing.bitwriter

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.ixsafen.directloader.R

class FlashingBitwriterTransmitterSelectionFragmentDirections private constructor() {
    companion object {
        fun actionFlashingBitwriterTransmitterSelectionFragmentToFlashingBitwriterInstallationOverviewFragment():
                NavDirections =
                ActionOnlyNavDirections(R.id.action_flashingBitwriterTransmitterSelectionFragment_to_flashingBitwriterInstallationOverviewFragment)
    }
}
