/*
 * Builds the breadcrumb shown as process info for a digital device installation. setupInstallation
 * publishes the installation. onBindViewModelLiveData merges it with the installation's own
 * configuration, year, make and vehicle LiveData into one MediatorLiveData. Each source writes its
 * field into one shared FlashingProcessTitleData and re-emits it. A view-lifecycle observer turns
 * that data into text such as "SKU > config > 2020 > make > model" and shows or hides it.
 */
package com.ixsafen.directloader.ui.flashing.shared

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.switchMap

import com.ixsafen.directloader.ui.deviceconnectedroot.DeviceConnectedRootNavigationFragment
import com.ixsafen.directloader.util.extension.getLocalizedShortStringId
import com.ixsafen.directloader.util.extension.getLocalizedStringId
import com.ixsafen.directloaderrepository.enumerator.ModuleConfigurationType
import com.ixsafen.directloaderrepository.model.DigitalDeviceInstallationDataModel
import com.ixsafen.directloaderrepository.model.SimplifiedVehicleModel
import com.ixsafen.directloaderrepository.model.VehicleMakeModel
import com.ixsafen.voxxcore.util.extension.skipDefaultValue

abstract class FlashingBaseDigitalDeviceConnectedRootNavigationFragment :
    FlashingBaseConnectedRootNavigationFragment() {

    /**
     * Reassigning the visibility mode immediately reapplies it to the process info.
     */
    override var processInfoVisibility = DeviceConnectedRootNavigationFragment.ProcessInfoVisibilityType.AUTO
        set(value) {
            field = value
            showOrHideProcessInfo()
        }

    private val currentInstallationLiveData = MutableLiveData<DigitalDeviceInstallationDataModel?>()
    /**
     * Replaced by setupInstallation and mutated by every merged source; Volatile makes the new
     * instance visible across threads.
     */
    @Volatile
    private var flashingProcessTitleData = FlashingProcessTitleData()

    fun setupInstallation(installation: DigitalDeviceInstallationDataModel?) {
        // The same internalId counts as the same installation, so rebinding is skipped; two nulls
        // also match, so clearing twice does nothing.
        if (currentInstallationLiveData.value?.internalId == installation?.internalId)
            return

        // A fresh instance keeps fields from the previous installation from lingering until the
        // new sources emit. postValue allows calls from any thread.
        flashingProcessTitleData = FlashingProcessTitleData()
        currentInstallationLiveData.postValue(installation)
    }

    override fun onBindViewModelLiveData() {
        super.onBindViewModelLiveData()

        val titleDataSource = MediatorLiveData<FlashingProcessTitleData>()
        // This base source copies every field at once, and a null installation clears them all,
        // which then hides the title.
        titleDataSource.addSource(currentInstallationLiveData) { installation ->
            // Prefer the SKU; fall back to the localized platform name
            flashingProcessTitleData.platform = installation?.let {
                it.deviceInfoModel.sku ?: getString(it.deviceInfoModel.platform.getLocalizedStringId())
            }
            flashingProcessTitleData.configurationType = installation?.configurationType
            flashingProcessTitleData.vehicleYear = installation?.vehicleYear
            flashingProcessTitleData.vehicleMake = installation?.vehicleMake
            flashingProcessTitleData.vehicleModel = installation?.vehicle

            // Re-emitting the same mutated instance still notifies observers, because LiveData
            // does not compare values.
            titleDataSource.value = flashingProcessTitleData
        }
        // switchMap follows the current installation's LiveData and drops the old one's; a null
        // installation or a null field LiveData leaves this source silent.
        titleDataSource.addSource(currentInstallationLiveData
            .switchMap { it?.configurationTypeLiveData?.distinctUntilChanged() }) { configurationType ->
            flashingProcessTitleData.configurationType = configurationType

            titleDataSource.value = flashingProcessTitleData
        }
        titleDataSource.addSource(currentInstallationLiveData
            .switchMap { it?.vehicleYearLiveData?.skipDefaultValue() }) { vehicleYear ->
            flashingProcessTitleData.vehicleYear = vehicleYear

            titleDataSource.value = flashingProcessTitleData
        }
        titleDataSource.addSource(currentInstallationLiveData
            .switchMap { it?.vehicleMakeLiveData?.skipDefaultValue() }) { vehicleMake ->
            flashingProcessTitleData.vehicleMake = vehicleMake

            titleDataSource.value = flashingProcessTitleData
        }
        titleDataSource.addSource(currentInstallationLiveData
            .switchMap { it?.vehicleLiveData?.skipDefaultValue() }) { vehicle ->
            flashingProcessTitleData.vehicleModel = vehicle

            titleDataSource.value = flashingProcessTitleData
        }

        titleDataSource.observe(viewLifecycleOwner) {
            updateTitleData(it)
        }
    }

    @Synchronized
    private fun updateTitleData(titleData: FlashingProcessTitleData) {
        // Without a platform there is no title: the info is hidden and its text cleared.
        if (titleData.platform.isNullOrBlank()) {
            hideProcessInfo()
            updateProcessInfo(null)
            return
        }

        val processInfoParts = ArrayList<String>()
        processInfoParts.add(titleData.platform!!)

        val configurationType = titleData.configurationType
        if (configurationType != null) {
            processInfoParts.add(getString(configurationType.getLocalizedShortStringId()))
        }

        // Year, make and model are cumulative: a make needs a year and a model needs a make. For
        // example, year 2020 with no make but with a model and no configuration yields "platform >
        // 2020".
        val vehicleYear = titleData.vehicleYear
        if (vehicleYear != null) {
            processInfoParts.add(vehicleYear.toString())

            val vehicleMake = titleData.vehicleMake
            if (vehicleMake != null) {
                processInfoParts.add(vehicleMake.make)

                val vehicleModel = titleData.vehicleModel
                if (vehicleModel != null) {
                    processInfoParts.add(vehicleModel.model)
                }
            }
        }

        // Visibility is reapplied after the text changes, since the base logic may depend on it.
        updateProcessInfo(processInfoParts.joinToString(" > "))
        showOrHideProcessInfo()
    }

    /**
     * Mutable holder of the latest title fields; one instance is shared by all the mediator's
     * sources.
     */
    private class FlashingProcessTitleData {
        var platform: String? = null
        var configurationType: ModuleConfigurationType? = null
        var vehicleYear: Int? = null
        var vehicleMake: VehicleMakeModel? = null
        var vehicleModel: SimplifiedVehicleModel? = null
    }
}
