/*
 * Holds the one argument-free action from the DS-family configuration type screen to system type
 * selection. The private constructor leaves the class usable only through its companion.
 */
package com.ixsafen.directloader.ui.flashing.dsfamily

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.ixsafen.directloader.R

class FlashingDsFamilyConfigurationTypeFragmentDirections private constructor() {
  public companion object {
    public fun actionFlashingDsFamilyConfigurationTypeFragmentToFlashingDsFamilySystemTypeSelectionFragment():
        NavDirections =
        ActionOnlyNavDirections(R.id.action_flashingDsFamilyConfigurationTypeFragment_to_flashingDsFamilySystemTypeSelectionFragment)
  }
}
