/*
 * Builds the module configuration types offered for a digital device installation. DIGITAL is
 * always offered and ANALOG only on the listed platforms, and each is marked available only when
 * the installation's country region is one the device supports.
 */
package com.ixsafen.directloaderdomain.usecase

import com.ixsafen.directloaderdomain.model.DigitalConfigurationTypeAvailabilityModel
import com.ixsafen.directloaderrepository.enumerator.ModuleConfigurationType
import com.ixsafen.directloaderrepository.model.DigitalDeviceInstallationDataModel
import com.ixsafen.voxxblesdk.digital.enumerator.DigitalPlatform
import io.reactivex.rxjava3.core.Single

class GetModuleConfigurationTypeUseCaseImpl : GetModuleConfigurationTypeUseCase {

    // MARK: - GetModuleConfigurationTypeUseCase

    override fun get(
        installation: DigitalDeviceInstallationDataModel
    ): Single<List<DigitalConfigurationTypeAvailabilityModel>> {
        // fromCallable defers the work until subscription and turns any thrown exception into an
        // error signal.
        return Single
            .fromCallable {
                val supportsAnalog = listOf(
                    DigitalPlatform.DS4_MINI,
                    DigitalPlatform.DS4_PLUS,
                    DigitalPlatform.DS3_MINI,
                    DigitalPlatform.DS3_PLUS,
                    DigitalPlatform.CM_800
                ).contains(installation.deviceInfoModel.platform)

                // The same compatibility flag is used for both entries, so an unsupported region
                // marks every offered type unavailable.
                val isInstallationCompatible = installation
                    .deviceInfoModel
                    .supportedCountryRegions
                    .contains(installation.countryRegion)

                // DIGITAL always comes first. For example, a DS3_MINI in an unsupported region
                // yields [DIGITAL false, ANALOG false], while a platform outside the list yields
                // only [DIGITAL false].
                return@fromCallable mutableListOf<DigitalConfigurationTypeAvailabilityModel>().apply {
                    add(
                        DigitalConfigurationTypeAvailabilityModel(
                            ModuleConfigurationType.DIGITAL,
                            isInstallationCompatible
                        )
                    )

                    if (supportsAnalog) {
                        add(
                            DigitalConfigurationTypeAvailabilityModel(
                                ModuleConfigurationType.ANALOG,
                                isInstallationCompatible
                            )
                        )
                    }
                }
            }
    }
}
