package com.ixsafen.directloader.ui.tools.connected.deviceadvanced

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixsafen.directloader.R
import com.ixsafen.directloader.adapter.itemselection.ItemSelectionAdapter
import com.ixsafen.directloader.databinding.FragmentToolsDeviceAdvancedSensorsBinding
import com.ixsafen.directloader.ui.tools.connected.BaseToolConnectedViewModelFragment
import com.ixsafen.directloader.util.extension.getDaggerComponent
import com.ixsafen.directloaderviewmodel.tools.deviceadvanced.ToolsDeviceAdvancedSensorsViewModel
import com.ixsafen.voxxblesdk.digital.installer.model.BusPeripheralModel
import com.ixsafen.voxxbyteutils.ext.printableString
import com.ixsafen.voxxbyteutils.ext.toHexString
import com.ixsafen.voxxuishared.alertdialog.VoxxAlertDialog
import com.ixsafen.voxxuishared.util.extension.configure
import com.ixsafen.voxxuishared.util.extension.configureDefaultSpacingItemDecoration
import com.ixsafen.voxxuishared.util.extension.defaultOkButton
import com.ixsafen.voxxuishared.util.extension.error
import com.ixsafen.voxxuishared.util.extension.info
import com.ixsafen.voxxviewmodel.DefaultLoadingEvent
import java.lang.ref.WeakReference

/**
 * Scans the device bus for the time set on the slider and lists the peripherals found; an 8504D
 * sensor opens its own tool screen, any other peripheral only says it has no options.
 */
