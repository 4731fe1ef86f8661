/*
 * Screen for sending a Nordic DFU firmware package to the selected device, either from a zip file
 * picked with the system document picker or from a firmware chosen on the product firmware list
 * screen. The picked local URI and the list's firmware name and URL are kept in fragment fields
 * rather than in views, so onViewCreated can apply them again when the view is recreated. The
 * upload buttons pass the chosen source to the view model. The view model's data, error and
 * loading events then arrive in the handle overrides, which show DFU stage text and progress, show
 * dialogs, and lock the controls while an upload runs.
 */
package com.ixsafen.directloader.ui.tools.firmwareupdate

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.documentfile.provider.DocumentFile
import androidx.fragment.app.clearFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.findNavController
import com.ixsafen.directloader.R
import com.ixsafen.directloader.databinding.FragmentToolsFirmwareUpdateDirectLoaderNordicBinding
import com.ixsafen.directloader.util.extension.getDaggerComponent
import com.ixsafen.directloaderrepository.enumerator.DirectechsProduct
import com.ixsafen.directloaderviewmodel.tools.firmwareupdate.ToolsFirmwareUpdateDirectLoaderViewModel
import com.ixsafen.voxxblesdk.digital.installer.usecase.NordicDfuUpdateUseCaseResult
import com.ixsafen.voxxcore.util.MimeType
import com.ixsafen.voxxuishared.alertdialog.VoxxAlertDialog
import com.ixsafen.voxxuishared.util.extension.configure
import com.ixsafen.voxxuishared.util.extension.defaultOkButton
import com.ixsafen.voxxuishared.util.extension.error
import com.ixsafen.voxxuishared.util.extension.success
import timber.log.Timber

