package com.ixsafen.voxxblesdk.digital.installer.usecase

import android.app.Activity

import no.nordicsemi.android.dfu.DfuBaseService

/**
 * Nordic DFU service that runs the firmware updates started by [NordicDfuUpdateUseCaseImpl]; it
 * must be declared in the app's manifest. Tapping its notification opens the app's launcher
 * activity.
 */
class UpdateDirectLoaderDfuFirmwareUseCaseService : DfuBaseService() {
    /**
     * Null when the app has no launcher activity; a launch class that is not an Activity throws
     * ClassCastException.
     */
    override fun getNotificationTarget(): Class<out Activity>? =
        packageManager.getLaunchIntentForPackage(packageName)?.component?.className
            ?.let { Class.forName(it).asSubclass(Activity::class.java) }
}
