package com.ixsafen.directloaderpersistence.database

import com.ixsafen.directloaderpersistence.database.model.AppSettingsDbModel
import com.ixsafen.directloaderpersistence.database.model.UserDbModel
import com.ixsafen.directloaderpersistence.di.DirectLoaderPersistenceModule
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment

/**
 * The database as DirectLoaderPersistenceModule builds it: it opens, and rows written through
 * the DAOs read back.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DirectLoaderDatabaseTest {

    private lateinit var database: DirectLoaderDatabase

    @Before
    fun setUp() {
        database = DirectLoaderPersistenceModule().provideDatabase(
            RuntimeEnvironment.getApplication(),
            "test-key".toByteArray(),
        )
    }

    @After
    fun tearDown() {
        database.close()
    }

    @Test
    fun userRoundTrip() {
        val user = UserDbModel(1, "Ada", null, "ada", "ada@example.com", "main.home", 2, 3)

        database.userDao().insert(user).subscribeOn(Schedulers.io()).blockingAwait()
        database.userDao().updateUserInfo(1, "Ada", "Lovelace").subscribeOn(Schedulers.io()).blockingAwait()

        val stored = database.userDao().getMaybe().subscribeOn(Schedulers.io()).blockingGet()
        assertEquals(user.copy(lastName = "Lovelace"), stored)
    }

    @Test
    fun appSettingsObservableSeesAnUpdate() {
        val settings = AppSettingsDbModel.defaultSettings()
        database.appSettingsDao().insert(settings).subscribeOn(Schedulers.io()).blockingAwait()

        val observer = database.appSettingsDao().getObservable().test()
        observer.awaitCount(1)
        database.appSettingsDao().updateSensorScannerDuration(9).subscribeOn(Schedulers.io()).blockingAwait()
        observer.awaitCount(2)
        observer.dispose()

        assertEquals(settings, observer.values()[0])
        assertEquals(settings.copy(sensorScannerDuration = 9), observer.values()[1])
    }

    /**
     * Room lays down the current schema, then app_settings and device_info are put back as
     * version 2 held them; reopening runs the migrations from 2.
     */
    @Test
    fun appSettingsRowSurvivesTheUpgradeFromVersion2() {
        database.openHelper.writableDatabase.apply {
            execSQL("DROP TABLE `app_settings`")
            execSQL(
                "CREATE TABLE `app_settings` (`id` TEXT NOT NULL, `selected_directloader_name` TEXT, " +
                    "`selected_directloader_mac_address` TEXT, " +
                    "`should_show_bitwriter_tutorial_upon_connection` INTEGER NOT NULL, PRIMARY KEY(`id`))"
            )
            execSQL("INSERT INTO `app_settings` VALUES ('1', 'DEIX-1', 'AA:BB:CC:DD:EE:FF', 0)")
            listOf(
                "product_line_group_name", "product_image_url", "supported_country_regions", "scan_record_bytes",
                "should_use_ble_compatibility_mode", "should_test_for_ble_compatibility_mode",
            ).forEach { execSQL("ALTER TABLE `device_info` DROP COLUMN `$it`") }
            version = 2
        }
        database.close()

        database = DirectLoaderPersistenceModule().provideDatabase(
            RuntimeEnvironment.getApplication(),
            "test-key".toByteArray(),
        )

        val stored = database.appSettingsDao().getMaybe().subscribeOn(Schedulers.io()).blockingGet()
        assertEquals("DEIX-1", stored?.selectedDirectLoaderName)
        assertEquals("AA:BB:CC:DD:EE:FF", stored?.selectedDirectLoaderMacAddress)
        assertEquals(false, stored?.shouldShowBitwriterTutorialUponConnection)
    }
}
