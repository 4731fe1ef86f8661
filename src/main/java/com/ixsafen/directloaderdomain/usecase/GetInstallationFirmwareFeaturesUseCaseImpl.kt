/*
 * Selects an installation's firmware features that are visible, enabled, in one of the requested
 * category ids and accepted by the optional mandatory filter, ordered by featureIndex. getGrouped
 * returns them as a map keyed by category, and get returns them as one flat list. Both compute the
 * mandatory feature list once, then pass it with the filter to mandatoryFilterValidator for each
 * feature.
 */
package com.ixsafen.directloaderdomain.usecase

import com.ixsafen.directloaderrepository.model.FirmwareFeatureModel
import com.ixsafen.directloaderrepository.model.InstallationDataModel
import com.ixsafen.directloaderrepository.util.ext.getMandatoryFirmwareFeatures
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.kotlin.toObservable

class GetInstallationFirmwareFeaturesUseCaseImpl : GetInstallationFirmwareFeaturesUseCase {

    // MARK: - GetInstallationFirmwareFeaturesUseCase

    override fun getGrouped(
        installation: InstallationDataModel,
        categories: List<Int>,
        mandatoryFilter: GetInstallationFirmwareFeaturesUseCaseMandatoryFilter?
    ): Single<Map<Int, List<FirmwareFeatureModel>>> {
        // Computed once per call and reused for every feature, rather than recomputed for each
        // feature the filter checks.
        val mandatoryFirmwareFeatures = installation.getMandatoryFirmwareFeatures()

        // Every requested category becomes a key even when nothing matches, so categories [1, 2]
        // with features only in 1 give {1=[...], 2=[]}; a repeated category id collapses to a
        // single key in toMap.
        return categories
            .toObservable()
            .map { category ->
                return@map Pair(
                    category,
                    installation
                        .firmwareFeatures
                        .filter { feature ->
                            return@filter feature.isVisible &&
                                feature.isEnabled &&
                                feature.category.id == category &&
                                mandatoryFilterValidator(
                                    installation,
                                    mandatoryFilter,
                                    feature,
                                    mandatoryFirmwareFeatures
                                )
                        }
                        .sortedBy { it.featureIndex }
                )
            }
            .toList()
            .map { it.toMap() }
    }

    override fun get(
        installation: InstallationDataModel,
        categories: List<Int>,
        mandatoryFilter: GetInstallationFirmwareFeaturesUseCaseMandatoryFilter?
    ): Single<List<FirmwareFeatureModel>> {
        val mandatoryFirmwareFeatures = installation.getMandatoryFirmwareFeatures()

        // Single.just receives the already filtered list, so filtering runs when get is called,
        // not on subscription; an empty categories list yields an empty result.
        return Single
            .just(
                installation
                    .firmwareFeatures
                    .filter { feature ->
                        return@filter feature.isVisible &&
                            feature.isEnabled &&
                            categories.isNotEmpty() &&
                            categories.any { it == feature.category.id } &&
                            mandatoryFilterValidator(
                                installation,
                                mandatoryFilter,
                                feature,
                                mandatoryFirmwareFeatures
                            )
                    }
                    .sortedBy { it.featureIndex }
            )
    }

    // MARK: - Methods

    private fun mandatoryFilterValidator(
        installation: InstallationDataModel,
        filter: GetInstallationFirmwareFeaturesUseCaseMandatoryFilter?,
        feature: FirmwareFeatureModel,
        allMandatoryFeatures: List<FirmwareFeatureModel>
    ): Boolean {
        // Features are matched to mandatory ones by featureId. A null filter accepts every
        // feature. PENDING keeps mandatory features whose featureId is not yet a key of
        // configuredFeatures, and ALL keeps every mandatory feature whether configured or not.
        return when (filter) {
            null -> true
            GetInstallationFirmwareFeaturesUseCaseMandatoryFilter.PENDING -> {
                allMandatoryFeatures.any { mandatoryFeature ->
                    return@any mandatoryFeature.featureId == feature.featureId &&
                        !installation.configuredFeatures.containsKey(feature.featureId)
                }
            }
            GetInstallationFirmwareFeaturesUseCaseMandatoryFilter.ALL -> {
                allMandatoryFeatures.any { mandatoryFeature ->
                    return@any mandatoryFeature.featureId == feature.featureId
                }
            }
        }
    }
}
