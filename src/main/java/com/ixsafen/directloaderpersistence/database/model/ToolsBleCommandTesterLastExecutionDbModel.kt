package com.ixsafen.directloaderpersistence.database.model

/**
 * Last command run per device type; key and value stay null when a command carries none.
 */
data class ToolsBleCommandTesterLastExecutionDbModel(
    val deviceType: String,
    val commandType: String,
    val key: String?,
    val value: String?
)
