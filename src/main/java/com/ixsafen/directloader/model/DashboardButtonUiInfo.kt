/*
 * Holds a dashboard button's resource ids (icon, title, optional detail, icon tint) in three
 * variants whose class carries the style. Only Default accepts a null icon, and it tints with the
 * primary color unless told otherwise; Danger and Success require an icon and default to no tint.
 */
package com.ixsafen.directloader.model

import com.ixsafen.directloader.R

sealed class DashboardButtonUiInfo(
    val icon: Int?,
    val title: Int,
    val detail: Int?,
    val iconTintResId: Int?
) {

    class Default(
        icon: Int?,
        title: Int,
        detail: Int? = null,
        iconTintResId: Int? = R.color.primary
    ) : DashboardButtonUiInfo(icon, title, detail, iconTintResId)

    class Danger(
        icon: Int,
        title: Int,
        detail: Int? = null,
        iconTintResId: Int? = null
    ) : DashboardButtonUiInfo(icon, title, detail, iconTintResId)

    class Success(
        icon: Int,
        title: Int,
        detail: Int? = null,
        iconTintResId: Int? = null
    ) : DashboardButtonUiInfo(icon, title, detail, iconTintResId)
}
