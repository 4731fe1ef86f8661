/*
 * Turns DirectWire dashboard items into adapter entries and button display data. toAdapterItem
 * routes the country-and-region notice to a warning note card and every other item to a button
 * whose uiInfo goes back through DashboardItemModel.uiInfo into getUiInfoFromGenericItem, which
 * then dispatches to the Configuration or Advanced getUiInfo extension.
 */
package com.ixsafen.directloader.util.extension.dashboard

import com.ixsafen.directloader.R
import com.ixsafen.directloader.adapter.dashboard.BaseDashboardAdapter
import com.ixsafen.directloader.adapter.dashboard.BaseDashboardAdapterItem
import com.ixsafen.directloader.enumerator.CardStyle
import com.ixsafen.directloader.model.DashboardButtonUiInfo
import com.ixsafen.directloaderrepository.model.dashboard.flashing.DirectWireDashboardItemModel

fun DirectWireDashboardItemModel.toAdapterItem(): BaseDashboardAdapterItem = when (this) {
    is DirectWireDashboardItemModel.ChangeCountryRegionInfo -> {
        // The notice is matched before else because getUiInfoFromGenericItem throws for it, so
        // building a Button for it would fail as soon as uiInfo is read.
        BaseDashboardAdapter.AdapterItem.Note(R.string.directwire_change_country_info, CardStyle.WARNING)
    }
    else -> BaseDashboardAdapter.AdapterItem.Button(uiInfo, this)
}

/**
 * Used as an expression with no else, so the compiler requires every subtype to be covered and a
 * new DirectWire item type will not build until it is handled here.
 */
fun DirectWireDashboardItemModel.getUiInfoFromGenericItem(): DashboardButtonUiInfo = when (this) {
    is DirectWireDashboardItemModel.Configuration -> getUiInfo()
    is DirectWireDashboardItemModel.Advanced -> getUiInfo()
    is DirectWireDashboardItemModel.ChangeCountryRegionInfo -> throw RuntimeException("getUiInfoFromGenericItem should use ChangeCountryRegionInfo")
}

fun DirectWireDashboardItemModel.Configuration.getUiInfo(): DashboardButtonUiInfo = when (this) {
    DirectWireDashboardItemModel.Configuration.SearchVehicles ->
        DashboardButtonUiInfo.Default(R.drawable.ic_directwire, R.string.search_vehicles, iconTintResId = null)
    DirectWireDashboardItemModel.Configuration.ScanVin ->
        DashboardButtonUiInfo.Default(R.drawable.ic_scanner, R.string.scan_vin, iconTintResId = null)
}

fun DirectWireDashboardItemModel.Advanced.getUiInfo(): DashboardButtonUiInfo = when (this) {
    DirectWireDashboardItemModel.Advanced.CountryAndRegion ->
        DashboardButtonUiInfo.Default(R.drawable.ic_country_region, R.string.select_country_or_region, iconTintResId = null)
}
