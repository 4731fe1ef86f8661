/*
 * Declares one update overload per setting of a digital device installation, each returning a
 * Completable so callers can chain changes and observe errors.
 */
package com.ixsafen.directloaderdomain.usecase.flashing

import com.ixsafen.directloaderrepository.enumerator.ModuleConfigurationType
import com.ixsafen.directloaderrepository.model.DigitalDeviceInstallationDataModel
import com.ixsafen.directloaderrepository.model.DigitalSystemVehicleFirmwareModel
import com.ixsafen.directloaderrepository.model.RemoteBrandModel
import com.ixsafen.directloaderrepository.model.RemoteModel
import com.ixsafen.directloaderrepository.model.SimplifiedVehicleModel
import com.ixsafen.directloaderrepository.model.VehicleMakeModel
import com.ixsafen.voxxblesdk.digital.installer.enumerator.SystemType

import io.reactivex.rxjava3.core.Completable

interface UpdateDigitalInstallationUseCase {

    fun update(installation: DigitalDeviceInstallationDataModel, configurationType: ModuleConfigurationType): Completable

    /**
     * The remote, remoteBrand, make, year and vehicle overloads all take nullable values, so a
     * bare null argument is ambiguous to the compiler; callers must give the null a type, for
     * example null as RemoteModel?.
     */
    fun update(installation: DigitalDeviceInstallationDataModel, remote: RemoteModel?): Completable

    fun update(installation: DigitalDeviceInstallationDataModel, remoteBrand: RemoteBrandModel?): Completable

    fun update(installation: DigitalDeviceInstallationDataModel, make: VehicleMakeModel?): Completable

    fun update(installation: DigitalDeviceInstallationDataModel, firmware: DigitalSystemVehicleFirmwareModel): Completable

    fun update(installation: DigitalDeviceInstallationDataModel, year: Int?): Completable

    fun update(installation: DigitalDeviceInstallationDataModel, vehicle: SimplifiedVehicleModel?): Completable

    fun update(installation: DigitalDeviceInstallationDataModel, systemType: SystemType): Completable
}
