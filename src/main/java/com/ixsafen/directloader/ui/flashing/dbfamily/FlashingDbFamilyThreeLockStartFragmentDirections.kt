/*
 * Builds the navigation requests that lead away from the three-lock start screen. Each private
 * data class pairs one fixed action id with a Bundle of that action's arguments, and the companion
 * functions are the only way to create them, since the outer class has a private constructor. The
 * result goes to a NavController, which uses the action id to pick the destination and passes the
 * bundle to it. Bundle keys must match the argument names the destination expects.
 */
package com.ixsafen.directloader.ui.flashing.dbfamily

import android.os.Bundle
import androidx.navigation.NavDirections
import com.ixsafen.directloader.R

public class FlashingDbFamilyThreeLockStartFragmentDirections private constructor() {
  private data class ActionFlashingDbFamilyThreeLockStartFragmentToFlashingDbFamilyD2dTypeSelectionFragment(
    public val shouldDismissOnSelection: Boolean
  ) : NavDirections {
    /**
     * The id is fixed for each class, so the argument value is the only thing that differs between
     * instances; as a data class, two instances with the same flag are equal.
     */
    public override val actionId: Int = R.id.action_flashingDbFamilyThreeLockStartFragment_to_flashingDbFamilyD2dTypeSelectionFragment

    public override val arguments: Bundle
      get() {
        // A new Bundle is built on every read, so changes a caller makes to a returned bundle
        // never reach later reads.
        val result = Bundle()
        result.putBoolean("shouldDismissOnSelection", this.shouldDismissOnSelection)
        return result
      }
  }

  private data class ActionFlashingDbFamilyThreeLockStartFragmentToFlashingDbFamilyFeatureConfigurationFeatureValuesFragment(
    public val featureId: Int,
    public val featureName: String
  ) : NavDirections {
    public override val actionId: Int = R.id.action_flashingDbFamilyThreeLockStartFragment_to_flashingDbFamilyFeatureConfigurationFeatureValuesFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // Both values go in under keys spelled the same as the properties, for example featureId 5
        // and featureName "X" give a bundle holding 5 and "X".
        result.putInt("featureId", this.featureId)
        result.putString("featureName", this.featureName)
        return result
      }
  }

  public companion object {
    public fun actionFlashingDbFamilyThreeLockStartFragmentToFlashingDbFamilyFeatureConfigurationFeatureValuesFragment(
      featureId: Int,
      featureName: String
    ): NavDirections =
        ActionFlashingDbFamilyThreeLockStartFragmentToFlashingDbFamilyFeatureConfigurationFeatureValuesFragment(featureId,
        featureName)

    /**
     * Returns the private class typed only as NavDirections, so callers can navigate with it but
     * cannot read shouldDismissOnSelection back.
     */
    public fun actionFlashingDbFamilyThreeLockStartFragmentToFlashingDbFamilyD2dTypeSelectionFragment(shouldDismissOnSelection: Boolean):
        NavDirections = ActionFlashingDbFamilyThreeLockStartFragmentToFlashingDbFamilyD2dTypeSelectionFragment(shouldDismissOnSelection)
  }
}
