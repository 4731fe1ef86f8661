/*
 * Extends the shared update contract with DS family settings: transmission, temperature sensor
 * option, D2D ports and the ThreeXLockStart value, each returning a Completable.
 */
package com.ixsafen.directloaderdomain.usecase.flashing

import com.ixsafen.directloaderrepository.model.DsFamilyInstallationDataModel
import com.ixsafen.directloaderrepository.model.FirmwareFeatureValueModel
import com.ixsafen.directloaderrepository.model.NvfsVariableOptionModel
import com.ixsafen.voxxblesdk.digital.enumerator.D2dSystemPort
import com.ixsafen.voxxblesdk.digital.enumerator.SystemVehicleTransmission

import io.reactivex.rxjava3.core.Completable

interface UpdateDigitalInstallationUseCaseDsFamily : UpdateDigitalInstallationUseCase {

    fun updateTransmission(installation: DsFamilyInstallationDataModel, transmission: SystemVehicleTransmission): Completable
    fun updateTempSensor(installation: DsFamilyInstallationDataModel, tempSensor: NvfsVariableOptionModel?): Completable
    /**
     * Named update like the inherited overloads, but told apart by its List<D2dSystemPort>
     * parameter, so it does not clash with them.
     */
    fun update(installation: DsFamilyInstallationDataModel, ports: List<D2dSystemPort>): Completable
    fun updateThreeXLockStart(installation: DsFamilyInstallationDataModel, value: FirmwareFeatureValueModel?): Completable
}
