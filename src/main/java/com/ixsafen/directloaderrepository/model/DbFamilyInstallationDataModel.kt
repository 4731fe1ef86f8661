/*
 * Holds the installer configuration for a DB-family digital module, built from an NVFS dump,
 * device info and a region on top of the base digital installation model. The companion object
 * keeps one process-wide current installation and mirrors it to LiveData. Setting installType
 * looks up the 3X lock start feature, which then preselects a value stored in the base class's
 * configuredFeatures map. Moving d2dType to a Standard type clears that value. D2D function groups
 * are loaded once through setupD2dFunctions and then toggled by group id.
 */
package com.ixsafen.directloaderrepository.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map

import com.ixsafen.directloadercore.enumerator.CountryRegion
import com.ixsafen.directloaderrepository.enumerator.DbFamilyInstallType
import com.ixsafen.directloaderrepository.enumerator.ModuleConfigurationType
import com.ixsafen.voxxblesdk.digital.installer.enumerator.DbFamilyD2dType
import com.ixsafen.voxxblesdk.digital.installer.enumerator.FirmwareFeature
import com.ixsafen.voxxblesdk.digital.installer.enumerator.SystemType
import com.ixsafen.voxxblesdk.digital.model.NvfsDumpResponseModel
import com.ixsafen.voxxcore.util.extension.clone

import io.reactivex.rxjava3.core.Maybe

