/*
 * Keeps the app-wide current CM800-family installation behind the InstallationDataModelProvider
 * interface, storing it through the static setCurrentInstallation on
 * Cm800FamilyInstallationDataModel. Every method except clear wraps its work in an RxJava type, so
 * nothing is read or written until a caller subscribes. clear stores null, setCurrent and
 * revertCurrentInstallationIfNecessary store a given model, and cloneAndSetCurrent and
 * createNewAndSetCurrent store a newly built one. createFromDump builds a model without making it
 * current.
 */
package com.ixsafen.directloaderdomain.provider

import com.ixsafen.directloadercore.enumerator.CountryRegion
import com.ixsafen.directloaderdomain.exception.InvalidInstallationObjectTypeException
import com.ixsafen.directloaderrepository.exception.NoInstallationException
import com.ixsafen.directloaderrepository.model.Cm800FamilyInstallationDataModel
import com.ixsafen.directloaderrepository.model.DeviceInfoModel
import com.ixsafen.directloaderrepository.model.InstallationDataModel
import com.ixsafen.voxxblesdk.digital.model.NvfsDumpResponseModel

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single

class Cm800FamilyInstallationDataModelProvider : InstallationDataModelProvider {
    override fun clear() {
        Cm800FamilyInstallationDataModel.setCurrentInstallation(null)
    }

    override fun getMaybe(): Maybe<InstallationDataModel> {
        // Completes empty when no installation is current; the map only widens the element type to
        // the interface.
        return Cm800FamilyInstallationDataModel.currentMaybe.map { it as InstallationDataModel }
    }

    /**
     * Unlike getMaybe, an empty current installation turns into a NoInstallationException error,
     * so a subscriber gets either a model or a failure.
     */
    override fun get(): Single<InstallationDataModel> {
        return Cm800FamilyInstallationDataModel.currentMaybe
                .map { it as InstallationDataModel }
                .switchIfEmpty(Single.error(NoInstallationException()))
    }

    override fun cloneAndSetCurrent(currentInstallation: InstallationDataModel): Single<InstallationDataModel> {
        return Single.fromCallable {
            // The check runs inside fromCallable, so a model of another family reaches the
            // subscriber as an onError rather than being thrown when the method is called.
            if (currentInstallation !is Cm800FamilyInstallationDataModel) {
                throw InvalidInstallationObjectTypeException(Cm800FamilyInstallationDataModel::class.java, currentInstallation::class.java)
            }

            val currentDeviceInfoModel = currentInstallation.deviceInfoModel
            val currentDumpResult = currentInstallation.dumpResult
            val currentCountryRegion = currentInstallation.countryRegion
            // The constructor takes the same dump, device info and region, then copyFrom carries
            // over the rest of the state; the clone, not the argument, becomes current and is what
            // the Single emits.
            val newInstallationDataModel = Cm800FamilyInstallationDataModel(currentDumpResult, currentDeviceInfoModel, currentCountryRegion)
            newInstallationDataModel.copyFrom(currentInstallation)
            Cm800FamilyInstallationDataModel.setCurrentInstallation(newInstallationDataModel)

            newInstallationDataModel
        }
    }

    /**
     * Makes previousInstallationDataModel current unless the current one already has the same
     * internalId. Example: current internalId 7 and previous 7 leaves things as they are, while
     * previous 5 stores the model with id 5. When currentInstallation is null, no type check runs
     * and the previous model is stored directly.
     */
    override fun revertCurrentInstallationIfNecessary(currentInstallation: InstallationDataModel?, previousInstallationDataModel: InstallationDataModel): Completable {
        return Completable.fromAction {
            if (currentInstallation != null) {
                if (currentInstallation !is Cm800FamilyInstallationDataModel || previousInstallationDataModel !is Cm800FamilyInstallationDataModel) {
                    throw InvalidInstallationObjectTypeException(currentInstallation::class.java, previousInstallationDataModel::class.java)
                }

                // Same installation is already current, nothing to revert
                if (currentInstallation.internalId == previousInstallationDataModel.internalId) {
                    return@fromAction
                }
            }

            Cm800FamilyInstallationDataModel.setCurrentInstallation(previousInstallationDataModel as Cm800FamilyInstallationDataModel)
        }
    }

    /**
     * Only builds the model, deferred until subscription; the current installation is left as it
     * was.
     */
    override fun createFromDump(
        dumpResult: NvfsDumpResponseModel,
        deviceInfoModel: DeviceInfoModel,
        countryRegion: CountryRegion,
    ): Single<InstallationDataModel> {
        return Single.fromCallable {
            Cm800FamilyInstallationDataModel(dumpResult, deviceInfoModel, countryRegion)
        }
    }

    override fun createNewAndSetCurrent(
        dumpResult: NvfsDumpResponseModel,
        deviceInfoModel: DeviceInfoModel,
        countryRegion: CountryRegion,
    ): Single<InstallationDataModel> {
        // Creation, marking as new and storing run in that order; toSingleDefault re-emits the
        // same model once setCurrent completes, so the subscriber receives it only after it is
        // current.
        return createFromDump(dumpResult, deviceInfoModel, countryRegion)
            .map {
                // createFromDump always yields this type here, so the check serves to smart-cast
                // for setting isNew.
                if (it is Cm800FamilyInstallationDataModel) {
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
            // Rejects models of any other family with InvalidInstallationObjectTypeException,
            // delivered as an onError at subscription.
            if (currentInstallation !is Cm800FamilyInstallationDataModel) {
                throw InvalidInstallationObjectTypeException(Cm800FamilyInstallationDataModel::class.java, currentInstallation::class.java)
            }
            Cm800FamilyInstallationDataModel.setCurrentInstallation(currentInstallation)
        }
    }
}
