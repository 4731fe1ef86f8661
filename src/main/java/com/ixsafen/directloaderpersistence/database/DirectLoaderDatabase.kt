/*
 * Defines the Room database with ten entity tables and ten DAO accessors, plus the schema version,
 * the file name and the chain of migrations from version 1 to 7. Room generates the concrete
 * class. allMigrations gathers the steps so that a database at any older version can be walked
 * forward one version at a time. Each migration edits tables in place with raw SQL, so its
 * statements must leave the schema matching the entity classes at the target version.
 */
package com.ixsafen.directloaderpersistence.database

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.ixsafen.directloaderpersistence.database.dao.ApiCallHistoryDao
import com.ixsafen.directloaderpersistence.database.dao.AppSettingsDao
import com.ixsafen.directloaderpersistence.database.dao.AuthInfoDao
import com.ixsafen.directloaderpersistence.database.dao.DeviceInfoDao
import com.ixsafen.directloaderpersistence.database.dao.DigitalSystemFlashingResultDao
import com.ixsafen.directloaderpersistence.database.dao.ToolsBleCommandTesterLastExecutionDao
import com.ixsafen.directloaderpersistence.database.dao.ToolsBleCommandTesterSettingsDao
import com.ixsafen.directloaderpersistence.database.dao.ToolsBleScannerSettingsDao
import com.ixsafen.directloaderpersistence.database.dao.ToolsSystemFirmwareFlashingSettingsDao
import com.ixsafen.directloaderpersistence.database.dao.UserDao
import com.ixsafen.directloaderpersistence.database.model.ApiCallHistoryDbModel
import com.ixsafen.directloaderpersistence.database.model.AppSettingsDbModel
import com.ixsafen.directloaderpersistence.database.model.AuthInfoDbModel
import com.ixsafen.directloaderpersistence.database.model.DeviceInfoDbModel
import com.ixsafen.directloaderpersistence.database.model.DigitalSystemFlashingResultDbModel
import com.ixsafen.directloaderpersistence.database.model.ToolsBleCommandTesterLastExecutionDbModel
import com.ixsafen.directloaderpersistence.database.model.ToolsBleCommandTesterSettingsDbModel
import com.ixsafen.directloaderpersistence.database.model.ToolsBleScannerSettingsDbModel
import com.ixsafen.directloaderpersistence.database.model.ToolsSystemFirmwareFlashingSettingsDbModel
import com.ixsafen.directloaderpersistence.database.model.UserDbModel
import com.ixsafen.voxxcore.enumerator.DistanceUnit
import com.ixsafen.voxxcore.enumerator.TemperatureUnit
import com.ixsafen.voxxcore.enumerator.TirePressureUnit

/**
 * Every class listed here is a table; changing one means raising CURRENT_VERSION and adding a
 * matching migration, because Room needs a path from the stored version to the current one.
 */
@Database(
    entities = [
        AppSettingsDbModel::class,
        AuthInfoDbModel::class,
        UserDbModel::class,
        ToolsBleScannerSettingsDbModel::class,
        ToolsBleCommandTesterLastExecutionDbModel::class,
        ToolsBleCommandTesterSettingsDbModel::class,
        ToolsSystemFirmwareFlashingSettingsDbModel::class,
        ApiCallHistoryDbModel::class,
        DeviceInfoDbModel::class,
        DigitalSystemFlashingResultDbModel::class,
    ],
    version = DirectLoaderDatabase.CURRENT_VERSION,
)
/**
 * Abstract so that Room can generate the implementation; each accessor returns a DAO that works on
 * this database instance.
 */
abstract class DirectLoaderDatabase : RoomDatabase() {
    abstract fun authInfoDao(): AuthInfoDao
    abstract fun appSettingsDao(): AppSettingsDao
    abstract fun deviceInfoDao(): DeviceInfoDao
    abstract fun digitalSystemFlashingResultDao(): DigitalSystemFlashingResultDao
    abstract fun userDao(): UserDao
    abstract fun toolsBleCommandTesterSettingsDao(): ToolsBleCommandTesterSettingsDao
    abstract fun toolsBleCommandTesterLastExecutionDao(): ToolsBleCommandTesterLastExecutionDao
    abstract fun toolsBleScannerSettingsDao(): ToolsBleScannerSettingsDao
    /**
     * The accessor name ends in Dal while its return type is a Dao; renaming it changes every call
     * site.
     */
    abstract fun toolsSystemFirmwareFlashingSettingsDal(): ToolsSystemFirmwareFlashingSettingsDao
    abstract fun apiCallHistoryDao(): ApiCallHistoryDao

