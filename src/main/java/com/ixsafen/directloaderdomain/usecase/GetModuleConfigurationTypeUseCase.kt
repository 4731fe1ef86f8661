/*
 * Declares how to list, for a digital device installation, the module configuration types it
 * offers, each paired with whether it is available.
 */
package com.ixsafen.directloaderdomain.usecase

import com.ixsafen.directloaderdomain.model.DigitalConfigurationTypeAvailabilityModel
import com.ixsafen.directloaderrepository.model.DigitalDeviceInstallationDataModel
import io.reactivex.rxjava3.core.Single

interface GetModuleConfigurationTypeUseCase {

    // MARK: - Methods

    fun get(
        installation: DigitalDeviceInstallationDataModel
    ): Single<List<DigitalConfigurationTypeAvailabilityModel>>
}
