/*
 * Base fragment for a flashing dashboard screen drawn as one recycler list. After injection it
 * copies the host fragment's current connection into the view model. It then observes the view
 * model's installation and reacts to its events: dashboard item events become adapter lists,
 * firmware events become update dialogs, and error events become error dialogs. Subclasses supply
 * the layout manager, the adapter, the conversion from sectioned items to adapter rows, and
 * navigation to the firmware update screen.
 */
package com.ixsafen.directloader.ui.flashing.shared

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView
import com.ixsafen.directloader.R
import com.ixsafen.directloader.adapter.dashboard.BaseDashboardAdapter
import com.ixsafen.directloader.adapter.dashboard.BaseDashboardAdapterItem
import com.ixsafen.directloader.databinding.FragmentSharedRecyclerViewBinding
import com.ixsafen.directloaderrepository.model.InstallationDataModel
import com.ixsafen.directloaderrepository.model.dashboard.flashing.FlashingDashboardItemModel
import com.ixsafen.directloaderrepository.model.dashboard.flashing.FlashingDashboardSectionModel
import com.ixsafen.directloaderviewmodel.flashing.shared.FlashingSharedBaseMainViewModel
import com.ixsafen.directloaderviewmodel.flashing.shared.FlashingSharedBaseViewModelErrorEvent
import com.ixsafen.voxxuishared.alertdialog.VoxxAlertDialog
import com.ixsafen.voxxuishared.util.DefaultSpacingItemDecoration
import com.ixsafen.voxxuishared.util.extension.configure
import com.ixsafen.voxxuishared.util.extension.defaultCancelButton
import com.ixsafen.voxxuishared.util.extension.defaultContinueButton
import com.ixsafen.voxxuishared.util.extension.defaultNoButton
import com.ixsafen.voxxuishared.util.extension.defaultOkButton
import com.ixsafen.voxxuishared.util.extension.defaultYesButton
import com.ixsafen.voxxuishared.util.extension.error
import com.ixsafen.voxxviewmodel.DefaultLoadingEvent
import com.ixsafen.voxxviewmodel.ViewModelDataEvent
import com.ixsafen.voxxviewmodel.ViewModelNavigationEvent
import com.ixsafen.voxxviewmodel.ViewModelValidationEvent
import java.lang.ref.WeakReference

/**
 * VM must be a shared main view model whose navigation event type is NE, so both generic
 * parameters name the same navigation events that the connected base fragment handles.
 */
