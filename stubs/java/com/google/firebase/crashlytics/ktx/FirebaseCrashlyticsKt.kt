/*
 * Stand-in for the Firebase Crashlytics KTX extension `Firebase.crashlytics` (see
 * ../FirebaseCrashlytics.java): it hands out the stand-in's single instance.
 */
@file:JvmName("FirebaseCrashlyticsKt")

package com.google.firebase.crashlytics.ktx

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.ktx.Firebase

/** The [FirebaseCrashlytics] instance. */
val Firebase.crashlytics: FirebaseCrashlytics
    get() = FirebaseCrashlytics.getInstance()
