/*
 * Keeps one device family's installation settings on top of DigitalDeviceInstallationDataModel and
 * publishes each one as LiveData. Every observable setter stores the field and then calls
 * postValue on a private MutableLiveData, and a public LiveData is mapped from it. Observers get
 * the new value later, on the main thread, but reads of the property see it at once. The three-x
 * lock start choice is kept in configuredFeatures under the featureId of the first firmware
 * feature in that category. copyFrom and onClearAllConfiguration copy or reset these fields
 * through the same setters, so observers are told of each change.
 */
package com.ixsafen.directloaderrepository.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap

import com.ixsafen.directloadercore.enumerator.CountryRegion
import com.ixsafen.directloaderrepository.enumerator.FeatureCategory
import com.ixsafen.voxxblesdk.digital.enumerator.D2dSystemPort
import com.ixsafen.voxxblesdk.digital.enumerator.SystemVehicleTransmission
import com.ixsafen.voxxblesdk.digital.installer.enumerator.SystemType
import com.ixsafen.voxxblesdk.digital.installer.model.BusPeripheralModel
import com.ixsafen.voxxblesdk.digital.model.NvfsDumpResponseModel
import com.ixsafen.voxxcore.util.extension.distinctUntil

import io.reactivex.rxjava3.core.Maybe

