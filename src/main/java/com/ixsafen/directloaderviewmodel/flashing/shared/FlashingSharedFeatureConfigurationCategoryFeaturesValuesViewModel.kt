/*
 * Lists the selectable values of one firmware feature and stores the user's choice. A feature id
 * passed to load triggers an installation load from the base class. The matching feature's values
 * are sorted and sent as a data event, together with the selected option index. A later
 * updateSelected writes the chosen value into that installation and requests dismissal. Both
 * inputs are subjects that buildMainStream combines on the io scheduler.
 */
package com.ixsafen.directloaderviewmodel.flashing.shared

import com.ixsafen.directloaderdomain.provider.InstallationDataModelProvider
import com.ixsafen.directloaderrepository.model.FirmwareFeatureConfiguredValue
import com.ixsafen.directloaderrepository.model.FirmwareFeatureValueModel
import com.ixsafen.directloaderrepository.model.InstallationDataModel
import com.ixsafen.voxxcore.util.extension.RxExtension.stopPropagationAndErrors
import com.ixsafen.voxxcore.util.extension.RxExtension.throttleFirstForUserClick
import com.ixsafen.voxxviewmodel.DefaultLoadingEvent
import com.ixsafen.voxxviewmodel.ViewModelDataEvent
import com.ixsafen.voxxviewmodel.ViewModelNavigationEvent
import com.ixsafen.voxxviewmodel.ViewModelValidationEvent
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.PublishSubject

abstract class FlashingSharedFeatureConfigurationCategoryFeaturesValuesViewModel<IT : InstallationDataModel>(
  installationDataModelProvider: InstallationDataModelProvider,
) : FlashingSharedBaseViewModel<IT, FlashingSharedFeatureConfigurationCategoryFeaturesValuesViewModel.NavigationEvent, FlashingSharedFeatureConfigurationCategoryFeaturesValuesViewModel.DataEvent, FlashingSharedFeatureConfigurationCategoryFeaturesValuesViewModel.ValidationEvent, DefaultLoadingEvent>(
  installationDataModelProvider,
) {
  override val defaultLoadingStartEvent: DefaultLoadingEvent = DefaultLoadingEvent.startLoading()
  override val defaultLoadingStopEvent: DefaultLoadingEvent = DefaultLoadingEvent.stopLoading()

  /**
   * A PublishSubject keeps no history, so ids pushed before buildMainStream's stream is subscribed
   * are lost.
   */
  private val _loadSubject: PublishSubject<Int> = PublishSubject.create()
  private val _updateSelectionSubject: PublishSubject<FirmwareFeatureValueModel> = PublishSubject.create()

  override fun buildMainStream(): Observable<Unit> {
    // Repeated load calls within the user-click throttle window are ignored. Shared, so the
    // withLatestFrom below, which subscribes first, holds the id before the load starts.
    val loadStream = _loadSubject
      .throttleFirstForUserClick()
      .observeOn(Schedulers.io())
      .share()
    // Pairs each loaded installation with the most recent feature id, giving (featureId,
    // installation).
    val loadInstallationStream = getLoadInstallationObservable(loadStream
      .map { Unit })
      .withLatestFrom(loadStream, { installation, featureId -> featureId to installation })
      .share()
    // first throws if no feature has the id, and the values are ordered by ascending optionIndex.
    val loadValuesStream = loadInstallationStream
      .map { (featureId, installation) ->
        val feature = installation.firmwareFeatures.first { it.featureId == featureId }
        val values = feature.values.sortedBy { it.optionIndex }
        Triple(featureId, installation, values)
      }
      .doOnNext { (featureId, installation, values) ->
        val currentConfiguredValue = installation.configuredFeatures[featureId] as? FirmwareFeatureConfiguredValue.ModelValue
        val feature = installation.firmwareFeatures.first { it.featureId == featureId }
        // The fallbacks run in order: the configured model's optionIndex, then intDefault, then 0.
        // For example, a configured model with optionIndex 3 gives 3, while no configured value
        // and a null intDefault gives 0. Any other configured value type counts as missing,
        // because the as? cast yields null.
        val selectedOptionIndex = currentConfiguredValue?.let { it.model?.optionIndex }
          ?: feature.intDefault
          ?: 0
        sendLoadingEvent(defaultLoadingStopEvent)
        sendDataEvent(
          DataEvent.Values(
            allValues = values,
            selectedOptionIndex = selectedOptionIndex,
          )
        )
      }
      .map { it.third }
      .share()
    // withLatestFrom emits only after loadInstallationStream has emitted, so a selection made
    // before any installation has loaded produces no update. Each selection applies to the latest
    // loaded feature id and installation.
    val configureOptionStream = _updateSelectionSubject
      .throttleFirstForUserClick()
      .observeOn(Schedulers.io())
      .doOnNext { sendLoadingEvent(defaultLoadingStartEvent) }
      .withLatestFrom(loadInstallationStream, { itemValue, loadData ->
        loadData.second.configureFeature(
          featureId = loadData.first!!,
          configuredValue = FirmwareFeatureConfiguredValue.ModelValue(itemValue!!),
        )
      })
      .doOnNext {
        // Sent only after configureFeature has returned for the chosen value.
        sendLoadingEvent(defaultLoadingStopEvent)
        sendNavigationEvent(NavigationEvent.Dismiss)
      }
    // Each stream swallows its items and errors, so the merged stream never completes or fails
    return Observable
      .merge(
        loadStream.stopPropagationAndErrors(),
        loadValuesStream.stopPropagationAndErrors(),
        configureOptionStream.stopPropagationAndErrors(),
      )
  }

  /**
   * The id selects which feature's values are listed and which feature later selections configure.
   */
  fun load(featureId: Int) = _loadSubject.onNext(featureId)
  fun updateSelected(itemValue: FirmwareFeatureValueModel) = _updateSelectionSubject.onNext(itemValue)

  sealed class ValidationEvent : ViewModelValidationEvent {
  }

  sealed class NavigationEvent : ViewModelNavigationEvent {
    /**
     * The only navigation event, sent after a selection is stored.
     */
    data object Dismiss : NavigationEvent()
  }

  sealed class ErrorEvent(throwable: Throwable) : FlashingSharedBaseViewModelErrorEvent(throwable) {
  }

  sealed class DataEvent : ViewModelDataEvent {
    /**
     * selectedOptionIndex holds an optionIndex value rather than a list position, and allValues
     * arrives sorted by optionIndex.
     */
    class Values(
      val allValues: List<FirmwareFeatureValueModel>,
      val selectedOptionIndex: Int?,
    ) : DataEvent()
  }
}
