/*
 * Turns lists of integer category constants pushed through load into a stream that pairs the
 * resolved feature categories with the DS-family installation model. load feeds a subject, and the
 * overridden getLoadObservable switches to the latest list and requests the installation once for
 * each list.
 */
package com.ixsafen.directloaderviewmodel.flashing.dsfamily

import com.ixsafen.directloaderdomain.provider.DsFamilyInstallationDataModelProvider
import com.ixsafen.directloaderdomain.usecase.GetInstallationFirmwareFeaturesUseCase
import com.ixsafen.directloaderrepository.model.DsFamilyInstallationDataModel
import com.ixsafen.directloaderrepository.model.FeatureCategoryConfigurationModel
import com.ixsafen.directloaderviewmodel.flashing.shared.FlashingSharedDigitalFeatureConfigurationCategoryFeaturesViewModel
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import javax.inject.Inject

class FlashingDsFamilyFeatureConfigurationCategoryFeaturesViewModel @Inject constructor(
    digitalInstallationProvider: DsFamilyInstallationDataModelProvider,
    getInstallationFirmwareFeaturesUseCase: GetInstallationFirmwareFeaturesUseCase
) : FlashingSharedDigitalFeatureConfigurationCategoryFeaturesViewModel<DsFamilyInstallationDataModel>(
    digitalInstallationProvider,
    getInstallationFirmwareFeaturesUseCase
) {

    /**
     * Holds no value, so lists passed to load before the load stream is subscribed are lost,
     * because a PublishSubject replays nothing.
     */
    private val _loadSubject: PublishSubject<List<Int>> = PublishSubject.create()

    override fun getLoadObservable(): Observable<Pair<List<FeatureCategoryConfigurationModel>, DsFamilyInstallationDataModel>> =
        _loadSubject.switchMap { categoryConstants ->
            val categories = categoryConstants.mapNotNull { FeatureCategoryConfigurationModel.from(it) }
            getLoadInstallationObservable(Observable.just(Unit)).map { Pair(categories, it) }
        }

    fun load(list: List<Int>) {
        _loadSubject.onNext(list)
    }
}
