/*
 * Base for connected flashing screens: on each start it sends its page title to the nearest
 * navigation-root ancestor, and it turns loading and common error events from its view model into
 * loader, toolbar and dialog changes on ancestor fragments. Each ancestor lookup walks up
 * parentFragment on every call, so the result depends on where the fragment sits at that moment
 * and is null when no ancestor of the wanted type exists. Event handlers let the superclass go
 * first and handle only what it leaves, returning true to mark an event as consumed. Errors that
 * must leave the screen go through navigateAwayWhenAnIssueHappened, which subclasses can override.
 */
package com.ixsafen.directloader.ui.flashing.shared

import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import com.ixsafen.directloader.R
import com.ixsafen.directloader.ui.BaseDirectLoaderNavigationRootFragment
import com.ixsafen.directloader.ui.BaseDirectLoaderViewModelFragment
import com.ixsafen.directloader.ui.flashing.FlashingConnectionHostNavigationFragment
import com.ixsafen.directloaderviewmodel.flashing.shared.FlashingSharedBaseViewModelErrorEvent
import com.ixsafen.directloaderviewmodel.flashing.shared.events.FlashingBaseViewModelCommonErrors
import com.ixsafen.voxxuishared.alertdialog.VoxxAlertDialog
import com.ixsafen.voxxuishared.util.extension.configure
import com.ixsafen.voxxuishared.util.extension.defaultOkButton
import com.ixsafen.voxxuishared.util.extension.error
import com.ixsafen.voxxviewmodel.DefaultLoadingEvent
import com.ixsafen.voxxviewmodel.ViewModel
import com.ixsafen.voxxviewmodel.ViewModelDataEvent
import com.ixsafen.voxxviewmodel.ViewModelLoadingEvent
import com.ixsafen.voxxviewmodel.ViewModelNavigationEvent
import com.ixsafen.voxxviewmodel.ViewModelValidationEvent

