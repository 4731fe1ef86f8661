/*
 * Stores and reads records of HTTP API calls in the SQLite table api_call_history through Room.
 * The constructor builds two reusable statements tied to the given database: an insertion adapter
 * that maps each model's fifteen fields onto statement parameters, and a shared delete-all
 * statement. insert and eraseAll each wrap their write in a transaction inside a Completable, and
 * since fromCallable defers its callable, nothing touches the database until the Completable is
 * subscribed, and each subscription runs the work again. getAllPaged returns a paging source that
 * reads the table newest first and rebuilds each cursor row into a model.
 */
package com.ixsafen.directloaderpersistence.database.dao;

import android.database.Cursor;

import androidx.paging.PagingSource;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.paging.LimitOffsetPagingSource;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ixsafen.directloaderpersistence.database.model.ApiCallHistoryDbModel;

import io.reactivex.rxjava3.core.Completable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ApiCallHistoryDao_Impl implements ApiCallHistoryDao {
    // The database that every statement, transaction and paging query here runs against.
    private final RoomDatabase __db;

    // Built once in the constructor and reused by every insert call; it turns a model into one
    // bound INSERT execution.
    private final EntityInsertionAdapter<ApiCallHistoryDbModel> __insertionAdapterOfApiCallHistoryDbModel;

    // One compiled delete statement, shared between calls; each use must pair acquire with
    // release.
    private final SharedSQLiteStatement __preparedStmtOfEraseAll;

    public ApiCallHistoryDao_Impl(final RoomDatabase db) {
        this.__db = db;
        this.__insertionAdapterOfApiCallHistoryDbModel = new EntityInsertionAdapter<ApiCallHistoryDbModel>(db) {
            @Override
            protected String createQuery() {
                // nullif(?, 0) turns an id of 0 into NULL, so a model built with id 0 gets a new
                // rowid from SQLite while a nonzero id is stored as given. INSERT OR REPLACE then
                // replaces the existing row on a duplicate nonzero id.
                return "INSERT OR REPLACE INTO `api_call_history` (`id`,`date`,`api_name`,`endpoint`,`request_method`,`request_content_length`,`request_content_type`,`request_body`,`request_header`,`request_response_code`,`response_content_length`,`response_content_type`,`response_body`,`response_header`,`duration_ms`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(final SupportSQLiteStatement stmt, final ApiCallHistoryDbModel value) {
                // Parameter positions must follow the column order in createQuery exactly, so
                // position 7 is request_content_type and position 15 is duration_ms; adding a
                // column means editing both lists together.
                stmt.bindLong(1, value.getId());
                stmt.bindLong(2, value.getDate());
                stmt.bindString(3, value.getApiName());
                stmt.bindString(4, value.getEndpoint());
                stmt.bindString(5, value.getRequestMethod());
                stmt.bindLong(6, value.getRequestContentLength());
                // Only request/response content type and body are null-checked here and stored as
                // SQL NULL, matching the four columns that convertRows reads back with isNull; the
                // other strings go straight to bindString.
                if (value.getRequestContentType() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getRequestContentType());
                }
                if (value.getRequestBody() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getRequestBody());
                }
                stmt.bindString(9, value.getRequestHeader());
                // The model's response code is stored in the column named request_response_code,
                // so the column name and the getter differ.
                stmt.bindLong(10, value.getResponseCode());
                stmt.bindLong(11, value.getResponseContentLength());
                if (value.getResponseContentType() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getResponseContentType());
                }
                if (value.getResponseBody() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getResponseBody());
                }
                stmt.bindString(14, value.getResponseHeader());
                stmt.bindLong(15, value.getDurationMs());
            }
        };
        this.__preparedStmtOfEraseAll = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                final String _query = "delete from api_call_history";
                return _query;
            }
        };
    }

    @Override
    public Completable insert(final List<ApiCallHistoryDbModel> list) {
        // Any exception thrown inside call reaches the subscriber as an error rather than being
        // thrown to the caller of insert.
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                // The transaction makes the whole list atomic: if any row fails,
                // setTransactionSuccessful is skipped and endTransaction rolls back every row
                // already written, so none of the list is kept. An empty list commits a
                // transaction with no rows.
                __db.beginTransaction();
                try {
                    __insertionAdapterOfApiCallHistoryDbModel.insert(list);
                    __db.setTransactionSuccessful();
                    return null;
                } finally {
                    // Running in finally means the transaction is always closed, committing only
                    // when setTransactionSuccessful was reached before it.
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
                // The outer finally releases the statement even when the transaction throws, so
                // the shared statement is returned on both success and failure.
                final SupportSQLiteStatement _stmt = __preparedStmtOfEraseAll.acquire();
                try {
                    __db.beginTransaction();
                    try {
                        // The count of deleted rows is discarded; the Completable only signals
                        // completion, including when the table was already empty.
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
    public PagingSource<Integer, ApiCallHistoryDbModel> getAllPaged() {
        // Rows come newest first by date; the query gives no order for rows with equal dates.
        final String _sql = "select * from api_call_history order by date desc";
        // The second argument is the number of bind parameters, zero because the query has no
        // placeholders.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The paging source adds LIMIT and OFFSET per page and uses the table name to invalidate
        // itself when api_call_history changes, so pages reload after insert or eraseAll.
        return new LimitOffsetPagingSource<ApiCallHistoryDbModel>(_statement, __db, "api_call_history") {
            @Override
            protected List<ApiCallHistoryDbModel> convertRows(final Cursor cursor) {
                // Column indexes are resolved by name once per page instead of once per row;
                // getColumnIndexOrThrow throws if a column is missing from the result.
                final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(cursor, "date");
                final int _cursorIndexOfApiName = CursorUtil.getColumnIndexOrThrow(cursor, "api_name");
                final int _cursorIndexOfEndpoint = CursorUtil.getColumnIndexOrThrow(cursor, "endpoint");
                final int _cursorIndexOfRequestMethod = CursorUtil.getColumnIndexOrThrow(cursor, "request_method");
                final int _cursorIndexOfRequestContentLength = CursorUtil.getColumnIndexOrThrow(cursor, "request_content_length");
                final int _cursorIndexOfRequestContentType = CursorUtil.getColumnIndexOrThrow(cursor, "request_content_type");
                final int _cursorIndexOfRequestBody = CursorUtil.getColumnIndexOrThrow(cursor, "request_body");
                final int _cursorIndexOfRequestHeader = CursorUtil.getColumnIndexOrThrow(cursor, "request_header");
                final int _cursorIndexOfRequestResponseCode = CursorUtil.getColumnIndexOrThrow(cursor, "request_response_code");
                final int _cursorIndexOfResponseContentLength = CursorUtil.getColumnIndexOrThrow(cursor, "response_content_length");
                final int _cursorIndexOfResponseContentType = CursorUtil.getColumnIndexOrThrow(cursor, "response_content_type");
                final int _cursorIndexOfResponseBody = CursorUtil.getColumnIndexOrThrow(cursor, "response_body");
                final int _cursorIndexOfResponseHeader = CursorUtil.getColumnIndexOrThrow(cursor, "response_header");
                final int _cursorIndexOfDurationMs = CursorUtil.getColumnIndexOrThrow(cursor, "duration_ms");
                // The list is sized from the cursor's row count, which holds at most one page of
                // rows.
                final List<ApiCallHistoryDbModel> _result = new ArrayList<ApiCallHistoryDbModel>(cursor.getCount());
                // The cursor starts before its first row, so the first moveToNext lands on row one
                // and the loop ends after the last row.
                while(cursor.moveToNext()) {
                    final long _tmpId;
                    _tmpId = cursor.getLong(_cursorIndexOfId);
                    final long _tmpDate;
                    _tmpDate = cursor.getLong(_cursorIndexOfDate);
                    final String _tmpApiName;
                    _tmpApiName = cursor.getString(_cursorIndexOfApiName);
                    final String _tmpEndpoint;
                    _tmpEndpoint = cursor.getString(_cursorIndexOfEndpoint);
                    final String _tmpRequestMethod;
                    _tmpRequestMethod = cursor.getString(_cursorIndexOfRequestMethod);
                    final long _tmpRequestContentLength;
                    _tmpRequestContentLength = cursor.getLong(_cursorIndexOfRequestContentLength);
                    final String _tmpRequestContentType;
                    // Nullable columns are checked with isNull before reading so a stored NULL
                    // comes back as a Java null, mirroring the null branches in bind.
                    if (cursor.isNull(_cursorIndexOfRequestContentType)) {
                        _tmpRequestContentType = null;
                    } else {
                        _tmpRequestContentType = cursor.getString(_cursorIndexOfRequestContentType);
                    }
                    final String _tmpRequestBody;
                    if (cursor.isNull(_cursorIndexOfRequestBody)) {
                        _tmpRequestBody = null;
                    } else {
                        _tmpRequestBody = cursor.getString(_cursorIndexOfRequestBody);
                    }
                    final String _tmpRequestHeader;
                    _tmpRequestHeader = cursor.getString(_cursorIndexOfRequestHeader);
                    final int _tmpRequestResponseCode;
                    // The response code is read with getInt, while the lengths, id, date and
                    // duration are read with getLong.
                    _tmpRequestResponseCode = cursor.getInt(_cursorIndexOfRequestResponseCode);
                    final long _tmpResponseContentLength;
                    _tmpResponseContentLength = cursor.getLong(_cursorIndexOfResponseContentLength);
                    final String _tmpResponseContentType;
                    if (cursor.isNull(_cursorIndexOfResponseContentType)) {
                        _tmpResponseContentType = null;
                    } else {
                        _tmpResponseContentType = cursor.getString(_cursorIndexOfResponseContentType);
                    }
                    final String _tmpResponseBody;
                    if (cursor.isNull(_cursorIndexOfResponseBody)) {
                        _tmpResponseBody = null;
                    } else {
                        _tmpResponseBody = cursor.getString(_cursorIndexOfResponseBody);
                    }
                    final String _tmpResponseHeader;
                    _tmpResponseHeader = cursor.getString(_cursorIndexOfResponseHeader);
                    final long _tmpDurationMs;
                    _tmpDurationMs = cursor.getLong(_cursorIndexOfDurationMs);
                    // Arguments are passed by position in the model constructor's order, so a
                    // change to that constructor's parameter order must be copied here.
                    _result.add(new ApiCallHistoryDbModel(_tmpId, _tmpDate, _tmpApiName, _tmpEndpoint, _tmpRequestMethod, _tmpRequestContentLength, _tmpRequestContentType,_tmpRequestBody, _tmpRequestHeader, _tmpRequestResponseCode, _tmpResponseContentLength, _tmpResponseContentType, _tmpResponseBody, _tmpResponseHeader, _tmpDurationMs));
                }
                return _result;
            }
        };
    }

    // Returns an empty list because every column maps to a long, int or String and needs no type
    // converter.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
