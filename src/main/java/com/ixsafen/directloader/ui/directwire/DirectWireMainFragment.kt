/*
 * Drives the DirectWire dashboard screen. It plugs a DirectWireMainAdapter and its layout manager
 * into the shared flashing base fragment, turns dashboard button taps into view-model calls, and
 * reacts to the navigation, data and validation events it receives. VIN scanning is a round trip:
 * a ScanVin navigation event starts the ZXing scanner through barcodeScannerResultLauncher, and a
 * usable scan is passed to processBarcodeResult. The fragment then opens the VIN search screen on
 * a Vin data event, or shows an error dialog on a VehicleVinIncorrectFormat validation event. The
 * launcher is created in onViewCreated and must exist before any ScanVin event is handled.
 */
package com.ixsafen.directloader.ui.directwire

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.google.zxing.integration.android.IntentIntegrator
import com.ixsafen.directloader.R
import com.ixsafen.directloader.adapter.dashboard.BaseDashboardAdapter
import com.ixsafen.directloader.adapter.dashboard.BaseDashboardAdapterItem
import com.ixsafen.directloader.ui.flashing.adapter.directwiremain.DirectWireMainAdapter
import com.ixsafen.directloader.ui.flashing.adapter.directwiremain.DirectWireMainLayoutManager
import com.ixsafen.directloader.ui.flashing.shared.FlashingSharedBaseMainFragment
import com.ixsafen.directloader.util.extension.defaultDirectloaderToolbarConfiguration
import com.ixsafen.directloader.util.extension.getDaggerComponent
import com.ixsafen.directloader.util.extension.getDefaultMediumItemSpanCount
import com.ixsafen.directloaderrepository.model.dashboard.flashing.DirectWireDashboardItemModel
import com.ixsafen.directloaderrepository.model.dashboard.flashing.FlashingDashboardItemModel
import com.ixsafen.directloaderrepository.model.dashboard.flashing.FlashingDashboardSectionModel
import com.ixsafen.directloaderviewmodel.directwire.DirectWireMainViewModel
import com.ixsafen.voxxuishared.alertdialog.VoxxAlertDialog
import com.ixsafen.voxxuishared.util.extension.configure
import com.ixsafen.voxxuishared.util.extension.defaultOkButton
import com.ixsafen.voxxuishared.util.extension.error
import com.ixsafen.voxxviewmodel.ViewModelDataEvent
import com.ixsafen.voxxviewmodel.ViewModelValidationEvent
import java.lang.ref.WeakReference
import timber.log.Timber

class DirectWireMainFragment : FlashingSharedBaseMainFragment<DirectWireMainViewModel, DirectWireMainViewModel.NavigationEvent>() {

    override val pageTitle: Int = R.string.directwire

    override fun inject() = getDaggerComponent().inject(this)

    override fun createAdapter(): BaseDashboardAdapter = DirectWireMainAdapter()

    override fun createLayoutManager(): RecyclerView.LayoutManager =
        DirectWireMainLayoutManager(
            requireContext(),
            getDefaultMediumItemSpanCount()
        )

    /**
     * Turns the section-to-items map into flat adapter rows by delegating to the adapter's
     * companion factory, so the row layout rules live with DirectWireMainAdapter.
     */
    override fun convertCollectionViewItems(items: Map<FlashingDashboardSectionModel, List<FlashingDashboardItemModel>>): List<BaseDashboardAdapterItem> =
        DirectWireMainAdapter.createAdapterItems(items)

