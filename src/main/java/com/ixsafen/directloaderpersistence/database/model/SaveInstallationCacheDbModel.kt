/*
 * Holds one installation record as a data class: integer identifiers and settings, Boolean flags,
 * and free-text detail strings; only the Boolean flags are var, so they can change after creation
 * while every other field stays fixed.
 */
package com.ixsafen.directloaderpersistence.database.model

import java.util.UUID

/**
 * Each instance built without an id gets a new random UUID string, whereas copy() keeps the
 * existing id; because equals compares id too, two records with identical other fields are unequal
 * unless their ids match.
 */
data class SaveInstallationCacheDbModel (
    val id: String = UUID.randomUUID().toString(),
    val kitId: Int,
    val vehicleId: Int,
    val firmwareId: Int,
    val productId: Int,
    var usedMyStart: Boolean,
    var usedSmartStart: Boolean,
    var used3XLockStart: Boolean,
    var usedRSR: Boolean,
    var usedRXT: Boolean,
    var usedStandard: Boolean,
    var usedManual: Boolean,
    var usedRF: Boolean,
    var usedShock: Boolean,
    var usedThirdParty: Boolean,
    var usedBPThirdParty: Boolean,
    var isWriteSuccess: Boolean,
    var usedD2DI: Boolean,
    val flashed: Int,
    val vip: Int,
    val ip: Int,
    val rfFirmwareId: Int,
    val rfProductLineId: Int,
    val rfId: Int,
    val ngrfRemote: Int,
    val temp: Int,
    val flashingType: Int,
    val browserApplicationId: Int,
    val systemType: Int,
    val kitDump: String,
    val favoriteDetails: String,
    val writeFailDetails: String,
    val flashFirmwareFailDetails: String,
    val tag: String,
    val hostMachineName: String,
    val browserApplicationVersion: String
)
