/*
 * Defines the closed set of common error events for the flashing view models, each handing an
 * optional cause to FlashingSharedBaseViewModelErrorEvent. Conditions with no underlying exception
 * are singleton data objects passing null, while installation loading, updating and invalid-object
 * failures are classes that carry the throwable behind them.
 */
package com.ixsafen.directloaderviewmodel.flashing.shared.events

import com.ixsafen.directloaderdomain.exception.InvalidInstallationObjectTypeException
import com.ixsafen.directloaderviewmodel.flashing.shared.FlashingSharedBaseViewModelErrorEvent

sealed class FlashingBaseViewModelCommonErrors(throwable: Throwable? = null) : FlashingSharedBaseViewModelErrorEvent(throwable) {

    data object NotConnected : FlashingBaseViewModelCommonErrors(null)

    data object NoInternetConnection : FlashingBaseViewModelCommonErrors(null)

    data object NoConnection : FlashingBaseViewModelCommonErrors(null)

    data object NoInstallation : FlashingBaseViewModelCommonErrors(null)

    data object NoVehicleSelected : FlashingBaseViewModelCommonErrors(null)

    data object NoVehicleMakeSelected : FlashingBaseViewModelCommonErrors(null)

    data object NoVehicleYearSelected : FlashingBaseViewModelCommonErrors(null)

    data object NoVehicleFirmwareSelected : FlashingBaseViewModelCommonErrors(null)

    /**
     * These are plain classes rather than data objects, so two instances wrapping the same
     * throwable compare by identity, not by content.
     */
    class LoadingInstallation(throwable: Throwable) : FlashingBaseViewModelCommonErrors(throwable)

    class UpdatingInstallation(throwable: Throwable) : FlashingBaseViewModelCommonErrors(throwable)

    class InvalidInstallationObject(throwable: InvalidInstallationObjectTypeException) : FlashingBaseViewModelCommonErrors(throwable)

    data object ThreeXLockOptionNotPresent : FlashingBaseViewModelCommonErrors(null)

}
