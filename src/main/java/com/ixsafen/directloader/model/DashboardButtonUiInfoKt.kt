/*
 * Two button infos match when their variant class, icon, tint and title ids are all equal.
 */
package com.ixsafen.directloader.model

fun DashboardButtonUiInfo.areContentsTheSame(other: DashboardButtonUiInfo): Boolean {
    val uiInfo = this
    return uiInfo.javaClass == other.javaClass &&
            uiInfo.icon == other.icon &&
            uiInfo.iconTintResId == other.iconTintResId &&
            uiInfo.title == other.title
}
