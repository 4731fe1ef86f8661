/*
 * Turns flashing digital-device dashboard models into what the dashboard list shows. toAdapterItem
 * gives module info, vehicle info and the two warning kinds their own adapter rows, and wraps
 * every other model in a generic button row built from its uiInfo. getUiInfoFromGenericItem hands
 * each model to the getUiInfo of its group, which picks a DashboardButtonUiInfo style (Default,
 * Success or Danger) with an icon, a title and an optional tint. The two warning groups throw when
 * asked for button info, so they should reach the screen only through the warning rows in
 * toAdapterItem.
 */
package com.ixsafen.directloader.util.extension.dashboard

import com.ixsafen.directloader.R
import com.ixsafen.directloader.adapter.dashboard.BaseDashboardAdapter
import com.ixsafen.directloader.adapter.dashboard.BaseDashboardAdapterItem
import com.ixsafen.directloader.model.DashboardButtonUiInfo
import com.ixsafen.directloader.ui.flashing.adapter.digitaldevicemain.FlashingDigitalDeviceMainAdapter
import com.ixsafen.directloaderrepository.model.dashboard.DashboardItemModel
import com.ixsafen.directloaderrepository.model.dashboard.flashing.FlashingDigitalDeviceDashboardItemModel
import com.ixsafen.voxxuishared.StringResource

/**
 * The nested whens on the warning groups have no else, so they compile only while each warning
 * group has just the one subtype that is handled; adding a subtype there forces a new branch.
 */
fun FlashingDigitalDeviceDashboardItemModel.toAdapterItem(): BaseDashboardAdapterItem {
    return when (this) {
        is FlashingDigitalDeviceDashboardItemModel.ModuleInfo.ModuleInfo -> FlashingDigitalDeviceMainAdapter.AdapterItem.ModuleInfo(installation)
        is FlashingDigitalDeviceDashboardItemModel.ModuleWarning -> when (this) {
            is FlashingDigitalDeviceDashboardItemModel.ModuleWarning.CorruptedFirmware -> {
                // A corrupted-firmware warning shows a plain string resource as its message.
                FlashingDigitalDeviceMainAdapter.AdapterItem.Warning(
                    StringResource.ResourceId(R.string.system_firmware_corrupted_message)
                )
            }
        }
        is FlashingDigitalDeviceDashboardItemModel.VehicleInfo.VehicleInfo -> FlashingDigitalDeviceMainAdapter.AdapterItem.VehicleInfo(installation)
        is FlashingDigitalDeviceDashboardItemModel.ConfigurationWarning -> when (this) {
            is FlashingDigitalDeviceDashboardItemModel.ConfigurationWarning.UnableToLoadFirmware -> {
                // This message is an HTML string resource, so it goes through HtmlResourceId
                // rather than the plain ResourceId used for the firmware warning.
                FlashingDigitalDeviceMainAdapter.AdapterItem.Warning(
                    StringResource.HtmlResourceId(R.string.flashed_firmware_unavailable_message_html)
                )
            }
        }
        else -> BaseDashboardAdapter.AdapterItem.Button((this as DashboardItemModel).uiInfo, this)
    }
}

/**
 * The when has no else, so these nine groups must cover every subtype; a new group will not
 * compile until it is added here. ModuleWarning and ConfigurationWarning are routed here too but
 * throw.
 */
fun FlashingDigitalDeviceDashboardItemModel.getUiInfoFromGenericItem(): DashboardButtonUiInfo {
    return when (this) {
        is FlashingDigitalDeviceDashboardItemModel.ModuleInfo -> getUiInfo()
        is FlashingDigitalDeviceDashboardItemModel.ModuleWarning -> getUiInfo()
        is FlashingDigitalDeviceDashboardItemModel.VehicleInfo -> getUiInfo()
        is FlashingDigitalDeviceDashboardItemModel.ConfigurationWarning -> getUiInfo()
        is FlashingDigitalDeviceDashboardItemModel.Configuration -> getUiInfo()
        is FlashingDigitalDeviceDashboardItemModel.Key2Go -> getUiInfo()
        is FlashingDigitalDeviceDashboardItemModel.Advanced -> getUiInfo()
        is FlashingDigitalDeviceDashboardItemModel.Bluetooth -> getUiInfo()
        is FlashingDigitalDeviceDashboardItemModel.FactoryReset -> getUiInfo()
    }
}

/**
 * Module info has no icon, only a title.
 */
fun FlashingDigitalDeviceDashboardItemModel.ModuleInfo.getUiInfo(): DashboardButtonUiInfo = when (this) {
    is FlashingDigitalDeviceDashboardItemModel.ModuleInfo.ModuleInfo -> DashboardButtonUiInfo.Default(
        icon = null,
        title = R.string.module_info
    )
}

/**
 * Warnings are shown as Warning rows and not as buttons, so asking for their button info is
 * treated as an error.
 */
fun FlashingDigitalDeviceDashboardItemModel.ModuleWarning.getUiInfo(): DashboardButtonUiInfo {
    throw RuntimeException("This should not be called at the moment")
}

