/*
 * Lists the modified firmware features for a bitwriter installation, grouped by category, using
 * the shared see-all-changes view model. It passes the provider and the use case to that base
 * class and only supplies the category order by overriding sort.
 */
package com.ixsafen.directloaderviewmodel.flashing.bitwriter

import com.ixsafen.directloaderdomain.model.ModifiedFirmwareFeatureModel
import com.ixsafen.directloaderdomain.provider.BitwriterInstallationDataModelProvider
import com.ixsafen.directloaderdomain.usecase.flashing.GetModifiedFirmwareFeaturesUseCase
import com.ixsafen.directloaderrepository.model.BitwriterInstallationDataModel
import com.ixsafen.directloaderrepository.model.FirmwareFeatureCategoryModel
import com.ixsafen.directloaderviewmodel.flashing.shared.FlashingSharedSeeAllChangesViewModel

import javax.inject.Inject

class FlashingBitwriterSeeAllChangesViewModel @Inject constructor(
    installationDataModelProvider: BitwriterInstallationDataModelProvider,
    getModifiedFirmwareFeaturesUseCase: GetModifiedFirmwareFeaturesUseCase,
) : FlashingSharedSeeAllChangesViewModel<BitwriterInstallationDataModel>(
    installationDataModelProvider = installationDataModelProvider,
    getModifiedFirmwareFeaturesUseCase = getModifiedFirmwareFeaturesUseCase,
) {

    /**
     * The LinkedHashMap return type matters because its insertion order is the display order that
     * sort builds.
     */
    override fun sort(allFeatures: Map<FirmwareFeatureCategoryModel, List<ModifiedFirmwareFeatureModel>>): LinkedHashMap<FirmwareFeatureCategoryModel, List<ModifiedFirmwareFeatureModel>> {
        val sortedFeatures = linkedMapOf<FirmwareFeatureCategoryModel, List<ModifiedFirmwareFeatureModel>>()
        // Categories with ids 3, 1 and 2 come out as 1, 2, 3. sortedBy is stable, so equal ids
        // keep the input map's order.
        allFeatures.keys.sortedBy { it.id }.forEach { firmwareFeatureCategoryModel ->
            val features = allFeatures[firmwareFeatureCategoryModel] ?: emptyList()
            sortedFeatures[firmwareFeatureCategoryModel] = features
        }
        return sortedFeatures
    }
}
