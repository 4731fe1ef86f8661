/*
 * Gives the shared category feature-values view model its DbFamilyInstallationDataModel type and
 * provider, with no behavior of its own, so all logic stays in the base class.
 */
package com.ixsafen.directloaderviewmodel.flashing.dbfamily

import com.ixsafen.directloaderdomain.provider.DbFamilyInstallationDataModelProvider
import com.ixsafen.directloaderrepository.model.DbFamilyInstallationDataModel
import com.ixsafen.directloaderviewmodel.flashing.shared.FlashingSharedFeatureConfigurationCategoryFeaturesValuesViewModel

import javax.inject.Inject

class FlashingDbFamilyFeatureConfigurationFeatureValuesViewModel @Inject constructor(
    digitalInstallationProvider: DbFamilyInstallationDataModelProvider,
) : FlashingSharedFeatureConfigurationCategoryFeaturesValuesViewModel<DbFamilyInstallationDataModel>(
    digitalInstallationProvider,
)
