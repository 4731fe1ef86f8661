/*
 * Abstract main dashboard for a digital device in the flashing flows. It gives the base fragment a
 * digital-device adapter, a layout manager built with a span count, and the conversion from
 * sectioned models to adapter items. Button taps go from the adapter listener to
 * handleItemClicked, which picks a view model call, a navigation hook or a confirmation dialog by
 * model subtype. Subclasses must implement the two Key2Go navigation methods and may override the
 * other hooks. Error events go to the base class first; this class shows dialogs only for the view
 * model's own ErrorEvent cases.
 */
package com.ixsafen.directloader.ui.flashing.shared

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ixsafen.directloader.R
import com.ixsafen.directloader.adapter.dashboard.BaseDashboardAdapter
import com.ixsafen.directloader.adapter.dashboard.BaseDashboardAdapterItem
import com.ixsafen.directloader.ui.flashing.adapter.digitaldevicemain.FlashingDigitalDeviceMainAdapter
import com.ixsafen.directloader.ui.flashing.adapter.digitaldevicemain.FlashingDigitalDeviceMainLayoutManager
import com.ixsafen.directloader.util.extension.getDefaultMediumItemSpanCount
import com.ixsafen.directloaderrepository.model.dashboard.flashing.FlashingDashboardItemModel
import com.ixsafen.directloaderrepository.model.dashboard.flashing.FlashingDashboardSectionModel
import com.ixsafen.directloaderrepository.model.dashboard.flashing.FlashingDigitalDeviceDashboardItemModel
import com.ixsafen.directloaderviewmodel.flashing.shared.FlashingSharedBaseViewModelErrorEvent
import com.ixsafen.directloaderviewmodel.flashing.shared.FlashingSharedDigitalDeviceMainViewModel
import com.ixsafen.voxxuishared.alertdialog.VoxxAlertDialog
import com.ixsafen.voxxuishared.util.extension.configure
import com.ixsafen.voxxuishared.util.extension.confirmation
import com.ixsafen.voxxuishared.util.extension.defaultCancelButton
import com.ixsafen.voxxuishared.util.extension.defaultOkButton
import com.ixsafen.voxxuishared.util.extension.defaultYesButton
import com.ixsafen.voxxuishared.util.extension.error
import com.ixsafen.voxxviewmodel.ViewModelNavigationEvent
import java.lang.ref.WeakReference

/**
 * The suppression covers the open and protected members left visible so subclasses can use or
 * override them.
 */
