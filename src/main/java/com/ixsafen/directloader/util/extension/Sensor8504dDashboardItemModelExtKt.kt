/*
 * Turns 8504d sensor dashboard models into UI descriptors. Section models become resource-backed
 * titles, and button models become bundles of an icon, a title and an optional detail line. Both
 * functions are pure lookups with no state, so callers can run them for every item they bind.
 */
package com.ixsafen.directloader.util.extension

import com.ixsafen.directloader.R
import com.ixsafen.directloader.model.DashboardButtonUiInfo
import com.ixsafen.directloader.model.DashboardSectionTitleUiInfo
import com.ixsafen.directloaderrepository.model.dashboard.sensor8504d.Sensor8504dDashboardItemModel
import com.ixsafen.directloaderrepository.model.dashboard.sensor8504d.Sensor8504dDashboardSectionModel

/**
 * Every section title comes from a string resource; none of the four branches builds a title from
 * runtime text.
 */
fun Sensor8504dDashboardSectionModel.uiInfo(): DashboardSectionTitleUiInfo = when (this) {
    is Sensor8504dDashboardSectionModel.Tilt -> DashboardSectionTitleUiInfo.Resource(
        R.string.tilt_sensor
    )

    is Sensor8504dDashboardSectionModel.Shock -> DashboardSectionTitleUiInfo.Resource(
        R.string.shock_sensor
    )

    is Sensor8504dDashboardSectionModel.Temperature -> DashboardSectionTitleUiInfo.Resource(
        R.string.temperature
    )

    is Sensor8504dDashboardSectionModel.Options -> DashboardSectionTitleUiInfo.Resource(R.string.options)
}

/**
 * Only ClearLog uses the Danger style, with a danger tint. RefreshInfo sets the primary tint,
 * while Identify and ShowLog omit the tint argument, and ShowLog also has no detail line.
 */
fun Sensor8504dDashboardItemModel.Button.uiInfo(): DashboardButtonUiInfo = when (this) {
    is Sensor8504dDashboardItemModel.Button.RefreshInfo -> DashboardButtonUiInfo.Default(
        icon = R.drawable.ic_refresh,
        title = R.string.reload_data,
        detail = R.string.reload_data_subtitle,
        iconTintResId = R.color.primary
    )

    is Sensor8504dDashboardItemModel.Button.Identify -> DashboardButtonUiInfo.Default(
        icon = R.drawable.ic_directloader,
        title = R.string.identify,
        detail = R.string.sensor8504d_identify_subtitle
    )

    is Sensor8504dDashboardItemModel.Button.ShowLog -> DashboardButtonUiInfo.Default(
        icon = R.drawable.ic_log,
        title = R.string.show_log
    )

    is Sensor8504dDashboardItemModel.Button.ClearLog -> DashboardButtonUiInfo.Danger(
        icon = R.drawable.ic_trash,
        title = R.string.clear_log,
        iconTintResId = R.color.cardview_danger_foreground
    )
}
