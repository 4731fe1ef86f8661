/*
 * Defines the contract for one installation's state: device info, NVFS dump result, country
 * region, and firmware features with their configured values. Feature lists and configured-value
 * maps are exposed both as current snapshots and as LiveData for observers. Session changes are
 * kept apart from the full configured map. The configure, erase, clear and update methods are the
 * declared means of changing configured values.
 */
package com.ixsafen.directloaderrepository.model

import androidx.lifecycle.LiveData
import com.ixsafen.directloadercore.enumerator.CountryRegion
import com.ixsafen.voxxblesdk.digital.model.NvfsDumpResponseModel
import java.util.UUID

interface InstallationDataModel {

    val internalId: UUID

    @Throws(CloneNotSupportedException::class)
    fun copyFrom(other: InstallationDataModel)

    val deviceInfoModel: DeviceInfoModel

    var dumpResult: NvfsDumpResponseModel

    fun setupFirmwareFeatures(firmwareFeatures: List<FirmwareFeatureModel>)

    var countryRegion: CountryRegion

    val firmwareFeatures: List<FirmwareFeatureModel>

    val mandatoryFirmwareFeatures: List<FirmwareFeatureModel>

    /**
     * The result is nullable, so callers must handle there being no next mandatory feature.
     */
    fun getNextMandatoryFirmwareFeature(currentFirmwareFeatureId: Int): FirmwareFeatureModel?

    val firmwareFeaturesLiveData: LiveData<List<FirmwareFeatureModel>>

    val configuredFeatures: Map<Int, FirmwareFeatureConfiguredValue>

    val configuredFeaturesLiveData: LiveData<Map<Int, FirmwareFeatureConfiguredValue>>

    val changedFeaturesInSession: Map<Int, FirmwareFeatureConfiguredValue>

    val changedFeaturesInSessionLiveData: LiveData<Map<Int, FirmwareFeatureConfiguredValue>>

    fun configureFeature(featureId: Int, configuredValue: FirmwareFeatureConfiguredValue?)

    fun eraseConfiguredFeature(featureId: Int)

    fun clearConfiguredFeatures()

    val configurableFirmwareFeatures: List<FirmwareFeatureModel>

    val totalConfigurableFeatures: Int

    val totalConfiguredFeatures: Int

    fun getDefaultValue(feature: FirmwareFeatureModel): FirmwareFeatureConfiguredValue

    fun getConfiguredValue(feature: FirmwareFeatureModel): FirmwareFeatureConfiguredValue

    fun updateConfiguredFeatures(configuredFeatures: Map<Int, FirmwareFeatureConfiguredValue>)
}
