/*
 * Builds the flashing input for a DB family device. create defers the work into a Single and casts
 * the installation to DbFamilyInstallationDataModel. getNvfsData then fills the NVFS variable map
 * and calls computeRsFeatures for RS/R installs. New installs get the NEW flash type and an NVFS
 * erase, while edits get EDIT and leave NVFS alone.
 */
package com.ixsafen.directloaderdomain.factory.flashdigitalsysteminputmodel

import com.ixsafen.directloaderdomain.util.extension.computeData
import com.ixsafen.directloaderrepository.enumerator.DbFamilyInstallType
import com.ixsafen.directloaderrepository.model.DbFamilyInstallationDataModel
import com.ixsafen.directloaderrepository.model.DigitalDeviceInstallationDataModel
import com.ixsafen.directloaderrepository.model.FirmwareFeatureConfiguredValue
import com.ixsafen.directloaderrepository.util.ext.rsrFeatures
import com.ixsafen.voxxblesdk.digital.installer.enumerator.NvfsVariable
import com.ixsafen.voxxblesdk.digital.installer.model.FlashDigitalSystemInputModel
import com.ixsafen.voxxblesdk.digital.installer.usecase.DefaultFirmwareInstallationUseCase
import com.ixsafen.voxxblesdk.digital.model.XPressKitId
import com.ixsafen.voxxbyteutils.buffer.ByteArrayBuffer
import com.ixsafen.voxxcore.util.extension.put
import io.reactivex.rxjava3.core.Single
import okhttp3.internal.toImmutableMap

class DbFamilyFlashDigitalSystemInputModelFactory : FlashDigitalSystemInputModelFactory {
    /**
     * Any exception thrown while building reaches subscribers as an error of the returned Single
     * instead of being thrown here, including a failed cast when the installation is not a DB
     * family model.
     */
    override fun create(installation: DigitalDeviceInstallationDataModel): Single<FlashDigitalSystemInputModel> {
        return Single.fromCallable {
            // DB family settings are the default firmware installation use case, a power cycle on
            // init and no D2D command at the end.
            FlashDigitalSystemInputModel(
                0,
                firmwareId = installation.firmwareId,
                type = if (installation.isNew) {
                    FlashDigitalSystemInputModel.FlashType.NEW
                } else {
                    FlashDigitalSystemInputModel.FlashType.EDIT
                },
                nvfsData = getNvfsData(installation as DbFamilyInstallationDataModel),
                currentDumpData = installation.dumpResult,
                clearInstallationType = if (installation.isNew) {
                    FlashDigitalSystemInputModel.ClearInstallationType.ERASE_NVFS
                } else {
                    FlashDigitalSystemInputModel.ClearInstallationType.IGNORE
                },
                firmwareInstallationUseCase = DefaultFirmwareInstallationUseCase(),
                shouldPowerCycleOnInit = true,
                shouldSendD2dCommandAtEnd = false,
                currentFirmwareVersion = installation.dumpResult.firmwareVersion,
                platform = installation.deviceInfoModel.platform
            )
        }
    }

