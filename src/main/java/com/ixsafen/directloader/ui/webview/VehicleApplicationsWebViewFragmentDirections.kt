/*
 * Builds the navigation request from the vehicle applications web view to the PDF viewer, storing
 * the address under the "pdfUrl" key that PdfViewFragmentArgs reads back.
 */
package com.ixsafen.directloader.ui.webview

import android.os.Bundle
import androidx.navigation.NavDirections
import com.ixsafen.directloader.R

class VehicleApplicationsWebViewFragmentDirections private constructor() {
  /**
   * Private, so the companion factory is the only way to build it and callers see just
   * NavDirections; being a data class, two requests with the same pdfUrl are equal.
   */
  private data class ActionVehicleApplicationsWebViewFragmentToPdfViewFragment(
    public val pdfUrl: String
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_vehicleApplicationsWebViewFragment_to_pdfViewFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("pdfUrl", this.pdfUrl)
        return result
      }
  }

  public companion object {
    public fun
        actionVehicleApplicationsWebViewFragmentToPdfViewFragment(pdfUrl: String): NavDirections =
        ActionVehicleApplicationsWebViewFragmentToPdfViewFragment(pdfUrl)
  }
}
