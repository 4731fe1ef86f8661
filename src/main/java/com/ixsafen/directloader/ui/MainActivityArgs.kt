/*
 * Carries the one required Long argument initialTab and converts it to and from a Bundle or a
 * SavedStateHandle under the key "initialTab". A value written by toBundle is read back unchanged
 * by fromBundle; for example, 2L gives an equal MainActivityArgs(2).
 */
package com.ixsafen.directloader.ui

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class MainActivityArgs(
  val initialTab: Long
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putLong("initialTab", this.initialTab)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("initialTab", this.initialTab)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): MainActivityArgs {
      bundle.setClassLoader(MainActivityArgs::class.java.classLoader)
      val __initialTab : Long
      // A missing key throws rather than defaulting, since getLong alone would return 0.
      if (bundle.containsKey("initialTab")) {
        __initialTab = bundle.getLong("initialTab")
      } else {
        throw IllegalArgumentException("Required argument \"initialTab\" is missing and does not have an android:defaultValue")
      }
      return MainActivityArgs(__initialTab)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): MainActivityArgs {
      // The handle can hold nulls, so both a missing key and a stored null are rejected.
      val __initialTab : Long?
      if (savedStateHandle.contains("initialTab")) {
        __initialTab = savedStateHandle["initialTab"]
        if (__initialTab == null) {
          throw IllegalArgumentException("Argument \"initialTab\" of type long does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"initialTab\" is missing and does not have an android:defaultValue")
      }
      return MainActivityArgs(__initialTab)
    }
  }
}