class ToolsDeviceAdvancedSensorsFragment :
    BaseToolConnectedViewModelFragment<
        FragmentToolsDeviceAdvancedSensorsBinding,
        ToolsDeviceAdvancedSensorsViewModel,
        ToolsDeviceAdvancedSensorsViewModel.NavigationEvent,
        ToolsDeviceAdvancedSensorsViewModel.DataEvent,
        ToolsDeviceAdvancedSensorsViewModel.ErrorEvent,
        ToolsDeviceAdvancedSensorsViewModel.ValidationEvent,
        DefaultLoadingEvent
    >() {

    // Lazy, so one adapter lives as long as the fragment and keeps its list when the view is
    // recreated. onViewCreated attaches it to each new RecyclerView.
    private val adapter by lazy { ItemSelectionAdapter() }

    override val pageTitle: String
        get() = getString(R.string.sensors)

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = FragmentToolsDeviceAdvancedSensorsBinding.inflate(inflater, container, false)

    override fun inject() {
        getDaggerComponent().inject(this)
    }

    override fun loadViewModel() {
        // Without an active connection there is no bus to scan; the dialog pops back.
        val connection = connectionHost.currentConnection
            ?: run {
                VoxxAlertDialog.Builder(requireContext())
                    .error()
                    .setMessage(R.string.missing_connection_message)
                    .defaultOkButton { _, _ -> popBackStack() }
                    .configure()
                    .show()
                // This returns before super.loadViewModel(), so nothing is loaded on this screen
                // without a connection.
                return
            }

        // The scan reads the connection, so it is set before anything else.
        viewModel.connection = connection
        super.loadViewModel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without a binding there is no view to set up.
        val binding = viewBinding ?: return

        binding.titleTextView.setText(R.string.sensor_scanner_duration)
        binding.descriptionTextView.setText(R.string.ds_family_device_bus_scanner_scan_time_info)

        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.configureDefaultSpacingItemDecoration()
        binding.recyclerView.adapter = adapter

        // The listeners outlive the view inside the adapter and buttons, so the fragment is reached
        // through a weak reference and a cleared one ignores the action.
        val weakFragment = WeakReference(this)

        binding.startButton.setOnClickListener {
            val fragment = weakFragment.get() ?: return@setOnClickListener
            // The slider is read at tap time and its value is truncated, e.g. 12.7 becomes 12. A
            // missing binding ignores the tap.
            val duration = fragment.viewBinding?.slider?.value?.toInt() ?: return@setOnClickListener
            fragment.viewModel.startScanning(duration)
        }

        binding.stopButton.setOnClickListener {
            weakFragment.get()?.viewModel?.stopScanning()
        }

        adapter.setOnItemClickListener { item ->
            val fragment = weakFragment.get() ?: return@setOnItemClickListener
            // Items whose model is not a BusPeripheralModel are ignored.
            val peripheral = item.model as? BusPeripheralModel ?: return@setOnItemClickListener

            if (peripheral.isSensor8504d) {
                // The scan is stopped before leaving, so the sensor screen has the bus to itself.
                fragment.viewModel.stopScanning()
                // The uuid travels as a hex string, the form
                // ToolsDeviceAdvancedSensor8504dFragmentArgs holds.
                val action = ToolsDeviceAdvancedSensorsFragmentDirections
                    .actionToolsDeviceAdvancedSensorsFragmentToToolsDeviceAdvancedSensor8504dFragment(
                        peripheral.uuid.toHexString()
                    )
                fragment.findNavController().navigate(action)
            } else {
                VoxxAlertDialog.Builder(fragment.requireContext()).info()
                    .setMessage(fragment.getString(R.string.no_options_available_for_fmt, peripheral.name))
                    .defaultOkButton().configure().show()
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // A scan left running would keep the bus busy after the screen is gone.
        if (didLoadViewModel.get()) {
            viewModel.stopScanning()
        }
    }

    override fun onBindViewModelLiveData() {
        super.onBindViewModelLiveData()
        val weakFragment = WeakReference(this)
        // Observed with the view's lifecycle, so updates stop when the view is destroyed.
        viewModel.remainingTimeLiveData.observe(viewLifecycleOwner) {
            val fragment = weakFragment.get() ?: return@observe
            fragment.viewBinding?.remainingTimeTextView?.text =
                fragment.getString(R.string.remaining_fmt, it.toString())
        }
    }

    override fun handleDataEvent(event: ToolsDeviceAdvancedSensorsViewModel.DataEvent): Boolean {
        super.handleDataEvent(event)
        // Without a view the event is reported as not handled.
        val binding = viewBinding ?: return false

        when (event) {
            is ToolsDeviceAdvancedSensorsViewModel.DataEvent.Initializing -> {
                // Entries from an earlier scan are cleared when a new one starts.
                adapter.submitList(emptyList())
                // Start stays disabled until Done or a scanning error enables it again.
                binding.startButton.isEnabled = false
                binding.remainingTimeTextView.setText(R.string.initializing)
            }

            is ToolsDeviceAdvancedSensorsViewModel.DataEvent.InitializingDone -> {
                binding.remainingTimeTextView.setText(R.string.scanning_device_bus)
            }

            is ToolsDeviceAdvancedSensorsViewModel.DataEvent.Sensors -> {
                // The 8504D title is read once, then shared by every 8504D row in this list.
                val default8504Sensor = getString(R.string.sensor_8504d_item_title)
                adapter.submitList(event.items.map { model ->
                    ItemSelectionAdapter.AdapterItem.SelectionItem.InlineItemSelection(
                        model = model,
                        // 8504D sensors share one title, so the uuid subtitle tells them apart.
                        title = if (model.isSensor8504d) default8504Sensor else model.name,
                        subTitle = model.uuid.printableString()
                    )
                })
            }

            is ToolsDeviceAdvancedSensorsViewModel.DataEvent.Done -> {
                binding.startButton.isEnabled = true
                // The "no sensors" text replaces the status only when the list is empty. Otherwise
                // the last status text stays.
                if (adapter.itemCount == 0) {
                    binding.remainingTimeTextView.setText(R.string.no_sensors_found)
                }
            }
        }
        return true
    }

    override fun handleErrorEvent(event: ToolsDeviceAdvancedSensorsViewModel.ErrorEvent): Boolean {
        super.handleErrorEvent(event)
        // Without a context no dialog can be shown, so the event is reported as not handled.
        val context = context ?: return false

        when (event) {
            is ToolsDeviceAdvancedSensorsViewModel.ErrorEvent.ScanningSensors -> {
                // Start is enabled again so another scan can be tried after the error.
                viewBinding?.startButton?.isEnabled = true
                VoxxAlertDialog.Builder(context).error()
                    .setMessage(R.string.generic_error_message)
                    .setDebugAdditionalMessageIfNeeded(event.throwable)
                    .defaultOkButton().configure().show()
            }
        }
        return true
    }
}