abstract class FlashingSharedBaseMainFragment<
        VM : FlashingSharedBaseMainViewModel<*, NE>,
        NE : ViewModelNavigationEvent
        > :
    FlashingBaseConnectedFragment<
            FragmentSharedRecyclerViewBinding,
            VM,
            NE,
            ViewModelDataEvent,
            FlashingSharedBaseViewModelErrorEvent,
            ViewModelValidationEvent,
            DefaultLoadingEvent
            >() {

    override val pageTitle: Int = R.string.flashing

    // Created on first access and reused after that. createAdapter runs either when onViewCreated
    // attaches the adapter or when a dashboard event arrives, whichever comes first, so it must
    // not depend on later state.
    protected val adapter: BaseDashboardAdapter by lazy { createAdapter() }

    // Inflated without a parent view group; the container argument is not used.
    override fun createViewBinding(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): FragmentSharedRecyclerViewBinding =
        FragmentSharedRecyclerViewBinding.inflate(inflater)

    override fun onInjectCompleted() {
        super.onInjectCompleted()
        // The connection is copied only if both the host fragment and its current connection are
        // non-null; otherwise the view model keeps whatever connection it already had.
        flashingRootConnectionHostFragment?.currentConnection?.let { currentConnection ->
            viewModel.connection = currentConnection
        }
    }

    override fun onStart() {
        super.onStart()
        // The first onStart, before the view model has loaded, does nothing here. Each later
        // onStart, once didLoadViewModel is true, asks the view model to revert the installation.
        if (didLoadViewModel.get()) {
            viewModel.revertInstallation()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate so that the host fragment is told to handle connection events before
        // this screen's view is built.
        flashingRootConnectionHostFragment?.shouldHandleConnectionEvents = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without a binding the list is left unconfigured, but the back button setup below is
        // skipped too.
        val binding = viewBinding ?: return

        showBackButton()
        allowBackNavigation()

        binding.recyclerView.addItemDecoration(DefaultSpacingItemDecoration(requireContext()))
        binding.recyclerView.layoutManager = createLayoutManager()
        // Reading adapter here triggers its lazy creation if no dashboard event has done so yet.
        binding.recyclerView.adapter = adapter
    }

    override fun onBindViewModelLiveData() {
        super.onBindViewModelLiveData()

        // The observer holds only a weak reference to the fragment, and an emission that arrives
        // after the fragment is gone is dropped. Each installation it receives is handed to
        // handleInstallation.
        val weakRef = WeakReference(this)
        viewModel.installation.observe(
            viewLifecycleOwner
        ) { installation ->
            weakRef.get()?.handleInstallation(installation!!)
        }
    }

    // Does nothing by default; subclasses override it to react to each installation emitted by the
    // view model.
    protected open fun handleInstallation(installation: InstallationDataModel) {
    }

    // Returns true only for this view model's DataEvent subtypes, so the caller knows the event
    // was consumed; any other data event returns false.
    override fun handleDataEvent(event: ViewModelDataEvent): Boolean =
        when (event) {
            is FlashingSharedBaseMainViewModel.DataEvent -> {
                when (event) {
                    is FlashingSharedBaseMainViewModel.DataEvent.DashboardItems -> {
                        // The subclass flattens the map of sections to item lists into adapter
                        // rows, and submitList replaces the displayed list with them.
                        val items = convertCollectionViewItems(event.items)
                        adapter.submitList(items)
                    }
                    is FlashingSharedBaseMainViewModel.DataEvent.NewFirmware -> {
                        // A mandatory update picks the mandatory message and later a dialog whose
                        // Cancel pops back to the root. An optional update picks the available
                        // message and a Yes/No dialog whose No only closes it.
                        @StringRes val messageKey = if (event.isNewBleFirmwareMandatory)
                            R.string.mandatory_firmware_update_message
                        else
                            R.string.available_firmware_update_message

                        // The format arguments go in this order: new firmware version, device
                        // name, then device alias. A null alias is passed as an empty string so
                        // the placeholder is still filled.
                        val message = getString(
                            messageKey,
                            event.bleNewFirmwareVersion,
                            event.deviceName,
                            event.deviceAlias ?: ""
                        )


                        // In both branches the positive button navigates to the firmware update
                        // screen.
                        if (event.isNewBleFirmwareMandatory) {
                            VoxxAlertDialog.Builder(requireContext())
                                .setTitle(R.string.update_required)
                                .setMessage(message)
                                .defaultContinueButton { _, _ ->
                                    navigateToFirmwareUpdateFragment()
                                }
                                .defaultCancelButton { _, _ ->
                                    popBackToRoot()
                                }
                                .configure()
                                .show()
                        } else {
                            VoxxAlertDialog.Builder(requireContext())
                                .setTitle(R.string.update_available)
                                .setMessage(message)
                                .defaultYesButton { _, _ ->
                                    navigateToFirmwareUpdateFragment()
                                }
                                .defaultNoButton()
                                .configure()
                                .show()
                        }
                    }
                }

                // Returned for both DataEvent subtypes, whether or not a dialog was shown.
                true
            }
            else -> false
        }

    // Not called in this class; it is a helper that subclasses can use to show a long toast.
    protected open fun showComingSoonMessage() {
        Toast.makeText(
            requireContext(), R.string.coming_soon, Toast.LENGTH_LONG
        ).show()
    }

    override fun handleErrorEvent(event: FlashingSharedBaseViewModelErrorEvent): Boolean {
        // The superclass gets the first chance at every error. If it reports the error as handled,
        // no second dialog is shown here.
        val result = super.handleErrorEvent(event)
        if (result) {
            return true
        }

        if (event is FlashingSharedBaseMainViewModel.ErrorEvent) {
            // Each main view model error gets an error dialog with its own message resource and
            // its throwable passed to setDebugAdditionalMessageIfNeeded; RevertingInstallation
            // falls back to the generic error message.
            when (event) {
                is FlashingSharedBaseMainViewModel.ErrorEvent.CreatingNewInstallation -> {
                    VoxxAlertDialog.Builder(requireContext())
                        .error()
                        .setMessage(R.string.error_preparing_installation_for_new_configuration)
                        .setDebugAdditionalMessageIfNeeded(event.throwable)
                        .defaultOkButton()
                        .configure()
                        .show()
                }
                is FlashingSharedBaseMainViewModel.ErrorEvent.EditingConfiguration -> {
                    VoxxAlertDialog.Builder(requireContext())
                        .error()
                        .setMessage(R.string.error_preparing_installation_for_edit)
                        .setDebugAdditionalMessageIfNeeded(event.throwable)
                        .defaultOkButton()
                        .configure()
                        .show()
                }

                is FlashingSharedBaseMainViewModel.ErrorEvent.RevertingInstallation -> {
                    VoxxAlertDialog.Builder(requireContext())
                        .error()
                        .setMessage(R.string.generic_error_message)
                        .setDebugAdditionalMessageIfNeeded(event.throwable)
                        .defaultOkButton()
                        .configure()
                        .show()
                }

                is FlashingSharedBaseMainViewModel.ErrorEvent.LoadingDashboardItems -> {
                    VoxxAlertDialog.Builder(requireContext())
                        .error()
                        .setMessage(R.string.error_loading_dashboard_items)
                        .setDebugAdditionalMessageIfNeeded(event.throwable)
                        .defaultOkButton()
                        .configure()
                        .show()
                }

                is FlashingSharedBaseMainViewModel.ErrorEvent.ValidatingInstallation -> {
                    VoxxAlertDialog.Builder(requireContext())
                        .error()
                        .setMessage(R.string.error_validating_installation)
                        .setDebugAdditionalMessageIfNeeded(event.throwable)
                        .defaultOkButton()
                        .configure()
                        .show()
                }
            }


            // Any ErrorEvent of the main view model counts as handled once its dialog is shown.
            return true
        }
        // Errors that are neither handled by the superclass nor main view model ErrorEvents are
        // reported as unhandled.
        return false
    }

    // Called from the positive button of both firmware dialogs.
    abstract fun navigateToFirmwareUpdateFragment()

    // Called once in onViewCreated to lay out the recycler list.
    abstract fun createLayoutManager(): RecyclerView.LayoutManager

    abstract fun createAdapter(): BaseDashboardAdapter

    // Receives the sectioned items exactly as the DashboardItems event carries them and must
    // return the flat list passed to submitList.
    abstract fun convertCollectionViewItems(items: Map<FlashingDashboardSectionModel, List<FlashingDashboardItemModel>>): List<BaseDashboardAdapterItem>
}
