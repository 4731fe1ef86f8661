/*
 * Builds the fixed main dashboard for a Bitwriter installation: module info, then options
 * (configure and refresh data), then factory reset. Any other installation subtype gets an error
 * instead of a dashboard.
 */
package com.ixsafen.directloaderdomain.usecase.flashing

import com.ixsafen.directloaderdomain.exception.InvalidInstallationObjectTypeException
import com.ixsafen.directloaderrepository.model.BitwriterInstallationDataModel
import com.ixsafen.directloaderrepository.model.InstallationDataModel
import com.ixsafen.directloaderrepository.model.dashboard.flashing.FlashingBitwriterDashboardItemModel
import com.ixsafen.directloaderrepository.model.dashboard.flashing.FlashingBitwriterDashboardSectionModel
import com.ixsafen.directloaderrepository.model.dashboard.flashing.FlashingDashboardItemModel
import com.ixsafen.directloaderrepository.model.dashboard.flashing.FlashingDashboardSectionModel
import io.reactivex.rxjava3.core.Single

class GetDashboardItemsForBitwriterMainUseCase :
  GetFlashingMainDashboardItemsUseCase {

  override fun get(
    installation: InstallationDataModel
  ): Single<Map<FlashingDashboardSectionModel, List<FlashingDashboardItemModel>>> {

    // A wrong subtype is returned as an error Single rather than thrown, so callers receive it
    // through onError; the exception names both the expected and the actual class.
    if (installation !is BitwriterInstallationDataModel) {
      return Single.error(
        InvalidInstallationObjectTypeException(
          BitwriterInstallationDataModel::class.java,
          installation::class.java
        )
      )
    }

    return Single.fromCallable {
      // linkedMapOf keeps insertion order, so sections iterate in the order written here; only the
      // module info item carries the installation.
      linkedMapOf(
        FlashingBitwriterDashboardSectionModel.ModuleInfo to listOf(
          FlashingBitwriterDashboardItemModel.ModuleInfo.ModuleInfo(installation)
        ),
        FlashingBitwriterDashboardSectionModel.Options to listOf(
          FlashingBitwriterDashboardItemModel.Options.Configure,
          FlashingBitwriterDashboardItemModel.Options.RefreshData
        ),
        FlashingBitwriterDashboardSectionModel.FactoryReset to listOf(
          FlashingBitwriterDashboardItemModel.FactoryReset.ResetDevice
        )
      )
    }
  }
}
