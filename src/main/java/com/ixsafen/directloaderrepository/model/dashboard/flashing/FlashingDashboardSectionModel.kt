/*
 * Sealed counterpart for sections, with the same package and module limit on implementers.
 */
package com.ixsafen.directloaderrepository.model.dashboard.flashing

import com.ixsafen.directloaderrepository.model.dashboard.DashboardSectionModel

sealed interface FlashingDashboardSectionModel : DashboardSectionModel