    override fun onStart() {
        super.onStart()
        // Vehicle info is cleared each time the screen starts, but only once didLoadViewModel
        // reports true, so a start before the view model has loaded skips the call.
        if (didLoadViewModel.get()) {
            viewModel.clearVehicleInfo()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        defaultDirectloaderToolbarConfiguration()

        // Callbacks reach the fragment only through a weak reference
        val weakRef = WeakReference(this)
        // Each listed dashboard button maps to one view-model action; a model not named in the
        // when does nothing, and no action runs once the fragment has been collected.
        adapter.setOnButtonItemClickListener { item ->
            weakRef.get()?.run {
                when (item.model) {
                    DirectWireDashboardItemModel.Configuration.SearchVehicles -> {
                        viewModel.showWiringInstructions()
                    }
                    DirectWireDashboardItemModel.Configuration.ScanVin -> {
                        viewModel.scanVin()
                    }
                    DirectWireDashboardItemModel.Advanced.CountryAndRegion -> {
                        viewModel.selectCountry()
                    }
                }
            }
        }
        // Registered here, before the fragment reaches STARTED as the Activity Result API
        // requires; startBarcodeScanning launches through this field.
        barcodeScannerResultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            val fragment = weakRef.get() ?: return@registerForActivityResult
            // A cancelled or failed scan, meaning any result code other than RESULT_OK, is dropped
            // without feedback.
            if (result.resultCode == Activity.RESULT_OK) {
                val barcodeResult = IntentIntegrator.parseActivityResult(result.resultCode, result.data)
                if (barcodeResult.contents != null) {
                    // Results of zero or one character are ignored: a scan returning "A" never
                    // reaches processBarcodeResult, while "1FT" does.
                    if (barcodeResult.contents.length > 1) {
                        Timber.d("Barcode DATA Not Null received %s and vin " + barcodeResult.contents, barcodeResult.contents)
                        fragment.viewModel.processBarcodeResult(barcodeResult.contents)
                    }
                }
            }
        }
    }

    /**
     * The base handler runs first, then the DirectWire route, and true is returned whatever the
     * event.
     */
    override fun handleNavigationEvent(event: DirectWireMainViewModel.NavigationEvent): Boolean {
        super.handleNavigationEvent(event)

        // Year and country selection are plain navigation actions, while ScanVin stays on this
        // screen and opens the scanner instead.
        when (event) {
            is DirectWireMainViewModel.NavigationEvent.YearSelection -> {
                findNavController().navigate(
                    DirectWireMainFragmentDirections
                        .actionDirectWireMainFragmentToDirectWireVehicleYearSelectionFragment()
                )
            }
            is DirectWireMainViewModel.NavigationEvent.ScanVin -> startBarcodeScanning()
            is DirectWireMainViewModel.NavigationEvent.CountrySelection -> {
                findNavController().navigate(
                    DirectWireMainFragmentDirections
                        .actionDirectWireMainFragmentToDirectWireCountrySelectionFragment()
                )
            }
        }

        return true
    }

    /**
     * Only the incorrect VIN format event produces UI, an error dialog with an OK button; the base
     * handler is not called here, and true is returned for every event.
     */
    override fun handleValidationEvent(event: ViewModelValidationEvent): Boolean {
        when (event) {
            is DirectWireMainViewModel.ValidationEvent.VehicleVinIncorrectFormat -> {
                VoxxAlertDialog.Builder(requireContext())
                    .error()
                    .setMessage(R.string.wrong_vin_qr_barcode)
                    .defaultOkButton()
                    .configure()
                    .show()
            }
        }

        return true
    }

    /**
     * Builds the scan intent with ZXing's IntentIntegrator, with orientation locked and limited to
     * two linear and two 2D formats. The intent goes out through barcodeScannerResultLauncher, not
     * the integrator, so the result arrives in the callback registered in onViewCreated.
     */
    private fun startBarcodeScanning() {
        val integrator = IntentIntegrator.forSupportFragment(this)
            .setOrientationLocked(true)
            .setDesiredBarcodeFormats(
                "CODE_39",
                "CODE_128",
                "DATA_MATRIX",
                "QR_CODE"
            )

        barcodeScannerResultLauncher.launch(
            integrator.createScanIntent()
        )
    }

    /**
     * The scanned VIN becomes the vin argument of the search screen; this is the success end of
     * the flow started in startBarcodeScanning.
     */
    override fun handleDataEvent(event: ViewModelDataEvent): Boolean {
        super.handleDataEvent(event)

        when (event) {
            is DirectWireMainViewModel.DataEvent.Vin -> {
                findNavController().navigate(
                    DirectWireMainFragmentDirections
                        .actionDirectWireMainFragmentToDirectWireVinSearchFragment(event.vin)
                )
            }
        }

        return true
    }

    override fun navigateToFirmwareUpdateFragment() {
    }

    /**
     * Set in onViewCreated; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var barcodeScannerResultLauncher: ActivityResultLauncher<Intent>
}
