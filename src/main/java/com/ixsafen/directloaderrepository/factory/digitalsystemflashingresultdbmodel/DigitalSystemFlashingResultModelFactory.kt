package com.ixsafen.directloaderrepository.factory.digitalsystemflashingresultdbmodel

import com.ixsafen.directloaderrepository.model.DigitalDeviceInstallationDataModel
import com.ixsafen.directloaderrepository.model.DigitalSystemFlashingResultModel
import com.ixsafen.voxxblesdk.digital.installer.usecase.FlashDigitalSystemUseCaseException
import com.ixsafen.voxxblesdk.digital.installer.usecase.FlashingSummary
import com.ixsafen.voxxblesdk.digital.model.NvfsDumpResponseModel

import io.reactivex.rxjava3.core.Single

/**
 * Factory for [DigitalSystemFlashingResultModel]
 */
interface DigitalSystemFlashingResultModelFactory {

    /**
     * Creates a [DigitalSystemFlashingResultModel]
     */
    fun create(
        installation: DigitalDeviceInstallationDataModel,
        tag: String?,
        updatedNvfsDump: NvfsDumpResponseModel?,
        flashingSummary: FlashingSummary?,
        error: FlashDigitalSystemUseCaseException?,
    ): Single<DigitalSystemFlashingResultModel>
}
