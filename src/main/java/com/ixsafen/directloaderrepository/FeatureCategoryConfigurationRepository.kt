package com.ixsafen.directloaderrepository

import com.ixsafen.directloaderrepository.model.DigitalDeviceInstallationDataModel
import com.ixsafen.directloaderrepository.model.FeatureCategoryConfigurationModel
import io.reactivex.rxjava3.core.Single

/**
 * Depending on the features the device shall be supplied for each [DigitalDeviceInstallationDataModel] the categories of the
 * configuration points are limited.
 * As an example a DS4 installation does not use specific DB9 configuration items and therefore the corresponding configuration items
 * are not needed.
 *
 * This repository exists to provide all these [FeatureCategoryConfigurationModel] relevant to the given [installation]
 */
interface FeatureCategoryConfigurationRepository {
    /**
     * Resolves to an error for an installation type with no known category mapping.
     */
    fun getConfigurationCategories(installation: DigitalDeviceInstallationDataModel): Single<List<FeatureCategoryConfigurationModel>>
}
