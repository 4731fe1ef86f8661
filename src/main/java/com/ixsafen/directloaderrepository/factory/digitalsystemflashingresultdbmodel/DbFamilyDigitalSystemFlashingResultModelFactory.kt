/*
 * Builds the flashing result record for a DbFamilyInstallationDataModel. It picks the most recent
 * NVFS dump available and turns it into the kit dump string through the injected
 * NvfsDumpToApiDataFactory. It then fills the model from the installation, the tag and the error.
 * The whole chain is a Single, so nothing runs until it is subscribed, and a failure in the dump
 * conversion ends the chain before any model is built.
 */
package com.ixsafen.directloaderrepository.factory.digitalsystemflashingresultdbmodel

import com.ixsafen.directloaderrepository.enumerator.DbFamilyInstallType
import com.ixsafen.directloaderrepository.factory.NvfsDumpToApiDataFactory
import com.ixsafen.directloaderrepository.model.DbFamilyInstallationDataModel
import com.ixsafen.directloaderrepository.model.DigitalDeviceInstallationDataModel
import com.ixsafen.directloaderrepository.model.DigitalSystemFlashingResultModel
import com.ixsafen.directloaderrepository.util.ext.getApiInstallType
import com.ixsafen.directloaderrepository.util.ext.toApiD2dType
import com.ixsafen.directloaderrepository.util.ext.toApiDescription
import com.ixsafen.directloaderrepository.util.ext.toFlashResult
import com.ixsafen.voxxblesdk.digital.installer.enumerator.DbFamilyD2dType
import com.ixsafen.voxxblesdk.digital.installer.usecase.FlashDigitalSystemUseCaseException
import com.ixsafen.voxxblesdk.digital.installer.usecase.FlashingSummary
import com.ixsafen.voxxblesdk.digital.model.NvfsDumpResponseModel

import io.reactivex.rxjava3.core.Single

import java.time.Instant

/**
 * This class creates a [DigitalSystemFlashingResultModel]
 */
class DbFamilyDigitalSystemFlashingResultModelFactory(
    private val nvfsDumpToApiDataFactory: NvfsDumpToApiDataFactory,
) : DigitalSystemFlashingResultModelFactory {

    override fun create(
        installation: DigitalDeviceInstallationDataModel,
        tag: String?,
        updatedNvfsDump: NvfsDumpResponseModel?,
        flashingSummary: FlashingSummary?,
        error: FlashDigitalSystemUseCaseException?,
    ): Single<DigitalSystemFlashingResultModel> {
        // Other installation kinds are returned as an error Single rather than thrown, so the
        // caller sees the failure through its subscriber.
        if (installation !is DbFamilyInstallationDataModel) {
            return Single.error(Exception("Invalid Installation"))
        }
        // Prefers the dump passed in, then the one stored after flashing, then the original read.
        // For example, with no updated dump but a stored post-flash dump, the post-flash dump is
        // serialized. kitId below still comes from the original dumpResult in every case.
        val installationDump = updatedNvfsDump ?: installation.dumpResultAfterFlashing ?: installation.dumpResult
        // flatMap waits for the serialized kit dump before building the model, and an error from
        // convert skips the builder entirely.
        return nvfsDumpToApiDataFactory.convert(installationDump).flatMap { kitDump ->
            Single.fromCallable {
                // Instant.now() is read when the callable runs at subscription, not when create is
                // called. Null platform or product ids become 0. Each error-detail field is filled
                // only when error is that exact subtype, so at most one of the three is non-null.
                // Usage flags come from the installation: RSR or STANDARD install type, a non-null
                // 3X lock start value, a D2di d2d type, or a non-null remote brand. Durations and
                // sync retries start at 0, and sync fields start null.
                DigitalSystemFlashingResultModel(
                    id = installation.internalId,
                    date = Instant.now(),
                    platformId = installation.deviceInfoModel.platformId ?: 0,
                    productId = installation.deviceInfoModel.productId ?: 0,
                    vehicleId = installation.vehicleId,
                    firmwareId = installation.firmwareId,
                    kitId = installation.dumpResult.kitId,
                    remoteBrandId = installation.remoteBrand?.id,
                    remoteId = installation.remote?.id,
                    remoteFirmwareId = null,
                    usedSmartStart = false,
                    usedRsr = installation.installType == DbFamilyInstallType.RSR,
                    used3XLockStart = installation.threeXLockStartValue != null,
                    usedStandard = installation.installType == DbFamilyInstallType.STANDARD,
                    usedManualTransmission = null,
                    usedThirdParty = null,
                    usedBpThirdParty = null,
                    usedFactoryReset = false,
                    usedD2di = installation.d2dType == DbFamilyD2dType.Standard.D2di,
                    usedRf = installation.remoteBrand != null,
                    kitDump = kitDump,
                    cleaningErrorDetails = (error as? FlashDigitalSystemUseCaseException.CleaningNvfsVariables)?.throwable?.toApiDescription(),
                    writingConfigurationErrorDetails = (error as? FlashDigitalSystemUseCaseException.WritingNvfs)?.throwable?.toApiDescription(),
                    writingFirmwareFailDetails = (error as? FlashDigitalSystemUseCaseException.WritingFirmware)?.throwable?.toApiDescription(),
                    tag = tag,
                    flashResult = error.toFlashResult().value,
                    installType = installation.getApiInstallType().value,
                    systemType = installation.systemType.value,
                    d2dType = installation.d2dType.toApiD2dType().value,
                    tempSensor = null,
                    cleaningDuration = 0,
                    writingConfigurationDuration = 0,
                    writingFirmwareDuration = 0,
                    syncDate = null,
                    directechsInstallId = null,
                    syncRetries = 0,
                )
            }
        }
    }
}
