/*
 * Holds a section title as either literal text or a string resource id, both nullable.
 */
package com.ixsafen.directloader.model

sealed class DashboardSectionTitleUiInfo {
    data class String(val string: kotlin.String?) : DashboardSectionTitleUiInfo()
    data class Resource(val resId: Int?) : DashboardSectionTitleUiInfo()
}
