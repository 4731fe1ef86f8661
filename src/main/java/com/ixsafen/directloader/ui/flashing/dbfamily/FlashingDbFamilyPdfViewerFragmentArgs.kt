/*
 * Wraps the one required String argument, pdfUrl, and moves it to and from a Bundle or a
 * SavedStateHandle under the key "pdfUrl". Both read paths reject a missing key and a null value
 * with IllegalArgumentException. Callers therefore can count on a non-null pdfUrl.
 */
package com.ixsafen.directloader.ui.flashing.dbfamily

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class FlashingDbFamilyPdfViewerFragmentArgs(val pdfUrl: String) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("pdfUrl", this.pdfUrl)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("pdfUrl", this.pdfUrl)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): FlashingDbFamilyPdfViewerFragmentArgs {
      bundle.classLoader = FlashingDbFamilyPdfViewerFragmentArgs::class.java.classLoader
      val __pdfUrl : String?
      if (bundle.containsKey("pdfUrl")) {
        __pdfUrl = bundle.getString("pdfUrl")
        // Bundle.getString can return null even when the key exists, so the null check is separate
        // from the presence check.
        if (__pdfUrl == null) {
          throw IllegalArgumentException("Argument \"pdfUrl\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"pdfUrl\" is missing and does not have an android:defaultValue")
      }
      return FlashingDbFamilyPdfViewerFragmentArgs(__pdfUrl)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): FlashingDbFamilyPdfViewerFragmentArgs {
      val __pdfUrl : String?
      if (savedStateHandle.contains("pdfUrl")) {
        // The SavedStateHandle lookup is typed as String?, so a key that is stored with a null
        // value is caught here.
        __pdfUrl = savedStateHandle["pdfUrl"]
        if (__pdfUrl == null) {
          throw IllegalArgumentException("Argument \"pdfUrl\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"pdfUrl\" is missing and does not have an android:defaultValue")
      }
      return FlashingDbFamilyPdfViewerFragmentArgs(__pdfUrl)
    }
  }
}
