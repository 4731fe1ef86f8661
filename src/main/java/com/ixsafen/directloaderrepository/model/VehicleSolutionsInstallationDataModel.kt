/*
 * Keeps one process-wide current vehicle-solutions installation and publishes it, and each
 * installation's country region, through LiveData. setCurrentInstallation writes the field at once
 * and posts to LiveData, so the current field sees the change before observers do. getCurrentMaybe
 * wraps the field for Rx chains. Setting countryRegion to a different instance clears vehicleYear
 * before the new region is stored and posted.
 */
package com.ixsafen.directloaderrepository.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.ixsafen.directloadercore.enumerator.CountryRegion
import com.ixsafen.voxxblesdk.digital.installer.enumerator.SystemType
import com.ixsafen.voxxblesdk.digital.model.NvfsDumpResponseModel
import io.reactivex.rxjava3.core.Maybe

class VehicleSolutionsInstallationDataModel(
    dumpResult: NvfsDumpResponseModel,
    deviceInfoModel: DeviceInfoModel,
    countryRegion: CountryRegion
) : DigitalDeviceInstallationDataModel(dumpResult, deviceInfoModel, countryRegion) {
    companion object {
        /**
         * Only setCurrentInstallation writes this.
         */
        var current: VehicleSolutionsInstallationDataModel? = null
            private set

        private val _currentInstallationLiveData: MutableLiveData<VehicleSolutionsInstallationDataModel> = MutableLiveData()

        val currentInstallationLiveData: LiveData<VehicleSolutionsInstallationDataModel> by lazy {
            // Mapping with identity exposes the same values as read-only LiveData.
            _currentInstallationLiveData.map { it }
        }

        fun setCurrentInstallation(installation: VehicleSolutionsInstallationDataModel?) {
            current = installation
            // postValue delivers later, so for a moment current and the LiveData can differ; a
            // null installation is posted too.
            _currentInstallationLiveData.postValue(installation)
        }

        fun getCurrentMaybe(): Maybe<VehicleSolutionsInstallationDataModel> {
            // Copied to a local so the null check and Maybe.just read the same value.
            val currentInstallation = current

            return if (currentInstallation == null)
                Maybe.empty()
            else
                Maybe.just(currentInstallation)
        }
    }

    private val _countryRegionLiveData: MutableLiveData<CountryRegion> =
        MutableLiveData(countryRegion)

    val countryRegionLiveData: LiveData<CountryRegion> by lazy {
        _countryRegionLiveData.map { it }
    }

    override var countryRegion: CountryRegion = countryRegion
        set(value) {
            // Runs before the field is assigned, so it still compares against the old region.
            onCountryRegionChanged(field, value)

            field = value
            _countryRegionLiveData.postValue(value)
        }

    override var systemType: SystemType = SystemType.NOT_SET

    override val hasAnyThirdPartyPortConfigured: Boolean = false

    /**
     * Every given feature is returned as configurable.
     */
    override fun getConfigurableFirmwareFeatures(firmwareFeatures: List<FirmwareFeatureModel>): List<FirmwareFeatureModel> = firmwareFeatures

    private fun onCountryRegionChanged(oldCountryRegion: CountryRegion, newCountryRegion: CountryRegion) {
        // Identity check: assigning the same instance keeps vehicleYear, any other instance clears
        // it.
        if (oldCountryRegion === newCountryRegion)
            return

        this@VehicleSolutionsInstallationDataModel.vehicleYear = null
    }
}
