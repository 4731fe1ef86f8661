/*
 * Declares how a flashing main dashboard is built for an installation, as an ordered map from
 * section to item list, along with three string constants named for the installation kinds.
 */
package com.ixsafen.directloaderdomain.usecase.flashing

import com.ixsafen.directloaderrepository.model.InstallationDataModel
import com.ixsafen.directloaderrepository.model.dashboard.flashing.FlashingDashboardItemModel
import com.ixsafen.directloaderrepository.model.dashboard.flashing.FlashingDashboardSectionModel
import io.reactivex.rxjava3.core.Single

interface GetFlashingMainDashboardItemsUseCase {
  /**
   * The Bitwriter, digital device and DirectWire implementations report a mismatched installation
   * subtype as an error Single instead of throwing.
   */
  fun get(
    installation: InstallationDataModel
  ): Single<Map<FlashingDashboardSectionModel, List<FlashingDashboardItemModel>>>

  companion object {
    const val BITWRITER = "BITWRITER"
    const val DIGITAL_DEVICE = "DIGITAL_DEVICE"
    const val DIRECT_WIRE = "DIRECT_WIRE"
  }
}
