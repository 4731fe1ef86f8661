/*
 * Bundles, as one immutable value, the install, platform, product and kit involved in a flashing,
 * its flash and write results with optional failure details, and flags for which options were
 * used.
 */
package com.ixsafen.directloaderapi.model.req

import com.ixsafen.directloaderapi.enumerator.ApiD2dType
import com.ixsafen.directloaderapi.enumerator.ApiFlashResult
import com.ixsafen.directloaderapi.enumerator.ApiInstallType
import com.ixsafen.directloaderapi.enumerator.ApiSystemType

/**
 * As a data class, equals, hashCode, toString and copy cover every constructor property; only the
 * Int? ids, the two failure-detail strings and tag may be null.
 */
data class InsertStatisticsUserKitFlashingReqModel(
    val installType: ApiInstallType,
    val vehicleId: Int?,
    val firmwareId: Int?,
    val platformId: Int,
    val productId: Int,
    val flashResult: ApiFlashResult,
    val kitId: Int,
    val rfId: Int?,
    val usedSmartStart: Boolean,
    val usedRsr: Boolean,
    val used3XLockStart: Boolean,
    val usedStandard: Boolean,
    val rfFirmwareId: Int?,
    val rfProductLineId: Int?,
    val kitDump: String,
    val usedManual: Boolean,
    val usedRf: Boolean,
    val isWriteSuccess: Boolean,
    val writeFailDetails: String?,
    val usedThirdParty: Boolean,
    val usedBpThirdParty: Boolean,
    val usedD2di: Boolean,
    val flashFirmwareFailDetails: String?,
    val tag: String?,
    val systemType: ApiSystemType,
    val d2dType: ApiD2dType,
    val usedFactoryReset: Boolean,
)