class ToolsFirmwareUpdateDirectLoaderNordicFragment :
    BaseToolsFirmwareUpdateViewModelFragment<
            FragmentToolsFirmwareUpdateDirectLoaderNordicBinding,
            ToolsFirmwareUpdateDirectLoaderViewModel,
            ToolsFirmwareUpdateDirectLoaderViewModel.NavigationEvent,
            ToolsFirmwareUpdateDirectLoaderViewModel.DataEvent,
            ToolsFirmwareUpdateDirectLoaderViewModel.ErrorEvent,
            ToolsFirmwareUpdateDirectLoaderViewModel.ValidationEvent,
            ToolsFirmwareUpdateDirectLoaderViewModel.LoadingEvent
            >()
{
    // Lazy, so getString runs only on first read, when the fragment has a context.
    override val pageTitle: String by lazy {
        getString(R.string.nordic_firmware_update)
    }

    // Set only by the document picker callback; read by the local upload button and when controls
    // are re-enabled after an upload.
    private var _currentLocalFileUri: Uri? = null
    // Filled from the firmware list result; drives the selector text and whether the API upload
    // button is enabled.
    var apiFirmwareName: String? = null
    // Parsed into a Uri when the API upload button is pressed.
    var apiFirmwareUrl: String? = null

    // OpenDocument yields null when the user backs out of the picker, so a cancel leaves the
    // previous selection untouched.
    private val _getFirmwareFile = registerForActivityResult(
        ActivityResultContracts.OpenDocument()
    ) {
        if (it == null) {
            return@registerForActivityResult
        }
        handleLocalFirmwareFileSelected(it)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentToolsFirmwareUpdateDirectLoaderNordicBinding {
        return FragmentToolsFirmwareUpdateDirectLoaderNordicBinding.inflate(inflater, container, false)
    }

    override fun inject() {
        this.getDaggerComponent()
            .inject(fragment = this)
    }

    override fun loadViewModel() {
        // selectedDeviceName and selectedDeviceMacAddress come from the base class and identify
        // the device the update targets.
        this.viewModel.load(this.selectedDeviceName, this.selectedDeviceMacAddress)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = viewBinding ?: return

        binding.selectFirmwareFileButton.setOnClickListener {
            // The picker is limited to the zip MIME type, which is the package format handed to
            // the Nordic DFU upload.
            this._getFirmwareFile.launch(
                arrayOf(
                    MimeType.APPLICATION_ZIP.value,
                )
            )
        }

        binding.uploadLocalFileFirmwareButton.setOnClickListener {
            // The URI is passed as is, including null when nothing has been picked yet.
            this.viewModel.uploadLocalFirmware(this._currentLocalFileUri)
        }

        // Reapplies a firmware chosen before the view was recreated; with no name the placeholder
        // text is shown and the button stays disabled.
        binding.firmwareSelectorView.setValueText(this.apiFirmwareName ?: getString(com.ixsafen.directloader.R.string.no_firmware_selected))
        binding.uploadApiFirmwareButton.isEnabled = this.apiFirmwareName.isNullOrBlank().not()

        binding.firmwareSelectorView.setOnClickListener {
            // Clear any lingering result that has not been handled
            this.clearFragmentResult("FIRMWARE_SELECTED")

            // Set the fragment result listener that will handle the result from the list fragment
            this.setFragmentResultListener("FIRMWARE_SELECTED") { requestKey, bundle ->
                if (requestKey != "FIRMWARE_SELECTED") {
                    return@setFragmentResultListener
                }

                this.apiFirmwareName = bundle.getString("EXTRA_FIRMWARE_NAME")
                this.apiFirmwareUrl = bundle.getString("EXTRA_FIRMWARE_URL")

                // The result can arrive after the view is gone; the fields above are still stored,
                // and onViewCreated shows them later.
                val binding = viewBinding ?: return@setFragmentResultListener
                binding.firmwareSelectorView.setValueText(this.apiFirmwareName ?: getString(com.ixsafen.directloader.R.string.no_firmware_selected))
                binding.uploadApiFirmwareButton.isEnabled = this.apiFirmwareName.isNullOrBlank().not()
            }

            // The listener is registered before navigating, so the list screen's result for this
            // key is delivered here when this fragment is started again.
            this.findNavController().navigate(
                ToolsFirmwareUpdateDirectLoaderNordicFragmentDirections.actionToolsFirmwareUpdateDirectLoaderNordicFragmentToToolsFirmwareUpdateProductFirmwareListFragment(
                    productId = DirectechsProduct.DIRECTLOADER.id
                )
            )
        }

        binding.uploadApiFirmwareButton.setOnClickListener {
            val firmwareUrl = this.apiFirmwareUrl

            // Guards the case where no firmware has been chosen from the list yet, so no upload is
            // attempted.
            if (firmwareUrl == null) {
                VoxxAlertDialog.Builder(this@ToolsFirmwareUpdateDirectLoaderNordicFragment.requireContext()).error().setMessage(
                    com.ixsafen.directloader.R.string.no_firmware_selected
                ).defaultOkButton().configure().show()
                return@setOnClickListener
            }

            // Exceptions thrown while parsing or starting the upload are logged and shown as a
            // generic error dialog, instead of crashing the click handler.
            try {
                this.viewModel.uploadApiFirmware(uri = Uri.parse(firmwareUrl))
            } catch (ex: Exception) {
                Timber.e(ex.message)
                VoxxAlertDialog.Builder(this@ToolsFirmwareUpdateDirectLoaderNordicFragment.requireContext()).error().setMessage(
                    com.ixsafen.directloader.R.string.generic_error_message
                ).defaultOkButton().configure().show()
            }
        }
    }

    // Stores the URI before the name lookup, so the local upload button is enabled even if reading
    // the display name fails.
    private fun handleLocalFirmwareFileSelected(uri: Uri) {
        val binding = viewBinding ?: return

        this._currentLocalFileUri = uri

        try {
            val file = DocumentFile.fromSingleUri(this@ToolsFirmwareUpdateDirectLoaderNordicFragment.requireContext(),uri)
            // DocumentFile reads the display name from the document provider; a null name falls
            // back to the fixed text.
            binding.firmwareFileNameTextView.text = file?.name ?: "Unable to get name"
        } catch (ex: Exception) {
            Timber.e(ex, "Error getting file2")
        }

        viewBinding?.uploadLocalFileFirmwareButton?.apply {
            this.isEnabled = true
        }
    }

    // Maps each DFU stage to a status string; Downloading and Downloaded leave the view unchanged.
    // Returns false only when the view is already destroyed.
    override fun handleDataEvent(event: ToolsFirmwareUpdateDirectLoaderViewModel.DataEvent): Boolean {
        super.handleDataEvent(event)

        val binding = viewBinding ?: return false
        when (event) {
            is ToolsFirmwareUpdateDirectLoaderViewModel.DataEvent.FirmwareUploadResultEvent -> {
                when (val result = event.result) {
                    is NordicDfuUpdateUseCaseResult.Created -> {
                        binding.uploadProgressTextView.text = this.getText(R.string.created)
                    }

                    is NordicDfuUpdateUseCaseResult.Connecting -> {
                        binding.uploadProgressTextView.text = this.getText(R.string.connecting)
                    }

                    is NordicDfuUpdateUseCaseResult.Connected -> {
                        binding.uploadProgressTextView.text = this.getText(R.string.connected)
                    }

                    is NordicDfuUpdateUseCaseResult.Starting -> {
                        binding.uploadProgressTextView.text = this.getText(R.string.starting)
                    }

                    is NordicDfuUpdateUseCaseResult.Started -> {
                        binding.uploadProgressTextView.text = this.getText(R.string.started)
                    }

                    is NordicDfuUpdateUseCaseResult.EnablingDfuMode -> {
                        binding.uploadProgressTextView.text = this.getText(R.string.enabling_dfu_mode)
                    }

                    is NordicDfuUpdateUseCaseResult.Validating -> {
                        binding.uploadProgressTextView.text = this.getText(R.string.validating)
                    }

                    is NordicDfuUpdateUseCaseResult.Disconnecting -> {
                        binding.uploadProgressTextView.text = this.getText(R.string.disconnecting)
                    }

                    is NordicDfuUpdateUseCaseResult.Disconnected -> {
                        binding.uploadProgressTextView.text = this.getText(R.string.disconnected)
                    }

                    is NordicDfuUpdateUseCaseResult.Uploading -> {
                        // The bar takes the truncated value while the text keeps the fraction, so
                        // a progress of 42.7 puts the bar at 42 and formats 42.7 into the text.
                        binding.uploadProgressBar.progress = result.progress.toInt()
                        binding.uploadProgressTextView.text = String.format(this.getString(R.string.uploading_progress_format), result.progress.toFloat())
                    }

                    is NordicDfuUpdateUseCaseResult.Downloading,
                    is NordicDfuUpdateUseCaseResult.Downloaded -> {}

                    is NordicDfuUpdateUseCaseResult.Done -> {
                        binding.uploadProgressTextView.text = this.getText(R.string.done)
                        // The success dialog is shown only for Done; the buttons are re-enabled
                        // separately by the UploadingFirmwareStopped loading event.
                        VoxxAlertDialog.Builder(this@ToolsFirmwareUpdateDirectLoaderNordicFragment.requireContext()).success().setMessage(
                            R.string.nordic_firmware_successfully_updated
                        ).defaultOkButton().configure().show()
                    }
                }
                return true
            }
        }
    }

    // Shows a dialog for every error event and always returns true, because it does not touch the
    // view binding.
    override fun handleErrorEvent(event: ToolsFirmwareUpdateDirectLoaderViewModel.ErrorEvent): Boolean {
        super.handleErrorEvent(event)

        when (event) {
            is ToolsFirmwareUpdateDirectLoaderViewModel.ErrorEvent.NoLocalFirmwareSelected -> {
                VoxxAlertDialog.Builder(this@ToolsFirmwareUpdateDirectLoaderNordicFragment.requireContext()).error().setMessage(
                    com.ixsafen.directloader.R.string.no_firmware_selected
                ).defaultOkButton().configure().show()
            }

            is ToolsFirmwareUpdateDirectLoaderViewModel.ErrorEvent.UploadingFirmware -> {
                VoxxAlertDialog.Builder(this@ToolsFirmwareUpdateDirectLoaderNordicFragment.requireContext())
                    .error().setMessage(
                        event.throwable.message ?: event.throwable.localizedMessage ?: "Error Uploading Firmware (${event.throwable.javaClass.simpleName})"
                    ).defaultOkButton().configure().show()
            }
        }
        return true
    }

    // Locks all four controls while an upload runs so no second upload or new selection can start,
    // then unlocks them when it stops.
    override fun handleLoadingEvent(event: ToolsFirmwareUpdateDirectLoaderViewModel.LoadingEvent): Boolean {
        super.handleLoadingEvent(event)

        val binding = viewBinding ?: return false

        when (event) {
            is ToolsFirmwareUpdateDirectLoaderViewModel.LoadingEvent.UploadingFirmwareStarted -> {
                binding.selectFirmwareFileButton.isEnabled = false
                binding.firmwareSelectorView.isEnabled = false
                binding.uploadLocalFileFirmwareButton.isEnabled = false
                binding.uploadApiFirmwareButton.isEnabled = false
            }

            is ToolsFirmwareUpdateDirectLoaderViewModel.LoadingEvent.UploadingFirmwareStopped -> {
                binding.selectFirmwareFileButton.isEnabled = true
                binding.firmwareSelectorView.isEnabled = true
                // Each upload button is enabled again only when its own source is set, so the
                // state after an upload matches the state before it.
                binding.uploadLocalFileFirmwareButton.isEnabled = this._currentLocalFileUri != null
                binding.uploadApiFirmwareButton.isEnabled = this.apiFirmwareUrl.isNullOrBlank().not()
            }
        }
        return true
    }
}
