/*
 * Applies DB family installation changes on top of the behaviour inherited from
 * BaseUpdateDigitalInstallationUseCase. Each setter wraps a field write in Completable.fromAction,
 * so the write happens only on subscription; the firmware update adds a DB family firmware step
 * after the base step, and the entry code is written only after validation succeeds.
 */
package com.ixsafen.directloaderdomain.usecase.flashing

import com.ixsafen.directloaderapi.IDirectLoaderApi
import com.ixsafen.directloaderdomain.usecase.flashing.dbfamily.UpdateFlashingDbFamilyVehicleFirmwareUseCase
import com.ixsafen.directloaderdomain.validation.FlashingCodeEntryValidator
import com.ixsafen.directloaderrepository.Key2GoKeyTypeRepository
import com.ixsafen.directloaderrepository.enumerator.DbFamilyInstallType
import com.ixsafen.directloaderrepository.model.D2dFunctionGroupModel
import com.ixsafen.directloaderrepository.model.DbFamilyInstallationDataModel
import com.ixsafen.directloaderrepository.model.DigitalDeviceInstallationDataModel
import com.ixsafen.directloaderrepository.model.DigitalSystemVehicleFirmwareModel
import com.ixsafen.voxxblesdk.digital.installer.enumerator.DbFamilyD2dType

import io.reactivex.rxjava3.core.Completable

class UpdateDigitalInstallationUseCaseDbFamilyImpl(
    api: IDirectLoaderApi,
    private val updateFlashingDbFamilyVehicleFirmwareUseCase: UpdateFlashingDbFamilyVehicleFirmwareUseCase,
    key2GoKeyTypeRepository: Key2GoKeyTypeRepository,
) : BaseUpdateDigitalInstallationUseCase(api, key2GoKeyTypeRepository), UpdateDigitalInstallationUseCaseDbFamily {

    override fun update(installation: DbFamilyInstallationDataModel, installType: DbFamilyInstallType) = Completable.fromAction {
        installation.installType = installType
    }

    override fun update(installation: DbFamilyInstallationDataModel, d2dType: DbFamilyD2dType) = Completable.fromAction {
        installation.d2dType = d2dType
    }

    /**
     * The cast and the call to updateFlashingDbFamilyVehicleFirmwareUseCase.update run when this
     * method is called, so a non-DB installation throws ClassCastException here rather than
     * erroring the Completable; andThen starts the DB step only after the base update completes.
     */
    override fun update(installation: DigitalDeviceInstallationDataModel, firmware: DigitalSystemVehicleFirmwareModel): Completable =
        super.update(installation, firmware).andThen(
            updateFlashingDbFamilyVehicleFirmwareUseCase.update(installation as DbFamilyInstallationDataModel, firmware)
        )

    override fun update(installation: DbFamilyInstallationDataModel, d2dFunctionGroupModel: D2dFunctionGroupModel, isSelected: Boolean) = Completable.fromAction {
        if (isSelected) {
            installation.enableD2dFunctionGroup(d2dFunctionGroupModel)
        } else {
            installation.disableD2dFunctionGroup(d2dFunctionGroupModel)
        }
    }

    /**
     * The code string and its parsed bytes are assigned together, and only after validateAndParse
     * succeeds, so an invalid code leaves both fields unchanged and its error reaches the
     * subscriber.
     */
    override fun updateEntryCode(installation: DbFamilyInstallationDataModel, codeEntry: String) =
        FlashingCodeEntryValidator.validateAndParse(codeEntry)
            .flatMapCompletable { codeEntryByteArray ->
                Completable.fromAction {
                    installation.codeEntry = codeEntry
                    installation.codeEntryByteArray = codeEntryByteArray
                }
            }


    /**
     * A null isEnabled is stored as given; no default is substituted.
     */
    override fun updateThreeXLockStartEnabled(installation: DbFamilyInstallationDataModel, isEnabled: Boolean?): Completable = Completable.fromAction {
        installation.isThreeXLockStartEnabled = isEnabled
    }
}
