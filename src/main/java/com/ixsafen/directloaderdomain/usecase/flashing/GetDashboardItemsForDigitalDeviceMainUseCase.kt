/*
 * Builds the main dashboard for a digital device installation by running section builders in a
 * fixed order over one shared LinkedHashMap. Each builder reads the installation's state (new or
 * not, firmware, Key2Go status, device family and platform) and decides whether to insert its
 * section and which items it holds. Insertion order is the section order seen by whoever iterates
 * the map, so the call sequence in get must match the intended layout. A non-digital installation
 * yields an error Single.
 */
package com.ixsafen.directloaderdomain.usecase.flashing

import com.ixsafen.directloaderdomain.exception.InvalidInstallationObjectTypeException
import com.ixsafen.directloaderrepository.enumerator.Key2GoStatus
import com.ixsafen.directloaderrepository.model.DigitalDeviceInstallationDataModel
import com.ixsafen.directloaderrepository.model.InstallationDataModel
import com.ixsafen.directloaderrepository.model.dashboard.flashing.FlashingDashboardItemModel
import com.ixsafen.directloaderrepository.model.dashboard.flashing.FlashingDashboardSectionModel
import com.ixsafen.directloaderrepository.model.dashboard.flashing.FlashingDigitalDeviceDashboardItemModel
import com.ixsafen.directloaderrepository.model.dashboard.flashing.FlashingDigitalDeviceDashboardSectionModel
import com.ixsafen.voxxblesdk.digital.enumerator.DeviceFamily
import io.reactivex.rxjava3.core.Single

