/*
 * Tests whether the calling thread is the main looper's thread, whatever the receiver is.
 */
@file:JvmName("ThreadExtKt")

package com.ixsafen.voxxcore.util.extension

import android.os.Looper

val Thread.isMainThread: Boolean get() = Thread.currentThread() == Looper.getMainLooper().thread
