/*
 * Shows the terms and conditions: once the view exists it applies the app's default toolbar, loads
 * an HTML string resource into a web view through a processor built from the current context, and
 * closes the screen when the close button is tapped.
 */
package com.ixsafen.directloader.ui.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ixsafen.directloader.R
import com.ixsafen.directloader.databinding.FragmentSettingsTermsAndConditionsBinding
import com.ixsafen.directloader.ui.BaseDirectLoaderViewModelFragment
import com.ixsafen.directloader.util.extension.defaultDirectloaderToolbarConfiguration
import com.ixsafen.directloader.util.extension.getDaggerComponent
import com.ixsafen.directloader.util.webviewhtmlprocessor.TermsAndConditionsWebViewHtmlProcessor
import com.ixsafen.directloaderviewmodel.SettingsTermsAndConditionsViewModel
import com.ixsafen.voxxuishared.WebViewFactoryImpl
import com.ixsafen.voxxviewmodel.DefaultLoadingEvent

class SettingsTermsAndConditionsFragment :
    BaseDirectLoaderViewModelFragment<FragmentSettingsTermsAndConditionsBinding, SettingsTermsAndConditionsViewModel, SettingsTermsAndConditionsViewModel.NavigationEvent, SettingsTermsAndConditionsViewModel.DataEvent, SettingsTermsAndConditionsViewModel.ErrorEvent, SettingsTermsAndConditionsViewModel.ValidationEvent, DefaultLoadingEvent>() {

    /**
     * Fills injected members from the Dagger component, since the framework creates fragments and
     * they cannot receive them through a constructor.
     */
    override fun inject() = getDaggerComponent().inject(this)

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = FragmentSettingsTermsAndConditionsBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        defaultDirectloaderToolbarConfiguration()

        // Setup needs the binding; if it is null, neither the web content nor the close button is
        // wired.
        viewBinding?.let { binding ->
            WebViewFactoryImpl().loadHtml(
                binding.termsAndConditionsWebView,
                R.string.terms_and_conditions_content_html,
                TermsAndConditionsWebViewHtmlProcessor(requireContext())
            )

            // Closing pops this screen off the back stack instead of navigating to a fixed
            // destination.
            binding.closeButton.setOnClickListener {
                popBackStack()
            }
        }
    }
}
