/*
 * Applies a configured value to one feature of an installation and reports the next mandatory
 * feature after it. The work runs lazily inside fromCallable at subscription, the installation
 * object is changed in place, and a null next feature becomes an empty Optional.
 */
package com.ixsafen.directloaderdomain.usecase

import com.ixsafen.directloaderrepository.model.FirmwareFeatureConfiguredValue
import com.ixsafen.directloaderrepository.model.FirmwareFeatureModel
import com.ixsafen.directloaderrepository.model.InstallationDataModel

import io.reactivex.rxjava3.core.Single

import java.util.Optional

internal class UpdateMandatoryFirmwareFeatureUseCaseImpl : UpdateMandatoryFirmwareFeatureUseCase {
    override fun update(
        installation: InstallationDataModel,
        firmwareFeature: FirmwareFeatureModel,
        value: FirmwareFeatureConfiguredValue
    ): Single<Optional<FirmwareFeatureModel>> {
        return Single.fromCallable {
            installation.configureFeature(firmwareFeature.featureId, value)
            Optional.ofNullable(installation.getNextMandatoryFirmwareFeature(firmwareFeature.featureId))
        }
    }
}
