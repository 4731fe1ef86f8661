/*
 * Holds the processing screen's one required argument, flow, and converts it to and from a Bundle
 * or SavedStateHandle under the key "flow". Both readers throw IllegalArgumentException when the
 * key is missing or maps to null, so a built instance always has a non-null flow.
 */
package com.ixsafen.directloader.ui.flashing.dbfamily

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class FlashingDbFamilyKey2GoProcessingFragmentArgs(
  val flow: String
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("flow", this.flow)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("flow", this.flow)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): FlashingDbFamilyKey2GoProcessingFragmentArgs {
      // Sets the bundle's class loader to this class's loader before any value is read from it.
      bundle.setClassLoader(FlashingDbFamilyKey2GoProcessingFragmentArgs::class.java.classLoader)
      val __flow : String?
      if (bundle.containsKey("flow")) {
        __flow = bundle.getString("flow")
        if (__flow == null) {
          throw IllegalArgumentException("Argument \"flow\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"flow\" is missing and does not have an android:defaultValue")
      }
      return FlashingDbFamilyKey2GoProcessingFragmentArgs(__flow)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        FlashingDbFamilyKey2GoProcessingFragmentArgs {
      val __flow : String?
      if (savedStateHandle.contains("flow")) {
        __flow = savedStateHandle["flow"]
        if (__flow == null) {
          throw IllegalArgumentException("Argument \"flow\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"flow\" is missing and does not have an android:defaultValue")
      }
      return FlashingDbFamilyKey2GoProcessingFragmentArgs(__flow)
    }
  }
}
