/*
 * Holds the single required navigation argument, variableName, and copies it to and from a Bundle
 * or a SavedStateHandle under the key "variableName". Both readers throw IllegalArgumentException
 * when the key is missing or its value is null, so every instance they build carries a non-null
 * name. The fragment's navArgs delegate builds this from the fragment's arguments.
 */
package com.ixsafen.directloader.ui.tools.connected.nvfsexplorer

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class NvfsEntryDetailFragmentArgs(
  val variableName: String
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("variableName", this.variableName)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("variableName", this.variableName)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): NvfsEntryDetailFragmentArgs {
      // Gives the bundle this class's loader before any value is read from it.
      bundle.setClassLoader(NvfsEntryDetailFragmentArgs::class.java.classLoader)
      val __variableName : String?
      if (bundle.containsKey("variableName")) {
        __variableName = bundle.getString("variableName")
        if (__variableName == null) {
          throw IllegalArgumentException("Argument \"variableName\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"variableName\" is missing and does not have an android:defaultValue")
      }
      return NvfsEntryDetailFragmentArgs(__variableName)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        NvfsEntryDetailFragmentArgs {
      // Same two checks as fromBundle, applied to the SavedStateHandle.
      val __variableName : String?
      if (savedStateHandle.contains("variableName")) {
        __variableName = savedStateHandle["variableName"]
        if (__variableName == null) {
          throw IllegalArgumentException("Argument \"variableName\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"variableName\" is missing and does not have an android:defaultValue")
      }
      return NvfsEntryDetailFragmentArgs(__variableName)
    }
  }
}
