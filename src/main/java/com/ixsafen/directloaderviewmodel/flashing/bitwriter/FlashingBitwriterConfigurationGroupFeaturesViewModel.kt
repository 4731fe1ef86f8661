/*
 * Loads a bitwriter installation for a requested list of group ids and builds, per group, a data
 * model that maps each firmware feature to its configured value. Callers push ids through load,
 * getLoadObservable pairs every pushed list with a freshly loaded installation, and
 * createDataModel turns an installation, a group id and its features into the result.
 */
package com.ixsafen.directloaderviewmodel.flashing.bitwriter

import com.ixsafen.directloaderdomain.provider.BitwriterInstallationDataModelProvider
import com.ixsafen.directloaderdomain.usecase.GetInstallationFirmwareFeaturesUseCase
import com.ixsafen.directloaderrepository.model.BitwriterInstallationDataModel
import com.ixsafen.directloaderrepository.model.FirmwareFeatureModel
import com.ixsafen.directloaderviewmodel.flashing.shared.FlashingSharedBaseViewModelErrorEvent
import com.ixsafen.directloaderviewmodel.flashing.shared.FlashingSharedFeatureConfigurationCategoryFeaturesViewModel
import com.ixsafen.voxxviewmodel.ViewModelDataEvent
import com.ixsafen.voxxviewmodel.ViewModelNavigationEvent
import com.ixsafen.voxxviewmodel.ViewModelValidationEvent

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

import javax.inject.Inject

class FlashingBitwriterConfigurationGroupFeaturesViewModel @Inject constructor(
    installationDataModelProvider: BitwriterInstallationDataModelProvider,
    getInstallationFirmwareFeaturesUseCase: GetInstallationFirmwareFeaturesUseCase,
) : FlashingSharedFeatureConfigurationCategoryFeaturesViewModel<BitwriterInstallationDataModel, Int>(
    installationDataModelProvider,
    getInstallationFirmwareFeaturesUseCase,
) {

    /**
     * Each group stands alone: group 3 yields just [3], with no extra ids pulled in.
     */
    override fun getAllRelatedIdsForCategory(category: Int): List<Int> = listOf(category)

    override fun createDataModel(
        installation: BitwriterInstallationDataModel,
        category: Int,
        features: List<FirmwareFeatureModel>,
    ): DataModel {
        // The map keeps the features' order, duplicate features collapse into one key, and an
        // empty list gives an empty map.
        val featuresValuesMap = features.associateWith(installation::getConfiguredValue)
        return DataModel.BitwriterGroupDataModel(category, featuresValuesMap)
    }

    /**
     * switchMap drops the previous installation load whenever a new id list arrives, so only the
     * latest request's pair is emitted.
     */
    override fun getLoadObservable(): Observable<Pair<List<Int>, BitwriterInstallationDataModel>> = _loadSubject.switchMap { categoryIds ->
        getLoadInstallationObservable(Observable.just(Unit))
            .map { categoryIds to it }
    }

    /**
     * A PublishSubject does not replay, so lists pushed before anyone subscribes are lost.
     */
    private val _loadSubject: PublishSubject<List<Int>> = PublishSubject.create()

    fun load(list: List<Int>) = _loadSubject.onNext(list)

    sealed class DataEvent : ViewModelDataEvent

    sealed class ErrorEvent(throwable: Throwable) : FlashingSharedBaseViewModelErrorEvent(throwable)

    sealed class NavigationEvent : ViewModelNavigationEvent

    sealed class ValidationEvent : ViewModelValidationEvent
}
