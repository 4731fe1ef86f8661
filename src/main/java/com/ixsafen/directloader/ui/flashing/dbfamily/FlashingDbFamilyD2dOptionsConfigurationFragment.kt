/*
 * Shows a grid of d2d function groups that the user can select or deselect, plus one button that
 * moves on. The view model sends a data event carrying every group and the ids already configured,
 * and the fragment turns these into adapter items with their selection state. Each toggle goes
 * back to the view model through update, and the button calls navigateNext. The view model then
 * answers with a navigation event that opens feature configuration or the installation overview,
 * or pops this screen. The shouldDismissOnSelection argument has to reach the view model before
 * the base class loads it, and it also sets the button label.
 */
package com.ixsafen.directloader.ui.flashing.dbfamily

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import com.ixsafen.directloader.R
import com.ixsafen.directloader.databinding.FragmentSharedRecyclerViewWithButtonBinding
import com.ixsafen.directloader.ui.flashing.dbfamily.adapter.d2dconfiguration.D2dFunctionGroupConfigurationAdapter
import com.ixsafen.directloader.ui.flashing.shared.FlashingBaseConnectedFragment
import com.ixsafen.directloader.util.extension.getDaggerComponent
import com.ixsafen.directloader.util.extension.getDefaultLargeItemSpanCount
import com.ixsafen.directloaderviewmodel.flashing.dbfamily.FlashingDbFamilyD2dOptionsConfigurationViewModel
import com.ixsafen.directloaderviewmodel.flashing.shared.FlashingSharedBaseViewModelErrorEvent
import com.ixsafen.voxxuishared.alertdialog.VoxxAlertDialog
import com.ixsafen.voxxuishared.util.extension.configure
import com.ixsafen.voxxuishared.util.extension.configureDefaultSpacingItemDecoration
import com.ixsafen.voxxuishared.util.extension.defaultOkButton
import com.ixsafen.voxxuishared.util.extension.error
import com.ixsafen.voxxviewmodel.DefaultLoadingEvent
import java.lang.ref.WeakReference

/**
 * Fragment used to configure the d2d options.
 */
