/*
 * Runs the configuration screen for one sensor reached over the bus connection of the hosting
 * flashing fragment. loadViewModel hands that connection to the view model, copies every written
 * and received packet into an in-memory text log, and starts loading by the peripheral UUID from
 * the navigation arguments. onViewCreated wires the adapter's row callbacks and the Done button to
 * view model calls. The view model answers through navigation, data and error events; the handle
 * overrides update the list, append to the log or show dialogs. The log is shared between io and
 * main threads under the fragment's monitor, and one DialogManager tracks the popup currently
 * shown.
 */
package com.ixsafen.directloader.ui.flashing.dsfamily

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.ixsafen.directloader.R
import com.ixsafen.directloader.adapter.sensor8504d.Sensor8504dAdapter
import com.ixsafen.directloader.adapter.sensor8504d.Sensor8504dLayoutManager
import com.ixsafen.directloader.databinding.FragmentSharedRecyclerViewWithButtonBinding
import com.ixsafen.directloader.popup.Sensor8504dDoneConfiguringPopup
import com.ixsafen.directloader.popup.TextLogPopup
import com.ixsafen.directloader.popup.UpdateSensor8504dPopup
import com.ixsafen.directloader.ui.flashing.shared.FlashingBaseConnectedFragment
import com.ixsafen.directloader.util.extension.getDaggerComponent
import com.ixsafen.directloader.util.extension.getDefaultMediumItemSpanCount
import com.ixsafen.directloaderrepository.model.dashboard.sensor8504d.Sensor8504dDashboardItemModel
import com.ixsafen.directloaderviewmodel.flashing.dsfamily.FlashingDsFamilySensor8504dConfigurationViewModel
import com.ixsafen.directloaderviewmodel.flashing.shared.FlashingSharedSensor8504dViewModel
import com.ixsafen.voxxblesdk.digital.exception.BusDiagnosticException
import com.ixsafen.voxxbyteutils.ext.printableString
import com.ixsafen.voxxuishared.DialogManager
import com.ixsafen.voxxuishared.alertdialog.VoxxAlertDialog
import com.ixsafen.voxxuishared.util.extension.configure
import com.ixsafen.voxxuishared.util.extension.defaultOkButton
import com.ixsafen.voxxuishared.util.extension.error
import com.ixsafen.voxxviewmodel.DefaultLoadingEvent

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.schedulers.Schedulers

import java.lang.ref.WeakReference

/**
 * The type arguments pin the base class to this screen's view binding, its view model and the
 * event types shared by the sensor view models, so the handle overrides below receive those event
 * classes.
 */
