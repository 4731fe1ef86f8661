/*
 * Room entity with at most one row per device type and command type pair, enforced by the
 * composite primary key, holding an optional key and value.
 */
package com.ixsafen.directloaderpersistence.database.model

import androidx.room.ColumnInfo
import androidx.room.Entity

@Entity(tableName = "tools_command_tester_last_execution", primaryKeys = ["device_type", "command_type"])
data class ToolsBleCommandTesterLastExecutionDbModel(
    @ColumnInfo(name = "device_type")
    val deviceType: String,
    @ColumnInfo(name = "command_type")
    val commandType: String,
    val key: String?,
    val value: String?
)
