/*
 * Runs the settings root screen. Clicks on menu rows ask the view model to navigate to a section,
 * and the resulting navigation events come back through handleNavigationEvent, which maps each
 * section to a navigation action. The support and privacy rows only show a coming-soon dialog, and
 * the debug section is always hidden. The app version and the country/region subtitle are filled
 * from observed LiveData, and the scroll view appears only once app info has arrived. Logout ends
 * with a Login event that opens the login screen and finishes this activity.
 */
package com.ixsafen.directloader.ui.settings

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.ixsafen.directloader.R
import com.ixsafen.directloader.databinding.FragmentSettingsRootBinding
import com.ixsafen.directloader.ui.AnonymousActivity
import com.ixsafen.directloader.ui.MainActivity
import com.ixsafen.directloader.util.extension.getDaggerComponent
import com.ixsafen.directloader.util.extension.localizedStringId
import com.ixsafen.directloaderrepository.model.SettingsMenuItemModel
import com.ixsafen.directloaderviewmodel.SettingsViewModel
import com.ixsafen.voxxuishared.alertdialog.VoxxAlertDialog
import com.ixsafen.voxxuishared.fragment.BaseViewModelFragment
import com.ixsafen.voxxuishared.util.extension.configure
import com.ixsafen.voxxuishared.util.extension.defaultOkButton
import com.ixsafen.voxxuishared.util.extension.info
import com.ixsafen.voxxviewmodel.DefaultLoadingEvent

class SettingsRootFragment : BaseViewModelFragment<FragmentSettingsRootBinding, SettingsViewModel, SettingsViewModel.NavigationEvent, SettingsViewModel.DataEvent, SettingsViewModel.ErrorEvent, SettingsViewModel.ValidationEvent, DefaultLoadingEvent>() {
    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = FragmentSettingsRootBinding.inflate(inflater, container, false)

    override fun inject() {
        getDaggerComponent(this).inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding?.let { binding ->
            with(binding) {
                // Logout goes through the view model, and the screen only changes later, when the
                // view model sends the Login navigation event.
                logoutButton.setOnClickListener { viewModel.logout() }
                countryOrRegionItemView.setOnClickListener { viewModel.navigateTo(SettingsMenuItemModel.MainSection.CountryRegion) }
                accountItemView.setOnClickListener { viewModel.navigateTo(SettingsMenuItemModel.MainSection.Account) }
                appSettingsItemView.setOnClickListener { viewModel.navigateTo(SettingsMenuItemModel.MainSection.AppSettings) }
                termsAndConditionsItemView.setOnClickListener { viewModel.navigateTo(SettingsMenuItemModel.MainSection.TermsAndConditions) }
                supportItemView.setOnClickListener { showComingSoon() }
                privacyPolicyItemView.setOnClickListener { showComingSoon() }
                acknowledgementsItemView.setOnClickListener { viewModel.navigateTo(SettingsMenuItemModel.MainSection.Acknowledgements) }
                // The debug section is hidden unconditionally every time the view is created.
                debugSection.visibility = View.GONE
            }
        }
    }

    /**
     * MenuItems events are consumed and ignored, because the rows are wired directly to their
     * click listeners above.
     */
    override fun handleDataEvent(event: SettingsViewModel.DataEvent) =
        when (event) {
            is SettingsViewModel.DataEvent.MenuItems -> true
        }

    /**
     * Observers are tied to viewLifecycleOwner, so they stop when the view is destroyed and are
     * registered again for each new view.
     */
    override fun onBindViewModelLiveData() {
        super.onBindViewModelLiveData()
        (activity as? MainActivity)?.let {
            it.userLiveData.observe(viewLifecycleOwner) { userModel ->
                viewBinding?.countryOrRegionItemView?.setSubTitleText(getString(userModel.countryRegion.localizedStringId))
            }
        }
        with(viewModel) {
            appInfoLiveData.observe(viewLifecycleOwner) {
                viewBinding?.appVersionItemView?.setValueText(it.fullVersion)
                // Content stays hidden until the first app info value arrives, which avoids
                // showing an empty version row.
                viewBinding?.scrollView?.visibility = View.VISIBLE
            }
        }
    }

    override fun handleNavigationEvent(event: SettingsViewModel.NavigationEvent): Boolean {
        // The base handler runs first and its result is ignored, and this method always returns
        // false, even when it navigated.
        super.handleNavigationEvent(event)
        when (event) {
            is SettingsViewModel.NavigationEvent.MenuItem -> {
                // Any item without a branch below falls into the empty else and causes no
                // navigation.
                when (val item = event.item) {
                    is SettingsMenuItemModel.DebugSection.Debug -> {
                        findNavController().navigate(SettingsRootFragmentDirections.actionSettingsFragmentToSettingsDebugRootFragment())
                    }
                    is SettingsMenuItemModel.MainSection.CountryRegion -> {
                        findNavController().navigate(SettingsRootFragmentDirections.actionSettingsFragmentToCountryRegionFragment())
                    }
                    is SettingsMenuItemModel.MainSection.Account -> {
                        findNavController().navigate(SettingsRootFragmentDirections.actionSettingsFragmentToSettingsAccountRootFragment())
                    }
                    is SettingsMenuItemModel.MainSection.TermsAndConditions -> {
                        findNavController().navigate(SettingsRootFragmentDirections.actionSettingsFragmentToSettingsTermsAndConditionsFragment())
                    }
                    is SettingsMenuItemModel.MainSection.AppSettings -> {
                        findNavController().navigate(SettingsRootFragmentDirections.actionSettingsFragmentToAppSettingsFragment())
                    }
                    is SettingsMenuItemModel.MainSection.Acknowledgements -> {
                        findNavController().navigate(SettingsRootFragmentDirections.actionSettingsFragmentToSettingsAcknowledgementsFragment())
                    }
                    else -> {
                    }
                }
            }
            SettingsViewModel.NavigationEvent.Login -> {
                // Opens the login destination inside AnonymousActivity.
                val loginIntent = AnonymousActivity.createIntent(requireContext(), R.id.loginFragment)
                loginIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
                startActivity(loginIntent)
                // Finishing this activity after starting login means that pressing back from login
                // does not return to the settings screen.
                requireActivity().finish()
            }
        }
        return false
    }

    /**
     * Shared by the support and privacy rows. It is an informational dialog whose OK button only
     * dismisses it.
     */
    private fun showComingSoon() {
        VoxxAlertDialog.Builder(requireContext())
            .info()
            .setMessage(R.string.coming_soon)
            .defaultOkButton()
            .configure()
            .show()
    }
}
