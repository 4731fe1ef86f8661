/*
 * Joins year, make and model with spaces, and optionally adds the firmware name on a new line; any
 * null part is printed as null.
 */
package com.ixsafen.directloader.util.extension

import com.ixsafen.directloaderrepository.model.DigitalDeviceInstallationDataModel

fun DigitalDeviceInstallationDataModel.getFullVehicleDescription(): String =
    "${this.vehicleYear} ${this.vehicleMake?.make} ${this.vehicle?.model}"

fun DigitalDeviceInstallationDataModel.getFullVehicleDescriptionWithFirmwareName() =
    getFullVehicleDescription() + "\n${firmware?.firmwareName}"
