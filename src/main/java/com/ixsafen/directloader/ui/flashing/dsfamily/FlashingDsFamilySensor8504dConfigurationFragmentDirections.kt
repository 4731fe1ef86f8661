/*
 * Supplies the one navigation action that leaves the sensor 8504d configuration screen for the DS
 * family main screen, as an argument-free NavDirections.
 */
package com.ixsafen.directloader.ui.flashing.dsfamily

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.ixsafen.directloader.R

/**
 * The private constructor leaves the companion function as the only entry point.
 */
class FlashingDsFamilySensor8504dConfigurationFragmentDirections private constructor() {
  companion object {
    fun actionFlashingDsFamilySensor8504dConfigurationFragmentToFlashingDsFamilyMainFragment():
        NavDirections = ActionOnlyNavDirections(R.id.action_flashingDsFamilySensor8504dConfigurationFragment_to_flashingDsFamilyMainFragment)
  }
}
