/*
 * Runs the Bitwriter dashboard on top of the shared main flashing fragment, supplying its adapter,
 * grid layout manager and item conversion. Button taps on dashboard items are routed to the view
 * model: configure and refresh call it directly, while device reset first asks for confirmation.
 * The view model answers with navigation and validation events, which this fragment turns into
 * dialogs or a move to the configuration group list. Firmware update navigation is handed to the
 * root navigation fragment.
 */
package com.ixsafen.directloader.ui.flashing.bitwriter

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.ixsafen.directloader.R
import com.ixsafen.directloader.adapter.dashboard.BaseDashboardAdapter
import com.ixsafen.directloader.adapter.dashboard.BaseDashboardAdapterItem
import com.ixsafen.directloader.ui.flashing.adapter.bitwritermain.FlashingBitwriterMainAdapter
import com.ixsafen.directloader.ui.flashing.adapter.bitwritermain.FlashingBitwriterMainLayoutManager
import com.ixsafen.directloader.ui.flashing.shared.FlashingSharedBaseMainFragment
import com.ixsafen.directloader.util.extension.getDaggerComponent
import com.ixsafen.directloader.util.extension.getDefaultMediumItemSpanCount
import com.ixsafen.directloaderrepository.model.dashboard.flashing.FlashingBitwriterDashboardItemModel
import com.ixsafen.directloaderrepository.model.dashboard.flashing.FlashingDashboardItemModel
import com.ixsafen.directloaderrepository.model.dashboard.flashing.FlashingDashboardSectionModel
import com.ixsafen.directloaderviewmodel.flashing.bitwriter.FlashingBitwriterMainViewModel
import com.ixsafen.voxxuishared.alertdialog.VoxxAlertDialog
import com.ixsafen.voxxuishared.util.extension.configure
import com.ixsafen.voxxuishared.util.extension.attention
import com.ixsafen.voxxuishared.util.extension.confirmation
import com.ixsafen.voxxuishared.util.extension.defaultCancelButton
import com.ixsafen.voxxuishared.util.extension.defaultOkButton
import com.ixsafen.voxxuishared.util.extension.defaultYesButton
import com.ixsafen.voxxuishared.util.extension.validation
import com.ixsafen.voxxviewmodel.ViewModelValidationEvent
import java.lang.ref.WeakReference

class FlashingBitwriterMainFragment : FlashingSharedBaseMainFragment<FlashingBitwriterMainViewModel, FlashingBitwriterMainViewModel.NavigationEvent>() {

    //region Properties
    override val pageTitle: Int = R.string.bitwriter
    //endregion

    override fun inject() {
        getDaggerComponent().inject(this)
    }

    //region Adapter Creation
    override fun createAdapter(): BaseDashboardAdapter {
        return FlashingBitwriterMainAdapter()
    }

    override fun createLayoutManager(): RecyclerView.LayoutManager {
        // requireContext throws if the fragment is not attached, so the layout manager can only be
        // created while it is.
        return FlashingBitwriterMainLayoutManager(requireContext(), getDefaultMediumItemSpanCount())
    }

    override fun convertCollectionViewItems(items: Map<FlashingDashboardSectionModel, List<FlashingDashboardItemModel>>) : List<BaseDashboardAdapterItem> {
        // Conversion from the section-to-items map is delegated to the adapter's companion
        // function.
        return FlashingBitwriterMainAdapter.createAdapterItems(items)
    }
    //endregion

    //region Lifecycle
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The listener lives in the adapter, so it reaches the fragment through a weak reference;
        // if the fragment has been collected, the tap is ignored.
        val fragmentReference = WeakReference(this)

        adapter.setOnButtonItemClickListener { adapterItem ->
            val fragment = fragmentReference.get() ?: return@setOnButtonItemClickListener
            val model = adapterItem.model
            
            // Used as a statement, so models matching none of these branches are ignored without
            // error.
            when (model) {
                is FlashingBitwriterDashboardItemModel.Options.Configure -> fragment.viewModel.startNewConfiguration()
                is FlashingBitwriterDashboardItemModel.Options.RefreshData -> fragment.viewModel.refreshData()
                is FlashingBitwriterDashboardItemModel.FactoryReset.ResetDevice -> fragment.handleResetItemClick()
            }
        }
    }
    //endregion

    //region Event Handling
    private fun handleResetItemClick() {
        val context = context ?: return
        // Reset is only requested after the user picks Yes; Cancel leaves the device untouched.
        VoxxAlertDialog.Builder(context)
                .confirmation()
                .setMessage(R.string.bitwriter_reset_confirmation_message)
                .defaultYesButton { _, _ -> viewModel.resetDevice() }
                .defaultCancelButton()
                .configure()
                .show()
    }
    //endregion

    //region Navigation
    override fun handleNavigationEvent(event: FlashingBitwriterMainViewModel.NavigationEvent): Boolean {
        // Without a context no dialog can be built, so the event is reported as not handled by
        // returning false.
        val context = context ?: return false

        when(event) {
            is FlashingBitwriterMainViewModel.NavigationEvent.ConfigurationGroup -> {
                // When the flag is set, navigation waits until the user acknowledges the attention
                // dialog with OK; otherwise it happens at once.
                if (event.shouldDisplayNoRemoteStarterDataMessage) {
                    VoxxAlertDialog.Builder(context)
                            .attention()
                            .setMessage(R.string.bitwriter_unsupported_remote_starter_data_reading_message)
                            .defaultOkButton { _, _ ->  navigateToConfigurationGroupList()}
                            .configure()
                            .show()
                } else {
                    navigateToConfigurationGroupList()
                }
            }
        }
        // Any event is reported as handled once a context exists, including when only a dialog was
        // shown.
        return true
    }

    override fun handleValidationEvent(event: ViewModelValidationEvent) :  Boolean {
        val context = context ?: return false

        // Other validation event types get no dialog here but are still reported as handled below.
        if (event is FlashingBitwriterMainViewModel.ValidationEvent) {
            when (event) {
                is FlashingBitwriterMainViewModel.ValidationEvent.NoTransmittersConfigured -> {
                    VoxxAlertDialog.Builder(context)
                            .validation()
                            .setMessage(R.string.bitwriter_no_transmitters_validation_message)
                            .defaultOkButton()
                            .configure()
                            .show()
                }
            }
        }
        return true
    }

    private fun navigateToConfigurationGroupList() {
        val action = FlashingBitwriterMainFragmentDirections.actionFlashingBitwriterMainFragmentToFlashingBitwriterConfigurationGroupListFragment()
        findNavController().navigate(action)
    }

    /**
     * Delegated to the root navigation fragment; if that is null, the call does nothing.
     */
    override fun navigateToFirmwareUpdateFragment() {
        flashingRootNavigationFragment?.navigateToFirmwareUpdateFragment()
    }
    //endregion
}
