/*
 * Shows a vehicle's installation notes in a web view as one step of a flashing flow, with a next
 * button that asks the view model to move on. onViewCreated wires the button and sets up the web
 * view first. onBindViewModelLiveData then observes the view model's notes and reloads the web
 * view each time a new value arrives, so the page tracks the latest notes. Subclasses fix the
 * concrete view model and navigation event types.
 */
package com.ixsafen.directloader.ui.flashing.shared

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebSettings

import com.ixsafen.directloader.R
import com.ixsafen.directloader.databinding.FragmentFlashingSharedVehicleNotesBinding
import com.ixsafen.directloaderviewmodel.flashing.shared.FlashingSharedBaseViewModelErrorEvent
import com.ixsafen.directloaderviewmodel.flashing.shared.FlashingSharedVehicleNotesViewModel
import com.ixsafen.voxxviewmodel.DefaultLoadingEvent
import com.ixsafen.voxxviewmodel.ViewModelNavigationEvent

abstract class FlashingSharedVehicleNotesFragment<VM : FlashingSharedVehicleNotesViewModel<*, NE>, NE : ViewModelNavigationEvent> :
    FlashingBaseConnectedFragment<FragmentFlashingSharedVehicleNotesBinding, VM, NE, FlashingSharedVehicleNotesViewModel.DataEvent, FlashingSharedBaseViewModelErrorEvent, FlashingSharedVehicleNotesViewModel.ValidationEvent, DefaultLoadingEvent>() {
    override val pageTitle: Int = R.string.installation_notes

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = FragmentFlashingSharedVehicleNotesBinding.inflate(
        inflater,
        container,
        false
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewBinding?.apply {
            nextButton.setOnClickListener {
                viewModel.navigateNext()
            }

            notesWebView.apply {
                this.settings.apply {
                    // Resources the loaded page refers to are fetched fresh rather than taken from
                    // the web view cache.
                    cacheMode = WebSettings.LOAD_NO_CACHE
                    domStorageEnabled = true
                    javaScriptEnabled = true
                }
                webChromeClient = WebChromeClient()
            }
        }
    }

    override fun onBindViewModelLiveData() {
        super.onBindViewModelLiveData()

        viewModel.notes.observe(viewLifecycleOwner) { notes ->
            viewBinding?.apply {
                // The notes are first parsed as HTML into styled text and then escaped again, so
                // the page shows the notes' text content, with any markup characters turned into
                // entities rather than interpreted.
                val notesWithBackgroundColor =
                    "<html><body>${Html.escapeHtml(Html.fromHtml(notes, Html.FROM_HTML_MODE_COMPACT))}</body></html>"

                // With a null base URL and a null history URL, the string is loaded as a
                // standalone page that has no origin of its own.
                notesWebView.loadDataWithBaseURL(
                    null,
                    notesWithBackgroundColor,
                    "text/html",
                    "utf-8",
                    null
                )
            }
        }
    }
}
