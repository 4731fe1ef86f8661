/*
 * Holds the app-wide current DB-family installation for the InstallationDataModelProvider
 * interface, keeping it in static state reached through DbFamilyInstallationDataModel's
 * getCurrentMaybe and setCurrentInstallation. Apart from clear, every method returns a deferred
 * Completable, Single or Maybe whose work runs only on subscription. Methods that take a model
 * check that it is a DbFamilyInstallationDataModel and fail with
 * InvalidInstallationObjectTypeException otherwise. createNewAndSetCurrent chains createFromDump
 * and setCurrent, and cloneAndSetCurrent stores a copy rather than the model it is given.
 */
package com.ixsafen.directloaderdomain.provider

import com.ixsafen.directloadercore.enumerator.CountryRegion
import com.ixsafen.directloaderdomain.exception.InvalidInstallationObjectTypeException
import com.ixsafen.directloaderrepository.exception.NoInstallationException
import com.ixsafen.directloaderrepository.model.DbFamilyInstallationDataModel
import com.ixsafen.directloaderrepository.model.DeviceInfoModel
import com.ixsafen.directloaderrepository.model.InstallationDataModel
import com.ixsafen.voxxblesdk.digital.model.NvfsDumpResponseModel

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single

class DbFamilyInstallationDataModelProvider : InstallationDataModelProvider {
    override fun clear() {
        DbFamilyInstallationDataModel.setCurrentInstallation(null)
    }

    override fun getMaybe(): Maybe<InstallationDataModel> {
        // Completes empty when nothing is current; the cast only widens the type to the interface.
        return DbFamilyInstallationDataModel.getCurrentMaybe().map { it as InstallationDataModel }
    }

    /**
     * An empty current installation becomes a NoInstallationException error instead of an empty
     * completion.
     */
    override fun get(): Single<InstallationDataModel> {
        return DbFamilyInstallationDataModel.getCurrentMaybe()
                .map { it as InstallationDataModel }
                .switchIfEmpty(Single.error(NoInstallationException()))
    }

    override fun cloneAndSetCurrent(currentInstallation: InstallationDataModel): Single<InstallationDataModel> {
        return Single.fromCallable {
            // Thrown inside fromCallable, so the wrong type surfaces as the Single's error rather
            // than at call time.
            if (currentInstallation !is DbFamilyInstallationDataModel) {
                throw InvalidInstallationObjectTypeException(DbFamilyInstallationDataModel::class.java, currentInstallation::class.java)
            }

            val currentDeviceInfoModel = currentInstallation.deviceInfoModel
            val currentDumpResult = currentInstallation.dumpResult
            val currentCountryRegion = currentInstallation.countryRegion
            // The copy is built from the argument's dump, device info and region, with copyFrom
            // carrying over the remaining state; the copy is stored and emitted, not the argument.
            val newInstallationDataModel = DbFamilyInstallationDataModel(currentDumpResult, currentDeviceInfoModel, currentCountryRegion)
            newInstallationDataModel.copyFrom(currentInstallation)
            DbFamilyInstallationDataModel.setCurrentInstallation(newInstallationDataModel)

            newInstallationDataModel
        }
    }

    /**
     * Stores previousInstallationDataModel unless the current model shares its internalId. For
     * instance, internalIds 3 and 3 mean nothing is reverted, while 3 and 4 make the id-4 model
     * current. A null currentInstallation skips the type check and always restores the previous
     * model.
     */
    override fun revertCurrentInstallationIfNecessary(currentInstallation: InstallationDataModel?, previousInstallationDataModel: InstallationDataModel): Completable {
        return Completable.fromAction {
            if (currentInstallation != null) {
                if (currentInstallation !is DbFamilyInstallationDataModel || previousInstallationDataModel !is DbFamilyInstallationDataModel) {
                    throw InvalidInstallationObjectTypeException(currentInstallation::class.java, previousInstallationDataModel::class.java)
                }

                // Same installation is already current, nothing to revert
                if (currentInstallation.internalId == previousInstallationDataModel.internalId) {
                    return@fromAction
                }
            }

            DbFamilyInstallationDataModel.setCurrentInstallation(previousInstallationDataModel as DbFamilyInstallationDataModel)
        }
    }

    /**
     * Builds the model lazily on subscription and does not change which installation is current.
     */
    override fun createFromDump(
        dumpResult: NvfsDumpResponseModel,
        deviceInfoModel: DeviceInfoModel,
        countryRegion: CountryRegion,
    ): Single<InstallationDataModel> {
        return Single.fromCallable {
            DbFamilyInstallationDataModel(dumpResult, deviceInfoModel, countryRegion)
        }
    }

    override fun createNewAndSetCurrent(
        dumpResult: NvfsDumpResponseModel,
        deviceInfoModel: DeviceInfoModel,
        countryRegion: CountryRegion,
    ): Single<InstallationDataModel> {
        // Runs three steps in order: build, mark as new, store; toSingleDefault emits the same
        // model after setCurrent completes.
        return createFromDump(dumpResult, deviceInfoModel, countryRegion)
            .map {
                // The built object is always this type, so the check exists to smart-cast for
                // isNew.
                if (it is DbFamilyInstallationDataModel) {
                    it.isNew = true
                }
                it
            }
            .flatMap {
                setCurrent(it).toSingleDefault(it)
            }
    }

    override fun setCurrent(currentInstallation: InstallationDataModel): Completable {
        return Completable.fromAction {
            // Any other family's model fails the Completable with
            // InvalidInstallationObjectTypeException.
            if (currentInstallation !is DbFamilyInstallationDataModel) {
                throw InvalidInstallationObjectTypeException(DbFamilyInstallationDataModel::class.java, currentInstallation::class.java)
            }
            DbFamilyInstallationDataModel.setCurrentInstallation(currentInstallation)
        }
    }
}
