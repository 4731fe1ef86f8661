/*
 * Reaches the app-wide Dagger component from any Activity by casting its application to
 * DirectLoaderApplication, which throws if the application is another class. The function form's
 * JvmName keeps it apart from the property's getter.
 */
package com.ixsafen.directloader.util.extension

import android.app.Activity
import com.ixsafen.directloader.DirectLoaderApplication
import com.ixsafen.directloader.di.DirectLoaderApplicationComponent

val Activity.directLoaderApplication: DirectLoaderApplication
    get() = application as DirectLoaderApplication

val Activity.daggerComponent: DirectLoaderApplicationComponent
    get() = directLoaderApplication.component

/**
 * Function form of [daggerComponent].
 */
@JvmName("getDaggerComponentOf")
fun Activity.getDaggerComponent(): DirectLoaderApplicationComponent = daggerComponent
