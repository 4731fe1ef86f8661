/*
 * Feature-options screen whose behaviour comes from the shared feature-options base fragment. This
 * subclass only supplies injection through the Dagger component returned for it.
 */
package com.ixsafen.directloader.ui.flashing.bitwriter

import com.ixsafen.directloader.ui.flashing.shared.FlashingSharedFeatureConfigurationCategoryFeatureOptionsFragment
import com.ixsafen.directloader.util.extension.getDaggerComponent
import com.ixsafen.directloaderviewmodel.flashing.bitwriter.FlashingBitwriterConfigurationGroupFeatureOptionsViewModel

class FlashingBitwriterConfigurationGroupFeatureOptionsFragment :
    FlashingSharedFeatureConfigurationCategoryFeatureOptionsFragment<FlashingBitwriterConfigurationGroupFeatureOptionsViewModel>() {

    /**
     * Fills this fragment's injected members through the component that getDaggerComponent returns
     * for this fragment.
     */
    override fun inject() {
        getDaggerComponent(this).inject(this)
    }
}
