/*
 * Lets the user pick a vehicle year, make, model and firmware, then flash that firmware over a BLE
 * connection borrowed from an ancestor ToolsSystemFirmwareFlashingRootNavigationFragment. If no
 * such ancestor is found, onCreate shows an error dialog that pops the back stack. Dropdown
 * contents arrive as view-model DataEvents and are sorted into list fields whose order matches the
 * adapters, so click positions map back to models. The chosen values then return through LiveData
 * to the update methods. refreshUiState re-evaluates the flash button after selections, connection
 * changes and errors, and FlashingResult events report progress and completion.
 */
package com.ixsafen.directloader.ui.tools.firmware

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.polidea.rxandroidble3.RxBleConnection
import com.ixsafen.directloader.R
import com.ixsafen.directloader.databinding.FragmentToolsSystemFirmwareFlashingMainBinding
import com.ixsafen.directloader.util.extension.daggerComponent
import com.ixsafen.directloaderrepository.model.DigitalSystemVehicleFirmwareModel
import com.ixsafen.directloaderrepository.model.SimplifiedVehicleModel
import com.ixsafen.directloaderrepository.model.VehicleMakeModel
import com.ixsafen.directloaderviewmodel.ToolsSystemFirmwareFlashingMainViewModel
import com.ixsafen.voxxblesdk.digital.VoxxDigitalBleConnection
import com.ixsafen.voxxblesdk.digital.installer.usecase.WriteSystemFirmwareUseCaseResult
import com.ixsafen.voxxblesdk.util.extension.getElapsedText
import com.ixsafen.voxxcore.util.extension.attachToLifecycle
import com.ixsafen.voxxuishared.alertdialog.VoxxAlertDialog
import com.ixsafen.voxxuishared.fragment.BaseBluetoothViewModelFragment
import com.ixsafen.voxxuishared.util.extension.attachToLifecycle
import com.ixsafen.voxxuishared.util.extension.configure
import com.ixsafen.voxxuishared.util.extension.defaultOkButton
import com.ixsafen.voxxuishared.util.extension.error
import com.ixsafen.voxxviewmodel.DefaultLoadingEvent
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

class ToolsSystemFirmwareFlashingMainFragment : BaseBluetoothViewModelFragment<FragmentToolsSystemFirmwareFlashingMainBinding, ToolsSystemFirmwareFlashingMainViewModel, ToolsSystemFirmwareFlashingMainViewModel.NavigationEvent, ToolsSystemFirmwareFlashingMainViewModel.DataEvent, ToolsSystemFirmwareFlashingMainViewModel.ErrorEvent, ToolsSystemFirmwareFlashingMainViewModel.ValidationEvent, DefaultLoadingEvent>() {
    /**
     * Assigned only in onCreate when an ancestor supplies a connection. onViewCreated,
     * onBindViewModelEvents and refreshUiState check isInitialized before reading it.
     */
    private lateinit var currentConnection: VoxxDigitalBleConnection
    /**
     * Read by the dropdown click guards: while true, picks are not forwarded to the view model.
     */
    private var isSaving: Boolean = false
    /**
     * These four lists hold the same sorted order as their dropdown adapters, so an adapter
     * position indexes directly into the matching list.
     */
    private var yearList: List<Int> = emptyList()
    private var makeList: List<VehicleMakeModel> = emptyList()
    private var vehicleList: List<SimplifiedVehicleModel> = emptyList()
    private var firmwareList: List<DigitalSystemVehicleFirmwareModel> = emptyList()
    /**
     * Starts true and is cleared only at the end of handling a Models event, so dropdown picks are
     * ignored until the first model list has been applied.
     */
    private var isLoading: Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Walks up the ancestor chain until it reaches the root navigation fragment or runs out of
        // parents, leaving parent null in the latter case.
        var parent: Fragment? = this.parentFragment
        while (parent != null) {
            when (parent) {
                is ToolsSystemFirmwareFlashingRootNavigationFragment -> {
                    break
                }
                else -> {
                    parent = parent.parentFragment
                }
            }
        }
        // Evaluates to null when no root navigation fragment is an ancestor; otherwise it tells
        // the root to handle connection events and takes its connection.
        val voxxDirectLoaderTabletBleConnection =
            (parent as? ToolsSystemFirmwareFlashingRootNavigationFragment)?.let {
                it.shouldHandleConnectionEvents = true
                return@let it.currentConnection
            }

