/*
 * Narrows the shared category-features view model to digital installations. The category's ids are
 * the ids of its subcategories, and the data model pairs each firmware feature with the value the
 * installation has configured for it.
 */
package com.ixsafen.directloaderviewmodel.flashing.shared

import com.ixsafen.directloaderdomain.provider.InstallationDataModelProvider
import com.ixsafen.directloaderdomain.usecase.GetInstallationFirmwareFeaturesUseCase
import com.ixsafen.directloaderrepository.model.FeatureCategoryConfigurationModel
import com.ixsafen.directloaderrepository.model.FirmwareFeatureModel
import com.ixsafen.directloaderrepository.model.InstallationDataModel

abstract class FlashingSharedDigitalFeatureConfigurationCategoryFeaturesViewModel<IT : InstallationDataModel>(
    installationDataModelProvider: InstallationDataModelProvider,
    getInstallationFirmwareFeaturesUseCase: GetInstallationFirmwareFeaturesUseCase,
) : FlashingSharedFeatureConfigurationCategoryFeaturesViewModel<IT, FeatureCategoryConfigurationModel>(
    installationDataModelProvider,
    getInstallationFirmwareFeaturesUseCase,
) {

    /**
     * The subcategories are mapped in their own order, so a category with no subcategories yields
     * an empty list.
     */
    override fun getAllRelatedIdsForCategory(category: FeatureCategoryConfigurationModel): List<Int> =
        category.categories.map { it.id }

    override fun createDataModel(
        installation: IT,
        category: FeatureCategoryConfigurationModel,
        features: List<FirmwareFeatureModel>,
    ): DataModel {
        // For features [a, b] the map is {a → value of a, b → value of b}, keyed in list order. A
        // feature listed twice ends up as one key.
        val featuresToValues = features.associateWith { installation.getConfiguredValue(it) }
        return DataModel.DigitalDataModel(category, featuresToValues)
    }
}
