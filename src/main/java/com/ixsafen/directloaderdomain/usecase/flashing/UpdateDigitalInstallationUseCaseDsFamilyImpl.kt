/*
 * Applies edits to a DS-family installation as deferred Completables. Port changes go to the
 * injected ports use case, while the lock-start, temperature-sensor and transmission updates only
 * assign a value on the installation model. The base class receives the API and the key-type
 * repository.
 */
package com.ixsafen.directloaderdomain.usecase.flashing

import com.ixsafen.directloaderapi.IDirectLoaderApi
import com.ixsafen.directloaderdomain.usecase.flashing.dsfamily.UpdateFlashingDsFamilyPortsUseCase
import com.ixsafen.directloaderrepository.Key2GoKeyTypeRepository
import com.ixsafen.directloaderrepository.model.DsFamilyInstallationDataModel
import com.ixsafen.directloaderrepository.model.FirmwareFeatureValueModel
import com.ixsafen.directloaderrepository.model.NvfsVariableOptionModel
import com.ixsafen.voxxblesdk.digital.enumerator.D2dSystemPort
import com.ixsafen.voxxblesdk.digital.enumerator.SystemVehicleTransmission
import io.reactivex.rxjava3.core.Completable

class UpdateDigitalInstallationUseCaseDsFamilyImpl(
    api: IDirectLoaderApi,
    private val updateFlashingDsFamilyPortsUseCase: UpdateFlashingDsFamilyPortsUseCase,
    key2GoKeyTypeRepository: Key2GoKeyTypeRepository
) : BaseUpdateDigitalInstallationUseCase(api, key2GoKeyTypeRepository), UpdateDigitalInstallationUseCaseDsFamily {

    override fun update(installation: DsFamilyInstallationDataModel, ports: List<D2dSystemPort>): Completable {
        // Delegates entirely, so any validation of the port list or any error comes from the ports
        // use case.
        return updateFlashingDsFamilyPortsUseCase.update(installation, ports)
    }

    override fun updateThreeXLockStart(installation: DsFamilyInstallationDataModel, value: FirmwareFeatureValueModel?): Completable {
        // fromAction holds the write until subscription, so the model is unchanged if this
        // Completable is never subscribed, and a null value is handed to the setter as is.
        return Completable.fromAction {
            installation.setThreeXLockStartValue(value)
        }
    }

    override fun updateTempSensor(installation: DsFamilyInstallationDataModel, tempSensor: NvfsVariableOptionModel?): Completable {
        return Completable.fromAction {
            installation.tempSensor = tempSensor
        }
    }

    override fun updateTransmission(installation: DsFamilyInstallationDataModel, transmission: SystemVehicleTransmission): Completable {
        return Completable.fromAction {
            installation.transmission = transmission
        }
    }
}
