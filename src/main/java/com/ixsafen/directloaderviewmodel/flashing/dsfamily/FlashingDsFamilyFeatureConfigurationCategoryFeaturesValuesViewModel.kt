/*
 * Binds the shared feature-configuration values view model to DsFamilyInstallationDataModel.
 */
package com.ixsafen.directloaderviewmodel.flashing.dsfamily

import com.ixsafen.directloaderdomain.provider.DsFamilyInstallationDataModelProvider
import com.ixsafen.directloaderrepository.model.DsFamilyInstallationDataModel
import com.ixsafen.directloaderviewmodel.flashing.shared.FlashingSharedFeatureConfigurationCategoryFeaturesValuesViewModel

import javax.inject.Inject

/**
 * Passes the injected provider to the shared base unchanged.
 */
class FlashingDsFamilyFeatureConfigurationCategoryFeaturesValuesViewModel @Inject constructor(
    digitalInstallationProvider: DsFamilyInstallationDataModelProvider
) : FlashingSharedFeatureConfigurationCategoryFeaturesValuesViewModel<DsFamilyInstallationDataModel>(digitalInstallationProvider)
