/*
 * Feature values screen for this family. All display and selection logic comes from the shared
 * category feature options fragment, typed to this family's view model. This class only supplies
 * its own injection through the Dagger component.
 */
package com.ixsafen.directloader.ui.flashing.dbfamily

import com.ixsafen.directloader.ui.flashing.shared.FlashingSharedFeatureConfigurationCategoryFeatureOptionsFragment
import com.ixsafen.directloader.util.extension.getDaggerComponent
import com.ixsafen.directloaderviewmodel.flashing.dbfamily.FlashingDbFamilyFeatureConfigurationFeatureValuesViewModel

class FlashingDbFamilyFeatureConfigurationFeatureValuesFragment :
  FlashingSharedFeatureConfigurationCategoryFeatureOptionsFragment<FlashingDbFamilyFeatureConfigurationFeatureValuesViewModel>() {

  override fun inject() {
    getDaggerComponent().inject(this)
  }
}
