package com.ixsafen.directloaderviewmodel.webview

import com.ixsafen.directloaderdomain.usecase.DirectechsMobileWebViewDestination
import com.ixsafen.directloaderdomain.usecase.GetDirectechsMobileWebViewUrlUseCase

import javax.inject.Inject

/**
 * Web view of the vehicle applications pages.
 */
class VehicleApplicationsWebViewViewModel @Inject constructor(
    getDirectechsMobileWebViewUrlUseCase: GetDirectechsMobileWebViewUrlUseCase,
) : BaseDirectechsWebViewViewModel(getDirectechsMobileWebViewUrlUseCase) {

    /**
     * Fixed destination; the base view model asks the use case for its URL on each load.
     */
    override val destination: DirectechsMobileWebViewDestination =
        DirectechsMobileWebViewDestination.RESOURCES_VEHICLE_APPLICATIONS
}
