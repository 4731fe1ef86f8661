/*
 * Holds the installation state for a direct-wire digital install by extending
 * DigitalDeviceInstallationDataModel. Each assignment to the country region or the wiring list is
 * mirrored into LiveData. Changing the region to a different instance clears vehicleYear before
 * the new value is stored and posted. The companion keeps one process-wide current installation:
 * setCurrentInstallation stores it and posts it to currentInstallationLiveData, and currentMaybe
 * returns it as a Maybe that is empty when none is set.
 */
package com.ixsafen.directloaderrepository.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.ixsafen.directloadercore.enumerator.CountryRegion
import com.ixsafen.voxxblesdk.digital.installer.enumerator.SystemType
import com.ixsafen.voxxblesdk.digital.model.NvfsDumpResponseModel
import io.reactivex.rxjava3.core.Maybe

class DirectWireInstallationDataModel(dumpResult: NvfsDumpResponseModel,
                                      deviceInfoModel: DeviceInfoModel,
                                      initialCountryRegion: CountryRegion) : DigitalDeviceInstallationDataModel(dumpResult, deviceInfoModel, initialCountryRegion) {
    private val _countryRegionLiveData = MutableLiveData(initialCountryRegion)

    val countryRegionLiveData : LiveData<CountryRegion> by lazy { _countryRegionLiveData.map { region -> region } }

    var wiringInfo : List<WireInfoModel?>? = null
        set(value) {
            field = value
            // postValue delivers later on the main thread, so observers may see only the last of
            // several quick assignments, while the field itself updates at once.
            _wiringInfoLiveData.postValue(value)
        }

    private val _wiringInfoLiveData = MutableLiveData<List<WireInfoModel?>?>()

    val wiringInfoLiveData : LiveData<List<WireInfoModel?>?> by lazy { _wiringInfoLiveData.map { wiringInfo -> wiringInfo } }

    /**
     * No filtering is done: every feature passed in is returned as configurable.
     */
    override fun getConfigurableFirmwareFeatures(firmwareFeatures: List<FirmwareFeatureModel>): List<FirmwareFeatureModel> {
        return firmwareFeatures
    }

    override val hasAnyThirdPartyPortConfigured: Boolean
        get() = false

    override var systemType: SystemType = SystemType.NOT_SET

    override var countryRegion: CountryRegion = initialCountryRegion
        set(value) {
            // Runs before the field is overwritten, so the hook can compare the old region against
            // the new one.
            onCountryRegionChanged(field, value)
            field = value.also { _countryRegionLiveData.postValue(value)}
        }

    // A different region invalidates the selected vehicle year
    private fun onCountryRegionChanged(oldCountryRegion: CountryRegion?, newCountryRegion: CountryRegion) {
        // This is an identity comparison, so assigning the same region instance leaves vehicleYear
        // intact.
        if (oldCountryRegion === newCountryRegion) return
        vehicleYear = null
    }

    companion object{
        @Synchronized
        fun setCurrentInstallation(installation : DirectWireInstallationDataModel?){
            current = installation
            _currentInstallationLiveData.postValue(installation)
        }

        @get:Synchronized
        val currentMaybe: Maybe<DirectWireInstallationDataModel>
            get() {
                // Reads the volatile field once, so the null check and Maybe.just both act on the
                // same value.
                val installation = current
                return if (installation == null) Maybe.empty<DirectWireInstallationDataModel>()
                else Maybe.just<DirectWireInstallationDataModel>(installation)
            }

        private val _currentInstallationLiveData = MutableLiveData<DirectWireInstallationDataModel?>()

        val currentInstallationLiveData : LiveData<DirectWireInstallationDataModel?> by lazy { _currentInstallationLiveData.map { installation -> installation } }


        @Volatile
        var current : DirectWireInstallationDataModel? = null
            private set
    }
}
