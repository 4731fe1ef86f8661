/*
 * Models a bitwriter installation from an NVFS dump plus a configuration model that describes each
 * feature's byte address, bit address, length, default and control type. During construction the
 * configuration is converted into firmware features and passed to the base setup. The
 * onSetupFirmwareFeatures override then decodes the NVFS_REMOTE_STARTER_DATA entry and configures
 * each feature whose stored value differs from its default. The transmitter count is read from one
 * byte of that same entry. The companion holds one app-wide current installation, mirrored into
 * LiveData and offered as an Rx Maybe.
 */
package com.ixsafen.directloaderrepository.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.ixsafen.directloadercore.enumerator.CountryRegion
import com.ixsafen.directloaderrepository.enumerator.BitwriterFeatureControlType
import com.ixsafen.directloaderrepository.util.BitwriterUtils
import com.ixsafen.directloaderrepository.util.ext.toFirmwareFeatureModelList
import com.ixsafen.voxxblesdk.digital.installer.enumerator.BitwriterFlashingTransmitter
import com.ixsafen.voxxblesdk.digital.model.NvfsDumpResponseModel
import io.reactivex.rxjava3.core.Maybe

class BitwriterInstallationDataModel(
    dumpResult: NvfsDumpResponseModel,
    deviceInfoModel: DeviceInfoModel,
    countryRegion: CountryRegion,
    val bitwriterConfigurationModel: BitwriterConfigurationModel
) : BaseInstallationDataModel(dumpResult, deviceInfoModel, countryRegion) {

    /**
     * Starts as ALL and is a plain var. Callers can change it, and nothing in this class resets
     * it.
     */
    var flashingTransmitter = BitwriterFlashingTransmitter.ALL

    init {
        // Kotlin runs initialisers and init blocks in declaration order. By this point
        // bitwriterConfigurationModel is assigned and flashingTransmitter already holds ALL.
        setupFirmwareFeatures(bitwriterConfigurationModel.toFirmwareFeatureModelList())
    }

    /**
     * A null platform name in the dump comes back as an empty string.
     */
    val platformName: String
        get() = dumpResult.platformName.orEmpty()

    /**
     * Holds which transmitters are currently being configured to this bitwriter.
     */
    val configuredTransmitters: Int
        get() {
            // A missing entry and a null value both become an empty array, and the size check
            // below turns that into 0.
            val nvfsRemoteStarterData = dumpResult.entries["NVFS_REMOTE_STARTER_DATA"]
                ?.value ?: ByteArray(0)
            // Guards the index. With bytePositionUsedForTransmitter 5, a 5-byte array returns 0
            // and a 6-byte array reads index 5.
            if (nvfsRemoteStarterData.size <= bitwriterConfigurationModel.bytePositionUsedForTransmitter) {
                return 0
            }
            // Byte.toInt() is signed, so a stored 0xFF comes back as -1, not 255.
            return nvfsRemoteStarterData[bitwriterConfigurationModel.bytePositionUsedForTransmitter].toInt()
        }

    /**
     * @return which transmitters are desired for configuring to this bitwriter.
     */
    fun getRequiredTransmittersForProgramming(): Int = bitwriterConfigurationModel.checkTransmitterForProgramming

    /**
     * true if this bitwriter wants one or more transmitters to work.
     */
    val requiresTransmittersForProgramming: Boolean
        get() = getRequiredTransmittersForProgramming() > 0

    /**
     * The bitwriter's "System Type"
     */
    val systemType: String
        get() = bitwriterConfigurationModel.systemType

    /**
     * True whenever the key exists, even when its value is null. In that case
     * refreshConfiguredFeatures still returns without reading anything.
     */
    val hasRemoteStarterData: Boolean
        get() = dumpResult.entries.containsKey("NVFS_REMOTE_STARTER_DATA")

    /**
     * Reads the feature values stored in the remote starter data and configures every feature
     * whose value differs from its default.
     */
    fun refreshConfiguredFeatures() {
        // Without the entry or its bytes there is nothing to parse, so features keep whatever
        // configuration they already had.
        val remoteStarterDataDumpItem =
            dumpResult.entries["NVFS_REMOTE_STARTER_DATA"] ?: return

        val remoteStarterBytes = remoteStarterDataDumpItem.value ?: return
        // The features below index this processed result by byteAddress, not the raw dump bytes.
        val remoteStarterData = BitwriterUtils.processRemoteStarterDataForParsingFeatures(
            remoteStarterBytes, bitwriterConfigurationModel.bytePositionUsedForTransmitter
        )
        for (firmwareFeature in firmwareFeatures) {
            // Each feature must carry a FeatureModel as its associatedObject, or this cast throws.
            val bitwriterConfig = firmwareFeature.associatedObject as BitwriterConfigurationModel.FeatureModel

            val byteAddress = bitwriterConfig.byteAddress
            val mask = BitwriterUtils.createMaskForLength(bitwriterConfig.length)
            val dataByte = remoteStarterData[byteAddress]
            // value is the feature's stored setting, taken from the byte at byteAddress using
            // bitAddress and a mask sized by length. It is compared with defaultValue and with
            // option indexes below.
            val value = BitwriterUtils.getValueFromData(dataByte, bitwriterConfig.bitAddress, mask)

            // Custom check for "Virtual Tach Fine Tune"
            if ("Virtual Tach Fine Tune".equals(firmwareFeature.publicName, ignoreCase = true)) {
                // Disabling happens before the default check, so a zero still disables this
                // feature when 0 is its default. The name match ignores case.
                if (value == 0) {
                    firmwareFeature.isEnabled = false
                }
            }

            // Values equal to defaultValue never reach configureFeature, so this pass can add or
            // change configurations but never clears one.
            if (value == bitwriterConfig.defaultValue) continue

            val controlType = BitwriterFeatureControlType.from(
                bitwriterConfig.control
            )

            // The when has no else branch, so ARRAY and SLIDER cover every type that from returns.
            val configuredValue = when (controlType) {
                BitwriterFeatureControlType.ARRAY -> {
                    // Picks the option whose optionIndex equals the stored value; for example,
                    // value 2 selects the option indexed 2. If none matches, configureFeature
                    // receives null.
                    firmwareFeature.values.find { it.optionIndex == value }?.let {
                        FirmwareFeatureConfiguredValue.ModelValue(
                            it
                        )
                    }
                }
                // Sliders keep the raw decoded number.
                BitwriterFeatureControlType.SLIDER -> FirmwareFeatureConfiguredValue.IntValue(value)
            }

            configureFeature(firmwareFeature.featureId, configuredValue)
        }
    }

    override fun onSetupFirmwareFeatures(firmwareFeatures: List<FirmwareFeatureModel>) {
        super.onSetupFirmwareFeatures(firmwareFeatures)

        // Runs after super so the refresh iterates the firmwareFeatures as the base setup leaves
        // them.
        refreshConfiguredFeatures()
    }

    override fun getConfigurableFirmwareFeatures(firmwareFeatures: List<FirmwareFeatureModel>): List<FirmwareFeatureModel> {
        // Keeps only enabled, visible features and drops two by exact, case-sensitive public name.
        // A Virtual Tach Fine Tune disabled during refresh is therefore left out.
        return firmwareFeatures.filter {
            it.isEnabled
                    && it.isVisible
                    && it.publicName != "Feature Programming"
                    && it.publicName != "Transmitter Programming"
        }
    }

    companion object {

        @Volatile
        var current: BitwriterInstallationDataModel? = null
            private set

        /**
         * Only posted to; observers get the mapped view below instead.
         */
        private var _currentInstallationLiveData = MutableLiveData<BitwriterInstallationDataModel?>()

        /**
         * Sets the installation that is currently being worked on and posts it to the live data.
         */
        @Synchronized
        fun setCurrentInstallation(installation: BitwriterInstallationDataModel?) {
            // @Synchronized on the companion keeps the field write and the post in one order
            // across threads. postValue delivers later on the main thread, so after several quick
            // posts observers may see only the last.
            current = installation
            _currentInstallationLiveData.postValue(installation)
        }

        val currentInstallationLiveData: LiveData<BitwriterInstallationDataModel?> by lazy {
            // The identity map yields a read-only LiveData with the same values, and lazy builds
            // it once on first access.
            _currentInstallationLiveData.map {
                it
            }
        }

        /**
         * @return non-null installation or aborts the chain
         */
        fun getCurrentMaybe(): Maybe<BitwriterInstallationDataModel> {
            // Reading current once keeps the null check and the emitted object the same even if
            // another thread reassigns it. The Maybe reflects this call's moment, not subscription
            // time.
            val installation = current
            return if (installation == null) Maybe.empty() else Maybe.just(installation)
        }
    }
}
