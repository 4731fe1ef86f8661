/*
 * Defines the Room table that stores one flashing result per row, keyed by a string id. Each row
 * holds a date and the platform, product and kit ids, plus nullable vehicle, firmware and remote
 * ids. It also holds a set of option flags and a kit dump string. Cleaning, writing configuration
 * and writing firmware each have a duration and, apart from the firmware write, an optional
 * error-details column. Sync date, install id and retry count round out each row.
 */
package com.ixsafen.directloaderpersistence.database.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "digital_system_flashing_result")
data class DigitalSystemFlashingResultDbModel(
    @PrimaryKey
    val id: String,
    val date: Long,
    @ColumnInfo(name = "platform_id")
    val platformId: Int,
    @ColumnInfo(name = "product_id")
    val productId: Int,
    @ColumnInfo(name = "vehicle_id")
    val vehicleId: Int?,
    @ColumnInfo(name = "firmware_id")
    val firmwareId: Int?,

    @ColumnInfo(name = "kit_id")
    val kitId: Int,

    @ColumnInfo(name = "remote_brand_id")
    val remoteBrandId: Int?,
    @ColumnInfo(name = "remote_id")
    val remoteId: Int?,
    @ColumnInfo(name = "remote_firmware_id")
    val remoteFirmwareId: Int?,

    @ColumnInfo(name = "used_smartstart")
    val usedSmartStart: Boolean?,
    @ColumnInfo(name = "used_rsr")
    val usedRsr: Boolean?,
    @ColumnInfo(name = "used_3_x_lock_start")
    val used3XLockStart: Boolean?,
    @ColumnInfo(name = "used_standard")
    val usedStandard: Boolean?,
    @ColumnInfo(name = "used_manual_transmission")
    val usedManualTransmission: Boolean?,
    @ColumnInfo(name = "used_third_party")
    val usedThirdParty: Boolean?,
    @ColumnInfo(name = "used_bypass_third_party")
    val usedBpThirdParty: Boolean?,

    @ColumnInfo(name = "used_factory_reset")
    val usedFactoryReset: Boolean,

    @ColumnInfo(name = "used_d2di")
    val usedD2di: Boolean?,
    @ColumnInfo(name = "used_rf")
    val usedRf: Boolean?,

    @ColumnInfo(name = "kit_dump")
    val kitDump: String,

    @ColumnInfo(name = "cleaning_error_details")
    val cleaningErrorDetails: String?,
    @ColumnInfo(name = "writing_configuration_error_details")
    val writingConfigurationErrorDetails: String?,
    @ColumnInfo(name = "writing_firmware_fail_details")
    val writingFirmwareFailDetails: String?,

    val tag: String?,

    @ColumnInfo(name = "flash_result")
    val flashResult: Int,
    @ColumnInfo(name = "install_type")
    val installType: Int,
    @ColumnInfo(name = "system_type")
    val systemType: Int,
    @ColumnInfo(name = "d2d_type")
    val d2dType: Int,
    @ColumnInfo(name = "temp_sensor")
    val tempSensor: Int?,

    @ColumnInfo(name = "cleaning_duration")
    val cleaningDuration: Long,
    @ColumnInfo(name = "writing_configuration_duration")
    val writingConfigurationDuration: Long,
    @ColumnInfo(name = "writing_firmware_duration")
    val writingFirmwareDuration: Long,

    @ColumnInfo(name = "sync_date")
    val syncDate: Long?,
    @ColumnInfo(name = "directechs_install_id")
    val directechsInstallId: Long?,
    @ColumnInfo(name = "sync_retries")
    val syncRetries: Int,
)
