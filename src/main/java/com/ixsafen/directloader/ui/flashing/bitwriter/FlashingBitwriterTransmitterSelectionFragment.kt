/*
 * Shows a screen where the user picks which transmitter to flash, either all of them or one of
 * four, and passes that choice to the view model. The four single-transmitter button labels are
 * built by putting each transmitter's code into one shared format string. The view model replies
 * with a Continue navigation event. The fragment then either pops back to the previous screen or
 * moves on to the installation overview, depending on the shouldDismissOnUpdate navigation
 * argument. Injection, binding inflation and event delivery are wired through the hooks this class
 * overrides from its base class.
 */
package com.ixsafen.directloader.ui.flashing.bitwriter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.ixsafen.directloader.R
import com.ixsafen.directloader.databinding.FragmentFlashingBitwriterTransmitterSelectionBinding
import com.ixsafen.directloader.ui.flashing.shared.FlashingBaseConnectedFragment
import com.ixsafen.directloader.util.extension.getDaggerComponent
import com.ixsafen.directloaderviewmodel.flashing.bitwriter.FlashingBitwriterTransmitterSelectionViewModel
import com.ixsafen.directloaderviewmodel.flashing.shared.FlashingSharedBaseViewModelErrorEvent
import com.ixsafen.voxxblesdk.digital.installer.enumerator.BitwriterFlashingTransmitter
import com.ixsafen.voxxviewmodel.DefaultLoadingEvent

class FlashingBitwriterTransmitterSelectionFragment : FlashingBaseConnectedFragment<FragmentFlashingBitwriterTransmitterSelectionBinding, FlashingBitwriterTransmitterSelectionViewModel, FlashingBitwriterTransmitterSelectionViewModel.NavigationEvent, FlashingBitwriterTransmitterSelectionViewModel.DataEvent, FlashingSharedBaseViewModelErrorEvent, FlashingBitwriterTransmitterSelectionViewModel.ValidationEvent, DefaultLoadingEvent>() {
    override val pageTitle: Int = R.string.transmitter_selection

    /**
     * Read lazily from the fragment's arguments on first use, which here is only when a Continue
     * event arrives; a missing flag becomes false.
     */
    private val args: FlashingBitwriterTransmitterSelectionFragmentArgs by navArgs()

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentFlashingBitwriterTransmitterSelectionBinding {
        // attachToParent is false because the fragment framework adds the returned root view to
        // the container itself; attaching it here as well would add it twice.
        return FragmentFlashingBitwriterTransmitterSelectionBinding.inflate(inflater, container, false)
    }

    override fun inject() {
        getDaggerComponent().inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // If no binding is available, nothing is relabelled and no click listeners are set.
        val viewBinding = viewBinding ?: return

        // Each label fills the transmitter_fmt resource with that transmitter's code, while the
        // all-transmitters button is not relabelled here.
        viewBinding.transmitter1Button.text = String.format(getString(R.string.transmitter_fmt), BitwriterFlashingTransmitter.TRANSMITTER_1.code)
        viewBinding.transmitter2Button.text = String.format(getString(R.string.transmitter_fmt), BitwriterFlashingTransmitter.TRANSMITTER_2.code)
        viewBinding.transmitter3Button.text = String.format(getString(R.string.transmitter_fmt), BitwriterFlashingTransmitter.TRANSMITTER_3.code)
        viewBinding.transmitter4Button.text = String.format(getString(R.string.transmitter_fmt), BitwriterFlashingTransmitter.TRANSMITTER_4.code)

        // Clicks only report the choice to the view model; leaving the screen waits for the
        // Continue event handled in handleNavigationEvent.
        viewBinding.allTransmittersButton.setOnClickListener {
            viewModel.selectTransmitter(BitwriterFlashingTransmitter.ALL)
        }

        viewBinding.transmitter1Button.setOnClickListener {
            viewModel.selectTransmitter(BitwriterFlashingTransmitter.TRANSMITTER_1)
        }

        viewBinding.transmitter2Button.setOnClickListener {
            viewModel.selectTransmitter(BitwriterFlashingTransmitter.TRANSMITTER_2)
        }

        viewBinding.transmitter3Button.setOnClickListener {
            viewModel.selectTransmitter(BitwriterFlashingTransmitter.TRANSMITTER_3)
        }

        viewBinding.transmitter4Button.setOnClickListener {
            viewModel.selectTransmitter(BitwriterFlashingTransmitter.TRANSMITTER_4)
        }
    }

    override fun handleNavigationEvent(event: FlashingBitwriterTransmitterSelectionViewModel.NavigationEvent): Boolean {
        when(event) {
            is FlashingBitwriterTransmitterSelectionViewModel.NavigationEvent.Continue -> {
                // When the screen was opened with shouldDismissOnUpdate set to true, Continue
                // returns to the screen below it on the back stack instead of moving forward.
                if(args.shouldDismissOnUpdate) {
                    findNavController().popBackStack()
                }else {
                    val directions = FlashingBitwriterTransmitterSelectionFragmentDirections.actionFlashingBitwriterTransmitterSelectionFragmentToFlashingBitwriterInstallationOverviewFragment()
                    findNavController().navigate(directions)
                }
            }
        }

        // Reports true for every event passed in, whether or not the when matched it.
        return true
    }
}
