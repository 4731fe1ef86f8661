/*
 * Supplies the two navigation actions that leave transmission selection, one to the smart-start
 * port configuration and one to the analog white port configuration. Each carries only an action
 * id and no arguments, and the private constructor leaves the companion as the only entry point.
 */
package com.ixsafen.directloader.ui.flashing.dsfamily

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.ixsafen.directloader.R

class FlashingDsFamilyTransmissionSelectionFragmentDirections private constructor() {
    companion object {
        fun actionFlashingDsFamilyTransmissionSelectionFragmentToFlashingDsFamilyPortConfigurationSmartStartFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_flashingDsFamilyTransmissionSelectionFragment_to_flashingDsFamilyPortConfigurationSmartStartFragment)

        fun actionFlashingDsFamilyTransmissionSelectionFragmentToFlashingDsFamilyPortConfigurationAnalogWhiteFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_flashingDsFamilyTransmissionSelectionFragment_to_flashingDsFamilyPortConfigurationAnalogWhiteFragment)
    }
}
