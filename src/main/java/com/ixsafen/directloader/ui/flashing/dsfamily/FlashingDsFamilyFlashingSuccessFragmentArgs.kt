/*
 * Holds the three navigation arguments for the DS-family flashing success screen and converts them
 * to and from a Bundle or a SavedStateHandle under the keys "flow", "hasChanges" and
 * "warningMessage". toBundle and toSavedStateHandle write every field, and fromBundle and
 * fromSavedStateHandle read those same keys back, so a round trip through either container gives
 * an equal instance. Both readers require all three keys to be present, including warningMessage,
 * whose value may still be null.
 */
package com.ixsafen.directloader.ui.flashing.dsfamily

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class FlashingDsFamilyFlashingSuccessFragmentArgs(
  val flow: String,
  val hasChanges: Boolean,
  val warningMessage: String?
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("flow", this.flow)
    result.putBoolean("hasChanges", this.hasChanges)
    result.putString("warningMessage", this.warningMessage)
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("flow", this.flow)
    result.set("hasChanges", this.hasChanges)
    result.set("warningMessage", this.warningMessage)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): FlashingDsFamilyFlashingSuccessFragmentArgs {
      // This is set before any get call, because the bundle may need a class loader when it
      // unpacks its contents.
      bundle.setClassLoader(FlashingDsFamilyFlashingSuccessFragmentArgs::class.java.classLoader)
      val __flow : String?
      if (bundle.containsKey("flow")) {
        __flow = bundle.getString("flow")
        if (__flow == null) {
          throw IllegalArgumentException("Argument \"flow\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"flow\" is missing and does not have an android:defaultValue")
      }
      val __hasChanges : Boolean
      // getBoolean would return false for an absent key. This containsKey check is what turns a
      // missing value into an error instead of a silent false.
      if (bundle.containsKey("hasChanges")) {
        __hasChanges = bundle.getBoolean("hasChanges")
      } else {
        throw IllegalArgumentException("Required argument \"hasChanges\" is missing and does not have an android:defaultValue")
      }
      val __warningMessage : String?
      if (bundle.containsKey("warningMessage")) {
        // Null is accepted here. The key is required, but its value may be null, which matches the
        // nullable property.
        __warningMessage = bundle.getString("warningMessage")
      } else {
        throw IllegalArgumentException("Required argument \"warningMessage\" is missing and does not have an android:defaultValue")
      }
      return FlashingDsFamilyFlashingSuccessFragmentArgs(__flow, __hasChanges, __warningMessage)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        FlashingDsFamilyFlashingSuccessFragmentArgs {
      val __flow : String?
      if (savedStateHandle.contains("flow")) {
        // The result type is inferred from the String? declaration above, and the lookup returns
        // null when the stored value is null.
        __flow = savedStateHandle["flow"]
        if (__flow == null) {
          throw IllegalArgumentException("Argument \"flow\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"flow\" is missing and does not have an android:defaultValue")
      }
      val __hasChanges : Boolean?
      if (savedStateHandle.contains("hasChanges")) {
        // SavedStateHandle values are loosely typed, so a stored null for this boolean is rejected
        // here. After the check, smart casting lets the value pass to the constructor as a
        // Boolean.
        __hasChanges = savedStateHandle["hasChanges"]
        if (__hasChanges == null) {
          throw IllegalArgumentException("Argument \"hasChanges\" of type boolean does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"hasChanges\" is missing and does not have an android:defaultValue")
      }
      val __warningMessage : String?
      if (savedStateHandle.contains("warningMessage")) {
        // As in fromBundle, a present key that holds null is accepted for warningMessage.
        __warningMessage = savedStateHandle["warningMessage"]
      } else {
        throw IllegalArgumentException("Required argument \"warningMessage\" is missing and does not have an android:defaultValue")
      }
      return FlashingDsFamilyFlashingSuccessFragmentArgs(__flow, __hasChanges, __warningMessage)
    }
  }
}
