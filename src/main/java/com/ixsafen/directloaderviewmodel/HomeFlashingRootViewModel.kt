/*
 * Drives the home flashing dashboard: it loads the sectioned dashboard items from a use case and
 * maps a tapped item to a navigation event. Most items map straight to a fixed event. The direct
 * loader and bitwriter items first read the app settings once, then choose between connecting to a
 * remembered device and scanning for one, carrying the matching connect factory either way.
 */
package com.ixsafen.directloaderviewmodel

import com.ixsafen.directloaderdomain.exception.InvalidDashboardNavigationDestinationException
import com.ixsafen.directloaderdomain.usecase.ConnectAndIdentifyDeviceUseCaseFactory
import com.ixsafen.directloaderdomain.usecase.GetHomeFlashingRootDashboardItemsUseCase
import com.ixsafen.directloaderrepository.AppSettingsRepository
import com.ixsafen.directloaderrepository.model.dashboard.DashboardItemModel
import com.ixsafen.directloaderrepository.model.dashboard.DashboardSectionModel
import com.ixsafen.directloaderrepository.model.dashboard.home.HomeFlashingDashboardItemModel
import com.ixsafen.voxxviewmodel.ViewModelNavigationEvent

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

import javax.inject.Inject

/**
 * The appSettingsRepository parameter only goes to the base class, so getDirectLoaderNavigation
 * reads it through the base class's member.
 */
class HomeFlashingRootViewModel @Inject constructor(
    appSettingsRepository: AppSettingsRepository,
    private val getDigitalRootDashboardItemsUseCase: GetHomeFlashingRootDashboardItemsUseCase
) : BaseDefaultDashboardViewModel<HomeFlashingRootViewModel.NavigationEvent>(appSettingsRepository) {

    override fun getDashboardItems(): Observable<Map<DashboardSectionModel, List<DashboardItemModel>>> {
        return getDigitalRootDashboardItemsUseCase.get()
            .map {
                // Generic erasure means this cast does not check key or element types at runtime.
                @Suppress("UNCHECKED_CAST")
                it as Map<DashboardSectionModel, List<DashboardItemModel>>
            }
    }

    override fun getNavigationObservable(dashboardItem: DashboardItemModel): Single<NavigationEvent> {
        // Items outside the home flashing hierarchy fail with a generic exception. Home flashing
        // items with no branch below reach the else case and fail with an exception that carries
        // the item.
        if (dashboardItem !is HomeFlashingDashboardItemModel) {
            return Single.error(Exception("Invalid Class"))
        }
        return when (dashboardItem) {
            is HomeFlashingDashboardItemModel.FlashDigital.DirectLoader ->
                getDirectLoaderNavigation(ConnectAndIdentifyDeviceUseCaseFactory.DIGITAL)

            is HomeFlashingDashboardItemModel.FlashDigital.BleSystems ->
                Single.just(NavigationEvent.DsFamilyScan)

            is HomeFlashingDashboardItemModel.UtilitiesAndResources.Bitwriter ->
                getDirectLoaderNavigation(ConnectAndIdentifyDeviceUseCaseFactory.BITWRITER)

            is HomeFlashingDashboardItemModel.UtilitiesAndResources.DirectWire ->
                Single.just(NavigationEvent.DirectWire)

            is HomeFlashingDashboardItemModel.UtilitiesAndResources.VehicleApplications ->
                Single.just(NavigationEvent.VehicleApplications)

            is HomeFlashingDashboardItemModel.UtilitiesAndResources.Guides ->
                Single.just(NavigationEvent.Guides)

            is HomeFlashingDashboardItemModel.UtilitiesAndResources.SmartStartActivation ->
                Single.just(NavigationEvent.SmartStartActivation)

            is HomeFlashingDashboardItemModel.UtilitiesAndResources.VehicleSolutions ->
                Single.just(NavigationEvent.VehicleSolutions)

            else -> Single.error(
                InvalidDashboardNavigationDestinationException(dashboardItem)
            )
        }
    }

    /**
     * Only the first settings emission is used, so later settings changes do not alter the result,
     * and a settings stream that completes without emitting makes firstOrError signal an error.
     */
    private fun getDirectLoaderNavigation(
        connectFactory: ConnectAndIdentifyDeviceUseCaseFactory,
    ): Single<NavigationEvent> {
        return appSettingsRepository.get()
            .firstOrError()
            .map {
                // A non-empty saved name counts as a remembered device, so name "A" with a null
                // MAC yields DirectLoaderConnect("A", "", factory). A null or empty name goes to
                // scanning whatever the MAC is.
                if (!it.selectedDirectLoaderName.isNullOrEmpty()) {
                    NavigationEvent.DirectLoaderConnect(
                        it.selectedDirectLoaderName ?: "",
                        it.selectedDirectLoaderMacAddress ?: "",
                        connectFactory
                    )
                } else {
                    NavigationEvent.DirectLoaderScan(connectFactory)
                }
            }
    }

    /**
     * Lets the view open the scan screen directly, skipping the saved-device check in
     * getDirectLoaderNavigation.
     */
    fun navigateToDirectLoaderScan(
        connectFactory: ConnectAndIdentifyDeviceUseCaseFactory,
    ) {
        sendNavigationEvent(NavigationEvent.DirectLoaderScan(connectFactory))
    }

    /**
     * The two direct loader events carry the connect factory chosen by the tapped item, DIGITAL or
     * BITWRITER.
     */
    sealed class NavigationEvent : ViewModelNavigationEvent {
        data object DsFamilyScan : NavigationEvent()
        data object PeripheralsScan : NavigationEvent()
        data object DirectWire: NavigationEvent()
        data object Guides: NavigationEvent()
        data object VehicleApplications: NavigationEvent()
        data object SmartStartActivation: NavigationEvent()
        data object VehicleSolutions: NavigationEvent()
        data object CcmScan : NavigationEvent()
        data class DirectLoaderScan(val connectFactory: ConnectAndIdentifyDeviceUseCaseFactory) : NavigationEvent()
        data class DirectLoaderConnect(
            val deviceName: String,
            val deviceMacAddress: String,
            val connectFactory: ConnectAndIdentifyDeviceUseCaseFactory
        ) : NavigationEvent()
    }

    /**
     * These empty sealed subclasses add no cases and only tie this view model's event types to the
     * base class hierarchies.
     */
    sealed class ErrorEvent : BaseDefaultDashboardViewModel.ErrorEvent()

    sealed class DataEvent : BaseDefaultDashboardViewModel.DataEvent()

    sealed class ValidationEvent : BaseDefaultDashboardViewModel.ValidationEvent()

}
