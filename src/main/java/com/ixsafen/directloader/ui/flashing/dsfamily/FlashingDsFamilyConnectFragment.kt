/*
 * DS-family connect screen built on the shared connect fragment. It reads shouldValidateIgnition
 * from its navigation arguments, both to report it to the base and to show or hide the
 * ignition-off step row. View model navigation events first go to the base handler. The Main and
 * PendingKey2Go events then open the connected root navigation screen, passing the installation's
 * device name and MAC address.
 */
package com.ixsafen.directloader.ui.flashing.dsfamily

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.ixsafen.directloader.R
import com.ixsafen.directloader.databinding.FragmentFlashingBaseConnectBinding
import com.ixsafen.directloader.ui.flashing.FlashingBaseConnectFragment
import com.ixsafen.directloader.util.extension.getDaggerComponent
import com.ixsafen.directloaderviewmodel.flashing.FlashingBaseConnectViewModel
import com.ixsafen.directloaderviewmodel.flashing.dsfamily.FlashingDsFamilyConnectViewModel

class FlashingDsFamilyConnectFragment : FlashingBaseConnectFragment<FlashingDsFamilyConnectViewModel>() {

    /**
     * Resolved lazily from the fragment arguments on first access; a missing
     * shouldValidateIgnition key makes fromBundle throw IllegalArgumentException at that point.
     */
    private val args by navArgs<FlashingDsFamilyConnectFragmentArgs>()

    override fun inject() {
        getDaggerComponent().inject(this)
    }

    override val shouldValidateIgnition: Boolean
        get() = args.shouldValidateIgnition

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentFlashingBaseConnectBinding = super.createViewBinding(inflater, container, savedInstanceState).apply {
        // Runs after the base inflates the binding, so the ignition-off step row is visible
        // exactly when shouldValidateIgnition is true and gone otherwise.
        validatingIgnitionOffStepStatusView.isVisible = args.shouldValidateIgnition
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // viewBinding is nullable, so the click listener is attached only when a binding exists.
        viewBinding?.apply {
            connectToADifferentDeviceTextView.setOnClickListener {
                popBackStack()
            }
        }
    }

    override fun handleNavigationEvent(event: FlashingBaseConnectViewModel.NavigationEvent): Boolean {

        // The base handler's Boolean result is discarded; each branch below returns true after
        // navigating.
        super.handleNavigationEvent(event)
        when (event) {
            is FlashingBaseConnectViewModel.NavigationEvent.Main -> {
                // Main passes startDestinationId 0, while PendingKey2Go passes the Key2Go pending
                // screen id; both go into the bundle under the same key.
                findNavController().navigate(
                    FlashingDsFamilyConnectFragmentDirections.actionFlashingDsFamilyConnectFragmentToFlashingDsFamilyConnectedRootNavigationFragment(
                        event.installation.deviceInfoModel.deviceName,
                        event.installation.deviceInfoModel.deviceMacAddress,
                        startDestinationId = 0
                    )
                )
                return true
            }
            is FlashingBaseConnectViewModel.NavigationEvent.PendingKey2Go -> {
                findNavController().navigate(
                    FlashingDsFamilyConnectFragmentDirections.actionFlashingDsFamilyConnectFragmentToFlashingDsFamilyConnectedRootNavigationFragment(
                        event.installation.deviceInfoModel.deviceName,
                        event.installation.deviceInfoModel.deviceMacAddress,
                        startDestinationId = R.id.flashingKey2GoPendingFragment
                    )
                )
                return true
            }
        }
    }
}