        // Returning here leaves currentConnection uninitialized, which is why later members test
        // isInitialized. The dialog's OK button pops this screen off the back stack.
        if (voxxDirectLoaderTabletBleConnection == null) {
            VoxxAlertDialog.Builder(requireContext())
                .error()
                .setMessage(R.string.unable_to_find_valid_connection_message)
                .defaultOkButton { _, _ ->
                    findNavController().popBackStack()
                }
                .configure()
                .show()
            return
        }

        currentConnection = voxxDirectLoaderTabletBleConnection
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentToolsSystemFirmwareFlashingMainBinding {
        return FragmentToolsSystemFirmwareFlashingMainBinding.inflate(
            inflater, container, false
        )
    }

    override fun inject() {
        daggerComponent.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The binding can be absent, in which case no listeners are attached.
        val binding = viewBinding ?: return

        binding.flashButton.setOnClickListener {
            flash()
        }

        // Positions line up with yearList because both the list and the adapter were built from
        // the same descending sort.
        binding.yearTextView.setOnItemClickListener { _, _, position, _ ->
            if (!isLoading && !isSaving) {
                val selectedYear = yearList[position]
                viewModel.saveSelectedYear(selectedYear)
            }
        }

        binding.makeTextView.setOnItemClickListener { _, _, position, _ ->
            if (!isLoading && !isSaving) {
                val selectedMake = makeList[position]
                viewModel.saveSelectedVehicleMake(selectedMake)
            }
        }

        binding.modelTextView.setOnItemClickListener { _, _, position, _ ->
            if (!isLoading && !isSaving) {
                val selectedVehicle = vehicleList[position]
                viewModel.saveSelectedVehicle(selectedVehicle)
            }
        }

        // refreshUiState reads viewModel.selectedFirmware.value, so calling it here re-evaluates
        // the flash button right after the pick is saved.
        binding.firmwareEditText.setOnItemClickListener { _, _, position, _ ->
            if (!isLoading && !isSaving) {
                val selectedFirmware = firmwareList[position]
                viewModel.saveSelectedFirmware(selectedFirmware)
                refreshUiState()
            }
        }

        // Shows the MTU in parentheses, for example "(247)". It shows "(null)" when there is no
        // connection, and string interpolation of a null mtu also yields "(null)".
        val mtuString =
            if (::currentConnection.isInitialized) "(${currentConnection.bleConnection?.mtu})" else "(null)"
        binding.mtuTextView.text = mtuString
    }

    override fun onBindViewModelEvents() {
        super.onBindViewModelEvents()
        // Without a connection there is no state stream to observe, so no subscription is made.
        if (!::currentConnection.isInitialized) return

        val connectionListener =
            currentConnection.connectionStateObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { connectionState ->
                    if (context == null) return@subscribe
                    // Only DISCONNECTED and CONNECTED change the UI. Reconnecting also dismisses
                    // any dialog currently shown, such as a prior error.
                    when (connectionState) {
                        RxBleConnection.RxBleConnectionState.DISCONNECTED -> {
                            refreshUiState()
                        }

                        RxBleConnection.RxBleConnectionState.CONNECTED -> {
                            refreshUiState()
                            VoxxAlertDialog.dismissCurrentDialog()
                        }

                        else -> {
                            // no-op
                        }
                    }
                }
        connectionListener.attachToLifecycle(this)
    }

