/*
 * Shows the country regions for this screen as a selectable list and saves the one the user taps.
 * A CountryRegions data event is mapped row by row into inline selections labelled with localized
 * names, and the list is submitted to the adapter. A click hands the row's CountryRegion to
 * viewModel.save. Once the view model sends Continue, the fragment pops itself off the back stack.
 * The adapter and click listener exist only after onViewCreated has run on a non-null binding.
 */
package com.ixsafen.directloader.ui.countryregion

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.ixsafen.directloader.R
import com.ixsafen.directloader.adapter.itemselection.ItemSelectionAdapter
import com.ixsafen.directloader.databinding.FragmentSettingsSelectCountryRegionBinding
import com.ixsafen.directloader.ui.BaseDirectLoaderViewModelFragment
import com.ixsafen.directloader.util.extension.daggerComponent
import com.ixsafen.directloader.util.extension.defaultDirectloaderToolbarConfiguration
import com.ixsafen.directloader.util.extension.localizedStringId
import com.ixsafen.directloadercore.enumerator.CountryRegion
import com.ixsafen.directloaderviewmodel.BaseCountryRegionViewModel
import com.ixsafen.directloaderviewmodel.CountryRegionViewModel
import com.ixsafen.voxxuishared.util.extension.configureDefaultSpacingItemDecoration
import com.ixsafen.voxxviewmodel.DefaultLoadingEvent

import java.lang.ref.WeakReference

class SelectCountryRegionFragment :
    BaseDirectLoaderViewModelFragment<FragmentSettingsSelectCountryRegionBinding, CountryRegionViewModel, CountryRegionViewModel.NavigationEvent, BaseCountryRegionViewModel.DataEvent, BaseCountryRegionViewModel.ErrorEvent, BaseCountryRegionViewModel.ValidationEvent, DefaultLoadingEvent>() {
    /**
     * Lazy, so it is first created in onViewCreated. The fragment keeps it, so the same instance
     * is reattached if the view is recreated.
     */
    private val adapter by lazy { ItemSelectionAdapter() }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentSettingsSelectCountryRegionBinding {
        return FragmentSettingsSelectCountryRegionBinding.inflate(inflater, container, false)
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
            // The listener keeps only a weak reference to the fragment. If the fragment is gone,
            // the click does nothing.
            val weakFragment = WeakReference(this@SelectCountryRegionFragment)
            adapter.setOnItemClickListener {
                val fragment = weakFragment.get() ?: return@setOnItemClickListener
                // Safe to cast only because every row submitted in handleDataEvent carries a
                // CountryRegion model. A row with another model would throw ClassCastException.
                fragment.viewModel.save(it.model as CountryRegion)
            }
        }
    }

    override fun handleDataEvent(event: BaseCountryRegionViewModel.DataEvent): Boolean {
        super.handleDataEvent(event)
        // With no attached context the names cannot be resolved. The method returns false and
        // submits nothing.
        val context = context ?: return false
        val countryRegions = when (event) {
            is BaseCountryRegionViewModel.DataEvent.CountryRegions -> event.countryRegions
        }
        // Order and count are preserved: two regions in the event produce two rows, each titled by
        // its localizedStringId resource.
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

    override fun handleNavigationEvent(event: CountryRegionViewModel.NavigationEvent): Boolean {
        super.handleNavigationEvent(event)
        when (event) {
            is CountryRegionViewModel.NavigationEvent.Continue -> popBackStack()
        }
        // The event is always reported as handled, regardless of super's result.
        return true
    }

}
