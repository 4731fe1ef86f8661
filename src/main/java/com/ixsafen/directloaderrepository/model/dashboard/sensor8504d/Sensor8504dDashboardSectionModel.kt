/*
 * Names the four sections of the Sensor8504d dashboard as singletons. Because the class is sealed,
 * any exhaustive when over a section must handle every one of them.
 */
package com.ixsafen.directloaderrepository.model.dashboard.sensor8504d

import com.ixsafen.directloaderrepository.model.dashboard.DashboardSectionModel

sealed class Sensor8504dDashboardSectionModel : DashboardSectionModel {
    data object Temperature : Sensor8504dDashboardSectionModel()
    data object Tilt : Sensor8504dDashboardSectionModel()
    data object Shock : Sensor8504dDashboardSectionModel()
    data object Options : Sensor8504dDashboardSectionModel()
}
