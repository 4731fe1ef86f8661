/*
 * Provides the single navigation action from the Bitwriter main dashboard to the configuration
 * group list, carrying no arguments.
 */
package com.ixsafen.directloader.ui.flashing.bitwriter

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.ixsafen.directloader.R

class FlashingBitwriterMainFragmentDirections private constructor() {
  public companion object {
    public
        fun actionFlashingBitwriterMainFragmentToFlashingBitwriterConfigurationGroupListFragment():
        NavDirections =
        ActionOnlyNavDirections(R.id.action_flashingBitwriterMainFragment_to_flashingBitwriterConfigurationGroupListFragment)
  }
}
