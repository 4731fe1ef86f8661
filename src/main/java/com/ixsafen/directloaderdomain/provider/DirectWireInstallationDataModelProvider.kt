/*
 * Exposes the single current DirectWireInstallationDataModel, which the model class holds
 * statically, through the reactive InstallationDataModelProvider contract. Reads go through
 * currentMaybe and writes through setCurrentInstallation, so every provider instance shares the
 * same current installation. Apart from clear, each method defers its work into an RxJava source,
 * so nothing is built or stored until the caller subscribes. createNewAndSetCurrent chains
 * createFromDump into setCurrent, and cloneAndSetCurrent and revertCurrentInstallationIfNecessary
 * replace the current model in place.
 */
package com.ixsafen.directloaderdomain.provider

import com.ixsafen.directloadercore.enumerator.CountryRegion
import com.ixsafen.directloaderdomain.exception.InvalidInstallationObjectTypeException
import com.ixsafen.directloaderrepository.exception.NoInstallationException
import com.ixsafen.directloaderrepository.model.DeviceInfoModel
import com.ixsafen.directloaderrepository.model.DirectWireInstallationDataModel
import com.ixsafen.directloaderrepository.model.InstallationDataModel
import com.ixsafen.voxxblesdk.digital.model.NvfsDumpResponseModel

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single

class DirectWireInstallationDataModelProvider : InstallationDataModelProvider {

    /**
     * Runs immediately rather than on subscription; afterwards getMaybe completes empty and get
     * fails.
     */
    override fun clear() {
        DirectWireInstallationDataModel.setCurrentInstallation(null)
    }

    override fun getMaybe(): Maybe<InstallationDataModel> =
        DirectWireInstallationDataModel.currentMaybe.map { it as InstallationDataModel }

    /**
     * An empty holder becomes a NoInstallationException error, so subscribers never see a plain
     * completion without a value.
     */
    override fun get(): Single<InstallationDataModel> =
        DirectWireInstallationDataModel.currentMaybe
            .map { it as InstallationDataModel }
            .switchIfEmpty(Single.error(NoInstallationException()))

    override fun createFromDump(
        dumpResult: NvfsDumpResponseModel,
        deviceInfoModel: DeviceInfoModel,
        countryRegion: CountryRegion
    ): Single<InstallationDataModel> {
        // The constructor runs only on subscription, and anything it throws reaches the subscriber
        // as onError.
        return Single
            .fromCallable<InstallationDataModel> { DirectWireInstallationDataModel(dumpResult, deviceInfoModel, countryRegion) }
    }

    override fun createNewAndSetCurrent(
        dumpResult: NvfsDumpResponseModel,
        deviceInfoModel: DeviceInfoModel,
        countryRegion: CountryRegion
    ): Single<InstallationDataModel> {
        // Builds the model, flags it as new, stores it as current, and emits that same instance
        // once the Completable from setCurrent finishes.
        return createFromDump(dumpResult, deviceInfoModel, countryRegion)
            .map {
                (it as? DirectWireInstallationDataModel)?.isNew = true
                it
            }
            .flatMap { installation ->
                setCurrent(installation).toSingleDefault(installation)
            }
    }

    override fun setCurrent(currentInstallation: InstallationDataModel): Completable {
        return Completable.fromAction {
            // The type check is inside fromAction, so a wrong model arrives as an onError on
            // subscription instead of being thrown at call time.
            if (currentInstallation !is DirectWireInstallationDataModel)
                throw InvalidInstallationObjectTypeException(DirectWireInstallationDataModel::class.java, currentInstallation::class.java)

            DirectWireInstallationDataModel.setCurrentInstallation(currentInstallation)
        }
    }

    override fun cloneAndSetCurrent(currentInstallation: InstallationDataModel): Single<InstallationDataModel> {
        return Single.fromCallable<InstallationDataModel> {
            if (currentInstallation !is DirectWireInstallationDataModel)
                throw InvalidInstallationObjectTypeException(DirectWireInstallationDataModel::class.java, currentInstallation::class.java)

            // A fresh instance built from the same dump, device info and region; copyFrom then
            // carries over the rest of its state, and the passed model stays unchanged but is no
            // longer current.
            val newInstallation = DirectWireInstallationDataModel(
                currentInstallation.dumpResult,
                currentInstallation.deviceInfoModel,
                currentInstallation.countryRegion
            )
            newInstallation.copyFrom(currentInstallation)
            DirectWireInstallationDataModel.setCurrentInstallation(newInstallation)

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
                validateInstallationObjectForReverting<DirectWireInstallationDataModel>(currentInstallation, previousInstallationDataModel)
                // Equal internalId values mean the previous model is already current, so the
                // holder is not written again.
                if (currentInstallation.internalId == previousInstallationDataModel.internalId)
                    return@fromAction
            }
            // Reached when there is no current model or the ids differ; with a null current the
            // type check above is skipped, so this cast is the only check on the previous model.
            DirectWireInstallationDataModel.setCurrentInstallation(previousInstallationDataModel as DirectWireInstallationDataModel)
        }
    }
}