    /**
     * Keys are NVFS variable internal names and values are the raw bytes to write. Identity,
     * ports, bypass code, xpresskit id and D2D data are written only for new installs, while the
     * RS/R block and digital feature values do not depend on isNew.
     */
    private fun getNvfsData(installation: DbFamilyInstallationDataModel): Map<String, ByteArray> {
        val nvfsData = mutableMapOf<String, ByteArray>()

        if (installation.isNew) {
            // flashing the system type (1B)
            nvfsData[NvfsVariable.SYSTEM_TYPE.internalName] = byteArrayOf(installation.systemType.value.toByte())

            // flashing the application D2D type (1B)
            nvfsData[NvfsVariable.APP_D2D_TYPE.internalName] = byteArrayOf(installation.d2dType.data)

            // flashing the port configuration, only if there is one
            installation.portConfiguration.takeIf { it.isNotEmpty() }?.let {
                // An empty port configuration leaves CONFIG_PORT unset rather than flashing zero
                // bytes.
                nvfsData[NvfsVariable.CONFIG_PORT.internalName] = it
            }

            // flashing the system type (1B)
            nvfsData[NvfsVariable.SYSTEM_TYPE.internalName] = byteArrayOf(installation.systemType.value.toByte())

            // flashing the bypass code data
            installation.codeEntryByteArray.takeIf { it?.isNotEmpty() == true }?.let {
                // A null or empty bypass code is skipped the same way.
                nvfsData[NvfsVariable.FIAT_BYPASS_CODE.internalName] = it
            }

            // flashing the xpresskit id data
            val xPressKitId = XPressKitId(
                firmwareId = installation.firmwareId ?: 1,
                vehicleId = installation.vehicleId ?: 1
            )
            // Missing firmware or vehicle ids fall back to 1, so a new install always gets an
            // xpresskit id.
            nvfsData[NvfsVariable.XPRESSKIT_ID.internalName] = xPressKitId.toByteArray()


            // flashing the D2D configuration (for standard config only)
            if (installation.installType == DbFamilyInstallType.STANDARD) {
                val d2dFunctions = installation.d2dFunctions
                // Only the ids of the configured D2D groups are passed on, together with the
                // installation's D2D functions.
                val d2dData = d2dFunctions.computeData(installation.configuredD2dGroups.map { it.d2dGroupId })
                nvfsData[NvfsVariable.D2D.internalName] = d2dData
            }
        }


        // flashing the RS/R data
        if (installation.installType == DbFamilyInstallType.RSR) {
            // This sits outside the isNew check, so RS/R feature bytes are rewritten on edits too.
            nvfsData[NvfsVariable.FEAT_RS.internalName] = computeRsFeatures(
                installation = installation
            )
        }

        // flashing the digital features visibility versions
        if(installation.installType ==  DbFamilyInstallType.RSR){
            nvfsData.put(installation.generateDigitalFeaturesVersionFlashingData())
        }

        // flashing the digital features values (always flash those)
        nvfsData.put(installation.computeDigitalFeaturesFlashingData())
        // Returns an unmodifiable copy, so the flashing model cannot alter the assembled map.
        return nvfsData.toImmutableMap()
    }

    /**
     * Packs two bytes per RS/R feature, in the order rsrFeatures returns them: a visibility flag,
     * then the value. The value comes from an IntValue, else the option index of a ModelValue,
     * else intDefault, else 0. For example, a visible feature set to IntValue 3 and a hidden one
     * with no value or default give [1, 3, 0, 0]. No RS/R features give an empty array.
     */
    private fun computeRsFeatures(
        installation: DbFamilyInstallationDataModel,
    ): ByteArray {
        val rsFeatures = installation.firmwareFeatures.rsrFeatures()
        val rsFeaturesData = ByteArrayBuffer()
        rsFeatures.forEach { featureModel ->
            val configuredFeatureValue = installation.configuredFeatures[featureModel.featureId]
            val configuredFeatureValueBit = when (configuredFeatureValue) {
                is FirmwareFeatureConfiguredValue.IntValue -> configuredFeatureValue.value
                is FirmwareFeatureConfiguredValue.ModelValue -> configuredFeatureValue.model.optionIndex
                else -> featureModel.intDefault ?: 0
            }
            rsFeaturesData.writeByte(if (featureModel.isVisible) Constants.FEATURE_VISIBLE_VALUE else Constants.FEATURE_HIDDEN_VALUE)
            rsFeaturesData.writeByte(configuredFeatureValueBit)
        }
        return rsFeaturesData.readAll()
    }

    /**
     * These are the flag values written as the first byte of each RS/R feature pair.
     */
    private object Constants {
        const val FEATURE_VISIBLE_VALUE = 1
        const val FEATURE_HIDDEN_VALUE = 0
    }
}