fun FlashingDigitalDeviceDashboardItemModel.VehicleInfo.getUiInfo(): DashboardButtonUiInfo = when (this) {
    is FlashingDigitalDeviceDashboardItemModel.VehicleInfo.VehicleInfo -> DashboardButtonUiInfo.Default(
        icon = null,
        title = R.string.vehicle_info
    )
}

/**
 * Same rule as for ModuleWarning: configuration warnings become Warning rows, so this throws.
 */
fun FlashingDigitalDeviceDashboardItemModel.ConfigurationWarning.getUiInfo(): DashboardButtonUiInfo {
    throw RuntimeException("This should not be called at the moment")
}

fun FlashingDigitalDeviceDashboardItemModel.Configuration.getUiInfo(): DashboardButtonUiInfo = when (this) {
    // Only Load Configuration gets the primary colour tint; New and Edit leave iconTintResId at
    // the constructor's default.
    FlashingDigitalDeviceDashboardItemModel.Configuration.LoadConfiguration -> DashboardButtonUiInfo.Default(
        icon = R.drawable.ic_download,
        title = R.string.load_configuration,
        iconTintResId = R.color.primary
    )
    FlashingDigitalDeviceDashboardItemModel.Configuration.NewConfiguration -> DashboardButtonUiInfo.Default(
        icon = R.drawable.ic_star,
        title = R.string.new_configuration
    )
    FlashingDigitalDeviceDashboardItemModel.Configuration.EditConfiguration -> DashboardButtonUiInfo.Default(
        icon = R.drawable.ic_edit,
        title = R.string.edit_configuration
    )
}

/**
 * All four Key2Go states share the Key2Go icon except the erase action; the style marks the state:
 * Default to start or continue, Success when completed, Danger for erasing logs.
 */
fun FlashingDigitalDeviceDashboardItemModel.Key2Go.getUiInfo(): DashboardButtonUiInfo = when (this) {
    FlashingDigitalDeviceDashboardItemModel.Key2Go.StartKey2Go -> DashboardButtonUiInfo.Default(
        icon = R.drawable.ic_key_2_go,
        title = R.string.start_key_2_go,
        iconTintResId = null
    )
    FlashingDigitalDeviceDashboardItemModel.Key2Go.ContinueKey2Go -> DashboardButtonUiInfo.Default(
        icon = R.drawable.ic_key_2_go,
        title = R.string.continue_key_2_go,
        iconTintResId = null
    )
    FlashingDigitalDeviceDashboardItemModel.Key2Go.Key2GoCompleted -> DashboardButtonUiInfo.Success(
        icon = R.drawable.ic_key_2_go,
        title = R.string.key_2_go_completed,
        iconTintResId = null
    )
    // The destructive action uses the Danger style together with the danger foreground tint.
    FlashingDigitalDeviceDashboardItemModel.Key2Go.EraseKey2GoLogs -> DashboardButtonUiInfo.Danger(
        icon = R.drawable.ic_eraser,
        title = R.string.erase_key_2_go_logs,
        iconTintResId = R.color.cardview_danger_foreground
    )
}

/**
 * Virtual Cluster reuses the DirectLoader icon without a tint, while Sensors is tinted with the
 * primary colour.
 */
fun FlashingDigitalDeviceDashboardItemModel.Advanced.getUiInfo(): DashboardButtonUiInfo = when (this) {
    FlashingDigitalDeviceDashboardItemModel.Advanced.VirtualCluster -> DashboardButtonUiInfo.Default(
        icon = R.drawable.ic_directloader,
        title = R.string.virtual_cluster,
        iconTintResId = null
    )
    FlashingDigitalDeviceDashboardItemModel.Advanced.Sensors -> DashboardButtonUiInfo.Default(
        icon = R.drawable.ic_sensor,
        title = R.string.sensors,
        iconTintResId = R.color.primary
    )
}

fun FlashingDigitalDeviceDashboardItemModel.Bluetooth.getUiInfo(): DashboardButtonUiInfo = when (this) {
    FlashingDigitalDeviceDashboardItemModel.Bluetooth.WhitelistExplorer -> DashboardButtonUiInfo.Default(
        icon = R.drawable.ic_whitelist,
        title = R.string.whitelist_explorer,
        iconTintResId = null
    )
    // The Bluetooth firmware update reuses the DirectLoader icon and the generic update_firmware
    // title.
    FlashingDigitalDeviceDashboardItemModel.Bluetooth.UpdateBluetoothFirmware -> DashboardButtonUiInfo.Default(
        icon = R.drawable.ic_directloader,
        title = R.string.update_firmware,
        iconTintResId = null
    )
}

/**
 * Resetting the device is styled like erasing Key2Go logs: Danger, eraser icon and danger
 * foreground tint.
 */
fun FlashingDigitalDeviceDashboardItemModel.FactoryReset.getUiInfo(): DashboardButtonUiInfo = when (this) {
    FlashingDigitalDeviceDashboardItemModel.FactoryReset.ResetDevice -> DashboardButtonUiInfo.Danger(
        icon = R.drawable.ic_eraser,
        title = R.string.reset_device,
        iconTintResId = R.color.cardview_danger_foreground
    )
}
