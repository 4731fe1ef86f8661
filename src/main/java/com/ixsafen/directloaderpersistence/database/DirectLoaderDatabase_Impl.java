/*
 * Defines the concrete Room database over ten SQLite tables at schema version 7, and supplies what
 * RoomDatabase asks for during setup and use. createOpenHelper wraps a RoomOpenHelper delegate
 * that does three jobs: it creates every table plus room_master_table on a new file, drops them
 * for a destructive migration, and on open compares the live schema, table by table, with the
 * expected column definitions. createInvalidationTracker registers the same ten tables for change
 * observation. clearAllTables empties them in one transaction, and each DAO accessor builds its
 * implementation once and caches it. The table list appears in five places (create, drop,
 * validate, tracker, clear), and all five must change together.
 */
package com.ixsafen.directloaderpersistence.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.ixsafen.directloaderpersistence.database.dao.ApiCallHistoryDao;
import com.ixsafen.directloaderpersistence.database.dao.ApiCallHistoryDao_Impl;
import com.ixsafen.directloaderpersistence.database.dao.AppSettingsDao;
import com.ixsafen.directloaderpersistence.database.dao.AppSettingsDao_Impl;
import com.ixsafen.directloaderpersistence.database.dao.AuthInfoDao;
import com.ixsafen.directloaderpersistence.database.dao.AuthInfoDao_Impl;
import com.ixsafen.directloaderpersistence.database.dao.DeviceInfoDao;
import com.ixsafen.directloaderpersistence.database.dao.DeviceInfoDao_Impl;
import com.ixsafen.directloaderpersistence.database.dao.DigitalSystemFlashingResultDao;
import com.ixsafen.directloaderpersistence.database.dao.DigitalSystemFlashingResultDao_Impl;
import com.ixsafen.directloaderpersistence.database.dao.ToolsBleCommandTesterLastExecutionDao;
import com.ixsafen.directloaderpersistence.database.dao.ToolsBleCommandTesterLastExecutionDao_Impl;
import com.ixsafen.directloaderpersistence.database.dao.ToolsBleCommandTesterSettingsDao;
import com.ixsafen.directloaderpersistence.database.dao.ToolsBleCommandTesterSettingsDao_Impl;
import com.ixsafen.directloaderpersistence.database.dao.ToolsBleScannerSettingsDao;
import com.ixsafen.directloaderpersistence.database.dao.ToolsBleScannerSettingsDao_Impl;
import com.ixsafen.directloaderpersistence.database.dao.ToolsSystemFirmwareFlashingSettingsDao;
import com.ixsafen.directloaderpersistence.database.dao.ToolsSystemFirmwareFlashingSettingsDao_Impl;
import com.ixsafen.directloaderpersistence.database.dao.UserDao;
import com.ixsafen.directloaderpersistence.database.dao.UserDao_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The delegate inside createOpenHelper reads mCallbacks and writes mDatabase, both inherited from
 * RoomDatabase, while the DAO fields below are created lazily against this same instance. The open
 * helper and every DAO therefore share one RoomDatabase state.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DirectLoaderDatabase_Impl extends DirectLoaderDatabase {
  // Cached AppSettingsDao_Impl, null until appSettingsDao() first runs. It is volatile so a thread
  // taking the unlocked fast path in that accessor sees a fully constructed object rather than a
  // partly initialised one.
  private volatile AppSettingsDao _appSettingsDao;

  // Cached AuthInfoDao_Impl, filled once by authInfoDao() under the same double-checked locking as
  // the field above.
  private volatile AuthInfoDao _authInfoDao;

  // Cached UserDao_Impl, created on the first userDao() call and returned unchanged afterwards.
  private volatile UserDao _userDao;

  // Cached ToolsBleScannerSettingsDao_Impl, filled by toolsBleScannerSettingsDao() and then
  // reused.
  private volatile ToolsBleScannerSettingsDao _toolsBleScannerSettingsDao;

  // Cached ToolsBleCommandTesterSettingsDao_Impl, filled by toolsBleCommandTesterSettingsDao().
  private volatile ToolsBleCommandTesterSettingsDao _toolsBleCommandTesterSettingsDao;

  // Cached ToolsBleCommandTesterLastExecutionDao_Impl, filled by
  // toolsBleCommandTesterLastExecutionDao().
  private volatile ToolsBleCommandTesterLastExecutionDao _toolsBleCommandTesterLastExecutionDao;

  // Cached ToolsSystemFirmwareFlashingSettingsDao_Impl. It is filled by the accessor whose name
  // ends in Dal, not Dao.
  private volatile ToolsSystemFirmwareFlashingSettingsDao _toolsSystemFirmwareFlashingSettingsDao;

  // Cached ApiCallHistoryDao_Impl, filled by apiCallHistoryDao().
  private volatile ApiCallHistoryDao _apiCallHistoryDao;

  // Cached DeviceInfoDao_Impl, filled by deviceInfoDao().
  private volatile DeviceInfoDao _deviceInfoDao;

  // Cached DigitalSystemFlashingResultDao_Impl, filled by digitalSystemFlashingResultDao(). Like
  // every field above, it stays null until its accessor is called.
  private volatile DigitalSystemFlashingResultDao _digitalSystemFlashingResultDao;

  // Assembles the SupportSQLiteOpenHelper that owns the database file. A RoomOpenHelper built from
  // the builder's configuration and the delegate below becomes the helper's callback, so every
  // create, upgrade and open of the file passes through the delegate's methods. RoomOpenHelper
  // also receives two hashes. On open it reads identity_hash from room_master_table and throws
  // IllegalStateException when the stored value matches neither, which catches a file built for a
  // different schema at the same version.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The 7 given to the delegate is the schema version. When an existing file reports a lower
    // version, RoomOpenHelper looks for migrations in the configuration. If none form a path and
    // destructive fallback is allowed, it calls dropAllTables followed by createAllTables.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(7) {
      // Builds the full schema on an empty file; RoomOpenHelper calls it on creation and again
      // right after dropAllTables. Column types and NOT NULL flags here must agree exactly with
      // the TableInfo.Column entries in onValidateSchema, or the next open reports a mismatch.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Boolean-style and numeric settings are INTEGER NOT NULL, while the selected device name
        // and address are nullable TEXT. The row is addressed by a TEXT id, so the caller supplies
        // that key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `app_settings` (`id` TEXT NOT NULL, `selected_directloader_name` TEXT, `selected_directloader_mac_address` TEXT, `should_show_bitwriter_tutorial_upon_connection` INTEGER NOT NULL, `should_log_api_calls` INTEGER NOT NULL, `should_log_bluetooth_commands` INTEGER NOT NULL, `sensor_scanner_duration` INTEGER NOT NULL, `distance_unit` TEXT NOT NULL, `temperature_unit` TEXT NOT NULL, `tire_pressure_unit` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // Only refresh_token may be NULL. Inserting a row with a null access_token, username or
        // password fails the NOT NULL constraint.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `auth_info` (`id` TEXT NOT NULL, `access_token` TEXT NOT NULL, `refresh_token` TEXT, `expiration` INTEGER NOT NULL, `username` TEXT NOT NULL, `password` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // The user id is supplied by the caller and has no AUTOINCREMENT, unlike api_call_history.
        // countryId and languageId keep their camelCase names, which onValidateSchema repeats
        // exactly.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `user` (`id` INTEGER NOT NULL, `first_name` TEXT, `last_name` TEXT, `username` TEXT NOT NULL, `email` TEXT NOT NULL, `permissions` TEXT NOT NULL, `countryId` INTEGER NOT NULL, `languageId` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Every filter column is nullable, so any single criterion can be left unset while the
        // others are stored.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tools_ble_scanner_settings` (`id` TEXT NOT NULL, `filter_device_name` TEXT, `filter_mac_address` TEXT, `filter_device_type` TEXT, `filter_connectivity` TEXT, PRIMARY KEY(`id`))");
        // The key spans two columns, so one row exists per device_type and command_type pair. For
        // example, rows (A, X) and (A, Y) coexist, while a second (A, X) row collides with the
        // first.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tools_command_tester_last_execution` (`device_type` TEXT NOT NULL, `command_type` TEXT NOT NULL, `key` TEXT, `value` TEXT, PRIMARY KEY(`device_type`, `command_type`))");
        // Keyed by device_type alone, so there is at most one row per device type.
        // last_command_date and last_command_succeeded are nullable INTEGERs and may stay NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tools_ble_command_tester_settings` (`device_type` TEXT NOT NULL, `device_name` TEXT, `device_mac_address` TEXT, `last_command` TEXT, `last_command_date` INTEGER, `last_command_succeeded` INTEGER, PRIMARY KEY(`device_type`))");
        // Every column except the TEXT id is nullable, so any subset of the device, vehicle and
        // firmware fields can be left unset.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tools_system_firmware_flashing_settings` (`id` TEXT NOT NULL, `device_name` TEXT, `device_mac_address` TEXT, `vehicle_year` INTEGER, `vehicle_make_id` INTEGER, `vehicle_make` TEXT, `vehicle_id` INTEGER, `vehicle_model` TEXT, `firmware_id` INTEGER, `firmware_name` TEXT, PRIMARY KEY(`id`))");
        // This is the only table whose key is AUTOINCREMENT. SQLite records the highest id handed
        // out in sqlite_sequence and never reuses it, so after rows 1 to 5 are deleted the next
        // insert still gets 6. Header columns are NOT NULL, while bodies and content types may be
        // NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `api_call_history` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `date` INTEGER NOT NULL, `api_name` TEXT NOT NULL, `endpoint` TEXT NOT NULL, `request_method` TEXT NOT NULL, `request_content_length` INTEGER NOT NULL, `request_content_type` TEXT, `request_body` TEXT, `request_header` TEXT NOT NULL, `request_response_code` INTEGER NOT NULL, `response_content_length` INTEGER NOT NULL, `response_content_type` TEXT, `response_body` TEXT, `response_header` TEXT NOT NULL, `duration_ms` INTEGER NOT NULL)");
        // Rows are keyed by device_name, not by device_mac_address, so two entries with the same
        // name collide even when their addresses differ. moduleId keeps its camelCase spelling.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `device_info` (`device_name` TEXT NOT NULL, `moduleId` TEXT NOT NULL, `kit_id` TEXT NOT NULL, `device_mac_address` TEXT NOT NULL, `device_alias` TEXT, `platform_name` TEXT, `platform_id` INTEGER, `product_id` INTEGER, `product_line_group_id` INTEGER, `product_line_group_name` TEXT, `product_image_url` TEXT, `sku` TEXT, `upc` TEXT, `last_connected_date` INTEGER, `last_disconnected_date` INTEGER, `supported_country_regions` TEXT, `scan_record_bytes` TEXT, `should_use_ble_compatibility_mode` INTEGER NOT NULL, `should_test_for_ble_compatibility_mode` INTEGER NOT NULL, `ble_firmware_version` INTEGER, `ble_new_firmware_version` INTEGER, `ble_new_firmware_version_url` TEXT, `is_new_ble_firmware_mandatory` INTEGER NOT NULL, PRIMARY KEY(`device_name`))");
        // The widest table, with 36 columns. The used_* flags are nullable INTEGERs except
        // used_factory_reset, and kit_dump is the only NOT NULL TEXT column besides the key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `digital_system_flashing_result` (`id` TEXT NOT NULL, `date` INTEGER NOT NULL, `platform_id` INTEGER NOT NULL, `product_id` INTEGER NOT NULL, `vehicle_id` INTEGER, `firmware_id` INTEGER, `kit_id` INTEGER NOT NULL, `remote_brand_id` INTEGER, `remote_id` INTEGER, `remote_firmware_id` INTEGER, `used_smartstart` INTEGER, `used_rsr` INTEGER, `used_3_x_lock_start` INTEGER, `used_standard` INTEGER, `used_manual_transmission` INTEGER, `used_third_party` INTEGER, `used_bypass_third_party` INTEGER, `used_factory_reset` INTEGER NOT NULL, `used_d2di` INTEGER, `used_rf` INTEGER, `kit_dump` TEXT NOT NULL, `cleaning_error_details` TEXT, `writing_configuration_error_details` TEXT, `writing_firmware_fail_details` TEXT, `tag` TEXT, `flash_result` INTEGER NOT NULL, `install_type` INTEGER NOT NULL, `system_type` INTEGER NOT NULL, `d2d_type` INTEGER NOT NULL, `temp_sensor` INTEGER, `cleaning_duration` INTEGER NOT NULL, `writing_configuration_duration` INTEGER NOT NULL, `writing_firmware_duration` INTEGER NOT NULL, `sync_date` INTEGER, `directechs_install_id` INTEGER, `sync_retries` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // room_master_table holds the identity hash that RoomOpenHelper checks on later opens. It
        // is not an entity table, so dropAllTables, the invalidation tracker and clearAllTables
        // all leave it alone.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on a fixed id keeps exactly one row and overwrites any older hash. The
        // literal is the same string as the first hash passed to RoomOpenHelper at the end of
        // createOpenHelper, and the two must change together.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'fdd7c2255c0c2636f0e07e36319143be')");
      }

      // Removes the ten entity tables when RoomOpenHelper performs a destructive migration, then
      // notifies each registered callback through onDestructiveMigration. room_master_table stays,
      // and the createAllTables call that follows overwrites its row, so the file ends at the
      // current identity with empty tables.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `app_settings`");
        _db.execSQL("DROP TABLE IF EXISTS `auth_info`");
        _db.execSQL("DROP TABLE IF EXISTS `user`");
        _db.execSQL("DROP TABLE IF EXISTS `tools_ble_scanner_settings`");
        _db.execSQL("DROP TABLE IF EXISTS `tools_command_tester_last_execution`");
        _db.execSQL("DROP TABLE IF EXISTS `tools_ble_command_tester_settings`");
        _db.execSQL("DROP TABLE IF EXISTS `tools_system_firmware_flashing_settings`");
        _db.execSQL("DROP TABLE IF EXISTS `api_call_history`");
        _db.execSQL("DROP TABLE IF EXISTS `device_info`");
        _db.execSQL("DROP TABLE IF EXISTS `digital_system_flashing_result`");
        // The callback list may be null, which this guard covers; the index loop visits the
        // callbacks in list order.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs after createAllTables on a brand-new file and only forwards to the registered
      // callbacks. Any seeding they do therefore happens with every table already present.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every open, after creation, migration or validation has finished.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The open database is stored first, since RoomDatabase keeps this reference for its own
        // checks. The tracker setup then runs before the user callbacks, so a callback finds the
        // tracker already initialised.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes FTS content-sync triggers before migrations run. The empty shadow-table map in
        // createInvalidationTracker shows no FTS table in this schema, so the call matters only if
        // such triggers exist in the file.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Nothing is needed after migrations. RoomOpenHelper still runs onValidateSchema afterwards,
      // so a migration that leaves a column wrong is caught there.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Checks the ten tables in a fixed order and stops at the first difference. It returns a
      // failed result whose message names the table and model class and prints the expected and
      // found descriptions, and RoomOpenHelper turns that result into an IllegalStateException.
      // Each block builds an expected TableInfo from column specs, reads the live one with
      // TableInfo.read, and compares the two with equals.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The initial capacity equals the column count, 10 here. Each Column takes the name, the
        // declared type, whether NOT NULL applies, the position in the primary key (counting from
        // 1, with 0 meaning not part of it), a default value, and where the definition came from.
        final HashMap<String, TableInfo.Column> _columnsAppSettings = new HashMap<String, TableInfo.Column>(10);
        // id is the only key column, so its key position is 1.
        _columnsAppSettings.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppSettings.put("selected_directloader_name", new TableInfo.Column("selected_directloader_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppSettings.put("selected_directloader_mac_address", new TableInfo.Column("selected_directloader_mac_address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // true here mirrors INTEGER NOT NULL in createAllTables. Making the column nullable in
        // only one of the two places would fail validation on the next open.
        _columnsAppSettings.put("should_show_bitwriter_tutorial_upon_connection", new TableInfo.Column("should_show_bitwriter_tutorial_upon_connection", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppSettings.put("should_log_api_calls", new TableInfo.Column("should_log_api_calls", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppSettings.put("should_log_bluetooth_commands", new TableInfo.Column("should_log_bluetooth_commands", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppSettings.put("sensor_scanner_duration", new TableInfo.Column("sensor_scanner_duration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppSettings.put("distance_unit", new TableInfo.Column("distance_unit", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppSettings.put("temperature_unit", new TableInfo.Column("temperature_unit", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppSettings.put("tire_pressure_unit", new TableInfo.Column("tire_pressure_unit", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Empty, because no table in this schema declares foreign keys; every table below builds
        // its expected side the same way.
        final HashSet<TableInfo.ForeignKey> _foreignKeysAppSettings = new HashSet<TableInfo.ForeignKey>(0);
        // No indices are declared for app_settings or for any other table here.
        final HashSet<TableInfo.Index> _indicesAppSettings = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAppSettings = new TableInfo("app_settings", _columnsAppSettings, _foreignKeysAppSettings, _indicesAppSettings);
        // Reads the live columns, keys and indices of the table. For a missing table the result
        // has no columns and cannot equal the expected one.
        final TableInfo _existingAppSettings = TableInfo.read(_db, "app_settings");
        // A difference in any column's name, type, NOT NULL flag or key position is enough to
        // fail.
        if (! _infoAppSettings.equals(_existingAppSettings)) {
          // The message starts with the table name and its model class, then prints the expected
          // and found TableInfo so the differing column can be spotted.
          return new RoomOpenHelper.ValidationResult(false, "app_settings(com.ixsafen.directloaderpersistence.database.model.AppSettingsDbModel).\n"
                  + " Expected:\n" + _infoAppSettings + "\n"
                  + " Found:\n" + _existingAppSettings);
        }
        // auth_info has six columns, all NOT NULL except refresh_token.
        final HashMap<String, TableInfo.Column> _columnsAuthInfo = new HashMap<String, TableInfo.Column>(6);
        _columnsAuthInfo.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAuthInfo.put("access_token", new TableInfo.Column("access_token", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The one nullable column, matching refresh_token TEXT in createAllTables.
        _columnsAuthInfo.put("refresh_token", new TableInfo.Column("refresh_token", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAuthInfo.put("expiration", new TableInfo.Column("expiration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAuthInfo.put("username", new TableInfo.Column("username", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAuthInfo.put("password", new TableInfo.Column("password", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAuthInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAuthInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAuthInfo = new TableInfo("auth_info", _columnsAuthInfo, _foreignKeysAuthInfo, _indicesAuthInfo);
        final TableInfo _existingAuthInfo = TableInfo.read(_db, "auth_info");
        if (! _infoAuthInfo.equals(_existingAuthInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "auth_info(com.ixsafen.directloaderpersistence.database.model.AuthInfoDbModel).\n"
                  + " Expected:\n" + _infoAuthInfo + "\n"
                  + " Found:\n" + _existingAuthInfo);
        }
        // user has eight columns, with an INTEGER key at position 1.
        final HashMap<String, TableInfo.Column> _columnsUser = new HashMap<String, TableInfo.Column>(8);
        _columnsUser.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("first_name", new TableInfo.Column("first_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("last_name", new TableInfo.Column("last_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("username", new TableInfo.Column("username", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("email", new TableInfo.Column("email", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("permissions", new TableInfo.Column("permissions", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // countryId and languageId keep their camelCase names here, as in the CREATE statement.
        // Renaming only one side would fail the comparison.
        _columnsUser.put("countryId", new TableInfo.Column("countryId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("languageId", new TableInfo.Column("languageId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUser = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUser = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUser = new TableInfo("user", _columnsUser, _foreignKeysUser, _indicesUser);
        final TableInfo _existingUser = TableInfo.read(_db, "user");
        if (! _infoUser.equals(_existingUser)) {
          return new RoomOpenHelper.ValidationResult(false, "user(com.ixsafen.directloaderpersistence.database.model.UserDbModel).\n"
                  + " Expected:\n" + _infoUser + "\n"
                  + " Found:\n" + _existingUser);
        }
        // Five columns: the key followed by four nullable filters.
        final HashMap<String, TableInfo.Column> _columnsToolsBleScannerSettings = new HashMap<String, TableInfo.Column>(5);
        _columnsToolsBleScannerSettings.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsToolsBleScannerSettings.put("filter_device_name", new TableInfo.Column("filter_device_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsToolsBleScannerSettings.put("filter_mac_address", new TableInfo.Column("filter_mac_address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsToolsBleScannerSettings.put("filter_device_type", new TableInfo.Column("filter_device_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsToolsBleScannerSettings.put("filter_connectivity", new TableInfo.Column("filter_connectivity", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysToolsBleScannerSettings = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesToolsBleScannerSettings = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoToolsBleScannerSettings = new TableInfo("tools_ble_scanner_settings", _columnsToolsBleScannerSettings, _foreignKeysToolsBleScannerSettings, _indicesToolsBleScannerSettings);
        final TableInfo _existingToolsBleScannerSettings = TableInfo.read(_db, "tools_ble_scanner_settings");
        if (! _infoToolsBleScannerSettings.equals(_existingToolsBleScannerSettings)) {
          return new RoomOpenHelper.ValidationResult(false, "tools_ble_scanner_settings(com.ixsafen.directloaderpersistence.database.model.ToolsBleScannerSettingsDbModel).\n"
                  + " Expected:\n" + _infoToolsBleScannerSettings + "\n"
                  + " Found:\n" + _existingToolsBleScannerSettings);
        }
        // Four columns with a two-column key.
        final HashMap<String, TableInfo.Column> _columnsToolsCommandTesterLastExecution = new HashMap<String, TableInfo.Column>(4);
        _columnsToolsCommandTesterLastExecution.put("device_type", new TableInfo.Column("device_type", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // Key positions follow the order inside PRIMARY KEY(`device_type`, `command_type`), so
        // device_type is 1 and command_type is 2. Swapping that order in the CREATE statement
        // without swapping these numbers would fail validation.
        _columnsToolsCommandTesterLastExecution.put("command_type", new TableInfo.Column("command_type", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsToolsCommandTesterLastExecution.put("key", new TableInfo.Column("key", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsToolsCommandTesterLastExecution.put("value", new TableInfo.Column("value", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysToolsCommandTesterLastExecution = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesToolsCommandTesterLastExecution = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoToolsCommandTesterLastExecution = new TableInfo("tools_command_tester_last_execution", _columnsToolsCommandTesterLastExecution, _foreignKeysToolsCommandTesterLastExecution, _indicesToolsCommandTesterLastExecution);
        final TableInfo _existingToolsCommandTesterLastExecution = TableInfo.read(_db, "tools_command_tester_last_execution");
        if (! _infoToolsCommandTesterLastExecution.equals(_existingToolsCommandTesterLastExecution)) {
          return new RoomOpenHelper.ValidationResult(false, "tools_command_tester_last_execution(com.ixsafen.directloaderpersistence.database.model.ToolsBleCommandTesterLastExecutionDbModel).\n"
                  + " Expected:\n" + _infoToolsCommandTesterLastExecution + "\n"
                  + " Found:\n" + _existingToolsCommandTesterLastExecution);
        }
        // Six columns, keyed by device_type at position 1.
        final HashMap<String, TableInfo.Column> _columnsToolsBleCommandTesterSettings = new HashMap<String, TableInfo.Column>(6);
        _columnsToolsBleCommandTesterSettings.put("device_type", new TableInfo.Column("device_type", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsToolsBleCommandTesterSettings.put("device_name", new TableInfo.Column("device_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsToolsBleCommandTesterSettings.put("device_mac_address", new TableInfo.Column("device_mac_address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsToolsBleCommandTesterSettings.put("last_command", new TableInfo.Column("last_command", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Nullable INTEGER, matching last_command_date declared without NOT NULL in
        // createAllTables.
        _columnsToolsBleCommandTesterSettings.put("last_command_date", new TableInfo.Column("last_command_date", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsToolsBleCommandTesterSettings.put("last_command_succeeded", new TableInfo.Column("last_command_succeeded", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysToolsBleCommandTesterSettings = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesToolsBleCommandTesterSettings = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoToolsBleCommandTesterSettings = new TableInfo("tools_ble_command_tester_settings", _columnsToolsBleCommandTesterSettings, _foreignKeysToolsBleCommandTesterSettings, _indicesToolsBleCommandTesterSettings);
        final TableInfo _existingToolsBleCommandTesterSettings = TableInfo.read(_db, "tools_ble_command_tester_settings");
        if (! _infoToolsBleCommandTesterSettings.equals(_existingToolsBleCommandTesterSettings)) {
          return new RoomOpenHelper.ValidationResult(false, "tools_ble_command_tester_settings(com.ixsafen.directloaderpersistence.database.model.ToolsBleCommandTesterSettingsDbModel).\n"
                  + " Expected:\n" + _infoToolsBleCommandTesterSettings + "\n"
                  + " Found:\n" + _existingToolsBleCommandTesterSettings);
        }
        // Ten columns; every one except id is nullable.
        final HashMap<String, TableInfo.Column> _columnsToolsSystemFirmwareFlashingSettings = new HashMap<String, TableInfo.Column>(10);
        _columnsToolsSystemFirmwareFlashingSettings.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsToolsSystemFirmwareFlashingSettings.put("device_name", new TableInfo.Column("device_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsToolsSystemFirmwareFlashingSettings.put("device_mac_address", new TableInfo.Column("device_mac_address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsToolsSystemFirmwareFlashingSettings.put("vehicle_year", new TableInfo.Column("vehicle_year", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsToolsSystemFirmwareFlashingSettings.put("vehicle_make_id", new TableInfo.Column("vehicle_make_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsToolsSystemFirmwareFlashingSettings.put("vehicle_make", new TableInfo.Column("vehicle_make", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsToolsSystemFirmwareFlashingSettings.put("vehicle_id", new TableInfo.Column("vehicle_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsToolsSystemFirmwareFlashingSettings.put("vehicle_model", new TableInfo.Column("vehicle_model", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsToolsSystemFirmwareFlashingSettings.put("firmware_id", new TableInfo.Column("firmware_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsToolsSystemFirmwareFlashingSettings.put("firmware_name", new TableInfo.Column("firmware_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysToolsSystemFirmwareFlashingSettings = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesToolsSystemFirmwareFlashingSettings = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoToolsSystemFirmwareFlashingSettings = new TableInfo("tools_system_firmware_flashing_settings", _columnsToolsSystemFirmwareFlashingSettings, _foreignKeysToolsSystemFirmwareFlashingSettings, _indicesToolsSystemFirmwareFlashingSettings);
        final TableInfo _existingToolsSystemFirmwareFlashingSettings = TableInfo.read(_db, "tools_system_firmware_flashing_settings");
        if (! _infoToolsSystemFirmwareFlashingSettings.equals(_existingToolsSystemFirmwareFlashingSettings)) {
          return new RoomOpenHelper.ValidationResult(false, "tools_system_firmware_flashing_settings(com.ixsafen.directloaderpersistence.database.model.ToolsSystemFirmwareFlashingSettingsDbModel).\n"
                  + " Expected:\n" + _infoToolsSystemFirmwareFlashingSettings + "\n"
                  + " Found:\n" + _existingToolsSystemFirmwareFlashingSettings);
        }
        // Fifteen columns, keyed by an INTEGER id.
        final HashMap<String, TableInfo.Column> _columnsApiCallHistory = new HashMap<String, TableInfo.Column>(15);
        // The AUTOINCREMENT keyword is not part of a Column, so only the type, the NOT NULL flag
        // and key position 1 are compared for id.
        _columnsApiCallHistory.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApiCallHistory.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApiCallHistory.put("api_name", new TableInfo.Column("api_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApiCallHistory.put("endpoint", new TableInfo.Column("endpoint", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApiCallHistory.put("request_method", new TableInfo.Column("request_method", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApiCallHistory.put("request_content_length", new TableInfo.Column("request_content_length", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApiCallHistory.put("request_content_type", new TableInfo.Column("request_content_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApiCallHistory.put("request_body", new TableInfo.Column("request_body", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApiCallHistory.put("request_header", new TableInfo.Column("request_header", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApiCallHistory.put("request_response_code", new TableInfo.Column("request_response_code", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApiCallHistory.put("response_content_length", new TableInfo.Column("response_content_length", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApiCallHistory.put("response_content_type", new TableInfo.Column("response_content_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApiCallHistory.put("response_body", new TableInfo.Column("response_body", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApiCallHistory.put("response_header", new TableInfo.Column("response_header", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApiCallHistory.put("duration_ms", new TableInfo.Column("duration_ms", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysApiCallHistory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesApiCallHistory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoApiCallHistory = new TableInfo("api_call_history", _columnsApiCallHistory, _foreignKeysApiCallHistory, _indicesApiCallHistory);
        final TableInfo _existingApiCallHistory = TableInfo.read(_db, "api_call_history");
        if (! _infoApiCallHistory.equals(_existingApiCallHistory)) {
          return new RoomOpenHelper.ValidationResult(false, "api_call_history(com.ixsafen.directloaderpersistence.database.model.ApiCallHistoryDbModel).\n"
                  + " Expected:\n" + _infoApiCallHistory + "\n"
                  + " Found:\n" + _existingApiCallHistory);
        }
        // device_info has 23 columns keyed by device_name.
        final HashMap<String, TableInfo.Column> _columnsDeviceInfo = new HashMap<String, TableInfo.Column>(23);
        _columnsDeviceInfo.put("device_name", new TableInfo.Column("device_name", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceInfo.put("moduleId", new TableInfo.Column("moduleId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceInfo.put("kit_id", new TableInfo.Column("kit_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceInfo.put("device_mac_address", new TableInfo.Column("device_mac_address", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceInfo.put("device_alias", new TableInfo.Column("device_alias", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceInfo.put("platform_name", new TableInfo.Column("platform_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceInfo.put("platform_id", new TableInfo.Column("platform_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceInfo.put("product_id", new TableInfo.Column("product_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceInfo.put("product_line_group_id", new TableInfo.Column("product_line_group_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceInfo.put("product_line_group_name", new TableInfo.Column("product_line_group_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceInfo.put("product_image_url", new TableInfo.Column("product_image_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceInfo.put("sku", new TableInfo.Column("sku", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceInfo.put("upc", new TableInfo.Column("upc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceInfo.put("last_connected_date", new TableInfo.Column("last_connected_date", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceInfo.put("last_disconnected_date", new TableInfo.Column("last_disconnected_date", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceInfo.put("supported_country_regions", new TableInfo.Column("supported_country_regions", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceInfo.put("scan_record_bytes", new TableInfo.Column("scan_record_bytes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The three boolean-style flags in this table are NOT NULL, while the version numbers and
        // dates around them are nullable.
        _columnsDeviceInfo.put("should_use_ble_compatibility_mode", new TableInfo.Column("should_use_ble_compatibility_mode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceInfo.put("should_test_for_ble_compatibility_mode", new TableInfo.Column("should_test_for_ble_compatibility_mode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceInfo.put("ble_firmware_version", new TableInfo.Column("ble_firmware_version", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceInfo.put("ble_new_firmware_version", new TableInfo.Column("ble_new_firmware_version", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceInfo.put("ble_new_firmware_version_url", new TableInfo.Column("ble_new_firmware_version_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceInfo.put("is_new_ble_firmware_mandatory", new TableInfo.Column("is_new_ble_firmware_mandatory", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDeviceInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDeviceInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDeviceInfo = new TableInfo("device_info", _columnsDeviceInfo, _foreignKeysDeviceInfo, _indicesDeviceInfo);
        final TableInfo _existingDeviceInfo = TableInfo.read(_db, "device_info");
        if (! _infoDeviceInfo.equals(_existingDeviceInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "device_info(com.ixsafen.directloaderpersistence.database.model.DeviceInfoDbModel).\n"
                  + " Expected:\n" + _infoDeviceInfo + "\n"
                  + " Found:\n" + _existingDeviceInfo);
        }
        // The widest table, with 36 columns keyed by a TEXT id.
        final HashMap<String, TableInfo.Column> _columnsDigitalSystemFlashingResult = new HashMap<String, TableInfo.Column>(36);
        _columnsDigitalSystemFlashingResult.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDigitalSystemFlashingResult.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDigitalSystemFlashingResult.put("platform_id", new TableInfo.Column("platform_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDigitalSystemFlashingResult.put("product_id", new TableInfo.Column("product_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDigitalSystemFlashingResult.put("vehicle_id", new TableInfo.Column("vehicle_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDigitalSystemFlashingResult.put("firmware_id", new TableInfo.Column("firmware_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDigitalSystemFlashingResult.put("kit_id", new TableInfo.Column("kit_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDigitalSystemFlashingResult.put("remote_brand_id", new TableInfo.Column("remote_brand_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDigitalSystemFlashingResult.put("remote_id", new TableInfo.Column("remote_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDigitalSystemFlashingResult.put("remote_firmware_id", new TableInfo.Column("remote_firmware_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDigitalSystemFlashingResult.put("used_smartstart", new TableInfo.Column("used_smartstart", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDigitalSystemFlashingResult.put("used_rsr", new TableInfo.Column("used_rsr", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDigitalSystemFlashingResult.put("used_3_x_lock_start", new TableInfo.Column("used_3_x_lock_start", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDigitalSystemFlashingResult.put("used_standard", new TableInfo.Column("used_standard", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDigitalSystemFlashingResult.put("used_manual_transmission", new TableInfo.Column("used_manual_transmission", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDigitalSystemFlashingResult.put("used_third_party", new TableInfo.Column("used_third_party", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDigitalSystemFlashingResult.put("used_bypass_third_party", new TableInfo.Column("used_bypass_third_party", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // used_factory_reset is the only used_* flag marked NOT NULL, mirroring the CREATE
        // statement.
        _columnsDigitalSystemFlashingResult.put("used_factory_reset", new TableInfo.Column("used_factory_reset", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDigitalSystemFlashingResult.put("used_d2di", new TableInfo.Column("used_d2di", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDigitalSystemFlashingResult.put("used_rf", new TableInfo.Column("used_rf", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDigitalSystemFlashingResult.put("kit_dump", new TableInfo.Column("kit_dump", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDigitalSystemFlashingResult.put("cleaning_error_details", new TableInfo.Column("cleaning_error_details", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDigitalSystemFlashingResult.put("writing_configuration_error_details", new TableInfo.Column("writing_configuration_error_details", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDigitalSystemFlashingResult.put("writing_firmware_fail_details", new TableInfo.Column("writing_firmware_fail_details", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDigitalSystemFlashingResult.put("tag", new TableInfo.Column("tag", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDigitalSystemFlashingResult.put("flash_result", new TableInfo.Column("flash_result", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDigitalSystemFlashingResult.put("install_type", new TableInfo.Column("install_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDigitalSystemFlashingResult.put("system_type", new TableInfo.Column("system_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDigitalSystemFlashingResult.put("d2d_type", new TableInfo.Column("d2d_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDigitalSystemFlashingResult.put("temp_sensor", new TableInfo.Column("temp_sensor", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDigitalSystemFlashingResult.put("cleaning_duration", new TableInfo.Column("cleaning_duration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDigitalSystemFlashingResult.put("writing_configuration_duration", new TableInfo.Column("writing_configuration_duration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDigitalSystemFlashingResult.put("writing_firmware_duration", new TableInfo.Column("writing_firmware_duration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDigitalSystemFlashingResult.put("sync_date", new TableInfo.Column("sync_date", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDigitalSystemFlashingResult.put("directechs_install_id", new TableInfo.Column("directechs_install_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // sync_retries is NOT NULL, while sync_date and directechs_install_id may be NULL.
        _columnsDigitalSystemFlashingResult.put("sync_retries", new TableInfo.Column("sync_retries", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDigitalSystemFlashingResult = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDigitalSystemFlashingResult = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDigitalSystemFlashingResult = new TableInfo("digital_system_flashing_result", _columnsDigitalSystemFlashingResult, _foreignKeysDigitalSystemFlashingResult, _indicesDigitalSystemFlashingResult);
        final TableInfo _existingDigitalSystemFlashingResult = TableInfo.read(_db, "digital_system_flashing_result");
        if (! _infoDigitalSystemFlashingResult.equals(_existingDigitalSystemFlashingResult)) {
          return new RoomOpenHelper.ValidationResult(false, "digital_system_flashing_result(com.ixsafen.directloaderpersistence.database.model.DigitalSystemFlashingResultDbModel).\n"
                  + " Expected:\n" + _infoDigitalSystemFlashingResult + "\n"
                  + " Found:\n" + _existingDigitalSystemFlashingResult);
        }
        // Reached only when all ten tables match.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "fdd7c2255c0c2636f0e07e36319143be", "d6d33516bf0adc050c9bfa88c123e7a5");
    // The file name comes from the builder configuration, and the callback is the RoomOpenHelper
    // above, so the helper hands every create, upgrade and open to it.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // The factory from the builder creates the helper that RoomDatabase keeps and later asks for
    // readable or writable databases.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Lists the tables whose writes observers can watch, using the same spelling as the created
  // tables. InvalidationTracker rejects an observer registered for a name outside this list.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty: no FTS table needs its shadow table mapped, and no view needs the
    // tables it reads listed.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "app_settings","auth_info","user","tools_ble_scanner_settings","tools_command_tester_last_execution","tools_ble_command_tester_settings","tools_system_firmware_flashing_settings","api_call_history","device_info","digital_system_flashing_result");
  }

  // Deletes every row from the ten tables but keeps their definitions and room_master_table. It
  // must not run on the main thread; assertNotMainThread throws there unless the builder allowed
  // main-thread queries.
  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    // Getting the writable database opens the file if it is not open yet, which can run the
    // delegate's create, migrate and open steps first.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The transaction goes through RoomDatabase rather than _db, so the invalidation tracker is
      // synced beforehand and observers of these tables are notified once it ends.
      super.beginTransaction();
      // All ten deletes share one transaction, so a failure in any of them rolls back the earlier
      // ones and no table is left half-cleared. DELETE leaves sqlite_sequence untouched: if
      // api_call_history last issued id 57, its next insert after clearing still gets 58.
      _db.execSQL("DELETE FROM `app_settings`");
      _db.execSQL("DELETE FROM `auth_info`");
      _db.execSQL("DELETE FROM `user`");
      _db.execSQL("DELETE FROM `tools_ble_scanner_settings`");
      _db.execSQL("DELETE FROM `tools_command_tester_last_execution`");
      _db.execSQL("DELETE FROM `tools_ble_command_tester_settings`");
      _db.execSQL("DELETE FROM `tools_system_firmware_flashing_settings`");
      _db.execSQL("DELETE FROM `api_call_history`");
      _db.execSQL("DELETE FROM `device_info`");
      _db.execSQL("DELETE FROM `digital_system_flashing_result`");
      // Without this mark, endTransaction below would roll every delete back.
      super.setTransactionSuccessful();
    } finally {
      // Runs on success and on an exception alike; if no success mark was set, for instance after
      // a failed DELETE, the transaction is rolled back here.
      super.endTransaction();
      // When the file uses write-ahead logging, a full checkpoint moves logged pages into the main
      // file before compaction. The returned cursor holds nothing needed here and is closed at
      // once.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM fails inside a transaction, so it runs only when no outer transaction is still
      // open. If the caller invoked clearAllTables within its own transaction, endTransaction
      // closed only the inner one and compaction is skipped.
      if (!_db.inTransaction()) {
        // Rebuilds the file so the space freed by the deletes is released rather than kept as free
        // pages.
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps each of the ten DAO interfaces to the converter classes its implementation reports it
  // needs. RoomDatabase checks these against the converters given to the builder when it
  // initialises.
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(AppSettingsDao.class, AppSettingsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AuthInfoDao.class, AuthInfoDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(UserDao.class, UserDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ToolsBleScannerSettingsDao.class, ToolsBleScannerSettingsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ToolsBleCommandTesterSettingsDao.class, ToolsBleCommandTesterSettingsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ToolsBleCommandTesterLastExecutionDao.class, ToolsBleCommandTesterLastExecutionDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ToolsSystemFirmwareFlashingSettingsDao.class, ToolsSystemFirmwareFlashingSettingsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ApiCallHistoryDao.class, ApiCallHistoryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DeviceInfoDao.class, DeviceInfoDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DigitalSystemFlashingResultDao.class, DigitalSystemFlashingResultDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // Returns an empty set, so no AutoMigrationSpec instance has to be supplied to the builder.
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // Returns no automatic migrations, so moving an older file to version 7 depends on migrations or
  // destructive fallback configured on the builder.
  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  // Double-checked locking: after the first call, the unlocked read of the volatile field serves
  // every call. Locking on this shares one monitor with every other accessor, so first calls to
  // different accessors briefly wait on each other.
  @Override
  public AppSettingsDao appSettingsDao() {
    if (_appSettingsDao != null) {
      return _appSettingsDao;
    } else {
      synchronized(this) {
        // Checked again under the lock because another thread may have created the instance
        // between the outer check and entering the monitor. Without this check, two threads that
        // both saw null would each build an instance.
        if(_appSettingsDao == null) {
          _appSettingsDao = new AppSettingsDao_Impl(this);
        }
        return _appSettingsDao;
      }
    }
  }

  // Same lazily created, cached pattern as appSettingsDao, for AuthInfoDao_Impl.
  @Override
  public AuthInfoDao authInfoDao() {
    if (_authInfoDao != null) {
      return _authInfoDao;
    } else {
      synchronized(this) {
        if(_authInfoDao == null) {
          _authInfoDao = new AuthInfoDao_Impl(this);
        }
        return _authInfoDao;
      }
    }
  }

  // Same pattern for UserDao_Impl; every caller gets the one instance bound to this database.
  @Override
  public UserDao userDao() {
    if (_userDao != null) {
      return _userDao;
    } else {
      synchronized(this) {
        if(_userDao == null) {
          _userDao = new UserDao_Impl(this);
        }
        return _userDao;
      }
    }
  }

  // Same pattern for ToolsBleScannerSettingsDao_Impl.
  @Override
  public ToolsBleScannerSettingsDao toolsBleScannerSettingsDao() {
    if (_toolsBleScannerSettingsDao != null) {
      return _toolsBleScannerSettingsDao;
    } else {
      synchronized(this) {
        if(_toolsBleScannerSettingsDao == null) {
          _toolsBleScannerSettingsDao = new ToolsBleScannerSettingsDao_Impl(this);
        }
        return _toolsBleScannerSettingsDao;
      }
    }
  }

  // Same pattern for ToolsBleCommandTesterSettingsDao_Impl.
  @Override
  public ToolsBleCommandTesterSettingsDao toolsBleCommandTesterSettingsDao() {
    if (_toolsBleCommandTesterSettingsDao != null) {
      return _toolsBleCommandTesterSettingsDao;
    } else {
      synchronized(this) {
        if(_toolsBleCommandTesterSettingsDao == null) {
          _toolsBleCommandTesterSettingsDao = new ToolsBleCommandTesterSettingsDao_Impl(this);
        }
        return _toolsBleCommandTesterSettingsDao;
      }
    }
  }

  // Same pattern for ToolsBleCommandTesterLastExecutionDao_Impl.
  @Override
  public ToolsBleCommandTesterLastExecutionDao toolsBleCommandTesterLastExecutionDao() {
    if (_toolsBleCommandTesterLastExecutionDao != null) {
      return _toolsBleCommandTesterLastExecutionDao;
    } else {
      synchronized(this) {
        if(_toolsBleCommandTesterLastExecutionDao == null) {
          _toolsBleCommandTesterLastExecutionDao = new ToolsBleCommandTesterLastExecutionDao_Impl(this);
        }
        return _toolsBleCommandTesterLastExecutionDao;
      }
    }
  }

  // The overridden name ends in Dal, so callers use toolsSystemFirmwareFlashingSettingsDal(). It
  // still builds and caches a ToolsSystemFirmwareFlashingSettingsDao_Impl like the other
  // accessors.
  @Override
  public ToolsSystemFirmwareFlashingSettingsDao toolsSystemFirmwareFlashingSettingsDal() {
    if (_toolsSystemFirmwareFlashingSettingsDao != null) {
      return _toolsSystemFirmwareFlashingSettingsDao;
    } else {
      synchronized(this) {
        if(_toolsSystemFirmwareFlashingSettingsDao == null) {
          _toolsSystemFirmwareFlashingSettingsDao = new ToolsSystemFirmwareFlashingSettingsDao_Impl(this);
        }
        return _toolsSystemFirmwareFlashingSettingsDao;
      }
    }
  }

  // Same pattern for ApiCallHistoryDao_Impl.
  @Override
  public ApiCallHistoryDao apiCallHistoryDao() {
    if (_apiCallHistoryDao != null) {
      return _apiCallHistoryDao;
    } else {
      synchronized(this) {
        if(_apiCallHistoryDao == null) {
          _apiCallHistoryDao = new ApiCallHistoryDao_Impl(this);
        }
        return _apiCallHistoryDao;
      }
    }
  }

  // Same pattern for DeviceInfoDao_Impl.
  @Override
  public DeviceInfoDao deviceInfoDao() {
    if (_deviceInfoDao != null) {
      return _deviceInfoDao;
    } else {
      synchronized(this) {
        if(_deviceInfoDao == null) {
          _deviceInfoDao = new DeviceInfoDao_Impl(this);
        }
        return _deviceInfoDao;
      }
    }
  }

  // Same pattern for DigitalSystemFlashingResultDao_Impl. Its constructor receives this database,
  // so the cached object lives as long as this database instance.
  @Override
  public DigitalSystemFlashingResultDao digitalSystemFlashingResultDao() {
    if (_digitalSystemFlashingResultDao != null) {
      return _digitalSystemFlashingResultDao;
    } else {
      synchronized(this) {
        if(_digitalSystemFlashingResultDao == null) {
          _digitalSystemFlashingResultDao = new DigitalSystemFlashingResultDao_Impl(this);
        }
        return _digitalSystemFlashingResultDao;
      }
    }
  }
}
