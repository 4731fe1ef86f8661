/*
 * Shows the entry screen of the Key2Go step and forwards the user's choice onward. Once injection
 * completes, it passes the host's current connection, which may be null, to the view model. When
 * the view is created, the subclass flag canNavigateBack decides whether the back button and back
 * navigation are enabled. The continue button asks the view model for the next step, and the view
 * model answers with an Automatic, Manual or ProcedureSelection navigation event. Each of these
 * maps to an abstract method, so subclasses decide where each branch and the skip link lead.
 */
package com.ixsafen.directloader.ui.flashing.shared

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ixsafen.directloader.R
import com.ixsafen.directloader.databinding.FragmentFlashingSharedKey2GoInitialBinding
import com.ixsafen.directloader.util.extension.connectionHost
import com.ixsafen.directloaderviewmodel.flashing.shared.FlashingSharedBaseViewModelErrorEvent
import com.ixsafen.directloaderviewmodel.flashing.shared.FlashingSharedKey2GoInitialViewModel
import com.ixsafen.voxxviewmodel.DefaultLoadingEvent

abstract class FlashingSharedKey2GoInitialFragment<VM : FlashingSharedKey2GoInitialViewModel<*>> :
    FlashingBaseConnectedFragment<FragmentFlashingSharedKey2GoInitialBinding, VM, FlashingSharedKey2GoInitialViewModel.NavigationEvent, FlashingSharedKey2GoInitialViewModel.DataEvent,
            FlashingSharedBaseViewModelErrorEvent, FlashingSharedKey2GoInitialViewModel.ValidationEvent, DefaultLoadingEvent>() {
    override val pageTitle: Int = R.string.key_2_go

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentFlashingSharedKey2GoInitialBinding {
        return FragmentFlashingSharedKey2GoInitialBinding.inflate(
            inflater,
            container,
            false
        )
    }

    override fun onInjectCompleted() {
        super.onInjectCompleted()
        // Unlike the validation fragments, this assigns the connection even when it is null, so a
        // missing connection clears the view model's value.
        viewModel.connection = connectionHost.currentConnection
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = viewBinding ?: return

        // The button and the back handling are switched together, so the visible button never
        // disagrees with whether back navigation works.
        if (!canNavigateBack) {
            hideBackButton()
            preventBackNavigation()
        } else {
            showBackButton()
            allowBackNavigation()
        }

        // The fragment does not choose the branch itself; the view model's reply arrives as a
        // navigation event in handleNavigationEvent.
        binding.continueButton.setOnClickListener {
            viewModel.navigateToNextStep()
        }

        // Here skipping goes straight to skipToFinish, with no confirmation dialog.
        binding.skipTextView.setOnClickListener {
            skipToFinish()
        }
    }

    /**
     * The base handler is not consulted, and every event is reported as handled.
     */
    override fun handleNavigationEvent(event: FlashingSharedKey2GoInitialViewModel.NavigationEvent): Boolean {
        when (event) {
            is FlashingSharedKey2GoInitialViewModel.NavigationEvent.Automatic -> navigateToAutomatic()
            is FlashingSharedKey2GoInitialViewModel.NavigationEvent.Manual -> navigateToManual()
            is FlashingSharedKey2GoInitialViewModel.NavigationEvent.ProcedureSelection -> navigateToProcedureSelection()
        }
        return true
    }

    /**
     * This is read in onViewCreated, so a subclass must be able to answer it by the time the view
     * exists.
     */
    abstract val canNavigateBack: Boolean

    abstract fun navigateToAutomatic()

    abstract fun navigateToManual()

    abstract fun navigateToProcedureSelection()

    abstract fun skipToFinish()
}
