package com.ixsafen.directloaderrepository.model

import com.ixsafen.directloaderrepository.model.BleCommandModel.Digital

/**
 * Every command must be listed; the when has no else branch, so a new command fails to compile
 * until it is given properties here.
 */
val BleCommandModel.properties: CommandProperty
    get() = when (this) {
        Digital.Ping,
        Digital.GfsDir,
        Digital.GfsDel,
        Digital.GfsRead,
        Digital.GfsWrite,
        Digital.GfsSpace,
        Digital.GfsTotal,
        Digital.NvfsDump,
        Digital.BleDone,
        Digital.GeneralInfo,
        Digital.TimeIndication -> {
            CommandProperty.default()
        }
        // Read and delete carry no data types but allow saving.
        Digital.NvfsDel,
        Digital.NvfsRead -> {
            CommandProperty(
                canSave = true, dataTypes = emptyArray()
            )
        }
        // Write accepts either a string or a hex payload.
        Digital.NvfsWrite -> {
            CommandProperty(
                dataTypes = arrayOf(
                    BleCommandDataType.STRING, BleCommandDataType.HEX
                )
            )
        }
        Digital.Peripheral.PairTo,
        Digital.Peripheral.UnpairFrom -> {
            CommandProperty(
                canSave = true, dataTypes = emptyArray()
            )
        }
        Digital.Peripheral.PlaySound -> {
            CommandProperty.default()
        }
        // Only binary payloads are accepted for flash data chunks.
        Digital.System.FlashSupplyMoreData -> {
            CommandProperty(
                dataTypes = arrayOf(
                    BleCommandDataType.BINARY
                )
            )
        }
        Digital.System.AllowUserPairing,
        Digital.System.EnterDfuMode,
        Digital.System.FlashOpen,
        Digital.System.FlashExecute,
        Digital.System.RequestVin,
        Digital.System.ResetCPURequest,
        Digital.System.TestModeSensor,
        Digital.System.XpressKitId,
        Digital.System.RPM -> {
            CommandProperty.default()
        }
        Digital.System.Whitelist.Pair,
        Digital.System.Whitelist.Rename,
        Digital.System.Whitelist.Delete,
        Digital.System.Whitelist.ReadAll -> {
            CommandProperty.default()
        }
        Digital.System.D2D.Odometer,
        Digital.System.D2D.FuelLevel,
        Digital.System.D2D.Runtime,
        Digital.System.D2D.BatteryVoltage,
        Digital.System.D2D.TwoWayStatus,
        Digital.System.D2D.CabinTemp,
        Digital.System.D2D.ExtendedStatus -> {
            CommandProperty.default()
        }
    }
