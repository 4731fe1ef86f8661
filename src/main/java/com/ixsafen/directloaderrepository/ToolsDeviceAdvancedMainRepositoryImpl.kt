/*
 * Builds the advanced tools dashboard for a connected device as a map from section to item list,
 * chosen by the device family in its device info. Each family has its own private builder, and any
 * family not listed gets an empty map. The builders fill a mutableMapOf, which keeps insertion
 * order, so sections come out in the order they are put.
 */
package com.ixsafen.directloaderrepository

import com.ixsafen.directloaderrepository.model.ConnectedDeviceModel
import com.ixsafen.directloaderrepository.model.dashboard.tools.ToolsDeviceAdvancedDashboardItemModel
import com.ixsafen.directloaderrepository.model.dashboard.tools.ToolsDeviceAdvancedDashboardItemModel.DangerZone
import com.ixsafen.directloaderrepository.model.dashboard.tools.ToolsDeviceAdvancedDashboardItemModel.Firmware
import com.ixsafen.directloaderrepository.model.dashboard.tools.ToolsDeviceAdvancedDashboardItemModel.ModuleInfo
import com.ixsafen.directloaderrepository.model.dashboard.tools.ToolsDeviceAdvancedDashboardItemModel.Options
import com.ixsafen.directloaderrepository.model.dashboard.tools.ToolsDeviceAdvancedDashboardSectionModel
import com.ixsafen.voxxblesdk.digital.enumerator.DeviceFamily
import io.reactivex.rxjava3.core.Single

class ToolsDeviceAdvancedMainRepositoryImpl: ToolsDeviceAdvancedMainRepository {
    override fun getDashboardItems(connectedDeviceModel: ConnectedDeviceModel): Single<Map<ToolsDeviceAdvancedDashboardSectionModel, List<ToolsDeviceAdvancedDashboardItemModel>>> {
        // fromCallable defers the work until subscription, and any exception thrown while reading
        // the device model or building the map is delivered as onError instead of being thrown to
        // the caller.
        return Single.fromCallable {
            // Only the DS, DB and Bitwriter builders use the connected device model; the other
            // branches ignore it.
            when(connectedDeviceModel.deviceInfoModel.deviceFamily) {
                DeviceFamily.CM800_FAMILY -> getCm800FamilyItems()
                DeviceFamily.DB_FAMILY -> getDbFamilyItems(connectedDeviceModel)
                DeviceFamily.DS_FAMILY -> getDsFamilyItems(connectedDeviceModel)
                DeviceFamily.KS1BT -> getKs1btItems()
                DeviceFamily.BITWRITER -> getBitwriterItems(connectedDeviceModel)
                else -> mapOf()
            }
        }
    }

    /**
     * DS devices get all four sections in this order: ModuleInfo, Options, Firmware and
     * DangerZone.
     */
    private fun getDsFamilyItems(
        connectedDeviceModel: ConnectedDeviceModel
    ): Map<ToolsDeviceAdvancedDashboardSectionModel, List<ToolsDeviceAdvancedDashboardItemModel>> =
        mutableMapOf<ToolsDeviceAdvancedDashboardSectionModel, List<ToolsDeviceAdvancedDashboardItemModel>>().apply {
        put(
            ToolsDeviceAdvancedDashboardSectionModel.ModuleInfo,
            listOf(ModuleInfo.ModuleInfo(connectedDeviceModel))
        )

        // The list is mutable so WhitelistExplorer can be inserted between the fixed entries and
        // Sensors.
        val options = mutableListOf<ToolsDeviceAdvancedDashboardItemModel>(
            Options.CommandTester,
            Options.NvfsExplorer,
        )

        // Example: a non-system DS device gets CommandTester, NvfsExplorer, Sensors; a system one
        // gets CommandTester, NvfsExplorer, WhitelistExplorer, Sensors.
        if (connectedDeviceModel.isSystemDevice) {
            options.add(Options.WhitelistExplorer)
        }

        // Added after the conditional so Sensors is always last in the options list.
        options.add(Options.Sensors)

        put(ToolsDeviceAdvancedDashboardSectionModel.Options, options)

        put(
            ToolsDeviceAdvancedDashboardSectionModel.Firmware,
            listOf(Firmware.BleCardFirmwareUpdate)
        )

        // In this class the two erase entries are offered only to DS devices.
        put(
            ToolsDeviceAdvancedDashboardSectionModel.DangerZone,
            listOf(
                DangerZone.EraseAllNvfsVariables,
                DangerZone.EraseDevice,
            )
        )
    }

    /**
     * Returns an empty map, so this family's dashboard has no sections.
     */
    private fun getCm800FamilyItems(): Map<ToolsDeviceAdvancedDashboardSectionModel, List<ToolsDeviceAdvancedDashboardItemModel>> {
        return mapOf()
    }

    /**
     * DB devices get only ModuleInfo and Options, the latter holding CommandTester and
     * NvfsExplorer, with no Firmware or DangerZone section.
     */
    private fun getDbFamilyItems(
        connectedDeviceModel: ConnectedDeviceModel
    ): Map<ToolsDeviceAdvancedDashboardSectionModel, List<ToolsDeviceAdvancedDashboardItemModel>> =
        mutableMapOf<ToolsDeviceAdvancedDashboardSectionModel, List<ToolsDeviceAdvancedDashboardItemModel>>().apply {
        put(
            ToolsDeviceAdvancedDashboardSectionModel.ModuleInfo,
            listOf(ModuleInfo.ModuleInfo(connectedDeviceModel))
        )
        put(
            ToolsDeviceAdvancedDashboardSectionModel.Options,
            mutableListOf<ToolsDeviceAdvancedDashboardItemModel>(
                Options.CommandTester,
                Options.NvfsExplorer,
            )
        )
    }

    /**
     * Builds the same two sections and entries as the DB builder; the options list is held in a
     * local before it is put.
     */
    private fun getBitwriterItems(
        connectedDeviceModel: ConnectedDeviceModel
    ): Map<ToolsDeviceAdvancedDashboardSectionModel, List<ToolsDeviceAdvancedDashboardItemModel>> =
        mutableMapOf<ToolsDeviceAdvancedDashboardSectionModel, List<ToolsDeviceAdvancedDashboardItemModel>>().apply {
            put(
                ToolsDeviceAdvancedDashboardSectionModel.ModuleInfo,
                listOf(ModuleInfo.ModuleInfo(connectedDeviceModel))
            )
            val options = mutableListOf<ToolsDeviceAdvancedDashboardItemModel>(
                Options.CommandTester,
                Options.NvfsExplorer,
            )
            put(
                ToolsDeviceAdvancedDashboardSectionModel.Options, options
            )
        }

    private fun getKs1btItems(): Map<ToolsDeviceAdvancedDashboardSectionModel, List<ToolsDeviceAdvancedDashboardItemModel>> {
        return mapOf()
    }
}
