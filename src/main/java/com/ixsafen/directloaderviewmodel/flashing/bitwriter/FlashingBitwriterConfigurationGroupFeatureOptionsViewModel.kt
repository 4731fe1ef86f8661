/*
 * Plugs the bitwriter installation provider into the shared feature-values view model and fixes
 * its installation type to BitwriterInstallationDataModel. The class body is empty, so all of its
 * behavior comes from the shared base class.
 */
package com.ixsafen.directloaderviewmodel.flashing.bitwriter

import com.ixsafen.directloaderdomain.provider.BitwriterInstallationDataModelProvider
import com.ixsafen.directloaderrepository.model.BitwriterInstallationDataModel
import com.ixsafen.directloaderviewmodel.flashing.shared.FlashingSharedFeatureConfigurationCategoryFeaturesValuesViewModel

import javax.inject.Inject

class FlashingBitwriterConfigurationGroupFeatureOptionsViewModel @Inject constructor(
    installationDataModelProvider: BitwriterInstallationDataModelProvider,
) : FlashingSharedFeatureConfigurationCategoryFeaturesValuesViewModel<BitwriterInstallationDataModel>(
    installationDataModelProvider,
)
