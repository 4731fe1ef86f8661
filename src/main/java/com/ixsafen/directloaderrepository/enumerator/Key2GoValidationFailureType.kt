/*
 * Four Key2Go validation failure kinds with no attached data.
 */
package com.ixsafen.directloaderrepository.enumerator

enum class Key2GoValidationFailureType {
    ACCESS_DENIED,
    KEY_TYPE_NOT_FOUND,
    LOG_NOT_FOUND,
    SERVER_ERROR
}
