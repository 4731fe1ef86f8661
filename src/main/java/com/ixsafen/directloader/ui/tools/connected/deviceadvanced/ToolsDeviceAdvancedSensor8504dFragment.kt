/*
 * Shows a sensor 8504d dashboard in a recycler list and passes the user's actions on to the view
 * model: identify, reload, sensitivity, test mode and channel reports. loadViewModel takes the
 * host's current connection and gives it to the view model. It then subscribes to the connection's
 * received and written packet streams to build a text log, and finally starts loading by the bus
 * peripheral UUID from the navigation arguments. Data events from the view model replace the list
 * or add log lines and toasts. Error events add log lines and show error dialogs. The log list is
 * filled from io threads and read or cleared on the UI thread, so every access holds the
 * fragment's monitor.
 */
package com.ixsafen.directloader.ui.tools.connected.deviceadvanced

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.ixsafen.directloader.R
import com.ixsafen.directloader.adapter.sensor8504d.Sensor8504dAdapter
import com.ixsafen.directloader.adapter.sensor8504d.Sensor8504dLayoutManager
import com.ixsafen.directloader.databinding.FragmentSharedRecyclerViewBinding
import com.ixsafen.directloader.popup.TextLogPopup
import com.ixsafen.directloader.popup.UpdateSensor8504dPopup
import com.ixsafen.directloader.ui.tools.connected.BaseToolConnectedViewModelFragment
import com.ixsafen.directloader.util.extension.getDaggerComponent
import com.ixsafen.directloader.util.extension.getDefaultMediumItemSpanCount
import com.ixsafen.directloaderrepository.model.dashboard.sensor8504d.Sensor8504dDashboardItemModel
import com.ixsafen.directloaderviewmodel.flashing.shared.FlashingSharedSensor8504dViewModel
import com.ixsafen.directloaderviewmodel.tools.deviceadvanced.ToolsDeviceAdvancedSensor8504dViewModel
import com.ixsafen.voxxbyteutils.ext.printableString
import com.ixsafen.voxxuishared.alertdialog.VoxxAlertDialog
import com.ixsafen.voxxuishared.util.extension.configureDefaultSpacingItemDecoration
import com.ixsafen.voxxuishared.util.extension.configure
import com.ixsafen.voxxuishared.util.extension.defaultOkButton
import com.ixsafen.voxxuishared.util.extension.error
import com.ixsafen.voxxviewmodel.DefaultLoadingEvent
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.schedulers.Schedulers
import java.lang.ref.WeakReference

/**
 * Uses the shared recycler-view binding. Data, error and validation events come typed from
 * FlashingSharedSensor8504dViewModel, and loading uses DefaultLoadingEvent.
 */
