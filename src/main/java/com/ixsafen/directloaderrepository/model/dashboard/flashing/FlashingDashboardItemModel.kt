/*
 * Sealed, so implementers must share this package and module, and a when over flashing items can
 * be exhaustive.
 */
package com.ixsafen.directloaderrepository.model.dashboard.flashing

import com.ixsafen.directloaderrepository.model.dashboard.DashboardItemModel

sealed interface FlashingDashboardItemModel : DashboardItemModel