class FlashingDsFamilySensor8504dConfigurationFragment :
    FlashingBaseConnectedFragment<FragmentSharedRecyclerViewWithButtonBinding, FlashingDsFamilySensor8504dConfigurationViewModel, FlashingSharedSensor8504dViewModel.NavigationEvent, FlashingSharedSensor8504dViewModel.DataEvent, FlashingSharedSensor8504dViewModel.ErrorEvent, FlashingSharedSensor8504dViewModel.ValidationEvent, DefaultLoadingEvent>() {

    /**
     * Supplies busPeripheralUuid for loading and hasMultipleSensors, which decides what the Done
     * button does.
     */
    private val args: FlashingDsFamilySensor8504dConfigurationFragmentArgs by navArgs()

    /**
     * One adapter for the fragment's whole lifetime, shared by the recycler view, its spacing
     * decoration and every listener set in onViewCreated.
     */
    private val adapter: Sensor8504dAdapter by lazy { Sensor8504dAdapter() }

    /**
     * Holds the two packet subscriptions; they are disposed in onDestroy, not when the view goes
     * away, so logging continues while the fragment exists.
     */
    private val _disposables = CompositeDisposable()

    /**
     * Unbounded buffer with one entry per packet or event, emptied only by the ClearLog button;
     * read and written only while holding this fragment's monitor.
     */
    private val log: MutableList<String> = mutableListOf()

    /**
     * Remembers the current dialog so that opening a new popup can first dismiss the old one and
     * onDestroy can close whatever is still showing.
     */
    private var dialogManager: DialogManager = DialogManager()

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): FragmentSharedRecyclerViewWithButtonBinding =
        FragmentSharedRecyclerViewWithButtonBinding.inflate(inflater, container, false).also {
            // Reuses the shared layout's button as the Done action, which is hidden unless made
            // visible here.
            it.defaultButton.setText(R.string.done)
            it.defaultButton.isVisible = true
        }

    override val pageTitle: Int = R.string.sensor_8504d

    override fun inject() {
        getDaggerComponent().inject(this)
    }

    override fun loadViewModel() {
        // The connection comes from the hosting root fragment; it is null when there is no host or
        // no current connection.
        val connectionHost = flashingRootConnectionHostFragment
        val connection = connectionHost?.currentConnection
        // With no connection the screen shows an error whose OK button pops back. Returning early
        // leaves viewModel.connection unset, subscribes to nothing and skips load.
        if (connection == null) {
            VoxxAlertDialog.Builder(requireContext())
                .error()
                .setMessage(R.string.missing_connection_message)
                .defaultOkButton { _, _ -> findNavController().popBackStack() }
                .configure()
                .show(dialogManager)
            return
        }

        // Set before load() below so that loading runs over this connection.
        viewModel.connection = connection

        // Both packet streams are subscribed and observed on io threads, so addLog is called off
        // the main thread here; that is why it is synchronized.
        connection
            .packetReceived
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe {
                addLog("Packet Received: ${it.printableString()}")
            }
            .addTo(_disposables)

        connection
            .packetWritten
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe {
                addLog("Packet Written: ${it.printableString()}")
            }
            .addTo(_disposables)

        // Nothing is returned; results come back as DataEvent.Items or as ErrorEvent.Loading or
        // BusPeripheralNotFound.
        viewModel.load(args.busPeripheralUuid)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val viewBinding = viewBinding ?: return
        // Columns come from the medium-item span helper. The decoration is given the adapter so it
        // can space rows by their items.
        viewBinding.recyclerView.layoutManager =
            Sensor8504dLayoutManager(requireContext(), getDefaultMediumItemSpanCount())
        viewBinding.recyclerView.addItemDecoration(
            Sensor8504dSpacingItemDecoration(
                requireContext(),
                adapter
            )
        )
        viewBinding.recyclerView.adapter = adapter

        showBackButton()
        allowBackNavigation()

        // Every listener below reaches the fragment through this weak reference and returns
        // quietly if it has been collected, so the callbacks the adapter stores hold no strong
        // reference to the fragment.
        val weakSelf = WeakReference(this)

        adapter.setOnItemClickListener { item ->
            val self = weakSelf.get() ?: return@setOnItemClickListener
            val context = self.context ?: return@setOnItemClickListener
            // Only Button rows are handled here; clicks on any other model type are ignored.
            val sensor8504dButton = item.model as? Sensor8504dDashboardItemModel.Button
                ?: return@setOnItemClickListener
            when (sensor8504dButton) {
                is Sensor8504dDashboardItemModel.Button.RefreshInfo -> {
                    self.viewModel.reload()
                }

                is Sensor8504dDashboardItemModel.Button.Identify -> {
                    self.viewModel.identify()
                }

                is Sensor8504dDashboardItemModel.Button.ShowLog -> {
                    // Any open popup is closed first. The log is joined into a single string under
                    // the same lock the appenders use, giving a consistent snapshot even while
                    // packets arrive. showNow adds the popup at once, before it is registered as
                    // current.
                    self.dialogManager.dismissCurrent()
                    val logPopup = TextLogPopup(
                        synchronized(self) { log.joinToString(separator = "\n") },
                        "Sensor8504d_Configuration_Log.txt"
                    )
                    logPopup.showNow(childFragmentManager, null)
                    self.dialogManager.setCurrent(logPopup)
                }

                is Sensor8504dDashboardItemModel.Button.ClearLog -> {
                    // Cleared under the fragment's monitor so that it cannot interleave with an
                    // append from an io thread; the toast just confirms success.
                    synchronized(self) { log.clear() }
                    val toastMessage = R.string.success
                    Toast.makeText(context, toastMessage, Toast.LENGTH_SHORT).show()
                }
            }
        }

        // The row reports its channel and the new value; the intent is logged before the request
        // so the log keeps the order of actions.
        adapter.setOnChannelSensitivityValueChangedListener { item, value ->
            val self = weakSelf.get() ?: return@setOnChannelSensitivityValueChangedListener
            addLog("Will Save Sensitivity")
            self
                .viewModel
                .updateSensitivity(
                    item.model.channel,
                    value
                )
        }

        // Logs the intent, then asks the view model to enable test mode for this row's channel;
        // the outcome arrives as TestModeEnabled or EnablingTestMode.
        adapter.setOnEnableTestModeClickListener { item ->
            val self = weakSelf.get() ?: return@setOnEnableTestModeClickListener
            addLog("Will Enable Test Mode")
            self
                .viewModel
                .enableTestMode(
                    item.model.channel
                )
        }

        // Mirrors enabling; the outcome arrives as TestModeDisabled or DisablingTestMode.
        adapter.setOnDisableTestModeClickListener { item ->
            val self = weakSelf.get() ?: return@setOnDisableTestModeClickListener
            addLog("Will Disable Test Mode")
            self
                .viewModel
                .disableTestMode(
                    item.model.channel
                )
        }

        // Opens an editor seeded with the row's current status report. Its callback looks up the
        // fragment again, so an edit confirmed after the fragment is gone is dropped. Otherwise
        // the edited report is sent for the same channel.
        adapter.setOnConfigureChannelClickListener { item ->
            val self = weakSelf.get() ?: return@setOnConfigureChannelClickListener
            val context = self.context ?: return@setOnConfigureChannelClickListener
            self.dialogManager.dismissCurrent()
            self.dialogManager.setCurrent(
                UpdateSensor8504dPopup(
                    context,
                    item.model.statusReport,
                    {
                        weakSelf
                            .get()
                            ?.viewModel
                            ?.updateReport(item.model.channel, it)
                    }
                ).show()
            )
        }

        // Closes any open popup first, then branches on whether other sensors remain to be
        // configured.
        viewBinding.defaultButton.setOnClickListener {
            val self = weakSelf.get() ?: return@setOnClickListener
            val context = self.context ?: return@setOnClickListener
            self.dialogManager.dismissCurrent()

            // With several sensors the user chooses: "configure another" calls done(), whose Done
            // event goes to the main DS family screen; "done" pops back; cancel does nothing. With
            // a single sensor done() is called directly.
            if (args.hasMultipleSensors) {
                self.dialogManager.setCurrent(
                    Sensor8504dDoneConfiguringPopup(
                        context = context,
                        onConfigureAnotherSensorClickListener = {
                            weakSelf.get()?.viewModel?.done()
                        },
                        onDoneClickListener = {
                            weakSelf.get()?.findNavController()?.popBackStack()
                        },
                        onCancelClickListener = {

                        }
                    ).show()
                )
            } else {
                self.viewModel.done()
            }
        }
    }

    /**
     * Done is the only navigation event and always leads to the DS family main screen; returning
     * true marks the event as consumed.
     */
    override fun handleNavigationEvent(event: FlashingSharedSensor8504dViewModel.NavigationEvent): Boolean {
        when (event) {
            is FlashingSharedSensor8504dViewModel.NavigationEvent.Done -> {
                findNavController().navigate(
                    FlashingDsFamilySensor8504dConfigurationFragmentDirections
                        .actionFlashingDsFamilySensor8504dConfigurationFragmentToFlashingDsFamilyMainFragment()
                )
            }
        }
        return true
    }

    override fun handleDataEvent(event: FlashingSharedSensor8504dViewModel.DataEvent): Boolean {
        when (event) {
            is FlashingSharedSensor8504dViewModel.DataEvent.Items -> {
                // Each Items event replaces the whole list; createItems turns the view model's
                // items into adapter rows.
                adapter.submitList(Sensor8504dAdapter.createItems(event.items))
            }

            is FlashingSharedSensor8504dViewModel.DataEvent.TestModeEnabled -> {
                addLog("Test Mode Enabled")
            }

            is FlashingSharedSensor8504dViewModel.DataEvent.TestModeDisabled -> {
                addLog("Test Mode Disabled")
            }

            is FlashingSharedSensor8504dViewModel.DataEvent.Updated -> {
                addLog("Alerts Updated")
            }
        }
        return true
    }

    override fun handleErrorEvent(event: FlashingSharedSensor8504dViewModel.ErrorEvent): Boolean {
        // Errors the base class handles are only recorded here. For example, an
        // IllegalStateException with message "timeout" adds "Error" and then
        // "-----[IllegalStateException] - timeout".
        if (super.handleErrorEvent(event)) {
            addLog("Error")
            addLog(event.throwable, "-----")
            return true
        }

        val throwable = event.throwable
        // Diagnostic failures get the sensor-issue dialog whatever their event type, and they are
        // not written to the log.
        if (throwable is BusDiagnosticException) {
            handleDiagnosticException(throwable)
            return true
        }

        // Loading and BusPeripheralNotFound close the screen when OK is tapped and are not logged.
        // The other failures are logged with their throwable and leave the user on the screen.
        when (event) {
            is FlashingSharedSensor8504dViewModel.ErrorEvent.Loading -> {
                VoxxAlertDialog.Builder(requireContext())
                    .error()
                    .setMessage(R.string.generic_error_message)
                    .setDebugAdditionalMessageIfNeeded(event.throwable)
                    .defaultOkButton { _, _ -> findNavController().popBackStack() }
                    .configure()
                    .show(dialogManager)
            }

            is FlashingSharedSensor8504dViewModel.ErrorEvent.EnablingTestMode -> {
                addLog("Error Enabling Test Mode")
                addLog(event.throwable, "-----")
                VoxxAlertDialog.Builder(requireContext())
                    .error()
                    .setMessage(R.string.generic_error_message)
                    .setDebugAdditionalMessageIfNeeded(event.throwable)
                    .defaultOkButton()
                    .configure()
                    .show(dialogManager)
            }

            is FlashingSharedSensor8504dViewModel.ErrorEvent.UpdatingSensorReport -> {
                addLog("Error Updating Sensor Report")
                addLog(event.throwable, "-----")
                VoxxAlertDialog.Builder(requireContext())
                    .error()
                    .setMessage(R.string.generic_error_message)
                    .setDebugAdditionalMessageIfNeeded(event.throwable)
                    .defaultOkButton()
                    .configure()
                    .show(dialogManager)
            }

            is FlashingSharedSensor8504dViewModel.ErrorEvent.UpdatingSensor -> {
                addLog("Error Updating Sensor")
                addLog(event.throwable, "-----")
                VoxxAlertDialog.Builder(requireContext())
                    .error()
                    .setMessage(R.string.generic_error_message)
                    .setDebugAdditionalMessageIfNeeded(event.throwable)
                    .defaultOkButton()
                    .configure()
                    .show(dialogManager)
            }

            is FlashingSharedSensor8504dViewModel.ErrorEvent.DisablingTestMode -> {
                addLog("Error Disabling Test Mode")
                addLog(event.throwable, "-----")
                VoxxAlertDialog.Builder(requireContext())
                    .error()
                    .setMessage(R.string.generic_error_message)
                    .setDebugAdditionalMessageIfNeeded(event.throwable)
                    .defaultOkButton()
                    .configure()
                    .show(dialogManager)
            }

            is FlashingSharedSensor8504dViewModel.ErrorEvent.BusPeripheralNotFound -> {
                VoxxAlertDialog.Builder(requireContext())
                    .error()
                    .setMessage(R.string.missing_bus_peripheral)
                    .defaultOkButton { _, _ -> findNavController().popBackStack() }
                    .configure()
                    .show(dialogManager)
            }

            is FlashingSharedSensor8504dViewModel.ErrorEvent.Finalizing -> {
                addLog("Error Finalizing")
                addLog(event.throwable, "-----")
                VoxxAlertDialog.Builder(requireContext())
                    .error()
                    .setMessage(R.string.generic_error_message)
                    .setDebugAdditionalMessageIfNeeded(event.throwable)
                    .defaultOkButton()
                    .configure()
                    .show(dialogManager)
            }
        }
        return true
    }

    private fun handleDiagnosticException(
        exception: BusDiagnosticException
    ) {
        // The diagnostic code is rendered as a printable string and inserted into the localized
        // sensor-issue message.
        val errorMessage =
            getString(R.string.the_sensor_has_reported_an_issue_fmt, exception.diagnostic.code.printableString())
        VoxxAlertDialog.Builder(requireContext())
            .error()
            .setMessage(errorMessage)
            .setDebugAdditionalMessageIfNeeded(exception)
            .defaultOkButton()
            .configure()
            .show(dialogManager)
    }

    /**
     * Packet callbacks run on io threads while UI handlers and ClearLog run on the main thread, so
     * every append takes the fragment's monitor, and so do ShowLog's joinToString and ClearLog's
     * log.clear().
     */
    @Synchronized
    fun addLog(log: String) {
        this.log.add(log)
    }

    @Synchronized
    fun addLog(throwable: Throwable?, text: String) {
        // Entry format is text[SimpleClassName] - message, using localizedMessage when message is
        // null. A null throwable gives "text[null] - -No Error Description". Calling the
        // one-argument addLog while already holding the monitor is fine because Java monitors are
        // reentrant.
        addLog(
            buildString {
                append(text)
                append("[")
                append(throwable?.javaClass?.simpleName)
                append("]")
                append(" - ")
                append(
                    throwable?.message
                        ?: throwable?.localizedMessage
                        ?: "-No Error Description"
                )
            }
        )
    }

    /**
     * Stops packet logging and closes any dialog still tracked by dialogManager.
     */
    override fun onDestroy() {
        super.onDestroy()
        _disposables.dispose()
        dialogManager.dismissCurrent()
    }

}
