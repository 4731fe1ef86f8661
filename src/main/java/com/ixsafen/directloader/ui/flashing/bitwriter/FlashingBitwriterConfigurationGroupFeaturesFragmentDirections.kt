/*
 * Supplies the single navigation action from the features screen to the options screen. The action
 * packs the feature name and id into its arguments Bundle under the keys that the options screen's
 * Args class reads. The private constructor means callers use the companion factory, which returns
 * the action as NavDirections.
 */
package com.ixsafen.directloader.ui.flashing.bitwriter

import android.os.Bundle
import androidx.navigation.NavDirections
import com.ixsafen.directloader.R

public class FlashingBitwriterConfigurationGroupFeaturesFragmentDirections private constructor() {
  private data class ActionFlashingBitwriterConfigurationGroupFeaturesFragmentToFlashingBitwriterConfigurationGroupFeatureOptionsFragment(
    public val featureName: String,
    public val featureId: Int,
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_flashingBitwriterConfigurationGroupFeaturesFragment_to_flashingBitwriterConfigurationGroupFeatureOptionsFragment

    /**
     * A new Bundle is built on every read of this property.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("featureName", this.featureName)
        result.putInt("featureId", this.featureId)
        return result
      }
  }

  public companion object {
    public
        fun actionFlashingBitwriterConfigurationGroupFeaturesFragmentToFlashingBitwriterConfigurationGroupFeatureOptionsFragment(featureName:
        String, featureId: Int): NavDirections =
        ActionFlashingBitwriterConfigurationGroupFeaturesFragmentToFlashingBitwriterConfigurationGroupFeatureOptionsFragment(featureName,
        featureId)
  }
}
