/*
 * Hosts the direct wire navigation graph and shows a breadcrumb line above it for the installation
 * in progress, ordered region, year, make and model. The global current-installation live data
 * feeds setupInstallation. That method resets the title data and forwards the installation to a
 * local live data only when the installation's internalId changes. A mediator combines that
 * installation's snapshot fields with its per-field live data, writing each into one shared
 * mutable holder. Every update re-emits the holder to updateTitleData, which builds the text and
 * shows or hides the line.
 */
package com.ixsafen.directloader.ui.directwire

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import com.ixsafen.directloader.R
import com.ixsafen.directloader.databinding.FragmentDirectWireNavHostBinding
import com.ixsafen.directloader.ui.BaseDirectLoaderNavigationRootFragment
import com.ixsafen.directloader.util.extension.defaultDirectloaderToolbarConfiguration
import com.ixsafen.directloader.util.extension.getDaggerComponent
import com.ixsafen.directloader.util.extension.localizedStringId
import com.ixsafen.directloadercore.enumerator.CountryRegion
import com.ixsafen.directloaderrepository.model.DirectWireInstallationDataModel
import com.ixsafen.directloaderrepository.model.SimplifiedVehicleModel
import com.ixsafen.directloaderrepository.model.VehicleMakeModel
import com.ixsafen.voxxviewmodel.DefaultLoadingEvent
import com.ixsafen.voxxviewmodel.EmptyViewModel

