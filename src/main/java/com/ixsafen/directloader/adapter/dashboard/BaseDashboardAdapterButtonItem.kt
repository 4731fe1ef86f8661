/*
 * Marks an adapter item that binds as a dashboard button and carries that button's display info.
 */
package com.ixsafen.directloader.adapter.dashboard

import com.ixsafen.directloader.model.DashboardButtonUiInfo

interface BaseDashboardAdapterButtonItem : BaseDashboardAdapterItem {
    val uiInfo: DashboardButtonUiInfo
}
