/*
 * Groups an installation's configured feature values by firmware feature category, pairing each
 * feature with its configured value and its default value. Everything runs inside
 * Single.fromCallable, so the work happens on subscription and any exception reaches the
 * subscriber as an error.
 */
package com.ixsafen.directloaderdomain.usecase.flashing

import com.ixsafen.directloaderdomain.model.ModifiedFirmwareFeatureModel
import com.ixsafen.directloaderrepository.model.FirmwareFeatureCategoryModel
import com.ixsafen.directloaderrepository.model.InstallationDataModel

import io.reactivex.rxjava3.core.Single

class GetModifiedFirmwareFeaturesUseCaseImpl : GetModifiedFirmwareFeaturesUseCase {

    override fun getAll(installation: InstallationDataModel): Single<Map<FirmwareFeatureCategoryModel, List<ModifiedFirmwareFeatureModel>>> {
        return Single.fromCallable {
            // Keyed by category id
            val fwFeatureCategoryToModifiedFeaturesMap: MutableMap<Any?, MutableList<ModifiedFirmwareFeatureModel>> = mutableMapOf()
            val configurableFirmwareFeatures = installation.configurableFirmwareFeatures
            // Result order follows configurableFirmwareFeatures; distinct compares category
            // objects, while the map below is keyed by category id.
            val categoriesWithFeatures = configurableFirmwareFeatures
                .filter { installation.configuredFeatures.containsKey(it.featureId) }
                .map { it.category }
                .distinct()
                .toMutableList()

            // Ids with no matching configurable feature are skipped, and an id shared by several
            // features uses only the first; values {A:1, Z:3} with feature A in category X give
            // {X:[A]}.
            installation.configuredFeatures.forEach { (configuredFeatureId, configuredValue) ->
                val fwFeature = configurableFirmwareFeatures.firstOrNull {
                    it.featureId == configuredFeatureId
                }
                if (fwFeature != null) {
                    val modifiedFeature = ModifiedFirmwareFeatureModel(
                        feature = fwFeature,
                        currentValue = configuredValue,
                        defaultValue = installation.getDefaultValue(fwFeature)
                    )
                    fwFeatureCategoryToModifiedFeaturesMap
                        .getOrPut(fwFeature.category.id, ::mutableListOf)
                        .add(modifiedFeature)
                }
            }

            // Drops categories with no entry under their id, so the !! lookup below cannot fail.
            categoriesWithFeatures.removeAll {
                !fwFeatureCategoryToModifiedFeaturesMap.containsKey(it.id)
            }
            categoriesWithFeatures.associateWith { category ->
                fwFeatureCategoryToModifiedFeaturesMap[category.id]!!.toList()
            }
        }
    }
}
