/*
 * Builds the argument-free navigation action from three-lock-start to temperature sensor
 * selection. Its private constructor leaves the companion function as the only entry point.
 */
package com.ixsafen.directloader.ui.flashing.dsfamily

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.ixsafen.directloader.R

class FlashingDsFamilyThreeLockStartFragmentDirections private constructor() {
    companion object {
        fun actionFlashingDsFamilyThreeLockStartFragmentToFlashingDsFamilyTemperatureSensorSelectionFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_flashingDsFamilyThreeLockStartFragment_to_flashingDsFamilyTemperatureSensorSelectionFragment)
    }
}
