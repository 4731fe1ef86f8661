/*
 * Exposes the single current DsFamilyInstallationDataModel, which the model class holds
 * statically, through the reactive InstallationDataModelProvider contract. Reads go through
 * getCurrentMaybe() and writes through setCurrentInstallation, so every provider instance shares
 * one current installation. Apart from clear, each method does its work lazily inside an RxJava
 * source, so nothing is created or stored until subscription. Creation, cloning and reverting all
 * end by replacing the model held as current.
 */
package com.ixsafen.directloaderdomain.provider

import com.ixsafen.directloadercore.enumerator.CountryRegion
import com.ixsafen.directloaderdomain.exception.InvalidInstallationObjectTypeException
import com.ixsafen.directloaderrepository.exception.NoInstallationException
import com.ixsafen.directloaderrepository.model.DeviceInfoModel
import com.ixsafen.directloaderrepository.model.DsFamilyInstallationDataModel
import com.ixsafen.directloaderrepository.model.InstallationDataModel
import com.ixsafen.voxxblesdk.digital.model.NvfsDumpResponseModel

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single

class DsFamilyInstallationDataModelProvider : InstallationDataModelProvider {

    /**
     * Takes effect at once, not on subscription; get then fails with NoInstallationException.
     */
    override fun clear() {
        DsFamilyInstallationDataModel.setCurrentInstallation(null)
    }

    override fun getMaybe(): Maybe<InstallationDataModel> =
        DsFamilyInstallationDataModel.getCurrentMaybe().map { it as InstallationDataModel }

    /**
     * Turns an empty holder into a NoInstallationException error instead of an empty completion.
     */
    override fun get(): Single<InstallationDataModel> =
        DsFamilyInstallationDataModel.getCurrentMaybe()
            .map { it as InstallationDataModel }
            .switchIfEmpty(Single.error(NoInstallationException()))

    override fun createFromDump(
        dumpResult: NvfsDumpResponseModel,
        deviceInfoModel: DeviceInfoModel,
        countryRegion: CountryRegion
    ): Single<InstallationDataModel> {
        return Single
            .fromCallable<InstallationDataModel> { DsFamilyInstallationDataModel(deviceInfoModel, dumpResult, countryRegion) }
    }

    override fun createNewAndSetCurrent(
        dumpResult: NvfsDumpResponseModel,
        deviceInfoModel: DeviceInfoModel,
        countryRegion: CountryRegion
    ): Single<InstallationDataModel> {
        // Creates the model, marks it new, stores it through setCurrent, and emits that instance
        // only after storing completes.
        return createFromDump(dumpResult, deviceInfoModel, countryRegion)
            .map {
                (it as? DsFamilyInstallationDataModel)?.isNew = true
                it
            }
            .flatMap { installation ->
                setCurrent(installation).toSingleDefault(installation)
            }
    }

    override fun setCurrent(currentInstallation: InstallationDataModel): Completable {
        return Completable.fromAction {
            // Because the check runs inside fromAction, a model of another type fails the
            // Completable rather than throwing at call time.
            if (currentInstallation !is DsFamilyInstallationDataModel)
                throw InvalidInstallationObjectTypeException(DsFamilyInstallationDataModel::class.java, currentInstallation::class.java)

            DsFamilyInstallationDataModel.setCurrentInstallation(currentInstallation)
        }
    }

    override fun cloneAndSetCurrent(currentInstallation: InstallationDataModel): Single<InstallationDataModel> {
        return Single.fromCallable<InstallationDataModel> {
            if (currentInstallation !is DsFamilyInstallationDataModel)
                throw InvalidInstallationObjectTypeException(DsFamilyInstallationDataModel::class.java, currentInstallation::class.java)

            // Arguments follow the constructor's device-info-then-dump order; copyFrom then copies
            // the remaining state from the old model, which is no longer current afterwards.
            val newInstallation = DsFamilyInstallationDataModel(
                currentInstallation.deviceInfoModel,
                currentInstallation.dumpResult,
                currentInstallation.countryRegion
            )
            newInstallation.copyFrom(currentInstallation)
            DsFamilyInstallationDataModel.setCurrentInstallation(newInstallation)

            newInstallation
        }
    }

    override fun revertCurrentInstallationIfNecessary(
        currentInstallation: InstallationDataModel?,
        previousInstallationDataModel: InstallationDataModel
    ): Completable {
        return Completable.fromAction {
            // Re-set the previous installation as the current one unless it already is the current one
            if (currentInstallation != null) {
                validateInstallationObjectForReverting<DsFamilyInstallationDataModel>(currentInstallation, previousInstallationDataModel)
                // The same internalId means the previous model is already current, so the write is
                // skipped.
                if (currentInstallation.internalId == previousInstallationDataModel.internalId)
                    return@fromAction
            }
            // Runs when there is no current model or the ids differ; with a null current nothing
            // above validated the previous model, so this cast alone checks its type.
            DsFamilyInstallationDataModel.setCurrentInstallation(previousInstallationDataModel as DsFamilyInstallationDataModel)
        }
    }
}
