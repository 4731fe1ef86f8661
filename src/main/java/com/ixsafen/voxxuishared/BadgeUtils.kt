/*
 * Forwards attach and detach calls to the Material library's BadgeUtils. The full package path is
 * needed because this object has the same name.
 */
package com.ixsafen.voxxuishared

import android.view.View
import com.google.android.material.badge.BadgeDrawable

object BadgeUtils {
    fun detachBadgeDrawable(badgeDrawable: BadgeDrawable?, anchor: View) {
        com.google.android.material.badge.BadgeUtils.detachBadgeDrawable(badgeDrawable, anchor)
    }

    fun attachBadgeDrawable(badgeDrawable: BadgeDrawable, anchor: View) {
        com.google.android.material.badge.BadgeUtils.attachBadgeDrawable(badgeDrawable, anchor)
    }
}
