/*
 * Offers the two navigation actions out of the analog black screen, one to temperature sensor
 * selection and one to three lock start. Each action wraps only an id from R, so no arguments
 * travel with either.
 */
package com.ixsafen.directloader.ui.flashing.dsfamily

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.ixsafen.directloader.R

class FlashingDsFamilyPortConfigurationAnalogBlackFragmentDirections private constructor() {
    companion object {
        fun actionFlashingDsFamilyPortConfigurationAnalogBlackFragmentToFlashingDsFamilyTemperatureSensorSelectionFragment():
                NavDirections = ActionOnlyNavDirections(R.id.action_flashingDsFamilyPortConfigurationAnalogBlackFragment_to_flashingDsFamilyTemperatureSensorSelectionFragment)

        fun actionFlashingDsFamilyPortConfigurationAnalogBlackFragmentToFlashingDsFamilyThreeLockStartFragment():
                NavDirections = ActionOnlyNavDirections(R.id.action_flashingDsFamilyPortConfigurationAnalogBlackFragment_to_flashingDsFamilyThreeLockStartFragment)
    }
}