@Suppress("MemberVisibilityCanBePrivate")
abstract class FlashingSharedDigitalDeviceMainFragment<
        VM: FlashingSharedDigitalDeviceMainViewModel<*, NE>,
        NE: ViewModelNavigationEvent
        >: FlashingSharedBaseMainFragment<VM, NE>() {

    // The adapter built here has to match convertCollectionViewItems, which builds items through
    // this adapter class's createAdapterItems.
    override fun createAdapter(): BaseDashboardAdapter {
        return FlashingDigitalDeviceMainAdapter()
    }

    override fun createLayoutManager(): RecyclerView.LayoutManager {
        // requireContext throws if the fragment is not attached, so this must only run while it is
        // attached.
        return FlashingDigitalDeviceMainLayoutManager(requireContext(), getDefaultMediumItemSpanCount())
    }

    // Starts false for each new fragment instance and is protected so subclasses can set and read
    // it.
    protected var didShowSystemCorruptedMessage = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Back is enabled here because this screen is reached from a parent screen rather than
        // being a root.
        showBackButton()
        allowBackNavigation()

        // The adapter only holds a weak reference so it does not keep the fragment alive
        val weakFragment = WeakReference(this)
        adapter.setOnButtonItemClickListener listener@{ item ->
            val fragment = weakFragment.get() ?: return@listener
            val model = item.model
            // Button items whose model is not a digital-device model are ignored here.
            if (model is FlashingDigitalDeviceDashboardItemModel) {
                fragment.handleItemClicked(model)
            }
        }
    }

    // Returns true for every subtype listed below, including LoadConfiguration, Key2GoCompleted
    // and UpdateBluetoothFirmware, which trigger nothing; only the else branch returns false. For
    // example, Key2Go.ContinueKey2Go calls navigateToKey2GoProcessing and returns true. Overrides
    // can call super and use the result to decide whether to handle the item themselves. The
    // listener in onViewCreated ignores the result.
    open fun handleItemClicked(item: FlashingDigitalDeviceDashboardItemModel): Boolean {
        return when (item) {
            is FlashingDigitalDeviceDashboardItemModel.Configuration -> when (item) {
                is FlashingDigitalDeviceDashboardItemModel.Configuration.NewConfiguration -> {
                    viewModel.startNewConfiguration()
                    true
                }
                is FlashingDigitalDeviceDashboardItemModel.Configuration.EditConfiguration -> {
                    viewModel.editConfiguration(); true
                }
                is FlashingDigitalDeviceDashboardItemModel.Configuration.LoadConfiguration -> true
            }
            is FlashingDigitalDeviceDashboardItemModel.Key2Go -> when (item) {
                FlashingDigitalDeviceDashboardItemModel.Key2Go.StartKey2Go -> {
                    navigateToStartKey2Go()
                    true
                }
                FlashingDigitalDeviceDashboardItemModel.Key2Go.ContinueKey2Go -> {
                    navigateToKey2GoProcessing()
                    true
                }
                FlashingDigitalDeviceDashboardItemModel.Key2Go.Key2GoCompleted -> true
                FlashingDigitalDeviceDashboardItemModel.Key2Go.EraseKey2GoLogs -> {
                    eraseKey2GoLogs(); true
                }
            }
            is FlashingDigitalDeviceDashboardItemModel.Advanced -> when (item) {
                FlashingDigitalDeviceDashboardItemModel.Advanced.VirtualCluster -> {
                    navigateToAdvancedVirtualCluster()
                    true
                }
                FlashingDigitalDeviceDashboardItemModel.Advanced.Sensors -> {
                    navigateToAdvancedSensors()
                    true
                }
            }
            is FlashingDigitalDeviceDashboardItemModel.Bluetooth -> when (item) {
                FlashingDigitalDeviceDashboardItemModel.Bluetooth.WhitelistExplorer -> {
                    navigateToWhitelistExplorer()
                    true
                }
                FlashingDigitalDeviceDashboardItemModel.Bluetooth.UpdateBluetoothFirmware -> true
            }
            is FlashingDigitalDeviceDashboardItemModel.FactoryReset -> when(item) {
                // The dialog is only shown here; the reset runs later, and only if the user
                // confirms.
                FlashingDigitalDeviceDashboardItemModel.FactoryReset.ResetDevice -> {
                    // Cancelling the dialog leaves connection events handled, as no reset happens.
                    VoxxAlertDialog.Builder(requireContext())
                        .confirmation()
                        .setMessage(R.string.reset_device_confirmation_message)
                        .defaultYesButton {
                            _: DialogInterface, _: Int ->
                            // The device disconnects while resetting, so connection events are ignored from here on
                            flashingRootConnectionHostFragment?.shouldHandleConnectionEvents = false
                            viewModel.resetDevice()
                        }
                        .defaultCancelButton()
                        .configure()
                        .show();
                    // Returns before the user answers the dialog, so true means the tap was
                    // consumed, not that the reset happened.
                    true
                }
            }
            else -> false
        }
    }

    // Each section's item list is flattened into the adapter's item format by the adapter's
    // companion builder.
    override fun convertCollectionViewItems(items: Map<FlashingDashboardSectionModel, List<FlashingDashboardItemModel>>): List<BaseDashboardAdapterItem> {
        return FlashingDigitalDeviceMainAdapter.createAdapterItems(items)
    }

    // These hooks do nothing by default, so a tap on those items is consumed but does nothing
    // unless a subclass overrides them.
    open fun navigateToWhitelistExplorer() { }
    open fun navigateToAdvancedVirtualCluster() { }
    open fun navigateToAdvancedSensors() { }

    // Every subclass must implement these because StartKey2Go and ContinueKey2Go taps always lead
    // here.
    abstract fun navigateToKey2GoProcessing()
    abstract fun navigateToStartKey2Go()

    open fun eraseKey2GoLogs() {
        // Uses the nullable context so that a call after detaching returns quietly instead of
        // throwing as requireContext would.
        val context = context ?: return
        VoxxAlertDialog.Builder(context)
            .confirmation()
            .setMessage(R.string.erase_key_2_go_log_confirmation_message)
            .defaultYesButton {
                _: DialogInterface, _: Int ->
                viewModel.eraseKey2GoLogs()
            }
            .defaultCancelButton()
            .configure()
            .show()
    }

    // The base class handles the event first. Only events it leaves unhandled reach this class's
    // own cases, and any other event type returns false so the caller can go on.
    override fun handleErrorEvent(event: FlashingSharedBaseViewModelErrorEvent): Boolean {
        if (super.handleErrorEvent(event)) {
            return true
        }

        return when (event) {
            is FlashingSharedDigitalDeviceMainViewModel.ErrorEvent -> when (event) {
                is FlashingSharedDigitalDeviceMainViewModel.ErrorEvent.ErasingKey2GoLogs -> {
                    // After OK the user stays on this screen, because the button has no action.
                    VoxxAlertDialog.Builder(requireContext())
                        .error()
                        .setMessage(R.string.generic_error_message)
                        .setDebugAdditionalMessageIfNeeded(event.throwable)
                        .defaultOkButton()
                        .configure()
                        .show()
                    true
                }
                is FlashingSharedDigitalDeviceMainViewModel.ErrorEvent.ResettingDevice -> {
                    // Unlike the erase error, confirming this dialog pops back to the root screen.
                    VoxxAlertDialog.Builder(requireContext())
                        .error()
                        .setMessage(R.string.error_resetting_device_message)
                        .setDebugAdditionalMessageIfNeeded(event.throwable)
                        .defaultOkButton { _, _ -> popBackToRoot() }
                        .configure()
                        .show()
                    true
                }
            }
            else -> false
        }
    }
}
