/*
 * Binds the shared feature options fragment to the dsfamily features-values view model. Its only
 * addition is injecting itself through daggerComponent, and the shared base supplies all other
 * behavior.
 */
package com.ixsafen.directloader.ui.flashing.dsfamily

import com.ixsafen.directloader.ui.flashing.shared.FlashingSharedFeatureConfigurationCategoryFeatureOptionsFragment
import com.ixsafen.directloader.util.extension.daggerComponent
import com.ixsafen.directloaderviewmodel.flashing.dsfamily.FlashingDsFamilyFeatureConfigurationCategoryFeaturesValuesViewModel

class FlashingDsFamilyFeatureConfigurationCategoryFeatureOptionsFragment : FlashingSharedFeatureConfigurationCategoryFeatureOptionsFragment<FlashingDsFamilyFeatureConfigurationCategoryFeaturesValuesViewModel>() {

    override fun inject() {
        daggerComponent.inject(fragment = this)
    }

}
