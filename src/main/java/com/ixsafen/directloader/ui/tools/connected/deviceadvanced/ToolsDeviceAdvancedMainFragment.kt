/*
 * Shows the advanced tools screen for a connected device as a grid of button items, and turns each
 * tap into either a confirmed erase action or a navigation request sent to the view model. Loading
 * needs a current connection from the connection host. Without one, the user sees an error dialog
 * and the screen pops back. The view model answers with data, navigation and error events, and the
 * handle methods turn these into list updates, navigation actions or alert dialogs. Erasing NVFS
 * variables and erasing the device each need a Yes in a confirmation dialog before the view model
 * is called.
 */
package com.ixsafen.directloader.ui.tools.connected.deviceadvanced

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.navigation.fragment.findNavController

import com.ixsafen.directloader.R
import com.ixsafen.directloader.databinding.FragmentSharedRecyclerViewBinding
import com.ixsafen.directloader.ui.tools.connected.BaseToolConnectedViewModelFragment
import com.ixsafen.directloader.ui.tools.connected.deviceadvanced.adapter.ToolsDeviceAdvancedMainAdapter
import com.ixsafen.directloader.ui.tools.connected.deviceadvanced.adapter.ToolsDeviceAdvancedMainLayoutManager
import com.ixsafen.directloader.util.extension.getDaggerComponent
import com.ixsafen.directloader.util.extension.getDefaultMediumItemSpanCount
import com.ixsafen.directloaderrepository.model.dashboard.tools.ToolsDeviceAdvancedDashboardItemModel
import com.ixsafen.directloaderviewmodel.tools.ToolsDeviceAdvancedMainViewModel
import com.ixsafen.voxxuishared.alertdialog.VoxxAlertDialog
import com.ixsafen.voxxuishared.util.extension.configureDefaultSpacingItemDecoration
import com.ixsafen.voxxuishared.util.extension.configure
import com.ixsafen.voxxuishared.util.extension.confirmation
import com.ixsafen.voxxuishared.util.extension.defaultCancelButton
import com.ixsafen.voxxuishared.util.extension.defaultOkButton
import com.ixsafen.voxxuishared.util.extension.defaultYesButton
import com.ixsafen.voxxuishared.util.extension.error
import com.ixsafen.voxxuishared.util.extension.success
import com.ixsafen.voxxviewmodel.DefaultLoadingEvent

import java.lang.ref.WeakReference

class ToolsDeviceAdvancedMainFragment : BaseToolConnectedViewModelFragment<FragmentSharedRecyclerViewBinding, ToolsDeviceAdvancedMainViewModel, ToolsDeviceAdvancedMainViewModel.NavigationEvent, ToolsDeviceAdvancedMainViewModel.DataEvent, ToolsDeviceAdvancedMainViewModel.ErrorEvent, ToolsDeviceAdvancedMainViewModel.ValidationEvent, DefaultLoadingEvent>() {

