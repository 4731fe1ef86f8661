package com.ixsafen.directloaderdomain.usecase

import com.ixsafen.directloaderrepository.model.FirmwareFeatureConfiguredValue
import com.ixsafen.directloaderrepository.model.FirmwareFeatureModel
import com.ixsafen.directloaderrepository.model.InstallationDataModel

import io.reactivex.rxjava3.core.Single

import java.util.Optional

/**
 * The caller keeps calling update with each returned feature until the result is empty.
 */
interface UpdateMandatoryFirmwareFeatureUseCase {
    /**
     * Updates the firmware feature with the given value, and returns the next mandatory feature
     */
    fun update(
        installation: InstallationDataModel,
        firmwareFeature: FirmwareFeatureModel,
        value: FirmwareFeatureConfiguredValue
    ): Single<Optional<FirmwareFeatureModel>>
}
