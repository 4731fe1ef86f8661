/*
 * Stores and reads DeviceInfoDbModel rows in the device_info table of a RoomDatabase, and every
 * operation is exposed as an RxJava Completable, Maybe or Observable that does no work until it is
 * subscribed. Writes take one of three routes. Whole-row adapters bind the 23 model properties in
 * a fixed column order. Single-purpose shared statements change one column or delete rows by name,
 * by MAC address or all at once. An upsert pairs a plain insert with an update keyed on
 * device_name. Each write runs in its own transaction that commits only if the statement finishes
 * without throwing. Reads bind their arguments at call time and map each cursor row back into a
 * model, turning NULL into null and 0/1 integers into booleans, and the Observable reads re-run
 * after every write to device_info.
 */
package com.ixsafen.directloaderpersistence.database.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.EntityUpsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ixsafen.directloaderpersistence.database.model.DeviceInfoDbModel;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements DeviceInfoDao with one database reference plus adapters and shared statements that
 * the constructor builds once and every later call reuses. The instance keeps no other mutable
 * state, so concurrent subscriptions share only these statement holders. Room's acquire and
 * release handshake stops them from sharing bindings. Room refuses these queries and writes on the
 * main thread unless the database was built to allow that, so subscribers should run them on a
 * background scheduler.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DeviceInfoDao_Impl implements DeviceInfoDao {
  // Database shared by every adapter, statement and query below. It opens and ends the
  // transactions around each write, and its invalidation tracker re-runs the Observable reads
  // after device_info changes.
  private final RoomDatabase __db;

  // Whole-row writer used only by insert. Its SQL says INSERT OR REPLACE, so a row that collides
  // with an existing row on a unique key replaces that row instead of failing the batch.
  private final EntityInsertionAdapter<DeviceInfoDbModel> __insertionAdapterOfDeviceInfoDbModel;

  // Whole-row updater used only by update. It finds the target row by device_name, and its OR
  // REPLACE clause means an update that would collide with another row on a unique key deletes
  // that other row instead of aborting.
  private final EntityDeletionOrUpdateAdapter<DeviceInfoDbModel> __updateAdapterOfDeviceInfoDbModel;

  // Reusable statement that rewrites only last_connected_date for one device name. Parameter 1 is
  // the timestamp and parameter 2 is the name, and updateLastConnectedDate binds them in that
  // order.
  private final SharedSQLiteStatement __preparedStmtOfUpdateLastConnectedDate;

  // Counterpart of the statement above for last_disconnected_date, with the same parameter order:
  // the timestamp first, then the device name.
  private final SharedSQLiteStatement __preparedStmtOfUpdateLastDisconnectedDate;

  // Deletes every row whose device_name equals its single parameter. A name with no matching row
  // changes nothing and is not treated as an error.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByName;

  // Deletes by device_mac_address with an equality match, so every row that stores that exact
  // address is removed in one execution.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByMacAddress;

  // Sets should_test_for_ble_compatibility_mode for one device name. The flag is bound as the
  // integer 1 or 0 because SQLite has no boolean type.
  private final SharedSQLiteStatement __preparedStmtOfUpdateShouldTestForBleCompatibilityMode;

  // Sets should_use_ble_compatibility_mode for one device name, with the same 1-or-0 encoding and
  // the same parameter order as the test flag.
  private final SharedSQLiteStatement __preparedStmtOfUpdateShouldUseBleCompatibilityMode;

  // Parameterless statement with no WHERE clause, so one execution empties device_info.
  private final SharedSQLiteStatement __preparedStmtOfEraseAll;

  // Pairs a plain INSERT with a plain UPDATE keyed on device_name. The insert is tried first, and
  // the update runs only when the insert hits a uniqueness conflict.
  private final EntityUpsertionAdapter<DeviceInfoDbModel> __upsertionAdapterOfDeviceInfoDbModel;

  // Builds every adapter and statement once against the given database. Each SQL string is
  // compiled lazily on the first acquire, so building the DAO itself does no database work.
  public DeviceInfoDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // The insert adapter's bind method must stay in step with the column list in createQuery.
    // Reordering one without the other would silently store values in the wrong columns, because
    // binding is by position.
    this.__insertionAdapterOfDeviceInfoDbModel = new EntityInsertionAdapter<DeviceInfoDbModel>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Twenty-three columns and twenty-three placeholders are matched by position: placeholder
        // 1 receives device_name and placeholder 23 receives is_new_ble_firmware_mandatory.
        return "INSERT OR REPLACE INTO `device_info` (`device_name`,`moduleId`,`kit_id`,`device_mac_address`,`device_alias`,`platform_name`,`platform_id`,`product_id`,`product_line_group_id`,`product_line_group_name`,`product_image_url`,`sku`,`upc`,`last_connected_date`,`last_disconnected_date`,`supported_country_regions`,`scan_record_bytes`,`should_use_ble_compatibility_mode`,`should_test_for_ble_compatibility_mode`,`ble_firmware_version`,`ble_new_firmware_version`,`ble_new_firmware_version_url`,`is_new_ble_firmware_mandatory`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills the compiled INSERT for one entity. When given a list, the adapter calls this once
      // per element, reusing the same statement and overwriting the previous element's bindings
      // each time.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final DeviceInfoDbModel entity) {
        // Positions 1 to 4 go to bindString without a null check, so device name, module id, kit
        // id and MAC address must be non-null. Android's bindString rejects null with an
        // exception, which fails the whole insert.
        statement.bindString(1, entity.getDeviceName());
        statement.bindString(2, entity.getModuleId());
        statement.bindString(3, entity.getKitId());
        statement.bindString(4, entity.getDeviceMacAddress());
        // Nullable text properties get an explicit bindNull. For example, an entity with no alias
        // stores SQL NULL in device_alias, and the readers below turn that back into null.
        if (entity.getDeviceAlias() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getDeviceAlias());
        }
        if (entity.getPlatformName() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getPlatformName());
        }
        // Nullable whole-number properties are widened to long for bindLong. A platform id of 42
        // is stored as the integer 42 and later read back with getInt.
        if (entity.getPlatformId() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, entity.getPlatformId());
        }
        if (entity.getProductId() == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, entity.getProductId());
        }
        if (entity.getProductLineGroupId() == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, entity.getProductLineGroupId());
        }
        if (entity.getProductLineGroupName() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getProductLineGroupName());
        }
        if (entity.getProductImageUrl() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getProductImageUrl());
        }
        if (entity.getSku() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getSku());
        }
        if (entity.getUpc() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getUpc());
        }
        // The two connection timestamps are nullable Longs stored as SQLite integers. A null
        // timestamp stays NULL rather than becoming 0, so a missing timestamp remains
        // distinguishable from a stored zero.
        if (entity.getLastConnectedDate() == null) {
          statement.bindNull(14);
        } else {
          statement.bindLong(14, entity.getLastConnectedDate());
        }
        if (entity.getLastDisconnectedDate() == null) {
          statement.bindNull(15);
        } else {
          statement.bindLong(15, entity.getLastDisconnectedDate());
        }
        if (entity.getSupportedCountryRegions() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getSupportedCountryRegions());
        }
        // Scan record bytes are bound with bindString, so the column holds text rather than a
        // blob, and readers get the same string back.
        if (entity.getScanRecordBytes() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getScanRecordBytes());
        }
        // Both compatibility flags are stored as integers, with true becoming 1 and false becoming
        // 0, in columns 18 and 19. They are never NULL because the getters return primitive
        // booleans.
        final int _tmp = entity.getShouldUseBleCompatibilityMode() ? 1 : 0;
        statement.bindLong(18, _tmp);
        final int _tmp_1 = entity.getShouldTestForBleCompatibilityMode() ? 1 : 0;
        statement.bindLong(19, _tmp_1);
        // Firmware version numbers are nullable. A missing version is stored as NULL, so the
        // readers can tell it apart from a version of 0.
        if (entity.getBleFirmwareVersion() == null) {
          statement.bindNull(20);
        } else {
          statement.bindLong(20, entity.getBleFirmwareVersion());
        }
        if (entity.getBleNewFirmwareVersion() == null) {
          statement.bindNull(21);
        } else {
          statement.bindLong(21, entity.getBleNewFirmwareVersion());
        }
        if (entity.getBleNewFirmwareVersionUrl() == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, entity.getBleNewFirmwareVersionUrl());
        }
        // The mandatory-firmware flag at position 23 is the last value. The INSERT has no WHERE
        // clause, so no further parameter follows.
        final int _tmp_2 = entity.isNewBleFirmwareMandatory() ? 1 : 0;
        statement.bindLong(23, _tmp_2);
      }
    };
    // The update adapter repeats the 23 bindings of the insert adapter and adds a 24th position
    // that feeds the WHERE clause.
    this.__updateAdapterOfDeviceInfoDbModel = new EntityDeletionOrUpdateAdapter<DeviceInfoDbModel>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The target row is found by device_name, and the SET list writes that same name back.
        // This statement therefore cannot rename a device: an entity named "A" only ever changes
        // the row already named "A".
        return "UPDATE OR REPLACE `device_info` SET `device_name` = ?,`moduleId` = ?,`kit_id` = ?,`device_mac_address` = ?,`device_alias` = ?,`platform_name` = ?,`platform_id` = ?,`product_id` = ?,`product_line_group_id` = ?,`product_line_group_name` = ?,`product_image_url` = ?,`sku` = ?,`upc` = ?,`last_connected_date` = ?,`last_disconnected_date` = ?,`supported_country_regions` = ?,`scan_record_bytes` = ?,`should_use_ble_compatibility_mode` = ?,`should_test_for_ble_compatibility_mode` = ?,`ble_firmware_version` = ?,`ble_new_firmware_version` = ?,`ble_new_firmware_version_url` = ?,`is_new_ble_firmware_mandatory` = ? WHERE `device_name` = ?";
      }

      // Fills the UPDATE for one entity. handle calls this once and returns the number of changed
      // rows, which update discards.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final DeviceInfoDbModel entity) {
        // Position 1 writes device_name into the SET list, and position 24 below reads the same
        // getter for the WHERE match, so both always carry the same value.
        statement.bindString(1, entity.getDeviceName());
        statement.bindString(2, entity.getModuleId());
        statement.bindString(3, entity.getKitId());
        statement.bindString(4, entity.getDeviceMacAddress());
        if (entity.getDeviceAlias() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getDeviceAlias());
        }
        // Positions 5 through 23 follow the same null and boolean rules as the insert adapter. A
        // property that is null on the entity clears the stored column to NULL rather than leaving
        // it as it was.
        if (entity.getPlatformName() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getPlatformName());
        }
        if (entity.getPlatformId() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, entity.getPlatformId());
        }
        if (entity.getProductId() == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, entity.getProductId());
        }
        if (entity.getProductLineGroupId() == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, entity.getProductLineGroupId());
        }
        if (entity.getProductLineGroupName() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getProductLineGroupName());
        }
        if (entity.getProductImageUrl() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getProductImageUrl());
        }
        if (entity.getSku() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getSku());
        }
        if (entity.getUpc() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getUpc());
        }
        // Timestamps are overwritten from the entity too. If the entity was read before
        // updateLastConnectedDate ran, this update restores the older timestamp.
        if (entity.getLastConnectedDate() == null) {
          statement.bindNull(14);
        } else {
          statement.bindLong(14, entity.getLastConnectedDate());
        }
        if (entity.getLastDisconnectedDate() == null) {
          statement.bindNull(15);
        } else {
          statement.bindLong(15, entity.getLastDisconnectedDate());
        }
        if (entity.getSupportedCountryRegions() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getSupportedCountryRegions());
        }
        if (entity.getScanRecordBytes() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getScanRecordBytes());
        }
        // Both compatibility flags are written unconditionally, so a whole-row update overwrites
        // any value set by the single-flag updates since the entity was read.
        final int _tmp = entity.getShouldUseBleCompatibilityMode() ? 1 : 0;
        statement.bindLong(18, _tmp);
        final int _tmp_1 = entity.getShouldTestForBleCompatibilityMode() ? 1 : 0;
        statement.bindLong(19, _tmp_1);
        if (entity.getBleFirmwareVersion() == null) {
          statement.bindNull(20);
        } else {
          statement.bindLong(20, entity.getBleFirmwareVersion());
        }
        if (entity.getBleNewFirmwareVersion() == null) {
          statement.bindNull(21);
        } else {
          statement.bindLong(21, entity.getBleNewFirmwareVersion());
        }
        if (entity.getBleNewFirmwareVersionUrl() == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, entity.getBleNewFirmwareVersionUrl());
        }
        final int _tmp_2 = entity.isNewBleFirmwareMandatory() ? 1 : 0;
        statement.bindLong(23, _tmp_2);
        // Position 24 ties the update to the row whose name equals the entity's name. If no such
        // row exists, zero rows change and the operation still completes normally.
        statement.bindString(24, entity.getDeviceName());
      }
    };
    // Touches only last_connected_date, so the other 22 columns keep their stored values, unlike
    // update, which rewrites all of them from the entity.
    this.__preparedStmtOfUpdateLastConnectedDate = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "\n"
                + "            update device_info set\n"
                + "                last_connected_date = ?\n"
                + "            where\n"
                + "                device_name = ?\n"
                + "        ";
        return _query;
      }
    };
    // The extra whitespace and line breaks inside this SQL text do not change its meaning.
    // Parameter 1 is the disconnect timestamp and parameter 2 is the device name.
    this.__preparedStmtOfUpdateLastDisconnectedDate = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "\n"
                + "            update device_info set\n"
                + "                last_disconnected_date = ?\n"
                + "            where\n"
                + "                device_name = ?\n"
                + "        ";
        return _query;
      }
    };
    // Equality match on device_name. Unless the column declares another collation, SQLite compares
    // text case-sensitively, so "Sensor" does not delete a row named "sensor".
    this.__preparedStmtOfDeleteByName = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "delete from device_info where device_name = ?";
        return _query;
      }
    };
    // Matches the exact stored MAC string. With SQLite's default comparison, "AA:BB" and "aa:bb"
    // are different keys.
    this.__preparedStmtOfDeleteByMacAddress = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "delete from device_info where device_mac_address = ?";
        return _query;
      }
    };
    // Parameter 1 is the flag as 1 or 0 and parameter 2 is the device name. Only this one column
    // changes, so an unknown name updates zero rows.
    this.__preparedStmtOfUpdateShouldTestForBleCompatibilityMode = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "update `device_info` set `should_test_for_ble_compatibility_mode` = ? where `device_name` = ?";
        return _query;
      }
    };
    // Same shape as the test-flag statement, but it writes should_use_ble_compatibility_mode
    // instead.
    this.__preparedStmtOfUpdateShouldUseBleCompatibilityMode = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "update `device_info` set `should_use_ble_compatibility_mode` = ? where `device_name` = ?";
        return _query;
      }
    };
    // Has no WHERE clause, so every row in device_info is removed by one execution and one commit.
    this.__preparedStmtOfEraseAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "delete from device_info";
        return _query;
      }
    };
    // The upsert adapter tries the plain insert first. If that insert fails on a uniqueness
    // conflict, the adapter runs the plain update for the same entity, so an existing row is
    // changed in place instead of being deleted and re-inserted. Constraint failures that are not
    // about uniqueness are not turned into an update and propagate to the caller.
    this.__upsertionAdapterOfDeviceInfoDbModel = new EntityUpsertionAdapter<DeviceInfoDbModel>(new EntityInsertionAdapter<DeviceInfoDbModel>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // This INSERT has no conflict clause, so it aborts on a duplicate key. That abort is the
        // signal the upsert adapter needs before it switches to the update.
        return "INSERT INTO `device_info` (`device_name`,`moduleId`,`kit_id`,`device_mac_address`,`device_alias`,`platform_name`,`platform_id`,`product_id`,`product_line_group_id`,`product_line_group_name`,`product_image_url`,`sku`,`upc`,`last_connected_date`,`last_disconnected_date`,`supported_country_regions`,`scan_record_bytes`,`should_use_ble_compatibility_mode`,`should_test_for_ble_compatibility_mode`,`ble_firmware_version`,`ble_new_firmware_version`,`ble_new_firmware_version_url`,`is_new_ble_firmware_mandatory`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Same 23 positional bindings as the insert adapter, so a row that upsert creates from
      // scratch is identical to one that insert would write.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final DeviceInfoDbModel entity) {
        statement.bindString(1, entity.getDeviceName());
        statement.bindString(2, entity.getModuleId());
        statement.bindString(3, entity.getKitId());
        statement.bindString(4, entity.getDeviceMacAddress());
        // A null alias is stored as NULL on the insert path here and on the update path below, so
        // both outcomes of an upsert treat missing values the same way.
        if (entity.getDeviceAlias() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getDeviceAlias());
        }
        if (entity.getPlatformName() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getPlatformName());
        }
        if (entity.getPlatformId() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, entity.getPlatformId());
        }
        if (entity.getProductId() == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, entity.getProductId());
        }
        if (entity.getProductLineGroupId() == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, entity.getProductLineGroupId());
        }
        if (entity.getProductLineGroupName() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getProductLineGroupName());
        }
        if (entity.getProductImageUrl() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getProductImageUrl());
        }
        if (entity.getSku() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getSku());
        }
        if (entity.getUpc() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getUpc());
        }
        if (entity.getLastConnectedDate() == null) {
          statement.bindNull(14);
        } else {
          statement.bindLong(14, entity.getLastConnectedDate());
        }
        if (entity.getLastDisconnectedDate() == null) {
          statement.bindNull(15);
        } else {
          statement.bindLong(15, entity.getLastDisconnectedDate());
        }
        if (entity.getSupportedCountryRegions() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getSupportedCountryRegions());
        }
        if (entity.getScanRecordBytes() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getScanRecordBytes());
        }
        // Flags are encoded as 1 and 0 here too. An upsert therefore always stores both flags from
        // the entity, whether it inserts or updates.
        final int _tmp = entity.getShouldUseBleCompatibilityMode() ? 1 : 0;
        statement.bindLong(18, _tmp);
        final int _tmp_1 = entity.getShouldTestForBleCompatibilityMode() ? 1 : 0;
        statement.bindLong(19, _tmp_1);
        if (entity.getBleFirmwareVersion() == null) {
          statement.bindNull(20);
        } else {
          statement.bindLong(20, entity.getBleFirmwareVersion());
        }
        if (entity.getBleNewFirmwareVersion() == null) {
          statement.bindNull(21);
        } else {
          statement.bindLong(21, entity.getBleNewFirmwareVersion());
        }
        if (entity.getBleNewFirmwareVersionUrl() == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, entity.getBleNewFirmwareVersionUrl());
        }
        final int _tmp_2 = entity.isNewBleFirmwareMandatory() ? 1 : 0;
        statement.bindLong(23, _tmp_2);
      }
    }, new EntityDeletionOrUpdateAdapter<DeviceInfoDbModel>(__db) {
      // The update half of the upsert has no OR REPLACE, unlike the update adapter. A conflict
      // with another row on a different unique key fails the upsert instead of deleting that other
      // row.
      @Override
      @NonNull
      protected String createQuery() {
        // Matches the existing row by device_name, the same key that update and the single-column
        // statements use.
        return "UPDATE `device_info` SET `device_name` = ?,`moduleId` = ?,`kit_id` = ?,`device_mac_address` = ?,`device_alias` = ?,`platform_name` = ?,`platform_id` = ?,`product_id` = ?,`product_line_group_id` = ?,`product_line_group_name` = ?,`product_image_url` = ?,`sku` = ?,`upc` = ?,`last_connected_date` = ?,`last_disconnected_date` = ?,`supported_country_regions` = ?,`scan_record_bytes` = ?,`should_use_ble_compatibility_mode` = ?,`should_test_for_ble_compatibility_mode` = ?,`ble_firmware_version` = ?,`ble_new_firmware_version` = ?,`ble_new_firmware_version_url` = ?,`is_new_ble_firmware_mandatory` = ? WHERE `device_name` = ?";
      }

      // Binds the full row plus the WHERE key for the fallback update. It is reached only after
      // the insert half has been rejected.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final DeviceInfoDbModel entity) {
        statement.bindString(1, entity.getDeviceName());
        statement.bindString(2, entity.getModuleId());
        statement.bindString(3, entity.getKitId());
        statement.bindString(4, entity.getDeviceMacAddress());
        if (entity.getDeviceAlias() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getDeviceAlias());
        }
        if (entity.getPlatformName() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getPlatformName());
        }
        if (entity.getPlatformId() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, entity.getPlatformId());
        }
        if (entity.getProductId() == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, entity.getProductId());
        }
        if (entity.getProductLineGroupId() == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, entity.getProductLineGroupId());
        }
        if (entity.getProductLineGroupName() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getProductLineGroupName());
        }
        if (entity.getProductImageUrl() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getProductImageUrl());
        }
        if (entity.getSku() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getSku());
        }
        if (entity.getUpc() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getUpc());
        }
        if (entity.getLastConnectedDate() == null) {
          statement.bindNull(14);
        } else {
          statement.bindLong(14, entity.getLastConnectedDate());
        }
        if (entity.getLastDisconnectedDate() == null) {
          statement.bindNull(15);
        } else {
          statement.bindLong(15, entity.getLastDisconnectedDate());
        }
        if (entity.getSupportedCountryRegions() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getSupportedCountryRegions());
        }
        if (entity.getScanRecordBytes() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getScanRecordBytes());
        }
        final int _tmp = entity.getShouldUseBleCompatibilityMode() ? 1 : 0;
        statement.bindLong(18, _tmp);
        final int _tmp_1 = entity.getShouldTestForBleCompatibilityMode() ? 1 : 0;
        statement.bindLong(19, _tmp_1);
        if (entity.getBleFirmwareVersion() == null) {
          statement.bindNull(20);
        } else {
          statement.bindLong(20, entity.getBleFirmwareVersion());
        }
        if (entity.getBleNewFirmwareVersion() == null) {
          statement.bindNull(21);
        } else {
          statement.bindLong(21, entity.getBleNewFirmwareVersion());
        }
        if (entity.getBleNewFirmwareVersionUrl() == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, entity.getBleNewFirmwareVersionUrl());
        }
        final int _tmp_2 = entity.isNewBleFirmwareMandatory() ? 1 : 0;
        statement.bindLong(23, _tmp_2);
        // Position 24 is the WHERE key, and it is bound from the same getter as position 1, so the
        // SET list never changes the name of the matched row.
        statement.bindString(24, entity.getDeviceName());
      }
    });
  }

  // Inserts every entity in the list inside one transaction. If any bind or insert throws, the
  // whole batch rolls back and the Completable signals the error. An empty list opens and commits
  // an empty transaction, which also completes normally. Each new subscription repeats the whole
  // batch, because fromCallable reruns its callable every time.
  @Override
  public Completable insert(final List<DeviceInfoDbModel> entities) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      @NonNull
      public Void call() throws Exception {
        // beginTransaction comes before the try, so the finally block only ends a transaction that
        // was actually opened.
        __db.beginTransaction();
        try {
          // The adapter writes each list element through one compiled statement. When two elements
          // collide on a unique key, the later one replaces the row the earlier one just wrote
          // because of OR REPLACE.
          __insertionAdapterOfDeviceInfoDbModel.insert(entities);
          // Marking success before endTransaction is what turns the end into a commit. When insert
          // throws, this line is skipped and endTransaction rolls the batch back.
          __db.setTransactionSuccessful();
          // The callable is typed Void, so null is its only possible return value, and
          // Completable.fromCallable ignores that value anyway.
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Rewrites every column of the row whose device_name matches the entity, including NULLs for
  // null properties, inside one transaction. It completes normally when no row matches, so a
  // missing device is never reported.
  @Override
  public Completable update(final DeviceInfoDbModel entity) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      @NonNull
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // handle returns the count of changed rows, and this method drops it, so a caller cannot
          // tell a hit from a miss.
          __updateAdapterOfDeviceInfoDbModel.handle(entity);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Sets or clears the last connection timestamp for one device name without touching other
  // columns, and passing null stores NULL. The statement is acquired and bound before the
  // transaction opens. The outer finally hands it back after the transaction has ended, whether
  // the update succeeded or failed.
  @Override
  public Completable updateLastConnectedDate(final String deviceName,
      final Long lastConnectedDate) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      @NonNull
      public Void call() throws Exception {
        // acquire hands out the cached compiled statement when no other caller holds it, and
        // otherwise compiles a fresh one. Concurrent subscriptions therefore never overwrite each
        // other's bindings.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateLastConnectedDate.acquire();
        int _argIndex = 1;
        // A null timestamp is bound as SQL NULL rather than 0, which keeps an absent timestamp
        // distinct from a stored zero when the row is read back.
        if (lastConnectedDate == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, lastConnectedDate);
        }
        _argIndex = 2;
        // deviceName is passed to bindString without a null check, so callers must supply a
        // non-null name.
        _stmt.bindString(_argIndex, deviceName);
        try {
          __db.beginTransaction();
          try {
            // executeUpdateDelete returns the number of changed rows. That number is ignored, so
            // an unknown device name completes without error.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return null;
          } finally {
            __db.endTransaction();
          }
        } finally {
          // Release must run even when the update throws. Otherwise the cached statement stays
          // marked as in use, and every later call compiles a new statement instead of reusing it.
          __preparedStmtOfUpdateLastConnectedDate.release(_stmt);
        }
      }
    });
  }

  // Same flow as updateLastConnectedDate, applied to last_disconnected_date. Because each method
  // changes only its own column, a connect and a disconnect can be recorded in either order
  // without reading the row first.
  @Override
  public Completable updateLastDisconnectedDate(final String deviceName,
      final Long lastDisconnectedDate) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      @NonNull
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateLastDisconnectedDate.acquire();
        int _argIndex = 1;
        // For example, a lastDisconnectedDate of 1000 binds the integer 1000 at position 1, while
        // null binds NULL. Either way, the name goes to position 2.
        if (lastDisconnectedDate == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, lastDisconnectedDate);
        }
        _argIndex = 2;
        _stmt.bindString(_argIndex, deviceName);
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return null;
          } finally {
            __db.endTransaction();
          }
        } finally {
          // Returning the statement to its holder after the transaction keeps the compiled
          // statement reusable for the next call.
          __preparedStmtOfUpdateLastDisconnectedDate.release(_stmt);
        }
      }
    });
  }

  // Removes the rows whose device_name equals the argument, inside one transaction. A name with no
  // row still completes normally, and each subscription runs the delete again.
  @Override
  public Completable deleteByName(final String deviceName) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      @NonNull
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByName.acquire();
        int _argIndex = 1;
        // This statement has a single placeholder, so the index stays 1 and no second binding
        // follows.
        _stmt.bindString(_argIndex, deviceName);
        try {
          __db.beginTransaction();
          try {
            // The changed-row count is ignored, so deleting an absent device cannot be told apart
            // from deleting a present one.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return null;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteByName.release(_stmt);
        }
      }
    });
  }

  // Same flow as deleteByName, keyed on device_mac_address instead. Every row carrying that
  // address is removed together, so two devices that share an address disappear at once.
  @Override
  public Completable deleteByMacAddress(final String macAddress) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      @NonNull
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByMacAddress.acquire();
        int _argIndex = 1;
        // macAddress goes to bindString unchecked, so a null argument raises an exception when the
        // Completable runs.
        _stmt.bindString(_argIndex, macAddress);
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return null;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteByMacAddress.release(_stmt);
        }
      }
    });
  }

  // Writes one boolean column for the named device. true is stored as 1 and false as 0, which
  // matches the readers, where any non-zero value decodes as true.
  @Override
  public Completable updateShouldTestForBleCompatibilityMode(final String deviceName,
      final boolean value) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      @NonNull
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateShouldTestForBleCompatibilityMode.acquire();
        int _argIndex = 1;
        // For example, value false binds 0 at position 1 and the device name at position 2, so the
        // statement sets the test flag to 0 for that device.
        final int _tmp = value ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        _stmt.bindString(_argIndex, deviceName);
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return null;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfUpdateShouldTestForBleCompatibilityMode.release(_stmt);
        }
      }
    });
  }

  // Same as the test-flag update, but for should_use_ble_compatibility_mode. A later update or
  // upsert with an entity read earlier overwrites this flag, because those methods write every
  // column.
  @Override
  public Completable updateShouldUseBleCompatibilityMode(final String deviceName,
      final boolean value) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      @NonNull
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateShouldUseBleCompatibilityMode.acquire();
        int _argIndex = 1;
        final int _tmp = value ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        _stmt.bindString(_argIndex, deviceName);
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return null;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfUpdateShouldUseBleCompatibilityMode.release(_stmt);
        }
      }
    });
  }

  // Empties device_info inside one transaction. Nothing is bound because the statement has no
  // placeholders.
  @Override
  public Completable eraseAll() {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      @NonNull
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfEraseAll.acquire();
        try {
          __db.beginTransaction();
          try {
            // Once this commits, the invalidation tracker reports device_info as changed, so an
            // active getAll stream emits an empty list.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return null;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfEraseAll.release(_stmt);
        }
      }
    });
  }

  // Inserts the entity when no row conflicts, and otherwise updates the existing row matched by
  // device_name. Both attempts run inside one transaction, so a failure in either rolls the whole
  // upsert back.
  @Override
  public Completable upsert(final DeviceInfoDbModel entity) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      @NonNull
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // Unlike insert's OR REPLACE, which removes the old row and writes a new one, the
          // upsert's update path changes the existing row in place.
          __upsertionAdapterOfDeviceInfoDbModel.upsert(entity);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Returns a live stream of the whole table sorted by device_name. It emits once on subscribe and
  // again after every committed write to device_info, each time with a newly built list. A failure
  // while reading ends the stream with onError.
  @Override
  public Observable<List<DeviceInfoDbModel>> getAll() {
    // ORDER BY uses SQLite's default text comparison unless the column declares a collation, so
    // uppercase sorts first: "Zeta" comes before "alpha".
    final String _sql = "select * from device_info order by device_name";
    // The pooled query is acquired once per getAll call with zero arguments. The same query object
    // serves every re-run of the callable for as long as the stream lives.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table array tells the invalidation tracker which writes should re-run the callable, so
    // only changes to device_info trigger a new emission. The false flag means the read is not
    // wrapped in a transaction.
    return RxRoom.createObservable(__db, false, new String[] {"device_info"}, new Callable<List<DeviceInfoDbModel>>() {
      @Override
      @NonNull
      public List<DeviceInfoDbModel> call() throws Exception {
        // The cursor is neither copied nor cancellable. It is read directly and then closed in the
        // finally block, even when mapping throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up once per run, before the loop. A column missing from
          // the result raises an exception here, and the stream reports it as an error.
          final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "device_name");
          final int _cursorIndexOfModuleId = CursorUtil.getColumnIndexOrThrow(_cursor, "moduleId");
          final int _cursorIndexOfKitId = CursorUtil.getColumnIndexOrThrow(_cursor, "kit_id");
          final int _cursorIndexOfDeviceMacAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "device_mac_address");
          final int _cursorIndexOfDeviceAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "device_alias");
          final int _cursorIndexOfPlatformName = CursorUtil.getColumnIndexOrThrow(_cursor, "platform_name");
          final int _cursorIndexOfPlatformId = CursorUtil.getColumnIndexOrThrow(_cursor, "platform_id");
          final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "product_id");
          final int _cursorIndexOfProductLineGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "product_line_group_id");
          final int _cursorIndexOfProductLineGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "product_line_group_name");
          final int _cursorIndexOfProductImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "product_image_url");
          final int _cursorIndexOfSku = CursorUtil.getColumnIndexOrThrow(_cursor, "sku");
          final int _cursorIndexOfUpc = CursorUtil.getColumnIndexOrThrow(_cursor, "upc");
          final int _cursorIndexOfLastConnectedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "last_connected_date");
          final int _cursorIndexOfLastDisconnectedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "last_disconnected_date");
          final int _cursorIndexOfSupportedCountryRegions = CursorUtil.getColumnIndexOrThrow(_cursor, "supported_country_regions");
          final int _cursorIndexOfScanRecordBytes = CursorUtil.getColumnIndexOrThrow(_cursor, "scan_record_bytes");
          final int _cursorIndexOfShouldUseBleCompatibilityMode = CursorUtil.getColumnIndexOrThrow(_cursor, "should_use_ble_compatibility_mode");
          final int _cursorIndexOfShouldTestForBleCompatibilityMode = CursorUtil.getColumnIndexOrThrow(_cursor, "should_test_for_ble_compatibility_mode");
          final int _cursorIndexOfBleFirmwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "ble_firmware_version");
          final int _cursorIndexOfBleNewFirmwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "ble_new_firmware_version");
          final int _cursorIndexOfBleNewFirmwareVersionUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "ble_new_firmware_version_url");
          final int _cursorIndexOfIsNewBleFirmwareMandatory = CursorUtil.getColumnIndexOrThrow(_cursor, "is_new_ble_firmware_mandatory");
          // The capacity equals the row count, so the list does not grow while it fills. An empty
          // table yields an empty list, not null.
          final List<DeviceInfoDbModel> _result = new ArrayList<DeviceInfoDbModel>(_cursor.getCount());
          // moveToNext starts before the first row, so the loop visits each row exactly once and
          // stops after the last one.
          while (_cursor.moveToNext()) {
            final DeviceInfoDbModel _item;
            final String _tmpDeviceName;
            // The first four columns are read without an isNull check and handed straight to the
            // model constructor.
            _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
            final String _tmpModuleId;
            _tmpModuleId = _cursor.getString(_cursorIndexOfModuleId);
            final String _tmpKitId;
            _tmpKitId = _cursor.getString(_cursorIndexOfKitId);
            final String _tmpDeviceMacAddress;
            _tmpDeviceMacAddress = _cursor.getString(_cursorIndexOfDeviceMacAddress);
            final String _tmpDeviceAlias;
            // Each nullable column is tested with isNull first. For the numeric columns below,
            // getInt on NULL returns 0, so this check is what keeps null distinct from a stored 0.
            if (_cursor.isNull(_cursorIndexOfDeviceAlias)) {
              _tmpDeviceAlias = null;
            } else {
              _tmpDeviceAlias = _cursor.getString(_cursorIndexOfDeviceAlias);
            }
            final String _tmpPlatformName;
            if (_cursor.isNull(_cursorIndexOfPlatformName)) {
              _tmpPlatformName = null;
            } else {
              _tmpPlatformName = _cursor.getString(_cursorIndexOfPlatformName);
            }
            // Integer ids are read with getInt and boxed. A stored 7 becomes Integer 7, and NULL
            // becomes null.
            final Integer _tmpPlatformId;
            if (_cursor.isNull(_cursorIndexOfPlatformId)) {
              _tmpPlatformId = null;
            } else {
              _tmpPlatformId = _cursor.getInt(_cursorIndexOfPlatformId);
            }
            final Integer _tmpProductId;
            if (_cursor.isNull(_cursorIndexOfProductId)) {
              _tmpProductId = null;
            } else {
              _tmpProductId = _cursor.getInt(_cursorIndexOfProductId);
            }
            final Integer _tmpProductLineGroupId;
            if (_cursor.isNull(_cursorIndexOfProductLineGroupId)) {
              _tmpProductLineGroupId = null;
            } else {
              _tmpProductLineGroupId = _cursor.getInt(_cursorIndexOfProductLineGroupId);
            }
            final String _tmpProductLineGroupName;
            if (_cursor.isNull(_cursorIndexOfProductLineGroupName)) {
              _tmpProductLineGroupName = null;
            } else {
              _tmpProductLineGroupName = _cursor.getString(_cursorIndexOfProductLineGroupName);
            }
            final String _tmpProductImageUrl;
            if (_cursor.isNull(_cursorIndexOfProductImageUrl)) {
              _tmpProductImageUrl = null;
            } else {
              _tmpProductImageUrl = _cursor.getString(_cursorIndexOfProductImageUrl);
            }
            final String _tmpSku;
            if (_cursor.isNull(_cursorIndexOfSku)) {
              _tmpSku = null;
            } else {
              _tmpSku = _cursor.getString(_cursorIndexOfSku);
            }
            final String _tmpUpc;
            if (_cursor.isNull(_cursorIndexOfUpc)) {
              _tmpUpc = null;
            } else {
              _tmpUpc = _cursor.getString(_cursorIndexOfUpc);
            }
            // Timestamps are read with getLong, so values above 2147483647 come back intact
            // instead of being cut to int.
            final Long _tmpLastConnectedDate;
            if (_cursor.isNull(_cursorIndexOfLastConnectedDate)) {
              _tmpLastConnectedDate = null;
            } else {
              _tmpLastConnectedDate = _cursor.getLong(_cursorIndexOfLastConnectedDate);
            }
            final Long _tmpLastDisconnectedDate;
            if (_cursor.isNull(_cursorIndexOfLastDisconnectedDate)) {
              _tmpLastDisconnectedDate = null;
            } else {
              _tmpLastDisconnectedDate = _cursor.getLong(_cursorIndexOfLastDisconnectedDate);
            }
            final String _tmpSupportedCountryRegions;
            if (_cursor.isNull(_cursorIndexOfSupportedCountryRegions)) {
              _tmpSupportedCountryRegions = null;
            } else {
              _tmpSupportedCountryRegions = _cursor.getString(_cursorIndexOfSupportedCountryRegions);
            }
            final String _tmpScanRecordBytes;
            if (_cursor.isNull(_cursorIndexOfScanRecordBytes)) {
              _tmpScanRecordBytes = null;
            } else {
              _tmpScanRecordBytes = _cursor.getString(_cursorIndexOfScanRecordBytes);
            }
            // Booleans decode any non-zero integer as true. Stored values 1 and 2 both give true,
            // and only 0 gives false.
            final boolean _tmpShouldUseBleCompatibilityMode;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfShouldUseBleCompatibilityMode);
            _tmpShouldUseBleCompatibilityMode = _tmp != 0;
            final boolean _tmpShouldTestForBleCompatibilityMode;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfShouldTestForBleCompatibilityMode);
            _tmpShouldTestForBleCompatibilityMode = _tmp_1 != 0;
            final Integer _tmpBleFirmwareVersion;
            if (_cursor.isNull(_cursorIndexOfBleFirmwareVersion)) {
              _tmpBleFirmwareVersion = null;
            } else {
              _tmpBleFirmwareVersion = _cursor.getInt(_cursorIndexOfBleFirmwareVersion);
            }
            final Integer _tmpBleNewFirmwareVersion;
            if (_cursor.isNull(_cursorIndexOfBleNewFirmwareVersion)) {
              _tmpBleNewFirmwareVersion = null;
            } else {
              _tmpBleNewFirmwareVersion = _cursor.getInt(_cursorIndexOfBleNewFirmwareVersion);
            }
            final String _tmpBleNewFirmwareVersionUrl;
            if (_cursor.isNull(_cursorIndexOfBleNewFirmwareVersionUrl)) {
              _tmpBleNewFirmwareVersionUrl = null;
            } else {
              _tmpBleNewFirmwareVersionUrl = _cursor.getString(_cursorIndexOfBleNewFirmwareVersionUrl);
            }
            final boolean _tmpIsNewBleFirmwareMandatory;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsNewBleFirmwareMandatory);
            _tmpIsNewBleFirmwareMandatory = _tmp_2 != 0;
            // The model constructor takes its arguments by position, so their order must match its
            // parameter list. It follows the same 23-column order that every write binds.
            _item = new DeviceInfoDbModel(_tmpDeviceName,_tmpModuleId,_tmpKitId,_tmpDeviceMacAddress,_tmpDeviceAlias,_tmpPlatformName,_tmpPlatformId,_tmpProductId,_tmpProductLineGroupId,_tmpProductLineGroupName,_tmpProductImageUrl,_tmpSku,_tmpUpc,_tmpLastConnectedDate,_tmpLastDisconnectedDate,_tmpSupportedCountryRegions,_tmpScanRecordBytes,_tmpShouldUseBleCompatibilityMode,_tmpShouldTestForBleCompatibilityMode,_tmpBleFirmwareVersion,_tmpBleNewFirmwareVersion,_tmpBleNewFirmwareVersionUrl,_tmpIsNewBleFirmwareMandatory);
            _result.add(_item);
          }
          // The return value is computed before the finally block runs, so the cursor closes only
          // after every row has been copied into a model.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // finalize returns the pooled query only when the callable is garbage-collected. That
      // happens once the stream and every reference to it are gone, not at the moment a subscriber
      // disposes.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Looks up one row by MAC address, once per subscription. The argument is bound now, when the
  // method is called, so every subscription to the returned Maybe queries the same address.
  @Override
  public Maybe<DeviceInfoDbModel> getByMacAddressMaybe(final String deviceMacAddress) {
    // The query has neither ORDER BY nor LIMIT. If several rows share the address, moveToFirst
    // below takes whichever row SQLite returns first.
    final String _sql = "select * from device_info where device_mac_address = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, deviceMacAddress);
    // Maybe.fromCallable completes empty when the callable returns null, so a missing row arrives
    // as onComplete rather than onSuccess. No scheduler is attached here, so the query runs on the
    // subscribing thread.
    return Maybe.fromCallable(new Callable<DeviceInfoDbModel>() {
      @Override
      @Nullable
      public DeviceInfoDbModel call() throws Exception {
        // The statement keeps its bound argument between runs, so re-subscribing executes the same
        // lookup without binding again.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // A missing column raises IllegalArgumentException here, and the Maybe delivers it as
          // onError instead of a value.
          final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "device_name");
          final int _cursorIndexOfModuleId = CursorUtil.getColumnIndexOrThrow(_cursor, "moduleId");
          final int _cursorIndexOfKitId = CursorUtil.getColumnIndexOrThrow(_cursor, "kit_id");
          final int _cursorIndexOfDeviceMacAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "device_mac_address");
          final int _cursorIndexOfDeviceAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "device_alias");
          final int _cursorIndexOfPlatformName = CursorUtil.getColumnIndexOrThrow(_cursor, "platform_name");
          final int _cursorIndexOfPlatformId = CursorUtil.getColumnIndexOrThrow(_cursor, "platform_id");
          final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "product_id");
          final int _cursorIndexOfProductLineGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "product_line_group_id");
          final int _cursorIndexOfProductLineGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "product_line_group_name");
          final int _cursorIndexOfProductImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "product_image_url");
          final int _cursorIndexOfSku = CursorUtil.getColumnIndexOrThrow(_cursor, "sku");
          final int _cursorIndexOfUpc = CursorUtil.getColumnIndexOrThrow(_cursor, "upc");
          final int _cursorIndexOfLastConnectedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "last_connected_date");
          final int _cursorIndexOfLastDisconnectedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "last_disconnected_date");
          final int _cursorIndexOfSupportedCountryRegions = CursorUtil.getColumnIndexOrThrow(_cursor, "supported_country_regions");
          final int _cursorIndexOfScanRecordBytes = CursorUtil.getColumnIndexOrThrow(_cursor, "scan_record_bytes");
          final int _cursorIndexOfShouldUseBleCompatibilityMode = CursorUtil.getColumnIndexOrThrow(_cursor, "should_use_ble_compatibility_mode");
          final int _cursorIndexOfShouldTestForBleCompatibilityMode = CursorUtil.getColumnIndexOrThrow(_cursor, "should_test_for_ble_compatibility_mode");
          final int _cursorIndexOfBleFirmwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "ble_firmware_version");
          final int _cursorIndexOfBleNewFirmwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "ble_new_firmware_version");
          final int _cursorIndexOfBleNewFirmwareVersionUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "ble_new_firmware_version_url");
          final int _cursorIndexOfIsNewBleFirmwareMandatory = CursorUtil.getColumnIndexOrThrow(_cursor, "is_new_ble_firmware_mandatory");
          final DeviceInfoDbModel _result;
          // Only the first row is mapped. The cursor is closed without visiting any other row.
          if (_cursor.moveToFirst()) {
            final String _tmpDeviceName;
            _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
            final String _tmpModuleId;
            _tmpModuleId = _cursor.getString(_cursorIndexOfModuleId);
            final String _tmpKitId;
            _tmpKitId = _cursor.getString(_cursorIndexOfKitId);
            final String _tmpDeviceMacAddress;
            _tmpDeviceMacAddress = _cursor.getString(_cursorIndexOfDeviceMacAddress);
            final String _tmpDeviceAlias;
            if (_cursor.isNull(_cursorIndexOfDeviceAlias)) {
              _tmpDeviceAlias = null;
            } else {
              _tmpDeviceAlias = _cursor.getString(_cursorIndexOfDeviceAlias);
            }
            final String _tmpPlatformName;
            if (_cursor.isNull(_cursorIndexOfPlatformName)) {
              _tmpPlatformName = null;
            } else {
              _tmpPlatformName = _cursor.getString(_cursorIndexOfPlatformName);
            }
            final Integer _tmpPlatformId;
            if (_cursor.isNull(_cursorIndexOfPlatformId)) {
              _tmpPlatformId = null;
            } else {
              _tmpPlatformId = _cursor.getInt(_cursorIndexOfPlatformId);
            }
            final Integer _tmpProductId;
            if (_cursor.isNull(_cursorIndexOfProductId)) {
              _tmpProductId = null;
            } else {
              _tmpProductId = _cursor.getInt(_cursorIndexOfProductId);
            }
            final Integer _tmpProductLineGroupId;
            if (_cursor.isNull(_cursorIndexOfProductLineGroupId)) {
              _tmpProductLineGroupId = null;
            } else {
              _tmpProductLineGroupId = _cursor.getInt(_cursorIndexOfProductLineGroupId);
            }
            final String _tmpProductLineGroupName;
            if (_cursor.isNull(_cursorIndexOfProductLineGroupName)) {
              _tmpProductLineGroupName = null;
            } else {
              _tmpProductLineGroupName = _cursor.getString(_cursorIndexOfProductLineGroupName);
            }
            final String _tmpProductImageUrl;
            if (_cursor.isNull(_cursorIndexOfProductImageUrl)) {
              _tmpProductImageUrl = null;
            } else {
              _tmpProductImageUrl = _cursor.getString(_cursorIndexOfProductImageUrl);
            }
            final String _tmpSku;
            if (_cursor.isNull(_cursorIndexOfSku)) {
              _tmpSku = null;
            } else {
              _tmpSku = _cursor.getString(_cursorIndexOfSku);
            }
            final String _tmpUpc;
            if (_cursor.isNull(_cursorIndexOfUpc)) {
              _tmpUpc = null;
            } else {
              _tmpUpc = _cursor.getString(_cursorIndexOfUpc);
            }
            final Long _tmpLastConnectedDate;
            if (_cursor.isNull(_cursorIndexOfLastConnectedDate)) {
              _tmpLastConnectedDate = null;
            } else {
              _tmpLastConnectedDate = _cursor.getLong(_cursorIndexOfLastConnectedDate);
            }
            final Long _tmpLastDisconnectedDate;
            if (_cursor.isNull(_cursorIndexOfLastDisconnectedDate)) {
              _tmpLastDisconnectedDate = null;
            } else {
              _tmpLastDisconnectedDate = _cursor.getLong(_cursorIndexOfLastDisconnectedDate);
            }
            final String _tmpSupportedCountryRegions;
            if (_cursor.isNull(_cursorIndexOfSupportedCountryRegions)) {
              _tmpSupportedCountryRegions = null;
            } else {
              _tmpSupportedCountryRegions = _cursor.getString(_cursorIndexOfSupportedCountryRegions);
            }
            final String _tmpScanRecordBytes;
            if (_cursor.isNull(_cursorIndexOfScanRecordBytes)) {
              _tmpScanRecordBytes = null;
            } else {
              _tmpScanRecordBytes = _cursor.getString(_cursorIndexOfScanRecordBytes);
            }
            // Both compatibility flags decode any non-zero integer as true, the same rule the list
            // query uses.
            final boolean _tmpShouldUseBleCompatibilityMode;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfShouldUseBleCompatibilityMode);
            _tmpShouldUseBleCompatibilityMode = _tmp != 0;
            final boolean _tmpShouldTestForBleCompatibilityMode;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfShouldTestForBleCompatibilityMode);
            _tmpShouldTestForBleCompatibilityMode = _tmp_1 != 0;
            final Integer _tmpBleFirmwareVersion;
            if (_cursor.isNull(_cursorIndexOfBleFirmwareVersion)) {
              _tmpBleFirmwareVersion = null;
            } else {
              _tmpBleFirmwareVersion = _cursor.getInt(_cursorIndexOfBleFirmwareVersion);
            }
            final Integer _tmpBleNewFirmwareVersion;
            if (_cursor.isNull(_cursorIndexOfBleNewFirmwareVersion)) {
              _tmpBleNewFirmwareVersion = null;
            } else {
              _tmpBleNewFirmwareVersion = _cursor.getInt(_cursorIndexOfBleNewFirmwareVersion);
            }
            final String _tmpBleNewFirmwareVersionUrl;
            if (_cursor.isNull(_cursorIndexOfBleNewFirmwareVersionUrl)) {
              _tmpBleNewFirmwareVersionUrl = null;
            } else {
              _tmpBleNewFirmwareVersionUrl = _cursor.getString(_cursorIndexOfBleNewFirmwareVersionUrl);
            }
            final boolean _tmpIsNewBleFirmwareMandatory;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsNewBleFirmwareMandatory);
            _tmpIsNewBleFirmwareMandatory = _tmp_2 != 0;
            // The constructor receives the values in column order, the same order that getAll
            // uses, so the two reads build identical models from the same row.
            _result = new DeviceInfoDbModel(_tmpDeviceName,_tmpModuleId,_tmpKitId,_tmpDeviceMacAddress,_tmpDeviceAlias,_tmpPlatformName,_tmpPlatformId,_tmpProductId,_tmpProductLineGroupId,_tmpProductLineGroupName,_tmpProductImageUrl,_tmpSku,_tmpUpc,_tmpLastConnectedDate,_tmpLastDisconnectedDate,_tmpSupportedCountryRegions,_tmpScanRecordBytes,_tmpShouldUseBleCompatibilityMode,_tmpShouldTestForBleCompatibilityMode,_tmpBleFirmwareVersion,_tmpBleNewFirmwareVersion,_tmpBleNewFirmwareVersionUrl,_tmpIsNewBleFirmwareMandatory);
          } else {
            // This null becomes an empty Maybe rather than an error.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled query goes back to the pool only when the callable is garbage-collected, so a
      // Maybe that is kept alive keeps its query checked out.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Live version of the MAC lookup. It re-runs after each write to device_info and delivers the
  // current row each time, even when that write touched a different device, so subscribers may see
  // the same model several times.
  @Override
  public Observable<DeviceInfoDbModel> getByMacAddress(final String deviceMacAddress) {
    final String _sql = "select * from device_info where device_mac_address = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, deviceMacAddress);
    // RxJava streams cannot carry null, so a run that finds no row delivers no model for that
    // change rather than a null item.
    return RxRoom.createObservable(__db, false, new String[] {"device_info"}, new Callable<DeviceInfoDbModel>() {
      @Override
      @Nullable
      public DeviceInfoDbModel call() throws Exception {
        // Every re-run triggered by a write executes this query again with the address bound once
        // at call time.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // An exception thrown here reaches the observer as onError and ends the stream, so later
          // writes produce no further emissions.
          final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "device_name");
          final int _cursorIndexOfModuleId = CursorUtil.getColumnIndexOrThrow(_cursor, "moduleId");
          final int _cursorIndexOfKitId = CursorUtil.getColumnIndexOrThrow(_cursor, "kit_id");
          final int _cursorIndexOfDeviceMacAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "device_mac_address");
          final int _cursorIndexOfDeviceAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "device_alias");
          final int _cursorIndexOfPlatformName = CursorUtil.getColumnIndexOrThrow(_cursor, "platform_name");
          final int _cursorIndexOfPlatformId = CursorUtil.getColumnIndexOrThrow(_cursor, "platform_id");
          final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "product_id");
          final int _cursorIndexOfProductLineGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "product_line_group_id");
          final int _cursorIndexOfProductLineGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "product_line_group_name");
          final int _cursorIndexOfProductImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "product_image_url");
          final int _cursorIndexOfSku = CursorUtil.getColumnIndexOrThrow(_cursor, "sku");
          final int _cursorIndexOfUpc = CursorUtil.getColumnIndexOrThrow(_cursor, "upc");
          final int _cursorIndexOfLastConnectedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "last_connected_date");
          final int _cursorIndexOfLastDisconnectedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "last_disconnected_date");
          final int _cursorIndexOfSupportedCountryRegions = CursorUtil.getColumnIndexOrThrow(_cursor, "supported_country_regions");
          final int _cursorIndexOfScanRecordBytes = CursorUtil.getColumnIndexOrThrow(_cursor, "scan_record_bytes");
          final int _cursorIndexOfShouldUseBleCompatibilityMode = CursorUtil.getColumnIndexOrThrow(_cursor, "should_use_ble_compatibility_mode");
          final int _cursorIndexOfShouldTestForBleCompatibilityMode = CursorUtil.getColumnIndexOrThrow(_cursor, "should_test_for_ble_compatibility_mode");
          final int _cursorIndexOfBleFirmwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "ble_firmware_version");
          final int _cursorIndexOfBleNewFirmwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "ble_new_firmware_version");
          final int _cursorIndexOfBleNewFirmwareVersionUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "ble_new_firmware_version_url");
          final int _cursorIndexOfIsNewBleFirmwareMandatory = CursorUtil.getColumnIndexOrThrow(_cursor, "is_new_ble_firmware_mandatory");
          final DeviceInfoDbModel _result;
          // As in the Maybe variant, only the first matching row is mapped, and any further rows
          // with the same address are ignored.
          if (_cursor.moveToFirst()) {
            final String _tmpDeviceName;
            _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
            final String _tmpModuleId;
            _tmpModuleId = _cursor.getString(_cursorIndexOfModuleId);
            final String _tmpKitId;
            _tmpKitId = _cursor.getString(_cursorIndexOfKitId);
            final String _tmpDeviceMacAddress;
            _tmpDeviceMacAddress = _cursor.getString(_cursorIndexOfDeviceMacAddress);
            final String _tmpDeviceAlias;
            if (_cursor.isNull(_cursorIndexOfDeviceAlias)) {
              _tmpDeviceAlias = null;
            } else {
              _tmpDeviceAlias = _cursor.getString(_cursorIndexOfDeviceAlias);
            }
            final String _tmpPlatformName;
            if (_cursor.isNull(_cursorIndexOfPlatformName)) {
              _tmpPlatformName = null;
            } else {
              _tmpPlatformName = _cursor.getString(_cursorIndexOfPlatformName);
            }
            final Integer _tmpPlatformId;
            if (_cursor.isNull(_cursorIndexOfPlatformId)) {
              _tmpPlatformId = null;
            } else {
              _tmpPlatformId = _cursor.getInt(_cursorIndexOfPlatformId);
            }
            final Integer _tmpProductId;
            if (_cursor.isNull(_cursorIndexOfProductId)) {
              _tmpProductId = null;
            } else {
              _tmpProductId = _cursor.getInt(_cursorIndexOfProductId);
            }
            final Integer _tmpProductLineGroupId;
            if (_cursor.isNull(_cursorIndexOfProductLineGroupId)) {
              _tmpProductLineGroupId = null;
            } else {
              _tmpProductLineGroupId = _cursor.getInt(_cursorIndexOfProductLineGroupId);
            }
            final String _tmpProductLineGroupName;
            if (_cursor.isNull(_cursorIndexOfProductLineGroupName)) {
              _tmpProductLineGroupName = null;
            } else {
              _tmpProductLineGroupName = _cursor.getString(_cursorIndexOfProductLineGroupName);
            }
            final String _tmpProductImageUrl;
            if (_cursor.isNull(_cursorIndexOfProductImageUrl)) {
              _tmpProductImageUrl = null;
            } else {
              _tmpProductImageUrl = _cursor.getString(_cursorIndexOfProductImageUrl);
            }
            final String _tmpSku;
            if (_cursor.isNull(_cursorIndexOfSku)) {
              _tmpSku = null;
            } else {
              _tmpSku = _cursor.getString(_cursorIndexOfSku);
            }
            final String _tmpUpc;
            if (_cursor.isNull(_cursorIndexOfUpc)) {
              _tmpUpc = null;
            } else {
              _tmpUpc = _cursor.getString(_cursorIndexOfUpc);
            }
            final Long _tmpLastConnectedDate;
            if (_cursor.isNull(_cursorIndexOfLastConnectedDate)) {
              _tmpLastConnectedDate = null;
            } else {
              _tmpLastConnectedDate = _cursor.getLong(_cursorIndexOfLastConnectedDate);
            }
            final Long _tmpLastDisconnectedDate;
            if (_cursor.isNull(_cursorIndexOfLastDisconnectedDate)) {
              _tmpLastDisconnectedDate = null;
            } else {
              _tmpLastDisconnectedDate = _cursor.getLong(_cursorIndexOfLastDisconnectedDate);
            }
            final String _tmpSupportedCountryRegions;
            if (_cursor.isNull(_cursorIndexOfSupportedCountryRegions)) {
              _tmpSupportedCountryRegions = null;
            } else {
              _tmpSupportedCountryRegions = _cursor.getString(_cursorIndexOfSupportedCountryRegions);
            }
            final String _tmpScanRecordBytes;
            if (_cursor.isNull(_cursorIndexOfScanRecordBytes)) {
              _tmpScanRecordBytes = null;
            } else {
              _tmpScanRecordBytes = _cursor.getString(_cursorIndexOfScanRecordBytes);
            }
            final boolean _tmpShouldUseBleCompatibilityMode;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfShouldUseBleCompatibilityMode);
            _tmpShouldUseBleCompatibilityMode = _tmp != 0;
            final boolean _tmpShouldTestForBleCompatibilityMode;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfShouldTestForBleCompatibilityMode);
            _tmpShouldTestForBleCompatibilityMode = _tmp_1 != 0;
            final Integer _tmpBleFirmwareVersion;
            if (_cursor.isNull(_cursorIndexOfBleFirmwareVersion)) {
              _tmpBleFirmwareVersion = null;
            } else {
              _tmpBleFirmwareVersion = _cursor.getInt(_cursorIndexOfBleFirmwareVersion);
            }
            final Integer _tmpBleNewFirmwareVersion;
            if (_cursor.isNull(_cursorIndexOfBleNewFirmwareVersion)) {
              _tmpBleNewFirmwareVersion = null;
            } else {
              _tmpBleNewFirmwareVersion = _cursor.getInt(_cursorIndexOfBleNewFirmwareVersion);
            }
            final String _tmpBleNewFirmwareVersionUrl;
            if (_cursor.isNull(_cursorIndexOfBleNewFirmwareVersionUrl)) {
              _tmpBleNewFirmwareVersionUrl = null;
            } else {
              _tmpBleNewFirmwareVersionUrl = _cursor.getString(_cursorIndexOfBleNewFirmwareVersionUrl);
            }
            final boolean _tmpIsNewBleFirmwareMandatory;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsNewBleFirmwareMandatory);
            _tmpIsNewBleFirmwareMandatory = _tmp_2 != 0;
            // A fresh model object is built on every run, so consecutive emissions are separate
            // instances even when the stored row did not change.
            _result = new DeviceInfoDbModel(_tmpDeviceName,_tmpModuleId,_tmpKitId,_tmpDeviceMacAddress,_tmpDeviceAlias,_tmpPlatformName,_tmpPlatformId,_tmpProductId,_tmpProductLineGroupId,_tmpProductLineGroupName,_tmpProductImageUrl,_tmpSku,_tmpUpc,_tmpLastConnectedDate,_tmpLastDisconnectedDate,_tmpSupportedCountryRegions,_tmpScanRecordBytes,_tmpShouldUseBleCompatibilityMode,_tmpShouldTestForBleCompatibilityMode,_tmpBleFirmwareVersion,_tmpBleNewFirmwareVersion,_tmpBleNewFirmwareVersionUrl,_tmpIsNewBleFirmwareMandatory);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // One-shot lookup by device_name, with the same column mapping and empty-on-missing behaviour as
  // the MAC variant.
  @Override
  public Maybe<DeviceInfoDbModel> getByDeviceNameMaybe(final String deviceName) {
    // device_name is the same key that update, upsert and the single-column statements match on,
    // so this lookup finds the row those methods would change.
    final String _sql = "select * from device_info where device_name = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, deviceName);
    return Maybe.fromCallable(new Callable<DeviceInfoDbModel>() {
      @Override
      @Nullable
      public DeviceInfoDbModel call() throws Exception {
        // The query runs when the Maybe is subscribed, not when this method is called, so a write
        // that lands in between is already visible to it.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "device_name");
          final int _cursorIndexOfModuleId = CursorUtil.getColumnIndexOrThrow(_cursor, "moduleId");
          final int _cursorIndexOfKitId = CursorUtil.getColumnIndexOrThrow(_cursor, "kit_id");
          final int _cursorIndexOfDeviceMacAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "device_mac_address");
          final int _cursorIndexOfDeviceAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "device_alias");
          final int _cursorIndexOfPlatformName = CursorUtil.getColumnIndexOrThrow(_cursor, "platform_name");
          final int _cursorIndexOfPlatformId = CursorUtil.getColumnIndexOrThrow(_cursor, "platform_id");
          final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "product_id");
          final int _cursorIndexOfProductLineGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "product_line_group_id");
          final int _cursorIndexOfProductLineGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "product_line_group_name");
          final int _cursorIndexOfProductImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "product_image_url");
          final int _cursorIndexOfSku = CursorUtil.getColumnIndexOrThrow(_cursor, "sku");
          final int _cursorIndexOfUpc = CursorUtil.getColumnIndexOrThrow(_cursor, "upc");
          final int _cursorIndexOfLastConnectedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "last_connected_date");
          final int _cursorIndexOfLastDisconnectedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "last_disconnected_date");
          final int _cursorIndexOfSupportedCountryRegions = CursorUtil.getColumnIndexOrThrow(_cursor, "supported_country_regions");
          final int _cursorIndexOfScanRecordBytes = CursorUtil.getColumnIndexOrThrow(_cursor, "scan_record_bytes");
          final int _cursorIndexOfShouldUseBleCompatibilityMode = CursorUtil.getColumnIndexOrThrow(_cursor, "should_use_ble_compatibility_mode");
          final int _cursorIndexOfShouldTestForBleCompatibilityMode = CursorUtil.getColumnIndexOrThrow(_cursor, "should_test_for_ble_compatibility_mode");
          final int _cursorIndexOfBleFirmwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "ble_firmware_version");
          final int _cursorIndexOfBleNewFirmwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "ble_new_firmware_version");
          final int _cursorIndexOfBleNewFirmwareVersionUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "ble_new_firmware_version_url");
          final int _cursorIndexOfIsNewBleFirmwareMandatory = CursorUtil.getColumnIndexOrThrow(_cursor, "is_new_ble_firmware_mandatory");
          final DeviceInfoDbModel _result;
          // moveToFirst returns false on an empty result. That leads to the null branch and so to
          // an empty Maybe.
          if (_cursor.moveToFirst()) {
            final String _tmpDeviceName;
            _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
            final String _tmpModuleId;
            _tmpModuleId = _cursor.getString(_cursorIndexOfModuleId);
            final String _tmpKitId;
            _tmpKitId = _cursor.getString(_cursorIndexOfKitId);
            final String _tmpDeviceMacAddress;
            _tmpDeviceMacAddress = _cursor.getString(_cursorIndexOfDeviceMacAddress);
            final String _tmpDeviceAlias;
            if (_cursor.isNull(_cursorIndexOfDeviceAlias)) {
              _tmpDeviceAlias = null;
            } else {
              _tmpDeviceAlias = _cursor.getString(_cursorIndexOfDeviceAlias);
            }
            final String _tmpPlatformName;
            if (_cursor.isNull(_cursorIndexOfPlatformName)) {
              _tmpPlatformName = null;
            } else {
              _tmpPlatformName = _cursor.getString(_cursorIndexOfPlatformName);
            }
            final Integer _tmpPlatformId;
            if (_cursor.isNull(_cursorIndexOfPlatformId)) {
              _tmpPlatformId = null;
            } else {
              _tmpPlatformId = _cursor.getInt(_cursorIndexOfPlatformId);
            }
            final Integer _tmpProductId;
            if (_cursor.isNull(_cursorIndexOfProductId)) {
              _tmpProductId = null;
            } else {
              _tmpProductId = _cursor.getInt(_cursorIndexOfProductId);
            }
            final Integer _tmpProductLineGroupId;
            if (_cursor.isNull(_cursorIndexOfProductLineGroupId)) {
              _tmpProductLineGroupId = null;
            } else {
              _tmpProductLineGroupId = _cursor.getInt(_cursorIndexOfProductLineGroupId);
            }
            final String _tmpProductLineGroupName;
            if (_cursor.isNull(_cursorIndexOfProductLineGroupName)) {
              _tmpProductLineGroupName = null;
            } else {
              _tmpProductLineGroupName = _cursor.getString(_cursorIndexOfProductLineGroupName);
            }
            final String _tmpProductImageUrl;
            if (_cursor.isNull(_cursorIndexOfProductImageUrl)) {
              _tmpProductImageUrl = null;
            } else {
              _tmpProductImageUrl = _cursor.getString(_cursorIndexOfProductImageUrl);
            }
            final String _tmpSku;
            if (_cursor.isNull(_cursorIndexOfSku)) {
              _tmpSku = null;
            } else {
              _tmpSku = _cursor.getString(_cursorIndexOfSku);
            }
            final String _tmpUpc;
            if (_cursor.isNull(_cursorIndexOfUpc)) {
              _tmpUpc = null;
            } else {
              _tmpUpc = _cursor.getString(_cursorIndexOfUpc);
            }
            final Long _tmpLastConnectedDate;
            if (_cursor.isNull(_cursorIndexOfLastConnectedDate)) {
              _tmpLastConnectedDate = null;
            } else {
              _tmpLastConnectedDate = _cursor.getLong(_cursorIndexOfLastConnectedDate);
            }
            final Long _tmpLastDisconnectedDate;
            if (_cursor.isNull(_cursorIndexOfLastDisconnectedDate)) {
              _tmpLastDisconnectedDate = null;
            } else {
              _tmpLastDisconnectedDate = _cursor.getLong(_cursorIndexOfLastDisconnectedDate);
            }
            final String _tmpSupportedCountryRegions;
            if (_cursor.isNull(_cursorIndexOfSupportedCountryRegions)) {
              _tmpSupportedCountryRegions = null;
            } else {
              _tmpSupportedCountryRegions = _cursor.getString(_cursorIndexOfSupportedCountryRegions);
            }
            final String _tmpScanRecordBytes;
            if (_cursor.isNull(_cursorIndexOfScanRecordBytes)) {
              _tmpScanRecordBytes = null;
            } else {
              _tmpScanRecordBytes = _cursor.getString(_cursorIndexOfScanRecordBytes);
            }
            final boolean _tmpShouldUseBleCompatibilityMode;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfShouldUseBleCompatibilityMode);
            _tmpShouldUseBleCompatibilityMode = _tmp != 0;
            final boolean _tmpShouldTestForBleCompatibilityMode;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfShouldTestForBleCompatibilityMode);
            _tmpShouldTestForBleCompatibilityMode = _tmp_1 != 0;
            final Integer _tmpBleFirmwareVersion;
            if (_cursor.isNull(_cursorIndexOfBleFirmwareVersion)) {
              _tmpBleFirmwareVersion = null;
            } else {
              _tmpBleFirmwareVersion = _cursor.getInt(_cursorIndexOfBleFirmwareVersion);
            }
            final Integer _tmpBleNewFirmwareVersion;
            if (_cursor.isNull(_cursorIndexOfBleNewFirmwareVersion)) {
              _tmpBleNewFirmwareVersion = null;
            } else {
              _tmpBleNewFirmwareVersion = _cursor.getInt(_cursorIndexOfBleNewFirmwareVersion);
            }
            final String _tmpBleNewFirmwareVersionUrl;
            if (_cursor.isNull(_cursorIndexOfBleNewFirmwareVersionUrl)) {
              _tmpBleNewFirmwareVersionUrl = null;
            } else {
              _tmpBleNewFirmwareVersionUrl = _cursor.getString(_cursorIndexOfBleNewFirmwareVersionUrl);
            }
            final boolean _tmpIsNewBleFirmwareMandatory;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsNewBleFirmwareMandatory);
            _tmpIsNewBleFirmwareMandatory = _tmp_2 != 0;
            // The three boolean columns reach the constructor as primitives and were never checked
            // for NULL. A NULL in one of them is read as 0 and therefore false.
            _result = new DeviceInfoDbModel(_tmpDeviceName,_tmpModuleId,_tmpKitId,_tmpDeviceMacAddress,_tmpDeviceAlias,_tmpPlatformName,_tmpPlatformId,_tmpProductId,_tmpProductLineGroupId,_tmpProductLineGroupName,_tmpProductImageUrl,_tmpSku,_tmpUpc,_tmpLastConnectedDate,_tmpLastDisconnectedDate,_tmpSupportedCountryRegions,_tmpScanRecordBytes,_tmpShouldUseBleCompatibilityMode,_tmpShouldTestForBleCompatibilityMode,_tmpBleFirmwareVersion,_tmpBleNewFirmwareVersion,_tmpBleNewFirmwareVersionUrl,_tmpIsNewBleFirmwareMandatory);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Live lookup by device name. An observer receives the row again after writes such as
  // updateLastConnectedDate or the flag updates, because every committed write to device_info
  // re-runs this query.
  @Override
  public Observable<DeviceInfoDbModel> getByDeviceName(final String deviceName) {
    final String _sql = "select * from device_info where device_name = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, deviceName);
    // Only writes to device_info trigger a re-run, so changes to other tables never cause a new
    // emission here.
    return RxRoom.createObservable(__db, false, new String[] {"device_info"}, new Callable<DeviceInfoDbModel>() {
      @Override
      @Nullable
      public DeviceInfoDbModel call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "device_name");
          final int _cursorIndexOfModuleId = CursorUtil.getColumnIndexOrThrow(_cursor, "moduleId");
          final int _cursorIndexOfKitId = CursorUtil.getColumnIndexOrThrow(_cursor, "kit_id");
          final int _cursorIndexOfDeviceMacAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "device_mac_address");
          final int _cursorIndexOfDeviceAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "device_alias");
          final int _cursorIndexOfPlatformName = CursorUtil.getColumnIndexOrThrow(_cursor, "platform_name");
          final int _cursorIndexOfPlatformId = CursorUtil.getColumnIndexOrThrow(_cursor, "platform_id");
          final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "product_id");
          final int _cursorIndexOfProductLineGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "product_line_group_id");
          final int _cursorIndexOfProductLineGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "product_line_group_name");
          final int _cursorIndexOfProductImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "product_image_url");
          final int _cursorIndexOfSku = CursorUtil.getColumnIndexOrThrow(_cursor, "sku");
          final int _cursorIndexOfUpc = CursorUtil.getColumnIndexOrThrow(_cursor, "upc");
          final int _cursorIndexOfLastConnectedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "last_connected_date");
          final int _cursorIndexOfLastDisconnectedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "last_disconnected_date");
          final int _cursorIndexOfSupportedCountryRegions = CursorUtil.getColumnIndexOrThrow(_cursor, "supported_country_regions");
          final int _cursorIndexOfScanRecordBytes = CursorUtil.getColumnIndexOrThrow(_cursor, "scan_record_bytes");
          final int _cursorIndexOfShouldUseBleCompatibilityMode = CursorUtil.getColumnIndexOrThrow(_cursor, "should_use_ble_compatibility_mode");
          final int _cursorIndexOfShouldTestForBleCompatibilityMode = CursorUtil.getColumnIndexOrThrow(_cursor, "should_test_for_ble_compatibility_mode");
          final int _cursorIndexOfBleFirmwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "ble_firmware_version");
          final int _cursorIndexOfBleNewFirmwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "ble_new_firmware_version");
          final int _cursorIndexOfBleNewFirmwareVersionUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "ble_new_firmware_version_url");
          final int _cursorIndexOfIsNewBleFirmwareMandatory = CursorUtil.getColumnIndexOrThrow(_cursor, "is_new_ble_firmware_mandatory");
          final DeviceInfoDbModel _result;
          // The row found here reflects every write committed before this re-run, including
          // single-column updates made through the shared statements.
          if (_cursor.moveToFirst()) {
            final String _tmpDeviceName;
            _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
            final String _tmpModuleId;
            _tmpModuleId = _cursor.getString(_cursorIndexOfModuleId);
            final String _tmpKitId;
            _tmpKitId = _cursor.getString(_cursorIndexOfKitId);
            final String _tmpDeviceMacAddress;
            _tmpDeviceMacAddress = _cursor.getString(_cursorIndexOfDeviceMacAddress);
            final String _tmpDeviceAlias;
            if (_cursor.isNull(_cursorIndexOfDeviceAlias)) {
              _tmpDeviceAlias = null;
            } else {
              _tmpDeviceAlias = _cursor.getString(_cursorIndexOfDeviceAlias);
            }
            final String _tmpPlatformName;
            if (_cursor.isNull(_cursorIndexOfPlatformName)) {
              _tmpPlatformName = null;
            } else {
              _tmpPlatformName = _cursor.getString(_cursorIndexOfPlatformName);
            }
            final Integer _tmpPlatformId;
            if (_cursor.isNull(_cursorIndexOfPlatformId)) {
              _tmpPlatformId = null;
            } else {
              _tmpPlatformId = _cursor.getInt(_cursorIndexOfPlatformId);
            }
            final Integer _tmpProductId;
            if (_cursor.isNull(_cursorIndexOfProductId)) {
              _tmpProductId = null;
            } else {
              _tmpProductId = _cursor.getInt(_cursorIndexOfProductId);
            }
            final Integer _tmpProductLineGroupId;
            if (_cursor.isNull(_cursorIndexOfProductLineGroupId)) {
              _tmpProductLineGroupId = null;
            } else {
              _tmpProductLineGroupId = _cursor.getInt(_cursorIndexOfProductLineGroupId);
            }
            final String _tmpProductLineGroupName;
            if (_cursor.isNull(_cursorIndexOfProductLineGroupName)) {
              _tmpProductLineGroupName = null;
            } else {
              _tmpProductLineGroupName = _cursor.getString(_cursorIndexOfProductLineGroupName);
            }
            final String _tmpProductImageUrl;
            if (_cursor.isNull(_cursorIndexOfProductImageUrl)) {
              _tmpProductImageUrl = null;
            } else {
              _tmpProductImageUrl = _cursor.getString(_cursorIndexOfProductImageUrl);
            }
            final String _tmpSku;
            if (_cursor.isNull(_cursorIndexOfSku)) {
              _tmpSku = null;
            } else {
              _tmpSku = _cursor.getString(_cursorIndexOfSku);
            }
            final String _tmpUpc;
            if (_cursor.isNull(_cursorIndexOfUpc)) {
              _tmpUpc = null;
            } else {
              _tmpUpc = _cursor.getString(_cursorIndexOfUpc);
            }
            final Long _tmpLastConnectedDate;
            if (_cursor.isNull(_cursorIndexOfLastConnectedDate)) {
              _tmpLastConnectedDate = null;
            } else {
              _tmpLastConnectedDate = _cursor.getLong(_cursorIndexOfLastConnectedDate);
            }
            final Long _tmpLastDisconnectedDate;
            if (_cursor.isNull(_cursorIndexOfLastDisconnectedDate)) {
              _tmpLastDisconnectedDate = null;
            } else {
              _tmpLastDisconnectedDate = _cursor.getLong(_cursorIndexOfLastDisconnectedDate);
            }
            final String _tmpSupportedCountryRegions;
            if (_cursor.isNull(_cursorIndexOfSupportedCountryRegions)) {
              _tmpSupportedCountryRegions = null;
            } else {
              _tmpSupportedCountryRegions = _cursor.getString(_cursorIndexOfSupportedCountryRegions);
            }
            final String _tmpScanRecordBytes;
            if (_cursor.isNull(_cursorIndexOfScanRecordBytes)) {
              _tmpScanRecordBytes = null;
            } else {
              _tmpScanRecordBytes = _cursor.getString(_cursorIndexOfScanRecordBytes);
            }
            final boolean _tmpShouldUseBleCompatibilityMode;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfShouldUseBleCompatibilityMode);
            _tmpShouldUseBleCompatibilityMode = _tmp != 0;
            final boolean _tmpShouldTestForBleCompatibilityMode;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfShouldTestForBleCompatibilityMode);
            _tmpShouldTestForBleCompatibilityMode = _tmp_1 != 0;
            final Integer _tmpBleFirmwareVersion;
            if (_cursor.isNull(_cursorIndexOfBleFirmwareVersion)) {
              _tmpBleFirmwareVersion = null;
            } else {
              _tmpBleFirmwareVersion = _cursor.getInt(_cursorIndexOfBleFirmwareVersion);
            }
            final Integer _tmpBleNewFirmwareVersion;
            if (_cursor.isNull(_cursorIndexOfBleNewFirmwareVersion)) {
              _tmpBleNewFirmwareVersion = null;
            } else {
              _tmpBleNewFirmwareVersion = _cursor.getInt(_cursorIndexOfBleNewFirmwareVersion);
            }
            final String _tmpBleNewFirmwareVersionUrl;
            if (_cursor.isNull(_cursorIndexOfBleNewFirmwareVersionUrl)) {
              _tmpBleNewFirmwareVersionUrl = null;
            } else {
              _tmpBleNewFirmwareVersionUrl = _cursor.getString(_cursorIndexOfBleNewFirmwareVersionUrl);
            }
            final boolean _tmpIsNewBleFirmwareMandatory;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsNewBleFirmwareMandatory);
            _tmpIsNewBleFirmwareMandatory = _tmp_2 != 0;
            _result = new DeviceInfoDbModel(_tmpDeviceName,_tmpModuleId,_tmpKitId,_tmpDeviceMacAddress,_tmpDeviceAlias,_tmpPlatformName,_tmpPlatformId,_tmpProductId,_tmpProductLineGroupId,_tmpProductLineGroupName,_tmpProductImageUrl,_tmpSku,_tmpUpc,_tmpLastConnectedDate,_tmpLastDisconnectedDate,_tmpSupportedCountryRegions,_tmpScanRecordBytes,_tmpShouldUseBleCompatibilityMode,_tmpShouldTestForBleCompatibilityMode,_tmpBleFirmwareVersion,_tmpBleNewFirmwareVersion,_tmpBleNewFirmwareVersionUrl,_tmpIsNewBleFirmwareMandatory);
          } else {
            _result = null;
          }
          // The result is non-null only when a row matched, and a missing row produces no emission
          // for this run.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled query is released only once this stream's callable becomes unreachable, so each
      // call to getByDeviceName keeps one pooled query in use while its stream is referenced.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns an empty list because every column maps directly to SQLite text or integer values
  // through getString, getInt and getLong, so no type converters are involved.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
