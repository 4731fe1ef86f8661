/*
 * Four Key2Go status values with no data beyond name and ordinal.
 */
package com.ixsafen.directloaderrepository.enumerator

enum class Key2GoStatus {
    NOT_APPLICABLE,
    NOT_STARTED,
    PARTIAL,
    COMPLETE
}
