/*
 * Drives the DS family system type selection page by reusing the shared system type selection
 * fragment and adding only the page title, dependency injection and what happens on navigation.
 * The view model emits NavigationEvent values; after the base class has seen each one, a Next
 * event moves the navigation controller on to year selection.
 */
package com.ixsafen.directloader.ui.flashing.dsfamily

import androidx.annotation.StringRes
import androidx.navigation.fragment.findNavController
import com.ixsafen.directloader.R
import com.ixsafen.directloader.ui.flashing.shared.FlashingSharedSystemTypeSelectionFragment
import com.ixsafen.directloader.util.extension.getDaggerComponent
import com.ixsafen.directloaderviewmodel.flashing.dsfamily.FlashingDsFamilySystemTypeSelectionViewModel

class FlashingDsFamilySystemTypeSelectionFragment :
  FlashingSharedSystemTypeSelectionFragment<
      FlashingDsFamilySystemTypeSelectionViewModel,
      FlashingDsFamilySystemTypeSelectionViewModel.NavigationEvent,
      > () {
  @StringRes
  override val pageTitle: Int = R.string.system_type


  override fun inject() {
    getDaggerComponent().inject(this)
  }

  override fun handleNavigationEvent(event: FlashingDsFamilySystemTypeSelectionViewModel.NavigationEvent): Boolean {
    // The base class handles the event first; its Boolean result is ignored.
    super.handleNavigationEvent(event)

    // Next is the only case matched; any other event reaching here causes no navigation.
    when (event) {
      is FlashingDsFamilySystemTypeSelectionViewModel.NavigationEvent.Next -> {
        findNavController().navigate(
          FlashingDsFamilySystemTypeSelectionFragmentDirections.actionFlashingDsFamilySystemTypeSelectionFragmentToFlashingDsFamilyYearSelectionFragment()
        )
      }
    }

    // Always reports the event as handled, whether or not a case matched.
    return true
  }

}
