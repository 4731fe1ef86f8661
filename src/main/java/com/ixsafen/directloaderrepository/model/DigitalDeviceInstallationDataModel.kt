/*
 * Holds the editable installation state of a digital module, built on the device's NVFS dump, and
 * turns it into key/byte payloads for writing back to the device. Assigning a new dump re-reads
 * the XPressKit ID, which decides whether the install counts as new. Vehicle year, make, vehicle
 * and firmware form a chain, as do remote brand and remote: each setter runs a change hook before
 * storing, so changing a parent by id clears its children, and each change is posted to a
 * LiveData. The flashing methods read firmwareFeatures and configuredFeatures from the base class
 * to build the analog and digital feature records.
 */
package com.ixsafen.directloaderrepository.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map

import com.ixsafen.directloadercore.enumerator.CountryRegion
import com.ixsafen.directloaderrepository.enumerator.DbFamilyInstallType
import com.ixsafen.directloaderrepository.enumerator.FeatureCategory
import com.ixsafen.directloaderrepository.enumerator.Key2GoStatus
import com.ixsafen.directloaderrepository.enumerator.ModuleConfigurationType
import com.ixsafen.directloaderrepository.util.ext.analogFeatures
import com.ixsafen.directloaderrepository.util.ext.digitalFeatures
import com.ixsafen.directloaderrepository.util.ext.key2GoIskEntry
import com.ixsafen.directloaderrepository.util.ext.key2GoLogNvfsEntry
import com.ixsafen.directloaderrepository.util.ext.key2GoNvfsEntries
import com.ixsafen.voxxblesdk.digital.enumerator.D2dSystemPort
import com.ixsafen.voxxblesdk.digital.installer.enumerator.rftdValue
import com.ixsafen.voxxblesdk.digital.installer.enumerator.NvfsVariable
import com.ixsafen.voxxblesdk.digital.installer.enumerator.SystemType
import com.ixsafen.voxxblesdk.digital.model.NvfsDumpResponseModel
import com.ixsafen.voxxblesdk.digital.model.XPressKitId
import com.ixsafen.voxxblesdk.digital.util.ByteUtils
import com.ixsafen.voxxbyteutils.buffer.ByteArrayBuffer

import timber.log.Timber

/**
 * Abstract base for digital installation models; subclasses supply systemType, the third-party
 * port check, and may override the change hooks.
 */
