/*
 * Loads the feature configuration categories for the current DbFamily installation and hands them,
 * paired with that installation, to the shared feature configuration base class. The firmware
 * features use case goes to the base, while the category repository is kept here for the load
 * step.
 */
package com.ixsafen.directloaderviewmodel.flashing.dbfamily

import com.ixsafen.directloaderdomain.provider.DbFamilyInstallationDataModelProvider
import com.ixsafen.directloaderdomain.usecase.GetInstallationFirmwareFeaturesUseCase
import com.ixsafen.directloaderrepository.FeatureCategoryConfigurationRepository
import com.ixsafen.directloaderrepository.model.DbFamilyInstallationDataModel
import com.ixsafen.directloaderrepository.model.FeatureCategoryConfigurationModel
import com.ixsafen.directloaderviewmodel.flashing.shared.FlashingSharedDigitalFeatureConfigurationCategoryFeaturesViewModel

import io.reactivex.rxjava3.core.Observable

import javax.inject.Inject

class FlashingDbFamilyFeatureConfigurationViewModel @Inject constructor(
    digitalInstallationProvider: DbFamilyInstallationDataModelProvider,
    private val featureCategoryConfigurationRepository: FeatureCategoryConfigurationRepository,
    getInstallationFirmwareFeaturesUseCase: GetInstallationFirmwareFeaturesUseCase,
) : FlashingSharedDigitalFeatureConfigurationCategoryFeaturesViewModel<DbFamilyInstallationDataModel>(
    digitalInstallationProvider,
    getInstallationFirmwareFeaturesUseCase,
) {

    /**
     * switchMap drops any category lookup still running for an earlier installation once a new one
     * arrives, so each Pair holds categories fetched for the installation it carries.
     */
    override fun getLoadObservable(): Observable<Pair<List<FeatureCategoryConfigurationModel>, DbFamilyInstallationDataModel>> {
        return getLoadInstallationObservable()
            .switchMap { installation ->
                featureCategoryConfigurationRepository
                    .getConfigurationCategories(installation)
                    .toObservable()
                    .map { Pair(it, installation) }
            }
    }
}
