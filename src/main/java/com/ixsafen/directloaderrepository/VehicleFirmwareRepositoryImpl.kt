/*
 * Serves firmware lookups by calling the injected API and mapping its results into domain models.
 * Firmware data arrives as text that is trimmed of one outer line break, split into lines, and
 * decoded line by line into bytes.
 */
package com.ixsafen.directloaderrepository

import com.ixsafen.directloaderapi.IDirectLoaderApi
import com.ixsafen.directloadercore.enumerator.CountryRegion
import com.ixsafen.directloaderrepository.model.DeviceInfoModel
import com.ixsafen.directloaderrepository.model.DigitalSystemVehicleFirmwareModel
import com.ixsafen.directloaderrepository.util.ext.toApi
import com.ixsafen.directloaderrepository.util.ext.api.toDomain
import com.ixsafen.voxxbyteutils.ext.hexToByteArray

import io.reactivex.rxjava3.core.Maybe

class VehicleFirmwareRepositoryImpl(
    private val directloaderApi: IDirectLoaderApi
) : VehicleFirmwareRepository {

    override fun fetch(
        vehicleId: Int,
        deviceInfoModel: DeviceInfoModel,
        includeDigital: Boolean,
        includeAnalog: Boolean,
        countryRegion: CountryRegion?
    ) =
        directloaderApi.vehicleFirmwareList(
            vehicleId,
            deviceInfoModel.toApi(),
            includeDigital,
            includeAnalog
        ).map { it.map { x -> x.toDomain() } }

     /**
      * Each line loses its first character before hex decoding; for example "x0A1B\r\nyFF" splits
      * into "x0A1B" and "yFF", which become "0A1B" and "FF".
      */
     override fun getFirmwareData(firmwareId: Int) = getFirmwareLines(firmwareId).map {
     it.split(FW_NEW_LINE)
          .map { y -> y.drop(1).hexToByteArray() }
  }

  private fun getFirmwareLines(firmwareId: Int) =
      directloaderApi.getFirmwareData(firmwareId).map {
          // Stripping one leading and one trailing CRLF keeps split from producing empty edge
          // lines that would otherwise reach the decoder as empty strings.
          it.removePrefix(FW_NEW_LINE).removeSuffix(FW_NEW_LINE)
      }

  override fun fetchByFirmwareId(firmwareId: Int): Maybe<DigitalSystemVehicleFirmwareModel> =
          directloaderApi.getVehicleFirmware(firmwareId).map { it.toDomain() }

  /**
   * Unlike fetchByFirmwareId, this variant also sends the device info and vehicle id to the API.
   */
  override fun fetchByFirmwareIdTemp(
    deviceInfoModel: DeviceInfoModel,
    vehicleId: Int,
    firmwareId: Int
  ): Maybe<DigitalSystemVehicleFirmwareModel> =
          directloaderApi.getVehicleFirmwareTemp(
              deviceInfoModel.toApi(), vehicleId, firmwareId
          ).map { it.toDomain() }

    companion object {
        private const val FW_NEW_LINE = "\r\n"
    }
}
