/*
 * Binds the shared feature-category configuration view model to the DS-family installation model,
 * passing both dependencies straight through.
 */
package com.ixsafen.directloaderviewmodel.flashing.dsfamily

import com.ixsafen.directloaderdomain.provider.DsFamilyInstallationDataModelProvider
import com.ixsafen.directloaderrepository.FeatureCategoryConfigurationRepository
import com.ixsafen.directloaderrepository.model.DsFamilyInstallationDataModel
import com.ixsafen.directloaderviewmodel.flashing.shared.FlashingSharedFeatureConfigurationCategoryViewModel
import javax.inject.Inject

/**
 * Adds no state or behaviour of its own, so every change to category logic belongs in the shared
 * parent.
 */
class FlashingDsFamilyFeatureConfigurationCategoryViewModel @Inject constructor(
    installationDataModelProvider: DsFamilyInstallationDataModelProvider,
    featureCategoryConfigurationRepository: FeatureCategoryConfigurationRepository,
) : FlashingSharedFeatureConfigurationCategoryViewModel<DsFamilyInstallationDataModel>(
    installationDataModelProvider,
    featureCategoryConfigurationRepository
)
