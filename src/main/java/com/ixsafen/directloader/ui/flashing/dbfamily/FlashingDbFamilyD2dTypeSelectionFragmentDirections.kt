/*
 * Builds the two navigation actions that lead away from the D2d type selection screen. Each action
 * is a NavDirections that pairs a destination action id with a Bundle holding one boolean
 * argument. The data classes are private, so callers obtain instances only through the companion
 * factories. The navigation controller reads actionId and arguments when navigate is called with
 * the returned object.
 */
package com.ixsafen.directloader.ui.flashing.dbfamily

import android.os.Bundle
import androidx.navigation.NavDirections
import com.ixsafen.directloader.R

class FlashingDbFamilyD2dTypeSelectionFragmentDirections private constructor() {
  private data class ActionFlashingDbFamilyD2dTypeSelectionFragmentToFlashingDbFamilyD2dOptionsConfigurationFragment(
    public val shouldDismissOnSelection: Boolean
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_flashingDbFamilyD2dTypeSelectionFragment_to_flashingDbFamilyD2dOptionsConfigurationFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // A new Bundle is built on every read of arguments, so each navigation gets its own copy
        // of the flag.
        result.putBoolean("shouldDismissOnSelection", this.shouldDismissOnSelection)
        return result
      }
  }

  private data class ActionFlashingDbFamilyD2dTypeSelectionFragmentToFlashingDbFamilyFeatureConfigurationFragment(
    public val shouldDismissOnNext: Boolean = false
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_flashingDbFamilyD2dTypeSelectionFragment_to_flashingDbFamilyFeatureConfigurationFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("shouldDismissOnNext", this.shouldDismissOnNext)
        return result
      }
  }

  public companion object {
    public
        fun actionFlashingDbFamilyD2dTypeSelectionFragmentToFlashingDbFamilyD2dOptionsConfigurationFragment(shouldDismissOnSelection:
        Boolean): NavDirections =
        ActionFlashingDbFamilyD2dTypeSelectionFragmentToFlashingDbFamilyD2dOptionsConfigurationFragment(shouldDismissOnSelection)

    public
        /**
         * If the argument is omitted it is false, so the feature configuration screen's Next
         * button moves forward rather than popping back.
         */
        fun actionFlashingDbFamilyD2dTypeSelectionFragmentToFlashingDbFamilyFeatureConfigurationFragment(shouldDismissOnNext:
        Boolean = false): NavDirections =
        ActionFlashingDbFamilyD2dTypeSelectionFragmentToFlashingDbFamilyFeatureConfigurationFragment(shouldDismissOnNext)
  }
}
