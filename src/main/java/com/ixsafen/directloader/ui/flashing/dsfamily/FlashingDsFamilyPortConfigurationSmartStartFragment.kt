/*
 * Shows the screen titled by R.string.remote_start, where tapping the smart start item asks the
 * view model to update ports with D2dSystemPort.SMART_START. The view model answers through
 * navigation events. handleNavigationEvent turns each of the two event kinds it checks into a move
 * to either the three lock start screen or temperature sensor selection. Which destination follows
 * is settled by the view model, since this fragment only maps events to actions.
 */
package com.ixsafen.directloader.ui.flashing.dsfamily

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.ixsafen.directloader.R
import com.ixsafen.directloader.databinding.FragmentFlashingDsFamilyPortConfigurationSmartStartBinding
import com.ixsafen.directloader.ui.flashing.shared.FlashingBaseConnectedFragment
import com.ixsafen.directloader.util.extension.getDaggerComponent
import com.ixsafen.directloaderviewmodel.flashing.dsfamily.FlashingDsFamilyPortConfigurationSmartStartViewModel
import com.ixsafen.directloaderviewmodel.flashing.dsfamily.FlashingDsFamilyPortConfigurationViewModel
import com.ixsafen.directloaderviewmodel.flashing.shared.FlashingSharedBaseViewModelErrorEvent
import com.ixsafen.voxxblesdk.digital.enumerator.D2dSystemPort
import com.ixsafen.voxxviewmodel.DefaultLoadingEvent

class FlashingDsFamilyPortConfigurationSmartStartFragment : FlashingBaseConnectedFragment<FragmentFlashingDsFamilyPortConfigurationSmartStartBinding, FlashingDsFamilyPortConfigurationSmartStartViewModel, FlashingDsFamilyPortConfigurationViewModel.NavigationEvent, FlashingDsFamilyPortConfigurationViewModel.DataEvent, FlashingSharedBaseViewModelErrorEvent, FlashingDsFamilyPortConfigurationViewModel.ValidationEvent, DefaultLoadingEvent>() {

    override val pageTitle: Int = R.string.remote_start

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): FragmentFlashingDsFamilyPortConfigurationSmartStartBinding {
        return FragmentFlashingDsFamilyPortConfigurationSmartStartBinding.inflate(inflater, container, false)
    }

    override fun inject() {
        getDaggerComponent().inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With no binding the method returns early and the item gets no listener.
        with(viewBinding ?: return) {
            useSmartStartSelectionItemView.setOnClickListener {
                // This click is not throttled and goes straight to the view model, unlike the
                // analog white screen, which throttles its clicks through a subject.
                viewModel.updatePorts(D2dSystemPort.SMART_START)
            }
        }
    }

    override fun handleNavigationEvent(event: FlashingDsFamilyPortConfigurationViewModel.NavigationEvent): Boolean {
        // The base handler runs first for its shared handling, and its return value is not used
        // here.
        super.handleNavigationEvent(event)

        // Event kinds other than these two fall through without any navigation.
        when (event) {

            is FlashingDsFamilyPortConfigurationViewModel.NavigationEvent.ThreeLockStartConfiguration -> {
                findNavController().navigate(
                    FlashingDsFamilyPortConfigurationSmartStartFragmentDirections
                        .actionFlashingDsFamilyPortConfigurationSmartStartFragmentToFlashingDsFamilyThreeLockStartFragment()
                )
            }
            is FlashingDsFamilyPortConfigurationViewModel.NavigationEvent.TemperatureSensorSelection -> {
                findNavController().navigate(
                    FlashingDsFamilyPortConfigurationSmartStartFragmentDirections
                        .actionFlashingDsFamilyPortConfigurationSmartStartFragmentToFlashingDsFamilyTemperatureSensorSelectionFragment()
                )
            }
        }

        // Reports the event as handled whichever branch ran, including when neither matched.
        return true
    }
}
