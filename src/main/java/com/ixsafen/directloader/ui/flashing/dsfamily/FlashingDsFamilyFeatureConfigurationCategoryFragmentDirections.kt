/*
 * Builds the navigation requests that leave the feature configuration category screen. One carries
 * no arguments and leads to the installation overview. The other packs an array of feature
 * category ids into a Bundle for the category features screen. Callers can only use the companion
 * functions, because the class constructor and the argument-carrying type are both private.
 */
package com.ixsafen.directloader.ui.flashing.dsfamily

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.ixsafen.directloader.R

class FlashingDsFamilyFeatureConfigurationCategoryFragmentDirections private constructor() {
    private data class ActionFlashingDsFamilyFeatureConfigurationCategoryFragmentToFlashingDsFamilyFeatureConfigurationCategoryFeaturesFragment(
        val featureCategoryIds: IntArray
    ) : NavDirections {
        /**
         * This id must match an action declared in the navigation graph resource, since the
         * destination is resolved from it.
         */
        override val actionId: Int =
            R.id.action_flashingDsFamilyFeatureConfigurationCategoryFragment_to_flashingDsFamilyFeatureConfigurationCategoryFeaturesFragment

        override val arguments: Bundle
            get() {
            val result = Bundle()
            // The receiving screen must read this same key. An empty array is stored like any
            // other.
            result.putIntArray("featureCategoryIds", this.featureCategoryIds)
            return result
        }
    }

    companion object {
        fun
                actionFlashingDsFamilyFeatureConfigurationCategoryFragmentToFlashingDsFamilyInstallationOverviewFragment():
                NavDirections =
                ActionOnlyNavDirections(
                    R.id.action_flashingDsFamilyFeatureConfigurationCategoryFragment_to_flashingDsFamilyInstallationOverviewFragment
                )

        fun actionFlashingDsFamilyFeatureConfigurationCategoryFragmentToFlashingDsFamilyFeatureConfigurationCategoryFeaturesFragment(
            featureCategoryIds: IntArray
        ): NavDirections =
            ActionFlashingDsFamilyFeatureConfigurationCategoryFragmentToFlashingDsFamilyFeatureConfigurationCategoryFeaturesFragment(featureCategoryIds)
    }
}
