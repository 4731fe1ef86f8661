/*
 * Lists the vehicle solutions returned by a search as a grid of cards. The list is grouped by
 * category, and an empty-state message replaces it when nothing matches. The view model reports
 * results through DataEvent and failures through error events. Data events rebuild the adapter
 * list. Errors either show a generic dialog or switch to the empty layout.
 */
package com.ixsafen.directloader.ui.vehiclesolutions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.ixsafen.directloader.R
import com.ixsafen.directloader.adapter.vehiclesolutions.VehicleSolutionsAdapter
import com.ixsafen.directloader.adapter.vehiclesolutions.VehicleSolutionsAdapter.AdapterItem
import com.ixsafen.directloader.databinding.FragmentSharedRecyclerViewBinding
import com.ixsafen.directloader.ui.flashing.shared.FlashingBaseConnectedFragment
import com.ixsafen.directloader.util.extension.getDaggerComponent
import com.ixsafen.directloader.util.extension.getDefaultLargeItemSpanCount
import com.ixsafen.directloaderviewmodel.flashing.shared.FlashingSharedBaseViewModelErrorEvent
import com.ixsafen.directloaderviewmodel.vehiclesolutions.VehicleSolutionsSearchViewModel
import com.ixsafen.voxxuishared.alertdialog.VoxxAlertDialog
import com.ixsafen.voxxuishared.util.extension.configureDefaultSpacingItemDecoration
import com.ixsafen.voxxuishared.util.extension.defaultOkButton
import com.ixsafen.voxxuishared.util.extension.error
import com.ixsafen.voxxuishared.util.extension.configure
import com.ixsafen.voxxuishared.util.extension.viewVisibleOrGone
import com.ixsafen.voxxviewmodel.DefaultLoadingEvent
import timber.log.Timber

open class VehicleSolutionsSearchFragment : FlashingBaseConnectedFragment<
        FragmentSharedRecyclerViewBinding, VehicleSolutionsSearchViewModel,
        VehicleSolutionsSearchViewModel.NavigationEvent, VehicleSolutionsSearchViewModel.DataEvent,
        FlashingSharedBaseViewModelErrorEvent, VehicleSolutionsSearchViewModel.ValidationEvent,
        DefaultLoadingEvent>() {

    /**
     * Created once per fragment instance and attached to the RecyclerView in onViewCreated.
     */
    private val adapter by lazy {
        VehicleSolutionsAdapter()
    }

    override val pageTitle: Int
        get() = R.string.vehicle_solutions

    override fun inject() {
        getDaggerComponent().inject(this)
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentSharedRecyclerViewBinding {
        return FragmentSharedRecyclerViewBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        getViewBinding()?.apply {
            // Column count comes from the shared large-item span helper.
            val layoutManager = GridLayoutManager(requireContext(), getDefaultLargeItemSpanCount())
            recyclerView.adapter = adapter
            recyclerView.layoutManager = layoutManager
            recyclerView.configureDefaultSpacingItemDecoration()

            // Set in advance so the empty view reads correctly when a result list turns out empty.
            emptyTextView.text = getString(R.string.no_solutions_found)
        }
    }

    override fun handleDataEvent(event: VehicleSolutionsSearchViewModel.DataEvent): Boolean {
        super.handleDataEvent(event)

        // The when has no else that returns false. Any DataEvent other than a search result throws
        // instead of being passed over.
        return when (event) {
            is VehicleSolutionsSearchViewModel.DataEvent.VehicleSolutionsSearchResult -> {
                Timber.d("VehicleSolutions: ${event.vehicleSolutionsSearchResult}")
                // Items are ordered by allCategories and then by each solution's order inside
                // allSolutions. Categories with no solutions add nothing, and solutions whose
                // category id matches no category are left out. For example, categories [1, 2] and
                // solutions [s1 in 2, s2 in 1, s3 in 3] give [s2, s1].
                mutableListOf<AdapterItem>().apply {
                    event.vehicleSolutionsSearchResult.allCategories.forEach {
                        event.vehicleSolutionsSearchResult.allSolutions
                            .filter { solutionItem ->
                                solutionItem.solutionCategoryId == it.id
                            }.run {
                                if (this.isEmpty()) {
                                    // Only skips to the next category; it does not leave the loop
                                    // or the method.
                                    return@forEach
                                } else {
                                    addAll(this.map { solutionsModel -> AdapterItem.VehicleSolutionsItem(solutionsModel) })
                                }
                            }
                    }
                }.apply {
                    // Submit the list to the adapter
                    adapter.submitList(this)

                    // Set emptyView visibility accordingly
                    getViewBinding()?.emptyTextView?.visibility = this.isEmpty().viewVisibleOrGone()
                }

                true
            }
            else -> {
                throw NoWhenBranchMatchedException()
            }
        }
    }

    /**
     * The base class gets the first chance. Without a context this returns false; otherwise every
     * event is reported as handled, including ones this fragment ignores.
     */
    override fun handleErrorEvent(event: FlashingSharedBaseViewModelErrorEvent): Boolean {
        if (super.handleErrorEvent(event)) {
            return true
        } else {
            (context ?: return false).apply {
                when (event) {
                    is VehicleSolutionsSearchViewModel.ErrorEvent.Loading -> {
                        Timber.e(event.throwable)

                        // The debug line carries the throwable's details under the generic message
                        // when the dialog builder decides to add it.
                        VoxxAlertDialog.Builder(this)
                            .error()
                            .setMessage(R.string.generic_error_message)
                            .setDebugAdditionalMessageIfNeeded(event.throwable)
                            .defaultOkButton()
                            .configure()
                            .show()
                    }
                    is VehicleSolutionsSearchViewModel.ErrorEvent.NoSolutionsFound -> {
                        Timber.e(event.throwable)

                        // The grid is hidden outright rather than submitted an empty list, and the
                        // empty message is set again.
                        getViewBinding()?.apply {
                            recyclerView.visibility = View.GONE
                            emptyLayout.visibility = View.VISIBLE
                            emptyTextView.text = getString(R.string.no_solutions_found)
                        }
                    }
                    else -> {
                        // Do nothing
                    }
                }
            }

            return true
        }
    }
}