class DbFamilyInstallationDataModel(
    dumpResult: NvfsDumpResponseModel,
    deviceInfoModel: DeviceInfoModel,
    countryRegion: CountryRegion
) : DigitalDeviceInstallationDataModel(dumpResult, deviceInfoModel, countryRegion) {
    companion object {
        /**
         * Only setCurrentInstallation assigns this, so it and the LiveData are always updated
         * together.
         */
        var current: DbFamilyInstallationDataModel? = null
            private set
        private var _currentInstallationLiveData = MutableLiveData<DbFamilyInstallationDataModel?>()
        val currentInstallationLiveData: LiveData<DbFamilyInstallationDataModel?> by lazy {
            _currentInstallationLiveData.map { it }
        }
        /**
         * current changes at once, but the LiveData is updated with postValue, so observers see it
         * later on the main thread and may only get the last of several quick posts.
         */
        fun setCurrentInstallation(installation: DbFamilyInstallationDataModel?) {
            current = installation
            _currentInstallationLiveData.postValue(installation)
        }

        fun getCurrentMaybe(): Maybe<DbFamilyInstallationDataModel> {
            // Reads current into a local so that the null check and Maybe.just use the same
            // instance; with no installation the Maybe completes empty.
            val installation = current
            return if(installation == null) Maybe.empty() else Maybe.just(installation)
        }
    }

    init {
        // Runs after the base constructor, so it overrides whatever configurationType the base
        // set.
        configurationType = ModuleConfigurationType.DIGITAL
    }

    // DB family modules are always DBALL; any assigned value is ignored
    override var systemType: SystemType = SystemType.DBALL
        set(value) {
            field = SystemType.DBALL
        }
    var installType: DbFamilyInstallType = DbFamilyInstallType.STANDARD
        set(value) {
            // The setter runs even when the value is unchanged, so assigning RSR again repeats the
            // feature lookup.
            field = value
            onSetupInstallType()
        }
    var d2dType: DbFamilyD2dType = DbFamilyD2dType.Standard.D2di
        set(value) {
            field = value
            // Either Standard type (D2d or D2di) turns 3X lock start off and erases its configured
            // value; the feature model itself is kept.
            if(field !is DbFamilyD2dType.Rsr) {
                isThreeXLockStartEnabled = false
                threeXLockStartFeature?.let { configuredFeature ->
                    eraseConfiguredFeature(configuredFeature.featureId)
                }
            }
        }

    var d2dFunctionGroups: List<D2dFunctionGroupModel> = listOf()
        private set
    var d2dFunctions: List<D2dFunctionModel> = listOf()
        private set
    /**
     * Lists the groups currently switched on, each with a distinct d2dGroupId when it is changed
     * through enableD2dFunctionGroup.
     */
    var configuredD2dGroups : MutableList<D2dFunctionGroupModel> = mutableListOf()
        private set

    var codeEntry: String? = null
    var codeEntryByteArray: ByteArray? = null

    private val _isThreeXLockStartEnabledLiveData = MutableLiveData<Boolean?>(null)
    var isThreeXLockStartEnabled: Boolean? = null
        set(value) {
            // The LiveData post happens before the field is stored; the getter returns the new
            // value either way.
            _isThreeXLockStartEnabledLiveData.postValue(value)
            field = value
        }
    val isThreeXLockStartEnabledLiveData: LiveData<Boolean?> by lazy {
        _isThreeXLockStartEnabledLiveData.map { it }
    }

    private val _threeXLockStartFeatureLiveData = MutableLiveData<FirmwareFeatureModel?>(null)
    var threeXLockStartFeature: FirmwareFeatureModel? = null
        set(value) {
            // Clearing the feature also drops its configured value
            field?.let {
                // The value must be erased while the old feature is still set, because the
                // threeXLockStartValue setter does nothing once the feature is null.
                if (value == null) {
                    threeXLockStartValue = null
                    eraseConfiguredFeature(it.featureId)
                }
            }
            // Assigning the same feature again returns early, so a value the user already chose is
            // not reset to the default.
            if (field == value)
                return

            field = value
            _threeXLockStartFeatureLiveData.postValue(value)
            // Preselect the feature's default option, falling back to the first one
            value?.let {
                // For example, with intDefault 2 this picks the option whose optionIndex is 2. A
                // null intDefault looks for index 0. If the feature has no values, this assigns
                // null, which erases the entry.
                threeXLockStartValue = it.values.firstOrNull { value ->
                    value.optionIndex == (it.intDefault ?: 0)
                } ?: it.values.firstOrNull()
            }
        }
    val threeXLockStartFeatureLiveData: LiveData<FirmwareFeatureModel?> by lazy {
        _threeXLockStartFeatureLiveData.map { it }
    }

    /**
     * At this point threeXLockStartFeature is still null, so this LiveData starts out holding
     * null.
     */
    private val _threeXLockStartValueLiveData = MutableLiveData(threeXLockStartValue)
    val threeXLockStartValueLiveData:  LiveData<FirmwareFeatureValueModel?> by lazy {
        _threeXLockStartValueLiveData.map { it }
    }

    var threeXLockStartValue: FirmwareFeatureValueModel?
        get() {
            if (threeXLockStartFeature == null)
                return null
            // Only a ModelValue entry counts; any other kind of configured value reads as null.
            return (configuredFeatures[threeXLockStartFeature?.featureId] as? FirmwareFeatureConfiguredValue.ModelValue)?.model
        }
        set(value) {
            // With no feature, the assignment is dropped and nothing is posted.
            if (threeXLockStartFeature == null)
                return

            if (value != null) {
                configuredFeatures[threeXLockStartFeature?.featureId ?: return] =
                    FirmwareFeatureConfiguredValue.ModelValue(value)
            } else {
                eraseConfiguredFeature(threeXLockStartFeature?.featureId ?: return)
            }

            _threeXLockStartValueLiveData.postValue(value)
        }

    override var hasAnyThirdPartyPortConfigured: Boolean = false

    val portConfiguration: ByteArray
        get() {
            // For example, D2di gives the single byte 4. None and Oem give an empty array.
            return when (d2dType) {
                DbFamilyD2dType.Rsr.SmartStartPro -> byteArrayOf(1)
                DbFamilyD2dType.Rsr.DigitalRfKit -> byteArrayOf(2)
                DbFamilyD2dType.Rsr.None -> byteArrayOf()
                DbFamilyD2dType.Rsr.Oem -> byteArrayOf()
                DbFamilyD2dType.Standard.D2d -> byteArrayOf(1)
                DbFamilyD2dType.Standard.D2di -> byteArrayOf(4)
            }
        }

    /**
     * Forwards changes to the base class's configured features into the 3X lock start value
     * LiveData, but only for that feature's id. A non-ModelValue or null value posts null.
     */
    override fun onConfigureFeature(featureId: Int, configuredValue: FirmwareFeatureConfiguredValue?) {
        val feature = threeXLockStartFeature
        if (feature != null && featureId == feature.featureId) {
            _threeXLockStartValueLiveData.postValue(
                (configuredValue as? FirmwareFeatureConfiguredValue.ModelValue)?.model
            )
        }
    }

    private fun onSetupInstallType() {
        // If no firmware feature has the matching privateName, the feature ends up null, the same
        // as for a STANDARD install.
        if (installType == DbFamilyInstallType.RSR) {
            threeXLockStartFeature = firmwareFeatures.find {
                it.privateName == FirmwareFeature.RS_FEAT_3X_LOCK_START_DEF.privateName
            }
        } else {
            threeXLockStartFeature = null
        }
    }

    fun setupD2dFunctions(
        d2dFunctionGroups: List<D2dFunctionGroupModel>,
        d2dFunctions: List<D2dFunctionModel>
    ) {
        this.d2dFunctionGroups = d2dFunctionGroups
        this.d2dFunctions = d2dFunctions

        // Appends to the current list instead of replacing it, preselecting only the groups
        // flagged isGroupEnabled.
        configuredD2dGroups.addAll(d2dFunctionGroups.filter { it.isGroupEnabled })
    }

    override fun onClearAllConfiguration() {
        // The base reset runs first. Resetting installType then clears the feature through
        // onSetupInstallType, and the explicit null posts below make sure observers are reset.
        super.onClearAllConfiguration()

        installType = DbFamilyInstallType.STANDARD
        d2dType = DbFamilyD2dType.Standard.D2di
        d2dFunctions = listOf()
        d2dFunctionGroups = listOf()
        configuredD2dGroups.clear()

        codeEntry = null
        codeEntryByteArray = null

        isThreeXLockStartEnabled = null
        threeXLockStartFeature = null
        threeXLockStartValue = null
        _threeXLockStartFeatureLiveData.postValue(null)
        _threeXLockStartValueLiveData.postValue(null)
    }

    fun enableD2dFunctionGroup(d2dFunctionGroupModel: D2dFunctionGroupModel) {
        // A group whose d2dGroupId is already configured is ignored.
        if (configuredD2dGroups.isNotEmpty() && configuredD2dGroups.any { it.d2dGroupId == d2dFunctionGroupModel.d2dGroupId }) {
            return
        }

        configuredD2dGroups.add(d2dFunctionGroupModel)
    }

    fun disableD2dFunctionGroup(d2dFunctionGroupModel: D2dFunctionGroupModel) {
        // Removes every entry with that id; an unknown id changes nothing.
        configuredD2dGroups.removeAll { it.d2dGroupId == d2dFunctionGroupModel.d2dGroupId }
    }

    override fun getConfigurableFirmwareFeatures(firmwareFeatures: List<FirmwareFeatureModel>): List<FirmwareFeatureModel> {
        // RSR installs list only RSR features and STANDARD installs only non-RSR ones; in both
        // cases the feature must also be enabled and visible.
        return firmwareFeatures.filter {
            it.isEnabled && it.isVisible &&
                    ((installType == DbFamilyInstallType.RSR && it.isRsrFeatureConfiguration) ||
                            (installType == DbFamilyInstallType.STANDARD && !it.isRsrFeatureConfiguration))
        }
    }

    @Throws(CloneNotSupportedException::class)
    override fun copyFrom(other: InstallationDataModel) {
        // Any other model type is ignored entirely, including the base class copy.
        if (other !is DbFamilyInstallationDataModel)
            return

        configurationType = other.configurationType
        systemType = other.systemType
        // The order matters here. The installType setter looks the feature up in this model's
        // firmwareFeatures, and the d2dType setter may set the lock flag to false. The following
        // lines then overwrite the flag, feature and value with the other model's.
        installType = other.installType
        d2dType = other.d2dType
        isThreeXLockStartEnabled = other.isThreeXLockStartEnabled
        hasAnyThirdPartyPortConfigured = other.hasAnyThirdPartyPortConfigured
        // The lists are copied with the clone extension and the byte array with copyOf; the 3X
        // lock start feature and value are assigned directly.
        d2dFunctionGroups = other.d2dFunctionGroups.clone()
        d2dFunctions = other.d2dFunctions.clone()
        configuredD2dGroups = other.configuredD2dGroups.clone().toMutableList()
        codeEntry = other.codeEntry
        codeEntryByteArray = other.codeEntryByteArray?.copyOf()
        threeXLockStartFeature = other.threeXLockStartFeature
        threeXLockStartValue = other.threeXLockStartValue

        // The base class state is copied after all of the subclass fields.
        super.copyFrom(other)
    }
}