    /**
     * Created lazily once per fragment instance. onViewCreated attaches it to each new recycler
     * view, and Items data events replace its list.
     */
    private val adapter by lazy {
        ToolsDeviceAdvancedMainAdapter()
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = FragmentSharedRecyclerViewBinding.inflate(inflater, container, false)

    override fun inject() {
        getDaggerComponent().inject(this)
    }

    /**
     * Nothing loads if the fragment is detached. hideProcessInfo runs before the connection check,
     * so the process info is hidden even when loading stops for lack of a connection.
     */
    override fun loadViewModel() {
        val context = context ?: return
        val connection = connectionHost.currentConnection
        connectedDeviceRootNavigationFragment.hideProcessInfo()
        // With no connection, the OK button pops the back stack, so the user leaves the screen
        // instead of staying on an empty list.
        if (connection == null) {
            VoxxAlertDialog.Builder(context).error().setMessage(R.string.missing_connection_message)
                .defaultOkButton { _, _ ->
                    popBackStack()
                }.configure().show()
            return
        }

        // The connection is assigned before load is called, so it is already set when load starts.
        viewModel.connection = connection
        viewModel.load(connectedDeviceModel)
    }

    /**
     * Falls back to an empty title when the fragment has no context.
     */
    override val pageTitle: String get() {
        return this.context?.getString(R.string.device_tools) ?: ""
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Skips all view setup if the binding is not available.
        val viewBinding = viewBinding ?: return

        viewBinding.recyclerView.layoutManager = ToolsDeviceAdvancedMainLayoutManager(
            requireContext(), getDefaultMediumItemSpanCount()
        )
        viewBinding.recyclerView.configureDefaultSpacingItemDecoration()
        viewBinding.recyclerView.adapter = adapter

        // The click listener is stored in the adapter, so it holds the fragment only weakly. Taps
        // that arrive after the fragment has been collected are ignored.
        val weakFragment = WeakReference(this)

        adapter.setOnButtonItemClickListener {
            val fragment = weakFragment.get() ?: return@setOnButtonItemClickListener
            // Items whose model is not a ToolsDeviceAdvancedDashboardItemModel are ignored.
            val model = it.model as? ToolsDeviceAdvancedDashboardItemModel
                ?: return@setOnButtonItemClickListener

            // The two DangerZone erase items stay in the fragment so the user can confirm first.
            // Every other model goes to viewModel.navigate, whose navigation events come back
            // through handleNavigationEvent.
            when (model) {
                ToolsDeviceAdvancedDashboardItemModel.DangerZone.EraseAllNvfsVariables ->
                    fragment.eraseAllNvfs()
                ToolsDeviceAdvancedDashboardItemModel.DangerZone.EraseDevice ->
                    fragment.resetDevice()

                else -> fragment.viewModel.navigate(model)
            }
        }

        // The anomaly warning appears only before the view model has loaded and only when the NVFS
        // dump reports an entries anomaly. A null dump response counts as no anomaly.
        if (!didLoadViewModel.get() && connectedDeviceModel.nvfsDumpResponseModel?.hasEntriesAnomaly == true) {
            VoxxAlertDialog.Builder(requireContext()).error()
                .setMessage(R.string.nvfs_anomaly_identified_please_reset_module_message)
                .defaultOkButton().configure().show()
        }
    }

    /**
     * super runs first. If the fragment is detached, the event is reported as unhandled (false).
     * Otherwise every branch returns true.
     */
    override fun handleDataEvent(event: ToolsDeviceAdvancedMainViewModel.DataEvent): Boolean {
        super.handleDataEvent(event)
        val context = context ?: return false

        when (event) {
            is ToolsDeviceAdvancedMainViewModel.DataEvent.NvfsCleaned -> {
                VoxxAlertDialog.Builder(context).success()
                    .setMessage(R.string.nvfs_successfully_cleaned).defaultOkButton().configure().show()
            }
            is ToolsDeviceAdvancedMainViewModel.DataEvent.DeviceReset -> {
                VoxxAlertDialog.Builder(context).success()
                    .setMessage(R.string.device_successfully_erased).defaultOkButton().configure().show()
            }
            is ToolsDeviceAdvancedMainViewModel.DataEvent.Items -> {
                // Raw items are converted by the adapter's companion createAdapterItems before
                // submitList replaces the displayed list.
                val items = ToolsDeviceAdvancedMainAdapter.createAdapterItems(event.items)
                adapter.submitList(items)
            }
        }
        return true
    }

    /**
     * Three events map to actions in the generated Directions class. CommandTester and
     * BleCardFirmwareUpdate do nothing here but are still reported as handled.
     */
    override fun handleNavigationEvent(event: ToolsDeviceAdvancedMainViewModel.NavigationEvent): Boolean {
        super.handleNavigationEvent(event)

        when (event) {
            is ToolsDeviceAdvancedMainViewModel.NavigationEvent.NvfsExplorer -> {
                val direction = ToolsDeviceAdvancedMainFragmentDirections
                    .actionToolsDeviceAdvancedMainFragmentToNvfsExplorerFragment()
                findNavController().navigate(direction)
            }
            is ToolsDeviceAdvancedMainViewModel.NavigationEvent.WhitelistExplorer -> {
                val direction = ToolsDeviceAdvancedMainFragmentDirections
                    .actionToolsDeviceAdvancedMainFragmentToToolsDs4WhitelistFragment()
                findNavController().navigate(direction)
            }
            is ToolsDeviceAdvancedMainViewModel.NavigationEvent.Sensors -> {
                val direction = ToolsDeviceAdvancedMainFragmentDirections
                    .actionToolsDeviceAdvancedMainFragmentToToolsDeviceAdvancedSensorsFragment()
                findNavController().navigate(direction)
            }
            is ToolsDeviceAdvancedMainViewModel.NavigationEvent.CommandTester -> {
            }
            is ToolsDeviceAdvancedMainViewModel.NavigationEvent.BleCardFirmwareUpdate -> {
            }
        }

        return true
    }

    /**
     * Returns false only when detached. Loading errors show no dialog but are still reported as
     * handled.
     */
    override fun handleErrorEvent(event: ToolsDeviceAdvancedMainViewModel.ErrorEvent): Boolean {
        super.handleErrorEvent(event)
        val context = context ?: return false

        when (event) {
            is ToolsDeviceAdvancedMainViewModel.ErrorEvent.CleaningNvfsVariables -> {
                // The format argument is a newline, the throwable's simple class name, another
                // newline, then its message, or localizedMessage when message is null. For
                // example, an IllegalStateException with message "busy" gives
                // "\nIllegalStateException\nbusy".
                VoxxAlertDialog.Builder(context).error()
                    .setMessage(
                        R.string.error_cleaning_nvfs_variables_fmt, "\n" +
                            "${event.throwable.javaClass.simpleName}\n" +
                            "${event.throwable.message ?: event.throwable.localizedMessage}"
                    )
                    .defaultOkButton().configure().show()
            }
            is ToolsDeviceAdvancedMainViewModel.ErrorEvent.ResettingDevice -> {
                // Builds the same class-name and message argument as the NVFS cleaning error,
                // inside the erase-device format string.
                VoxxAlertDialog.Builder(context).error()
                    .setMessage(
                        R.string.error_erasing_device_fmt, "\n" +
                            "${event.throwable.javaClass.simpleName}\n" +
                            "${event.throwable.message ?: event.throwable.localizedMessage}"
                    )
                    .defaultOkButton().configure().show()
            }
            is ToolsDeviceAdvancedMainViewModel.ErrorEvent.NotConnected -> {
                VoxxAlertDialog.Builder(context).error()
                    .setMessage(R.string.device_not_connected_message)
                    .defaultOkButton().configure().show()
            }
            is ToolsDeviceAdvancedMainViewModel.ErrorEvent.Loading -> {
            }
        }

        return true
    }

    /**
     * Only the Yes button calls eraseAllNvfsVariables. Cancel calls nothing on the view model. If
     * the fragment is detached, no dialog is shown.
     */
    private fun eraseAllNvfs() {
        val context = context ?: return

        VoxxAlertDialog.Builder(context).confirmation()
            .setMessage(R.string.erase_all_nvfs_variables_confirmation_message)
            .defaultYesButton { _, _ ->
                viewModel.eraseAllNvfsVariables()
            }.defaultCancelButton().configure().show()
    }

    /**
     * Follows the same confirm-then-call pattern as eraseAllNvfs. Only Yes reaches
     * viewModel.resetDevice.
     */
    private fun resetDevice() {
        val context = context ?: return

        VoxxAlertDialog.Builder(context).confirmation()
            .setMessage(R.string.reset_device_confirmation_message)
            .defaultYesButton { _, _ ->
                viewModel.resetDevice()
            }.defaultCancelButton().configure().show()
    }
}
