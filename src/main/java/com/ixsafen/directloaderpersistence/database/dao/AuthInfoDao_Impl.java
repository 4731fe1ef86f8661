/*
 * Stores and reads sign-in data in the auth_info table of a Room database. Each write is wrapped
 * as an RxJava Completable and the single read as a Maybe, so no SQL runs until something
 * subscribes. The constructor builds one insertion adapter and two reusable statements on the same
 * database, and each write method runs its statement inside its own transaction. The read maps the
 * first row of the table back into an AuthInfoDbModel, column by column.
 */
package com.ixsafen.directloaderpersistence.database.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ixsafen.directloaderpersistence.database.model.AuthInfoDbModel;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AuthInfoDao_Impl implements AuthInfoDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<AuthInfoDbModel> __insertionAdapterOfAuthInfoDbModel;

  private final SharedSQLiteStatement __preparedStmtOfUpdatePassword;

  private final SharedSQLiteStatement __preparedStmtOfEraseAll;

  public AuthInfoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // A new row that clashes on a unique or primary key replaces the old one, so saving again
    // overwrites instead of failing. Placeholder positions follow this column list: id,
    // access_token, refresh_token, expiration, username, password.
    this.__insertionAdapterOfAuthInfoDbModel = new EntityInsertionAdapter<AuthInfoDbModel>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `auth_info` (`id`,`access_token`,`refresh_token`,`expiration`,`username`,`password`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, AuthInfoDbModel value) {
        stmt.bindString(1, value.getId());
        stmt.bindString(2, value.getAccessToken());
        // Only refresh_token is null-checked here; the other strings are bound directly, so their
        // getters must return non-null values.
        if (value.getRefreshToken() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getRefreshToken());
        }
        stmt.bindLong(4, value.getExpiration());
        stmt.bindString(5, value.getUsername());
        stmt.bindString(6, value.getPassword());
      }
    };
    this.__preparedStmtOfUpdatePassword = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no where clause, so every row in auth_info gets the new password.
        final String _query = "update auth_info set password = ? ";
        return _query;
      }
    };
    this.__preparedStmtOfEraseAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from auth_info";
        return _query;
      }
    };
  }

  @Override
  public Completable insert(final AuthInfoDbModel authInfo) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // If insert throws, setTransactionSuccessful is skipped and endTransaction rolls the write
        // back. The exception then reaches the Completable's subscriber as an error.
        __db.beginTransaction();
        try {
          __insertionAdapterOfAuthInfoDbModel.insert(authInfo);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable updatePassword(final String password) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // The shared statement is acquired and bound before the transaction starts. The outer
        // finally returns it to the SharedSQLiteStatement even when execution or the transaction
        // fails, so later calls can reuse it.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePassword.acquire();
        int _argIndex = 1;
        _stmt.bindString(_argIndex, password);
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
          __preparedStmtOfUpdatePassword.release(_stmt);
        }
      }
    });
  }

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

  @Override
  public Maybe<AuthInfoDbModel> getMaybe() {
    final String _sql = "SELECT * FROM auth_info LIMIT 1";
    // The query is acquired once per getMaybe call, not once per subscription, and each
    // subscription runs this same bound query again.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Maybe.fromCallable(new Callable<AuthInfoDbModel>() {
      @Override
      public AuthInfoDbModel call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfAccessToken = CursorUtil.getColumnIndexOrThrow(_cursor, "access_token");
          final int _cursorIndexOfRefreshToken = CursorUtil.getColumnIndexOrThrow(_cursor, "refresh_token");
          final int _cursorIndexOfExpiration = CursorUtil.getColumnIndexOrThrow(_cursor, "expiration");
          final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
          final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
          final AuthInfoDbModel _result;
          // Only the first row is mapped; with no rows the callable returns null, which
          // Maybe.fromCallable turns into an empty completion instead of an error.
          if(_cursor.moveToFirst()) {
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpAccessToken;
            _tmpAccessToken = _cursor.getString(_cursorIndexOfAccessToken);
            final String _tmpRefreshToken;
            // refresh_token is the one column read back as nullable; the others are read without a
            // null check, matching how they are bound on insert.
            if (_cursor.isNull(_cursorIndexOfRefreshToken)) {
              _tmpRefreshToken = null;
            } else {
              _tmpRefreshToken = _cursor.getString(_cursorIndexOfRefreshToken);
            }
            final long _tmpExpiration;
            _tmpExpiration = _cursor.getLong(_cursorIndexOfExpiration);
            final String _tmpUsername;
            _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
            final String _tmpPassword;
            _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
            _result = new AuthInfoDbModel(_tmpId,_tmpAccessToken,_tmpRefreshToken,_tmpExpiration,_tmpUsername,_tmpPassword);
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
        // The pooled query is released only when this callable is garbage-collected, because any
        // later subscription may still run it.
        _statement.release();
      }
    });
  }

  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed, because every column maps directly to a String or a long.
    return Collections.emptyList();
  }
}
