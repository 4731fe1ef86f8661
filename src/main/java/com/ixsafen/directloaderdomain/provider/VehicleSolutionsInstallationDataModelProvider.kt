/*
 * Keeps the current vehicle-solutions installation, which VehicleSolutionsInstallationDataModel
 * holds, and wraps reads and writes in RxJava types so callers can chain them. Reads widen the
 * stored Maybe to InstallationDataModel. Writes either build a model from a dump, device info and
 * region, or rebuild one from an existing model, and then store it. Writers reject a model of any
 * other subclass by emitting InvalidInstallationObjectTypeException as a stream error. Apart from
 * clear, which acts at once, each write runs only when its result is subscribed.
 */
package com.ixsafen.directloaderdomain.provider

import com.ixsafen.directloadercore.enumerator.CountryRegion
import com.ixsafen.directloaderdomain.exception.InvalidInstallationObjectTypeException
import com.ixsafen.directloaderrepository.exception.NoInstallationException
import com.ixsafen.directloaderrepository.model.DeviceInfoModel
import com.ixsafen.directloaderrepository.model.InstallationDataModel
import com.ixsafen.directloaderrepository.model.VehicleSolutionsInstallationDataModel
import com.ixsafen.voxxblesdk.digital.model.NvfsDumpResponseModel

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single

class VehicleSolutionsInstallationDataModelProvider : InstallationDataModelProvider {
    override fun get(): Single<InstallationDataModel> {
        // The map only widens the element type. An empty Maybe becomes NoInstallationException, so
        // subscribers get a value or that error instead of an empty completion.
        return VehicleSolutionsInstallationDataModel.getCurrentMaybe().map<InstallationDataModel> { it }
            .switchIfEmpty(Single.error(NoInstallationException()))
    }

    override fun getMaybe(): Maybe<InstallationDataModel> {
        // Unlike get, a missing installation completes empty instead of erroring.
        return VehicleSolutionsInstallationDataModel.getCurrentMaybe().map<InstallationDataModel> { it }
    }

    override fun clear() {
        // Runs immediately rather than on subscription, and stores null as the current
        // installation.
        VehicleSolutionsInstallationDataModel.setCurrentInstallation(null)
    }

    override fun createFromDump(
        dumpResult: NvfsDumpResponseModel,
        deviceInfoModel: DeviceInfoModel,
        countryRegion: CountryRegion
    ): Single<InstallationDataModel> {
        // Construction waits until subscription, so anything the constructor throws reaches
        // subscribers as onError.
        return Single.fromCallable {
            return@fromCallable VehicleSolutionsInstallationDataModel(
                dumpResult,
                deviceInfoModel,
                countryRegion
            )
        }
    }

    override fun createNewAndSetCurrent(
        dumpResult: NvfsDumpResponseModel,
        deviceInfoModel: DeviceInfoModel,
        countryRegion: CountryRegion
    ): Single<InstallationDataModel> {
        return createFromDump(dumpResult, deviceInfoModel, countryRegion)
            .map {
                // The model is flagged as new before it is stored. The same instance is then made
                // current and emitted to the subscriber.
                if (it is VehicleSolutionsInstallationDataModel) it.isNew = true
                return@map it
            }
            .flatMap { setCurrent(it).toSingleDefault(it) }
    }

    override fun setCurrent(currentInstallation: InstallationDataModel): Completable {
        return Completable.fromAction {
            // Precondition: the model must be this provider's subclass, or the Completable errors
            // and nothing is stored.
            if (currentInstallation !is VehicleSolutionsInstallationDataModel) {
                throw InvalidInstallationObjectTypeException(
                    VehicleSolutionsInstallationDataModel::class.java,
                    currentInstallation.javaClass
                )
            }

            VehicleSolutionsInstallationDataModel.setCurrentInstallation(currentInstallation)
        }
    }

    override fun cloneAndSetCurrent(currentInstallation: InstallationDataModel): Single<InstallationDataModel> {
        return Single.fromCallable {
            if (currentInstallation !is VehicleSolutionsInstallationDataModel) {
                throw InvalidInstallationObjectTypeException(
                    VehicleSolutionsInstallationDataModel::class.java,
                    currentInstallation.javaClass
                )
            }
            // Builds a new instance from the source's dump, device info and region, applies
            // copyFrom with the source, and makes that new instance current before emitting it.
            return@fromCallable VehicleSolutionsInstallationDataModel(
                currentInstallation.dumpResult,
                currentInstallation.deviceInfoModel,
                currentInstallation.countryRegion
            ).apply {
                this.copyFrom(currentInstallation)
                VehicleSolutionsInstallationDataModel.setCurrentInstallation(this)
            }
        }
    }

    override fun revertCurrentInstallationIfNecessary(
        currentInstallation: InstallationDataModel?,
        previousInstallationDataModel: InstallationDataModel
    ): Completable {
        return Completable.fromAction {
            // With a null current installation the checks are skipped and the previous model is
            // restored unconditionally. The cast at the end is then the only type check.
            if (currentInstallation != null) {
                if (
                    currentInstallation !is VehicleSolutionsInstallationDataModel ||
                    previousInstallationDataModel !is VehicleSolutionsInstallationDataModel
                ) {
                    throw InvalidInstallationObjectTypeException(
                        currentInstallation::class.java,
                        previousInstallationDataModel::class.java
                    )
                }

                // Matching internalIds mean nothing needs restoring. For example, ids 7 and 7
                // return early, while 7 and 8 make the previous model current.
                if (currentInstallation.internalId == previousInstallationDataModel.internalId) {
                    return@fromAction
                }
            }

            VehicleSolutionsInstallationDataModel.setCurrentInstallation(previousInstallationDataModel as VehicleSolutionsInstallationDataModel)
        }
    }
}
