/*
 * Shows a breadcrumb bar for the vehicle solutions flow, such as "<region> > 2020 > <make> >
 * <model>", above the flow's navigation host. It watches the shared
 * VehicleSolutionsInstallationDataModel.currentInstallationLiveData. When a different installation
 * arrives, it resets the title data and stores that installation locally. A MediatorLiveData
 * merges the installation's starting fields with its per-field LiveData into one mutable holder.
 * updateTitleData then turns that holder into the breadcrumb text, and the bar is shown when the
 * text is not blank and hidden when it is.
 */
package com.ixsafen.directloader.ui.vehiclesolutions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import com.ixsafen.directloader.R
import com.ixsafen.directloader.databinding.FragmentVehicleSolutionsNavHostBinding
import com.ixsafen.directloader.ui.BaseDirectLoaderNavigationRootFragment
import com.ixsafen.directloader.util.extension.getDaggerComponent
import com.ixsafen.directloader.util.extension.localizedStringId
import com.ixsafen.directloadercore.enumerator.CountryRegion
import com.ixsafen.directloaderrepository.model.SimplifiedVehicleModel
import com.ixsafen.directloaderrepository.model.VehicleMakeModel
import com.ixsafen.directloaderrepository.model.VehicleSolutionsInstallationDataModel
import com.ixsafen.voxxviewmodel.DefaultLoadingEvent
import com.ixsafen.voxxviewmodel.EmptyViewModel

