package com.ixsafen.directloaderrepository

import com.ixsafen.directloadercore.enumerator.CountryRegion
import com.ixsafen.directloaderrepository.enumerator.UserPermission
import com.ixsafen.directloaderrepository.model.UserModel
import com.ixsafen.directloaderrepository.model.dashboard.home.HomeFlashingDashboardItemModel
import com.ixsafen.directloaderrepository.model.dashboard.home.HomeFlashingDashboardSectionModel
import com.ixsafen.directloaderrepository.model.dashboard.tools.ToolsDashboardItemModel
import com.ixsafen.directloaderrepository.model.dashboard.tools.ToolsDashboardSectionModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The home and tools dashboards show exactly the items the user's permissions allow, and leave
 * out a section none of whose items is allowed.
 */
class DashboardRootRepositoryImplTest {

    private val repository = DashboardRootRepositoryImpl()

    /**
     * Every field but the permission list is fixed, so each result depends on the permissions
     * alone.
     */
    private fun user(vararg permissions: UserPermission) = UserModel(
        id = 1,
        email = "installer@example.com",
        username = "installer",
        firstName = null,
        lastName = null,
        permissions = permissions.toList(),
        countryRegion = CountryRegion.UNITED_STATES,
        languageId = 1,
    )

    @Test
    fun homeShowsOnlyPermittedItems() {
        // TOOLS_SCANNER is a tools permission and must add nothing to the home map.
        val items = repository.getHomeFlashingItems(
            user(UserPermission.MAIN_DIRECTLOADER, UserPermission.MAIN_GUIDES, UserPermission.TOOLS_SCANNER)
        ).blockingFirst()

        // A section key appears only when at least one of its items is permitted, and its list
        // holds only the permitted items.
        assertEquals(
            mapOf(
                HomeFlashingDashboardSectionModel.FlashDigital to listOf(HomeFlashingDashboardItemModel.FlashDigital.DirectLoader),
                HomeFlashingDashboardSectionModel.UtilitiesAndResources to listOf(HomeFlashingDashboardItemModel.UtilitiesAndResources.Guides),
            ),
            items,
        )
    }

    @Test
    fun homeWithEveryPermissionKeepsTheDeclaredOrder() {
        // Each list must match this exact order, so reordering items in the repository breaks this
        // test.
        val items = repository.getHomeFlashingItems(user(*UserPermission.entries.toTypedArray())).blockingFirst()

        assertEquals(
            listOf(HomeFlashingDashboardItemModel.FlashDigital.DirectLoader, HomeFlashingDashboardItemModel.FlashDigital.BleSystems),
            items[HomeFlashingDashboardSectionModel.FlashDigital],
        )
        assertEquals(
            listOf(
                HomeFlashingDashboardItemModel.UtilitiesAndResources.Bitwriter,
                HomeFlashingDashboardItemModel.UtilitiesAndResources.DirectWire,
                HomeFlashingDashboardItemModel.UtilitiesAndResources.VehicleSolutions,
                HomeFlashingDashboardItemModel.UtilitiesAndResources.VehicleApplications,
                HomeFlashingDashboardItemModel.UtilitiesAndResources.SmartStartActivation,
                HomeFlashingDashboardItemModel.UtilitiesAndResources.Guides,
            ),
            items[HomeFlashingDashboardSectionModel.UtilitiesAndResources],
        )
    }

    @Test
    fun bleSystemsItemFollowsTheBlePeripheralsPermission() {
        // MAIN_BLE_PERIPHERALS alone yields BleSystems and no UtilitiesAndResources section at
        // all.
        val items = repository.getHomeFlashingItems(user(UserPermission.MAIN_BLE_PERIPHERALS)).blockingFirst()

        assertEquals(
            mapOf(HomeFlashingDashboardSectionModel.FlashDigital to listOf(HomeFlashingDashboardItemModel.FlashDigital.BleSystems)),
            items,
        )
    }

    @Test
    fun noPermissionsGiveEmptyDashboards() {
        // No permissions means empty maps, not sections with empty lists.
        assertTrue(repository.getHomeFlashingItems(user()).blockingFirst().isEmpty())
        assertTrue(repository.getToolsItems(user()).blockingFirst().isEmpty())
    }

    @Test
    fun toolsShowOnlyPermittedItemsInSectionOrder() {
        // Permissions are given in an order unlike the section order, and MAIN_DIRECTLOADER is a
        // home permission that adds no tools item.
        val items = repository.getToolsItems(
            user(
                UserPermission.TOOLS_FIRMWARE_DS4_NORDIC,
                UserPermission.TOOLS_DEVICE_ADVANCED_DS4,
                UserPermission.TOOLS_SCANNER,
                UserPermission.MAIN_DIRECTLOADER,
            )
        ).blockingFirst()

        // Key order is compared as a list, so the map must keep section order: Scanner,
        // DevicesAdvanced, Firmware.
        assertEquals(
            listOf(ToolsDashboardSectionModel.Scanner, ToolsDashboardSectionModel.DevicesAdvanced, ToolsDashboardSectionModel.Firmware),
            items.keys.toList(),
        )
        assertEquals(listOf(ToolsDashboardItemModel.Scanner.BleScanner), items[ToolsDashboardSectionModel.Scanner])
        assertEquals(listOf(ToolsDashboardItemModel.DevicesAdvanced.Ds4), items[ToolsDashboardSectionModel.DevicesAdvanced])
        assertEquals(listOf(ToolsDashboardItemModel.Firmware.Ds4Nordic), items[ToolsDashboardSectionModel.Firmware])
    }

    @Test
    fun plainDevicesDoNotNeedTheAdvancedPermissions() {
        // TOOLS_DEVICE_DS4 alone puts Ds4 under Devices; DevicesAdvanced stays out without
        // TOOLS_DEVICE_ADVANCED_DS4.
        val items = repository.getToolsItems(
            user(UserPermission.TOOLS_DEVICE_DIRECTLOADER, UserPermission.TOOLS_DEVICE_DS4)
        ).blockingFirst()

        assertEquals(
            mapOf(
                ToolsDashboardSectionModel.Devices to listOf(
                    ToolsDashboardItemModel.Devices.DirectLoader,
                    ToolsDashboardItemModel.Devices.Ds4,
                ),
            ),
            items,
        )
    }
}
