/*
 * Persists per-device-type settings for the BLE command tester in the
 * tools_ble_command_tester_settings table and reads them back, either once as a Maybe or
 * continuously as an Observable. Writes (insert, updateSelectedDevice, eraseAll) are deferred
 * Completables that each run in their own transaction on the shared database. They use an
 * insertion adapter or one of two reusable statements built in the constructor. Both reads run the
 * same device_type query, map its first row into a ToolsBleCommandTesterSettingsDbModel and
 * convert the stored integer flag back into a nullable Boolean.
 */
package com.ixsafen.directloaderpersistence.database.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ixsafen.directloaderpersistence.database.model.ToolsBleCommandTesterSettingsDbModel;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Observable;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ToolsBleCommandTesterSettingsDao_Impl implements ToolsBleCommandTesterSettingsDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ToolsBleCommandTesterSettingsDbModel> __insertionAdapterOfToolsBleCommandTesterSettingsDbModel;

  private final SharedSQLiteStatement __preparedStmtOfUpdateSelectedDevice;

  private final SharedSQLiteStatement __preparedStmtOfEraseAll;

  public ToolsBleCommandTesterSettingsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfToolsBleCommandTesterSettingsDbModel = new EntityInsertionAdapter<ToolsBleCommandTesterSettingsDbModel>(__db) {
      @Override
      protected String createQuery() {
        // Replace-on-conflict lets insert overwrite an existing row that clashes on a unique or
        // primary key. Placeholder positions 1 to 6 follow this column list.
        return "INSERT OR REPLACE INTO `tools_ble_command_tester_settings` (`device_type`,`device_name`,`device_mac_address`,`last_command`,`last_command_date`,`last_command_succeeded`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, ToolsBleCommandTesterSettingsDbModel value) {
        // Only device_type is bound without a null check, so it must be non-null; every other
        // column may be stored as SQL NULL.
        stmt.bindString(1, value.getDeviceType());
        if (value.getDeviceName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDeviceName());
        }
        if (value.getDeviceMacAddress() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDeviceMacAddress());
        }
        if (value.getLastCommand() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLastCommand());
        }
        // last_command_date is a boxed Long, so a null value becomes SQL NULL instead of being
        // unboxed and throwing.
        if (value.getLastCommandDate() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getLastCommandDate());
        }
        // SQLite has no boolean type, so the flag is stored as an integer: true becomes 1, false
        // becomes 0 and null stays NULL.
        final Integer _tmp;
        if (value.getLastCommandSucceeded() == null) {
          _tmp = null;
        } else {
          _tmp = value.getLastCommandSucceeded() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp);
        }
      }
    };
    this.__preparedStmtOfUpdateSelectedDevice = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Changes only the name and MAC address of the row whose device_type matches. The newlines
        // and spaces are part of the SQL text and do not change what the statement does. Bind
        // order is name (1), MAC address (2), device_type (3).
        final String _query = "\n"
                + "            update tools_ble_command_tester_settings set \n"
                + "                device_name = ?\n"
                + "                , device_mac_address = ?\n"
                + "            where device_type = ? \n"
                + "            ";
        return _query;
      }
    };
    this.__preparedStmtOfEraseAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from tools_ble_command_tester_settings";
        return _query;
      }
    };
  }

  @Override
  public Completable insert(final ToolsBleCommandTesterSettingsDbModel model) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfToolsBleCommandTesterSettingsDbModel.insert(model);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable updateSelectedDevice(final String deviceType, final String deviceName,
      final String deviceMacAddress) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // Placeholders are filled in SQL order, not parameter order: deviceName and
        // deviceMacAddress first, deviceType last for the where clause. A null name or address
        // clears that column. If no row has this deviceType, nothing is updated and the
        // Completable still completes.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSelectedDevice.acquire();
        int _argIndex = 1;
        if (deviceName == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, deviceName);
        }
        _argIndex = 2;
        if (deviceMacAddress == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, deviceMacAddress);
        }
        _argIndex = 3;
        _stmt.bindString(_argIndex, deviceType);
        try {
          // The statement is released in the outer finally, after the transaction ends or fails,
          // so a failed update still returns it for reuse.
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

  @Override
  public Completable eraseAll() {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // Deletes every settings row whatever its device type, inside a transaction that rolls
        // back if the delete throws.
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

  @Override
  public Observable<ToolsBleCommandTesterSettingsDbModel> get(final String deviceType) {
    final String _sql = "select * from tools_ble_command_tester_settings where device_type = ?";
    // The query is bound to deviceType once, when get is called; every re-run reuses this same
    // bound statement.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, deviceType);
    // RxRoom re-runs the callable whenever Room reports a change to
    // tools_ble_command_tester_settings, so subscribers see new values after an insert, update or
    // erase without calling get again. The false argument means the query runs outside a
    // transaction.
    return RxRoom.createObservable(__db, false, new String[]{"tools_ble_command_tester_settings"}, new Callable<ToolsBleCommandTesterSettingsDbModel>() {
      @Override
      public ToolsBleCommandTesterSettingsDbModel call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Each column index is looked up by name, so a column missing from the select * result
          // raises an exception instead of reading the wrong column.
          final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "device_type");
          final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "device_name");
          final int _cursorIndexOfDeviceMacAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "device_mac_address");
          final int _cursorIndexOfLastCommand = CursorUtil.getColumnIndexOrThrow(_cursor, "last_command");
          final int _cursorIndexOfLastCommandDate = CursorUtil.getColumnIndexOrThrow(_cursor, "last_command_date");
          final int _cursorIndexOfLastCommandSucceeded = CursorUtil.getColumnIndexOrThrow(_cursor, "last_command_succeeded");
          final ToolsBleCommandTesterSettingsDbModel _result;
          // Only the first matching row is mapped; if no row has this device_type, the callable
          // returns null.
          if(_cursor.moveToFirst()) {
            final String _tmpDeviceType;
            _tmpDeviceType = _cursor.getString(_cursorIndexOfDeviceType);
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
            final String _tmpLastCommand;
            if (_cursor.isNull(_cursorIndexOfLastCommand)) {
              _tmpLastCommand = null;
            } else {
              _tmpLastCommand = _cursor.getString(_cursorIndexOfLastCommand);
            }
            final Long _tmpLastCommandDate;
            if (_cursor.isNull(_cursorIndexOfLastCommandDate)) {
              _tmpLastCommandDate = null;
            } else {
              _tmpLastCommandDate = _cursor.getLong(_cursorIndexOfLastCommandDate);
            }
            // The integer flag converts back to a Boolean: NULL gives null, 0 gives false, and any
            // other value, for example 1 or 2, gives true.
            final Boolean _tmpLastCommandSucceeded;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfLastCommandSucceeded)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfLastCommandSucceeded);
            }
            _tmpLastCommandSucceeded = _tmp == null ? null : _tmp != 0;
            _result = new ToolsBleCommandTesterSettingsDbModel(_tmpDeviceType,_tmpDeviceName,_tmpDeviceMacAddress,_tmpLastCommand,_tmpLastCommandDate,_tmpLastCommandSucceeded);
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
        // The bound query outlives any single re-run, so it goes back to Room's pool only when
        // this callable is finalized.
        _statement.release();
      }
    });
  }

  @Override
  public Maybe<ToolsBleCommandTesterSettingsDbModel> getMaybe(final String deviceType) {
    final String _sql = "select * from tools_ble_command_tester_settings where device_type = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, deviceType);
    // Unlike get, this runs the query once per subscription and does not watch the table. A null
    // result from an empty match makes the Maybe complete without a value.
    return Maybe.fromCallable(new Callable<ToolsBleCommandTesterSettingsDbModel>() {
      @Override
      public ToolsBleCommandTesterSettingsDbModel call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "device_type");
          final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "device_name");
          final int _cursorIndexOfDeviceMacAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "device_mac_address");
          final int _cursorIndexOfLastCommand = CursorUtil.getColumnIndexOrThrow(_cursor, "last_command");
          final int _cursorIndexOfLastCommandDate = CursorUtil.getColumnIndexOrThrow(_cursor, "last_command_date");
          final int _cursorIndexOfLastCommandSucceeded = CursorUtil.getColumnIndexOrThrow(_cursor, "last_command_succeeded");
          final ToolsBleCommandTesterSettingsDbModel _result;
          // This row mapping repeats the one in get, so any column change must be made in both
          // places.
          if(_cursor.moveToFirst()) {
            final String _tmpDeviceType;
            _tmpDeviceType = _cursor.getString(_cursorIndexOfDeviceType);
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
            final String _tmpLastCommand;
            if (_cursor.isNull(_cursorIndexOfLastCommand)) {
              _tmpLastCommand = null;
            } else {
              _tmpLastCommand = _cursor.getString(_cursorIndexOfLastCommand);
            }
            final Long _tmpLastCommandDate;
            if (_cursor.isNull(_cursorIndexOfLastCommandDate)) {
              _tmpLastCommandDate = null;
            } else {
              _tmpLastCommandDate = _cursor.getLong(_cursorIndexOfLastCommandDate);
            }
            final Boolean _tmpLastCommandSucceeded;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfLastCommandSucceeded)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfLastCommandSucceeded);
            }
            // Same mapping as in get: NULL stays null, 0 is false, anything else is true.
            _tmpLastCommandSucceeded = _tmp == null ? null : _tmp != 0;
            _result = new ToolsBleCommandTesterSettingsDbModel(_tmpDeviceType,_tmpDeviceName,_tmpDeviceMacAddress,_tmpLastCommand,_tmpLastCommandDate,_tmpLastCommandSucceeded);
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
        // Released on finalization because each new subscription runs the already bound query
        // again.
        _statement.release();
      }
    });
  }

  public static List<Class<?>> getRequiredConverters() {
    // No type converter classes are required, because the Boolean flag is converted inline.
    return Collections.emptyList();
  }
}
