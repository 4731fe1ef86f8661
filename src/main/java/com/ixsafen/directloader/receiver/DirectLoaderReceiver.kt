/*
 * A broadcast receiver whose onReceive ignores every intent it gets and does nothing.
 */
package com.ixsafen.directloader.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class DirectLoaderReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent?) = Unit
}
