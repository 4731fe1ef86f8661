/*
 * Builds the navigation actions that leave the configuration group list. One goes to the group
 * features screen and carries group ids; the other goes to transmitter selection and carries a
 * dismiss flag. Callers can only obtain a NavDirections through the companion functions, since the
 * constructor and both action classes are private. Each action pairs a fixed action id with an
 * argument Bundle whose keys match its parameter names.
 */
package com.ixsafen.directloader.ui.flashing.bitwriter

import android.os.Bundle
import androidx.navigation.NavDirections
import com.ixsafen.directloader.R

class FlashingBitwriterConfigurationGroupListFragmentDirections private constructor() {
  private data class ActionFlashingBitwriterConfigurationGroupListFragmentToFlashingBitwriterConfigurationGroupFeaturesFragment(
    val groupIds: IntArray
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_flashingBitwriterConfigurationGroupListFragment_to_flashingBitwriterConfigurationGroupFeaturesFragment

    override val arguments: Bundle
        get() {
      // A new Bundle is built on every read of arguments, with the ids stored under the key
      // groupIds.
      val __result = Bundle()
      __result.putIntArray("groupIds", this.groupIds)
      return __result
    }
  }

  private data class ActionFlashingBitwriterConfigurationGroupListFragmentToFlashingBitwriterTransmitterSelectionFragment(
    val shouldDismissOnUpdate: Boolean = false
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_flashingBitwriterConfigurationGroupListFragment_to_flashingBitwriterTransmitterSelectionFragment

    override val arguments: Bundle
        get() {
      // The flag is always written, so the destination receives false when the caller passed
      // nothing.
      val __result = Bundle()
      __result.putBoolean("shouldDismissOnUpdate", this.shouldDismissOnUpdate)
      return __result
    }
  }

  public companion object {
    public fun actionFlashingBitwriterConfigurationGroupListFragmentToFlashingBitwriterConfigurationGroupFeaturesFragment(groupIds: IntArray): NavDirections = ActionFlashingBitwriterConfigurationGroupListFragmentToFlashingBitwriterConfigurationGroupFeaturesFragment(groupIds)

    public
        /**
         * Defaults to false, the same default as the action class, so calling it without arguments
         * gives the same result as the class default.
         */
        fun actionFlashingBitwriterConfigurationGroupListFragmentToFlashingBitwriterTransmitterSelectionFragment(shouldDismissOnUpdate: Boolean = false): NavDirections = ActionFlashingBitwriterConfigurationGroupListFragmentToFlashingBitwriterTransmitterSelectionFragment(shouldDismissOnUpdate)
  }
}
