/*
 * Connects the shared digital flashing success screen to the DS-family graph. It gives the base
 * class the navigation arguments and routes its PDF viewer and DirectWire requests to DS-family
 * actions.
 */
package com.ixsafen.directloader.ui.flashing.dsfamily

import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.ixsafen.directloader.enumerator.FlashingFlow
import com.ixsafen.directloader.ui.flashing.shared.FlashingSharedDigitalFlashingSuccessFragment
import com.ixsafen.directloader.util.extension.getDaggerComponent
import com.ixsafen.directloaderviewmodel.flashing.dsfamily.FlashingDsFamilyFlashingSuccessViewModel

class FlashingDsFamilyFlashingSuccessFragment :
  FlashingSharedDigitalFlashingSuccessFragment<FlashingDsFamilyFlashingSuccessViewModel>() {
  /**
   * Args are read lazily from the fragment's arguments on first access.
   */
  private val args: FlashingDsFamilyFlashingSuccessFragmentArgs by navArgs()

  /**
   * Reported to the base class exactly as it arrived in the navigation arguments.
   */
  override val hasChanges: Boolean
    get() = args.hasChanges

  /**
   * The flow is parsed from its string code; unknown codes fall back to the enum's default instead
   * of throwing.
   */
  override val flow: FlashingFlow
    get() = FlashingFlow.fromCodeOrDefault(args.flow)

  /**
   * The url is passed straight through as the PDF viewer's argument.
   */
  override fun navigateToPdfViewer(url: String) {
    findNavController().navigate(
      FlashingDsFamilyFlashingSuccessFragmentDirections.actionFlashingDsFamilyFlashingSuccessFragmentToFlashingDsFamilyPdfViewerFragment(url)
    )
  }

  /**
   * This action takes no arguments.
   */
  override fun navigateToDirectWire() {
    findNavController().navigate(
      FlashingDsFamilyFlashingSuccessFragmentDirections.actionFlashingDsFamilyFlashingSuccessFragmentToFlashingDsFamilyDirectWireFragment()
    )
  }

  /**
   * Requests member injection from the Dagger component.
   */
  override fun inject() {
    getDaggerComponent(this).inject(this)
  }
}
