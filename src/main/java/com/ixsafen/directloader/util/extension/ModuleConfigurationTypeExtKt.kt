/*
 * Maps each module configuration type to string resource IDs for a long and a short label. The
 * function forms below return the same values under distinct JVM names.
 */
package com.ixsafen.directloader.util.extension

import androidx.annotation.StringRes
import com.ixsafen.directloader.R
import com.ixsafen.directloaderrepository.enumerator.ModuleConfigurationType

/**
 * Long label. The when has no else branch, so adding a configuration type stops this from
 * compiling until it gets a string here and in localizedShortStringId.
 */
@get:StringRes
val ModuleConfigurationType.localizedStringId: Int
    get() = when (this) {
        ModuleConfigurationType.DIGITAL -> R.string.digital_configuration
        ModuleConfigurationType.ANALOG -> R.string.analog_third_party_configuration
    }

/**
 * Short label for the same type, for places where the long wording of localizedStringId does not
 * fit.
 */
@get:StringRes
val ModuleConfigurationType.localizedShortStringId: Int
    get() = when(this) {
        ModuleConfigurationType.DIGITAL -> R.string.digital
        ModuleConfigurationType.ANALOG -> R.string.analog
    }

/**
 * Function form of [localizedStringId].
 */
@StringRes
@JvmName("getLocalizedStringIdOf")
fun ModuleConfigurationType.getLocalizedStringId(): Int = localizedStringId

/**
 * Function form of [localizedShortStringId].
 */
@StringRes
@JvmName("getLocalizedShortStringIdOf")
fun ModuleConfigurationType.getLocalizedShortStringId(): Int = localizedShortStringId
