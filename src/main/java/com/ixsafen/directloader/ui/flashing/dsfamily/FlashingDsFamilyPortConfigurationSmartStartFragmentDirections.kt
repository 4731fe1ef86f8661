/*
 * Supplies the two navigation actions from the smart start screen, to temperature sensor selection
 * and to three lock start. These are the two destinations that the smart start fragment's
 * handleNavigationEvent chooses between, and neither carries arguments.
 */
package com.ixsafen.directloader.ui.flashing.dsfamily

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.ixsafen.directloader.R

class FlashingDsFamilyPortConfigurationSmartStartFragmentDirections private constructor() {
    companion object {
        fun actionFlashingDsFamilyPortConfigurationSmartStartFragmentToFlashingDsFamilyTemperatureSensorSelectionFragment():
                NavDirections = ActionOnlyNavDirections(R.id.action_flashingDsFamilyPortConfigurationSmartStartFragment_to_flashingDsFamilyTemperatureSensorSelectionFragment)

        fun actionFlashingDsFamilyPortConfigurationSmartStartFragmentToFlashingDsFamilyThreeLockStartFragment():
                NavDirections = ActionOnlyNavDirections(R.id.action_flashingDsFamilyPortConfigurationSmartStartFragment_to_flashingDsFamilyThreeLockStartFragment)
    }
}
