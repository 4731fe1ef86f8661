/*
 * Shows the wiring information the view model sends for the selected vehicle as a grid of cards,
 * and turns the view model's error events into dialogs or an empty-state message. Data arrives
 * through handleDataEvent, which maps each wire entry to a card with or without a photo and
 * submits the list to the adapter. Tapping a card's image opens a fullscreen viewer. The adapter
 * is attached in onViewCreated, and any update that touches views goes through the nullable
 * viewBinding, so events that arrive without a binding change only the adapter.
 */
package com.ixsafen.directloader.ui.directwire

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import com.ixsafen.directloader.R
import com.ixsafen.directloader.adapter.directwire.DirectWireAdapter
import com.ixsafen.directloader.databinding.FragmentSharedRecyclerViewBinding
import com.ixsafen.directloader.ui.FullscreenImageActivity
import com.ixsafen.directloader.ui.flashing.shared.FlashingBaseConnectedFragment
import com.ixsafen.directloader.util.extension.daggerComponent
import com.ixsafen.directloader.util.extension.defaultLargeItemSpanCount
import com.ixsafen.directloader.util.extension.getFullVehicleDescription
import com.ixsafen.directloaderviewmodel.directwire.DirectWireVehicleWireInfoViewModel
import com.ixsafen.directloaderviewmodel.flashing.shared.FlashingSharedBaseViewModelErrorEvent
import com.ixsafen.voxxuishared.alertdialog.VoxxAlertDialog
import com.ixsafen.voxxuishared.util.extension.configureDefaultSpacingItemDecoration
import com.ixsafen.voxxuishared.util.extension.viewVisibleOrGone
import com.ixsafen.voxxuishared.util.extension.configure
import com.ixsafen.voxxuishared.util.extension.defaultOkButton
import com.ixsafen.voxxuishared.util.extension.error
import com.ixsafen.voxxviewmodel.DefaultLoadingEvent
import timber.log.Timber

/**
 * Binds the shared recycler-view layout to DirectWireVehicleWireInfoViewModel and its navigation,
 * data, validation and loading event types, and reuses the flashing screens' shared error event
 * type.
 */
open class DirectWireVehicleWireInfoFragment : FlashingBaseConnectedFragment<FragmentSharedRecyclerViewBinding, DirectWireVehicleWireInfoViewModel, DirectWireVehicleWireInfoViewModel.NavigationEvent, DirectWireVehicleWireInfoViewModel.DataEvent, FlashingSharedBaseViewModelErrorEvent, DirectWireVehicleWireInfoViewModel.ValidationEvent, DefaultLoadingEvent>() {

    override val pageTitle = R.string.directwire

    /**
     * Created on first use. The comparator set here treats two items as equal whenever their
     * wireModel identifiers match, whatever their names, photos or flags are.
     */
    private val adapter: DirectWireAdapter by lazy {
        DirectWireAdapter().apply {
            setOnAdapterItemEqualComparator { lhi, rhi ->
                lhi.wireModel.identifier == rhi.wireModel.identifier
            }
        }
    }

    override fun inject() {
        daggerComponent.inject(this)
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentSharedRecyclerViewBinding = FragmentSharedRecyclerViewBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)

        // If the binding is already gone, nothing is wired up, but the image click listener below
        // is also skipped.
        val viewBinding = viewBinding ?: return
        val gridLayoutManager = GridLayoutManager(requireContext(), defaultLargeItemSpanCount)

        viewBinding.recyclerView.adapter = adapter
        viewBinding.recyclerView.layoutManager = gridLayoutManager
        viewBinding.recyclerView.configureDefaultSpacingItemDecoration()

