/*
 * Holds resource ids for a settings menu row's icon, title and optional detail.
 */
package com.ixsafen.directloader.model

data class SettingsMenuItemUiInfo(
    val icon: Int,
    val title: Int,
    val detail: Int?,
)
