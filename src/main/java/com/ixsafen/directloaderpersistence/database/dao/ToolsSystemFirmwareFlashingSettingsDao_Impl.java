/*
 * Stores and reads one settings row in the tools_system_firmware_flashing_settings table, holding
 * a chosen device, vehicle year, make, model and firmware, through RxJava types that do no work
 * until subscribed. The constructor builds an insert adapter, an update adapter and six shared
 * statements, all tied to the one RoomDatabase. Each write method later acquires its statement,
 * binds arguments, runs it inside a transaction and then releases it. The partial updates and both
 * reads address only the row whose id is the string '1', so that row must be inserted before those
 * updates can change anything. get re-queries whenever the table changes, while getMaybe reads
 * once per subscription.
 */
package com.ixsafen.directloaderpersistence.database.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ixsafen.directloaderpersistence.database.model.ToolsSystemFirmwareFlashingSettingsDbModel;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Observable;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements the DAO on one RoomDatabase. Every write returns a Completable built with
 * fromCallable, so the database is untouched until a subscriber arrives, and each new subscription
 * runs the statement again.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ToolsSystemFirmwareFlashingSettingsDao_Impl implements
    ToolsSystemFirmwareFlashingSettingsDao {
  // Database shared by every adapter and statement below. Its transactions wrap each write, and
  // its table-change tracking drives the re-queries in get().
  private final RoomDatabase __db;

  // Writes a whole model with INSERT OR REPLACE. Inserting a model whose id already exists in the
  // table replaces that row instead of failing.
  private final EntityInsertionAdapter<ToolsSystemFirmwareFlashingSettingsDbModel> __insertionAdapterOfToolsSystemFirmwareFlashingSettingsDbModel;

  // Rewrites every column of the row whose id matches the model's id. Rows with any other id are
  // left alone.
  private final EntityDeletionOrUpdateAdapter<ToolsSystemFirmwareFlashingSettingsDbModel> __updateAdapterOfToolsSystemFirmwareFlashingSettingsDbModel;

  // Each SharedSQLiteStatement field holds one fixed SQL text. acquire hands out a reusable
  // compiled statement, and release must follow so the next caller can acquire it again.
  private final SharedSQLiteStatement __preparedStmtOfUpdateSelectedDevice;

  private final SharedSQLiteStatement __preparedStmtOfUpdateSelectedVehicleYear;

  private final SharedSQLiteStatement __preparedStmtOfUpdateSelectedVehicleMake;

  private final SharedSQLiteStatement __preparedStmtOfUpdateSelectedVehicleModel;

  private final SharedSQLiteStatement __preparedStmtOfUpdateSelectedFirmware;

  // Deletes every row in the table, not only the row with id '1'.
  private final SharedSQLiteStatement __preparedStmtOfEraseAll;

  // Stores the database and creates the adapters and statements. Their SQL is only supplied
  // through the createQuery overrides, so no statement runs during construction.
  public ToolsSystemFirmwareFlashingSettingsDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfToolsSystemFirmwareFlashingSettingsDbModel = new EntityInsertionAdapter<ToolsSystemFirmwareFlashingSettingsDbModel>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `tools_system_firmware_flashing_settings` (`id`,`device_name`,`device_mac_address`,`vehicle_year`,`vehicle_make_id`,`vehicle_make`,`vehicle_id`,`vehicle_model`,`firmware_id`,`firmware_name`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      // Binds the ten placeholders in the same order as the column list. Position 1 (id) is bound
      // with no null check, so the model's id must be present, while every other field is bound as
      // SQL NULL when absent.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ToolsSystemFirmwareFlashingSettingsDbModel entity) {
        statement.bindString(1, entity.getId());
        if (entity.getDeviceName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getDeviceName());
        }
        if (entity.getDeviceMacAddress() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getDeviceMacAddress());
        }
        if (entity.getVehicleYear() == null) {
          statement.bindNull(4);
        } else {
          // Integer fields are unboxed and bound as long values; for example, a vehicle year of
          // 2015 is bound as 2015L.
          statement.bindLong(4, entity.getVehicleYear());
        }
        if (entity.getVehicleMakeId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.getVehicleMakeId());
        }
        if (entity.getVehicleMake() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getVehicleMake());
        }
        if (entity.getVehicleId() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, entity.getVehicleId());
        }
        if (entity.getVehicleModel() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getVehicleModel());
        }
        if (entity.getFirmwareId() == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, entity.getFirmwareId());
        }
        if (entity.getFirmwareName() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getFirmwareName());
        }
      }
    };
    // Uses UPDATE OR REPLACE, so a uniqueness conflict raised by the new values replaces the
    // conflicting row instead of aborting the update.
    this.__updateAdapterOfToolsSystemFirmwareFlashingSettingsDbModel = new EntityDeletionOrUpdateAdapter<ToolsSystemFirmwareFlashingSettingsDbModel>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "UPDATE OR REPLACE `tools_system_firmware_flashing_settings` SET `id` = ?,`device_name` = ?,`device_mac_address` = ?,`vehicle_year` = ?,`vehicle_make_id` = ?,`vehicle_make` = ?,`vehicle_id` = ?,`vehicle_model` = ?,`firmware_id` = ?,`firmware_name` = ? WHERE `id` = ?";
      }

      // Binds the same ten SET values as the insert adapter, in the same order, and then binds the
      // id once more at position 11 for the WHERE clause.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ToolsSystemFirmwareFlashingSettingsDbModel entity) {
        statement.bindString(1, entity.getId());
        if (entity.getDeviceName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getDeviceName());
        }
        if (entity.getDeviceMacAddress() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getDeviceMacAddress());
        }
        if (entity.getVehicleYear() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.getVehicleYear());
        }
        if (entity.getVehicleMakeId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.getVehicleMakeId());
        }
        if (entity.getVehicleMake() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getVehicleMake());
        }
        if (entity.getVehicleId() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, entity.getVehicleId());
        }
        if (entity.getVehicleModel() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getVehicleModel());
        }
        if (entity.getFirmwareId() == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, entity.getFirmwareId());
        }
        if (entity.getFirmwareName() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getFirmwareName());
        }
        // Positions 1 and 11 both take entity.getId(), so the id column is always set to its
        // current value. For example, a model with id "1" updates the row where id = '1' and
        // leaves its key as "1".
        statement.bindString(11, entity.getId());
      }
    };
    // Sets device name and MAC address together on the row with id '1'. If no such row exists, the
    // update matches zero rows and the caller still sees success.
    this.__preparedStmtOfUpdateSelectedDevice = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "\n"
                + "            update tools_system_firmware_flashing_settings set \n"
                + "                device_name = ?\n"
                + "                , device_mac_address = ?\n"
                + "            where id = '1' \n"
                + "            ";
        return _query;
      }
    };
    // Changes only vehicle_year on the row with id '1', leaving the make, model and firmware
    // columns as they were.
    this.__preparedStmtOfUpdateSelectedVehicleYear = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "\n"
                + "            update tools_system_firmware_flashing_settings set \n"
                + "                vehicle_year = ?\n"
                + "            where id = '1' \n"
                + "            ";
        return _query;
      }
    };
    // Writes the make id and make name together, so the two columns are always changed in one
    // statement.
    this.__preparedStmtOfUpdateSelectedVehicleMake = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "\n"
                + "            update tools_system_firmware_flashing_settings set \n"
                + "                vehicle_make_id = ?\n"
                + "                , vehicle_make = ?\n"
                + "            where id = '1' \n"
                + "            ";
        return _query;
      }
    };
    // Writes the vehicle id and model name together on the row with id '1'.
    this.__preparedStmtOfUpdateSelectedVehicleModel = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "\n"
                + "            update tools_system_firmware_flashing_settings set \n"
                + "                vehicle_id = ?\n"
                + "                , vehicle_model = ?\n"
                + "            where id = '1' \n"
                + "            ";
        return _query;
      }
    };
    // Writes the firmware id and firmware name together on the row with id '1'.
    this.__preparedStmtOfUpdateSelectedFirmware = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "\n"
                + "            update tools_system_firmware_flashing_settings set \n"
                + "                firmware_id = ?\n"
                + "                , firmware_name = ?\n"
                + "            where id = '1' \n"
                + "            ";
        return _query;
      }
    };
    // Takes no arguments; it clears the whole table.
    this.__preparedStmtOfEraseAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "delete from tools_system_firmware_flashing_settings";
        return _query;
      }
    };
  }

  // Runs the insertion adapter inside its own transaction. If insert throws,
  // setTransactionSuccessful is skipped, endTransaction rolls the work back, and the exception
  // reaches the subscriber as onError.
  @Override
  public Completable insert(
      final ToolsSystemFirmwareFlashingSettingsDbModel model) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfToolsSystemFirmwareFlashingSettingsDbModel.insert(model);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // handle runs the update for the model's id inside a transaction. A model whose id matches no
  // row changes nothing, and the Completable still completes normally.
  @Override
  public Completable update(
      final ToolsSystemFirmwareFlashingSettingsDbModel model) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfToolsSystemFirmwareFlashingSettingsDbModel.handle(model);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Acquires the shared statement and binds both arguments, turning null into SQL NULL. It then
  // executes inside a transaction, so each call replaces both device columns together.
  @Override
  public Completable updateSelectedDevice(final String deviceName, final String deviceMacAddress) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSelectedDevice.acquire();
        int _argIndex = 1;
        if (deviceName == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, deviceName);
        }
        // The indexes must follow the placeholder order in the SQL: 1 is device_name and 2 is
        // device_mac_address. Swapping them would store the name in the MAC address column.
        _argIndex = 2;
        if (deviceMacAddress == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, deviceMacAddress);
        }
        // The outer finally releases the statement after the transaction has ended, whether the
        // update succeeded or threw, so the shared statement can be acquired again.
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
          __preparedStmtOfUpdateSelectedDevice.release(_stmt);
        }
      }
    });
  }

  // Passing null stores NULL in vehicle_year. Any other value is unboxed to a long, so a year of
  // 2020 is bound as 2020L.
  @Override
  public Completable updateSelectedVehicleYear(final Integer vehicleYear) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSelectedVehicleYear.acquire();
        int _argIndex = 1;
        if (vehicleYear == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, vehicleYear);
        }
        // Same transaction and release order as updateSelectedDevice: end the transaction first,
        // then return the statement to its holder.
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
          __preparedStmtOfUpdateSelectedVehicleYear.release(_stmt);
        }
      }
    });
  }

  // The make id goes to placeholder 1 and the name to placeholder 2; either may be null
  // independently of the other.
  @Override
  public Completable updateSelectedVehicleMake(final Integer vehicleMakeId, final String vehicleMake) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSelectedVehicleMake.acquire();
        int _argIndex = 1;
        if (vehicleMakeId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, vehicleMakeId);
        }
        _argIndex = 2;
        if (vehicleMake == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, vehicleMake);
        }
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
          __preparedStmtOfUpdateSelectedVehicleMake.release(_stmt);
        }
      }
    });
  }

  // Binds the vehicle id at 1 and the model name at 2, matching the column order in the
  // statement's SQL.
  @Override
  public Completable updateSelectedVehicleModel(final Integer vehicleId, final String vehicleModel) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSelectedVehicleModel.acquire();
        int _argIndex = 1;
        if (vehicleId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, vehicleId);
        }
        _argIndex = 2;
        if (vehicleModel == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, vehicleModel);
        }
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
          __preparedStmtOfUpdateSelectedVehicleModel.release(_stmt);
        }
      }
    });
  }

  // Binds the firmware id at 1 and the firmware name at 2. Passing null for both clears the stored
  // firmware choice on the row with id '1'.
  @Override
  public Completable updateSelectedFirmware(final Integer firmwareId, final String firmwareName) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSelectedFirmware.acquire();
        int _argIndex = 1;
        if (firmwareId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, firmwareId);
        }
        _argIndex = 2;
        if (firmwareName == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, firmwareName);
        }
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
          __preparedStmtOfUpdateSelectedFirmware.release(_stmt);
        }
      }
    });
  }

  // Has no bindings. After it completes, getMaybe completes empty until a row with id '1' is
  // inserted again.
  @Override
  public Completable eraseAll() {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfEraseAll.acquire();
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
          __preparedStmtOfEraseAll.release(_stmt);
        }
      }
    });
  }

  // Returns a stream that runs the query on subscription and again each time Room reports a change
  // to tools_system_firmware_flashing_settings. The false argument means the query is not wrapped
  // in a transaction.
  @Override
  @NonNull
  public Observable<ToolsSystemFirmwareFlashingSettingsDbModel> get() {
    final String _sql = "select * from tools_system_firmware_flashing_settings where id = '1'";
    // The query has no placeholders, hence the size of 0. The RoomSQLiteQuery comes from a shared
    // pool and is returned only in finalize, because the callable may run many times for one
    // subscription.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // A null result, when no row has id '1', produces no emission for that change rather than an
    // error.
    return RxRoom.createObservable(__db, false, new String[]{"tools_system_firmware_flashing_settings"}, new Callable<ToolsSystemFirmwareFlashingSettingsDbModel>() {
      @Nullable
      @Override
      public ToolsSystemFirmwareFlashingSettingsDbModel call() throws Exception {
        // The false and null arguments mean the cursor is not copied and no cancellation signal is
        // passed. The finally block below closes the cursor on both the found and not-found paths.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name, so the column order that select * returns does
          // not matter. A column missing from the table makes this throw.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "device_name");
          final int _cursorIndexOfDeviceMacAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "device_mac_address");
          final int _cursorIndexOfVehicleYear = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicle_year");
          final int _cursorIndexOfVehicleMakeId = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicle_make_id");
          final int _cursorIndexOfVehicleMake = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicle_make");
          final int _cursorIndexOfVehicleId = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicle_id");
          final int _cursorIndexOfVehicleModel = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicle_model");
          final int _cursorIndexOfFirmwareId = CursorUtil.getColumnIndexOrThrow(_cursor, "firmware_id");
          final int _cursorIndexOfFirmwareName = CursorUtil.getColumnIndexOrThrow(_cursor, "firmware_name");
          final ToolsSystemFirmwareFlashingSettingsDbModel _result;
          // Only the first row is read. An empty result leaves _result as null.
          if(_cursor.moveToFirst()) {
            final String _tmpId;
            // The id is read without an isNull check, unlike every other column.
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpDeviceName;
            if (_cursor.isNull(_cursorIndexOfDeviceName)) {
              _tmpDeviceName = null;
            } else {
              _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
            }
            final String _tmpDeviceMacAddress;
            if (_cursor.isNull(_cursorIndexOfDeviceMacAddress)) {
              _tmpDeviceMacAddress = null;
            } else {
              _tmpDeviceMacAddress = _cursor.getString(_cursorIndexOfDeviceMacAddress);
            }
            final Integer _tmpVehicleYear;
            // Checking isNull first keeps an unset year as null instead of letting getInt turn it
            // into a number.
            if (_cursor.isNull(_cursorIndexOfVehicleYear)) {
              _tmpVehicleYear = null;
            } else {
              _tmpVehicleYear = _cursor.getInt(_cursorIndexOfVehicleYear);
            }
            final Integer _tmpVehicleMakeId;
            if (_cursor.isNull(_cursorIndexOfVehicleMakeId)) {
              _tmpVehicleMakeId = null;
            } else {
              _tmpVehicleMakeId = _cursor.getInt(_cursorIndexOfVehicleMakeId);
            }
            final String _tmpVehicleMake;
            if (_cursor.isNull(_cursorIndexOfVehicleMake)) {
              _tmpVehicleMake = null;
            } else {
              _tmpVehicleMake = _cursor.getString(_cursorIndexOfVehicleMake);
            }
            final Integer _tmpVehicleId;
            if (_cursor.isNull(_cursorIndexOfVehicleId)) {
              _tmpVehicleId = null;
            } else {
              _tmpVehicleId = _cursor.getInt(_cursorIndexOfVehicleId);
            }
            final String _tmpVehicleModel;
            if (_cursor.isNull(_cursorIndexOfVehicleModel)) {
              _tmpVehicleModel = null;
            } else {
              _tmpVehicleModel = _cursor.getString(_cursorIndexOfVehicleModel);
            }
            final Integer _tmpFirmwareId;
            if (_cursor.isNull(_cursorIndexOfFirmwareId)) {
              _tmpFirmwareId = null;
            } else {
              _tmpFirmwareId = _cursor.getInt(_cursorIndexOfFirmwareId);
            }
            final String _tmpFirmwareName;
            if (_cursor.isNull(_cursorIndexOfFirmwareName)) {
              _tmpFirmwareName = null;
            } else {
              _tmpFirmwareName = _cursor.getString(_cursorIndexOfFirmwareName);
            }
            // The arguments must follow the constructor's parameter order, which matches the
            // table's column order from id through firmware_name.
            _result = new ToolsSystemFirmwareFlashingSettingsDbModel(_tmpId,_tmpDeviceName,_tmpDeviceMacAddress,_tmpVehicleYear,_tmpVehicleMakeId,_tmpVehicleMake,_tmpVehicleId,_tmpVehicleModel,_tmpFirmwareId,_tmpFirmwareName);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Returns the pooled query once this callable is finalized. No other path in get releases
      // it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Reads once per subscription, on whatever thread subscribes. When no row has id '1' the
  // callable returns null, and Maybe.fromCallable turns that into an empty completion instead of a
  // value.
  @Override
  @NonNull
  public Maybe<ToolsSystemFirmwareFlashingSettingsDbModel> getMaybe() {
    final String _sql = "select * from tools_system_firmware_flashing_settings where id = '1'";
    // Same pooled query with no placeholders as in get(); it is released in finalize below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Maybe.fromCallable(new Callable<ToolsSystemFirmwareFlashingSettingsDbModel>() {
      @Nullable
      @Override
      public ToolsSystemFirmwareFlashingSettingsDbModel call() throws Exception {
        // Runs the query directly without copying the cursor. The cursor is closed in the finally
        // whether or not a row was found.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "device_name");
          final int _cursorIndexOfDeviceMacAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "device_mac_address");
          final int _cursorIndexOfVehicleYear = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicle_year");
          final int _cursorIndexOfVehicleMakeId = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicle_make_id");
          final int _cursorIndexOfVehicleMake = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicle_make");
          final int _cursorIndexOfVehicleId = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicle_id");
          final int _cursorIndexOfVehicleModel = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicle_model");
          final int _cursorIndexOfFirmwareId = CursorUtil.getColumnIndexOrThrow(_cursor, "firmware_id");
          final int _cursorIndexOfFirmwareName = CursorUtil.getColumnIndexOrThrow(_cursor, "firmware_name");
          final ToolsSystemFirmwareFlashingSettingsDbModel _result;
          // Only the first matching row becomes the result. With no row, the Maybe completes
          // empty.
          if(_cursor.moveToFirst()) {
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpDeviceName;
            if (_cursor.isNull(_cursorIndexOfDeviceName)) {
              _tmpDeviceName = null;
            } else {
              _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
            }
            final String _tmpDeviceMacAddress;
            if (_cursor.isNull(_cursorIndexOfDeviceMacAddress)) {
              _tmpDeviceMacAddress = null;
            } else {
              _tmpDeviceMacAddress = _cursor.getString(_cursorIndexOfDeviceMacAddress);
            }
            final Integer _tmpVehicleYear;
            if (_cursor.isNull(_cursorIndexOfVehicleYear)) {
              _tmpVehicleYear = null;
            } else {
              // Integer columns are read with getInt only after an isNull check, so a NULL year
              // stays null in the model.
              _tmpVehicleYear = _cursor.getInt(_cursorIndexOfVehicleYear);
            }
            final Integer _tmpVehicleMakeId;
            if (_cursor.isNull(_cursorIndexOfVehicleMakeId)) {
              _tmpVehicleMakeId = null;
            } else {
              _tmpVehicleMakeId = _cursor.getInt(_cursorIndexOfVehicleMakeId);
            }
            final String _tmpVehicleMake;
            if (_cursor.isNull(_cursorIndexOfVehicleMake)) {
              _tmpVehicleMake = null;
            } else {
              _tmpVehicleMake = _cursor.getString(_cursorIndexOfVehicleMake);
            }
            final Integer _tmpVehicleId;
            if (_cursor.isNull(_cursorIndexOfVehicleId)) {
              _tmpVehicleId = null;
            } else {
              _tmpVehicleId = _cursor.getInt(_cursorIndexOfVehicleId);
            }
            final String _tmpVehicleModel;
            if (_cursor.isNull(_cursorIndexOfVehicleModel)) {
              _tmpVehicleModel = null;
            } else {
              _tmpVehicleModel = _cursor.getString(_cursorIndexOfVehicleModel);
            }
            final Integer _tmpFirmwareId;
            if (_cursor.isNull(_cursorIndexOfFirmwareId)) {
              _tmpFirmwareId = null;
            } else {
              _tmpFirmwareId = _cursor.getInt(_cursorIndexOfFirmwareId);
            }
            final String _tmpFirmwareName;
            if (_cursor.isNull(_cursorIndexOfFirmwareName)) {
              _tmpFirmwareName = null;
            } else {
              _tmpFirmwareName = _cursor.getString(_cursorIndexOfFirmwareName);
            }
            _result = new ToolsSystemFirmwareFlashingSettingsDbModel(_tmpId,_tmpDeviceName,_tmpDeviceMacAddress,_tmpVehicleYear,_tmpVehicleMakeId,_tmpVehicleMake,_tmpVehicleId,_tmpVehicleModel,_tmpFirmwareId,_tmpFirmwareName);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Hands the pooled query back once the callable is finalized, matching the release in get().
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns an empty list. Every column is bound and read directly as a String or an Integer, so
  // this DAO needs no type converters.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