class DirectWireHostNavigationFragment :
    BaseDirectLoaderNavigationRootFragment<
            FragmentDirectWireNavHostBinding,
            EmptyViewModel,
            EmptyViewModel.NavigationEvent,
            EmptyViewModel.DataEvent,
            EmptyViewModel.ErrorEvent,
            EmptyViewModel.ValidationEvent,
            DefaultLoadingEvent>() {

    override val graphId = R.navigation.direct_wire_navigation
    override val navHostId = R.id.root_nav_host

    /**
     * Holds the installation the title is built from; it is written only by setupInstallation.
     */
    private var currentInstallationLiveData: MutableLiveData<DirectWireInstallationDataModel> = MutableLiveData()

    /**
     * One instance is shared by every mediator source: each source overwrites only its own field
     * and re-emits the same object.
     */
    private class DirectWireProcessTitleData {
        var countryRegion: CountryRegion? = null
        var vehicleYear: Int? = null
        var vehicleMake: VehicleMakeModel? = null
        var vehicleModel: SimplifiedVehicleModel? = null
    }

    @Volatile
    private var directWireProcessTitleData = DirectWireProcessTitleData()

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentDirectWireNavHostBinding =
        FragmentDirectWireNavHostBinding.inflate(inflater, container, false)

    override fun inject() {
        getDaggerComponent().inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The info line starts hidden and appears only once title data with a region arrives.
        hideProcessInfo()
        defaultDirectloaderToolbarConfiguration()
    }

    private fun setupInstallation(installation: DirectWireInstallationDataModel?) {
        // The same internalId is ignored, including null against null, so repeated emissions of
        // one installation keep the collected title fields.
        if (currentInstallationLiveData.value?.internalId == installation?.internalId) {
            return
        }

        // A fresh holder is created first so fields from the previous installation don't carry
        // into the new title; postValue delivers the installation on the main thread later.
        directWireProcessTitleData = DirectWireProcessTitleData()
        currentInstallationLiveData.postValue(installation)
    }

    override fun onBindViewModelLiveData() {
        super.onBindViewModelLiveData()

        // The first source copies all four snapshot fields whenever the installation changes, and
        // a null installation clears them all.
        val updateLiveData: MediatorLiveData<DirectWireProcessTitleData> = MediatorLiveData()

        // Install all the observers

        updateLiveData.addSource(currentInstallationLiveData) { t ->
            directWireProcessTitleData.countryRegion = t?.countryRegion
            directWireProcessTitleData.vehicleYear = t?.vehicleYear
            directWireProcessTitleData.vehicleMake = t?.vehicleMake
            directWireProcessTitleData.vehicleModel = t?.vehicle

            updateLiveData.value = directWireProcessTitleData
        }

        // switchMap follows the field live data of whichever installation is current, so updates
        // from a replaced installation stop arriving.
        updateLiveData.addSource(currentInstallationLiveData.switchMap { it?.countryRegionLiveData }) { t ->
            directWireProcessTitleData.countryRegion = t

            updateLiveData.value = directWireProcessTitleData
        }

        updateLiveData.addSource(currentInstallationLiveData.switchMap { it?.vehicleYearLiveData }) {t ->
            directWireProcessTitleData.vehicleYear = t

            updateLiveData.value = directWireProcessTitleData
        }

        updateLiveData.addSource(currentInstallationLiveData.switchMap { it?.vehicleMakeLiveData }) {t ->
            directWireProcessTitleData.vehicleMake = t

            updateLiveData.value = directWireProcessTitleData
        }

        updateLiveData.addSource(currentInstallationLiveData.switchMap { it?.vehicleLiveData }) {t ->
            directWireProcessTitleData.vehicleModel = t

            updateLiveData.value = directWireProcessTitleData
        }

        // Observe the mediator live data

        updateLiveData.observe(viewLifecycleOwner) {
            updateTitleData(it)
        }

        // Observe the global installation

        DirectWireInstallationDataModel.currentInstallationLiveData.observe(viewLifecycleOwner) {
            // Every global emission goes through setupInstallation, which drops emissions with an
            // unchanged internalId.
            setupInstallation(it)
        }
    }

    private fun showProcessInfo() {
        viewBinding?.processInfoLayout?.visibility = View.VISIBLE
    }

    private fun hideProcessInfo() {
        viewBinding?.processInfoLayout?.visibility = View.GONE
    }

    private fun updateProcessInfo(info: String?) {
        viewBinding?.processInfoTextView?.text = info
    }

    private fun showOrHideProcessInfo() {
        // Empty or blank text hides the line, so clearing the text also hides it.
        if (viewBinding?.processInfoTextView?.text.isNullOrBlank()) {
            hideProcessInfo()
        } else {
            showProcessInfo()
        }
    }

    @Synchronized
    private fun updateTitleData(directWireProcessTitleData: DirectWireProcessTitleData?) {
        // A null holder clears the text, and the blank check then hides the line.
        if (directWireProcessTitleData == null) {
            updateProcessInfo(null)
            showOrHideProcessInfo()
            return
        }

        // With no region, nothing is shown, even when year, make or model are set.
        if (directWireProcessTitleData.countryRegion == null) {
            hideProcessInfo()
            updateProcessInfo(null)
            return
        }

        // The region's localized name is always the first breadcrumb segment.
        val subTitleNames = mutableListOf<String?>(
            requireContext().getString(
                directWireProcessTitleData.countryRegion!!.localizedStringId
            )
        )

        // Segments nest: make needs a year and model needs a make. For example, a region with year
        // 2018, no make and a model gives only "<region> > 2018".
        if (directWireProcessTitleData.vehicleYear != null) {
            subTitleNames.add(
                directWireProcessTitleData.vehicleYear!!.toString()
            )

            if (directWireProcessTitleData.vehicleMake != null) {
                subTitleNames.add(
                    directWireProcessTitleData.vehicleMake?.make
                )

                if (directWireProcessTitleData.vehicleModel != null) {
                    subTitleNames.add(
                        directWireProcessTitleData.vehicleModel?.model
                    )
                }
            }
        }

        // With every field set, the text reads "<region> > 2018 > <make> > <model>".
        updateProcessInfo(
            subTitleNames.joinToString(" > ")
        )
        showOrHideProcessInfo()
    }


}
