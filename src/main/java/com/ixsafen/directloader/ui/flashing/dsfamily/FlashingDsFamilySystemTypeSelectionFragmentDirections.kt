/*
 * Supplies the one action from DS family system type selection to year selection, as NavDirections
 * without arguments.
 */
package com.ixsafen.directloader.ui.flashing.dsfamily

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.ixsafen.directloader.R

class FlashingDsFamilySystemTypeSelectionFragmentDirections private constructor() {
  companion object {
    /**
     * The action id must exist in the navigation graph for this destination, or navigate throws at
     * runtime.
     */
    fun actionFlashingDsFamilySystemTypeSelectionFragmentToFlashingDsFamilyYearSelectionFragment():
        NavDirections =
        ActionOnlyNavDirections(R.id.action_flashingDsFamilySystemTypeSelectionFragment_to_flashingDsFamilyYearSelectionFragment)
  }
}