        // The context is read when the tap happens. If the fragment has been detached, the tap
        // does nothing instead of throwing the way requireContext would.
        adapter.setOnImageClickListener { item ->
            context?.let {
                it.startActivity(FullscreenImageActivity.createIntent(it, item.imageUrl))
            }
        }
    }

    /**
     * The base handler's result is ignored, and the event is always reported as handled.
     */
    override fun handleDataEvent(event: DirectWireVehicleWireInfoViewModel.DataEvent): Boolean {

        super.handleDataEvent(event)

        when (event) {
            is DirectWireVehicleWireInfoViewModel.DataEvent.WireInfo -> {
                Timber.d("WireInfo: ${event.wireInfo}")

                val adapterItems = event.wireInfo.map {

                    // An entry whose photo is null, empty or only whitespace becomes a plain card.
                    // For example, a wirePhoto of " " gives a DirectWireCard, while any non-blank
                    // value gives a DirectWireCardImage that carries that photo. Both kinds start
                    // with the flag set to false.
                    if (it.wirePhoto.isNullOrBlank())
                        DirectWireAdapter.AdapterItem.DirectWireItem.DirectWireCard(it, it.wireName, false)
                    else
                        DirectWireAdapter.AdapterItem.DirectWireItem.DirectWireCardImage(it, it.wireName, false, it.wirePhoto)
                }

                adapter.submitList(adapterItems)

                viewBinding?.let {
                    it.recyclerView.visibility = VISIBLE
                    // The grid is always shown, and the empty layout appears only when the mapped
                    // list has zero items. The message is rebuilt on every update from the
                    // installation's current value, which may be null.
                    it.emptyLayout.visibility = adapterItems.isEmpty().viewVisibleOrGone()
                    it.emptyTextView.text = getString(R.string.no_wiring_info_found_for_the_selected_vehicle, viewModel.installation.value?.getFullVehicleDescription())
                }
            }
        }
        return true
    }

    override fun handleErrorEvent(event: FlashingSharedBaseViewModelErrorEvent): Boolean {

        // The base class handles the event first, and only events it leaves unhandled reach the
        // branches below.
        if (super.handleErrorEvent(event)) return true

        // A dialog cannot be built without a context, so the event is reported as unhandled.
        val context = context ?: return false

        // Event types that match no branch below still fall through to a true result.
        when(event) {

            is DirectWireVehicleWireInfoViewModel.ErrorEvent.Loading -> {

                Timber.e(event.throwable)

                // A loading failure only informs the user, and the screen stays open after the
                // dialog is dismissed.
                VoxxAlertDialog.Builder(context)
                    .error()
                    .setMessage(R.string.generic_error_message)
                    .setDebugAdditionalMessageIfNeeded(event.throwable)
                    .defaultOkButton()
                    .configure()
                    .show()
            }

            is DirectWireVehicleWireInfoViewModel.ErrorEvent.VehicleNotSupported -> {

                Timber.e(event.throwable)

                // An unsupported vehicle is shown as the empty state instead of a dialog, and the
                // grid is hidden even if it already holds items.
                viewBinding?.let {
                    it.recyclerView.visibility = GONE
                    it.emptyLayout.visibility = VISIBLE
                    it.emptyTextView.text = getString(R.string.no_wiring_info_found_for_the_selected_vehicle, viewModel.installation.value?.getFullVehicleDescription())
                }
            }

            is DirectWireVehicleWireInfoViewModel.ErrorEvent.Unauthorized -> {

                Timber.e(event.throwable)

                // Unlike a loading failure, pressing OK here pops the back stack and leaves this
                // screen.
                VoxxAlertDialog.Builder(context)
                    .error()
                    .setMessage(R.string.directwire_unauthorized_message)
                    .setDebugAdditionalMessageIfNeeded(event.throwable)
                    .defaultOkButton { _, _ ->
                        findNavController().popBackStack()
                    }
                    .configure()
                    .show()
            }

            is DirectWireVehicleWireInfoViewModel.ErrorEvent.DailyLimitExceeded -> {

                Timber.e(event.throwable)

                // Takes the same exit path as the unauthorized case, but shows the usage-limit
                // message.
                VoxxAlertDialog.Builder(context)
                    .error()
                    .setMessage(R.string.directwire_usage_exceeded_message)
                    .setDebugAdditionalMessageIfNeeded(event.throwable)
                    .defaultOkButton { _, _ ->
                        findNavController().popBackStack()
                    }
                    .configure()
                    .show()

            }
        }
        return true
    }

    override fun handleNavigationEvent(event: DirectWireVehicleWireInfoViewModel.NavigationEvent): Boolean {

        // Both paths return true, so every navigation event counts as handled whether or not the
        // base class acted on it.
        if (super.handleNavigationEvent(event)) return true
        return true
    }

    override fun onBindViewModelLiveData() {

        super.onBindViewModelLiveData()

        // Observed with the view lifecycle, so the observer is removed when the view is destroyed.
        // It only logs the vehicle.
        viewModel.installation.observe(viewLifecycleOwner) { installation ->

            Timber.d("Vehicle: ${installation.vehicle}")

        }
    }

}
