/*
 * Builds the all-zero UUID and parses UUID text. When parsing throws, it logs a warning and
 * returns null instead.
 */
package com.ixsafen.voxxcore.util.extension

import java.util.UUID
import timber.log.Timber

object UUIDExt {
    fun empty(): UUID {
        return UUID(0L, 0L)
    }

    fun fromStringOrNull(string: String): UUID? {
        return try {
            UUID.fromString(string)
        } catch (f: Throwable) {
            Timber.w(f, "Invalid UUID String, returning null")
            return null
        }
    }
}
