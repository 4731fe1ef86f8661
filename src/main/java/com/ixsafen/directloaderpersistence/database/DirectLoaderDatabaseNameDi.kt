/*
 * Holds one string key constant named after the DirectLoader database.
 */
package com.ixsafen.directloaderpersistence.database

object DirectLoaderDatabaseNameDi {
    const val DB_KEY = "DirectLoaderDatabaseKey"
}
