/*
 * Each overload records one choice on a DigitalDeviceInstallationDataModel inside a Completable,
 * so the installation changes only when the returned Completable is subscribed, not when update is
 * called. Subclasses supply the rest of UpdateDigitalInstallationUseCase and can reach api and
 * key2GoKeyTypeRepository. The firmware overload also loads Key2Go key types into the installation
 * when it supports Key2Go. The remote-brand overload resets the chosen remote as well, so a new
 * brand has to be followed by a new remote.
 */
package com.ixsafen.directloaderdomain.usecase.flashing

import com.ixsafen.directloaderapi.IDirectLoaderApi
import com.ixsafen.directloaderrepository.Key2GoKeyTypeRepository
import com.ixsafen.directloaderrepository.enumerator.ModuleConfigurationType
import com.ixsafen.directloaderrepository.model.DigitalDeviceInstallationDataModel
import com.ixsafen.directloaderrepository.model.DigitalSystemVehicleFirmwareModel
import com.ixsafen.directloaderrepository.model.RemoteBrandModel
import com.ixsafen.directloaderrepository.model.RemoteModel
import com.ixsafen.directloaderrepository.model.SimplifiedVehicleModel
import com.ixsafen.directloaderrepository.model.VehicleMakeModel
import com.ixsafen.voxxblesdk.digital.installer.enumerator.SystemType
import io.reactivex.rxjava3.core.Completable

abstract class BaseUpdateDigitalInstallationUseCase(
  protected val api: IDirectLoaderApi,
  protected val key2GoKeyTypeRepository: Key2GoKeyTypeRepository
) : UpdateDigitalInstallationUseCase {

  override fun update(
    installation: DigitalDeviceInstallationDataModel,
    configurationType: ModuleConfigurationType
  ) = Completable.fromAction {
    installation.configurationType = configurationType
  }

  override fun update(
    installation: DigitalDeviceInstallationDataModel,
    year: Int?
  ) = Completable.fromAction {
    installation.vehicleYear = year
  }

  override fun update(
    installation: DigitalDeviceInstallationDataModel,
    makeModel: VehicleMakeModel?
  ) = Completable.fromAction {
    installation.vehicleMake = makeModel
  }

  override fun update(
    installation: DigitalDeviceInstallationDataModel,
    vehicle: SimplifiedVehicleModel?
  ) = Completable.fromAction {
    installation.vehicle = vehicle
  }

  override fun update(
    installation: DigitalDeviceInstallationDataModel,
    firmware: DigitalSystemVehicleFirmwareModel
  ): Completable {
    return Completable.fromAction {
      installation.firmware = firmware
    }.andThen(
      if (installation.supportsKey2Go) {
        // retry(1) subscribes once more after an error, giving at most two fetches; if both fail
        // the Completable errors, with firmware already set.
        key2GoKeyTypeRepository.fetchAll()
          .retry(1)
          .doOnSuccess { installation.key2GoKeyTypes = it }
          .ignoreElement()
      } else {
        Completable.complete()
      }
    )
  }

  override fun update(
    installation: DigitalDeviceInstallationDataModel,
    remoteBrand: RemoteBrandModel?
  ) = Completable.fromAction {
    // A brand whose id is -1 is stored as null; a null remoteBrand gives a null id, fails the
    // test, and is also stored as null.
    if (remoteBrand?.id == -1) {
      installation.remoteBrand = null
    } else {
      installation.remoteBrand = remoteBrand
    }
    // This runs on every brand update, whatever the brand, so any earlier remote is dropped.
    installation.remote = null
  }

  override fun update(
    installation: DigitalDeviceInstallationDataModel,
    remote: RemoteModel?
  ) = Completable.fromAction {
    installation.remote = remote
  }

  override fun update(
    installation: DigitalDeviceInstallationDataModel,
    systemType: SystemType
  ) = Completable.fromAction {
    installation.systemType = systemType
  }
}
