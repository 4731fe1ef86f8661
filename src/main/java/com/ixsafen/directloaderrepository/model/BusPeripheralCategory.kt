/*
 * Two fixed kinds of bus peripheral: sensor and non-sensor.
 */
package com.ixsafen.directloaderrepository.model

sealed class BusPeripheralCategory {
    data object NonSensor: BusPeripheralCategory()
    data object Sensor: BusPeripheralCategory()
}
