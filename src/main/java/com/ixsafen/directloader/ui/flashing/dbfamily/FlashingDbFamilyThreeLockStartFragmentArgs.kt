package com.ixsafen.directloader.ui.flashing.dbfamily

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * Safe Args generated component
 * @property shouldDismissOnNext Referencing the optional nav-argument "shouldDismissOnNext"
 */
data class FlashingDbFamilyThreeLockStartFragmentArgs(
	val shouldDismissOnNext: Boolean = false
) : NavArgs {

	/**
	 * @return a [Bundle] object with the nav-arguments
	 */
	@Suppress("CanBeVal")
	fun toBundle(): Bundle {
		val result = Bundle()
		// This key must match the one read by fromBundle and fromSavedStateHandle.
		result.putBoolean("shouldDismissOnNext", this.shouldDismissOnNext)
		return result
	}

	/**
	 * @return a [SavedStateHandle] object with the nav-arguments
	 */
	@Suppress("CanBeVal")
	fun toSavedStateHandle(): SavedStateHandle {
		val result = SavedStateHandle()
		result["shouldDismissOnNext"] = this.shouldDismissOnNext
		return result
	}

	companion object {
		/**
		 * @param bundle A bundle containing the nav-arguments
		 * @return From the given [bundle], our generated [NavArgs] implementer
		 */
		@JvmStatic
		fun fromBundle(bundle: Bundle)
				: FlashingDbFamilyThreeLockStartFragmentArgs {
			// Set before any read so the bundle unparcels with this class's loader.
			bundle.classLoader = FlashingDbFamilyThreeLockStartFragmentArgs::class.java.classLoader
			// A missing key yields false, the same default as the constructor.
			val shouldDismissOnNext = if (bundle.containsKey("shouldDismissOnNext")) bundle.getBoolean("shouldDismissOnNext") else false
			return FlashingDbFamilyThreeLockStartFragmentArgs(shouldDismissOnNext)
		}

		/**
		 * @param savedStateHandle A [SavedStateHandle] containing the nav-arguments
		 * @return From the given [savedStateHandle], our generated [NavArgs] implementer
		 */
		@JvmStatic
		fun fromSavedStateHandle(savedStateHandle: SavedStateHandle)
				: FlashingDbFamilyThreeLockStartFragmentArgs {
			// A missing key yields false, but a key that is present with a null value throws
			// instead of defaulting.
			val shouldDismissOnNext = if (savedStateHandle.contains("shouldDismissOnNext")) {
				savedStateHandle.get<Boolean>("shouldDismissOnNext")
					?: throw IllegalArgumentException("Argument \"shouldDismissOnNext\" of type boolean does not support null values")
			} else false
			return FlashingDbFamilyThreeLockStartFragmentArgs(shouldDismissOnNext)
		}
	}
}
