/*
 * Holds installation data for a CM800-family device, built from an NVFS dump, device info and
 * region, which are all passed to DigitalDeviceInstallationDataModel. The companion keeps one
 * app-wide current installation. setCurrentInstallation stores it and posts it to LiveData, and
 * currentMaybe wraps it in a Maybe that completes empty when none is set.
 */
package com.ixsafen.directloaderrepository.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.ixsafen.directloadercore.enumerator.CountryRegion
import com.ixsafen.voxxblesdk.digital.installer.enumerator.SystemType
import com.ixsafen.voxxblesdk.digital.model.NvfsDumpResponseModel
import io.reactivex.rxjava3.core.Maybe

class Cm800FamilyInstallationDataModel(
    dumpResult: NvfsDumpResponseModel,
    deviceInfoModel: DeviceInfoModel,
    countryRegion: CountryRegion
) : DigitalDeviceInstallationDataModel(
    dumpResult = dumpResult,
    deviceInfoModel = deviceInfoModel,
    countryRegion = countryRegion
) {
    /**
     * Starts as NOT_SET and can be reassigned by callers.
     */
    override var systemType: SystemType = SystemType.NOT_SET
    override var isNew: Boolean
        get() = TODO("Not yet implemented")
        set(value) {}

    override fun getConfigurableFirmwareFeatures(firmwareFeatures: List<FirmwareFeatureModel>): List<FirmwareFeatureModel> {
        TODO("Not yet implemented")
    }

    override val hasAnyThirdPartyPortConfigured: Boolean
        get() {
        TODO("Not yet implemented")
    }

    companion object {
        /**
         * Only setCurrentInstallation assigns it, because the setter is private.
         */
        var current: Cm800FamilyInstallationDataModel? = null
            private set

        private var _currentInstallationLiveData = MutableLiveData<Cm800FamilyInstallationDataModel?>()

        val currentInstallationLiveData: LiveData<Cm800FamilyInstallationDataModel?> by lazy {
            // The identity map gives a read-only LiveData with the same values, created once by
            // lazy.
            _currentInstallationLiveData.map { it }
        }

        /**
         * Updates current and posts it to currentInstallationLiveData observers.
         */
        fun setCurrentInstallation(installation: Cm800FamilyInstallationDataModel?) {
            current = installation
            // postValue delivers on the main thread later, so observers can lag behind current.
            _currentInstallationLiveData.postValue(installation)
        }

        /**
         * @return non-null installation or abort the chain
         */
        val currentMaybe: Maybe<Cm800FamilyInstallationDataModel>
            get() {
                // As a getter, each read builds a fresh Maybe from current at that moment. The
                // local copy keeps the null check and the emitted value the same object.
                val installation = current
                return if (installation == null) Maybe.empty()
                else Maybe.just(installation)
            }
    }
}