    override fun onBindViewModelLiveData() {
        super.onBindViewModelLiveData()

        // A null or blank name falls back to a placeholder string, and the MAC address observer
        // below does the same.
        viewModel.selectedDeviceName.observe(viewLifecycleOwner) {
            val binding = viewBinding

            if (it.isNullOrBlank()) {
                binding?.deviceAliasTextView?.setText(R.string.no_device_selected)
            } else {
                binding?.deviceAliasTextView?.text = it
            }
        }

        viewModel.selectedDeviceMacAddress.observe(viewLifecycleOwner) {
            val binding = viewBinding

            if (it.isNullOrBlank()) {
                binding?.deviceNameTextView?.setText(R.string.empty_mac_address)
            } else {
                binding?.deviceNameTextView?.text = it
            }
        }

        viewModel.selectedVehicleYear.observe(viewLifecycleOwner) {
            updateSelectedYear(it)
        }

        viewModel.selectedVehicleMake.observe(viewLifecycleOwner) {
            // A null selection passes a null id, which clears the field in the update methods.
            updateSelectedMake(it?.id)
        }

        viewModel.selectedVehicleModel.observe(viewLifecycleOwner) {
            updateSelectedVehicle(it?.vehicleId)
        }

        viewModel.selectedFirmware.observe(viewLifecycleOwner) {
            updateSelectedFirmware(it?.firmwareId)
        }
    }

    private fun flash() {
        val binding = viewBinding ?: return

        // A missing selection becomes id 0. The flash button is only enabled for ids above 0, so
        // this path normally runs with a real firmware.
        val selectedFirmwareId = viewModel.selectedFirmware.value?.firmwareId ?: 0
        // The name is the dropdown's displayed text. With id 0 the call becomes
        // flashDevice(connection, 0, "").
        val selectedFirmwareName =
            when {
                selectedFirmwareId > 0 -> {
                    binding.firmwareEditText.text.toString()
                }
                else -> {
                    ""
                }
            }

        // Disabled while flashing. It is re-enabled by a Done result or by refreshUiState when an
        // error event arrives.
        binding.flashButton.isEnabled = false
        binding.flashingTotalTimeTextView.text = ""
        viewModel.flashDevice(
            currentConnection,
            selectedFirmwareId,
            selectedFirmwareName
        )
    }

