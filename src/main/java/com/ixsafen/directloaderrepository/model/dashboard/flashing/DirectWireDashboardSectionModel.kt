/*
 * Direct-wire dashboard sections as singleton data objects, whose toString gives the plain object
 * name.
 */
package com.ixsafen.directloaderrepository.model.dashboard.flashing

sealed class DirectWireDashboardSectionModel (
) : FlashingDashboardSectionModel {

    data object Search : DirectWireDashboardSectionModel()

    data object Advanced : DirectWireDashboardSectionModel()

}
