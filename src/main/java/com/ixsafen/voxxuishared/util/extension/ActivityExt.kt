/*
 * Returns the activity window's width in pixels: below API 30 it uses the default display's
 * metrics, and from API 30 on it uses the window bounds minus the system bar insets.
 */
package com.ixsafen.voxxuishared.util.extension

import android.app.Activity
import android.os.Build
import android.util.DisplayMetrics
import android.view.WindowInsets

fun Activity.getWindowWidth(): Int {
        return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            val displayMetrics = DisplayMetrics()
            @Suppress("DEPRECATION")
            windowManager.defaultDisplay.getMetrics(displayMetrics)
            displayMetrics.widthPixels
        } else {
            val windowMetrics = windowManager.currentWindowMetrics
            val insetsCompat = windowMetrics.windowInsets
                .getInsetsIgnoringVisibility(WindowInsets.Type.systemBars())
            // Insets are read ignoring visibility, so hidden bars still count: bounds 1080 with
            // insets 0 and 126 gives 954.
            windowMetrics.bounds.width() -
                (insetsCompat.left + insetsCompat.right)
        }
}
