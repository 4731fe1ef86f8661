/*
 * Returns a single Search section offering vehicle search and VIN scan for a DirectWire
 * installation; the installation's contents are not read beyond the subtype check.
 */
package com.ixsafen.directloaderdomain.usecase.flashing

import com.ixsafen.directloaderdomain.exception.InvalidInstallationObjectTypeException
import com.ixsafen.directloaderrepository.model.DirectWireInstallationDataModel
import com.ixsafen.directloaderrepository.model.InstallationDataModel
import com.ixsafen.directloaderrepository.model.dashboard.flashing.DirectWireDashboardItemModel
import com.ixsafen.directloaderrepository.model.dashboard.flashing.DirectWireDashboardSectionModel
import com.ixsafen.directloaderrepository.model.dashboard.flashing.FlashingDashboardItemModel
import com.ixsafen.directloaderrepository.model.dashboard.flashing.FlashingDashboardSectionModel
import io.reactivex.rxjava3.core.Single

class GetDashboardItemsForDirectWireMainUseCase :
  GetFlashingMainDashboardItemsUseCase {

  override fun get(installation: InstallationDataModel): Single<Map<FlashingDashboardSectionModel, List<FlashingDashboardItemModel>>> {
    // Any other subtype returns an error Single, with the exception naming the expected and actual
    // classes.
    if (installation !is DirectWireInstallationDataModel) {
      return Single.error(
        InvalidInstallationObjectTypeException(
          DirectWireInstallationDataModel::class.java,
          installation::class.java
        )
      )
    }

    // The map holds one key, so its order has no effect; adding sections through linkedMapOf keeps
    // insertion order.
    return Single.fromCallable {
      linkedMapOf(
        DirectWireDashboardSectionModel.Search to listOf(
          DirectWireDashboardItemModel.Configuration.SearchVehicles,
          DirectWireDashboardItemModel.Configuration.ScanVin
        )
      )
    }
  }
}
