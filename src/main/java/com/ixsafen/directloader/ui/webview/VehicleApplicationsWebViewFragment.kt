/*
 * Shows the vehicle applications pages in the shared web view base, with a title from a string
 * resource. PDF links are not loaded in the web view but passed as the pdfUrl argument to the PDF
 * viewer through this screen's own navigation action.
 */
package com.ixsafen.directloader.ui.webview

import androidx.navigation.fragment.findNavController
import com.ixsafen.directloader.R
import com.ixsafen.directloader.util.extension.getDaggerComponent
import com.ixsafen.directloaderviewmodel.webview.VehicleApplicationsWebViewViewModel

class VehicleApplicationsWebViewFragment : BaseDirectechsWebViewFragment<VehicleApplicationsWebViewViewModel>() {

  override fun getPageTitle(): String = getString(R.string.vehicle_applications)

  override fun handlePdfOpening(url: String) {
    // findNavController throws if the fragment is not hosted inside a navigation host.
    findNavController().navigate(
      VehicleApplicationsWebViewFragmentDirections.actionVehicleApplicationsWebViewFragmentToPdfViewFragment(
        url
      )
    )
  }

  override fun inject() {
    getDaggerComponent().inject(this)
  }
}
