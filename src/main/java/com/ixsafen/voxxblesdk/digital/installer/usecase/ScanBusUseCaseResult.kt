/*
 * Describes the stages a bus scan reports. Scan setup starts and finishes, BusPeripheral values
 * each carry a found peripheral's model, and Done closes the scan.
 */
package com.ixsafen.voxxblesdk.digital.installer.usecase

import com.ixsafen.voxxblesdk.digital.installer.model.BusPeripheralModel

sealed class ScanBusUseCaseResult {
    data object Initializing : ScanBusUseCaseResult()
    data object InitializingDone : ScanBusUseCaseResult()
    class BusPeripheral(val model: BusPeripheralModel) : ScanBusUseCaseResult()
    data object Done : ScanBusUseCaseResult()
}