class FlashingDbFamilyD2dOptionsConfigurationFragment :
    FlashingBaseConnectedFragment<FragmentSharedRecyclerViewWithButtonBinding, FlashingDbFamilyD2dOptionsConfigurationViewModel, FlashingDbFamilyD2dOptionsConfigurationViewModel.NavigationEvent, FlashingDbFamilyD2dOptionsConfigurationViewModel.DataEvent, FlashingSharedBaseViewModelErrorEvent, FlashingDbFamilyD2dOptionsConfigurationViewModel.ValidationEvent, DefaultLoadingEvent>() {
    /**
     * Read lazily from the fragment arguments through fromBundle, which throws if the flag was not
     * passed.
     */
    private val args by navArgs<FlashingDbFamilyD2dOptionsConfigurationFragmentArgs>()

    // Region: Private vars
    private val adapter by lazy {
        // Created on first access and kept for the fragment's lifetime, so when the view is
        // recreated onViewCreated attaches this same adapter again.
        D2dFunctionGroupConfigurationAdapter()
    }

    override val pageTitle: Int = R.string.d2d_options
    // Endregion

    // Region: Overrides
    override fun inject() {
        getDaggerComponent().inject(this)
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentSharedRecyclerViewWithButtonBinding {
        val binding = FragmentSharedRecyclerViewWithButtonBinding.inflate(inflater, container, false)
        // Shows the shared layout's default button, which this screen uses for the next/done
        // action wired up in onViewCreated.
        binding.defaultButton.visibility = View.VISIBLE
        return binding
    }

    override fun loadViewModel() {
        // Copied into the view model before calling super, so the flag is already set for anything
        // super.loadViewModel triggers.
        viewModel.shouldDismissOnNavigateNext = args.shouldDismissOnSelection
        super.loadViewModel()
    }

    override fun handleDataEvent(event: FlashingDbFamilyD2dOptionsConfigurationViewModel.DataEvent): Boolean {
        when (event) {
            is FlashingDbFamilyD2dOptionsConfigurationViewModel.DataEvent.D2dFunctionGroups -> {
                // Each group is marked selected when its d2dGroupId is among the configured ids.
                // For example, groups A, B and C with configured ids {B} give A unselected, B
                // selected and C unselected.
                val adapterItems = event.allFunctionGroups.map { d2dGroup ->
                    D2dFunctionGroupConfigurationAdapter.AdapterItem.D2dFunctionGroup(
                        d2dFunctionGroupModel = d2dGroup,
                        isSelected = event.configuredFunctionGroups.contains(d2dGroup.d2dGroupId)
                    )
                }
                // Replaces the adapter's whole list on each event, so every D2dFunctionGroups
                // event must carry the full set of groups.
                adapter.submitList(adapterItems)
            }
        }
        // Always reports the event as handled, because DataEvent has only the one case shown here.
        return true
    }

    override fun handleNavigationEvent(event: FlashingDbFamilyD2dOptionsConfigurationViewModel.NavigationEvent): Boolean {
        when (event) {
            is FlashingDbFamilyD2dOptionsConfigurationViewModel.NavigationEvent.FeatureConfiguration -> {
                val action =
                    FlashingDbFamilyD2dOptionsConfigurationFragmentDirections.actionFlashingDbFamilyD2dOptionsConfigurationFragmentToFlashingDbFamilyFeatureConfigurationFragment()
                findNavController().navigate(action)
            }
            is FlashingDbFamilyD2dOptionsConfigurationViewModel.NavigationEvent.InstallationOverview -> {
                val action =
                    FlashingDbFamilyD2dOptionsConfigurationFragmentDirections.actionFlashingDbFamilyD2dOptionsConfigurationFragmentToFlashingDbFamilyInstallationOverviewFragment()
                findNavController().navigate(action)
            }
            is FlashingDbFamilyD2dOptionsConfigurationViewModel.NavigationEvent.Dismiss -> {
                popBackStack()
            }
        }
        return true
    }

    override fun handleErrorEvent(event: FlashingSharedBaseViewModelErrorEvent): Boolean {
        // The shared base handler runs first, and any error it handles never reaches the
        // screen-specific dialog below.
        if (super.handleErrorEvent(event)) {
            return true
        }

        // Only this screen's ErrorEvent subtype is handled here; any other error returns false,
        // leaving it unhandled.
        if (event is FlashingDbFamilyD2dOptionsConfigurationViewModel.ErrorEvent) {
            when (event) {
                is FlashingDbFamilyD2dOptionsConfigurationViewModel.ErrorEvent.NavigatingNext -> {
                    // A failed navigateNext shows the generic error message with an OK button and
                    // keeps the user on this screen.
                    VoxxAlertDialog.Builder(requireContext())
                        .error()
                        .setMessage(R.string.generic_error_message)
                        .defaultOkButton()
                        .configure()
                        .show()
                }
            }
            return true
        }
        return false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewBinding?.let { viewBinding ->
            val layoutManager = GridLayoutManager(requireContext(), getDefaultLargeItemSpanCount())
            viewBinding.recyclerView.adapter = adapter
            viewBinding.recyclerView.layoutManager = layoutManager
            viewBinding.recyclerView.configureDefaultSpacingItemDecoration()

            // The adapter and button listeners reach the fragment only through this weak
            // reference, so they never hold it strongly; once the fragment is gone, clicks do
            // nothing.
            val selfWeakReference = WeakReference(this)
            adapter.setOnD2dFunctionGroupSelectedChangedListener { d2dFunctionGroup, isSelected ->
                selfWeakReference.get()?.viewModel?.update(d2dFunctionGroup, isSelected)
            }

            // Shows "done" when the screen was opened to be dismissed after selection, and "next"
            // when it continues the flow.
            if (args.shouldDismissOnSelection) {
                viewBinding.defaultButton.setText(R.string.done)
            } else {
                viewBinding.defaultButton.setText(R.string.next)
            }
            viewBinding.defaultButton.setOnClickListener {
                // The view model decides the outcome and replies with a navigation or error event,
                // which the handlers above act on.
                selfWeakReference.get()?.viewModel?.navigateNext()
            }
        }
    }
    // Endregion
}
