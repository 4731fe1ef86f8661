/*
 * Keeps the current Bitwriter installation in one shared slot on BitwriterInstallationDataModel
 * and builds new installations from a dump result. createFromDump looks up a configuration by the
 * dump's platform name and wraps the dump, device info, region and configuration in a new model.
 * createNewAndSetCurrent chains that with setCurrent. Clear, the getters, clone and revert all
 * read or write the same slot, so any of them changes what later callers of get see.
 */
package com.ixsafen.directloaderdomain.provider

import com.ixsafen.directloadercore.enumerator.CountryRegion
import com.ixsafen.directloaderdomain.exception.InvalidInstallationObjectTypeException
import com.ixsafen.directloaderrepository.BitwriterConfigurationRepository
import com.ixsafen.directloaderrepository.exception.NoInstallationException
import com.ixsafen.directloaderrepository.model.BitwriterInstallationDataModel
import com.ixsafen.directloaderrepository.model.DeviceInfoModel
import com.ixsafen.directloaderrepository.model.InstallationDataModel
import com.ixsafen.voxxblesdk.digital.model.NvfsDumpResponseModel

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single

class BitwriterInstallationDataModelProvider(
    private val bitwriterConfigurationRepository: BitwriterConfigurationRepository
) : InstallationDataModelProvider {
    /**
     * Empties the shared slot, after which get fails with NoInstallationException and getMaybe
     * completes empty.
     */
    override fun clear() {
        BitwriterInstallationDataModel.setCurrentInstallation(null)
    }

    override fun getMaybe(): Maybe<InstallationDataModel> {
        return BitwriterInstallationDataModel.getCurrentMaybe().cast(InstallationDataModel::class.java)
    }

    /**
     * Unlike getMaybe, this never completes empty: a missing installation becomes a
     * NoInstallationException error.
     */
    override fun get(): Single<InstallationDataModel> {
        return BitwriterInstallationDataModel.getCurrentMaybe()
            .cast(InstallationDataModel::class.java)
            .switchIfEmpty(Single.error(NoInstallationException()))
    }

    override fun createFromDump(
        dumpResult: NvfsDumpResponseModel,
        deviceInfoModel: DeviceInfoModel,
        countryRegion: CountryRegion
    ): Single<InstallationDataModel> {
        // A null platform name is still looked up, via orEmpty, and a lookup that finds no
        // configuration fails the Single instead of completing empty.
        return bitwriterConfigurationRepository.getConfiguration(dumpResult.platformName.orEmpty())
            .switchIfEmpty(Single.error(Exception("Unable to find the module")))
            .map { config ->
                BitwriterInstallationDataModel(
                    dumpResult,
                    deviceInfoModel,
                    countryRegion,
                    config
                )
            }
    }

    override fun createNewAndSetCurrent(
        dumpResult: NvfsDumpResponseModel,
        deviceInfoModel: DeviceInfoModel,
        countryRegion: CountryRegion
    ): Single<InstallationDataModel> {
        // The model is stored only after createFromDump succeeds, so a failed lookup leaves the
        // current installation unchanged; the stored instance is then emitted.
        return createFromDump(dumpResult, deviceInfoModel, countryRegion)
            .flatMap { newInstallation ->
                setCurrent(newInstallation).toSingleDefault(newInstallation)
            }
    }

    /**
     * Runs on subscription, so nothing is stored until the Completable is subscribed, and a
     * non-Bitwriter model is reported through onError.
     */
    override fun setCurrent(currentInstallation: InstallationDataModel): Completable =
        Completable.fromAction {
            if (currentInstallation is BitwriterInstallationDataModel) {
                BitwriterInstallationDataModel.setCurrentInstallation(currentInstallation)
            } else {
                throw InvalidInstallationObjectTypeException(
                    BitwriterInstallationDataModel::class.java,
                    currentInstallation::class.java
                )
            }
        }

    override fun cloneAndSetCurrent(currentInstallation: InstallationDataModel): Single<InstallationDataModel> =
        Single.fromCallable {
            // Builds a fresh model from the source's four constructor values and applies
            // copyFrom(source) to it before it replaces the current installation.
            if (currentInstallation is BitwriterInstallationDataModel) {
                BitwriterInstallationDataModel(
                    currentInstallation.dumpResult,
                    currentInstallation.deviceInfoModel,
                    currentInstallation.countryRegion,
                    currentInstallation.bitwriterConfigurationModel
                ).apply {
                    copyFrom(currentInstallation)
                }.also { clonedInstallation ->
                    BitwriterInstallationDataModel.setCurrentInstallation(clonedInstallation)
                }
            } else {
                throw InvalidInstallationObjectTypeException(
                    BitwriterInstallationDataModel::class.java,
                    currentInstallation::class.java
                )
            }
        }

    override fun revertCurrentInstallationIfNecessary(
        currentInstallation: InstallationDataModel?,
        previousInstallationDataModel: InstallationDataModel
    ): Completable = Completable.fromAction {
        // Nothing changes when the current installation has the same internalId as the previous
        // one; otherwise, including when none is current, the previous model is restored.
        if (currentInstallation != null) {
            if (currentInstallation !is BitwriterInstallationDataModel
                || previousInstallationDataModel !is BitwriterInstallationDataModel
            ) {
                throw InvalidInstallationObjectTypeException(
                    currentInstallation.javaClass,
                    previousInstallationDataModel.javaClass
                )
            }
            if (currentInstallation.internalId == previousInstallationDataModel.internalId) {
                return@fromAction
            }
        }

        // When currentInstallation is null no type check runs first, so this cast is what rejects
        // a non-Bitwriter previous model, with ClassCastException.
        BitwriterInstallationDataModel.setCurrentInstallation(
            previousInstallationDataModel as BitwriterInstallationDataModel)
    }
}