class VehicleSolutionsHostNavigationFragment : BaseDirectLoaderNavigationRootFragment<FragmentVehicleSolutionsNavHostBinding,
        EmptyViewModel, EmptyViewModel.NavigationEvent, EmptyViewModel.DataEvent, EmptyViewModel.ErrorEvent,
        EmptyViewModel.ValidationEvent, DefaultLoadingEvent>() {

    /**
     * Mutable holder that the mediator edits in place and emits again. Every emission for one
     * installation passes the same instance.
     */
    private class VehicleSolutionsProcessTitleData {
        var countryRegion: CountryRegion? = null
        var vehicleYear: Int? = null
        var vehicleMake: VehicleMakeModel? = null
        var vehicleModel: SimplifiedVehicleModel? = null
    }

    override val graphId: Int
        get() = R.navigation.vehicle_solutions_navigation
    override val navHostId: Int
        get() = R.id.root_nav_host

    /**
     * Replaced with a fresh, empty instance whenever the installation changes. This keeps values
     * from the old installation out of the next breadcrumb.
     */
    @Volatile
    private var vehicleSolutionsProcessTitleData = VehicleSolutionsProcessTitleData()
    /**
     * The installation whose fields feed the breadcrumb. setupInstallation compares it with new
     * ones by internalId.
     */
    private val currentInstallationLiveData = MutableLiveData<VehicleSolutionsInstallationDataModel?>()

    override fun inject() {
        getDaggerComponent().inject(this)
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentVehicleSolutionsNavHostBinding {
        return FragmentVehicleSolutionsNavHostBinding.inflate(inflater, container, false)
    }

    /**
     * A repeat emission with the same internalId returns early and keeps the current title data.
     * Two nulls also count as the same. Because postValue delivers on a later main-loop pass,
     * .value keeps returning the previous installation until then.
     */
    private fun setupInstallation(installation: VehicleSolutionsInstallationDataModel?) {
        val currentInstallation = currentInstallationLiveData.value
        if (currentInstallation?.internalId == installation?.internalId) {
            return
        }

        vehicleSolutionsProcessTitleData = VehicleSolutionsProcessTitleData()
        currentInstallationLiveData.postValue(installation)
    }

    override fun onBindViewModelLiveData() {
        super.onBindViewModelLiveData()

        // The first source copies a snapshot of all four fields when the installation changes. The
        // switchMap sources then follow each field's own LiveData on the current installation. A
        // null installation gives switchMap no source, so only the first source clears the fields.
        with(MediatorLiveData<VehicleSolutionsProcessTitleData>()) {
            addSource(currentInstallationLiveData) {
                vehicleSolutionsProcessTitleData.countryRegion = it?.countryRegion
                vehicleSolutionsProcessTitleData.vehicleYear = it?.vehicleYear
                vehicleSolutionsProcessTitleData.vehicleMake = it?.vehicleMake
                vehicleSolutionsProcessTitleData.vehicleModel = it?.vehicle

                value = vehicleSolutionsProcessTitleData
            }

            addSource(currentInstallationLiveData.switchMap { it?.countryRegionLiveData }) {
                vehicleSolutionsProcessTitleData.countryRegion = it

                value = vehicleSolutionsProcessTitleData
            }

            addSource(currentInstallationLiveData.switchMap { it?.vehicleYearLiveData }) {
                vehicleSolutionsProcessTitleData.vehicleYear = it

                value = vehicleSolutionsProcessTitleData
            }

            addSource(currentInstallationLiveData.switchMap { it?.vehicleMakeLiveData }) {
                vehicleSolutionsProcessTitleData.vehicleMake = it

                value = vehicleSolutionsProcessTitleData
            }

            addSource(currentInstallationLiveData.switchMap { it?.vehicleLiveData }) {
                vehicleSolutionsProcessTitleData.vehicleModel = it

                value = vehicleSolutionsProcessTitleData
            }

            // The mediator only listens to its sources while this view-lifecycle observer is
            // active.
            observe(viewLifecycleOwner) {
                updateTitleData(it)
            }
        }

        // Connected after the mediator so that the first installation delivered already has its
        // sources wired.
        VehicleSolutionsInstallationDataModel.currentInstallationLiveData.observe(viewLifecycleOwner) {
            setupInstallation(it)
        }
    }

    /**
     * Visibility follows the text already in the view, so updateProcessInfo must run before this.
     */
    private fun showOrHideProcessInfo() {
        if (getViewBinding()?.processInfoTextView?.text.isNullOrBlank()) {
            hideProcessInfo()
        } else {
            showProcessInfo()
        }
    }

    private fun showProcessInfo() {
        with(getViewBinding()) {
            if (this != null) {
                processInfoLayout.visibility = View.VISIBLE
                // The toolbar takes the bar's background colour while the bar is visible and
                // returns to the content colour when it is hidden.
                toolbar.setBackgroundColor(requireContext().getColor(R.color.top_level_2_background))
            }
        }
    }

    private fun hideProcessInfo() {
        with(getViewBinding()) {
            if (this != null) {
                processInfoLayout.visibility = View.GONE
                toolbar.setBackgroundColor(requireContext().getColor(R.color.main_content_background))
            }
        }
    }

    private fun updateProcessInfo(text: String?) {
        with(getViewBinding()) {
            if (this != null) {
                processInfoTextView.text = text
            }
        }
    }

    /**
     * The segments are cumulative: year is added only with a region, make only with a year, and
     * model only with a make. For example, region set, year 2020, make null and model set gives
     * "<region> > 2020".
     */
    @Synchronized
    private fun updateTitleData(data: VehicleSolutionsProcessTitleData?) {
        if (data == null) {
            updateProcessInfo(null)
            showOrHideProcessInfo()
            return
        }

        // Without a region the bar is hidden outright, whatever year, make or model are set.
        if (data.countryRegion == null) {
            hideProcessInfo()
            updateProcessInfo(null)
            return
        }

        mutableListOf<String>(
            requireContext().getString(
                data.countryRegion!!.localizedStringId
            )
        ).apply {
            if (data.vehicleYear != null) {
                this.add(data.vehicleYear.toString())

                if (data.vehicleMake != null) {
                    this.add(data.vehicleMake!!.make)

                    if (data.vehicleModel != null) {
                        this.add(data.vehicleModel!!.model)
                    }
                }
            }
        }.joinToString(" > ").apply {
            updateProcessInfo(this)
            showOrHideProcessInfo()
        }
    }
}
