/*
 * Stand-in for the Firebase Crashlytics extension `Firebase.crashlytics` (see FirebaseCrashlytics.java
 * in this folder): it hands out the stand-in's single instance.
 */
@file:JvmName("FirebaseCrashlyticsKt")

package com.google.firebase.crashlytics

import com.google.firebase.Firebase

/** The [FirebaseCrashlytics] instance. */
val Firebase.crashlytics: FirebaseCrashlytics
    get() = FirebaseCrashlytics.getInstance()
