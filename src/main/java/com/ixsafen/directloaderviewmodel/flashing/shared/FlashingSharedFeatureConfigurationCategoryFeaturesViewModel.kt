/*
 * Loads a list of categories together with an installation, then fetches the firmware features of
 * each category in turn and publishes the categories that have features as one data event, after
 * stopping the loading indicator. A refresh reruns the feature lookup against the most recently
 * loaded pair without loading again. Feature configuration updates are applied to the most
 * recently loaded installation. Subclasses supply the load stream, the ids for each category and
 * how a data model is built, and buildMainStream merges the three resulting streams.
 */
package com.ixsafen.directloaderviewmodel.flashing.shared

import com.ixsafen.directloaderdomain.provider.InstallationDataModelProvider
import com.ixsafen.directloaderdomain.usecase.GetInstallationFirmwareFeaturesUseCase
import com.ixsafen.directloaderdomain.usecase.GetInstallationFirmwareFeaturesUseCaseMandatoryFilter
import com.ixsafen.directloaderrepository.model.FeatureCategoryConfigurationModel
import com.ixsafen.directloaderrepository.model.FirmwareFeatureConfiguredValue
import com.ixsafen.directloaderrepository.model.FirmwareFeatureModel
import com.ixsafen.directloaderrepository.model.InstallationDataModel
import com.ixsafen.voxxcore.util.extension.RxExtension
import com.ixsafen.voxxviewmodel.DefaultLoadingEvent
import com.ixsafen.voxxviewmodel.ViewModelDataEvent
import com.ixsafen.voxxviewmodel.ViewModelNavigationEvent
import com.ixsafen.voxxviewmodel.ViewModelValidationEvent
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.kotlin.toObservable
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * IT is the installation type passed to the use case and to createDataModel, and CT is the
 * subclass's category type.
 */
abstract class FlashingSharedFeatureConfigurationCategoryFeaturesViewModel<IT : InstallationDataModel, CT : Any>(
    installationDataModelProvider: InstallationDataModelProvider,
    protected val getInstallationFirmwareFeaturesUseCase: GetInstallationFirmwareFeaturesUseCase
) : FlashingSharedBaseViewModel<IT, ViewModelNavigationEvent, ViewModelDataEvent, ViewModelValidationEvent, DefaultLoadingEvent>(
    installationDataModelProvider
) {

    sealed class ErrorEvent(throwable: Throwable) : FlashingSharedBaseViewModelErrorEvent(throwable)

    sealed class DataEvent: ViewModelDataEvent {
        class Data(val list: List<DataModel>) : DataEvent()
    }

    override val defaultLoadingStartEvent: DefaultLoadingEvent = DefaultLoadingEvent.startLoading()
    override val defaultLoadingStopEvent: DefaultLoadingEvent = DefaultLoadingEvent.stopLoading()

    /**
     * A PublishSubject keeps nothing, so updates sent before the main stream is subscribed, or
     * before the first load emits, are dropped by withLatestFrom.
     */
    private val _updateConfiguredFeatureSubject: PublishSubject<Pair<FirmwareFeatureModel, FirmwareFeatureConfiguredValue?>> =
        PublishSubject.create()

    abstract fun getLoadObservable(): Observable<Pair<List<CT>, IT>>
    abstract fun getAllRelatedIdsForCategory(category: CT): List<Int>
    abstract fun createDataModel(
        installation: IT,
        category: CT,
        features: List<FirmwareFeatureModel>
    ): DataModel

    /**
     * Same as above: a refresh before the first loaded pair has nothing to pair with and is
     * ignored.
     */
    private val _refreshSubject: PublishSubject<Unit> = PublishSubject.create()
    /**
     * Passed unchanged to the use case; subclasses override it to narrow the features returned.
     */
    open val mandatoryFilter: GetInstallationFirmwareFeaturesUseCaseMandatoryFilter? = null

    override fun buildMainStream(): Observable<Unit> {
        // share lets the three subscribers below use one upstream load instead of starting it
        // three times.
        val loadObservable = getLoadObservable().share()
        val dataModels =
            loadObservable.let { data ->
                // a refresh re-emits the most recently loaded data
                Observable.merge(
                    data,
                    _refreshSubject.withLatestFrom(data) { _, d -> d }
                )
            }.switchMap { (categories, installation) ->
                categories.toObservable()
                    .concatMap { categoryModel ->
                        getFirmwareFeatures(
                            installation,
                            categoryModel
                        )
                    }
                    .toList()
                    .map { list -> list.filter { it.features.isNotEmpty() } }
                    .toObservable()
                    .doOnError { sendLoadingEvent(defaultLoadingStopEvent) }
                    .onErrorResumeNext { Observable.empty<List<DataModel>>() }
            }
            .doOnNext {
                // The indicator is stopped before the list is sent, so a consumer never sees data
                // while loading is still shown.
                sendLoadingEvent(defaultLoadingStopEvent)
                sendDataEvent(DataEvent.Data(it))
            }


        // Each update is paired with the latest installation and changes that object in place.
        // Nothing here rebuilds the data models; refresh reruns the lookup against the same
        // installation.
        val configureSideStreams =
            _updateConfiguredFeatureSubject.withLatestFrom(
                loadObservable.map { it.second }
            ) { update, installationModel -> Pair(update, installationModel) }
                .doOnNext { (updateFeature, installationModel) ->
                    installationModel.configureFeature(
                        updateFeature.first.featureId,
                        updateFeature.second
                    )
                }

        // with(RxExtension) brings stopPropagationAndErrors into scope for all three streams
        // merged below.
        return with(RxExtension) {
            Observable.merge(
                loadObservable.stopPropagationAndErrors(),
                dataModels.stopPropagationAndErrors(),
                configureSideStreams.stopPropagationAndErrors()
            )
        }
    }

    /**
     * Converted to an Observable so concatMap can run categories one at a time and in order; for
     * example, three categories where one has no features yield a list of two.
     */
    open fun getFirmwareFeatures(
        installation: IT,
        category: CT
    ): Observable<DataModel> =
        getInstallationFirmwareFeaturesUseCase.get(
            installation,
            getAllRelatedIdsForCategory(category),
            mandatoryFilter
        ).map { features ->
            createDataModel(
                installation,
                category,
                features
            )
        }.toObservable()

    /**
     * Triggers the withLatestFrom branch in buildMainStream, and switchMap cancels any lookup
     * still running.
     */
    fun refresh() {
        _refreshSubject.onNext(Unit)
    }

    /**
     * value may be null, and it is passed through as null to configureFeature.
     */
    fun updateConfiguredFeature(
        feature: FirmwareFeatureModel,
        value: FirmwareFeatureConfiguredValue?
    ) {
        _updateConfiguredFeatureSubject.onNext(Pair(feature, value))
    }

    /**
     * Models with an empty features map are removed from the published list.
     */
    sealed class DataModel(
        val features: Map<FirmwareFeatureModel, FirmwareFeatureConfiguredValue>
    ) {
        class DigitalDataModel(
            val category: FeatureCategoryConfigurationModel,
            features: Map<FirmwareFeatureModel, FirmwareFeatureConfiguredValue>
        ) : DataModel(features)

        class BitwriterGroupDataModel(
            val groupId: Int,
            features: Map<FirmwareFeatureModel, FirmwareFeatureConfiguredValue>
        ) : DataModel(features)
    }
}
