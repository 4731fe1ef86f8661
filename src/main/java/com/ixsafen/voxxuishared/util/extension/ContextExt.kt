/*
 * Reads the effective night mode and sorts the current window into width and height size classes.
 * windowMetrics gives pixel bounds, windowSizeClass turns them into dp using the display density
 * and passes them to WindowSizeClass.compute, and both size-class accessors rerun that whole chain
 * on every access.
 */
package com.ixsafen.voxxuishared.util.extension

import android.content.Context
import android.content.res.Configuration
import androidx.appcompat.app.AppCompatDelegate
import androidx.window.core.layout.WindowHeightSizeClass
import androidx.window.core.layout.WindowSizeClass
import androidx.window.core.layout.WindowWidthSizeClass
import androidx.window.layout.WindowMetrics
import androidx.window.layout.WindowMetricsCalculator

/**
 * An explicit app-wide night mode wins; only FOLLOW_SYSTEM or UNSPECIFIED reads the current configuration.
 */
fun Context.isDarkMode(): Boolean {
    return if (AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM ||
        AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_UNSPECIFIED
    ) {
        // The mask keeps only the night bits of uiMode, so the result is true only for
        // UI_MODE_NIGHT_YES.
        resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK ==
            Configuration.UI_MODE_NIGHT_YES
    } else {
        AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES
    }
}

val Context.windowMetrics: WindowMetrics
    get() = WindowMetricsCalculator.getOrCreate().computeCurrentWindowMetrics(this)

val Context.windowSizeClass: WindowSizeClass
    get() = this.windowMetrics.run {
        // Converts pixels to dp: 1080 px at density 2.625 is about 411 dp.
        val width = bounds.width() / resources.displayMetrics.density
        val height = bounds.height() / resources.displayMetrics.density

        WindowSizeClass.compute(width, height)
    }

fun Context.getHeightWindowSizeClass(): WindowHeightSizeClass =
    windowSizeClass.windowHeightSizeClass

val Context.widthWindowSizeClass: WindowWidthSizeClass
    get() = windowSizeClass.windowWidthSizeClass
