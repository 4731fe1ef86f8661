/*
 * Carries the required Int argument startDestinationId and converts it to and from a Bundle or a
 * SavedStateHandle under the key "startDestinationId". Both readers refuse input without the key
 * instead of using a default, so callers must always set it. A value such as 5 written by toBundle
 * comes back as an equal instance from fromBundle.
 */
package com.ixsafen.directloader.ui

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class WebViewHostNavigationFragmentArgs(
  val startDestinationId: Int
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putInt("startDestinationId", this.startDestinationId)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("startDestinationId", this.startDestinationId)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): WebViewHostNavigationFragmentArgs {
      bundle.setClassLoader(WebViewHostNavigationFragmentArgs::class.java.classLoader)
      val __startDestinationId : Int
      // Checked explicitly because getInt returns 0 for an absent key, which could not be told
      // apart from a real id of 0.
      if (bundle.containsKey("startDestinationId")) {
        __startDestinationId = bundle.getInt("startDestinationId")
      } else {
        throw IllegalArgumentException("Required argument \"startDestinationId\" is missing and does not have an android:defaultValue")
      }
      return WebViewHostNavigationFragmentArgs(__startDestinationId)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): WebViewHostNavigationFragmentArgs {
      val __startDestinationId : Int?
      if (savedStateHandle.contains("startDestinationId")) {
        __startDestinationId = savedStateHandle["startDestinationId"]
        // A key present with a null value is rejected, since the Int property cannot hold null.
        if (__startDestinationId == null) {
          throw IllegalArgumentException("Argument \"startDestinationId\" of type integer does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"startDestinationId\" is missing and does not have an android:defaultValue")
      }
      return WebViewHostNavigationFragmentArgs(__startDestinationId)
    }
  }
}
