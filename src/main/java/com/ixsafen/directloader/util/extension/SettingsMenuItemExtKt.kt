/*
 * Maps settings menu entries to the icon, title and third value held by SettingsMenuItemUiInfo.
 * Every entry that returns uses the same generic Android icon and passes null as the third
 * argument, so the entries differ only by title string.
 */
package com.ixsafen.directloader.util.extension

import com.ixsafen.directloader.R
import com.ixsafen.directloader.model.SettingsMenuItemUiInfo
import com.ixsafen.directloaderrepository.model.SettingsMenuItemModel

/**
 * Both debug entries use the debug title, so the section header and the debug item show the same
 * text. MainSection.CountryRegion is matched without is, so it is compared by equality as a single
 * value rather than by type.
 */
fun SettingsMenuItemModel.getUiInfo(): SettingsMenuItemUiInfo = when (this) {
    is SettingsMenuItemModel.MainSection.SectionTitle -> SettingsMenuItemUiInfo(
        R.drawable.ic_android,
        R.string.main,
        null
    )

    is SettingsMenuItemModel.MainSection.Account -> SettingsMenuItemUiInfo(
        R.drawable.ic_android,
        R.string.account,
        null
    )

    is SettingsMenuItemModel.MainSection.AppSettings -> SettingsMenuItemUiInfo(
        R.drawable.ic_android,
        R.string.app_settings,
        null
    )

    is SettingsMenuItemModel.MainSection.DirectLoader -> SettingsMenuItemUiInfo(
        R.drawable.ic_android,
        R.string.directloader,
        null
    )

    is SettingsMenuItemModel.MainSection.BitWriter -> SettingsMenuItemUiInfo(
        R.drawable.ic_android,
        R.string.bitwriter,
        null
    )

    is SettingsMenuItemModel.MainSection.Tools -> SettingsMenuItemUiInfo(
        R.drawable.ic_android,
        R.string.tools,
        null
    )

    is SettingsMenuItemModel.MainSection.TermsAndConditions -> SettingsMenuItemUiInfo(
        R.drawable.ic_android,
        R.string.terms_and_conditions,
        null
    )

    is SettingsMenuItemModel.MainSection.Acknowledgements -> SettingsMenuItemUiInfo(
        R.drawable.ic_android,
        R.string.acknowledgements,
        null
    )

    // Asking for UI info for the country region entry throws NotImplementedError. Any list that
    // includes this entry has to build its row without calling getUiInfo.
    SettingsMenuItemModel.MainSection.CountryRegion -> {
        throw NotImplementedError()
    }

    is SettingsMenuItemModel.DebugSection.SectionTitle -> SettingsMenuItemUiInfo(
        R.drawable.ic_android,
        R.string.debug,
        null
    )

    is SettingsMenuItemModel.DebugSection.Debug -> SettingsMenuItemUiInfo(
        R.drawable.ic_android,
        R.string.debug,
        null
    )

    is SettingsMenuItemModel.Logout -> SettingsMenuItemUiInfo(
        R.drawable.ic_android,
        R.string.logout,
        null
    )
}
