/*
 * Contract for fetching an installation's firmware features, limited by a list of Int categories
 * and an optional mandatory filter. The features come either as a flat list or grouped under Int
 * keys.
 */
package com.ixsafen.directloaderdomain.usecase

import com.ixsafen.directloaderrepository.model.FirmwareFeatureModel
import com.ixsafen.directloaderrepository.model.InstallationDataModel
import io.reactivex.rxjava3.core.Single

interface GetInstallationFirmwareFeaturesUseCase {
    /**
     * Get installation firmware features.
     */
    fun get(
        installation: InstallationDataModel,
        categories: List<Int>,
        mandatoryFilter: GetInstallationFirmwareFeaturesUseCaseMandatoryFilter?
    ): Single<List<FirmwareFeatureModel>>

    /**
     * Takes the same inputs as get, but each result is grouped into lists under Int keys.
     */
    fun getGrouped(
        installation: InstallationDataModel,
        categories: List<Int>,
        mandatoryFilter: GetInstallationFirmwareFeaturesUseCaseMandatoryFilter?
    ): Single<Map<Int, List<FirmwareFeatureModel>>>
}
