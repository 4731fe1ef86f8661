/*
 * Base screen where the user picks an automatic or manual route for Key2Go log validation, or
 * skips to the end. The two continue buttons go through the view model, which answers with an
 * Automatic or Manual navigation event. handleNavigationEvent then passes that event to the
 * matching abstract method. The skip link calls skipToFinish directly without involving the view
 * model. Unlike the pending and processing screens, back navigation stays enabled here.
 */
package com.ixsafen.directloader.ui.flashing.shared

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.ixsafen.directloader.R
import com.ixsafen.directloader.databinding.FragmentFlashingSharedKey2GoProcedureSelectionBinding
import com.ixsafen.directloaderviewmodel.flashing.shared.FlashingSharedBaseViewModelErrorEvent
import com.ixsafen.directloaderviewmodel.flashing.shared.FlashingSharedKey2GoProcedureSelectionViewModel
import com.ixsafen.voxxviewmodel.DefaultLoadingEvent

abstract class FlashingSharedKey2GoProcedureSelectionFragment<VM : FlashingSharedKey2GoProcedureSelectionViewModel<*>> :
    FlashingBaseConnectedFragment<
            FragmentFlashingSharedKey2GoProcedureSelectionBinding,
            VM,
            FlashingSharedKey2GoProcedureSelectionViewModel.NavigationEvent,
            FlashingSharedKey2GoProcedureSelectionViewModel.DataEvent,
            FlashingSharedBaseViewModelErrorEvent,
            FlashingSharedKey2GoProcedureSelectionViewModel.ValidationEvent,
            DefaultLoadingEvent
            >() {

    abstract fun navigateToAutomaticLogValidation()

    abstract fun navigateToManualLogValidation()

    abstract fun skipToFinish()

    override val pageTitle = R.string.key_2_go

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): FragmentFlashingSharedKey2GoProcedureSelectionBinding {
        return FragmentFlashingSharedKey2GoProcedureSelectionBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val viewBinding = viewBinding ?: return

        // Back stays available because no operation is running on this screen.
        showBackButton()
        allowBackNavigation()

        viewBinding.continueAutomaticButton.setOnClickListener {
            viewModel.navigateToAutomatic()
        }

        viewBinding.continueManualButton.setOnClickListener {
            viewModel.navigateToManual()
        }

        // Skip goes straight to the subclass, so the view model emits no event for it.
        viewBinding.skipTextView.setOnClickListener {
            skipToFinish()
        }
    }

    // Each event maps to one abstract navigation method; the base handler is not consulted and the
    // result is always true.
    override fun handleNavigationEvent(event: FlashingSharedKey2GoProcedureSelectionViewModel.NavigationEvent): Boolean {
        when (event) {
            FlashingSharedKey2GoProcedureSelectionViewModel.NavigationEvent.Automatic -> navigateToAutomaticLogValidation()
            FlashingSharedKey2GoProcedureSelectionViewModel.NavigationEvent.Manual -> navigateToManualLogValidation()
        }

        return true
    }
}
