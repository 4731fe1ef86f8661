/*
 * Runs the direct-loader connect screen on top of FlashingBaseConnectFragment. After injection it
 * picks the connect-and-identify use case factory from the navigation argument, and it hides the
 * ignition-off validation step. The user can switch to the device scanner, which receives the same
 * factory argument. When the view model emits a navigation event, the installed device's family
 * picks a per-family connected root navigation, or shows a warning dialog that pops the back stack
 * on OK.
 */
package com.ixsafen.directloader.ui.flashing.directloader

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.ixsafen.directloader.R
import com.ixsafen.directloader.databinding.FragmentFlashingBaseConnectBinding
import com.ixsafen.directloader.ui.flashing.FlashingBaseConnectFragment
import com.ixsafen.directloader.util.extension.getDaggerComponent
import com.ixsafen.directloaderdomain.usecase.ConnectAndIdentifyDeviceUseCaseFactory
import com.ixsafen.directloaderrepository.model.DigitalDeviceInstallationDataModel
import com.ixsafen.directloaderrepository.model.InstallationDataModel
import com.ixsafen.directloaderviewmodel.flashing.FlashingBaseConnectViewModel
import com.ixsafen.directloaderviewmodel.flashing.directloader.FlashingDirectLoaderConnectViewModel
import com.ixsafen.voxxblesdk.digital.enumerator.DeviceFamily
import com.ixsafen.voxxuishared.alertdialog.VoxxAlertDialog
import com.ixsafen.voxxuishared.util.extension.configure
import com.ixsafen.voxxuishared.util.extension.defaultOkButton
import com.ixsafen.voxxuishared.util.extension.warning

class FlashingDirectLoaderConnectFragment : FlashingBaseConnectFragment<FlashingDirectLoaderConnectViewModel>() {
    val args: FlashingDirectLoaderConnectFragmentArgs by navArgs()

    override fun inject() {
        getDaggerComponent().inject(this)
    }

    /**
     * This method is called when dependency injector is completed
     */
    override fun onInjectCompleted() {
        super.onInjectCompleted()

        // A missing argument becomes "", and any string that from() cannot match falls back to
        // DIGITAL, so a factory is always configured.
        viewModel.configureConnectFactory(
            ConnectAndIdentifyDeviceUseCaseFactory.from(args.connectFactory ?: "") ?:
            ConnectAndIdentifyDeviceUseCaseFactory.DIGITAL
        )
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentFlashingBaseConnectBinding {
        return super.createViewBinding(
            inflater = inflater,
            container = container,
            savedInstanceState = savedInstanceState
        ).apply {
            // The rest of the base layout is kept as the base class built it; only the
            // ignition-off step is removed for this flow.
            validatingIgnitionOffStepStatusView.visibility = View.GONE
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without a binding, the "connect to a different device" link gets no click handler.
        val viewBinding = viewBinding ?: return

        // The original connectFactory argument, possibly null, is passed on so the scanner stays
        // on the same factory choice.
        viewBinding.connectToADifferentDeviceTextView.setOnClickListener {
            findNavController().navigate(
                FlashingDirectLoaderConnectFragmentDirections.actionFlashingDirectLoaderConnectFragmentToFlashingDirectLoaderDeviceScannerFragment(
                    args.connectFactory
                )
            )
        }
    }

    /**
     * The base handler runs first, and its result is ignored; this override always reports the
     * event as handled.
     */
    override fun handleNavigationEvent(event: FlashingBaseConnectViewModel.NavigationEvent): Boolean {
        super.handleNavigationEvent(event)

        when (event) {
            is FlashingBaseConnectViewModel.NavigationEvent.Main ->
                navigateToMain(installation = event.installation)

            is FlashingBaseConnectViewModel.NavigationEvent.PendingKey2Go ->
                navigateToPendingKey2Go(installation = event.installation)
        }

        return true
    }

    /**
     * This method navigate to 'main navigation'
     *
     * @param [installation] installation created data
     */
    private fun navigateToMain(installation: InstallationDataModel) {
        // Null means a warning dialog was shown instead, so nothing is navigated.
        val directions = getNavigationDirections(
            installation = installation
        ) ?: return
        findNavController().navigate(
            directions = directions
        )
    }

    /**
     * This method navigate to 'Key2Go' pending
     *
     * @param [installation] installation created data
     */
    private fun navigateToPendingKey2Go(installation: DigitalDeviceInstallationDataModel) {
        // The Key2Go pending destination id tells the family root navigation which screen to open
        // first; the Main path leaves it at the default 0.
        val directions = getNavigationDirections(
            installation = installation,
            startDestinationId = R.id.flashingKey2GoPendingFragment
        ) ?: return
        findNavController().navigate(
            directions = directions
        )
    }

    /**
     * The `when` has no else branch, so it must cover every DeviceFamily value; adding a family
     * requires a new branch here. Only DB, DS and Bitwriter families produce directions, each
     * given the device name, MAC address and start destination.
     */
    private fun getNavigationDirections(
        installation: InstallationDataModel,
        startDestinationId: Int = 0
    ): NavDirections? {
        return when (installation.deviceInfoModel.deviceFamily) {
            // The message embeds the enum name, for example KS1BT. OK pops the back stack rather
            // than staying on this connect screen.
            DeviceFamily.UNKNOWN, DeviceFamily.KS1BT -> {
                VoxxAlertDialog.Builder(context = requireContext())
                    .warning()
                    .setMessage(
                        getString(
                            R.string.unsupported_device_family_fmt,
                            installation.deviceInfoModel.deviceFamily.name
                        )
                    )
                    .defaultOkButton { _, _ ->
                        popBackStack()
                    }
                    .configure()
                    .show()

                // The dialog is shown as a side effect and null tells both callers to skip
                // navigation.
                null
            }
            // CM800 devices get a fixed warning and the same pop-back behaviour as unsupported
            // families.
            DeviceFamily.CM800_FAMILY -> {
                VoxxAlertDialog.Builder(context = requireContext())
                    .warning()
                    .setMessage("Comming Soon CM800 Family Flashing")
                    .defaultOkButton { _, _ ->
                        popBackStack()
                    }
                    .configure()
                    .show()

                null
            }
            // Arguments follow the generated action's order: name, MAC address, then start
            // destination id.
            DeviceFamily.DB_FAMILY -> {
                FlashingDirectLoaderConnectFragmentDirections
                    .actionFlashingDirectLoaderConnectFragmentToFlashingDbFamilyConnectedRootNavigationFragment(
                        installation.deviceInfoModel.deviceName,
                        installation.deviceInfoModel.deviceMacAddress,
                        startDestinationId
                    )
            }
            DeviceFamily.DS_FAMILY -> {
                FlashingDirectLoaderConnectFragmentDirections
                    .actionFlashingDirectLoaderConnectFragmentToFlashingDsFamilyConnectedRootNavigationFragment(
                        installation.deviceInfoModel.deviceName,
                        installation.deviceInfoModel.deviceMacAddress,
                        startDestinationId
                    )
            }
            // Same argument order as the DB and DS branches, routed to the Bitwriter root
            // navigation.
            DeviceFamily.BITWRITER -> {
                FlashingDirectLoaderConnectFragmentDirections
                    .actionFlashingDirectLoaderConnectFragmentToFlashingBitwriterConnectedRootNavigationFragment(
                        installation.deviceInfoModel.deviceName,
                        installation.deviceInfoModel.deviceMacAddress,
                        startDestinationId
                    )
            }
        }
    }
}
