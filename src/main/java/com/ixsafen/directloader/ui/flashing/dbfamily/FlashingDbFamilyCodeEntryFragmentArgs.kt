/*
 * Carries the single boolean navigation argument shouldDismissOnNext for the DB-family code entry
 * screen, which defaults to false. toBundle and toSavedStateHandle write it under the key
 * "shouldDismissOnNext", and the companion's fromBundle and fromSavedStateHandle read it back
 * under that same key. Renaming the key on only one side breaks the round trip.
 */
package com.ixsafen.directloader.ui.flashing.dbfamily

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class FlashingDbFamilyCodeEntryFragmentArgs(
    val shouldDismissOnNext: Boolean = false
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("shouldDismissOnNext", this.shouldDismissOnNext)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("shouldDismissOnNext", this.shouldDismissOnNext)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FlashingDbFamilyCodeEntryFragmentArgs {
            bundle.classLoader = FlashingDbFamilyCodeEntryFragmentArgs::class.java.classLoader
            val __shouldDismissOnNext : Boolean
            if (bundle.containsKey("shouldDismissOnNext")) {
                __shouldDismissOnNext = bundle.getBoolean("shouldDismissOnNext")
            } else {
                // An absent key gives false, which matches the constructor default.
                __shouldDismissOnNext = false
            }
            return FlashingDbFamilyCodeEntryFragmentArgs(__shouldDismissOnNext)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                FlashingDbFamilyCodeEntryFragmentArgs {
            val __shouldDismissOnNext : Boolean?
            if (savedStateHandle.contains("shouldDismissOnNext")) {
                __shouldDismissOnNext = savedStateHandle["shouldDismissOnNext"]
                // A key that is present with a null value throws, whereas an absent key falls back
                // to false.
                if (__shouldDismissOnNext == null) {
                    throw IllegalArgumentException("Argument \"shouldDismissOnNext\" of type boolean does not support null values")
                }
            } else {
                __shouldDismissOnNext = false
            }
            return FlashingDbFamilyCodeEntryFragmentArgs(__shouldDismissOnNext)
        }
    }
}
