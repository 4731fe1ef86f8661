/*
 * Runs a firmware update for a DS4 Nordic device from one of two sources: a zip file the user
 * picks through the system document picker, or a firmware entry chosen on a product firmware list
 * screen. A picked file's Uri is kept in a field and handed to the view model. A list choice comes
 * back as a fragment result holding a name and a URL, and the URL is parsed into a Uri before
 * upload. The view model reports progress, errors and loading state through events, which the
 * handler overrides turn into progress text, a progress bar, alert dialogs and enabled or disabled
 * controls. loadViewModel needs a connection host and an active connection and throws without
 * them.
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
import com.ixsafen.directloader.databinding.FragmentToolsFirmwareUpdateDs4NordicBinding
import com.ixsafen.directloader.util.extension.getConnectionHostOrNull
import com.ixsafen.directloader.util.extension.getDaggerComponent
import com.ixsafen.directloaderrepository.enumerator.DirectechsProduct
import com.ixsafen.directloaderviewmodel.tools.firmwareupdate.ToolsFirmwareUpdateDs4NordicViewModel
import com.ixsafen.voxxblesdk.digital.installer.usecase.Ds4NordicDfuUpdateUseCaseResult
import com.ixsafen.voxxblesdk.digital.installer.usecase.NordicDfuUpdateUseCaseResult
import com.ixsafen.voxxcore.util.MimeType
import com.ixsafen.voxxuishared.alertdialog.VoxxAlertDialog
import com.ixsafen.voxxuishared.util.extension.configure
import com.ixsafen.voxxuishared.util.extension.defaultOkButton
import com.ixsafen.voxxuishared.util.extension.error
import com.ixsafen.voxxuishared.util.extension.success
import timber.log.Timber

class ToolsFirmwareUpdateDs4NordicFragment : BaseToolsFirmwareUpdateViewModelFragment<
    FragmentToolsFirmwareUpdateDs4NordicBinding,
    ToolsFirmwareUpdateDs4NordicViewModel,
    ToolsFirmwareUpdateDs4NordicViewModel.NavigationEvent,
    ToolsFirmwareUpdateDs4NordicViewModel.DataEvent,
    ToolsFirmwareUpdateDs4NordicViewModel.ErrorEvent,
    ToolsFirmwareUpdateDs4NordicViewModel.ValidationEvent,
    ToolsFirmwareUpdateDs4NordicViewModel.LoadingEvent
    >() {
    // Resolved once on first access; if the fragment has no context at that moment the title stays
    // an empty string for the life of the fragment, because lazy caches the first value.
    override val pageTitle: String by lazy {
        context?.getString(R.string.ds4_nordic) ?: ""
    }

    // Registered as a property initializer because the Activity Result API requires registration
    // before the fragment is started. The picker returns a null Uri when the user cancels, and the
    // callback then leaves any earlier selection untouched.
    private val _getFirmwareFile = registerForActivityResult(ActivityResultContracts.OpenDocument()) { uri ->
        if (uri == null) {
            return@registerForActivityResult
        }

        handleLocalFirmwareFileSelected(uri)
    }

    // Set only when a picked file arrives while a view exists; still null if nothing was picked.
    // Besides being passed to the upload call, it decides whether the local upload button is
    // re-enabled once an upload stops.
    private var _currentLocalFileUri: Uri? = null
    // These fields belong to the fragment rather than its view, so a selection made before the
    // view is recreated is shown again by onViewCreated.
    var apiFirmwareUrl: String? = null
    var apiFirmwareName: String? = null

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): FragmentToolsFirmwareUpdateDs4NordicBinding {
        return FragmentToolsFirmwareUpdateDs4NordicBinding.inflate(inflater, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun inject() {
        getDaggerComponent().inject(this)
    }

    // Host and connection are assigned before load so they are already in place when load runs; a
    // missing host or a null current connection ends in a RuntimeException instead of a
    // half-configured view model.
    override fun loadViewModel() {
        val connectionHost = getConnectionHostOrNull() ?: throw RuntimeException("Unable to get connection host")
        val currentConnection = connectionHost.currentConnection ?: throw RuntimeException("No Active Connection")

        viewModel.connectionHost = connectionHost
        viewModel.connection = currentConnection
        viewModel.load(selectedDeviceName, selectedDeviceMacAddress)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without a binding, none of the click listeners below are attached.
        val binding = viewBinding ?: return

        binding.selectFirmwareFileButton.setOnClickListener {
            _getFirmwareFile.launch(arrayOf(MimeType.APPLICATION_ZIP.value))
        }

        binding.uploadLocalFileFirmwareButton.setOnClickListener {
            viewModel.uploadLocalFirmware(_currentLocalFileUri)
        }

        // Restores the last list selection, or the placeholder text when none was made; the API
        // upload button is enabled only for a non-blank name.
        binding.firmwareSelectorView.setValueText(apiFirmwareName ?: getString(R.string.no_firmware_selected))
        binding.uploadApiFirmwareButton.isEnabled = !apiFirmwareName.isNullOrBlank()

        binding.firmwareSelectorView.setOnClickListener {
            val requestKey = "FIRMWARE_SELECTED"

            // Clearing first matters because setFragmentResultListener delivers a result already
            // stored under the key at once, so a stale earlier choice would otherwise overwrite
            // the fields as soon as the listener is set.
            clearFragmentResult(requestKey)
            setFragmentResultListener(requestKey) { resultKey, bundle ->
                if (resultKey != requestKey) {
                    return@setFragmentResultListener
                }

                apiFirmwareName = bundle.getString("EXTRA_FIRMWARE_NAME")
                apiFirmwareUrl = bundle.getString("EXTRA_FIRMWARE_URL")

                // The fields are written before this check, so a result that arrives while no view
                // exists is not lost; onViewCreated shows it later.
                val binding = viewBinding ?: return@setFragmentResultListener

                binding.firmwareSelectorView.setValueText(apiFirmwareName ?: getString(R.string.no_firmware_selected))
                binding.uploadApiFirmwareButton.isEnabled = !apiFirmwareName.isNullOrBlank()
            }

            // Product of the checked DS4 variant, or -1 when none is checked
            val productId = when {
                binding.ds4PlusRadioButton.isChecked -> DirectechsProduct.DS4_PLUS.id
                binding.ds4ThRadioButton.isChecked -> DirectechsProduct.DS4_TH.id
                else -> -1
            }

            // The firmware list screen receives the product id, which is -1 when neither radio
            // button is checked.
            val action = ToolsFirmwareUpdateDs4NordicFragmentDirections.actionToolsFirmwareUpdateDs4NordicFragmentToToolsFirmwareUpdateProductFirmwareListFragment(productId)

            findNavController().navigate(action)
        }

        binding.uploadApiFirmwareButton.setOnClickListener {
            // With no URL chosen, an error dialog is shown and nothing is uploaded.
            val apiFirmwareUrl = apiFirmwareUrl ?: run {
                VoxxAlertDialog.Builder(requireContext()).error()
                    .setMessage(R.string.no_firmware_selected)
                    .defaultOkButton()
                    .configure()
                    .show()

                return@setOnClickListener
            }

            // Covers both a failing Uri.parse and an exception thrown synchronously by
            // uploadApiFirmware; either one is logged and answered with a generic error dialog.
            try {
                val foregroundUri = Uri.parse(apiFirmwareUrl)

                viewModel.uploadApiFirmware(foregroundUri)
            } catch (e: Exception) {
                Timber.e(e.message)

                VoxxAlertDialog.Builder(requireContext()).error()
                    .setMessage(R.string.generic_error_message)
                    .defaultOkButton()
                    .configure()
                    .show()
            }
        }
    }

    // Returns before storing the Uri when the view is gone, so a file picked at that point is
    // ignored. Otherwise the Uri is stored before the name lookup, which means a failed lookup
    // still leaves the file ready for upload.
    private fun handleLocalFirmwareFileSelected(uri: Uri) {
        val binding = viewBinding ?: return

        _currentLocalFileUri = uri

        try {
            val file = DocumentFile.fromSingleUri(requireContext(), uri)

            // A null DocumentFile or a null name falls back to placeholder text instead of
            // clearing the label.
            binding.firmwareFileNameTextView.text = file?.name ?: "Unable to get name"
        } catch (e: Exception) {
            Timber.e(e, "Error getting file2")
        }

        // Enabled even when the name lookup threw, because the stored Uri is what the upload uses.
        viewBinding?.uploadLocalFileFirmwareButton?.isEnabled = true
    }

    // Returns false only when there is no binding, and true otherwise. Each upload stage writes
    // its label to the progress text; InitializingDone, UpdatingDataDone, Downloaded and
    // Downloading leave the previous text in place.
    override fun handleDataEvent(event: ToolsFirmwareUpdateDs4NordicViewModel.DataEvent): Boolean {
        super.handleDataEvent(event)

        val binding = viewBinding ?: return false

        when (event) {
            is ToolsFirmwareUpdateDs4NordicViewModel.DataEvent.FirmwareUploadResultEvent -> {
                when (val result = event.result) {
                    is Ds4NordicDfuUpdateUseCaseResult.Initializing -> {
                        binding.uploadProgressTextView.text = getText(R.string.initializing)
                    }
                    is Ds4NordicDfuUpdateUseCaseResult.InitializingDone -> {

                    }
                    is Ds4NordicDfuUpdateUseCaseResult.UpdatingData -> {
                        binding.uploadProgressTextView.text = "Updating Data"
                    }
                    is Ds4NordicDfuUpdateUseCaseResult.UpdatingDataDone -> {

                    }
                    is Ds4NordicDfuUpdateUseCaseResult.PreparingForUpdate -> {
                        binding.uploadProgressTextView.text = "Preparing for Update"
                    }
                    is Ds4NordicDfuUpdateUseCaseResult.PreparingForUpdateDone -> {
                        binding.uploadProgressTextView.text = "Preparing for Update Done"
                    }
                    is Ds4NordicDfuUpdateUseCaseResult.Dfu -> {
                        // The Dfu result wraps the stages of the Nordic transfer itself, reported
                        // while the outer update is in progress.
                        when (val dfuResult = result.result) {
                            is NordicDfuUpdateUseCaseResult.Created -> {
                                binding.uploadProgressTextView.text = getText(R.string.created)
                            }
                            is NordicDfuUpdateUseCaseResult.Downloaded -> {
                            }
                            is NordicDfuUpdateUseCaseResult.Downloading -> {
                            }
                            is NordicDfuUpdateUseCaseResult.Connecting -> {
                                binding.uploadProgressTextView.text = getText(R.string.connecting)
                            }
                            is NordicDfuUpdateUseCaseResult.Connected -> {
                                binding.uploadProgressTextView.text = getText(R.string.connected)
                            }
                            is NordicDfuUpdateUseCaseResult.Starting -> {
                                binding.uploadProgressTextView.text = getText(R.string.starting)
                            }
                            is NordicDfuUpdateUseCaseResult.Started -> {
                                binding.uploadProgressTextView.text = getText(R.string.started)
                            }
                            is NordicDfuUpdateUseCaseResult.EnablingDfuMode -> {
                                binding.uploadProgressTextView.text = getText(R.string.enabling_dfu_mode)
                            }
                            is NordicDfuUpdateUseCaseResult.Uploading -> {
                                // The bar takes the progress truncated to an integer (42.7 shows
                                // as 42), while the text formats the same value as a float through
                                // the resource format string.
                                binding.uploadProgressBar.progress = dfuResult.progress.toInt()

                                binding.uploadProgressTextView.text = String.format(getString(R.string.uploading_progress_format), dfuResult.progress.toFloat())
                            }
                            is NordicDfuUpdateUseCaseResult.Validating -> {
                                binding.uploadProgressTextView.text = getText(R.string.validating)
                            }
                            is NordicDfuUpdateUseCaseResult.Disconnecting -> {
                                binding.uploadProgressTextView.text = getText(R.string.disconnecting)
                            }
                            is NordicDfuUpdateUseCaseResult.Disconnected -> {
                                binding.uploadProgressTextView.text = getText(R.string.disconnected)
                            }
                            is NordicDfuUpdateUseCaseResult.Done -> {
                                // Only the inner DFU Done opens the success dialog; the outer Done
                                // below just sets the text, so a full run shows the dialog once.
                                binding.uploadProgressTextView.text = getText(R.string.done)

                                VoxxAlertDialog.Builder(requireContext()).success()
                                    .setMessage(R.string.nordic_firmware_successfully_updated)
                                    .defaultOkButton()
                                    .configure()
                                    .show()
                            }
                        }
                    }
                    is Ds4NordicDfuUpdateUseCaseResult.Done -> {
                        binding.uploadProgressTextView.setText(R.string.done)
                    }
                }
            }
        }

        return true
    }

    // Needs no binding, because every branch only shows a dialog; it therefore returns true even
    // when the view is gone.
    override fun handleErrorEvent(event: ToolsFirmwareUpdateDs4NordicViewModel.ErrorEvent): Boolean {
        super.handleErrorEvent(event)

        when (event) {
            is ToolsFirmwareUpdateDs4NordicViewModel.ErrorEvent.NoLocalFirmwareSelected -> {
                VoxxAlertDialog.Builder(requireContext()).error()
                    .setMessage(R.string.no_firmware_selected)
                    .defaultOkButton()
                    .configure()
                    .show()
            }
            is ToolsFirmwareUpdateDs4NordicViewModel.ErrorEvent.UploadingFirmware -> {
                val builder = VoxxAlertDialog.Builder(requireContext()).error()

                // Falls back through the message and the localized message, then to the
                // exception's class name, so a message-less exception of class IOException reads
                // "Error Uploading Firmware (IOException)".
                val message = event.throwable.message
                    ?: event.throwable.localizedMessage
                    ?: "Error Uploading Firmware (${event.throwable::class.java.simpleName})"

                builder.setMessage(message)
                    .defaultOkButton()
                    .configure()
                    .show()
            }
        }

        return true
    }

    // While an upload runs, every source and upload control is disabled so no second selection or
    // upload can start. When it stops, both selectors come back, but each upload button is enabled
    // only if its source is still set: a picked Uri for the local file, or a non-blank URL for the
    // API firmware.
    override fun handleLoadingEvent(event: ToolsFirmwareUpdateDs4NordicViewModel.LoadingEvent): Boolean {
        super.handleLoadingEvent(event)

        val binding = viewBinding ?: return false

        when (event) {
            is ToolsFirmwareUpdateDs4NordicViewModel.LoadingEvent.UploadingFirmwareStarted -> {
                binding.selectFirmwareFileButton.isEnabled = false
                binding.firmwareSelectorView.isEnabled = false
                binding.uploadLocalFileFirmwareButton.isEnabled = false
                binding.uploadApiFirmwareButton.isEnabled = false
            }
            is ToolsFirmwareUpdateDs4NordicViewModel.LoadingEvent.UploadingFirmwareStopped -> {
                binding.selectFirmwareFileButton.isEnabled = true
                binding.firmwareSelectorView.isEnabled = true
                binding.uploadLocalFileFirmwareButton.isEnabled = _currentLocalFileUri != null
                binding.uploadApiFirmwareButton.isEnabled = !apiFirmwareUrl.isNullOrBlank()
            }
        }

        return true
    }
}
