/*
 * Lets the user choose the D2D system port for the black analog wire and sends it to the view
 * model. The white port comes in as a navigation argument, and both values are passed to the view
 * model together. The view model answers with navigation events, and this fragment turns them into
 * moves to the three-lock start screen or the temperature sensor selection screen. Binding, view
 * model setup and event dispatch come from the base class, and inject hands the fragment to the
 * Dagger component.
 */
package com.ixsafen.directloader.ui.flashing.dsfamily

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.ixsafen.directloader.R
import com.ixsafen.directloader.databinding.FragmentFlashingDsFamilyPortConfigurationAnalogBlackBinding
import com.ixsafen.directloader.ui.flashing.shared.FlashingBaseConnectedFragment
import com.ixsafen.directloader.util.extension.getDaggerComponent
import com.ixsafen.directloaderviewmodel.flashing.dsfamily.FlashingDsFamilyPortConfigurationAnalogBlackViewModel
import com.ixsafen.directloaderviewmodel.flashing.dsfamily.FlashingDsFamilyPortConfigurationViewModel.DataEvent
import com.ixsafen.directloaderviewmodel.flashing.dsfamily.FlashingDsFamilyPortConfigurationViewModel.ErrorEvent
import com.ixsafen.directloaderviewmodel.flashing.dsfamily.FlashingDsFamilyPortConfigurationViewModel.NavigationEvent
import com.ixsafen.directloaderviewmodel.flashing.dsfamily.FlashingDsFamilyPortConfigurationViewModel.ValidationEvent
import com.ixsafen.directloaderviewmodel.flashing.shared.FlashingSharedBaseViewModelErrorEvent
import com.ixsafen.voxxblesdk.digital.enumerator.D2dSystemPort
import com.ixsafen.voxxviewmodel.DefaultLoadingEvent

class FlashingDsFamilyPortConfigurationAnalogBlackFragment : FlashingBaseConnectedFragment<FragmentFlashingDsFamilyPortConfigurationAnalogBlackBinding, FlashingDsFamilyPortConfigurationAnalogBlackViewModel, NavigationEvent, DataEvent, FlashingSharedBaseViewModelErrorEvent, ValidationEvent, DefaultLoadingEvent>() {

	/**
	 * Supplies whiteD2dPort and is read only when a port item is clicked.
	 */
	private val args by navArgs<FlashingDsFamilyPortConfigurationAnalogBlackFragmentArgs>()

	override val pageTitle = R.string.port_configuration

	override fun createViewBinding(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): FragmentFlashingDsFamilyPortConfigurationAnalogBlackBinding = FragmentFlashingDsFamilyPortConfigurationAnalogBlackBinding.inflate(inflater, container, false)



	override fun inject() {
		getDaggerComponent().inject(this)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		// If no binding exists, the fragment attaches no click listeners, and the user cannot make
		// a port choice.
		val binding = viewBinding
			?: return

		// Each item view sends one fixed port, so the choice does not depend on any other view
		// state.
		binding.d2dPort0x02ItemView.setOnClickListener {
			configurePorts(D2dSystemPort.CONTROL_CENTER_SENSORS)
		}
		binding.d2dPort0x05ItemView.setOnClickListener {
			configurePorts(D2dSystemPort.EXTERNAL_BYPASS)
		}
	}

	private fun configurePorts(blackPort: D2dSystemPort) {
		// A raw value that D2dSystemPort.from does not recognise gives null, which becomes
		// INVALID, so updatePorts always receives a non-null white port.
		val whitePort = D2dSystemPort.from(args.whiteD2dPort) ?: D2dSystemPort.INVALID
		// Both black slots receive the same chosen port, so picking EXTERNAL_BYPASS sets
		// blackPort1 and blackPort2 to EXTERNAL_BYPASS.
		viewModel.updatePorts(
			whitePort = whitePort,
			blackPort1 = blackPort,
			blackPort2 = blackPort
		)
	}

	override fun handleNavigationEvent(event: NavigationEvent): Boolean {
		// The base handler runs first and its result is ignored, and this override then returns
		// true for every navigation event.
		super.handleNavigationEvent(event)

		when (event) {
			NavigationEvent.ThreeLockStartConfiguration -> {
				val directions = FlashingDsFamilyPortConfigurationAnalogBlackFragmentDirections.actionFlashingDsFamilyPortConfigurationAnalogBlackFragmentToFlashingDsFamilyThreeLockStartFragment()
				findNavController().navigate(directions)
			}

			is NavigationEvent.TemperatureSensorSelection -> {
				val directions = FlashingDsFamilyPortConfigurationAnalogBlackFragmentDirections.actionFlashingDsFamilyPortConfigurationAnalogBlackFragmentToFlashingDsFamilyTemperatureSensorSelectionFragment()
				findNavController().navigate(directions)
			}
		}

		return true
	}

	/**
	 * The base class gets the first chance to handle the error. Every error it leaves, including
	 * ErrorEvent.UpdatingPorts, is then reported as handled here with no further action.
	 */
	override fun handleErrorEvent(event: FlashingSharedBaseViewModelErrorEvent): Boolean {
		if (super.handleErrorEvent(event)) {
			return true
		}

		return when(event) {
			is ErrorEvent.UpdatingPorts -> true
			else -> true
		}
	}

	override fun onBindViewModelLiveData() {
		super.onBindViewModelLiveData()

	}
}
