/*
 * Gives a notification click an Activity target that shows nothing and closes itself once created.
 */
package com.ixsafen.voxxblesdk.digital.installer.usecase

import android.app.Activity
import android.os.Bundle

/**
 * Activity for notification click default behaviour
 */
internal class NotificationActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        finish()
    }
}
