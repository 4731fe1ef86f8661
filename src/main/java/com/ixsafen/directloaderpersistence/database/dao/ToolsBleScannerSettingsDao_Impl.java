/*
 * Persists a single Bluetooth scanner filter settings record through Room and exposes it as RxJava
 * types. Every query and update targets the row whose id is the text '1'. Only insert can create a
 * row, and any other id it writes is never read or changed here. Writes are Completables whose SQL
 * runs in its own transaction only when subscribed. getMaybe reads the row once, while
 * getObservable reads it again each time Room reports a change to tools_ble_scanner_settings.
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

import com.ixsafen.directloaderpersistence.database.model.ToolsBleScannerSettingsDbModel;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Observable;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ToolsBleScannerSettingsDao_Impl implements ToolsBleScannerSettingsDao {
  // Shared by every operation. Each write opens a transaction on it, and Observable queries
  // register with its change tracker.
  private final RoomDatabase db;

  // Compiled once and reused for every insert call.
  private final EntityInsertionAdapter<ToolsBleScannerSettingsDbModel> insertionAdapter;

  // A single reusable compiled UPDATE. Each caller must acquire it, bind it and release it, which
  // updateBleSearchFilter does in that order.
  private final SharedSQLiteStatement updateBleSearchFilterStatement;

  public ToolsBleScannerSettingsDao_Impl(final RoomDatabase db) {
    this.db = db;
    this.insertionAdapter = new EntityInsertionAdapter<ToolsBleScannerSettingsDbModel>(db) {
      @Override
      protected String createQuery() {
        // OR IGNORE drops a row that would break a constraint without raising an error. If the
        // table's key is on id, inserting an existing id keeps the old filters, so changes must go
        // through updateBleSearchFilter.
        return "INSERT OR IGNORE INTO `tools_ble_scanner_settings` (`id`,`filter_device_name`,`filter_mac_address`,`filter_device_type`,`filter_connectivity`) VALUES (?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final ToolsBleScannerSettingsDbModel value) {
        // The id is bound without a null check, so the model must carry a non-null id or the bind
        // throws.
        stmt.bindString(1, value.getId());
        // Each filter is optional. A null is stored as SQL NULL, and the readers below turn it
        // back into null.
        if (value.getFilterDeviceName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFilterDeviceName());
        }
        if (value.getFilterMacAddress() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFilterMacAddress());
        }
        if (value.getFilterDeviceType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getFilterDeviceType());
        }
        if (value.getFilterConnectivity() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getFilterConnectivity());
        }
      }
    };
    this.updateBleSearchFilterStatement = new SharedSQLiteStatement(db) {
      @Override
      public String createQuery() {
        // The id is fixed in the SQL, so only row '1' is changed. If that row is missing, zero
        // rows match and the call still completes without error.
        final String _query = "\n        update tools_ble_scanner_settings set\n            filter_device_name = ?\n            , filter_mac_address = ?\n            , filter_device_type = ?\n            , filter_connectivity = ?\n        where\n            id = '1'\n        ";
        return _query;
      }
    };
  }

  @Override
  public Completable insert(final ToolsBleScannerSettingsDbModel model) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // Nothing runs until subscription. The insert only commits once setTransactionSuccessful
        // is reached, and an exception rolls it back in endTransaction.
        db.beginTransaction();
        try {
          insertionAdapter.insert(model);
          db.setTransactionSuccessful();
          return null;
        } finally {
          db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable updateBleSearchFilter(final String filterDeviceName,
      final String filterMacAddress, final String filterDeviceType,
      final String filterConnectivity) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // The parameters are bound before the transaction begins, in the same order as the SET
        // clause: name, MAC address, device type, connectivity.
        final SupportSQLiteStatement _stmt = updateBleSearchFilterStatement.acquire();
        if (filterDeviceName == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindString(1, filterDeviceName);
        }
        if (filterMacAddress == null) {
          _stmt.bindNull(2);
        } else {
          _stmt.bindString(2, filterMacAddress);
        }
        if (filterDeviceType == null) {
          _stmt.bindNull(3);
        } else {
          _stmt.bindString(3, filterDeviceType);
        }
        if (filterConnectivity == null) {
          _stmt.bindNull(4);
        } else {
          _stmt.bindString(4, filterConnectivity);
        }
        // The outer finally returns the shared statement to the pool even when the update or
        // commit throws. Otherwise the next acquire would not get the reusable statement.
        try {
          db.beginTransaction();
          try {
            // The number of affected rows is discarded. Callers cannot tell an update of row '1'
            // from a no-op.
            _stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
            return null;
          } finally {
            db.endTransaction();
          }
        } finally {
          updateBleSearchFilterStatement.release(_stmt);
        }
      }
    });
  }

  @Override
  public Maybe<ToolsBleScannerSettingsDbModel> getMaybe() {
    // No parameters are bound, so the acquired query has zero argument slots.
    final String _sql = "select * from tools_ble_scanner_settings where id = '1'";
    // The pooled query object is held by the callable and is released only in its finalize. This
    // lets one returned Maybe be subscribed more than once.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Maybe.fromCallable(new Callable<ToolsBleScannerSettingsDbModel>() {
      @Override
      public ToolsBleScannerSettingsDbModel call() throws Exception {
        // Runs without a cancellation signal and without copying the cursor, so the cursor must be
        // closed in the finally below.
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // Columns are looked up by name, so the column order of select * does not matter. A
          // missing column throws instead of reading the wrong field.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfFilterDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "filter_device_name");
          final int _cursorIndexOfFilterMacAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "filter_mac_address");
          final int _cursorIndexOfFilterDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "filter_device_type");
          final int _cursorIndexOfFilterConnectivity = CursorUtil.getColumnIndexOrThrow(_cursor, "filter_connectivity");
          final ToolsBleScannerSettingsDbModel _result;
          // With no matching row the callable returns null, and Maybe.fromCallable then completes
          // empty instead of emitting.
          if(_cursor.moveToFirst()) {
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpFilterDeviceName;
            if (_cursor.isNull(_cursorIndexOfFilterDeviceName)) {
              _tmpFilterDeviceName = null;
            } else {
              _tmpFilterDeviceName = _cursor.getString(_cursorIndexOfFilterDeviceName);
            }
            final String _tmpFilterMacAddress;
            if (_cursor.isNull(_cursorIndexOfFilterMacAddress)) {
              _tmpFilterMacAddress = null;
            } else {
              _tmpFilterMacAddress = _cursor.getString(_cursorIndexOfFilterMacAddress);
            }
            final String _tmpFilterDeviceType;
            if (_cursor.isNull(_cursorIndexOfFilterDeviceType)) {
              _tmpFilterDeviceType = null;
            } else {
              _tmpFilterDeviceType = _cursor.getString(_cursorIndexOfFilterDeviceType);
            }
            final String _tmpFilterConnectivity;
            if (_cursor.isNull(_cursorIndexOfFilterConnectivity)) {
              _tmpFilterConnectivity = null;
            } else {
              _tmpFilterConnectivity = _cursor.getString(_cursorIndexOfFilterConnectivity);
            }
            // The constructor takes its arguments in the table's column order: id, device name,
            // MAC address, device type, connectivity.
            _result = new ToolsBleScannerSettingsDbModel(_tmpId,_tmpFilterDeviceName,_tmpFilterMacAddress,_tmpFilterDeviceType,_tmpFilterConnectivity);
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

  @Override
  public Observable<ToolsBleScannerSettingsDbModel> getObservable() {
    final String _sql = "select * from tools_ble_scanner_settings where id = '1'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room re-runs the callable whenever a write touches tools_ble_scanner_settings, including
    // writes from this class. An update to row '1' therefore pushes a fresh model to subscribers.
    return RxRoom.createObservable(db, false, new String[]{"tools_ble_scanner_settings"}, new Callable<ToolsBleScannerSettingsDbModel>() {
      @Override
      public ToolsBleScannerSettingsDbModel call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfFilterDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "filter_device_name");
          final int _cursorIndexOfFilterMacAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "filter_mac_address");
          final int _cursorIndexOfFilterDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "filter_device_type");
          final int _cursorIndexOfFilterConnectivity = CursorUtil.getColumnIndexOrThrow(_cursor, "filter_connectivity");
          final ToolsBleScannerSettingsDbModel _result;
          if(_cursor.moveToFirst()) {
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpFilterDeviceName;
            if (_cursor.isNull(_cursorIndexOfFilterDeviceName)) {
              _tmpFilterDeviceName = null;
            } else {
              _tmpFilterDeviceName = _cursor.getString(_cursorIndexOfFilterDeviceName);
            }
            final String _tmpFilterMacAddress;
            if (_cursor.isNull(_cursorIndexOfFilterMacAddress)) {
              _tmpFilterMacAddress = null;
            } else {
              _tmpFilterMacAddress = _cursor.getString(_cursorIndexOfFilterMacAddress);
            }
            final String _tmpFilterDeviceType;
            if (_cursor.isNull(_cursorIndexOfFilterDeviceType)) {
              _tmpFilterDeviceType = null;
            } else {
              _tmpFilterDeviceType = _cursor.getString(_cursorIndexOfFilterDeviceType);
            }
            final String _tmpFilterConnectivity;
            if (_cursor.isNull(_cursorIndexOfFilterConnectivity)) {
              _tmpFilterConnectivity = null;
            } else {
              _tmpFilterConnectivity = _cursor.getString(_cursorIndexOfFilterConnectivity);
            }
            _result = new ToolsBleScannerSettingsDbModel(_tmpId,_tmpFilterDeviceName,_tmpFilterMacAddress,_tmpFilterDeviceType,_tmpFilterConnectivity);
          } else {
            // This is the case where row '1' does not exist yet, for example before the first
            // insert.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Returning the pooled query here instead of after each run keeps it valid for every
      // re-query the Observable makes.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Every column is a plain String, so no type converters are needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
