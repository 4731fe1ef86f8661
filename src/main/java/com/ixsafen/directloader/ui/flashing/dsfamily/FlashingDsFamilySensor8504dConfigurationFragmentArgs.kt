/*
 * Holds the two navigation arguments for the sensor 8504d configuration screen and converts them
 * to and from a Bundle or a SavedStateHandle under the keys busPeripheralUuid and
 * hasMultipleSensors. The to-methods always write both keys. The from-methods require both keys to
 * be present and reject a stored null, throwing IllegalArgumentException instead of using a
 * default. A value written by one container's to-method reads back as an equal instance through
 * the matching from-method.
 */
package com.ixsafen.directloader.ui.flashing.dsfamily

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * Equality compares both fields, so two argument sets with the same UUID and flag are
 * interchangeable.
 */
data class FlashingDsFamilySensor8504dConfigurationFragmentArgs(
  val busPeripheralUuid: String,
  val hasMultipleSensors: Boolean
) : NavArgs {
  /**
   * The key strings must match the ones fromBundle reads, or the round trip fails with a
   * missing-argument exception.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("busPeripheralUuid", this.busPeripheralUuid)
    result.putBoolean("hasMultipleSensors", this.hasMultipleSensors)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("busPeripheralUuid", this.busPeripheralUuid)
    result.set("hasMultipleSensors", this.hasMultipleSensors)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): FlashingDsFamilySensor8504dConfigurationFragmentArgs {
      // Sets the bundle's class loader to this class's loader before any value is read from it.
      bundle.classLoader = FlashingDsFamilySensor8504dConfigurationFragmentArgs::class.java.classLoader
      val __busPeripheralUuid : String?
      if (bundle.containsKey("busPeripheralUuid")) {
        __busPeripheralUuid = bundle.getString("busPeripheralUuid")
        // A key that is present but holds null gets its own message, separate from a key that is
        // absent.
        if (__busPeripheralUuid == null) {
          throw IllegalArgumentException("Argument \"busPeripheralUuid\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"busPeripheralUuid\" is missing and does not have an android:defaultValue")
      }
      val __hasMultipleSensors : Boolean
      if (bundle.containsKey("hasMultipleSensors")) {
        // getBoolean would return false for an absent key, so the containsKey check above is what
        // makes the flag required rather than silently false.
        __hasMultipleSensors = bundle.getBoolean("hasMultipleSensors")
      } else {
        throw IllegalArgumentException("Required argument \"hasMultipleSensors\" is missing and does not have an android:defaultValue")
      }
      return FlashingDsFamilySensor8504dConfigurationFragmentArgs(__busPeripheralUuid, __hasMultipleSensors)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        FlashingDsFamilySensor8504dConfigurationFragmentArgs {
      val __busPeripheralUuid : String?
      if (savedStateHandle.contains("busPeripheralUuid")) {
        // The indexed get infers String? from the declared type; a value of another type under
        // this key is not checked here.
        __busPeripheralUuid = savedStateHandle["busPeripheralUuid"]
        if (__busPeripheralUuid == null) {
          throw IllegalArgumentException("Argument \"busPeripheralUuid\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"busPeripheralUuid\" is missing and does not have an android:defaultValue")
      }
      // Declared nullable, unlike the Bundle path, because SavedStateHandle can hold a null where
      // a Bundle boolean cannot; a stored null throws instead of becoming false.
      val __hasMultipleSensors : Boolean?
      if (savedStateHandle.contains("hasMultipleSensors")) {
        __hasMultipleSensors = savedStateHandle["hasMultipleSensors"]
        if (__hasMultipleSensors == null) {
          throw IllegalArgumentException("Argument \"hasMultipleSensors\" of type boolean does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"hasMultipleSensors\" is missing and does not have an android:defaultValue")
      }
      // Both locals are non-null by this point, so smart casts let them pass to the non-null
      // constructor.
      return FlashingDsFamilySensor8504dConfigurationFragmentArgs(__busPeripheralUuid, __hasMultipleSensors)
    }
  }
}
