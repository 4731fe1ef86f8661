/*
 * Shows the configuration types the view model offers as a selectable list and forwards the user's
 * pick back to the view model. The view model sends a DataEvent.Options to fill the list, and each
 * tap calls saveSelection with that item's configuration type. A NavigationEvent.Next then hands
 * control to the subclass through navigateNext. Error events go to the base fragment first; this
 * class handles only the view model's own loading and updating errors.
 */
package com.ixsafen.directloader.ui.flashing.shared

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixsafen.directloader.R
import com.ixsafen.directloader.adapter.itemselection.ItemSelectionAdapter
import com.ixsafen.directloader.databinding.FragmentSharedRecyclerViewBinding
import com.ixsafen.directloader.ui.flashing.adapter.firmware.FlashingFirmwareLayoutManager
import com.ixsafen.directloader.util.extension.getLocalizedStringId
import com.ixsafen.directloaderdomain.model.DigitalConfigurationTypeAvailabilityModel
import com.ixsafen.directloaderviewmodel.flashing.shared.FlashingSharedBaseViewModelErrorEvent
import com.ixsafen.directloaderviewmodel.flashing.shared.FlashingSharedConfigurationTypeViewModel
import com.ixsafen.voxxuishared.alertdialog.VoxxAlertDialog
import com.ixsafen.voxxuishared.util.extension.configureDefaultSpacingItemDecoration
import com.ixsafen.voxxuishared.util.extension.configure
import com.ixsafen.voxxuishared.util.extension.defaultOkButton
import com.ixsafen.voxxuishared.util.extension.error
import com.ixsafen.voxxviewmodel.DefaultLoadingEvent
import java.lang.ref.WeakReference

/**
 * Subclasses choose the concrete view model type and supply navigateNext, which is the only piece
 * of the flow left abstract.
 */
abstract class FlashingSharedConfigurationTypeFragment<VM : FlashingSharedConfigurationTypeViewModel<*>> :
    FlashingBaseConnectedFragment<
            FragmentSharedRecyclerViewBinding,
            VM,
            FlashingSharedConfigurationTypeViewModel.NavigationEvent,
            FlashingSharedConfigurationTypeViewModel.DataEvent,
            FlashingSharedBaseViewModelErrorEvent,
            FlashingSharedConfigurationTypeViewModel.ValidationEvent,
            DefaultLoadingEvent>() {

    override val pageTitle: Int
        get() = R.string.configuration_type

    /**
     * Created on first access and kept for the fragment's whole life, so the same adapter instance
     * is attached each time the view is built.
     */
    private val adapter: ItemSelectionAdapter by lazy { ItemSelectionAdapter() }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): FragmentSharedRecyclerViewBinding {
        // Passing false leaves attaching the inflated view to the container to the fragment
        // framework.
        return FragmentSharedRecyclerViewBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the binding is not available, the list and the click listener are not set up at all.
        val viewBinding = this.viewBinding ?: return
        viewBinding.apply {
            recyclerView.apply {
                // The qualified this is required because, inside recyclerView.apply, a bare
                // adapter would refer to the RecyclerView's own property.
                adapter = this@FlashingSharedConfigurationTypeFragment.adapter
                layoutManager =
                    FlashingFirmwareLayoutManager(requireContext(), RecyclerView.VERTICAL)
                configureDefaultSpacingItemDecoration()
            }

            // Setup Adapter
            val wrSelfFlashingSharedConfigurationTypeFragment =
                WeakReference(this@FlashingSharedConfigurationTypeFragment)
            // The listener keeps only a weak reference to the fragment, so a tap that arrives
            // after the fragment is gone is ignored. Items whose model is not a
            // DigitalConfigurationTypeAvailabilityModel are skipped as well.
            adapter.setOnItemClickListener {
                val strongSelfFlashingSharedConfigurationTypeFragment =
                    wrSelfFlashingSharedConfigurationTypeFragment.get()
                        ?: return@setOnItemClickListener
                (it.model as? DigitalConfigurationTypeAvailabilityModel)?.let { configuration ->
                    strongSelfFlashingSharedConfigurationTypeFragment.viewModel.saveSelection(
                        configuration.configurationType
                    )
                }
            }
        }
    }

    /**
     * Called once the view model emits Next, which happens after a selection has been saved.
     */
    abstract fun navigateNext()

    override fun handleNavigationEvent(event: FlashingSharedConfigurationTypeViewModel.NavigationEvent): Boolean {
        when (event) {
            is FlashingSharedConfigurationTypeViewModel.NavigationEvent.Next -> {
                navigateNext()
            }
        }
        // Returning true marks the event as consumed.
        return true
    }

    override fun handleDataEvent(event: FlashingSharedConfigurationTypeViewModel.DataEvent): Boolean {
        when (event) {
            is FlashingSharedConfigurationTypeViewModel.DataEvent.Options -> {
                // submitList replaces the whole list. Each option is labelled with its type's
                // localized string and starts unselected. It is enabled only when the model
                // reports isEnabled, so an unavailable type stays visible but cannot be picked.
                adapter.submitList(
                    event.options.map {
                        ItemSelectionAdapter.AdapterItem.SelectionItem.InlineItemSelection(
                            it,
                            getString(it.configurationType.getLocalizedStringId()),
                            isSelected = false,
                            isEnabled = it.isEnabled
                        )
                    }
                )
            }
        }
        return true
    }

    override fun handleErrorEvent(event: FlashingSharedBaseViewModelErrorEvent): Boolean {
        // The base class gets the first chance at the event, and only events it leaves unhandled
        // reach the checks below.
        if (super.handleErrorEvent(event)) {
            return true
        }
        when (event) {
            is FlashingSharedConfigurationTypeViewModel.ErrorEvent -> {
                when (event) {
                    is FlashingSharedConfigurationTypeViewModel.ErrorEvent.Loading -> {
                        // A loading failure leaves nothing to choose from, so pressing OK pops
                        // this page off the back stack.
                        VoxxAlertDialog.Builder(requireContext())
                            .error()
                            .setMessage(R.string.generic_error_message)
                            .setDebugAdditionalMessageIfNeeded(event.throwable)
                            .defaultOkButton { _, _ -> popBackStack() }
                            .configure()
                            .show()
                    }

                    is FlashingSharedConfigurationTypeViewModel.ErrorEvent.Updating -> {
                        // An updating failure only shows the dialog and keeps the page open, so
                        // the user can pick again.
                        VoxxAlertDialog.Builder(requireContext())
                            .error()
                            .setMessage(R.string.generic_error_message)
                            .setDebugAdditionalMessageIfNeeded(event.throwable)
                            .defaultOkButton()
                            .configure()
                            .show()
                    }
                }
            }

            else -> return false
        }
        return true
    }

}
