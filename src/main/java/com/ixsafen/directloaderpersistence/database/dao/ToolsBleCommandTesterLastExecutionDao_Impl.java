/*
 * Writes and clears rows of the tools_command_tester_last_execution table. Each operation is
 * returned as a deferred RxJava Completable that does its work only on subscription. Inserts go
 * through an adapter that replaces conflicting rows, and eraseAll reuses one shared delete
 * statement; both run inside their own transaction.
 */
package com.ixsafen.directloaderpersistence.database.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ixsafen.directloaderpersistence.database.model.ToolsBleCommandTesterLastExecutionDbModel;

import io.reactivex.rxjava3.core.Completable;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ToolsBleCommandTesterLastExecutionDao_Impl implements ToolsBleCommandTesterLastExecutionDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ToolsBleCommandTesterLastExecutionDbModel> __insertionAdapterOfToolsBleCommandTesterLastExecutionDbModel;

  private final SharedSQLiteStatement __preparedStmtOfEraseAll;

  public ToolsBleCommandTesterLastExecutionDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfToolsBleCommandTesterLastExecutionDbModel = new EntityInsertionAdapter<ToolsBleCommandTesterLastExecutionDbModel>(__db) {
      @Override
      protected String createQuery() {
        // The column order here sets the placeholder order in bind: device_type, command_type,
        // key, value. A row that clashes on a unique or primary key is replaced.
        return "INSERT OR REPLACE INTO `tools_command_tester_last_execution` (`device_type`,`command_type`,`key`,`value`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, ToolsBleCommandTesterLastExecutionDbModel value) {
        // device_type and command_type are bound without a null check, so they must be non-null;
        // key and value may be null and are stored as SQL NULL.
        stmt.bindString(1, value.getDeviceType());
        stmt.bindString(2, value.getCommandType());
        if (value.getKey() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getKey());
        }
        if (value.getValue() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getValue());
        }
      }
    };
    this.__preparedStmtOfEraseAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from tools_command_tester_last_execution";
        return _query;
      }
    };
  }

  @Override
  public Completable insert(final ToolsBleCommandTesterLastExecutionDbModel model) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // If insert throws, the transaction ends without being marked successful, so the row is
        // rolled back and the Completable signals the error.
        __db.beginTransaction();
        try {
          __insertionAdapterOfToolsBleCommandTesterLastExecutionDbModel.insert(model);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable eraseAll() {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // The outer finally releases the shared statement even if the delete or the transaction
        // fails, so it stays available for the next eraseAll.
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

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