class GetDashboardItemsForDigitalDeviceMainUseCase :
  GetFlashingMainDashboardItemsUseCase {

  override fun get(
    installation: InstallationDataModel
  ): Single<Map<FlashingDashboardSectionModel, List<FlashingDashboardItemModel>>> {
    if (installation !is DigitalDeviceInstallationDataModel) {
      return Single.error(
        InvalidInstallationObjectTypeException(
          DigitalDeviceInstallationDataModel::class.java,
          installation::class.java
        )
      )
    }

    // fromCallable defers the build to subscription, so the map reflects the installation's fields
    // at that moment, not at the call to get.
    return Single.fromCallable {
      // Moving a call here changes section order; the factory reset builder is last so that
      // section always iterates last.
      LinkedHashMap<FlashingDashboardSectionModel, List<FlashingDashboardItemModel>>().apply {
        processMainSection(installation, this)
        processConfigurationSection(installation, this)
        processKey2GoSection(installation, this)
        processAdvancedSection(installation, this)
        processBluetoothSection(installation, this)
        processFactoryResetSection(this)
      }
    }
  }

  private fun processMainSection(
    installation: DigitalDeviceInstallationDataModel,
    map: LinkedHashMap<FlashingDashboardSectionModel, List<FlashingDashboardItemModel>>
  ) {
    map[FlashingDigitalDeviceDashboardSectionModel.ModuleInfo] =
      listOf(FlashingDigitalDeviceDashboardItemModel.ModuleInfo.ModuleInfo(installation))

    // The corrupted-firmware warning is inserted right after module info and before vehicle info.
    if (installation.isModuleFirmwareCorrupted) {
      map[FlashingDigitalDeviceDashboardSectionModel.ModuleWarning] =
        listOf(FlashingDigitalDeviceDashboardItemModel.ModuleWarning.CorruptedFirmware(installation))
    }

    if (installation.vehicle != null) {
      map[FlashingDigitalDeviceDashboardSectionModel.VehicleInfo] =
        listOf(FlashingDigitalDeviceDashboardItemModel.VehicleInfo.VehicleInfo(installation))
    }
  }

  private fun processConfigurationSection(
    installation: DigitalDeviceInstallationDataModel,
    map: LinkedHashMap<FlashingDashboardSectionModel, List<FlashingDashboardItemModel>>
  ) {
    buildList {
      // The warning key is put into the map inside buildList, before also stores the Configuration
      // list, so it iterates ahead of Configuration.
      if (!installation.isNew && installation.firmware == null) {
        map[FlashingDigitalDeviceDashboardSectionModel.ConfigurationWarning] =
          listOf(
            FlashingDigitalDeviceDashboardItemModel.ConfigurationWarning.UnableToLoadFirmware(
              installation
            )
          )
      }

      add(FlashingDigitalDeviceDashboardItemModel.Configuration.NewConfiguration)

      // Example: an existing installation with firmware but no features gets only
      // NewConfiguration; with at least one feature it also gets EditConfiguration.
      if (
        !installation.isNew &&
          installation.firmware != null &&
          installation.firmwareFeatures.any()
      ) {
        add(FlashingDigitalDeviceDashboardItemModel.Configuration.EditConfiguration)
      }
    }.also {
      map[FlashingDigitalDeviceDashboardSectionModel.Configuration] = it
    }
  }

  private fun processKey2GoSection(
    installation: DigitalDeviceInstallationDataModel,
    map: LinkedHashMap<FlashingDashboardSectionModel, List<FlashingDashboardItemModel>>
  ) {
    // The != true test lets a null firmware pass, so the section appears when firmware is missing
    // or not analog and Key2Go is supported.
    if (
      installation.firmware?.isAnalogFirmware != true && installation.supportsKey2Go
    ) {
      // NOT_APPLICABLE still inserts the Key2Go key, with an empty item list; the section is
      // present but has nothing to show.
      map[FlashingDigitalDeviceDashboardSectionModel.Key2Go] = when (
        installation.key2GoStatus
      ) {
        Key2GoStatus.NOT_STARTED -> listOf(FlashingDigitalDeviceDashboardItemModel.Key2Go.StartKey2Go)
        Key2GoStatus.PARTIAL -> listOf(
          FlashingDigitalDeviceDashboardItemModel.Key2Go.ContinueKey2Go,
          FlashingDigitalDeviceDashboardItemModel.Key2Go.EraseKey2GoLogs
        )
        Key2GoStatus.COMPLETE -> listOf(
          FlashingDigitalDeviceDashboardItemModel.Key2Go.Key2GoCompleted,
          FlashingDigitalDeviceDashboardItemModel.Key2Go.EraseKey2GoLogs
        )
        Key2GoStatus.NOT_APPLICABLE -> emptyList()
      }
    }
  }

  private fun processAdvancedSection(
    installation: DigitalDeviceInstallationDataModel,
    map: LinkedHashMap<FlashingDashboardSectionModel, List<FlashingDashboardItemModel>>
  ) {
    // New installations never get an Advanced section.
    if (installation.isNew) {
      return
    }

    // Unlike Key2Go, an empty list here means the Advanced key is not added at all; today only
    // DS_FAMILY devices get Sensors.
    buildList {
      if (installation.deviceInfoModel.deviceFamily == DeviceFamily.DS_FAMILY) {
        add(FlashingDigitalDeviceDashboardItemModel.Advanced.Sensors)
      }
    }.also { items ->
      if (items.isNotEmpty()) {
        map[FlashingDigitalDeviceDashboardSectionModel.Advanced] = items
      }
    }
  }

  private fun processBluetoothSection(
    installation: DigitalDeviceInstallationDataModel,
    map: LinkedHashMap<FlashingDashboardSectionModel, List<FlashingDashboardItemModel>>
  ) {
    // The Bluetooth section needs a DS4 platform and a device that does not report itself as a
    // direct loader.
    if (
      installation.deviceInfoModel.platform.isDs4 &&
      !installation.deviceInfoModel.isDirectLoader
    ) {
      map[FlashingDigitalDeviceDashboardSectionModel.Bluetooth] =
        listOf(FlashingDigitalDeviceDashboardItemModel.Bluetooth.WhitelistExplorer)
    }
  }

  private fun processFactoryResetSection(
    map: LinkedHashMap<FlashingDashboardSectionModel, List<FlashingDashboardItemModel>>
  ) {
    map[FlashingDigitalDeviceDashboardSectionModel.FactoryReset] =
      listOf(FlashingDigitalDeviceDashboardItemModel.FactoryReset.ResetDevice)
  }
}
