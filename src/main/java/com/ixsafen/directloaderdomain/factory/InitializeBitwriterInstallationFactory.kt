/*
 * Turns an NVFS dump into a Bitwriter installation model. The dump's platform name selects a
 * configuration, the model is built from the dump, device info, region and that configuration, and
 * it is then stored as the current installation through a static setter. updateCurrentInstallation
 * performs only that storing step.
 */
package com.ixsafen.directloaderdomain.factory

import com.ixsafen.directloadercore.enumerator.CountryRegion
import com.ixsafen.directloaderrepository.BitwriterConfigurationRepository
import com.ixsafen.directloaderrepository.model.BitwriterInstallationDataModel
import com.ixsafen.directloaderrepository.model.DeviceInfoModel
import com.ixsafen.directloaderrepository.model.InstallationDataModel
import com.ixsafen.voxxblesdk.digital.model.NvfsDumpResponseModel
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

class InitializeBitwriterInstallationFactory(
    private val bitwriterConfigurationRepository: BitwriterConfigurationRepository
) : InitializeInstallationDataModelFactory {
    override fun initialize(
        dumpResult: NvfsDumpResponseModel,
        deviceInfoModel: DeviceInfoModel,
        countryRegion: CountryRegion
    ): Single<InstallationDataModel> {
        // When the lookup finds no configuration, the Single fails with this exception, so the map
        // step below never runs without one.
        return bitwriterConfigurationRepository.getConfiguration(dumpResult.platformName ?: "")
            .switchIfEmpty(Single.error(Exception("Unable to find the module")))
            .map {
                // The model becomes current only after a successful lookup, once per subscription;
                // a failed lookup leaves the previous current installation in place.
                BitwriterInstallationDataModel(
                    dumpResult,
                    deviceInfoModel,
                    countryRegion,
                    it
                ).also { installation ->
                    BitwriterInstallationDataModel.setCurrentInstallation(installation)
                }
            }
    }

    fun updateCurrentInstallation(installation: BitwriterInstallationDataModel): Completable {
        // Nothing changes until the Completable is subscribed.
        return Completable.fromAction {
            BitwriterInstallationDataModel.setCurrentInstallation(installation)
        }
    }
}
