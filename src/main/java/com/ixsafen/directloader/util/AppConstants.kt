/*
 * Holds UI constants: a 180-degree angle and alpha values for enabled and disabled views.
 */
package com.ixsafen.directloader.util

object AppConstants {
    object UI {
        const val DEGREE_180_F = 180f

        const val ALPHA_ENABLED_STATE = 1f
        const val ALPHA_DISABLED_STATE = .5f
    }
}
