/*
 * Lets the user pick a country region from a list. The view model emits a CountryRegions data
 * event, and handleDataEvent turns each CountryRegion into an inline selection row for the
 * adapter. A tap on a row passes that row's model to viewModel.save, and a Continue navigation
 * event pops this screen off the back stack. Rows and clicks only work after onViewCreated has
 * attached the adapter to the binding's recycler view.
 */
package com.ixsafen.directloader.ui.countryregion

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.ixsafen.directloader.R
import com.ixsafen.directloader.adapter.itemselection.ItemSelectionAdapter
import com.ixsafen.directloader.databinding.FragmentSelectCountryRegionAnonymousBinding
import com.ixsafen.directloader.util.extension.daggerComponent
import com.ixsafen.directloader.util.extension.defaultDirectloaderToolbarConfiguration
import com.ixsafen.directloader.util.extension.localizedStringId
import com.ixsafen.directloadercore.enumerator.CountryRegion
import com.ixsafen.directloaderviewmodel.AnonymousCountryRegionViewModel
import com.ixsafen.directloaderviewmodel.BaseCountryRegionViewModel
import com.ixsafen.voxxuishared.fragment.BaseViewModelFragment
import com.ixsafen.voxxuishared.util.extension.configureDefaultSpacingItemDecoration
import com.ixsafen.voxxviewmodel.DefaultLoadingEvent

import java.lang.ref.WeakReference

class SelectCountryRegionAnonymousFragment :
    BaseViewModelFragment<FragmentSelectCountryRegionAnonymousBinding, AnonymousCountryRegionViewModel, AnonymousCountryRegionViewModel.NavigationEvent, BaseCountryRegionViewModel.DataEvent, BaseCountryRegionViewModel.ErrorEvent, BaseCountryRegionViewModel.ValidationEvent, DefaultLoadingEvent>() {
    /**
     * Built lazily on first use in onViewCreated and held by the fragment, so a recreated view
     * gets the same adapter instance.
     */
    private val adapter by lazy { ItemSelectionAdapter() }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentSelectCountryRegionAnonymousBinding {
        return FragmentSelectCountryRegionAnonymousBinding.inflate(inflater, container, false)
    }

    override fun inject() = daggerComponent.inject(this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        getViewBinding()?.apply {
            defaultDirectloaderToolbarConfiguration()
            toolbar.title = getString(R.string.country_region)

            recyclerView.adapter = adapter
            recyclerView.layoutManager = LinearLayoutManager(requireContext())
            recyclerView.configureDefaultSpacingItemDecoration()
            // The click lambda reaches the fragment only through this weak reference, and a click
            // is ignored once the fragment has been collected.
            val weakFragment = WeakReference(this@SelectCountryRegionAnonymousFragment)
            adapter.setOnItemClickListener {
                val fragment = weakFragment.get() ?: return@setOnItemClickListener
                // The cast holds because handleDataEvent gives every row a CountryRegion as its
                // model. Any other model would throw ClassCastException.
                fragment.viewModel.save(it.model as CountryRegion)
            }
        }
    }

    override fun handleDataEvent(event: BaseCountryRegionViewModel.DataEvent): Boolean {
        super.handleDataEvent(event)
        // Localized names need a context, so a detached fragment reports the event as unhandled
        // and leaves the current list unchanged.
        val context = context ?: return false
        val countryRegions = when (event) {
            is BaseCountryRegionViewModel.DataEvent.CountryRegions -> event.countryRegions
        }
        // For example, three CountryRegion values yield three rows in the same order, each
        // labelled with getString of its localizedStringId.
        val list = countryRegions.map { countryRegion ->
            ItemSelectionAdapter.AdapterItem.SelectionItem.InlineItemSelection(
                countryRegion,
                context.getString(countryRegion.localizedStringId),
                null,
                false
            )
        }
        adapter.submitList(list)
        return true
    }

    override fun handleNavigationEvent(event: AnonymousCountryRegionViewModel.NavigationEvent): Boolean {
        super.handleNavigationEvent(event)
        when (event) {
            is AnonymousCountryRegionViewModel.NavigationEvent.Continue -> popBackStack()
        }
        // Returns true for every event, whatever super returned.
        return true
    }

}
