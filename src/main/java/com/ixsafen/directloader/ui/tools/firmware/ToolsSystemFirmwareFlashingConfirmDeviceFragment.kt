/*
 * Shows the screen where the user chooses how to reach the device for system firmware flashing:
 * connect to the last device, whose name comes from the view model's settings, or scan for a new
 * one. Taps only call the view model. The actual navigation happens in handleNavigationEvent,
 * which maps the DeviceScan and Connect events to the generated directions. Binding inflation,
 * injection and event delivery are driven by BaseViewModelFragment through the overrides here.
 */
package com.ixsafen.directloader.ui.tools.firmware

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.ixsafen.directloader.databinding.FragmentToolsSystemFirmwareFlashingConfirmDeviceBinding
import com.ixsafen.directloader.util.extension.daggerComponent
import com.ixsafen.directloaderrepository.model.ToolsSystemFirmwareFlashingSettingsModel
import com.ixsafen.directloaderviewmodel.ToolsSystemFirmwareFlashingConfirmDeviceViewModel
import com.ixsafen.voxxuishared.fragment.BaseViewModelFragment
import com.ixsafen.voxxviewmodel.DefaultLoadingEvent

class ToolsSystemFirmwareFlashingConfirmDeviceFragment : BaseViewModelFragment<
	FragmentToolsSystemFirmwareFlashingConfirmDeviceBinding,
	ToolsSystemFirmwareFlashingConfirmDeviceViewModel,
	ToolsSystemFirmwareFlashingConfirmDeviceViewModel.NavigationEvent,
	ToolsSystemFirmwareFlashingConfirmDeviceViewModel.DataEvent,
	ToolsSystemFirmwareFlashingConfirmDeviceViewModel.ErrorEvent,
	ToolsSystemFirmwareFlashingConfirmDeviceViewModel.ValidationEvent,
	DefaultLoadingEvent,
	>() {
	/**
	 * Passes false because the fragment framework adds the returned root to the container itself.
	 */
	override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = FragmentToolsSystemFirmwareFlashingConfirmDeviceBinding.inflate(
		inflater,
		container,
		false
	)

	override fun inject() {
		daggerComponent
			.inject(this)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		// The base class exposes the binding as nullable. Without a binding there are no views to
		// wire, so setup stops here.
		val viewBinding = viewBinding ?: return

		viewBinding.connectToLastDeviceLayout.setOnClickListener {
			viewModel.navigateToConnect()
		}

		viewBinding.scanForNewDeviceLayout.setOnClickListener {
			viewModel.navigateToDeviceScan()
		}
	}

	override fun onBindViewModelLiveData() {
		super.onBindViewModelLiveData()

		// Observing with viewLifecycleOwner stops updates once the view is destroyed, and the
		// binding check skips any update that arrives after that point.
		viewModel.settings.observe(viewLifecycleOwner) { toolsSystemFirmwareFlashingSettingsModel: ToolsSystemFirmwareFlashingSettingsModel ->
			val viewBinding = viewBinding ?: return@observe

			viewBinding.deviceNameTextView.text = toolsSystemFirmwareFlashingSettingsModel.deviceName
		}
	}

	override fun handleNavigationEvent(event: ToolsSystemFirmwareFlashingConfirmDeviceViewModel.NavigationEvent): Boolean {
		// The result from super is ignored.
		super.handleNavigationEvent(event)

		when (event) {
			is ToolsSystemFirmwareFlashingConfirmDeviceViewModel.NavigationEvent.DeviceScan -> {
				findNavController().navigate(
					ToolsSystemFirmwareFlashingConfirmDeviceFragmentDirections.actionToolsSystemFirmwareFlashingConfirmDeviceFragmentToToolsSystemFirmwareFlashingDeviceScannerFragment()
				)
			}
			is ToolsSystemFirmwareFlashingConfirmDeviceViewModel.NavigationEvent.Connect -> {
				findNavController().navigate(
					ToolsSystemFirmwareFlashingConfirmDeviceFragmentDirections.actionToolsSystemFirmwareFlashingConfirmDeviceFragmentToToolsSystemFirmwareFlashingConnectFragment()
				)
			}
		}

		// Every event is reported as handled, whatever the base implementation returned.
		return true
	}
}