    override fun handleDataEvent(event: ToolsSystemFirmwareFlashingMainViewModel.DataEvent): Boolean {
        super.handleDataEvent(event)

        // Returns false when there is no binding and true once the event has been applied.
        val binding = viewBinding ?: return false

        when (event) {
            is ToolsSystemFirmwareFlashingMainViewModel.DataEvent.Firmwares -> {
                // Sorting by sortOrder here and again for the adapter keeps indices aligned. For
                // example, items with sortOrder 3, 1, 2 appear as 1, 2, 3 in both.
                this.firmwareList = event.list.sortedBy { element -> element.sortOrder }

                binding.firmwareEditText.setAdapter(
                    ArrayAdapter(
                        requireContext(),
                        android.R.layout.simple_dropdown_item_1line,
                        event.list.sortedBy { element -> element.sortOrder }
                            .map { element -> element.firmwareName }
                    )
                )

                // An empty list disables the input, so the user cannot open an empty dropdown.
                binding.firmwareInputLayout.isEnabled = firmwareList.isNotEmpty()

                // Re-applies the current selection against the new list, clearing the text if the
                // id is no longer present.
                updateSelectedFirmware(event.selectedFirmwareId)
            }

            is ToolsSystemFirmwareFlashingMainViewModel.DataEvent.Years -> {
                // Newest year first. For example, [2019, 2021, 2020] becomes [2021, 2020, 2019],
                // so position 0 maps to 2021.
                this.yearList = event.list.sortedByDescending { element -> element }

                binding.yearTextView.setAdapter(
                    ArrayAdapter(
                        requireContext(),
                        android.R.layout.simple_dropdown_item_1line,
                        event.list.sortedByDescending { element -> element }
                            .map { element -> element.toString() }
                    )
                )

                binding.yearTextInputLayout.isEnabled = yearList.isNotEmpty()

                updateSelectedYear(event.selectedYear)
            }

            is ToolsSystemFirmwareFlashingMainViewModel.DataEvent.Makes -> {
                // Makes are ordered alphabetically by display name.
                this.makeList = event.list.sortedBy { element -> element.make }

                binding.makeTextView.setAdapter(
                    ArrayAdapter(
                        requireContext(),
                        android.R.layout.simple_dropdown_item_1line,
                        event.list.sortedBy { element -> element.make }
                            .map { element -> element.make }
                    )
                )

                binding.makeInputLayout.isEnabled = makeList.isNotEmpty()

                updateSelectedMake(event.selectedMakeId)
            }

            is ToolsSystemFirmwareFlashingMainViewModel.DataEvent.Models -> {
                // Blocks dropdown picks while the model adapter and selection are being replaced,
                // and re-allows them at the end of this branch.
                isLoading = true
                this.vehicleList = event.list.sortedBy { element -> element.model }

                binding.modelTextView.setAdapter(
                    ArrayAdapter(
                        requireContext(),
                        android.R.layout.simple_dropdown_item_1line,
                        event.list.sortedBy { element -> element.model }
                            .map { element -> element.model }
                    )
                )

                binding.modelInputLayout.isEnabled = vehicleList.isNotEmpty()

                updateSelectedVehicle(event.selectedVehicleId)
                isLoading = false
            }

            is ToolsSystemFirmwareFlashingMainViewModel.DataEvent.FlashingResult -> {
                when (val result = event.result) {
                    is WriteSystemFirmwareUseCaseResult.UploadingFirmwareToDevice -> {
                        // Posted to the view's message queue. The bar receives the progress
                        // converted with toInt, while the status text formats the unconverted
                        // value.
                        binding.uploadProgressBar.post {
                            binding.uploadProgressBar.setProgress(result.progress.toInt(), true)
                        }

                        binding.flashingStatusTextView.post {
                            val statusFormat =
                                requireContext().getString(R.string.uploading_progress_format)
                            val status =
                                String.format(statusFormat, result.progress)
                            binding.flashingStatusTextView.text = status
                        }
                    }

                    is WriteSystemFirmwareUseCaseResult.Done -> {
                        // Re-enables the button directly, not through refreshUiState, so it
                        // becomes enabled regardless of the current connection state.
                        binding.flashingStatusTextView.text = getString(R.string.done)
                        binding.flashButton.isEnabled = true
                        binding.flashingTotalTimeTextView.post {
                            // Shows the separate download and upload durations from the result
                            // summary as elapsed-time text.
                            val statusFormat =
                                "Finished Flashing" +
                                    "\nDownloadingFirmwareTime: ${result.summary.downloadingFirmwareDuration.getElapsedText()}" +
                                    "\nUploadingTime: ${result.summary.uploadingFirmwareDuration.getElapsedText()}"
                            binding.flashingTotalTimeTextView.text =
                                statusFormat
                        }
                    }

                    else -> {
                        // Any other intermediate result is displayed using its toString text.
                        binding.flashingStatusTextView.post(Runnable {
                            binding.flashingStatusTextView.text = result.toString()
                        })
                    }
                }
            }
        }
        return true
    }

