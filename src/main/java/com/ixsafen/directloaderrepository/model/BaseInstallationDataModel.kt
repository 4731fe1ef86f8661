/*
 * Keeps one installation's firmware-feature settings and their change tracking.
 * setupFirmwareFeatures stores the feature list and derives the configurable list (through the
 * subclass filter) and the sorted mandatory list. updateConfiguredFeatures loads values into the
 * current map and also into a baseline snapshot. Each later configureFeature or
 * eraseConfiguredFeature call updates the current map and compares the result with that baseline
 * to keep the session-change map. Every change posts to LiveData, so setupFirmwareFeatures should
 * run before edits, because default-value checks look up features in its list.
 */
package com.ixsafen.directloaderrepository.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.ixsafen.directloadercore.enumerator.CountryRegion
import com.ixsafen.voxxblesdk.digital.model.NvfsDumpResponseModel
import com.ixsafen.voxxcore.util.extension.clone
import java.util.UUID

abstract class BaseInstallationDataModel(
    dumpResult: NvfsDumpResponseModel,
    override val deviceInfoModel: DeviceInfoModel,
    countryRegion: CountryRegion,
) : InstallationDataModel {

    override var dumpResult: NvfsDumpResponseModel = dumpResult

    override var countryRegion: CountryRegion = countryRegion
        set(value) {
            field = value
        }

    /**
     * Random per instance and left untouched by copyFrom, so a copy keeps its own id.
     */
    final override val internalId: UUID = UUID.randomUUID()
    private var _firmwareFeatures: List<FirmwareFeatureModel> = emptyList()
    final override val firmwareFeatures get() = _firmwareFeatures

    /**
     * Starts with the empty list, because the initializer runs before any setupFirmwareFeatures
     * call.
     */
    private val _firmwareFeaturesLiveData = MutableLiveData(firmwareFeatures)

    final override val firmwareFeaturesLiveData: LiveData<List<FirmwareFeatureModel>> by lazy {
        _firmwareFeaturesLiveData.map {
            it
        }
    }

    /**
     * Values set through configureFeature that equal the feature default are removed, so this map
     * holds only overrides; updateConfiguredFeatures stores its input as given.
     */
    final override val configuredFeatures: MutableMap<Int, FirmwareFeatureConfiguredValue> =
        hashMapOf()
    /**
     * Baseline from the last updateConfiguredFeatures call; session changes are measured against
     * it.
     */
    private var initialConfiguredFeatures: MutableMap<Int, FirmwareFeatureConfiguredValue> =
        hashMapOf()
    private val _configuredFeaturesLiveData = MutableLiveData(configuredFeatures)

    final override val configuredFeaturesLiveData: LiveData<Map<Int, FirmwareFeatureConfiguredValue>> by lazy {
        _configuredFeaturesLiveData.map {
            it
        }
    }

    final override var configurableFirmwareFeatures: List<FirmwareFeatureModel> = emptyList()
        private set
    final override var mandatoryFirmwareFeatures: List<FirmwareFeatureModel> = emptyList()
        private set

    /**
     * Feature id to the value that now differs from the baseline; a feature with no baseline entry
     * counts as changed once it is set.
     */
    override val changedFeaturesInSession: MutableMap<Int, FirmwareFeatureConfiguredValue> =
        hashMapOf()

    /**
     * No initial value, so observers receive nothing until the first post.
     */
    private val _changedFeaturesInSessionLiveData = MutableLiveData<MutableMap<Int, FirmwareFeatureConfiguredValue>>()

    override val changedFeaturesInSessionLiveData: LiveData<Map<Int, FirmwareFeatureConfiguredValue>>
        by lazy {
            _changedFeaturesInSessionLiveData.map {
                it
            }
        }


    /**
     * Subclass hooks; the base versions do nothing.
     */
    protected open fun onSetupFirmwareFeatures(firmwareFeatures: List<FirmwareFeatureModel>) {}
    protected open fun onConfigureFeature(
        featureId: Int,
        configuredValue: FirmwareFeatureConfiguredValue?
    ) {
    }


    /**
     * postValue delivers on the main thread later, while the plain fields update at once; the hook
     * runs last so a subclass sees the derived lists.
     */
    override fun setupFirmwareFeatures(firmwareFeatures: List<FirmwareFeatureModel>) {
        _firmwareFeatures = firmwareFeatures
        _firmwareFeaturesLiveData.postValue(firmwareFeatures)
        configurableFirmwareFeatures = getConfigurableFirmwareFeatures(firmwareFeatures)
        mandatoryFirmwareFeatures =
            configurableFirmwareFeatures.filter { it.isMandatory }.sortedBy { it.featureOrder }
        onSetupFirmwareFeatures(firmwareFeatures)
    }

    final override fun configureFeature(
        featureId: Int,
        configuredValue: FirmwareFeatureConfiguredValue?
    ) {
        if (configuredValue == null) {
            eraseConfiguredFeature(featureId)
            return
        }
        // Null if setupFirmwareFeatures has not supplied this id, and then the value is stored
        // even when it matches a default.
        val featureModel = firmwareFeatures.firstOrNull { it.featureId == featureId }
        // For example, setting a feature back to its default removes its entry instead of storing
        // the default.
        if (featureModel?.isDefaultValue(configuredValue) == true) {
            configuredFeatures.remove(featureId)
        } else {
            configuredFeatures[featureId] = configuredValue
        }
        _configuredFeaturesLiveData.postValue(configuredFeatures)
        onConfigureFeature(featureId, configuredValue)

        // A value set back to its initially loaded one no longer counts as a session change
        initialConfiguredFeatures[featureId]?.let {
            if (it == configuredValue) {
                changedFeaturesInSession.remove(featureId)
                _changedFeaturesInSessionLiveData.postValue(changedFeaturesInSession)
            } else {
                changedFeaturesInSession[featureId] = configuredValue
                _changedFeaturesInSessionLiveData.postValue(changedFeaturesInSession)
            }
        } ?: run {
            // With no baseline entry, any set value is recorded as a change, including one equal
            // to the default.
            changedFeaturesInSession[featureId] = configuredValue
            _changedFeaturesInSessionLiveData.postValue(changedFeaturesInSession)
        }
    }

    /**
     * The baseline is cleared too, so every later edit counts as a session change.
     */
    override fun clearConfiguredFeatures() {
        configuredFeatures.clear()
        _configuredFeaturesLiveData.postValue(configuredFeatures)
        initialConfiguredFeatures.clear()
        changedFeaturesInSession.clear()
        _changedFeaturesInSessionLiveData.postValue(changedFeaturesInSession)
    }

    abstract fun getConfigurableFirmwareFeatures(firmwareFeatures: List<FirmwareFeatureModel>): List<FirmwareFeatureModel>

    /**
     * The current values and the baseline become equal, so the session starts with no changes.
     */
    final override fun updateConfiguredFeatures(configuredFeatures: Map<Int, FirmwareFeatureConfiguredValue>) {
        this.configuredFeatures.clear()
        this.configuredFeatures.putAll(configuredFeatures)
        _configuredFeaturesLiveData.postValue(this.configuredFeatures)

        initialConfiguredFeatures.clear()
        initialConfiguredFeatures.putAll(configuredFeatures)
        changedFeaturesInSession.clear()
        _changedFeaturesInSessionLiveData.postValue(changedFeaturesInSession)
    }

    /**
     * Notifies observers only when something actually changed, but the subclass hook always
     * runs.
     */
    final override fun eraseConfiguredFeature(featureId: Int) {
        if (configuredFeatures.remove(featureId) != null) {
            _configuredFeaturesLiveData.postValue(configuredFeatures)
        }
        // With a baseline value, erasing means reverting to the default, which differs from the
        // baseline: for example, baseline IntValue(3) and default IntValue(0) record IntValue(0)
        // as a change.
        val initialValue = initialConfiguredFeatures[featureId]
        val defaultValue = firmwareFeatures.firstOrNull { it.featureId == featureId }
            ?.takeIf { initialValue != null }?.let { getDefaultValue(it) }
        // With no baseline, or with a default equal to the baseline, the feature is dropped from
        // the session changes.
        if (defaultValue != null && defaultValue != initialValue) {
            changedFeaturesInSession[featureId] = defaultValue
            _changedFeaturesInSessionLiveData.postValue(changedFeaturesInSession)
        } else if (changedFeaturesInSession.remove(featureId) != null) {
            _changedFeaturesInSessionLiveData.postValue(changedFeaturesInSession)
        }
        onConfigureFeature(featureId, null)
    }

    /**
     * Returns the stored override, or else the feature default.
     */
    final override fun getConfiguredValue(feature: FirmwareFeatureModel): FirmwareFeatureConfiguredValue {
        return configuredFeatures[feature.featureId] ?: getDefaultValue(feature)
    }

    /**
     * Range features use intDefault or 0. Other features pick the option whose optionIndex equals
     * intDefault (or 0), and fall back to the first option, which throws if values is empty.
     */
    final override fun getDefaultValue(feature: FirmwareFeatureModel): FirmwareFeatureConfiguredValue =
        if (feature is FirmwareFeatureModel.FirmwareFeatureIntRangeModel) {
            FirmwareFeatureConfiguredValue.IntValue(feature.intDefault ?: 0)
        } else {
            val defaultValue =
                feature.intDefault?.toInt()
                    ?: 0
            FirmwareFeatureConfiguredValue.ModelValue(
                feature.values.find { it.optionIndex == defaultValue }
                    ?: feature.values.first()
            )
        }

    override val totalConfigurableFeatures get() = configurableFirmwareFeatures.size

    /**
     * Counts only enabled, visible configurable features that have an override.
     */
    override val totalConfiguredFeatures get() = configurableFirmwareFeatures.count {
        it.isEnabled && it.isVisible && configuredFeatures.containsKey(it.featureId)
    }

    override fun getNextMandatoryFirmwareFeature(currentFirmwareFeatureId: Int): FirmwareFeatureModel? {
        // Gives -1 for an unknown id, so the call below returns the first mandatory feature.
        val featureIndex =
            mandatoryFirmwareFeatures.indexOfFirst { it.featureId == currentFirmwareFeatureId }
        // Returns null after the last mandatory feature.
        return mandatoryFirmwareFeatures.getOrNull(featureIndex + 1)
    }

    /**
     * Throws IllegalArgumentException unless other is a BaseInstallationDataModel; it copies state
     * but posts nothing to the LiveData fields.
     */
    @Throws(CloneNotSupportedException::class)
    override fun copyFrom(other: InstallationDataModel) {
        require(other is BaseInstallationDataModel) {
            "Invalid Installation Type"
        }
        _firmwareFeatures = other.firmwareFeatures.clone()
        initialConfiguredFeatures.apply {
            clear()
            putAll(other.initialConfiguredFeatures)
        }
        configuredFeatures.apply {
            clear()
            putAll(other.configuredFeatures)
        }

        this.configurableFirmwareFeatures = other.configurableFirmwareFeatures.clone()
        this.mandatoryFirmwareFeatures = other.mandatoryFirmwareFeatures.clone()

        changedFeaturesInSession.apply {
            clear()
            putAll(other.changedFeaturesInSession)
        }
    }
}
