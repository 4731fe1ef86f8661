package com.ixsafen.voxxuishared.util

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings

/**
 * Object containing helper methods that open system screens for this app
 */
object AppHelper {

    /**
     * Opens this app's own system details page, where the user can grant denied permissions or
     * erase the app's data. Does nothing without a context.
     *
     * @param [context] used to start the settings screen and to name this app's package
     */
    fun openAppSettings(context: Context?) {
        // A null context returns without opening anything.
        context ?: return
        val intent = Intent().apply {
            action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            // The package: URI makes settings open this app's page rather than a list of apps.
            data = Uri.parse("package:${context.packageName}")
            // The settings screen starts as its own task that does not stay in the recent-apps
            // list, so it can also be started from a non-activity context.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
        }
        // Throws ActivityNotFoundException when nothing handles the action; it is not caught here.
        context.startActivity(intent)
    }

    /**
     * Opens the system Bluetooth settings, where the user can turn Bluetooth on. Does nothing
     * without a context.
     *
     * @param [context] used to start the settings screen
     */
    fun openBluetoothSettings(context: Context?) {
        context ?: return
        val intent = Intent(Settings.ACTION_BLUETOOTH_SETTINGS).apply {
            // Needed to start from a non-activity context; unlike the app page, this screen stays
            // in the recent-apps list.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }
}
