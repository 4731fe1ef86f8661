/*
 * Builds the one navigation action from the analog white screen to the analog black screen,
 * carrying whiteD2dPort. The companion function wraps the integer in a private data class whose
 * arguments getter writes it under "whiteD2dPort", the key that
 * FlashingDsFamilyPortConfigurationAnalogBlackFragmentArgs.fromBundle requires.
 */
package com.ixsafen.directloader.ui.flashing.dsfamily

import android.os.Bundle
import androidx.navigation.NavDirections
import com.ixsafen.directloader.R

class FlashingDsFamilyPortConfigurationAnalogWhiteFragmentDirections private constructor() {
    private data class ActionFlashingDsFamilyPortConfigurationAnalogWhiteFragmentToFlashingDsFamilyPortConfigurationAnalogBlackFragment(
        val whiteD2dPort: Int
    ) : NavDirections {
        override val actionId: Int = R.id.action_flashingDsFamilyPortConfigurationAnalogWhiteFragment_to_flashingDsFamilyPortConfigurationAnalogBlackFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putInt("whiteD2dPort", this.whiteD2dPort)
                return result
            }
    }

    companion object {
        fun actionFlashingDsFamilyPortConfigurationAnalogWhiteFragmentToFlashingDsFamilyPortConfigurationAnalogBlackFragment(whiteD2dPort:
                Int): NavDirections =
                ActionFlashingDsFamilyPortConfigurationAnalogWhiteFragmentToFlashingDsFamilyPortConfigurationAnalogBlackFragment(whiteD2dPort)
    }
}
