/*
 * Displays a summary of a pending DbFamily installation and sends the user to the screens that
 * edit parts of it or start flashing. The shared base fragment calls createViewBinding and inject.
 * After the view exists, onViewCreated wires each row and button to a navigation action from
 * FlashingDbFamilyInstallationOverviewFragmentDirections. onBindViewModelLiveData then fills the
 * rows from the view model's installation LiveData on every emission and makes the content layout
 * visible inside that observer.
 */
package com.ixsafen.directloader.ui.flashing.dbfamily

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import com.ixsafen.directloader.R
import com.ixsafen.directloader.databinding.FragmentFlashingDbFamilyInstallationOverviewBinding
import com.ixsafen.directloader.ui.flashing.shared.FlashingBaseConnectedFragment
import com.ixsafen.directloader.util.extension.daggerComponent
import com.ixsafen.directloader.util.extension.localizedStringId
import com.ixsafen.directloaderviewmodel.flashing.dbfamily.FlashingDbFamilyInstallationOverviewViewModel
import com.ixsafen.directloaderviewmodel.flashing.shared.FlashingSharedBaseViewModelErrorEvent
import com.ixsafen.voxxuishared.util.extension.viewVisibleOrGone
import com.ixsafen.voxxviewmodel.DefaultLoadingEvent

/**
 * Shows the installation overview for DbFamily flashing.
 */
class FlashingDbFamilyInstallationOverviewFragment : FlashingBaseConnectedFragment<
        FragmentFlashingDbFamilyInstallationOverviewBinding,
        FlashingDbFamilyInstallationOverviewViewModel,
        FlashingDbFamilyInstallationOverviewViewModel.NavigationEvent,
        FlashingDbFamilyInstallationOverviewViewModel.DataEvent,
        FlashingSharedBaseViewModelErrorEvent,
        FlashingDbFamilyInstallationOverviewViewModel.ValidationEvent,
        DefaultLoadingEvent
        >() {

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ) = FragmentFlashingDbFamilyInstallationOverviewBinding.inflate(inflater, container, false)

    override fun inject() {
        daggerComponent.inject(this)
    }

    override val pageTitle = R.string.installation_overview

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the binding has already been cleared, no click listeners are set and the method ends
        // here.
        val binding = viewBinding ?: return

        binding.seeAllChangesButton.setOnClickListener {
            val action = FlashingDbFamilyInstallationOverviewFragmentDirections.actionFlashingDbFamilyInstallationOverviewFragmentToFlashingDbFamilySeeAllChangesFragment()
            findNavController().navigate(action)
        }

        binding.d2dTypeItemView.setOnClickListener {
            // With true, the destination receives shouldDismissOnSelection in its arguments bundle
            // under that key, and the destination decides what to do with it.
            val action = FlashingDbFamilyInstallationOverviewFragmentDirections.actionFlashingDbFamilyInstallationOverviewFragmentToFlashingDbFamilyD2dTypeSelectionFragment(
                shouldDismissOnSelection = true
            )
            findNavController().navigate(action)
        }

        binding.d2dOptionsItemView.setOnClickListener {
            val action = FlashingDbFamilyInstallationOverviewFragmentDirections.actionFlashingDbFamilyInstallationOverviewFragmentToFlashingDbFamilyD2dOptionsConfigurationFragment(
                shouldDismissOnSelection = true
            )
            findNavController().navigate(action)
        }

        binding.configurationItemView.setOnClickListener {
            // The positional true fills shouldDismissOnNext and overrides its false default.
            val action = FlashingDbFamilyInstallationOverviewFragmentDirections.actionFlashingDbFamilyInstallationOverviewFragmentToFlashingDbFamilyFeatureConfigurationFragment(true)
            findNavController().navigate(action)
        }

        binding.flashButton.setOnClickListener {
            val action = FlashingDbFamilyInstallationOverviewFragmentDirections.actionFlashingDbFamilyInstallationOverviewFragmentToFlashingDbFamilyFlashingFragment()
            findNavController().navigate(action)
        }
    }

    override fun onBindViewModelLiveData() {
        super.onBindViewModelLiveData()

        // The block runs once per emitted installation and is removed when the view lifecycle
        // ends, so a destroyed view is not updated; the null check still covers a binding that has
        // already been cleared.
        viewModel.installation.observe(viewLifecycleOwner) {
            val binding = viewBinding ?: return@observe

            binding.firmwareItemView.setValueText(it.firmwareName)
            binding.installTypeItemView.setValueText(getString(it.installType.localizedStringId))

            binding.d2dTypeItemView.setValueText(getString(it.d2dType.localizedStringId))

            // The options row is hidden on every emission, whatever the installation data holds.
            binding.d2dOptionsItemView.isVisible = false

            binding.threeXLockStartItemView.setValueText(it.threeXLockStartValue?.publicName)
            // Text and visibility come from different fields, so a present feature with a null
            // value still gives a visible row whose value text is null.
            binding.threeXLockStartItemView.visibility = (it.threeXLockStartFeature != null).viewVisibleOrGone()

            // For 3 configured features out of 10 configurable, the row reads "3/(10)".
            binding.configurationItemView.setValueText("${it.totalConfiguredFeatures}/(${it.totalConfigurableFeatures})")

            // A null, empty or whitespace-only code hides the row, but the text is still set, so
            // the row is current if it later becomes visible.
            binding.codeEntryItemView.visibility = (!it.codeEntry.isNullOrBlank()).viewVisibleOrGone()
            binding.codeEntryItemView.setValueText(it.codeEntry)

            // The button is shown only when at least one feature is configured, so a count of 0
            // hides it.
            binding.seeAllChangesButton.isVisible = (it.totalConfiguredFeatures > 0)
            binding.contentLayout.isVisible = true
        }
    }
}