    override fun handleErrorEvent(event: ToolsSystemFirmwareFlashingMainViewModel.ErrorEvent): Boolean {
        super.handleErrorEvent(event)
        // Both error kinds refresh the button first, undoing the disable done in flash() when
        // still connected with a firmware selected. Each then shows a generic error dialog that
        // carries the throwable as debug detail.
        return when (event) {
            is ToolsSystemFirmwareFlashingMainViewModel.ErrorEvent.Flashing -> {
                refreshUiState()
                VoxxAlertDialog.Builder(requireContext())
                    .error()
                    .setMessage(R.string.generic_error_message)
                    .setDebugAdditionalMessageIfNeeded(event.throwable).defaultOkButton()
                    .configure()
                    .show()
                    .attachToLifecycle(this)
                true
            }

            is ToolsSystemFirmwareFlashingMainViewModel.ErrorEvent.Loading -> {
                refreshUiState()
                VoxxAlertDialog.Builder(requireContext())
                    .error()
                    .setMessage(R.string.generic_error_message)
                    .setDebugAdditionalMessageIfNeeded(event.throwable).defaultOkButton()
                    .configure()
                    .show()
                    .attachToLifecycle(this)
                true
            }
        }
    }

    /**
     * The year is shown only if it appears in the current yearList. For example, 2018 with a list
     * of [2021, 2020] clears the field.
     */
    private fun updateSelectedYear(selectedYear: Int?) {
        val binding = viewBinding

        if (selectedYear != null && yearList.contains(selectedYear)) {
            // Passing false to setText keeps the dropdown from filtering or popping up on this
            // programmatic change.
            binding?.yearTextView?.setText(selectedYear.toString(), false)
        } else {
            binding?.yearTextView?.setText(null, false)
        }

        refreshUiState()
    }

    /**
     * Looks up the make by id in makeList. A null id or no match clears the text, and both paths
     * finish by refreshing the button.
     */
    private fun updateSelectedMake(selectedMakeId: Int?) {
        val matchingVehicleMake = selectedMakeId?.let { makeId ->
            makeList.firstOrNull { make ->
                make.id == makeId
            }
        }

        if (matchingVehicleMake != null) {
            viewBinding?.makeTextView?.setText(matchingVehicleMake.make, false)
            refreshUiState()
            return
        }

        viewBinding?.makeTextView?.setText(null, false)
        refreshUiState()
    }

    /**
     * Matches on vehicleId within vehicleList and clears the field when there is no match.
     */
    private fun updateSelectedVehicle(selectedVehicleModelId: Int?) {
        val binding = viewBinding

        val matchingVehicleModel = selectedVehicleModelId?.let { vehicleModelId ->
            vehicleList.firstOrNull { model ->
                model.vehicleId == vehicleModelId
            }
        }

        if (matchingVehicleModel != null) {
            binding?.modelTextView?.setText(matchingVehicleModel.model, false)
            refreshUiState()
            return
        }

        binding?.modelTextView?.setText(null, false)
        refreshUiState()
    }

    /**
     * Matches on firmwareId within firmwareList. A Firmwares event whose selected id is missing
     * from its own list leaves the field blank.
     */
    private fun updateSelectedFirmware(selectedFirmwareId: Int?) {
        val binding = viewBinding

        val matchingFirmware = selectedFirmwareId?.let { firmwareId ->
            firmwareList.firstOrNull { firmware ->
                firmware.firmwareId == firmwareId
            }
        }

        if (matchingFirmware != null) {
            binding?.firmwareEditText?.setText(matchingFirmware.firmwareName, false)
            refreshUiState()
            return
        }

        binding?.firmwareEditText?.setText(null, false)
        refreshUiState()
    }

    /**
     * The button is enabled only when the device reports CONNECTED and the selected firmware id is
     * above 0. For example, a connected device with no firmware gives id 0, so the button stays
     * disabled.
     */
    private fun refreshUiState() {
        val binding = viewBinding ?: return

        val selectedFirmwareId = viewModel.selectedFirmware.value?.firmwareId ?: 0
        // Reads the device's current connection state directly rather than the last value from the
        // observable, and treats a missing connection as not connected.
        val currentConnectionState =
            if (::currentConnection.isInitialized) currentConnection.bleDevice?.connectionState else null

        val isConnected =
            (currentConnectionState) == RxBleConnection.RxBleConnectionState.CONNECTED

        binding.flashButton.isEnabled =
            isConnected && selectedFirmwareId > 0
    }
}