class DsFamilyInstallationDataModel(
    deviceInfoModel: DeviceInfoModel,
    dumpResult: NvfsDumpResponseModel,
    countryRegion: CountryRegion
) :
    DigitalDeviceInstallationDataModel(
        dumpResult = dumpResult,
        deviceInfoModel = deviceInfoModel,
        countryRegion = countryRegion
    ) {
    companion object {
        private val _currentInstallationLiveData: MutableLiveData<DsFamilyInstallationDataModel> =
            MutableLiveData()
        // Emits only when the current installation's internal id changes
        val currentInstallationLiveData: LiveData<DsFamilyInstallationDataModel> by lazy {
            _currentInstallationLiveData
                .map { it }
                .distinctUntil { a, b -> a?.internalId != b?.internalId }
        }

        var current: DsFamilyInstallationDataModel? = null
            private set

        /**
         * Sets current right away, but observers of currentInstallationLiveData only get the value
         * once postValue is delivered; null clears both.
         */
        fun setCurrentInstallation(installation: DsFamilyInstallationDataModel?) {
            current = installation
            _currentInstallationLiveData.postValue(installation)
        }

        fun getCurrentMaybe(): Maybe<DsFamilyInstallationDataModel> {
            // Reads current once into a local, so the null check and the emitted value cannot
            // differ.
            val installation = current
            return if (installation == null) Maybe.empty() else Maybe.just(installation)
        }
    }

    /* region Variables */
    var tempSensor: NvfsVariableOptionModel? = null
        set(value) {
            field = value
            _tempSensorLiveData.postValue(value)
        }

    /**
     * Setting a different type first calls setupFirmwareFeatures with an empty list; setting the
     * same value skips that call but still posts.
     */
    override var systemType: SystemType = SystemType.NOT_SET
        set(value) {
            if (field != value)
                setupFirmwareFeatures(listOf())
            field = value
            _systemTypeLiveData.postValue(value)
        }
    /**
     * Property initializers assign the field without calling the setter, so nothing is posted
     * during construction, even though these LiveData fields are declared after the setters that
     * use them.
     */
    private val _systemTypeLiveData: MutableLiveData<SystemType> = MutableLiveData(systemType)
    val systemTypeLiveData: LiveData<SystemType> by lazy {
        _systemTypeLiveData.map { it }
    }

    var transmission: SystemVehicleTransmission = SystemVehicleTransmission.AUTOMATIC
        set(value) {
            field = value
            _transmissionLiveData.postValue(value)
        }
    private val _transmissionLiveData: MutableLiveData<SystemVehicleTransmission> =
        MutableLiveData(transmission)
    val transmissionLiveData: LiveData<SystemVehicleTransmission> by lazy {
        _transmissionLiveData.map { it }
    }

    private val _tempSensorLiveData: MutableLiveData<NvfsVariableOptionModel?> =
        MutableLiveData(tempSensor)

    val tempSensorLiveData: LiveData<NvfsVariableOptionModel?> by lazy {
        _tempSensorLiveData.map { it }
    }

    var ports: DsFamilyD2dPortConfiguration = DsFamilyD2dPortConfiguration()
        set(value) {
            field = value
            _portsHolderLiveData.postValue(value)
        }
    private val _portsHolderLiveData: MutableLiveData<DsFamilyD2dPortConfiguration> =
        MutableLiveData(ports)

    /**
     * Follows portChanged of whichever configuration ports currently holds, also after copyFrom
     * replaces it.
     */
    val portsLiveData: LiveData<DsFamilyD2dPortConfiguration> by lazy {
        _portsHolderLiveData.switchMap { it.portChanged }
    }

    var sensors: List<BusPeripheralModel> = listOf()

    /* endregion */

    fun setThreeXLockStartValue (value: FirmwareFeatureValueModel?) {
        // If firmwareFeatures has no feature in the THREE_X_LOCK_START category, nothing is stored
        // or removed; null removes the entry.
        firmwareFeatures.firstOrNull { it.category.id == FeatureCategory.THREE_X_LOCK_START.id }?.let {
            if (value != null)
                configuredFeatures[it.featureId] = FirmwareFeatureConfiguredValue.ModelValue(value)
            else configuredFeatures.remove(it.featureId)
        }
    }

    fun getThreeXLockStartValue (): FirmwareFeatureValueModel? {
        // Returns null when the category is absent, when nothing is configured, or when the stored
        // value is an IntValue.
        return firmwareFeatures.firstOrNull { it.category.id == FeatureCategory.THREE_X_LOCK_START.id }?.let {
            val configuredValue = configuredFeatures[it.featureId]

            if (configuredValue is FirmwareFeatureConfiguredValue.ModelValue)
                configuredValue.model
            else null
        }
    }

    override fun getConfigurableFirmwareFeatures(firmwareFeatures: List<FirmwareFeatureModel>): List<FirmwareFeatureModel> {
        // Leaves out the three-x lock start category, so that feature is reached only through the
        // dedicated setter and getter.
        return firmwareFeatures.filter {
            it.isEnabled && it.isVisible && it.category.id != FeatureCategory.THREE_X_LOCK_START.id
        }
    }

    override fun onClearAllConfiguration() {
        // The superclass clears first, then the family fields are reset through their setters, so
        // each reset is posted.
        super.onClearAllConfiguration()
        this.ports.reset()
        this.systemType = SystemType.NOT_SET
        this.transmission = SystemVehicleTransmission.AUTOMATIC
        this.tempSensor = null

        setThreeXLockStartValue(null)
    }

    override val hasAnyThirdPartyPortConfigured: Boolean
        get() = ports.allPorts.any {
            it == D2dSystemPort.EXTERNAL_BYPASS
        }

    @Throws(CloneNotSupportedException::class)
    override fun copyFrom(other: InstallationDataModel) {
        // If other is any other model type, nothing is copied, not even the superclass state.
        if (other is DsFamilyInstallationDataModel) {
            this.systemType = other.systemType
            this.transmission = other.transmission
            this.tempSensor = other.tempSensor
            // Takes its own port configuration with the other model's ports, so later edits on
            // either model do not reach the other.
            this.ports = DsFamilyD2dPortConfiguration(other.ports.white, other.ports.black1, other.ports.black2)
            // The value is stored under the featureId found in this model's own firmwareFeatures
            // at this point, so nothing is kept if this model does not yet list that category.
            this.setThreeXLockStartValue(other.getThreeXLockStartValue())

            super.copyFrom(other)
        }
    }
}
