/*
 * Ends the DB family flashing flow by moving to the success screen once the shared
 * finalize-installation base reports an outcome. It reads flow and hasChanges from its own
 * navigation arguments and passes both on unchanged, whichever path is taken. The warning path
 * also forwards its message, while the Success event passes null. The inject override hands this
 * fragment to the Dagger component returned by getDaggerComponent.
 */
package com.ixsafen.directloader.ui.flashing.dbfamily

import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.ixsafen.directloader.R
import com.ixsafen.directloader.ui.flashing.shared.FlashingSharedDigitalDeviceFinalizeInstallationFragment
import com.ixsafen.directloader.util.extension.getDaggerComponent
import com.ixsafen.directloaderviewmodel.flashing.dbfamily.FlashingDbFamilyFinalizeInstallationViewModel

class FlashingDbFamilyFinalizeInstallationFragment :
  FlashingSharedDigitalDeviceFinalizeInstallationFragment<FlashingDbFamilyFinalizeInstallationViewModel,
      FlashingDbFamilyFinalizeInstallationViewModel.NavigationEvent>() {

  /**
   * navArgs is a lazy delegate, so the arguments are parsed on first access. That parse throws if
   * flow or hasChanges is absent.
   */
  private val args by navArgs<FlashingDbFamilyFinalizeInstallationFragmentArgs>()

  /**
   * Overrides the base class's string resource for the finalizing error message.
   */
  override val finalizingErrorMessage = R.string.finalizing_digital_device_installation_error_message

  override fun inject() {
    getDaggerComponent(this).inject(this)
  }

  /**
   * Goes to the same destination as a plain success. The difference is that warningMessage holds
   * the message here, so the success screen gets it under the "warningMessage" key.
   */
  override fun navigateSuccessPageWithWarning(message: String) {
    val action =
      FlashingDbFamilyFinalizeInstallationFragmentDirections.actionFlashingDbFamilyFinalizeInstallationFragmentToFlashingDbFamilySuccessFragment(
        flow = args.flow,
        hasChanges = args.hasChanges,
        warningMessage = message,
      )
    findNavController().navigate(action)
  }

  /**
   * The when is an expression with no else branch. Adding another NavigationEvent subtype
   * therefore needs a new branch here before the code compiles.
   */
  override fun handleNavigationEvent(event: FlashingDbFamilyFinalizeInstallationViewModel.NavigationEvent) = when (event) {
    is FlashingDbFamilyFinalizeInstallationViewModel.NavigationEvent.Success -> {
      val action =
        FlashingDbFamilyFinalizeInstallationFragmentDirections.actionFlashingDbFamilyFinalizeInstallationFragmentToFlashingDbFamilySuccessFragment(
          flow = args.flow,
          hasChanges = args.hasChanges,
          warningMessage = null,
        )
      findNavController().navigate(action)
      // The when's value is true once navigation has been requested.
      true
    }
  }
}
