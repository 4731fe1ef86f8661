package com.ixsafen.directloaderpersistence.sharedpreferences

/**
 * Responsible for holding shared preferences data
 */
interface IDirectLoaderSharedPreferences {
    /**
     * Key bytes for the encrypted database.
     */
    fun getDbKey(): ByteArray
}
