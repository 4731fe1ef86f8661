/*
 * Provides the Room database for this module as a Dagger singleton. It is built on SQLCipher's
 * open helper, so the file is encrypted with the byte key injected under the
 * "DirectLoaderDatabaseKey" name.
 */
package com.ixsafen.directloaderpersistence.di

import android.content.Context
import androidx.room.Room
import com.ixsafen.directloaderpersistence.database.DirectLoaderDatabase
import dagger.Module
import dagger.Provides
import javax.inject.Named
import javax.inject.Singleton
import net.sqlcipher.database.SupportFactory

@Module
class DirectLoaderPersistenceModule() {

    companion object {
        private const val DATABASE_NAME = "voxx-directloader.db"
    }

    @Provides
    @Singleton
    fun provideDatabase(
        context: Context,
        @Named("DirectLoaderDatabaseKey") dbKey: ByteArray,
    ): DirectLoaderDatabase {
        // The key must match the one the file was created with, or opening the existing database
        // fails.
        return Room.databaseBuilder(context, DirectLoaderDatabase::class.java, DATABASE_NAME)
            .fallbackToDestructiveMigrationFrom()
            .addMigrations(*DirectLoaderDatabase.allMigrations)
            .openHelperFactory(SupportFactory(dbKey))
            .build()
    }
}
