/*
 * Stores the signed-in user's profile through Room and exposes it as RxJava types. Writes are
 * Completables that each run one statement in its own transaction on subscription. They cover a
 * full-row insert or replace, a full-row update keyed by id, partial updates of the country or the
 * names, and deleting every row. Reads take whichever single row "LIMIT 1" returns: get re-reads
 * it on each change to the user table, and getMaybe reads it once. Three statements are shared and
 * reusable; each call acquires one, binds it, runs it, then releases it.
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

import com.ixsafen.directloaderpersistence.database.model.UserDbModel;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Observable;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class UserDao_Impl implements UserDao {
  // The database every operation runs on. It also supplies the change tracker that get's
  // Observable listens to.
  private final RoomDatabase db;

  // Compiled once and reused by insert.
  private final EntityInsertionAdapter<UserDbModel> insertionAdapter;

  // Compiled once and reused by update. It writes every column of the row matched by the model's
  // id.
  private final EntityDeletionOrUpdateAdapter<UserDbModel> updateAdapter;

  // This statement and the two below are each compiled once. They are shared across calls, and
  // every use is paired with a release.
  private final SharedSQLiteStatement updateCountryRegionStatement;

  private final SharedSQLiteStatement eraseAllStatement;

  private final SharedSQLiteStatement updateUserInfoStatement;

  public UserDao_Impl(final RoomDatabase db) {
    this.db = db;
    this.insertionAdapter = new EntityInsertionAdapter<UserDbModel>(db) {
      @Override
      protected String createQuery() {
        // OR REPLACE means a row that conflicts on a constraint is deleted and the new one
        // written. Inserting a user whose id exists overwrites it instead of failing.
        return "INSERT OR REPLACE INTO `user` (`id`,`first_name`,`last_name`,`username`,`email`,`permissions`,`countryId`,`languageId`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final UserDbModel value) {
        // Only the first and last names get null checks. Username, email and permissions go
        // straight to bindString, so a null in any of them makes the insert throw.
        stmt.bindLong(1, value.getId());
        if (value.getFirstName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFirstName());
        }
        if (value.getLastName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLastName());
        }
        stmt.bindString(4, value.getUsername());
        stmt.bindString(5, value.getEmail());
        stmt.bindString(6, value.getPermissions());
        stmt.bindLong(7, value.getCountryId());
        stmt.bindLong(8, value.getLanguageId());
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<UserDbModel>(db) {
      @Override
      protected String createQuery() {
        // OR ABORT means a constraint violation throws and rolls back this statement. An update
        // that would make a row clash with another is rejected, not merged.
        return "UPDATE OR ABORT `user` SET `id` = ?,`first_name` = ?,`last_name` = ?,`username` = ?,`email` = ?,`permissions` = ?,`countryId` = ?,`languageId` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final UserDbModel value) {
        // Slots 1 to 8 follow the SET list, and slot 9 is the WHERE key. Both take getId, so the
        // row keeps its id. For example, id 7 binds 7 at slots 1 and 9.
        stmt.bindLong(1, value.getId());
        if (value.getFirstName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFirstName());
        }
        if (value.getLastName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLastName());
        }
        stmt.bindString(4, value.getUsername());
        stmt.bindString(5, value.getEmail());
        stmt.bindString(6, value.getPermissions());
        stmt.bindLong(7, value.getCountryId());
        stmt.bindLong(8, value.getLanguageId());
        stmt.bindLong(9, value.getId());
      }
    };
    this.updateCountryRegionStatement = new SharedSQLiteStatement(db) {
      @Override
      public String createQuery() {
        // Only the country column of the row with the given id changes, and an unknown id changes
        // nothing.
        final String _query = "update user set countryId = ? where id = ?";
        return _query;
      }
    };
    this.eraseAllStatement = new SharedSQLiteStatement(db) {
      @Override
      public String createQuery() {
        // This statement has no WHERE clause, so it empties the whole table. After it runs, get's
        // Observable sees no row.
        final String _query = "delete from user";
        return _query;
      }
    };
    this.updateUserInfoStatement = new SharedSQLiteStatement(db) {
      @Override
      public String createQuery() {
        // Only the two name columns of the row with the given id change. The other columns are
        // left as they are.
        final String _query = "update user set first_name = ?, last_name = ? where id = ?";
        return _query;
      }
    };
  }

  @Override
  public Completable insert(final UserDbModel user) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // Nothing runs until subscription. The insert commits only when setTransactionSuccessful
        // is reached, and otherwise endTransaction rolls it back.
        db.beginTransaction();
        try {
          insertionAdapter.insert(user);
          db.setTransactionSuccessful();
          return null;
        } finally {
          db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable update(final UserDbModel user) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        db.beginTransaction();
        try {
          // handle returns the number of rows changed, which is ignored here. A user whose id is
          // not in the table completes without error and without a write.
          updateAdapter.handle(user);
          db.setTransactionSuccessful();
          return null;
        } finally {
          db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable updateCountryRegion(final int id, final int countryId) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // The parameter order is reversed from the method signature: the SQL's first placeholder
        // is countryId and its second is id. For example, updateCountryRegion(3, 44) binds 44 then
        // 3.
        final SupportSQLiteStatement _stmt = updateCountryRegionStatement.acquire();
        _stmt.bindLong(1, countryId);
        _stmt.bindLong(2, id);
        try {
          db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
            return null;
          } finally {
            db.endTransaction();
          }
        } finally {
          // The statement is released in finally, so it goes back to the pool even when the update
          // throws.
          updateCountryRegionStatement.release(_stmt);
        }
      }
    });
  }

  @Override
  public Completable eraseAll() {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // The statement has no parameters, so there is nothing to bind between acquire and
        // execute.
        final SupportSQLiteStatement _stmt = eraseAllStatement.acquire();
        try {
          db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
            return null;
          } finally {
            db.endTransaction();
          }
        } finally {
          eraseAllStatement.release(_stmt);
        }
      }
    });
  }

  @Override
  public Completable updateUserInfo(final int id, final String firstName, final String lastName) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = updateUserInfoStatement.acquire();
        // The names are bound with bindString and no null check. Passing null for either name
        // makes the call throw, even though the insert path allows null names.
        _stmt.bindString(1, firstName);
        _stmt.bindString(2, lastName);
        _stmt.bindLong(3, id);
        try {
          db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
            return null;
          } finally {
            db.endTransaction();
          }
        } finally {
          updateUserInfoStatement.release(_stmt);
        }
      }
    });
  }

  @Override
  public Observable<UserDbModel> get() {
    // Without ORDER BY, if several rows exist SQLite may return any one of them. The callers rely
    // on the table holding a single user.
    final String _sql = "select * from user LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room re-runs the query after any write to the user table, including insert, update, the
    // partial updates and eraseAll.
    return RxRoom.createObservable(db, false, new String[]{"user"}, new Callable<UserDbModel>() {
      @Override
      public UserDbModel call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // Columns are found by name, so a missing column throws instead of misreading fields.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "first_name");
          final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "last_name");
          final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfPermissions = CursorUtil.getColumnIndexOrThrow(_cursor, "permissions");
          final int _cursorIndexOfCountryId = CursorUtil.getColumnIndexOrThrow(_cursor, "countryId");
          final int _cursorIndexOfLanguageId = CursorUtil.getColumnIndexOrThrow(_cursor, "languageId");
          final UserDbModel _result;
          if(_cursor.moveToFirst()) {
            final int _tmpId;
            // The id and the two numeric ids are read with getInt. Username, email and permissions
            // are read with getString without a null check, while the two names map SQL NULL back
            // to null.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpFirstName;
            if (_cursor.isNull(_cursorIndexOfFirstName)) {
              _tmpFirstName = null;
            } else {
              _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
            }
            final String _tmpLastName;
            if (_cursor.isNull(_cursorIndexOfLastName)) {
              _tmpLastName = null;
            } else {
              _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
            }
            final String _tmpUsername;
            _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
            final String _tmpEmail;
            _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            final String _tmpPermissions;
            _tmpPermissions = _cursor.getString(_cursorIndexOfPermissions);
            final int _tmpCountryId;
            _tmpCountryId = _cursor.getInt(_cursorIndexOfCountryId);
            final int _tmpLanguageId;
            _tmpLanguageId = _cursor.getInt(_cursorIndexOfLanguageId);
            _result = new UserDbModel(_tmpId,_tmpFirstName,_tmpLastName,_tmpUsername,_tmpEmail,_tmpPermissions,_tmpCountryId,_tmpLanguageId);
          } else {
            // This is the empty-table case, for example after eraseAll. The callable returns null
            // here.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled query is released only when this callable is collected, because the Observable
      // re-runs it on every table change.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Maybe<UserDbModel> getMaybe() {
    final String _sql = "select * from user LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // When the table is empty, Maybe.fromCallable receives null and completes without a value.
    return Maybe.fromCallable(new Callable<UserDbModel>() {
      @Override
      public UserDbModel call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "first_name");
          final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "last_name");
          final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfPermissions = CursorUtil.getColumnIndexOrThrow(_cursor, "permissions");
          final int _cursorIndexOfCountryId = CursorUtil.getColumnIndexOrThrow(_cursor, "countryId");
          final int _cursorIndexOfLanguageId = CursorUtil.getColumnIndexOrThrow(_cursor, "languageId");
          final UserDbModel _result;
          if(_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpFirstName;
            if (_cursor.isNull(_cursorIndexOfFirstName)) {
              _tmpFirstName = null;
            } else {
              _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
            }
            final String _tmpLastName;
            if (_cursor.isNull(_cursorIndexOfLastName)) {
              _tmpLastName = null;
            } else {
              _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
            }
            final String _tmpUsername;
            _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
            final String _tmpEmail;
            _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            final String _tmpPermissions;
            _tmpPermissions = _cursor.getString(_cursorIndexOfPermissions);
            final int _tmpCountryId;
            _tmpCountryId = _cursor.getInt(_cursorIndexOfCountryId);
            final int _tmpLanguageId;
            _tmpLanguageId = _cursor.getInt(_cursorIndexOfLanguageId);
            _result = new UserDbModel(_tmpId,_tmpFirstName,_tmpLastName,_tmpUsername,_tmpEmail,_tmpPermissions,_tmpCountryId,_tmpLanguageId);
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
        // The query is released when the callable is collected, not after each run, so the same
        // Maybe stays usable for later subscriptions.
        _statement.release();
      }
    });
  }

  // Every field is an int or a String, so no type converters are required.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
