/*
 * Exception carrying the DashboardItemModel passed as currentDestination, with no message.
 */
package com.ixsafen.directloaderdomain.exception

import com.ixsafen.directloaderrepository.model.dashboard.DashboardItemModel

class InvalidDashboardNavigationDestinationException(
    val currentDestination: DashboardItemModel
) : Exception()
