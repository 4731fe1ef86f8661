/*
 * Shows the remotes from the view model as a grid of square image tiles and passes the tapped
 * remote back to the view model as the selection. onViewCreated connects the RecyclerView to a
 * lazily created ItemSelectionAdapter and installs a click listener. Later, handleDataEvent
 * rebuilds the adapter's whole list from each Remotes event and marks the tile whose id matches
 * the event's selected id. Concrete subclasses supply the view model and navigation event types.
 */
package com.ixsafen.directloader.ui.flashing.shared

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.ixsafen.directloader.R
import com.ixsafen.directloader.adapter.itemselection.ItemSelectionAdapter
import com.ixsafen.directloader.databinding.FragmentSharedRecyclerViewBinding
import com.ixsafen.directloader.util.extension.getDefaultMediumItemSpanCount
import com.ixsafen.directloaderrepository.model.RemoteModel
import com.ixsafen.directloaderviewmodel.flashing.shared.FlashingSharedBaseViewModelErrorEvent
import com.ixsafen.directloaderviewmodel.flashing.shared.FlashingSharedRemoteSelectionViewModel
import com.ixsafen.voxxuishared.model.ImageSource
import com.ixsafen.voxxuishared.util.extension.configureDefaultSpacingItemDecoration
import com.ixsafen.voxxviewmodel.DefaultLoadingEvent
import com.ixsafen.voxxviewmodel.ViewModelNavigationEvent
import java.lang.ref.WeakReference

abstract class FlashingSharedRemoteSelectionFragment<
        VM : FlashingSharedRemoteSelectionViewModel<*, NE>,
        NE : ViewModelNavigationEvent
        > : FlashingBaseConnectedFragment<
    FragmentSharedRecyclerViewBinding,
    VM,
    NE,
    FlashingSharedRemoteSelectionViewModel.DataEvent,
    FlashingSharedBaseViewModelErrorEvent,
    FlashingSharedRemoteSelectionViewModel.ValidationEvent,
    DefaultLoadingEvent
    >() {

    // Created on first use and kept as a fragment property, so the listener set in onViewCreated
    // and the lists from handleDataEvent always reach the same adapter instance.
    private val adapter by lazy {
        ItemSelectionAdapter()
    }

    override val pageTitle = R.string.remote

    override fun createViewBinding(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ) = FragmentSharedRecyclerViewBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without a binding, the RecyclerView is not configured and no click listener is
        // installed.
        val viewBinding = viewBinding ?: return

        val layoutManager = GridLayoutManager(
            requireContext(), getDefaultMediumItemSpanCount()
        )

        viewBinding.recyclerView.adapter = adapter
        viewBinding.recyclerView.layoutManager = layoutManager
        viewBinding.recyclerView.configureDefaultSpacingItemDecoration()

        // The listener holds only a weak reference to the fragment, so a tap that arrives after
        // the fragment has been collected is dropped rather than reaching its view model.
        val self = WeakReference(this)

        adapter.setOnItemClickListener {
            val fragmentSelf = self.get() ?: return@setOnItemClickListener
            // Each item this fragment submits is built with a remote from a Remotes event as its
            // model. An item with any other model would make this cast throw ClassCastException.
            fragmentSelf.viewModel.saveSelection(
                remote = it.model as RemoteModel
            )
        }
    }

    override fun handleDataEvent(event: FlashingSharedRemoteSelectionViewModel.DataEvent): Boolean {
        // The base result is ignored, and this override returns true for every event.
        super.handleDataEvent(event)

        when (event) {
            is FlashingSharedRemoteSelectionViewModel.DataEvent.Remotes -> {
                adapter.submitList(
                    event.remotes.map { remote ->
                        val remoteName = remote.name

                        // With no selected id, no tile is marked. Otherwise only tiles whose id
                        // equals it are marked; for example, a selectedRemoteId of 7 marks just
                        // the remote with id 7.
                        val isSelected = if (event.selectedRemoteId != null) {
                            val id = remote.id
                            id == event.selectedRemoteId
                        } else {
                            false
                        }

                        // A null imageUrl is replaced with an empty string, so an ImageSource.Url
                        // can be built for every remote.
                        val imageSource = ImageSource.Url(
                            url = remote.imageUrl ?: ""
                        )

                        ItemSelectionAdapter.AdapterItem.SelectionItem.SquareItemSelectionImage(
                            model = remote,
                            title = remoteName,
                            isSelected = isSelected,
                            imageSource = imageSource
                        )
                    }
                )
            }
        }

        return true
    }

    override fun handleErrorEvent(event: FlashingSharedBaseViewModelErrorEvent): Boolean {
        // The base result is ignored here, unlike the other error handlers, so the base handler
        // and this one both see every error.
        super.handleErrorEvent(event)

        // Both remote-selection errors are consumed without showing anything, and the method
        // returns true for every error.
        when (event) {
            is FlashingSharedRemoteSelectionViewModel.ErrorEvent.Loading -> {
                // no-op
            }
            is FlashingSharedRemoteSelectionViewModel.ErrorEvent.Updating -> {
                // no-op
            }
        }

        return true
    }
}
