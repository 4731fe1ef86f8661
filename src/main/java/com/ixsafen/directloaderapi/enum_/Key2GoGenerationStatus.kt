/*
 * Parses generation status strings, ignoring case, and falls back to FAILED for unknown values.
 */
package com.ixsafen.directloaderapi.enum_

enum class Key2GoGenerationStatus(val status: String) {
    DONE("done"),
    WAITING("waiting"),
    RUNNING("running"),
    TIMEOUT("timeout"),
    FAILED("fail");

    companion object {
        fun from(status: String): Key2GoGenerationStatus {
            return entries.firstOrNull { it.status.equals(status, ignoreCase = true) } ?: FAILED
        }
    }

    /**
     * Only WAITING and RUNNING count as unfinished. An unrecognised status is parsed as FAILED, so
     * it also reports a finished job.
     */
    val didFinishJob: Boolean
        get() = when (this) {
            DONE, TIMEOUT, FAILED -> true
            else -> false
        }
}