abstract class DigitalDeviceInstallationDataModel(
    dumpResult: NvfsDumpResponseModel,
    deviceInfoModel: DeviceInfoModel,
    countryRegion: CountryRegion,
) : BaseInstallationDataModel(
    dumpResult,
    deviceInfoModel,
    countryRegion,
) {

    // System
    open var configurationType: ModuleConfigurationType? = null
        set(value) {
            // postValue delivers on the main thread later, so this field is current at once while
            // observers see the value afterwards, and several quick sets may reach them as only
            // the last one.
            field = value
            _configurationTypeLiveData.postValue(value)
        }

    var xPressKitId: XPressKitId? = null

    /**
     * Recomputed by updateDataFromDump on every dump assignment, so a value set here lasts only
     * until the next dump arrives.
     */
    open var isNew = true
        set(value) {
            Timber.i("Did Set New ($value) - InstallationId: $internalId")
            field = value
        }

    var lastInstallationData: LastInstallationInfoModel? = null

    private val _configurationTypeLiveData: MutableLiveData<ModuleConfigurationType?> =
        MutableLiveData(null)
    /**
     * Exposed through map so callers get a read-only LiveData; lazy defers its creation until
     * first access.
     */
    val configurationTypeLiveData: LiveData<ModuleConfigurationType?> by lazy {
        _configurationTypeLiveData.map { it }
    }

    // NvFS
    override var dumpResult: NvfsDumpResponseModel
        get() = super.dumpResult
        set(value) {
            super.dumpResult = value
            // Each time a dump is assigned, xPressKitId and isNew are derived again from it.
            updateDataFromDump()
        }

    var dumpResultAfterFlashing: NvfsDumpResponseModel? = null
    var dumpResultKey2Go: NvfsDumpResponseModel? = null

    // Device Configuration
    var configurationCorruptedItems = mutableListOf<ConfigurationCorruptedItem>()


    sealed class ConfigurationCorruptedItem {
        class FeatureRevertedToDefaultValue(val features: List<FirmwareFeatureModel>) :
            ConfigurationCorruptedItem()

        data class VehicleNotFound(val vehicleId: Int) :
            ConfigurationCorruptedItem()

        data class FirmwareNotFound(val firmwareId: Int) :
            ConfigurationCorruptedItem()
    }

    abstract var systemType: SystemType
    abstract val hasAnyThirdPartyPortConfigured: Boolean

    /**
     * Runs during construction, so updateDataFromDump may only touch properties declared above
     * this block, whose initializers have already run; those declared further down are not yet
     * set.
     */
    init {
        updateDataFromDump()
    }

    val isModuleFirmwareCorrupted: Boolean
        get() {
            // A device with no scan record is checked as an empty byte array instead of null.
            val deviceInfoManufacturerData = deviceInfoModel.scanRecordBytes?.toByteArray() ?: byteArrayOf()
            return ByteUtils.isCorruptedFirmwareAdvertised(deviceInfoManufacturerData)
        }

    open fun onClearAllConfiguration() {}

    /**
     * The hook runs before the field changes, so it sees both values. Example: year 2020 to 2021
     * sets vehicleMake to null, whose setter clears vehicle, which clears firmware; if make was
     * already null, the null-to-null check stops the chain.
     */
    protected open fun onVehicleYearChanged(oldYear: Int?, newYear: Int?) {
        if (oldYear == newYear) return

        vehicleMake = null
    }

    protected open fun onVehicleMakeChanged(
        oldMake: VehicleMakeModel?,
        newMake: VehicleMakeModel?,
    ) {
        // Compared by id, so assigning a different object with the same make id keeps the selected
        // vehicle.
        if (oldMake?.id == newMake?.id) return

        vehicle = null
    }

    protected open fun onVehicleChanged(
        oldVehicle: SimplifiedVehicleModel?,
        newVehicle: SimplifiedVehicleModel?,
    ) {
        if (oldVehicle?.vehicleId == newVehicle?.vehicleId) return

        firmware = null
    }

    protected open fun onFirmwareChanged(
        oldFirmware: DigitalSystemVehicleFirmwareModel?,
        newFirmware: DigitalSystemVehicleFirmwareModel?,
    ) {
        // In this class a firmware change triggers nothing further.
        if (oldFirmware?.firmwareId == newFirmware?.firmwareId) return

    }

    protected open fun onRemoteBrandChanged(
        oldRemoteBrand: RemoteBrandModel?,
        newRemoteBrand: RemoteBrandModel?,
    ) {
        if (oldRemoteBrand?.id == newRemoteBrand?.id) return

        // A remote belongs to a brand, so changing the brand drops the selected remote.
        remote = null
    }

    protected open fun onRemoteChanged(
        oldRemote: RemoteModel?,
        newRemote: RemoteModel?,
    ) {

    }

    private fun updateDataFromDump() {
        // A missing entry falls back to XPressKitId.emptyData, which then goes through the same
        // validity check as a read value.
        val xPressKitIdRaw = dumpResult.entries[NvfsVariable.XPRESSKIT_ID.internalName]?.value
            ?: XPressKitId.emptyData

        xPressKitId = if (XPressKitId.isValidData(xPressKitIdRaw)) {
            XPressKitId.parseOrNull(xPressKitIdRaw)
        } else {
            null
        }

        // The install is new exactly when no valid kit ID could be parsed from the dump.
        isNew = xPressKitId == null
    }

    fun clearKey2GoLogFromDump() {
        val entries = key2GoNvfsEntries

        // Entries are matched by key only; with none to drop, both dumps stay untouched.
        if (entries.isEmpty()) return

        // Drop the Key2Go entries from the current dump and from the Key2Go dump
        dumpResult = dumpResult.duplicateWithNewEntries(
            dumpResult.entries.filterNot { entry -> entries.any { it.key == entry.key } }
        )

        // dumpResultAfterFlashing is left as is; the Key2Go dump is filtered only when one exists.
        val dumpAfterFlashingAvailable = dumpResultKey2Go ?: return
        dumpResultKey2Go = dumpAfterFlashingAvailable.duplicateWithNewEntries(
            dumpAfterFlashingAvailable.entries.filterNot { entry -> entries.any { it.key == entry.key } }
        )
    }

    /**
     * Clearing top-down keeps each setter's hook from cascading onto values cleared later anyway;
     * the base feature state is reset before the subclass hook runs last.
     */
    fun clearAllConfiguration() {
        firmware = null

        vehicle = null
        vehicleMake = null
        vehicleYear = null

        remote = null
        remoteBrand = null

        configurationCorruptedItems.clear()

        setupFirmwareFeatures(emptyList())
        clearConfiguredFeatures()
        onClearAllConfiguration()
    }

    fun generateAnalogFeaturesVersionFlashingData(): Pair<String, ByteArray> {
        val key = NvfsVariable.ANALOG_FEATURES_VERSION.internalName
        // No firmware or no version writes 0; the version goes through toByte, so only its low
        // byte is written.
        val value = byteArrayOf(firmware?.analogFeaturesVersion?.toByte() ?: (0).toByte())
        return Pair(key, value)
    }

    /**
     * Writes one byte per analog feature, in firmwareFeatures order. Example: three features where
     * only the second is configured as IntValue 5 and the others have intDefault 1 and null give
     * bytes 1, 5, 0.
     */
    fun computeAnalogFeaturesFlashingData(): Pair<String, ByteArray> {
        val analogFeatures = firmwareFeatures.analogFeatures()

        val buffer = ByteArrayBuffer()

        for (feature in analogFeatures) {
            // IntValue gives its number, ModelValue its option index; any other variant or an
            // unconfigured feature falls back to the default.
            val value = configuredFeatures[feature.featureId]?.let { value ->
                when (value) {
                    is FirmwareFeatureConfiguredValue.IntValue -> value.value
                    is FirmwareFeatureConfiguredValue.ModelValue -> value.model.optionIndex
                    else -> null
                }
            } ?: run {
                feature.intDefault ?: 0
            }

            buffer.writeByte(value)
        }

        return Pair(NvfsVariable.ANALOG_FEATURES.internalName, buffer.readAll())
    }

    fun generateDigitalFeaturesVersionFlashingData(): Pair<String, ByteArray> {
        // Db-family models use one fixed key; the others derive it from the firmware vehicle code,
        // which is empty when no firmware is set.
        val key = if (this is DbFamilyInstallationDataModel) {
            NvfsVariable.FEAT_RS_VER.internalName
        } else {
            NvfsVariable.buildDigitalFeatureVersion(vehicleCode = firmware?.vehicleCode ?: "")
        }

        val value = byteArrayOf(
            firmware?.digitalFeaturesVersion?.toByte() ?: (0).toByte()
        )

        return Pair(key, value)
    }

    /**
     * Each digital feature is written as three bytes: feature index, option count, selected value.
     * Example: feature 4 with three options and option index 2 configured writes 4, 3, 2.
     */
    fun computeDigitalFeaturesFlashingData(): Pair<String, ByteArray> {
        val digitalFeatures = firmwareFeatures.digitalFeatures()

        val buffer = ByteArrayBuffer()

        // Computed once before the loop, since it depends only on the port setup and not on the
        // feature.
        val isSmartStartConfigured = this is DsFamilyInstallationDataModel
                && this.ports.white == D2dSystemPort.SMART_START

        for (feature in digitalFeatures) {

            val values = feature.values.sortedBy { it.optionIndex }

            buffer.writeByte(feature.featureIndex)
            buffer.writeByte(values.size)

            // The RF output feature ignores configuredFeatures; its value always comes from the
            // system setup.
            val selectedValue: Int = if (feature.featureIndex == FEAT_RF_OUTPUT) {
                if (this is DbFamilyInstallationDataModel) {
                    val rftdValue = this.d2dType.rftdValue?.toInt()

                    // A Db-family model prefers the rftd value of its D2D type; without one, an
                    // RSR install gets 2 and any other gets 1.
                    rftdValue ?: if (installType == DbFamilyInstallType.RSR) {
                        RF_OUTPUT_THREE_X_LOCK_START
                    } else {
                        RF_OUTPUT_DISABLED
                    }
                } else {

                    // Non-Db models write 3 only for a DS-family model whose white port is Smart
                    // Start, and 1 otherwise.
                    if (isSmartStartConfigured) {
                        RF_OUTPUT_SMART_START
                    } else {
                        RF_OUTPUT_DISABLED
                    }

                }

            } else {
                configuredFeatures[feature.featureId]?.let { value ->
                    when (value) {
                        is FirmwareFeatureConfiguredValue.IntValue -> value.value
                        is FirmwareFeatureConfiguredValue.ModelValue -> value.model.optionIndex
                        else -> null
                    }
                } ?: run {
                    feature.intDefault ?: 0
                }
            }

            buffer.writeByte(selectedValue)
        }

        // Uses the same vehicle-code name builder as the version key, so both pair up for one
        // firmware.
        val key = NvfsVariable.buildDigitalFeatureName(vehicleCode = firmware?.vehicleCode ?: "")
        val value = buffer.readAll()

        return Pair(key, value)
    }

    // Device Configuration

    val vehicleYearLiveData: LiveData<Int?> by lazy {
        // Backing field is declared below, which works because lazy reads it only on first access
        // after construction.
        _vehicleYearLiveData.map { it }
    }

    private val _vehicleYearLiveData: MutableLiveData<Int?> = MutableLiveData()

    var vehicleYear: Int? = null
        set(value) {
            // Hook runs before the field is stored, so overrides still see the old value in the
            // property.
            onVehicleYearChanged(field, value)
            field = value
            _vehicleYearLiveData.postValue(value)
        }

    val vehicleMakeLiveData: LiveData<VehicleMakeModel?> by lazy {
        _vehicleMakeLiveData.map { it }
    }

    private val _vehicleMakeLiveData: MutableLiveData<VehicleMakeModel?> = MutableLiveData()

    var vehicleMake: VehicleMakeModel? = null
        set(value) {
            onVehicleMakeChanged(field, value)
            field = value
            _vehicleMakeLiveData.postValue(value)
        }

    val vehicleMakeId: Int?
        get() = vehicleMake?.id

    val vehicleMakeName: String?
        get() = vehicleMake?.make

    val vehicleMakeImageUrl: String?
        get() = vehicleMake?.imageUrl

    val vehicleLiveData: LiveData<SimplifiedVehicleModel?> by lazy {
        _vehicleLiveData.map { it }
    }

    private val _vehicleLiveData: MutableLiveData<SimplifiedVehicleModel?> = MutableLiveData()

    var vehicle: SimplifiedVehicleModel? = null
        set(value) {
            onVehicleChanged(field, value)
            field = value
            _vehicleLiveData.postValue(value)
        }

    val vehicleId: Int?
        get() = vehicle?.vehicleId

    val vehicleName: String?
        get() = vehicle?.model

    val vehicleImageUrl: String?
        get() = vehicle?.imageUrl

    val vehicleNotes: String?
        get() = vehicle?.notes

    val firmwareLiveData: LiveData<DigitalSystemVehicleFirmwareModel?> by lazy {
        _firmwareLiveData.map { it }
    }

    private val _firmwareLiveData: MutableLiveData<DigitalSystemVehicleFirmwareModel?> =
        MutableLiveData()

    var firmware: DigitalSystemVehicleFirmwareModel? = null
        set(value) {
            onFirmwareChanged(field, value)
            field = value
            _firmwareLiveData.postValue(value)
        }

    val firmwareId: Int?
        get() = firmware?.firmwareId

    val firmwareName: String?
        get() = firmware?.firmwareName

    val remoteBrandLiveData: LiveData<RemoteBrandModel?> by lazy {
        _remoteBrandLiveData.map { it }
    }

    private val _remoteBrandLiveData: MutableLiveData<RemoteBrandModel?> = MutableLiveData()

    var remoteBrand: RemoteBrandModel? = null
        set(value) {
            onRemoteBrandChanged(field, value)
            field = value
            _remoteBrandLiveData.postValue(value)
        }

    val remoteLiveData: LiveData<RemoteModel?> by lazy {
        _remoteLiveData.map { it }
    }

    private val _remoteLiveData: MutableLiveData<RemoteModel?> = MutableLiveData()

    var remote: RemoteModel? = null
        set(value) {
            onRemoteChanged(field, value)
            field = value
            _remoteLiveData.postValue(value)
        }

    val isConfigurationCorrupted: Boolean
        get() = configurationCorruptedItems.isNotEmpty()

    /**
     * False for an empty category list or when no visible feature matches; categories are compared
     * by id.
     */
    fun hasConfigurableFeaturesForCategories(featureCategories: List<FeatureCategory>): Boolean {
        return firmwareFeatures.any { featureModel ->
            featureModel.isVisible && featureCategories.any {
                it.id == featureModel.category.id
            }
        }
    }

    open val supportsKey2Go: Boolean
        get() {
            // No firmware selected means no Key2Go support.
            return (firmware?.isK2Go ?: false)
                    && (systemType != SystemType.SECURITY_SYSTEM)
        }

    open val shouldProcessKey2GoAfterFlashing: Boolean
        get() = isNew && supportsKey2Go

    val key2GoStatus: Key2GoStatus
        get() = if (!supportsKey2Go) {
            Key2GoStatus.NOT_APPLICABLE
        } else {
            // An entry counts as written when any of its bytes is non-zero; a missing entry or
            // all-zero bytes counts as not written.
            val key2GoLogNvfsEntry = key2GoLogNvfsEntry
            val key2GoIskNvfsEntry = key2GoIskEntry

            var isKeyLogWritten = false
            var isIskWritten = false

            key2GoLogNvfsEntry?.value?.let { value ->
                isKeyLogWritten = value.any { it != 0x00.toByte() }
            }

            key2GoIskNvfsEntry?.value?.let { value ->
                isIskWritten = value.any { it != 0x00.toByte() }
            }

            when {
                isKeyLogWritten && isIskWritten -> Key2GoStatus.COMPLETE
                // ISK written without the log still yields NOT_STARTED.
                isKeyLogWritten && !isIskWritten -> Key2GoStatus.PARTIAL
                else -> Key2GoStatus.NOT_STARTED
            }
        }

    var key2GoKeyTypes: List<Key2GoKeyTypeModel> = listOf()

    @Throws(CloneNotSupportedException::class)
    override fun copyFrom(other: InstallationDataModel) {
        // Throws IllegalArgumentException for any other installation type.
        if (other !is DigitalDeviceInstallationDataModel) {
            throw IllegalArgumentException("Invalid Installation Type".toString())
        }

        configurationType = other.configurationType
        isNew = other.isNew
        systemType = other.systemType

        lastInstallationData = other.lastInstallationData
        // Year, make, vehicle and firmware go through their setters in this order because each
        // parent's hook clears its children; copying a child first would let the later parent
        // assignment wipe it.
        vehicleYear = other.vehicleYear
        vehicleMake = other.vehicleMake
        vehicle = other.vehicle

        firmware = other.firmware
        // Brand is set before remote for the same reason, since a brand change clears the remote.
        remoteBrand = other.remoteBrand
        remote = other.remote
        // A fresh list, so later edits to either model's corruption list do not affect the other.
        configurationCorruptedItems = other.configurationCorruptedItems.toMutableList()
        key2GoKeyTypes = other.key2GoKeyTypes

        dumpResultAfterFlashing = other.dumpResultAfterFlashing
        dumpResultKey2Go = other.dumpResultKey2Go

        // The base class copies its own state last, after all subclass fields are set.
        super.copyFrom(other)
    }

    companion object {

        /**
         * Feature index whose selected value computeDigitalFeaturesFlashingData takes from the
         * system setup.
         */
        const val FEAT_RF_OUTPUT = 9

        /**
         * Values written for the RF output feature, chosen in computeDigitalFeaturesFlashingData.
         */
        const val RF_OUTPUT_DISABLED = 1
        const val RF_OUTPUT_THREE_X_LOCK_START = 2 // RSR
        const val RF_OUTPUT_SMART_START = 3 // DS only
    }

}
