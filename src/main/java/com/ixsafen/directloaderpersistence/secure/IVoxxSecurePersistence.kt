package com.ixsafen.directloaderpersistence.secure

/**
 * Interface to retrieve sensitive information, such as the database key.
 */
interface IVoxxSecurePersistence {
    /**
     * Returns the raw key bytes handed to the database open helper; callers expect the same bytes
     * each time.
     */
    fun getDbKey(): ByteArray
}
