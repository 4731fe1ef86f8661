/*
 * Lets the user choose automatic or manual transmission and then moves on to the matching
 * port-configuration screen. Taps pass a SystemVehicleTransmission to viewModel.update. The view
 * model then answers with a navigation event for either the smart-start or the analog white port
 * configuration. The installation LiveData decides whether manual can be picked, and it makes the
 * root view visible. Until the first installation value arrives, the root keeps the visibility its
 * layout gives it.
 */
package com.ixsafen.directloader.ui.flashing.dsfamily

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.ixsafen.directloader.R
import com.ixsafen.directloader.databinding.FragmentFlashingDsFamilyTransmissionSelectionBinding
import com.ixsafen.directloader.ui.flashing.shared.FlashingBaseConnectedFragment
import com.ixsafen.directloader.util.extension.getDaggerComponent
import com.ixsafen.directloaderviewmodel.flashing.dsfamily.FlashingDsFamilyTransmissionSelectionViewModel
import com.ixsafen.directloaderviewmodel.flashing.shared.FlashingSharedBaseViewModelErrorEvent
import com.ixsafen.voxxblesdk.digital.enumerator.SystemVehicleTransmission
import com.ixsafen.voxxviewmodel.DefaultLoadingEvent

class FlashingDsFamilyTransmissionSelectionFragment :
    FlashingBaseConnectedFragment<
            FragmentFlashingDsFamilyTransmissionSelectionBinding,
            FlashingDsFamilyTransmissionSelectionViewModel,
            FlashingDsFamilyTransmissionSelectionViewModel.NavigationEvent,
            FlashingDsFamilyTransmissionSelectionViewModel.DataEvent,
            FlashingSharedBaseViewModelErrorEvent,
            FlashingDsFamilyTransmissionSelectionViewModel.ValidationEvent,
            DefaultLoadingEvent
            >() {

    override val pageTitle = R.string.transmission

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentFlashingDsFamilyTransmissionSelectionBinding {
        return FragmentFlashingDsFamilyTransmissionSelectionBinding.inflate(
            inflater,
            container,
            false
        )
    }

    override fun inject() {
        getDaggerComponent().inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without a binding, neither click listener is set.
        val viewBinding = viewBinding ?: return

        viewBinding.automaticItemView.setOnClickListener {
            viewModel.update(SystemVehicleTransmission.AUTOMATIC)
        }
        // This listener is set even when manual is unsupported; what stops taps is the disabled
        // state applied in the installation observer.
        viewBinding.manualItemView.setOnClickListener {
            viewModel.update(SystemVehicleTransmission.MANUAL)
        }
    }

    override fun onBindViewModelLiveData() {
        super.onBindViewModelLiveData()

        // The transmission observer only checks that a binding exists and draws nothing from the
        // value.
        viewModel.transmission.observe(viewLifecycleOwner, { transmission ->
            viewBinding ?: return@observe
        })

        viewModel.installation.observe(viewLifecycleOwner, { installation ->
            val viewBinding = viewBinding ?: return@observe

            // Manual stays enabled when firmware is null, or when its flag is null or true; only
            // an explicit false disables it. For example, a null firmware gives null != false,
            // which is true, so manual stays enabled.
            viewBinding.manualItemView.isEnabled = installation.firmware?.supportsManualTransmission != false
            // The notice mirrors the enabled state assigned just above, so this line must run
            // after that assignment.
            viewBinding.manualTransmissionNotSupportedLayout.visibility =
                if (viewBinding.manualItemView.isEnabled) View.GONE else View.VISIBLE
            // The root is shown on every installation update, including updates where manual is
            // disabled.
            viewBinding.root.visibility = View.VISIBLE
        })
    }

    override fun handleNavigationEvent(event: FlashingDsFamilyTransmissionSelectionViewModel.NavigationEvent): Boolean {
        // The base result is ignored, and the method returns true for both destinations.
        super.handleNavigationEvent(event)

        when (event) {
            is FlashingDsFamilyTransmissionSelectionViewModel.NavigationEvent.SmartStartPortConfiguration -> {
                val direction = FlashingDsFamilyTransmissionSelectionFragmentDirections
                    .actionFlashingDsFamilyTransmissionSelectionFragmentToFlashingDsFamilyPortConfigurationSmartStartFragment()
                findNavController().navigate(direction)
            }
            is FlashingDsFamilyTransmissionSelectionViewModel.NavigationEvent.AnalogPortConfiguration -> {
                val direction = FlashingDsFamilyTransmissionSelectionFragmentDirections
                    .actionFlashingDsFamilyTransmissionSelectionFragmentToFlashingDsFamilyPortConfigurationAnalogWhiteFragment()
                findNavController().navigate(direction)
            }
        }

        return true
    }
}
