/*
 * Serves as the app's first screen. It shows an animated loading image while its view model does
 * startup work, then reacts to the view model's navigation and error events. A Login event moves
 * to the login fragment in the same graph. A Main event launches the main activity as a new,
 * cleared task with initial tab 0 and finishes the current activity. Error events show dialogs
 * that end the app's activities. A load failure shows the exception's class and message, and a
 * database change offers the system app settings. Dependencies come from the Dagger component in
 * inject.
 */
package com.ixsafen.directloader.ui.startup

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.ActivityNavigator
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import com.ixsafen.directloader.R
import com.ixsafen.directloader.databinding.FragmentStartupBinding
import com.ixsafen.directloader.util.extension.getDaggerComponent
import com.ixsafen.directloaderviewmodel.StartupViewModel
import com.ixsafen.voxxuishared.alertdialog.VoxxAlertDialog
import com.ixsafen.voxxuishared.fragment.BaseViewModelFragment
import com.ixsafen.voxxuishared.util.AppHelper
import com.ixsafen.voxxuishared.util.extension.configure
import com.ixsafen.voxxuishared.util.extension.defaultCancelButton
import com.ixsafen.voxxuishared.util.extension.defaultOkButton
import com.ixsafen.voxxuishared.util.extension.error
import com.ixsafen.voxxviewmodel.DefaultLoadingEvent
import timber.log.Timber

class StartupFragment :
    BaseViewModelFragment<FragmentStartupBinding, StartupViewModel, StartupViewModel.NavigationEvent, StartupViewModel.DataEvent, StartupViewModel.ErrorEvent, StartupViewModel.ValidationEvent, DefaultLoadingEvent>() {

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): FragmentStartupBinding {
        return FragmentStartupBinding.inflate(inflater, container, false)
    }

    override fun inject() {
        getDaggerComponent().inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val viewBinding = this.viewBinding ?: return

        // Glide.with(this) ties the image request to this fragment's lifecycle, so the animation
        // stops when the fragment does.
        Glide
            .with(this)
            .load(R.raw.directloader_loading)
            .into(viewBinding.loadingView2)
    }

    /**
     * Returns true for both event types, so every navigation event counts as handled.
     */
    override fun handleNavigationEvent(event: StartupViewModel.NavigationEvent): Boolean {
        when (event) {
            is StartupViewModel.NavigationEvent.Login -> findNavController().navigate(
                StartupFragmentDirections.actionStartupFragmentToLoginFragment()
            )

            is StartupViewModel.NavigationEvent.Main -> {
                // Start the main activity as a fresh task
                val extras = ActivityNavigator.Extras.Builder()
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    .build()

                // Sends initialTab 0L together with the NEW_TASK and CLEAR_TASK flags, so the main
                // activity starts with no earlier activities behind it.
                findNavController().navigate(
                    StartupFragmentDirections.actionStartupFragmentToMainActivity(0L),
                    extras,
                )
                // Also finishes the hosting activity right after the main activity is started.
                activity?.finish()
            }
        }
        return true
    }

    override fun handleErrorEvent(event: StartupViewModel.ErrorEvent): Boolean {
        // Returns false when detached, so the event is reported as unhandled and no dialog
        // appears.
        val context = this.context ?: return false
        when (event) {
            is StartupViewModel.ErrorEvent.Loading -> {
                Timber.e(event.throwable)
                // For example, an IOException with message "timeout" gives "IOException -
                // timeout". A null message is printed as "null".
                val title = "${event.throwable::class.java.simpleName} - ${event.throwable.message}"
                // OK calls finishAffinity, which closes this activity and those below it in the
                // task, so the app cannot continue after a startup failure.
                VoxxAlertDialog.Builder(requireContext())
                    .error()
                    .setMessage(title)
                    .configure()
                    .defaultOkButton { _, _ -> appCompatActivity?.finishAffinity() }
                    .show()
            }
            is StartupViewModel.ErrorEvent.DatabaseChanged -> {
                // The positive button only opens the system settings for this app. Cancel closes
                // the activities through finishAffinity.
                VoxxAlertDialog.Builder(requireContext())
                    .error()
                    .setMessage("Database has changed.\n\nPlease go to settings and erase all data from the app")
                    .configure()
                    .setPositiveButton("Open Settings") { _, _ ->
                        AppHelper.openAppSettings(context)
                    }
                    .defaultCancelButton { _, _ -> appCompatActivity?.finishAffinity() }
                    .show()
            }
        }
        return true
    }
}
