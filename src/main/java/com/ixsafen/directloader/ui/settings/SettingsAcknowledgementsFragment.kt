/*
 * Shows the acknowledgements list in a recycler view that is filled from view model events. Events
 * arrive through the base fragment's handlers. A data event replaces the adapter's list, an error
 * event shows an error dialog whose OK button leaves the screen, and a loading event toggles the
 * loading view. Each handler returns true once it has handled its event. The adapter is created
 * lazily on the fragment and attached again to each new recycler view in onViewCreated.
 */
package com.ixsafen.directloader.ui.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixsafen.directloader.R
import com.ixsafen.directloader.databinding.FragmentSettingsAcknowledgementsBinding
import com.ixsafen.directloader.ui.BaseDirectLoaderViewModelFragment
import com.ixsafen.directloader.ui.settings.acknowledgements.AcknowledgementsAdapter
import com.ixsafen.directloader.util.extension.getDaggerComponent
import com.ixsafen.directloaderviewmodel.settings.SettingsAcknowledgementsViewModel
import com.ixsafen.voxxuishared.alertdialog.VoxxAlertDialog
import com.ixsafen.voxxuishared.util.extension.configure
import com.ixsafen.voxxuishared.util.extension.configureDefaultSpacingItemDecoration
import com.ixsafen.voxxuishared.util.extension.defaultOkButton
import com.ixsafen.voxxuishared.util.extension.error
import com.ixsafen.voxxviewmodel.DefaultLoadingEvent

class SettingsAcknowledgementsFragment : BaseDirectLoaderViewModelFragment<FragmentSettingsAcknowledgementsBinding, SettingsAcknowledgementsViewModel, SettingsAcknowledgementsViewModel.NavigationEvent, SettingsAcknowledgementsViewModel.DataEvent, SettingsAcknowledgementsViewModel.ErrorEvent, SettingsAcknowledgementsViewModel.ValidationEvent, DefaultLoadingEvent>() {
    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = FragmentSettingsAcknowledgementsBinding.inflate(inflater, container, false)

    override fun inject() {
        getDaggerComponent(this).inject(fragment = this)
    }

    private val adapter by lazy { AcknowledgementsAdapter() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // viewBinding is nullable, and if it is null the recycler view is simply left
        // unconfigured.
        viewBinding?.let { viewBinding ->
            with(viewBinding) {
                with(acknowledgementsRecyclerView) {
                    // The qualified this is required because inside
                    // with(acknowledgementsRecyclerView) a plain adapter would refer to the
                    // recycler view's own property.
                    this.adapter = this@SettingsAcknowledgementsFragment.adapter
                    layoutManager = LinearLayoutManager(requireContext())
                    configureDefaultSpacingItemDecoration()
                }
            }
        }

    }

    override fun handleDataEvent(event: SettingsAcknowledgementsViewModel.DataEvent) =
        when (event) {
            is SettingsAcknowledgementsViewModel.DataEvent.Acknowledgments -> {
                // Each model in the event's list is wrapped as an Acknowledgement item through the
                // constructor reference, and submitList replaces the whole displayed list, so an
                // empty list clears it.
                adapter.submitList(event.list.map(AcknowledgementsAdapter.AdapterItem::Acknowledgement))
                true
            }
        }

    override fun handleErrorEvent(event: SettingsAcknowledgementsViewModel.ErrorEvent): Boolean {
        // The base handler runs first, and this dialog is then shown regardless of what the base
        // handler returns.
        super.handleErrorEvent(event)
        return when (event) {
            is SettingsAcknowledgementsViewModel.ErrorEvent.Loading -> {
                // OK pops the back stack, so a failed load returns the user to the previous screen
                // instead of leaving an empty list on view.
                VoxxAlertDialog.Builder(requireContext())
                    .error()
                    .setMessage(R.string.error_loading_acknowledgement_items)
                    .defaultOkButton { dialog, which -> findNavController().popBackStack() }
                    .configure()
                    .show()
                true
            }
        }
    }

    override fun handleLoadingEvent(event: DefaultLoadingEvent) =
        when (event) {
            is DefaultLoadingEvent.Loading -> {
                // GONE rather than INVISIBLE, so the hidden loading view takes up no layout space.
                viewBinding?.loadingView?.visibility = if (event.value) View.VISIBLE else View.GONE
                true
            }
        }

}
