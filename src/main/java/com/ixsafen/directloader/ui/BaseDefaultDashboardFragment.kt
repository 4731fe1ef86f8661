/*
 * Base dashboard fragment that puts a shared list adapter into the first RecyclerView found in its
 * view. It sends item taps and long presses to hooks that subclasses can override, and it shows
 * the view model's dashboard items. onViewCreated does the list and click setup.
 * onBindViewModelLiveData stores incoming app settings in appSettings and then passes them to
 * handleAppSettings. A DashboardItems data event replaces the adapter's list through submitList,
 * and by default an item tap goes to the view model's navigateTo.
 */
package com.ixsafen.directloader.ui

import android.os.Bundle
import android.view.View
import androidx.core.view.allViews
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.ixsafen.directloader.adapter.dashboard.DefaultDashboardAdapter
import com.ixsafen.directloader.adapter.dashboard.DefaultDashboardLayoutManager
import com.ixsafen.directloader.util.extension.getDefaultMediumItemSpanCount
import com.ixsafen.directloaderrepository.model.AppSettingsModel
import com.ixsafen.directloaderrepository.model.dashboard.DashboardItemModel
import com.ixsafen.directloaderviewmodel.BaseDefaultDashboardViewModel
import com.ixsafen.voxxuishared.fragment.BaseViewModelFragment
import com.ixsafen.voxxuishared.util.DefaultSpacingItemDecoration
import com.ixsafen.voxxviewmodel.DefaultLoadingEvent
import com.ixsafen.voxxviewmodel.ViewModelNavigationEvent
import java.lang.ref.WeakReference

abstract class BaseDefaultDashboardFragment<
        B : ViewBinding,
        VM : BaseDefaultDashboardViewModel<NE>,
        NE : ViewModelNavigationEvent> :
    BaseViewModelFragment<
            B,
            VM,
            NE,
            BaseDefaultDashboardViewModel.DataEvent,
            BaseDefaultDashboardViewModel.ErrorEvent,
            BaseDefaultDashboardViewModel.ValidationEvent,
            DefaultLoadingEvent>() {

    /**
     * Holds the last settings received from appSettingsLiveData. It is null until the first
     * emission, so code that runs during onViewCreated must not assume it is set.
     */
    protected var appSettings: AppSettingsModel? = null

    /**
     * Created on first access and kept by the fragment rather than the view, so the same adapter
     * instance is reattached when the view is recreated.
     */
    protected val adapter: DefaultDashboardAdapter by lazy { DefaultDashboardAdapter() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // allViews walks the root and all of its descendants, and only the first RecyclerView in
        // that order is set up. A layout without one gets no list setup but still gets the click
        // listeners below.
        val recyclerView = view.allViews.firstOrNull { it is RecyclerView } as? RecyclerView
        recyclerView?.apply {
            layoutManager = DefaultDashboardLayoutManager(
                requireContext(),
                getDefaultMediumItemSpanCount()
            )
            addItemDecoration(DefaultSpacingItemDecoration(requireContext()))
            adapter = this@BaseDefaultDashboardFragment.adapter
        }

        // The listeners hold the fragment weakly, and the cast throws if an item's model is not a
        // DashboardItemModel.
        val listener = WeakReference(this)
        adapter.setOnButtonItemClickListener {
            listener.get()?.onItemClicked(it.model as DashboardItemModel)
        }
        adapter.setOnButtonItemLongPressClickListener {
            listener.get()?.onItemLongPressClick(it.model as DashboardItemModel)
        }
    }

    override fun onBindViewModelLiveData() {
        super.onBindViewModelLiveData()

        val listener = WeakReference(this)
        viewModel.appSettingsLiveData.observe(viewLifecycleOwner) {
            val target = listener.get() ?: return@observe
            target.appSettings = it
            target.handleAppSettings(it!!)
        }
    }

    open fun handleAppSettings(appSettingsModel: AppSettingsModel) { }

    open fun onItemClicked(item: DashboardItemModel) {
        viewModel.navigateTo(item)
    }

    open fun onItemLongPressClick(item: DashboardItemModel) {}

    /*------------------------- Event handlers ---------------------------*/

    override fun handleDataEvent(event: BaseDefaultDashboardViewModel.DataEvent): Boolean {
        // Only DashboardItems is claimed here; any other DataEvent returns false.
        var handled = true
        when (event) {
            is BaseDefaultDashboardViewModel.DataEvent.DashboardItems -> {
                adapter.submitList(DefaultDashboardAdapter.createAdapterItems(event.dashboardItems))
            }
            else -> handled = false
        }
        return handled
    }
}