abstract class FlashingBaseConnectedFragment<B : ViewBinding, VM : ViewModel<NE, DE, EE, VE, LE>,
    NE : ViewModelNavigationEvent, DE : ViewModelDataEvent,
    EE : FlashingSharedBaseViewModelErrorEvent, VE : ViewModelValidationEvent,
    LE : ViewModelLoadingEvent>
    : BaseDirectLoaderViewModelFragment<B, VM, NE, DE, EE, VE, LE>() {

    /**
     * A string resource id, passed to the root's setTitle every time the fragment starts.
     */
    abstract val pageTitle: Int

    override fun onStart() {
        super.onStart()
        updatePageTitle()
    }

    /**
     * Does nothing when no navigation-root ancestor is found.
     */
    open fun updatePageTitle() {
        val rootFragment = getNavigationRootFragment()
        rootFragment?.setTitle(pageTitle)
    }

    fun getNavigationRootFragment(): BaseDirectLoaderNavigationRootFragment<*, *, *, *, *, *, *>? {
        // Walk up the parent hierarchy until a fragment of the required type is found
        var parentFragment = parentFragment
        while (parentFragment != null && parentFragment !is BaseDirectLoaderNavigationRootFragment<*, *, *, *, *, *, *>) {
            parentFragment = parentFragment.parentFragment
        }
        // The loop stops only on null or on a matching fragment, so when the result is non-null
        // the cast holds.
        return if (parentFragment != null) parentFragment as BaseDirectLoaderNavigationRootFragment<*, *, *, *, *, *, *> else null
    }

    /**
     * Worked out again on every read; the loading and back-button handlers get null, and so do
     * nothing, when the fragment is not under this root type.
     */
    val flashingRootNavigationFragment: FlashingBaseConnectedRootNavigationFragment?
        get() {
        // Walk up the parent hierarchy until a fragment of the required type is found
        var parentFragment = parentFragment
        while (parentFragment != null && parentFragment !is FlashingBaseConnectedRootNavigationFragment) {
            parentFragment = parentFragment.parentFragment
        }
        return if (parentFragment != null) parentFragment as FlashingBaseConnectedRootNavigationFragment else null
    }

    /**
     * Like the property above, but it stops at the connection host and is null when no such
     * ancestor exists.
     */
    val flashingRootConnectionHostFragment: FlashingConnectionHostNavigationFragment?
        get() {
        // Walk up the parent hierarchy until a fragment of the required type is found
        var parentFragment = parentFragment
        while (parentFragment != null && parentFragment !is FlashingConnectionHostNavigationFragment) {
            parentFragment = parentFragment.parentFragment
        }
        return if (parentFragment != null) parentFragment as FlashingConnectionHostNavigationFragment else null
    }

    fun popBackToRoot() {
        // Pops the back stack of the navigation controller owned by the fifth ancestor fragment
        val navController = parentFragment?.parentFragment?.parentFragment?.parentFragment?.parentFragment?.findNavController()
        // If the chain has fewer than five ancestors, the safe calls yield null and nothing is
        // popped.
        navController?.popBackStack()
    }

    override fun handleLoadingEvent(event: LE): Boolean {
        // The superclass gets the first chance at the event. Here only DefaultLoadingEvent.Loading
        // is handled; any other event returns false, so it counts as not consumed.
        if (super.handleLoadingEvent(event)) return true
        else {
            return when (event) {
                is DefaultLoadingEvent.Loading -> {
                    // True shows the root's loading indicator and false hides it; the event is
                    // still reported as handled when no root exists.
                    if (event.value) {
                        flashingRootNavigationFragment?.showLoading()
                    } else {
                        flashingRootNavigationFragment?.hideLoading()
                    }
                    true
                }

                else -> false
            }
        }
    }

    override fun hideBackButton() {
        // The safe-call chain yields a nullable toolbar, so the flag is set only when a root with a
        // binding exists.
        flashingRootNavigationFragment?.viewBinding?.toolbar?.showBackButton = false
    }

    override fun showBackButton() {
        // Uses the same null-safe chain as hideBackButton and sets the flag back to true.
        flashingRootNavigationFragment?.viewBinding?.toolbar?.showBackButton = true
    }

    override fun handleErrorEvent(event: EE): Boolean {
        val superHandled = super.handleErrorEvent(event)
        return if (superHandled) true
        else {
            // Every FlashingBaseViewModelCommonErrors case returns true, including the ones that
            // show nothing, so a subclass calling this method sees all of them as consumed.
            when (event) {
                is FlashingBaseViewModelCommonErrors -> {
                    when (event) {
                        is FlashingBaseViewModelCommonErrors.NoInternetConnection -> {
                            // Unlike the other dialogs, the OK button here pops one entry from the
                            // nav controller found from this fragment instead of calling
                            // navigateAwayWhenAnIssueHappened.
                            VoxxAlertDialog.Builder(requireContext()).error()
                                .setMessage(R.string.no_internet_connection_is_available)
                                .defaultOkButton { _, _ -> findNavController().popBackStack() }
                                .configure()
                                .show()
                        }

                        is FlashingBaseViewModelCommonErrors.NoInstallation -> {
                            // This dialog and the two after it differ only in their message; each
                            // OK button goes through navigateAwayWhenAnIssueHappened, so a
                            // subclass can choose where to go.
                            VoxxAlertDialog.Builder(requireContext()).error()
                                .setMessage(R.string.missing_installation_data_message)
                                .defaultOkButton { _, _ ->
                                    navigateAwayWhenAnIssueHappened()
                                }
                                .configure()
                                .show()
                        }

                        is FlashingBaseViewModelCommonErrors.InvalidInstallationObject -> {
                            // Nothing is shown for this error
                        }

                        is FlashingBaseViewModelCommonErrors.NoConnection -> {
                            VoxxAlertDialog.Builder(requireContext()).error()
                                .setMessage(R.string.missing_connection_message)
                                .defaultOkButton { _, _ ->
                                    navigateAwayWhenAnIssueHappened()
                                }
                                .configure()
                                .show()
                        }

                        is FlashingBaseViewModelCommonErrors.NotConnected -> {
                            VoxxAlertDialog.Builder(requireContext()).error()
                                .setMessage(R.string.device_not_connected_message)
                                .defaultOkButton { _, _ ->
                                    navigateAwayWhenAnIssueHappened()
                                }
                                .configure()
                                .show()
                        }

                        is FlashingBaseViewModelCommonErrors.UpdatingInstallation, is FlashingBaseViewModelCommonErrors.LoadingInstallation,
                        is FlashingBaseViewModelCommonErrors.NoVehicleSelected, is FlashingBaseViewModelCommonErrors.NoVehicleMakeSelected,
                        is FlashingBaseViewModelCommonErrors.NoVehicleYearSelected, is FlashingBaseViewModelCommonErrors.NoVehicleFirmwareSelected,
                        is FlashingBaseViewModelCommonErrors.ThreeXLockOptionNotPresent, -> {
                            // These errors are consumed without showing anything here
                        }
                    }
                    true
                }

                else -> false
            }
        }
    }

    /**
     * The callers in this file pass no message, so it is null there. The default action is
     * popBackToRoot, which leaves through the fifth ancestor's nav controller.
     */
    open fun navigateAwayWhenAnIssueHappened(message: String? = null) {
        popBackToRoot()
    }
}
