package com.ixsafen.voxxuishared.util

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

import java.lang.ref.WeakReference

/**
 * Object containing helper methods for acess to the default source of clipboard on the given Android device
 */
object ClipboardUtils {
    /**
     * Weak, so the system service can be collected; putString silently does nothing until setup
     * runs or after collection.
     */
    private var manager: WeakReference<ClipboardManager?> = WeakReference(null)

    fun setup(context: Context) {
        val androidClipboardManager =
            context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        manager = WeakReference(androidClipboardManager)
    }

    fun putString(string: String, label: String = "") {
        val androidClipboardManager = manager.get() ?: return
        // An empty default label still creates a valid plain-text clip.
        val clipData = ClipData.newPlainText(label, string)
        androidClipboardManager.setPrimaryClip(clipData)
    }
}
