/*
 * Maps every BLE command object to a CommandProperty that says whether it can be saved and which
 * input data types it accepts. The getter is a when over the sealed hierarchy with no else branch,
 * so adding a command object without a branch here fails to compile. Most commands use
 * CommandProperty.default(). NvfsRead, NvfsDel, PairTo and UnpairFrom are savable with no data
 * types. NvfsWrite accepts STRING or HEX, and FlashSupplyMoreData accepts BINARY only.
 */
package com.ixsafen.directloaderrepository.model

import com.ixsafen.directloaderrepository.model.BleCommandModel.Digital

val BleCommandModel.properties: CommandProperty
    get() = when (this) {
        // Each command is a singleton object, so a branch matches exactly one instance. These
        // eleven general commands share the default properties.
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
        // Savable, but the empty array lists no BleCommandDataType at all.
        Digital.NvfsDel,
        Digital.NvfsRead -> {
            CommandProperty(
                canSave = true, dataTypes = emptyArray()
            )
        }
        // NvfsWrite is the only command accepting text or hex. canSave is left at the constructor
        // default.
        Digital.NvfsWrite -> {
            CommandProperty(
                dataTypes = arrayOf(
                    BleCommandDataType.STRING, BleCommandDataType.HEX
                )
            )
        }
        // Same savable, typeless properties as the NVFS read and delete commands.
        Digital.Peripheral.PairTo,
        Digital.Peripheral.UnpairFrom -> {
            CommandProperty(
                canSave = true, dataTypes = emptyArray()
            )
        }
        Digital.Peripheral.PlaySound -> {
            CommandProperty.default()
        }
        // BINARY is its only accepted type, unlike every other System command.
        Digital.System.FlashSupplyMoreData -> {
            CommandProperty(
                dataTypes = arrayOf(
                    BleCommandDataType.BINARY
                )
            )
        }
        // The remaining nine direct System commands all take the default properties.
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
        // All four whitelist commands use the default properties.
        Digital.System.Whitelist.Pair,
        Digital.System.Whitelist.Rename,
        Digital.System.Whitelist.Delete,
        Digital.System.Whitelist.ReadAll -> {
            CommandProperty.default()
        }
        // All seven D2D status commands use the default properties.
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

/**
 * A command the BLE command tester can send. Each command is one object; its [properties] say
 * which inputs it takes. Commands for every digital device sit in [Digital], module-only ones in
 * [Digital.System] and peripheral ones in [Digital.Peripheral].
 */
sealed class BleCommandModel {

    /**
     * Holds the 14 commands shared by digital devices directly, with Peripheral and System as
     * nested sealed groups.
     */
    sealed class Digital : BleCommandModel() {
        object Ping : Digital()
        object GfsDir : Digital()
        object GfsDel : Digital()
        object GfsRead : Digital()
        object GfsWrite : Digital()
        object GfsSpace : Digital()
        object GfsTotal : Digital()
        object NvfsDump : Digital()
        object NvfsRead : Digital()
        object NvfsWrite : Digital()
        object NvfsDel : Digital()
        object BleDone : Digital()
        object GeneralInfo : Digital()
        object TimeIndication : Digital()

        /**
         * Three commands. PairTo and UnpairFrom are savable, while PlaySound takes the default
         * properties.
         */
        sealed class Peripheral : Digital() {
            object PairTo : Peripheral()
            object UnpairFrom : Peripheral()
            object PlaySound : Peripheral()
        }

        /**
         * Ten direct commands plus the Whitelist and D2D groups. Every one is also a Digital, so
         * it fits where any digital command is expected.
         */
        sealed class System : Digital() {
            object AllowUserPairing : System()
            object EnterDfuMode : System()
            object FlashOpen : System()
            object FlashSupplyMoreData : System()
            object FlashExecute : System()
            object RequestVin : System()
            object ResetCPURequest : System()
            object TestModeSensor : System()
            object XpressKitId : System()
            object RPM : System()

            /**
             * Four whitelist commands, nested under System.
             */
            sealed class Whitelist : System() {
                object Pair : Whitelist()
                object Rename : Whitelist()
                object Delete : Whitelist()
                object ReadAll : Whitelist()
            }

            /**
             * Seven D2D commands, each also a System command.
             */
            sealed class D2D : System() {
                object Odometer : D2D()
                object FuelLevel : D2D()
                object Runtime : D2D()
                object BatteryVoltage : D2D()
                object TwoWayStatus : D2D()
                object CabinTemp : D2D()
                object ExtendedStatus : D2D()
            }
        }
    }
}