class ToolsDeviceAdvancedSensor8504dFragment :
    BaseToolConnectedViewModelFragment<
        FragmentSharedRecyclerViewBinding,
        ToolsDeviceAdvancedSensor8504dViewModel,
        FlashingSharedSensor8504dViewModel.NavigationEvent,
        FlashingSharedSensor8504dViewModel.DataEvent,
        FlashingSharedSensor8504dViewModel.ErrorEvent,
        FlashingSharedSensor8504dViewModel.ValidationEvent,
        DefaultLoadingEvent
    >() {

    // Supplies busPeripheralUuid, which is passed to viewModel.load.
    private val args: ToolsDeviceAdvancedSensor8504dFragmentArgs by navArgs()

    // One adapter instance is attached to the recycler and receives every list built in
    // handleDataEvent.
    private val adapter by lazy { Sensor8504dAdapter() }

    // Holds the packet-stream subscriptions. They are disposed in onDestroy, not when the view is
    // destroyed, so logging continues across view recreation.
    private val _disposables: CompositeDisposable = CompositeDisposable()
    // Log lines in arrival order. addLog is @Synchronized, and the ShowLog and ClearLog branches
    // lock the same fragment monitor, so io-thread appends never interleave with reads or clears.
    // Only ClearLog empties it.
    private val log = mutableListOf<String>()

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentSharedRecyclerViewBinding {
        return FragmentSharedRecyclerViewBinding.inflate(inflater, container, false)
    }

    override val pageTitle: String get() {
        return getString(R.string.sensor_8504d)
    }

    override fun loadViewModel() {
        // With no current connection, an error dialog is shown whose OK pops the back stack. The
        // early return skips assigning the connection, the subscriptions and load.
        val connection = connectionHost.currentConnection
            ?: run {
                VoxxAlertDialog
                    .Builder(requireContext())
                    .error()
                    .setMessage(R.string.missing_connection_message)
                    .defaultOkButton { dialog, which ->
                        findNavController().popBackStack()
                    }
                    .configure()
                    .show()
                return
            }

        viewModel.connection = connection

        // Both subscribing and observing run on the io scheduler, so addLog is called off the main
        // thread.
        connection
            .packetReceived
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe { packet ->
                addLog("Packet Received: ${packet.printableString()}")
            }
            .addTo(_disposables)

        connection
            .packetWritten
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe { packet ->
                addLog("Packet Written: ${packet.printableString()}")
            }
            .addTo(_disposables)

        // Called last, after the connection is assigned and both packet subscriptions are
        // requested.
        viewModel.load(busPeripheralUuid = args.busPeripheralUuid)
    }

    override fun inject() {
        getDaggerComponent().inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A null binding returns early, which leaves every adapter listener unset.
        val binding = viewBinding ?: return

        binding.recyclerView.apply {
            // The layout manager gets its default span count from getDefaultMediumItemSpanCount.
            layoutManager = Sensor8504dLayoutManager(
                context = requireContext(),
                defaultSpanCount = getDefaultMediumItemSpanCount()
            )

            configureDefaultSpacingItemDecoration()

            this.adapter = this@ToolsDeviceAdvancedSensor8504dFragment.adapter
        }

        // Adapter callbacks reach the fragment through this weak reference. If the fragment has
        // been collected, each callback does nothing.
        val weakRef = WeakReference(this)

        // Only Button models are handled; the as? cast drops every other model. A null context
        // also ends the click without action.
        adapter.setOnItemClickListener { item ->
            weakRef.get()
                ?.let { ref ->
                    val ctx = ref.context ?: return@let
                    item.model
                        .let { model ->
                            val sensorModel = model as? Sensor8504dDashboardItemModel.Button
                                ?: return@let

                            // Identify and RefreshInfo go straight to the view model. ShowLog and
                            // ClearLog act only on the local log.
                            when (sensorModel) {
                                is Sensor8504dDashboardItemModel.Button.Identify -> ref.viewModel.identify()
                                is Sensor8504dDashboardItemModel.Button.RefreshInfo -> ref.viewModel.reload()
                                is Sensor8504dDashboardItemModel.Button.ShowLog -> {
                                    // The joined text is taken under the lock, so a packet logged
                                    // during joining cannot change the list mid-iteration. The
                                    // popup receives a single newline-separated string.
                                    TextLogPopup(
                                        log = synchronized(this@ToolsDeviceAdvancedSensor8504dFragment) { log.joinToString("\n") },
                                        filename = "Sensor8504d_Configuration_Log.txt"
                                    ).showNow(childFragmentManager, null)
                                }
                                is Sensor8504dDashboardItemModel.Button.ClearLog -> {
                                    // Clearing uses the same lock as addLog. The success toast
                                    // confirms it even when the log was already empty.
                                    synchronized(this@ToolsDeviceAdvancedSensor8504dFragment) { log.clear() }
                                    Toast.makeText(ctx, R.string.success, Toast.LENGTH_SHORT).show()
                                }
                            }
                        }
                }
        }

        // Forwards the new sensitivity together with the channel of the row that changed.
        adapter.setOnChannelSensitivityValueChangedListener { item, sensitivity ->
            weakRef.get()
                ?.let { ref ->
                    ref.viewModel.updateSensitivity(
                        channel = item.model.channel,
                        value = sensitivity
                    )
                }
        }

        // The outcome comes back as a TestModeEnabled data event or an EnablingTestMode error
        // event.
        adapter.setOnEnableTestModeClickListener { item ->
            weakRef.get()
                ?.let { ref ->
                    ref.viewModel.enableTestMode(
                        channel = item.model.channel
                    )
                }
        }

        // The outcome comes back as a TestModeDisabled data event or a DisablingTestMode error
        // event.
        adapter.setOnDisableTestModeClickListener { item ->
            weakRef.get()
                ?.let { ref ->
                    ref.viewModel.disableTestMode(
                        channel = item.model.channel
                    )
                }
        }

        // Opens an editor seeded with the row's current status report. On update, the edited
        // report goes to the view model with that row's channel. If the fragment is gone, the
        // null-checked chain skips the call.
        adapter.setOnConfigureChannelClickListener { item ->
            context
                ?.let { ctx ->
                    UpdateSensor8504dPopup(
                        context = ctx,
                        currentReport = item.model.statusReport,
                        onUpdateClickListener = { updatedReport ->
                            weakRef.get()
                                ?.viewModel
                                ?.updateReport(
                                    channel = item.model.channel,
                                    report = updatedReport
                                )
                        }
                    ).show()
                }
        }
    }

    // Items replaces the whole list with one built from the event's map. The other events add a
    // log line and show a toast. The method returns true for every event, marking it handled.
    override fun handleDataEvent(event: FlashingSharedSensor8504dViewModel.DataEvent): Boolean {
        when (event) {
            is FlashingSharedSensor8504dViewModel.DataEvent.Items -> {
                adapter.submitList(
                    Sensor8504dAdapter.createItems(map = event.items)
                )
            }
            is FlashingSharedSensor8504dViewModel.DataEvent.TestModeDisabled -> {
                addLog("Test Mode Disabled")
                Toast.makeText(requireContext(), R.string.test_mode_disabled, Toast.LENGTH_SHORT).show()
            }
            is FlashingSharedSensor8504dViewModel.DataEvent.TestModeEnabled -> {
                addLog("Test Mode Enabled")
                Toast.makeText(requireContext(), R.string.test_mode_enabled, Toast.LENGTH_SHORT).show()
            }
            is FlashingSharedSensor8504dViewModel.DataEvent.Updated -> {
                addLog("Alerts Updated")
                Toast.makeText(requireContext(), R.string.success, Toast.LENGTH_SHORT).show()
            }
        }
        return true
    }

    // BusPeripheralNotFound and Loading dialogs pop the back stack on OK, leaving the screen. The
    // other errors only dismiss. UpdatingSensorReport and Finalizing are not written to the log.
    override fun handleErrorEvent(event: FlashingSharedSensor8504dViewModel.ErrorEvent): Boolean {
        when (event) {
            is FlashingSharedSensor8504dViewModel.ErrorEvent.BusPeripheralNotFound -> {
                addLog("BusPeripheralNotFound")
                // The detail line has the form text[ClassName] - message. For example,
                // IllegalStateException("timeout") gives "-----[IllegalStateException] - timeout".
                addLog(event.throwable, "-----")
                VoxxAlertDialog
                    .Builder(requireContext())
                    .error()
                    .setMessage(R.string.missing_bus_peripheral)
                    .defaultOkButton { dialog, which ->
                        findNavController().popBackStack()
                    }
                    .configure()
                    .show()
            }

            is FlashingSharedSensor8504dViewModel.ErrorEvent.Loading -> {
                addLog("Error Loading")
                addLog(event.throwable, "-----")
                VoxxAlertDialog
                    .Builder(requireContext())
                    .error()
                    .setMessage(R.string.generic_error_message)
                    .setDebugAdditionalMessageIfNeeded(event.throwable)
                    .defaultOkButton { dialog, which ->
                        findNavController().popBackStack()
                    }
                    .configure()
                    .show()
            }
            is FlashingSharedSensor8504dViewModel.ErrorEvent.DisablingTestMode -> {
                addLog("Error Disabling Test Mode")
                addLog(event.throwable, "-----")
                VoxxAlertDialog
                    .Builder(requireContext())
                    .error()
                    .setMessage(R.string.generic_error_message)
                    .setDebugAdditionalMessageIfNeeded(event.throwable)
                    .defaultOkButton()
                    .configure()
                    .show()
            }
            is FlashingSharedSensor8504dViewModel.ErrorEvent.EnablingTestMode -> {
                addLog("Error Enabling Test Mode")
                addLog(event.throwable, "-----")
                VoxxAlertDialog
                    .Builder(requireContext())
                    .error()
                    .setMessage(R.string.generic_error_message)
                    .setDebugAdditionalMessageIfNeeded(event.throwable)
                    .defaultOkButton()
                    .configure()
                    .show()
            }
            is FlashingSharedSensor8504dViewModel.ErrorEvent.UpdatingSensor -> {
                addLog("Error Updating Sensor")
                addLog(event.throwable, "-----")
                VoxxAlertDialog
                    .Builder(requireContext())
                    .error()
                    .setMessage(R.string.generic_error_message)
                    .setDebugAdditionalMessageIfNeeded(event.throwable)
                    .defaultOkButton()
                    .configure()
                    .show()
            }
            is FlashingSharedSensor8504dViewModel.ErrorEvent.UpdatingSensorReport -> {
                VoxxAlertDialog
                    .Builder(requireContext())
                    .error()
                    .setMessage(R.string.generic_error_message)
                    .setDebugAdditionalMessageIfNeeded(event.throwable)
                    .defaultOkButton()
                    .configure()
                    .show()
            }
            is FlashingSharedSensor8504dViewModel.ErrorEvent.Finalizing -> {
                VoxxAlertDialog
                    .Builder(requireContext())
                    .error()
                    .setMessage(R.string.generic_error_message)
                    .setDebugAdditionalMessageIfNeeded(event.throwable)
                    .defaultOkButton()
                    .configure()
                    .show()
            }
        }
        return true
    }

    // @Synchronized locks the fragment instance, the same monitor the ShowLog and ClearLog blocks
    // use.
    @Synchronized
    fun addLog(log: String) {
        this.log.add(log)
    }

    @Synchronized
    fun addLog(throwable: Throwable?, text: String) {
        // A null throwable yields null here, and the template prints it as "null". With text
        // "-----" the line is "-----[null] - -No Error Description".
        val simpleName = throwable?.javaClass?.simpleName
        // Falls back to localizedMessage when message is null, then to the fixed text.
        val message = throwable?.message
            ?: throwable?.localizedMessage
            ?: "-No Error Description"

        // Calls the other @Synchronized overload while already holding the monitor. JVM monitors
        // are reentrant, so this does not block.
        addLog("$text[$simpleName] - $message")
    }

    override fun onDestroy() {
        super.onDestroy()
        // After disposal no further packets are logged for this fragment instance.
        _disposables.dispose()
    }
}
