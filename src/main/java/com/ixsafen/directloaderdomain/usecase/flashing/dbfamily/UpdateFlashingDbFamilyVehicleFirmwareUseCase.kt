/*
 * Contract for a DB-family update that takes a vehicle firmware and signals only completion or
 * failure.
 */
package com.ixsafen.directloaderdomain.usecase.flashing.dbfamily

import com.ixsafen.directloaderrepository.model.DbFamilyInstallationDataModel
import com.ixsafen.directloaderrepository.model.DigitalSystemVehicleFirmwareModel
import io.reactivex.rxjava3.core.Completable

interface UpdateFlashingDbFamilyVehicleFirmwareUseCase {

    fun update(installation: DbFamilyInstallationDataModel, firmware: DigitalSystemVehicleFirmwareModel): Completable
}
