/*
 * Builds the flashing-result record for DS-family installations. It picks the newest available
 * NVFS dump and moves any backed-up config port value back into the config port entry. It then
 * converts that dump to its API form through NvfsDumpToApiDataFactory and fills the result model
 * from the installation, the tag and the kind of flashing error. Installations of any other type
 * fail through the returned Single instead of throwing.
 */
package com.ixsafen.directloaderrepository.factory.digitalsystemflashingresultdbmodel

import com.ixsafen.directloaderrepository.factory.NvfsDumpToApiDataFactory
import com.ixsafen.directloaderrepository.model.DigitalDeviceInstallationDataModel
import com.ixsafen.directloaderrepository.model.DigitalSystemFlashingResultModel
import com.ixsafen.directloaderrepository.model.DsFamilyInstallationDataModel
import com.ixsafen.directloaderrepository.util.ext.getApiInstallType
import com.ixsafen.directloaderrepository.util.ext.toApiDescription
import com.ixsafen.directloaderrepository.util.ext.toFlashResult
import com.ixsafen.directloaderapi.enumerator.ApiD2dType
import com.ixsafen.voxxblesdk.digital.enumerator.D2dSystemPort
import com.ixsafen.voxxblesdk.digital.enumerator.SystemVehicleTransmission
import com.ixsafen.voxxblesdk.digital.installer.enumerator.NvfsVariable
import com.ixsafen.voxxblesdk.digital.installer.usecase.FlashDigitalSystemUseCaseException
import com.ixsafen.voxxblesdk.digital.installer.usecase.FlashingSummary
import com.ixsafen.voxxblesdk.digital.model.NvfsDumpResponseModel

import io.reactivex.rxjava3.core.Single

import java.time.Instant

class DsFamilyDigitalSystemFlashingResultModelFactory(
    private val nvfsDumpToApiDataFactory: NvfsDumpToApiDataFactory
) : DigitalSystemFlashingResultModelFactory {

    override fun create(
        installation: DigitalDeviceInstallationDataModel,
        tag: String?,
        updatedNvfsDump: NvfsDumpResponseModel?,
        flashingSummary: FlashingSummary?,
        error: FlashDigitalSystemUseCaseException?
    ): Single<DigitalSystemFlashingResultModel> {
        // A wrong installation type is reported as an error Single, so callers see it on the Rx
        // error channel rather than as a thrown cast exception.
        val dsFamilyInstallation =
            installation as? DsFamilyInstallationDataModel
                ?: return Single.error(Exception("Invalid Installation"))

        //Find the best NvfsDump to use
        var nvfsDump = (updatedNvfsDump
            ?: dsFamilyInstallation.dumpResultAfterFlashing
            ?: dsFamilyInstallation.dumpResult).let { dump ->
            val mutableEntries = dump.entries.toMutableMap()
            // Restore the backed-up config port value, if there is one
            mutableEntries[NvfsVariable.CONFIG_PORT_BKP.internalName]?.let { configPortBkp ->
                mutableEntries[NvfsVariable.CONFIG_PORT.internalName] = configPortBkp
                // The backup key is dropped so the restored dump holds only CONFIG_PORT. For
                // example, entries {CONFIG_PORT=A, CONFIG_PORT_BKP=B} become {CONFIG_PORT=B}.
                mutableEntries.remove(NvfsVariable.CONFIG_PORT_BKP.internalName)
                // A copy is made only when a backup entry exists. Without one, the elvis branch
                // keeps the chosen dump as it is.
                dump.duplicateWithNewEntries(mutableEntries)
            } ?: dump
        }

        // The conversion runs asynchronously, and the model is built only after it emits. A
        // conversion error propagates and no record is created.
        return nvfsDumpToApiDataFactory.convert(nvfsDump)
            .flatMap { apiDump ->
                Single.fromCallable {
                    // Inside fromCallable, any exception thrown while building the model becomes
                    // an error of the Single. Missing platform and product ids default to 0. kitId
                    // comes from the original dumpResult, not from the dump chosen above.
                    // usedBpThirdParty is true if either black port is EXTERNAL_BYPASS. Only the
                    // detail field that matches the error subtype is filled, and all three stay
                    // null when error is null. Durations and syncRetries start at 0.
                    DigitalSystemFlashingResultModel(
                        id = dsFamilyInstallation.internalId,
                        date = Instant.now(),
                        platformId = dsFamilyInstallation.deviceInfoModel.platformId
                            ?: 0,
                        productId = dsFamilyInstallation.deviceInfoModel.productId
                            ?: 0,
                        vehicleId = dsFamilyInstallation.vehicleId,
                        firmwareId = dsFamilyInstallation.firmwareId,
                        kitId = dsFamilyInstallation.dumpResult.kitId,
                        remoteBrandId = dsFamilyInstallation.remoteBrand?.id
                            ?: null,
                        remoteId = dsFamilyInstallation.remote?.id
                            ?: null,
                        remoteFirmwareId = null,
                        usedSmartStart = dsFamilyInstallation.ports.white == D2dSystemPort.SMART_START,
                        usedRsr = null,
                        used3XLockStart = dsFamilyInstallation.getThreeXLockStartValue() != null,
                        usedStandard = true,
                        usedManualTransmission = dsFamilyInstallation.transmission == SystemVehicleTransmission.MANUAL,
                        usedThirdParty = dsFamilyInstallation.ports.white
                            == D2dSystemPort.EXTERNAL_BYPASS,
                        usedBpThirdParty = dsFamilyInstallation.ports.black1
                            == D2dSystemPort.EXTERNAL_BYPASS
                                || dsFamilyInstallation.ports.black2
                                == D2dSystemPort.EXTERNAL_BYPASS,
                        usedFactoryReset = false,
                        usedD2di = null,
                        usedRf = dsFamilyInstallation.remoteBrand != null,
                        kitDump = apiDump, // <-- API NvfsDump entry
                        cleaningErrorDetails = (error as? FlashDigitalSystemUseCaseException.CleaningNvfsVariables)
                            ?.throwable
                            ?.toApiDescription(),
                        writingConfigurationErrorDetails = (error as? FlashDigitalSystemUseCaseException.WritingNvfs)
                            ?.throwable
                            ?.toApiDescription(),
                        writingFirmwareFailDetails = (error as? FlashDigitalSystemUseCaseException.WritingFirmware)
                            ?.throwable
                            ?.toApiDescription(),
                        tag = tag,
                        flashResult = error.toFlashResult().value,
                        installType = installation.getApiInstallType().value,
                        systemType = dsFamilyInstallation.systemType.value,
                        d2dType = ApiD2dType.NONE.value, // <-- Value from ApiD2dType
                        tempSensor = dsFamilyInstallation.tempSensor?.valueDecimal,
                        cleaningDuration = 0,
                        writingConfigurationDuration = 0,
                        writingFirmwareDuration = 0,
                        syncDate = null,
                        directechsInstallId = null,
                        syncRetries = 0
                    )
                }
            }
    }
}
