/*
 * Marks an adapter item that binds as a section header and carries its title display info.
 */
package com.ixsafen.directloader.adapter.dashboard

import com.ixsafen.directloader.model.DashboardSectionTitleUiInfo

interface BaseDashboardAdapterSectionItem : BaseDashboardAdapterItem {
    val uiInfo: DashboardSectionTitleUiInfo
}
