/*
 * Supplies the one action from DS family temperature sensor selection to remote brand selection,
 * as NavDirections that carry no arguments.
 */
package com.ixsafen.directloader.ui.flashing.dsfamily

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.ixsafen.directloader.R

class FlashingDsFamilyTemperatureSensorSelectionFragmentDirections private constructor() {
  companion object {
    /**
     * Each call returns a new ActionOnlyNavDirections wrapping the same fixed action id.
     */
    fun actionFlashingDsFamilyTemperatureSensorSelectionFragmentToFlashingDsFamilyRemoteBrandSelectionFragment():
        NavDirections =
        ActionOnlyNavDirections(R.id.action_flashingDsFamilyTemperatureSensorSelectionFragment_to_flashingDsFamilyRemoteBrandSelectionFragment)
  }
}
