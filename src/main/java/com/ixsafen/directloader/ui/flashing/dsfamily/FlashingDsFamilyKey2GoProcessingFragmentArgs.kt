/*
 * Carries one required string argument, flow, to the Key2Go processing screen, and converts it to
 * and from a Bundle or SavedStateHandle under the key "flow". The to-methods write the value into
 * a new container. The companion's from-methods read it back and throw IllegalArgumentException
 * when the key is missing or its value is null, so every instance holds a non-null flow.
 */
package com.ixsafen.directloader.ui.flashing.dsfamily

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * Class to tunnel [flow] to the target fragment.
 */
public data class FlashingDsFamilyKey2GoProcessingFragmentArgs(
  public val flow: String,
) : NavArgs {


  /**
   * Puts the argument variables into a new bundle.
   *
   * @return destination arguments bundle.
   */

  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("flow", this.flow)
    return result
  }

  /**
   * Puts the argument variables into a new saved state handle.
   *
   * @return destination arguments saved state handle.
   */
  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result["flow"] = this.flow
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): FlashingDsFamilyKey2GoProcessingFragmentArgs {
      // The bundle's class loader is set before any read, because Bundle uses it when it unparcels
      // stored values.
      bundle.classLoader = FlashingDsFamilyKey2GoProcessingFragmentArgs::class.java.classLoader
      val __flow : String?
      if (bundle.containsKey("flow")) {
        __flow = bundle.getString("flow")
        // containsKey is true even when the key was stored with a null value, for example by
        // putString("flow", null), so that case gets its own error message, separate from a
        // missing key.
        if (__flow == null) {
          throw IllegalArgumentException("Argument \"flow\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"flow\" is missing and does not have an android:defaultValue")
      }
      return FlashingDsFamilyKey2GoProcessingFragmentArgs(__flow)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
      FlashingDsFamilyKey2GoProcessingFragmentArgs {
      val __flow : String?
      if (savedStateHandle.contains("flow")) {
        __flow = savedStateHandle["flow"]
        if (__flow == null) {
          throw IllegalArgumentException("Argument \"flow\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"flow\" is missing and does not have an android:defaultValue")
      }
      return FlashingDsFamilyKey2GoProcessingFragmentArgs(__flow)
    }
  }
}
