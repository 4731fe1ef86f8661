/*
 * Stores and reads one settings record in the `app_settings` table through Room, and exposes each
 * operation as a deferred RxJava stream, so nothing touches the database until it is subscribed.
 * Whole-record writes go through the insertion and update adapters built in the constructor.
 * Single-column changes go through shared prepared statements whose SQL fixes the target row to id
 * `'1'`. Each write acquires its statement, binds arguments, runs inside a transaction and
 * releases the statement in a `finally` block. Reads map the first cursor row to an
 * `AppSettingsDbModel`, with booleans stored as integer 1 or 0.
 */
package com.ixsafen.directloaderpersistence.database.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ixsafen.directloaderpersistence.database.model.AppSettingsDbModel;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Observable;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppSettingsDao_Impl implements AppSettingsDao {
  // Database every adapter, statement and query in this class runs against; also supplies the
  // transaction calls each write wraps around its statement.
  private final RoomDatabase __db;

  // Writes a whole model with INSERT OR REPLACE, so a conflicting existing row is replaced instead
  // of making the insert fail.
  private final EntityInsertionAdapter<AppSettingsDbModel> __insertionAdapterOfAppSettingsDbModel;

  // Rewrites every column of the row whose id equals the model's own id; if no such row exists
  // nothing changes and no error is raised.
  private final EntityDeletionOrUpdateAdapter<AppSettingsDbModel> __updateAdapterOfAppSettingsDbModel;

  // Reusable DELETE of all rows; acquired and released around each `eraseAll` run.
  private final SharedSQLiteStatement __preparedStmtOfEraseAll;

  // This and the next four statements each change one or two columns and hard-code id `'1'`, so
  // they only affect a record inserted with that id.
  private final SharedSQLiteStatement __preparedStmtOfUpdateSelectedDirectLoader;

  private final SharedSQLiteStatement __preparedStmtOfUpdateSensorScannerDuration;

  private final SharedSQLiteStatement __preparedStmtOfUpdateDistanceUnit;

  private final SharedSQLiteStatement __preparedStmtOfUpdateTemperatureUnit;

  private final SharedSQLiteStatement __preparedStmtOfUpdateTirePressureUnit;

  // Builds each adapter and shared statement up front; the SQL text comes from each `createQuery`,
  // which the adapters call when they need a compiled statement.
  public AppSettingsDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAppSettingsDbModel = new EntityInsertionAdapter<AppSettingsDbModel>(__db) {
      @Override
      protected String createQuery() {
        // The ten placeholders follow the column order that `bind` below fills, so adding a column
        // means changing both the list and the bind indexes together.
        return "INSERT OR REPLACE INTO `app_settings` (`id`,`selected_directloader_name`,`selected_directloader_mac_address`,`should_show_bitwriter_tutorial_upon_connection`,`should_log_api_calls`,`should_log_bluetooth_commands`,`sensor_scanner_duration`,`distance_unit`,`temperature_unit`,`tire_pressure_unit`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final AppSettingsDbModel value) {
        // Bound without a null check, unlike the two nullable columns that follow, so the model
        // must carry a non-null id.
        stmt.bindString(1, value.getId());
        // A missing selected name or MAC address is stored as SQL NULL; `getMaybe` and
        // `getObservable` turn NULL back into a Java null.
        if (value.getSelectedDirectLoaderName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSelectedDirectLoaderName());
        }
        if (value.getSelectedDirectLoaderMacAddress() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSelectedDirectLoaderMacAddress());
        }
        final int _tmp;
        // SQLite has no boolean type, so true is stored as 1 and false as 0; the readers treat any
        // nonzero value as true.
        _tmp = value.getShouldShowBitwriterTutorialUponConnection() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        final int _tmp_1;
        _tmp_1 = value.getShouldLogApiCalls() ? 1 : 0;
        stmt.bindLong(5, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.getShouldLogBluetoothCommands() ? 1 : 0;
        stmt.bindLong(6, _tmp_2);
        // The int duration widens to long for `bindLong`; the readers use `getInt`, so values stay
        // within int range on the way back.
        stmt.bindLong(7, value.getSensorScannerDuration());
        // The three unit strings, like the id, have no null branch, so callers must always supply
        // a value for each.
        stmt.bindString(8, value.getDistanceUnit());
        stmt.bindString(9, value.getTemperatureUnit());
        stmt.bindString(10, value.getTirePressureUnit());
      }
    };
    this.__updateAdapterOfAppSettingsDbModel = new EntityDeletionOrUpdateAdapter<AppSettingsDbModel>(__db) {
      @Override
      protected String createQuery() {
        // Eleven placeholders: ten SET values plus the id in the WHERE clause, which is why the id
        // is bound twice in `bind` below.
        return "UPDATE OR ABORT `app_settings` SET `id` = ?,`selected_directloader_name` = ?,`selected_directloader_mac_address` = ?,`should_show_bitwriter_tutorial_upon_connection` = ?,`should_log_api_calls` = ?,`should_log_bluetooth_commands` = ?,`sensor_scanner_duration` = ?,`distance_unit` = ?,`temperature_unit` = ?,`tire_pressure_unit` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final AppSettingsDbModel value) {
        // Binding the same id into SET and WHERE leaves the key unchanged; the row is found by the
        // model's id, not by `'1'`.
        stmt.bindString(1, value.getId());
        if (value.getSelectedDirectLoaderName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSelectedDirectLoaderName());
        }
        if (value.getSelectedDirectLoaderMacAddress() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSelectedDirectLoaderMacAddress());
        }
        final int _tmp;
        _tmp = value.getShouldShowBitwriterTutorialUponConnection() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        final int _tmp_1;
        _tmp_1 = value.getShouldLogApiCalls() ? 1 : 0;
        stmt.bindLong(5, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.getShouldLogBluetoothCommands() ? 1 : 0;
        stmt.bindLong(6, _tmp_2);
        stmt.bindLong(7, value.getSensorScannerDuration());
        stmt.bindString(8, value.getDistanceUnit());
        stmt.bindString(9, value.getTemperatureUnit());
        stmt.bindString(10, value.getTirePressureUnit());
        // Index 11 is the WHERE clause; without it the statement would run with an unbound key and
        // match no row.
        stmt.bindString(11, value.getId());
      }
    };
    // No WHERE clause, so every row in the table is deleted, not only id `'1'`.
    this.__preparedStmtOfEraseAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from app_settings";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateSelectedDirectLoader = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Id is compared as the quoted text `'1'`, matching the string id the adapters bind with
        // `bindString`.
        final String _query = "update app_settings set selected_directloader_name = ?, selected_directloader_mac_address = ? where id = '1'";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateSensorScannerDuration = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "update app_settings set sensor_scanner_duration = ? where id = '1'";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateDistanceUnit = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "update app_settings set distance_unit = ? where id = '1'";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateTemperatureUnit = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "update app_settings set temperature_unit = ? where id = '1'";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateTirePressureUnit = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "update app_settings set tire_pressure_unit = ? where id = '1'";
        return _query;
      }
    };
  }

  // Deferred: the callable runs on each subscription, so subscribing twice inserts twice, and with
  // REPLACE the second write overwrites the first.
  @Override
  public Completable insert(final AppSettingsDbModel model) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // The transaction commits only if `setTransactionSuccessful` is reached; an exception from
        // `insert` skips it, and `endTransaction` in `finally` rolls back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfAppSettingsDbModel.insert(model);
          // Returning null completes the `Completable`; any exception thrown before this line
          // reaches the subscriber as an error.
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Applies a full-row update through the update adapter in its own transaction; it completes
  // normally even when no row matched the model's id.
  @Override
  public Completable update(final AppSettingsDbModel model) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // `handle` returns the number of updated rows, which is discarded here, so a missing row
          // is not reported.
          __updateAdapterOfAppSettingsDbModel.handle(model);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Clears the whole table in a transaction; later reads find no row and return an empty `Maybe`
  // or no emission until a new insert.
  @Override
  public Completable eraseAll() {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // Takes the shared compiled statement for exclusive use; it must be released in the outer
        // `finally`, or later calls cannot reuse it.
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
          // Runs after the transaction has ended, whether it committed or rolled back, so the
          // statement returns to the shared holder in both cases.
          __preparedStmtOfEraseAll.release(_stmt);
        }
      }
    });
  }

  // Sets the selected name and MAC address together in one statement, so both change in the same
  // commit; passing nulls clears them.
  @Override
  public Completable updateSelectedDirectLoader(final String name, final String macAddress) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSelectedDirectLoader.acquire();
        // Placeholder indexes are 1-based: name fills the first `?` and the MAC address the
        // second, matching the SET order in the SQL.
        int _argIndex = 1;
        // A null argument binds SQL NULL, so calling with both arguments null clears the
        // selection.
        if (name == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, name);
        }
        _argIndex = 2;
        if (macAddress == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, macAddress);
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
          __preparedStmtOfUpdateSelectedDirectLoader.release(_stmt);
        }
      }
    });
  }

  // Stores a new scanner duration on row `'1'`; zero or negative values are written as given,
  // since nothing here checks the range.
  @Override
  public Completable updateSensorScannerDuration(final int duration) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSensorScannerDuration.acquire();
        int _argIndex = 1;
        // Binding happens when the callable runs, so each subscription writes the `duration` value
        // captured when the method was called.
        _stmt.bindLong(_argIndex, duration);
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
          __preparedStmtOfUpdateSensorScannerDuration.release(_stmt);
        }
      }
    });
  }

  // Same acquire, bind, transaction and release sequence as the other single-column writes,
  // changing only `distance_unit` on row `'1'`.
  @Override
  public Completable updateDistanceUnit(final String unitType) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDistanceUnit.acquire();
        int _argIndex = 1;
        // `unitType` is bound without a null branch, so a null unit cannot be stored through this
        // method.
        _stmt.bindString(_argIndex, unitType);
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
          __preparedStmtOfUpdateDistanceUnit.release(_stmt);
        }
      }
    });
  }

  // Changes only `temperature_unit` on row `'1'`; if that row does not exist the update affects
  // nothing and still completes.
  @Override
  public Completable updateTemperatureUnit(final String unitType) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateTemperatureUnit.acquire();
        int _argIndex = 1;
        _stmt.bindString(_argIndex, unitType);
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
          __preparedStmtOfUpdateTemperatureUnit.release(_stmt);
        }
      }
    });
  }

  // Changes only `tire_pressure_unit` on row `'1'`, with the same missing-row behaviour as the
  // other single-column updates.
  @Override
  public Completable updateTirePressureUnit(final String unitType) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateTirePressureUnit.acquire();
        int _argIndex = 1;
        _stmt.bindString(_argIndex, unitType);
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
          __preparedStmtOfUpdateTirePressureUnit.release(_stmt);
        }
      }
    });
  }

  // One-shot read of row `'1'`: it emits the mapped model, or completes empty when no such row
  // exists.
  @Override
  public Maybe<AppSettingsDbModel> getMaybe() {
    final String _sql = "select * from app_settings where id = '1'";
    // The query object is taken from Room's pool when this method is called, not at subscription,
    // and has zero bind arguments since the id is literal.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Maybe.fromCallable(new Callable<AppSettingsDbModel>() {
      @Override
      public AppSettingsDbModel call() throws Exception {
        // Runs outside any transaction and without copying the cursor; each subscription queries
        // again and so sees the current row.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Looked up by name, not position, so a column reordering still maps correctly; a
          // missing column throws and fails the stream.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSelectedDirectLoaderName = CursorUtil.getColumnIndexOrThrow(_cursor, "selected_directloader_name");
          final int _cursorIndexOfSelectedDirectLoaderMacAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "selected_directloader_mac_address");
          final int _cursorIndexOfShouldShowBitwriterTutorialUponConnection = CursorUtil.getColumnIndexOrThrow(_cursor, "should_show_bitwriter_tutorial_upon_connection");
          final int _cursorIndexOfShouldLogApiCalls = CursorUtil.getColumnIndexOrThrow(_cursor, "should_log_api_calls");
          final int _cursorIndexOfShouldLogBluetoothCommands = CursorUtil.getColumnIndexOrThrow(_cursor, "should_log_bluetooth_commands");
          final int _cursorIndexOfSensorScannerDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "sensor_scanner_duration");
          final int _cursorIndexOfDistanceUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "distance_unit");
          final int _cursorIndexOfTemperatureUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "temperature_unit");
          final int _cursorIndexOfTirePressureUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "tire_pressure_unit");
          final AppSettingsDbModel _result;
          // Only the first row is read; with the `WHERE id = '1'` filter at most that one row is
          // expected.
          if(_cursor.moveToFirst()) {
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpSelectedDirectLoaderName;
            if (_cursor.isNull(_cursorIndexOfSelectedDirectLoaderName)) {
              _tmpSelectedDirectLoaderName = null;
            } else {
              _tmpSelectedDirectLoaderName = _cursor.getString(_cursorIndexOfSelectedDirectLoaderName);
            }
            final String _tmpSelectedDirectLoaderMacAddress;
            if (_cursor.isNull(_cursorIndexOfSelectedDirectLoaderMacAddress)) {
              _tmpSelectedDirectLoaderMacAddress = null;
            } else {
              _tmpSelectedDirectLoaderMacAddress = _cursor.getString(_cursorIndexOfSelectedDirectLoaderMacAddress);
            }
            final boolean _tmpShouldShowBitwriterTutorialUponConnection;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfShouldShowBitwriterTutorialUponConnection);
            // Reverses the 1/0 storage: for example a stored 1 gives true and 0 gives false; any
            // other nonzero value also gives true.
            _tmpShouldShowBitwriterTutorialUponConnection = _tmp != 0;
            final boolean _tmpShouldLogApiCalls;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfShouldLogApiCalls);
            _tmpShouldLogApiCalls = _tmp_1 != 0;
            final boolean _tmpShouldLogBluetoothCommands;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfShouldLogBluetoothCommands);
            _tmpShouldLogBluetoothCommands = _tmp_2 != 0;
            final int _tmpSensorScannerDuration;
            _tmpSensorScannerDuration = _cursor.getInt(_cursorIndexOfSensorScannerDuration);
            final String _tmpDistanceUnit;
            _tmpDistanceUnit = _cursor.getString(_cursorIndexOfDistanceUnit);
            final String _tmpTemperatureUnit;
            _tmpTemperatureUnit = _cursor.getString(_cursorIndexOfTemperatureUnit);
            final String _tmpTirePressureUnit;
            _tmpTirePressureUnit = _cursor.getString(_cursorIndexOfTirePressureUnit);
            // Constructor arguments follow the table's column order; a field added to the model
            // must be read above and passed here in the same position.
            _result = new AppSettingsDbModel(_tmpId,_tmpSelectedDirectLoaderName,_tmpSelectedDirectLoaderMacAddress,_tmpShouldShowBitwriterTutorialUponConnection,_tmpShouldLogApiCalls,_tmpShouldLogBluetoothCommands,_tmpSensorScannerDuration,_tmpDistanceUnit,_tmpTemperatureUnit,_tmpTirePressureUnit);
          } else {
            // With no row, the callable returns null, and `Maybe.fromCallable` treats a null
            // result as completing with no value.
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed even when column lookup or mapping throws, so a failed read does
          // not leave it open.
          _cursor.close();
        }
      }

      // The pooled query is returned only when this callable is garbage collected, because
      // repeated subscriptions reuse the same `_statement`.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Live read of row `'1'`: Room re-runs the callable and emits a fresh model whenever the
  // `app_settings` table is invalidated by a write.
  @Override
  public Observable<AppSettingsDbModel> getObservable() {
    final String _sql = "select * from app_settings where id = '1'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table-name array is what ties this stream to writes; any commit touching `app_settings`,
    // including `eraseAll`, triggers a new query.
    return RxRoom.createObservable(__db, false, new String[]{"app_settings"}, new Callable<AppSettingsDbModel>() {
      @Override
      public AppSettingsDbModel call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSelectedDirectLoaderName = CursorUtil.getColumnIndexOrThrow(_cursor, "selected_directloader_name");
          final int _cursorIndexOfSelectedDirectLoaderMacAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "selected_directloader_mac_address");
          final int _cursorIndexOfShouldShowBitwriterTutorialUponConnection = CursorUtil.getColumnIndexOrThrow(_cursor, "should_show_bitwriter_tutorial_upon_connection");
          final int _cursorIndexOfShouldLogApiCalls = CursorUtil.getColumnIndexOrThrow(_cursor, "should_log_api_calls");
          final int _cursorIndexOfShouldLogBluetoothCommands = CursorUtil.getColumnIndexOrThrow(_cursor, "should_log_bluetooth_commands");
          final int _cursorIndexOfSensorScannerDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "sensor_scanner_duration");
          final int _cursorIndexOfDistanceUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "distance_unit");
          final int _cursorIndexOfTemperatureUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "temperature_unit");
          final int _cursorIndexOfTirePressureUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "tire_pressure_unit");
          final AppSettingsDbModel _result;
          if(_cursor.moveToFirst()) {
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpSelectedDirectLoaderName;
            if (_cursor.isNull(_cursorIndexOfSelectedDirectLoaderName)) {
              _tmpSelectedDirectLoaderName = null;
            } else {
              _tmpSelectedDirectLoaderName = _cursor.getString(_cursorIndexOfSelectedDirectLoaderName);
            }
            final String _tmpSelectedDirectLoaderMacAddress;
            if (_cursor.isNull(_cursorIndexOfSelectedDirectLoaderMacAddress)) {
              _tmpSelectedDirectLoaderMacAddress = null;
            } else {
              _tmpSelectedDirectLoaderMacAddress = _cursor.getString(_cursorIndexOfSelectedDirectLoaderMacAddress);
            }
            final boolean _tmpShouldShowBitwriterTutorialUponConnection;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfShouldShowBitwriterTutorialUponConnection);
            _tmpShouldShowBitwriterTutorialUponConnection = _tmp != 0;
            final boolean _tmpShouldLogApiCalls;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfShouldLogApiCalls);
            _tmpShouldLogApiCalls = _tmp_1 != 0;
            final boolean _tmpShouldLogBluetoothCommands;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfShouldLogBluetoothCommands);
            _tmpShouldLogBluetoothCommands = _tmp_2 != 0;
            final int _tmpSensorScannerDuration;
            _tmpSensorScannerDuration = _cursor.getInt(_cursorIndexOfSensorScannerDuration);
            final String _tmpDistanceUnit;
            _tmpDistanceUnit = _cursor.getString(_cursorIndexOfDistanceUnit);
            final String _tmpTemperatureUnit;
            _tmpTemperatureUnit = _cursor.getString(_cursorIndexOfTemperatureUnit);
            final String _tmpTirePressureUnit;
            _tmpTirePressureUnit = _cursor.getString(_cursorIndexOfTirePressureUnit);
            _result = new AppSettingsDbModel(_tmpId,_tmpSelectedDirectLoaderName,_tmpSelectedDirectLoaderMacAddress,_tmpShouldShowBitwriterTutorialUponConnection,_tmpShouldLogApiCalls,_tmpShouldLogBluetoothCommands,_tmpSensorScannerDuration,_tmpDistanceUnit,_tmpTemperatureUnit,_tmpTirePressureUnit);
          } else {
            // A null result here means no row, and RxRoom emits nothing for it because RxJava
            // streams cannot carry null; subscribers see no item until a row exists.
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

  // Returns an empty list because no type converters are needed; the boolean to integer mapping is
  // done inline in the adapters and readers.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
