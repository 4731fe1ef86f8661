/*
 * Implements DigitalSystemFlashingResultModelFactory with the same create inputs (installation,
 * tag, updated NVFS dump, flashing summary and error), so it can be supplied wherever that
 * interface is expected and returns its result as a Single.
 */
package com.ixsafen.directloaderrepository.factory.digitalsystemflashingresultdbmodel

import com.ixsafen.directloaderrepository.model.DigitalDeviceInstallationDataModel
import com.ixsafen.directloaderrepository.model.DigitalSystemFlashingResultModel
import com.ixsafen.voxxblesdk.digital.installer.usecase.FlashDigitalSystemUseCaseException
import com.ixsafen.voxxblesdk.digital.installer.usecase.FlashingSummary
import com.ixsafen.voxxblesdk.digital.model.NvfsDumpResponseModel

import io.reactivex.rxjava3.core.Single

/**
 * This class creates a [DigitalSystemFlashingResultModel]
 */
class Cm800FamilyDigitalSystemFlashingResultModelFactory : DigitalSystemFlashingResultModelFactory {
    override fun create(
        installation: DigitalDeviceInstallationDataModel,
        tag: String?,
        updatedNvfsDump: NvfsDumpResponseModel?,
        flashingSummary: FlashingSummary?,
        error: FlashDigitalSystemUseCaseException?,
    ): Single<DigitalSystemFlashingResultModel> {
        TODO("Not yet implemented")
    }
}
