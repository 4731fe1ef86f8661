/*
 * Compares two section titles by content: the same variant with equal text or equal resource id
 * matches, and two null values of one variant match. Mixed variants never match, even if they
 * would display the same text.
 */
package com.ixsafen.directloader.model

fun DashboardSectionTitleUiInfo.areContentsTheSame(other: DashboardSectionTitleUiInfo): Boolean {
    val uiInfo = this

    return if (uiInfo is DashboardSectionTitleUiInfo.String && other is DashboardSectionTitleUiInfo.String) {
        uiInfo.string == other.string
    } else if (uiInfo is DashboardSectionTitleUiInfo.Resource && other is DashboardSectionTitleUiInfo.Resource) {
        uiInfo.resId == other.resId
    } else {
        false
    }
}