    companion object {
        /**
         * Must equal the end version of the last migration, 7 for MIGRATION_6_7; the next schema
         * change needs 8 and a Migration(7, 8) appended to allMigrations.
         */
        const val CURRENT_VERSION = 7
        const val DATABASE_NAME = "voxx-directloader.db"

        /**
         * Adds the NOT NULL `sync_retries` column to the `digital_system_flashing_result` table
         */
        @Suppress("MagicNumber")
        val MIGRATION_1_2: Migration = object : Migration(1, 2) {
            // DEFAULT 0 lets SQLite add a NOT NULL column to a table that already has rows, and
            // every existing row gets sync_retries 0.
            override fun migrate(db: SupportSQLiteDatabase) {
                db.execSQL(
                    """
                    alter table `digital_system_flashing_result` add sync_retries INTEGER NOT NULL DEFAULT 0;
                    """
                )
            }
        }

        /**
         * Recreates the `app_settings` table
         */
        @Suppress("MaxLineLength")
        val MIGRATION_2_3: Migration = object : Migration(2, 3) {
            // Rebuilds the table in four steps: rename, create, copy, drop. The copy must run
            // before the drop or all settings rows are lost.
            override fun migrate(db: SupportSQLiteDatabase) {
                db.execSQL(
                    """
                            ALTER TABLE `app_settings` RENAME TO `app_settings_old`
                    """
                )

                // The new table keeps only these four columns, with id as the primary key; any
                // other column of the old table is dropped by the copy below. An old row with null
                // id or a null tutorial flag makes the insert fail.
                db.execSQL(
                    """
                            CREATE TABLE `app_settings` (
                                `id` TEXT NOT NULL, 
                                `selected_directloader_name` TEXT, 
                                `selected_directloader_mac_address` TEXT, 
                                `should_show_bitwriter_tutorial_upon_connection` INTEGER NOT NULL, 
                                PRIMARY KEY(`id`)
                            )                    
                    """
                )

                // The select list maps to the insert list by position, so both must keep the same
                // order.
                db.execSQL(
                    """
                            INSERT INTO `app_settings` (
                                id, 
                                selected_directloader_name,
                                selected_directloader_mac_address,
                                should_show_bitwriter_tutorial_upon_connection
                            ) 
                            SELECT
                                id, 
                                selected_directloader_name,
                                selected_directloader_mac_address,
                                should_show_bitwriter_tutorial_upon_connection
                            FROM 
                                `app_settings_old`                    
                    """
                )

                // Runs last, once the rows are safe in the new table.
                db.execSQL(
                    """
                            DROP TABLE `app_settings_old`
                    """
                )
            }
        }

        /**
         * Migration required, because new columns where added to the `device_info` table
         */
        val MIGRATION_3_4: Migration = object : Migration(3, 4) {
            // Adds four nullable TEXT columns; existing rows get null in each, so no default is
            // needed.
            override fun migrate(db: SupportSQLiteDatabase) {
                db.execSQL("ALTER TABLE `device_info` add `product_line_group_name` TEXT;")
                db.execSQL("ALTER TABLE `device_info` add `product_image_url` TEXT;")
                db.execSQL("ALTER TABLE `device_info` add `supported_country_regions` TEXT;")
                db.execSQL("ALTER TABLE `device_info` add `scan_record_bytes` TEXT;")
            }
        }

        /**
         * Migration required, because new columns where added to the `device_info` and `app_settings` tables
         */
        val MIGRATION_4_5: Migration = object : Migration(4, 5) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // Existing device rows get 0 for should_use_ble_compatibility_mode and, from the
                // default of 1, get 1 for should_test_for_ble_compatibility_mode.
                db.execSQL("ALTER TABLE `device_info` add `should_use_ble_compatibility_mode` INT DEFAULT 0 NOT NULL;")
                db.execSQL(
                    "ALTER TABLE `device_info` add `should_test_for_ble_compatibility_mode` INT DEFAULT 1 NOT NULL;"
                )

                // Both logging flags start at 0 for existing settings rows.
                db.execSQL("ALTER TABLE `app_settings` add `should_log_api_calls` INT DEFAULT 0 NOT NULL;")
                db.execSQL("ALTER TABLE `app_settings` add `should_log_bluetooth_commands` INT DEFAULT 0 NOT NULL;")
            }
        }

        /**
         * Changes data only, with no schema change, which is why it still needs its own version
         * step.
         */
        val MIGRATION_5_6: Migration = object : Migration(5, 6) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // Appends to every user row; 'a,b' becomes 'a,b,main.vehicle_solutions', while a
                // NULL permissions value stays NULL because NULL || text yields NULL in SQLite.
                db.execSQL(" UPDATE `user` set `permissions` = `permissions` || ',main.vehicle_solutions'")
            }
        }

        val MIGRATION_6_7: Migration = object : Migration(6, 7) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // Existing rows get a sensor_scanner_duration of 5. Each unit default below is
                // read from its enum's default() when this migration runs and written into the SQL
                // as a quoted literal, so a later change to default() does not alter databases
                // that were already migrated.
                db.execSQL("ALTER TABLE `app_settings` add `sensor_scanner_duration` INT DEFAULT 5 NOT NULL;")
                db.execSQL(
                    """ALTER TABLE `app_settings` add `distance_unit` TEXT DEFAULT '${DistanceUnit.default().code}' NOT NULL;"""
                )
                db.execSQL(
                    """ALTER TABLE `app_settings` add `temperature_unit` TEXT DEFAULT '${TemperatureUnit.default().code}' NOT NULL;"""
                )

                db.execSQL(
                    """ALTER TABLE `app_settings` add `tire_pressure_unit` TEXT DEFAULT '${TirePressureUnit.default().code}' NOT NULL;"""
                )
            }
        }

        /**
         * Builds a new array on each access. The steps form an unbroken chain from 1 to 7, so a
         * database at any version from 1 to 6 reaches 7 by applying them in order, and a new step
         * that is not appended here is left out of that chain.
         */
        val allMigrations: Array<Migration>
            get() = arrayOf(
                MIGRATION_1_2,
                MIGRATION_2_3,
                MIGRATION_3_4,
                MIGRATION_4_5,
                MIGRATION_5_6,
                MIGRATION_6_7,
            )
    }
}
