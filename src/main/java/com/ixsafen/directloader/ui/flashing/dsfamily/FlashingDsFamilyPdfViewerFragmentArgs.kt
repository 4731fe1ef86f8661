/*
 * Carries the one required pdfUrl argument for the PDF viewer screen and converts it to and from a
 * Bundle or a SavedStateHandle, always under the key "pdfUrl". Both readers throw
 * IllegalArgumentException when the key is absent and when it holds null, so any instance they
 * return holds a non-null string.
 */
package com.ixsafen.directloader.ui.flashing.dsfamily

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

public data class FlashingDsFamilyPdfViewerFragmentArgs(
  public val pdfUrl: String
) : NavArgs {
  /**
   * Writes to the same key that fromBundle reads, so a round trip gives back an equal instance.
   */
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("pdfUrl", this.pdfUrl)
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("pdfUrl", this.pdfUrl)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): FlashingDsFamilyPdfViewerFragmentArgs {
      // Sets this class's loader on the bundle before any value is read from it.
      bundle.setClassLoader(FlashingDsFamilyPdfViewerFragmentArgs::class.java.classLoader)
      val __pdfUrl : String?
      if (bundle.containsKey("pdfUrl")) {
        __pdfUrl = bundle.getString("pdfUrl")
        if (__pdfUrl == null) {
          throw IllegalArgumentException("Argument \"pdfUrl\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"pdfUrl\" is missing and does not have an android:defaultValue")
      }
      return FlashingDsFamilyPdfViewerFragmentArgs(__pdfUrl)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        FlashingDsFamilyPdfViewerFragmentArgs {
      val __pdfUrl : String?
      if (savedStateHandle.contains("pdfUrl")) {
        // The indexed read is typed by the String? declaration, and a value stored as null reaches
        // the null check below.
        __pdfUrl = savedStateHandle["pdfUrl"]
        if (__pdfUrl == null) {
          throw IllegalArgumentException("Argument \"pdfUrl\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"pdfUrl\" is missing and does not have an android:defaultValue")
      }
      return FlashingDsFamilyPdfViewerFragmentArgs(__pdfUrl)
    }
  }
}
