/*
 * Builds the home flashing and tools dashboards purely from the passed user's permissions. An item
 * is kept only if the user holds its matching UserPermission, and kept items are grouped under
 * fixed sections. A section whose items are all filtered out is left out of the map instead of
 * holding an empty list. A user with none of these permissions therefore gets an empty map.
 */
package com.ixsafen.directloaderrepository

import com.ixsafen.directloaderrepository.enumerator.UserPermission
import com.ixsafen.directloaderrepository.model.UserModel
import com.ixsafen.directloaderrepository.model.dashboard.home.HomeFlashingDashboardItemModel
import com.ixsafen.directloaderrepository.model.dashboard.home.HomeFlashingDashboardSectionModel
import com.ixsafen.directloaderrepository.model.dashboard.tools.ToolsDashboardItemModel
import com.ixsafen.directloaderrepository.model.dashboard.tools.ToolsDashboardSectionModel

import io.reactivex.rxjava3.core.Observable

internal class DashboardRootRepositoryImpl : DashboardRootRepository {
    override fun getHomeFlashingItems(user: UserModel): Observable<Map<HomeFlashingDashboardSectionModel, List<HomeFlashingDashboardItemModel>>> {
        // fromCallable builds the map on subscription and emits it once before completing, so
        // permissions are read at subscription time, not when this method is called.
        return Observable.fromCallable {
            // mutableMapOf keeps insertion order, so sections come out in the order they are put
            // here. Items within a section follow the listed order.
            mutableMapOf<HomeFlashingDashboardSectionModel, List<HomeFlashingDashboardItemModel>>().apply {
                // listOfNotNull drops items whose takeIf returned null. takeIf { it.any() } then
                // turns an empty list into null, which skips the put. For example, a user holding
                // only MAIN_BLE_PERIPHERALS gets FlashDigital mapped to [BleSystems].
                listOfNotNull(
                    HomeFlashingDashboardItemModel.FlashDigital.DirectLoader.takeIf { user.permissions.contains(UserPermission.MAIN_DIRECTLOADER) },
                    HomeFlashingDashboardItemModel.FlashDigital.BleSystems.takeIf { user.permissions.contains(UserPermission.MAIN_BLE_PERIPHERALS) }
                ).takeIf { it.any() }
                    ?.let { put(HomeFlashingDashboardSectionModel.FlashDigital, it) }

                // With only MAIN_GUIDES, this section is [Guides] and FlashDigital is absent.
                listOfNotNull(
                    HomeFlashingDashboardItemModel.UtilitiesAndResources.Bitwriter.takeIf { user.permissions.contains(UserPermission.MAIN_BITWRITER) },
                    HomeFlashingDashboardItemModel.UtilitiesAndResources.DirectWire.takeIf { user.permissions.contains(UserPermission.MAIN_DIRECTWIRE) },
                    HomeFlashingDashboardItemModel.UtilitiesAndResources.VehicleSolutions.takeIf { user.permissions.contains(UserPermission.MAIN_VEHICLE_SOLUTIONS) },
                    HomeFlashingDashboardItemModel.UtilitiesAndResources.VehicleApplications.takeIf { user.permissions.contains(UserPermission.MAIN_VEHICLE_APPLICATIONS) },
                    HomeFlashingDashboardItemModel.UtilitiesAndResources.SmartStartActivation.takeIf { user.permissions.contains(UserPermission.MAIN_SMARTSTART_ACTIVATION) },
                    HomeFlashingDashboardItemModel.UtilitiesAndResources.Guides.takeIf { user.permissions.contains(UserPermission.MAIN_GUIDES) }
                ).takeIf { it.any() }
                    ?.let { put(HomeFlashingDashboardSectionModel.UtilitiesAndResources, it) }
            }
        }
    }

    override fun getToolsItems(user: UserModel): Observable<Map<ToolsDashboardSectionModel, List<ToolsDashboardItemModel>>> {
        // Follows the same pattern as the home dashboard. For example, TOOLS_SCANNER and
        // TOOLS_FIRMWARE_DS4_NORDIC alone give Scanner to [BleScanner] and Firmware to
        // [Ds4Nordic], with no Devices entries.
        return Observable.fromCallable {
            mutableMapOf<ToolsDashboardSectionModel, List<ToolsDashboardItemModel>>().apply {
                listOfNotNull(
                    ToolsDashboardItemModel.Scanner.BleScanner.takeIf { user.permissions.contains(UserPermission.TOOLS_SCANNER) }
                ).takeIf { it.any() }
                    ?.let { put(ToolsDashboardSectionModel.Scanner, it) }

                listOfNotNull(
                    ToolsDashboardItemModel.Devices.DirectLoader.takeIf { user.permissions.contains(UserPermission.TOOLS_DEVICE_DIRECTLOADER) },
                    ToolsDashboardItemModel.Devices.Ds4.takeIf { user.permissions.contains(UserPermission.TOOLS_DEVICE_DS4) }
                ).takeIf { it.any() }
                    ?.let { put(ToolsDashboardSectionModel.Devices, it) }

                // Advanced device items check their own permissions, separate from the plain
                // Devices section, so either section can appear without the other.
                listOfNotNull(
                    ToolsDashboardItemModel.DevicesAdvanced.DirectLoader.takeIf { user.permissions.contains(UserPermission.TOOLS_DEVICE_ADVANCED_DIRECTLOADER) },
                    ToolsDashboardItemModel.DevicesAdvanced.Ds4.takeIf { user.permissions.contains(UserPermission.TOOLS_DEVICE_ADVANCED_DS4) }
                ).takeIf { it.any() }
                    ?.let { put(ToolsDashboardSectionModel.DevicesAdvanced, it) }

                listOfNotNull(
                    ToolsDashboardItemModel.Firmware.DirectLoaderNordic.takeIf { user.permissions.contains(UserPermission.TOOLS_FIRMWARE_DIRECTLOADER_NORDIC) },
                    ToolsDashboardItemModel.Firmware.DirectLoaderNpx.takeIf { user.permissions.contains(UserPermission.TOOLS_FIRMWARE_DIRECTLOADER_NPX) },
                    ToolsDashboardItemModel.Firmware.Ds4Nordic.takeIf { user.permissions.contains(UserPermission.TOOLS_FIRMWARE_DS4_NORDIC) }
                ).takeIf { it.any() }
                    ?.let { put(ToolsDashboardSectionModel.Firmware, it) }
            }
        }
    }
}
