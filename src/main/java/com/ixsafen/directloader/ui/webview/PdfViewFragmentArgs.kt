/*
 * Holds the PDF viewer's pdfUrl argument and converts it to and from a Bundle or a
 * SavedStateHandle, always under the key "pdfUrl". Both readers reject a missing key and a key
 * mapped to null, so a built instance always has a non-null address.
 */
package com.ixsafen.directloader.ui.webview

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class PdfViewFragmentArgs(
  val pdfUrl: String
) : NavArgs {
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
    public fun fromBundle(bundle: Bundle): PdfViewFragmentArgs {
      // Sets the class loader first so that values unparceled from the Bundle resolve against this
      // app's classes.
      bundle.setClassLoader(PdfViewFragmentArgs::class.java.classLoader)
      val __pdfUrl : String?
      if (bundle.containsKey("pdfUrl")) {
        __pdfUrl = bundle.getString("pdfUrl")
        // An empty string passes this check; only an absent key or a null value is rejected.
        if (__pdfUrl == null) {
          throw IllegalArgumentException("Argument \"pdfUrl\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"pdfUrl\" is missing and does not have an android:defaultValue")
      }
      return PdfViewFragmentArgs(__pdfUrl)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PdfViewFragmentArgs {
      // Mirrors fromBundle, with the same two failure cases, for state restored through a
      // SavedStateHandle.
      val __pdfUrl : String?
      if (savedStateHandle.contains("pdfUrl")) {
        __pdfUrl = savedStateHandle["pdfUrl"]
        if (__pdfUrl == null) {
          throw IllegalArgumentException("Argument \"pdfUrl\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"pdfUrl\" is missing and does not have an android:defaultValue")
      }
      return PdfViewFragmentArgs(__pdfUrl)
    }
  }
}
