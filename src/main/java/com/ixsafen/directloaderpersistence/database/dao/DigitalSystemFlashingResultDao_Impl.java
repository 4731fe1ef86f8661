/*
 * Persists flashing-result records in the SQLite table digital_system_flashing_result through Room
 * and exposes every operation as an RxJava stream. Writes such as upsert, updateSyncDate and
 * eraseAll are wrapped in deferred Completables, so nothing touches the database until a
 * subscriber arrives, and each runs inside its own transaction. Reads such as getAll and
 * getAllPendingSync are Observables that run their query on subscription and again whenever Room
 * sees the table change, including changes made by this class's own writes. All operations share
 * the single RoomDatabase passed to the constructor, along with two reusable compiled statements
 * and one insert-or-update adapter built there. The order of columns and bind indexes must agree
 * across the insert, the update and both cursor readers, so a schema change has to touch all four
 * places.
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

import com.ixsafen.directloaderpersistence.database.model.DigitalSystemFlashingResultDbModel;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Every field is final and set once in the constructor, so one instance can serve concurrent
 * callers; per-call state lives only in locals and in the anonymous Callables each method returns.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DigitalSystemFlashingResultDao_Impl implements DigitalSystemFlashingResultDao {
  // The database every operation goes through for transactions, statement compilation and queries;
  // RxRoom also uses its invalidation tracking to know when the observed table changed.
  private final RoomDatabase __db;

  // Reusable compiled form of the sync-date update; acquire hands out the cached statement when it
  // is free, and each acquire must be paired with a release.
  private final SharedSQLiteStatement __preparedStmtOfUpdateSyncDate;

  // Reusable compiled form of the statement that empties the whole table, borrowed and returned
  // around each eraseAll run.
  private final SharedSQLiteStatement __preparedStmtOfEraseAll;

  // Pairs a plain INSERT adapter with an UPDATE-by-id adapter; upsert tries the insert first and
  // falls back to the update when the insert fails on a unique-key clash.
  private final EntityUpsertionAdapter<DigitalSystemFlashingResultDbModel> __upsertionAdapterOfDigitalSystemFlashingResultDbModel;

  // Only builds the statement holders and adapters; no SQL runs here, because each SQL string is
  // compiled only when its statement is first acquired or used.
  public DigitalSystemFlashingResultDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__preparedStmtOfUpdateSyncDate = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Placeholder order is fixed by position: the first ? is sync_date and the second is id,
        // which is why updateSyncDate binds syncDate at 1 and id at 2. The surrounding newlines
        // and spaces are ignored by SQLite.
        final String _query = "\n"
                + "        update digital_system_flashing_result set\n"
                + "            sync_date = ?\n"
                + "        where\n"
                + "            id = ?\n"
                + "    ";
        return _query;
      }
    };
    this.__preparedStmtOfEraseAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Having no WHERE clause, this deletes every row in the table.
        final String _query = "delete from digital_system_flashing_result";
        return _query;
      }
    };
    // The first adapter supplies the insert path and the second supplies the update path; both are
    // bound to the same __db, so they join whatever transaction the caller has open.
    this.__upsertionAdapterOfDigitalSystemFlashingResultDbModel = new EntityUpsertionAdapter<DigitalSystemFlashingResultDbModel>(new EntityInsertionAdapter<DigitalSystemFlashingResultDbModel>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Thirty-six columns and thirty-six placeholders; the Nth column name pairs with bind
        // index N in the bind method below, so inserting a column in the middle shifts every later
        // index by one.
        return "INSERT INTO `digital_system_flashing_result` (`id`,`date`,`platform_id`,`product_id`,`vehicle_id`,`firmware_id`,`kit_id`,`remote_brand_id`,`remote_id`,`remote_firmware_id`,`used_smartstart`,`used_rsr`,`used_3_x_lock_start`,`used_standard`,`used_manual_transmission`,`used_third_party`,`used_bypass_third_party`,`used_factory_reset`,`used_d2di`,`used_rf`,`kit_dump`,`cleaning_error_details`,`writing_configuration_error_details`,`writing_firmware_fail_details`,`tag`,`flash_result`,`install_type`,`system_type`,`d2d_type`,`temp_sensor`,`cleaning_duration`,`writing_configuration_duration`,`writing_firmware_duration`,`sync_date`,`directechs_install_id`,`sync_retries`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Copies one model into the insert statement, one field per placeholder in column order;
      // nullable fields become SQL NULL, and Boolean flags become 1, 0 or NULL.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final DigitalSystemFlashingResultDbModel entity) {
        // The id is bound with no null check, so the model's id must be non-null before insertion;
        // getAllPendingSync and getAll read it back the same way.
        statement.bindString(1, entity.getId());
        statement.bindLong(2, entity.getDate());
        statement.bindLong(3, entity.getPlatformId());
        statement.bindLong(4, entity.getProductId());
        // Nullable Integer fields follow one pattern: a null getter value binds SQL NULL,
        // otherwise the value is widened to long; for example, a vehicle id of 42 binds 42 and a
        // missing one binds NULL.
        if (entity.getVehicleId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.getVehicleId());
        }
        if (entity.getFirmwareId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, entity.getFirmwareId());
        }
        statement.bindLong(7, entity.getKitId());
        if (entity.getRemoteBrandId() == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, entity.getRemoteBrandId());
        }
        if (entity.getRemoteId() == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, entity.getRemoteId());
        }
        if (entity.getRemoteFirmwareId() == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, entity.getRemoteFirmwareId());
        }
        // Nullable Boolean flags are stored tri-state: null binds NULL, true binds 1 and false
        // binds 0; the readers turn NULL back into null and any non-zero value into true.
        final Integer _tmp;
        if (entity.getUsedSmartStart() == null) {
          _tmp = null;
        } else {
          _tmp = entity.getUsedSmartStart() ? 1 : 0;
        }
        if (_tmp == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, _tmp);
        }
        final Integer _tmp_1;
        if (entity.getUsedRsr() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = entity.getUsedRsr() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, _tmp_1);
        }
        final Integer _tmp_2;
        if (entity.getUsed3XLockStart() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = entity.getUsed3XLockStart() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          statement.bindNull(13);
        } else {
          statement.bindLong(13, _tmp_2);
        }
        final Integer _tmp_3;
        if (entity.getUsedStandard() == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = entity.getUsedStandard() ? 1 : 0;
        }
        if (_tmp_3 == null) {
          statement.bindNull(14);
        } else {
          statement.bindLong(14, _tmp_3);
        }
        final Integer _tmp_4;
        if (entity.getUsedManualTransmission() == null) {
          _tmp_4 = null;
        } else {
          _tmp_4 = entity.getUsedManualTransmission() ? 1 : 0;
        }
        if (_tmp_4 == null) {
          statement.bindNull(15);
        } else {
          statement.bindLong(15, _tmp_4);
        }
        final Integer _tmp_5;
        if (entity.getUsedThirdParty() == null) {
          _tmp_5 = null;
        } else {
          _tmp_5 = entity.getUsedThirdParty() ? 1 : 0;
        }
        if (_tmp_5 == null) {
          statement.bindNull(16);
        } else {
          statement.bindLong(16, _tmp_5);
        }
        final Integer _tmp_6;
        if (entity.getUsedBpThirdParty() == null) {
          _tmp_6 = null;
        } else {
          _tmp_6 = entity.getUsedBpThirdParty() ? 1 : 0;
        }
        if (_tmp_6 == null) {
          statement.bindNull(17);
        } else {
          statement.bindLong(17, _tmp_6);
        }
        // Unlike the other flags, this one is a primitive boolean, so column 18 always receives 0
        // or 1 and never NULL.
        final int _tmp_7 = entity.getUsedFactoryReset() ? 1 : 0;
        statement.bindLong(18, _tmp_7);
        final Integer _tmp_8;
        if (entity.getUsedD2di() == null) {
          _tmp_8 = null;
        } else {
          _tmp_8 = entity.getUsedD2di() ? 1 : 0;
        }
        if (_tmp_8 == null) {
          statement.bindNull(19);
        } else {
          statement.bindLong(19, _tmp_8);
        }
        final Integer _tmp_9;
        if (entity.getUsedRf() == null) {
          _tmp_9 = null;
        } else {
          _tmp_9 = entity.getUsedRf() ? 1 : 0;
        }
        if (_tmp_9 == null) {
          statement.bindNull(20);
        } else {
          statement.bindLong(20, _tmp_9);
        }
        // kit_dump is bound with no null check, so the model must always carry a kit dump string;
        // the error-detail and tag strings that follow may be null.
        statement.bindString(21, entity.getKitDump());
        if (entity.getCleaningErrorDetails() == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, entity.getCleaningErrorDetails());
        }
        if (entity.getWritingConfigurationErrorDetails() == null) {
          statement.bindNull(23);
        } else {
          statement.bindString(23, entity.getWritingConfigurationErrorDetails());
        }
        if (entity.getWritingFirmwareFailDetails() == null) {
          statement.bindNull(24);
        } else {
          statement.bindString(24, entity.getWritingFirmwareFailDetails());
        }
        if (entity.getTag() == null) {
          statement.bindNull(25);
        } else {
          statement.bindString(25, entity.getTag());
        }
        // These four type and result codes are primitive ints bound as longs, so they are never
        // NULL in the table.
        statement.bindLong(26, entity.getFlashResult());
        statement.bindLong(27, entity.getInstallType());
        statement.bindLong(28, entity.getSystemType());
        statement.bindLong(29, entity.getD2dType());
        if (entity.getTempSensor() == null) {
          statement.bindNull(30);
        } else {
          statement.bindLong(30, entity.getTempSensor());
        }
        // The three durations are non-null longs; the readers load them with getLong, so their
        // full 64-bit range round-trips.
        statement.bindLong(31, entity.getCleaningDuration());
        statement.bindLong(32, entity.getWritingConfigurationDuration());
        statement.bindLong(33, entity.getWritingFirmwareDuration());
        // A null sync date binds NULL, which is what marks a row as not yet synced for the
        // pending-sync query.
        if (entity.getSyncDate() == null) {
          statement.bindNull(34);
        } else {
          statement.bindLong(34, entity.getSyncDate());
        }
        if (entity.getDirectechsInstallId() == null) {
          statement.bindNull(35);
        } else {
          statement.bindLong(35, entity.getDirectechsInstallId());
        }
        // sync_retries is always stored as a number; getAllPendingSync compares it against the
        // caller's limit.
        statement.bindLong(36, entity.getSyncRetries());
      }
    }, new EntityDeletionOrUpdateAdapter<DigitalSystemFlashingResultDbModel>(__db) {
      // Update half of the upsert pair; it overwrites every column of the row whose id matches the
      // model.
      @Override
      @NonNull
      protected String createQuery() {
        // Thirty-seven placeholders: the 36 SET values in the same order as the insert, followed
        // by the WHERE id at position 37.
        return "UPDATE `digital_system_flashing_result` SET `id` = ?,`date` = ?,`platform_id` = ?,`product_id` = ?,`vehicle_id` = ?,`firmware_id` = ?,`kit_id` = ?,`remote_brand_id` = ?,`remote_id` = ?,`remote_firmware_id` = ?,`used_smartstart` = ?,`used_rsr` = ?,`used_3_x_lock_start` = ?,`used_standard` = ?,`used_manual_transmission` = ?,`used_third_party` = ?,`used_bypass_third_party` = ?,`used_factory_reset` = ?,`used_d2di` = ?,`used_rf` = ?,`kit_dump` = ?,`cleaning_error_details` = ?,`writing_configuration_error_details` = ?,`writing_firmware_fail_details` = ?,`tag` = ?,`flash_result` = ?,`install_type` = ?,`system_type` = ?,`d2d_type` = ?,`temp_sensor` = ?,`cleaning_duration` = ?,`writing_configuration_duration` = ?,`writing_firmware_duration` = ?,`sync_date` = ?,`directechs_install_id` = ?,`sync_retries` = ? WHERE `id` = ?";
      }

      // Bind indexes 1 to 36 carry exactly the same values and conversions as the insert adapter's
      // bind, so a field change must be mirrored in both; index 37 is the key.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final DigitalSystemFlashingResultDbModel entity) {
        // Index 1 sets id to the model's own id, so the key of the matched row is rewritten to the
        // same value and does not change.
        statement.bindString(1, entity.getId());
        statement.bindLong(2, entity.getDate());
        statement.bindLong(3, entity.getPlatformId());
        statement.bindLong(4, entity.getProductId());
        // Same null-to-NULL handling as the insert path, so an update can clear a previously
        // stored vehicle id.
        if (entity.getVehicleId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.getVehicleId());
        }
        if (entity.getFirmwareId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, entity.getFirmwareId());
        }
        statement.bindLong(7, entity.getKitId());
        if (entity.getRemoteBrandId() == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, entity.getRemoteBrandId());
        }
        if (entity.getRemoteId() == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, entity.getRemoteId());
        }
        if (entity.getRemoteFirmwareId() == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, entity.getRemoteFirmwareId());
        }
        // Tri-state flag again: an update with a null flag writes NULL over any earlier 1 or 0.
        final Integer _tmp;
        if (entity.getUsedSmartStart() == null) {
          _tmp = null;
        } else {
          _tmp = entity.getUsedSmartStart() ? 1 : 0;
        }
        if (_tmp == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, _tmp);
        }
        final Integer _tmp_1;
        if (entity.getUsedRsr() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = entity.getUsedRsr() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, _tmp_1);
        }
        final Integer _tmp_2;
        if (entity.getUsed3XLockStart() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = entity.getUsed3XLockStart() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          statement.bindNull(13);
        } else {
          statement.bindLong(13, _tmp_2);
        }
        final Integer _tmp_3;
        if (entity.getUsedStandard() == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = entity.getUsedStandard() ? 1 : 0;
        }
        if (_tmp_3 == null) {
          statement.bindNull(14);
        } else {
          statement.bindLong(14, _tmp_3);
        }
        final Integer _tmp_4;
        if (entity.getUsedManualTransmission() == null) {
          _tmp_4 = null;
        } else {
          _tmp_4 = entity.getUsedManualTransmission() ? 1 : 0;
        }
        if (_tmp_4 == null) {
          statement.bindNull(15);
        } else {
          statement.bindLong(15, _tmp_4);
        }
        final Integer _tmp_5;
        if (entity.getUsedThirdParty() == null) {
          _tmp_5 = null;
        } else {
          _tmp_5 = entity.getUsedThirdParty() ? 1 : 0;
        }
        if (_tmp_5 == null) {
          statement.bindNull(16);
        } else {
          statement.bindLong(16, _tmp_5);
        }
        final Integer _tmp_6;
        if (entity.getUsedBpThirdParty() == null) {
          _tmp_6 = null;
        } else {
          _tmp_6 = entity.getUsedBpThirdParty() ? 1 : 0;
        }
        if (_tmp_6 == null) {
          statement.bindNull(17);
        } else {
          statement.bindLong(17, _tmp_6);
        }
        // Always written as 0 or 1, so an update can never leave this column NULL.
        final int _tmp_7 = entity.getUsedFactoryReset() ? 1 : 0;
        statement.bindLong(18, _tmp_7);
        final Integer _tmp_8;
        if (entity.getUsedD2di() == null) {
          _tmp_8 = null;
        } else {
          _tmp_8 = entity.getUsedD2di() ? 1 : 0;
        }
        if (_tmp_8 == null) {
          statement.bindNull(19);
        } else {
          statement.bindLong(19, _tmp_8);
        }
        final Integer _tmp_9;
        if (entity.getUsedRf() == null) {
          _tmp_9 = null;
        } else {
          _tmp_9 = entity.getUsedRf() ? 1 : 0;
        }
        if (_tmp_9 == null) {
          statement.bindNull(20);
        } else {
          statement.bindLong(20, _tmp_9);
        }
        // Non-null precondition as on insert: the kit dump is bound without a check.
        statement.bindString(21, entity.getKitDump());
        if (entity.getCleaningErrorDetails() == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, entity.getCleaningErrorDetails());
        }
        if (entity.getWritingConfigurationErrorDetails() == null) {
          statement.bindNull(23);
        } else {
          statement.bindString(23, entity.getWritingConfigurationErrorDetails());
        }
        if (entity.getWritingFirmwareFailDetails() == null) {
          statement.bindNull(24);
        } else {
          statement.bindString(24, entity.getWritingFirmwareFailDetails());
        }
        if (entity.getTag() == null) {
          statement.bindNull(25);
        } else {
          statement.bindString(25, entity.getTag());
        }
        statement.bindLong(26, entity.getFlashResult());
        statement.bindLong(27, entity.getInstallType());
        statement.bindLong(28, entity.getSystemType());
        statement.bindLong(29, entity.getD2dType());
        if (entity.getTempSensor() == null) {
          statement.bindNull(30);
        } else {
          statement.bindLong(30, entity.getTempSensor());
        }
        statement.bindLong(31, entity.getCleaningDuration());
        statement.bindLong(32, entity.getWritingConfigurationDuration());
        statement.bindLong(33, entity.getWritingFirmwareDuration());
        // Upserting a model whose sync date is null puts an already synced row back into the
        // pending set, since the column is overwritten, not merged.
        if (entity.getSyncDate() == null) {
          statement.bindNull(34);
        } else {
          statement.bindLong(34, entity.getSyncDate());
        }
        if (entity.getDirectechsInstallId() == null) {
          statement.bindNull(35);
        } else {
          statement.bindLong(35, entity.getDirectechsInstallId());
        }
        // The retry counter is replaced wholesale by the model's value; any increment has to
        // happen on the model before upsert.
        statement.bindLong(36, entity.getSyncRetries());
        // The WHERE key comes from the same getId call as index 1; for a model with id "a", the
        // update targets the row with id "a" and leaves all others alone.
        statement.bindString(37, entity.getId());
      }
    });
  }

  // Returns a deferred Completable: the statement runs once per subscription on the subscriber's
  // scheduler, and any SQL exception reaches the subscriber as onError.
  @Override
  public Completable updateSyncDate(final String id, final long syncDate) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      @Nullable
      public Void call() throws Exception {
        // Borrows the shared compiled statement; the outer finally is what guarantees it is handed
        // back.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSyncDate.acquire();
        // Binding happens before the transaction opens, but the statement stays checked out until
        // release, so no other caller can rebind it in between.
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, syncDate);
        _argIndex = 2;
        _stmt.bindString(_argIndex, id);
        try {
          // The transaction makes the single UPDATE atomic and lets Room notify observers of the
          // table once it commits.
          __db.beginTransaction();
          try {
            // The affected-row count is ignored, so an id with no matching row changes nothing and
            // the Completable still completes normally.
            _stmt.executeUpdateDelete();
            // Without marking success, endTransaction would roll the update back; if
            // executeUpdateDelete throws, this line is skipped and the change is discarded.
            __db.setTransactionSuccessful();
            return null;
          } finally {
            // Always closes the transaction, committing or rolling back, even when the statement
            // throws.
            __db.endTransaction();
          }
        } finally {
          // Returns the statement to its holder even on failure, so the next call can reuse the
          // cached compiled form.
          __preparedStmtOfUpdateSyncDate.release(_stmt);
        }
      }
    });
  }

  // Deferred deletion of every row; like updateSyncDate, it does nothing until subscribed and runs
  // again on each subscription.
  @Override
  public Completable eraseAll() {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      @Nullable
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfEraseAll.acquire();
        try {
          __db.beginTransaction();
          try {
            // A single DELETE with no filter, run inside a transaction so observers of the table
            // see one change after commit.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            // Completion carries no value; fromCallable treats the returned null as a normal
            // completion.
            return null;
          } finally {
            __db.endTransaction();
          }
        } finally {
          // Released in finally so a failed delete does not leave the shared statement checked
          // out.
          __preparedStmtOfEraseAll.release(_stmt);
        }
      }
    });
  }

  // Deferred insert-or-update of one model; the model is captured by the Callable, so later
  // changes to the object before subscription are what get written.
  @Override
  public Completable upsert(final DigitalSystemFlashingResultDbModel model) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      @Nullable
      public Void call() throws Exception {
        // The transaction wraps both the insert attempt and any fallback update, so either the new
        // row or the updated row commits, never a partial state.
        __db.beginTransaction();
        try {
          // Tries the INSERT first; on a unique-key conflict the adapter runs the UPDATE keyed by
          // id, so the same call serves new and existing records.
          __upsertionAdapterOfDigitalSystemFlashingResultDbModel.upsert(model);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          // Rolls back when upsert throws, for example on a conflict that the fallback update
          // cannot resolve.
          __db.endTransaction();
        }
      }
    });
  }

  // Streams the unsynced rows whose retry count is still within the limit, re-querying after each
  // change to the table while subscribed.
  @Override
  public Observable<List<DigitalSystemFlashingResultDbModel>> getAllPendingSync(
      final int maxSyncRetries) {
    // Example: with maxSyncRetries 3, a row with a null sync_date and 3 retries is returned, one
    // with 4 retries is not, and any row with a sync date is excluded whatever its retry count.
    final String _sql = "select * from digital_system_flashing_result where sync_date is null and sync_retries <= ?";
    // Borrows a pooled query object sized for one argument; it is returned to the pool only
    // through release in finalize below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The limit is bound once here, when the Observable is created, so every re-run of the query
    // for this Observable uses the same value.
    _statement.bindLong(_argIndex, maxSyncRetries);
    // Watches only digital_system_flashing_result: each commit that writes to that table,
    // including updateSyncDate, upsert and eraseAll, triggers a fresh run of the Callable and a
    // new emitted list.
    return RxRoom.createObservable(__db, false, new String[]{"digital_system_flashing_result"},
      new Callable<List<DigitalSystemFlashingResultDbModel>>() {
        @Override
        @NonNull
        public List<DigitalSystemFlashingResultDbModel> call() throws Exception {
          // Runs the bound SELECT against __db on each invocation; the Callable may run many times
          // over the Observable's life, each with its own cursor.
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            // Column positions are looked up by name once per run, so the loop does not depend on
            // the table's physical column order; a missing column throws before any row is read.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
            final int _cursorIndexOfPlatformId = CursorUtil.getColumnIndexOrThrow(_cursor, "platform_id");
            final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "product_id");
            final int _cursorIndexOfVehicleId = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicle_id");
            final int _cursorIndexOfFirmwareId = CursorUtil.getColumnIndexOrThrow(_cursor, "firmware_id");
            final int _cursorIndexOfKitId = CursorUtil.getColumnIndexOrThrow(_cursor, "kit_id");
            final int _cursorIndexOfRemoteBrandId = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_brand_id");
            final int _cursorIndexOfRemoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_id");
            final int _cursorIndexOfRemoteFirmwareId = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_firmware_id");
            final int _cursorIndexOfUsedSmartStart = CursorUtil.getColumnIndexOrThrow(_cursor, "used_smartstart");
            final int _cursorIndexOfUsedRsr = CursorUtil.getColumnIndexOrThrow(_cursor, "used_rsr");
            final int _cursorIndexOfUsed3XLockStart = CursorUtil.getColumnIndexOrThrow(_cursor, "used_3_x_lock_start");
            final int _cursorIndexOfUsedStandard = CursorUtil.getColumnIndexOrThrow(_cursor, "used_standard");
            final int _cursorIndexOfUsedManualTransmission = CursorUtil.getColumnIndexOrThrow(_cursor, "used_manual_transmission");
            final int _cursorIndexOfUsedThirdParty = CursorUtil.getColumnIndexOrThrow(_cursor, "used_third_party");
            final int _cursorIndexOfUsedBpThirdParty = CursorUtil.getColumnIndexOrThrow(_cursor, "used_bypass_third_party");
            final int _cursorIndexOfUsedFactoryReset = CursorUtil.getColumnIndexOrThrow(_cursor, "used_factory_reset");
            final int _cursorIndexOfUsedD2di = CursorUtil.getColumnIndexOrThrow(_cursor, "used_d2di");
            final int _cursorIndexOfUsedRf = CursorUtil.getColumnIndexOrThrow(_cursor, "used_rf");
            final int _cursorIndexOfKitDump = CursorUtil.getColumnIndexOrThrow(_cursor, "kit_dump");
            final int _cursorIndexOfCleaningErrorDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "cleaning_error_details");
            final int _cursorIndexOfWritingConfigurationErrorDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "writing_configuration_error_details");
            final int _cursorIndexOfWritingFirmwareFailDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "writing_firmware_fail_details");
            final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
            final int _cursorIndexOfFlashResult = CursorUtil.getColumnIndexOrThrow(_cursor, "flash_result");
            final int _cursorIndexOfInstallType = CursorUtil.getColumnIndexOrThrow(_cursor, "install_type");
            final int _cursorIndexOfSystemType = CursorUtil.getColumnIndexOrThrow(_cursor, "system_type");
            final int _cursorIndexOfD2dType = CursorUtil.getColumnIndexOrThrow(_cursor, "d2d_type");
            final int _cursorIndexOfTempSensor = CursorUtil.getColumnIndexOrThrow(_cursor, "temp_sensor");
            final int _cursorIndexOfCleaningDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "cleaning_duration");
            final int _cursorIndexOfWritingConfigurationDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "writing_configuration_duration");
            final int _cursorIndexOfWritingFirmwareDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "writing_firmware_duration");
            final int _cursorIndexOfSyncDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_date");
            final int _cursorIndexOfDirectechsInstallId = CursorUtil.getColumnIndexOrThrow(_cursor, "directechs_install_id");
            final int _cursorIndexOfSyncRetries = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_retries");
            // The list is sized from the cursor's row count; when nothing matches, an empty list
            // is emitted rather than null.
            final List<DigitalSystemFlashingResultDbModel> _result = new ArrayList<DigitalSystemFlashingResultDbModel>(_cursor.getCount());
            // Each row becomes one model; rows come back in whatever order SQLite returns, since
            // the query has no ORDER BY.
            while (_cursor.moveToNext()) {
              final DigitalSystemFlashingResultDbModel _item;
              final String _tmpId;
              // Read without a null check, matching the insert path, which never binds NULL for
              // id.
              _tmpId = _cursor.getString(_cursorIndexOfId);
              final long _tmpDate;
              _tmpDate = _cursor.getLong(_cursorIndexOfDate);
              final int _tmpPlatformId;
              _tmpPlatformId = _cursor.getInt(_cursorIndexOfPlatformId);
              final int _tmpProductId;
              _tmpProductId = _cursor.getInt(_cursorIndexOfProductId);
              final Integer _tmpVehicleId;
              // Nullable integer columns are checked with isNull first, so NULL becomes a null
              // Integer instead of being read as a number.
              if (_cursor.isNull(_cursorIndexOfVehicleId)) {
                _tmpVehicleId = null;
              } else {
                _tmpVehicleId = _cursor.getInt(_cursorIndexOfVehicleId);
              }
              final Integer _tmpFirmwareId;
              if (_cursor.isNull(_cursorIndexOfFirmwareId)) {
                _tmpFirmwareId = null;
              } else {
                _tmpFirmwareId = _cursor.getInt(_cursorIndexOfFirmwareId);
              }
              final int _tmpKitId;
              _tmpKitId = _cursor.getInt(_cursorIndexOfKitId);
              final Integer _tmpRemoteBrandId;
              if (_cursor.isNull(_cursorIndexOfRemoteBrandId)) {
                _tmpRemoteBrandId = null;
              } else {
                _tmpRemoteBrandId = _cursor.getInt(_cursorIndexOfRemoteBrandId);
              }
              final Integer _tmpRemoteId;
              if (_cursor.isNull(_cursorIndexOfRemoteId)) {
                _tmpRemoteId = null;
              } else {
                _tmpRemoteId = _cursor.getInt(_cursorIndexOfRemoteId);
              }
              final Integer _tmpRemoteFirmwareId;
              if (_cursor.isNull(_cursorIndexOfRemoteFirmwareId)) {
                _tmpRemoteFirmwareId = null;
              } else {
                _tmpRemoteFirmwareId = _cursor.getInt(_cursorIndexOfRemoteFirmwareId);
              }
              // Flag decoding reverses the insert conversion: NULL becomes null and any non-zero
              // value becomes true, so a stored 1 reads true and a stored 0 reads false.
              final Boolean _tmpUsedSmartStart;
              final Integer _tmp;
              if (_cursor.isNull(_cursorIndexOfUsedSmartStart)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getInt(_cursorIndexOfUsedSmartStart);
              }
              if (_tmp == null) {
                _tmpUsedSmartStart = null;
              } else {
                _tmpUsedSmartStart = _tmp != 0;
              }
              final Boolean _tmpUsedRsr;
              final Integer _tmp_1;
              if (_cursor.isNull(_cursorIndexOfUsedRsr)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getInt(_cursorIndexOfUsedRsr);
              }
              if (_tmp_1 == null) {
                _tmpUsedRsr = null;
              } else {
                _tmpUsedRsr = _tmp_1 != 0;
              }
              final Boolean _tmpUsed3XLockStart;
              final Integer _tmp_2;
              if (_cursor.isNull(_cursorIndexOfUsed3XLockStart)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _cursor.getInt(_cursorIndexOfUsed3XLockStart);
              }
              if (_tmp_2 == null) {
                _tmpUsed3XLockStart = null;
              } else {
                _tmpUsed3XLockStart = _tmp_2 != 0;
              }
              final Boolean _tmpUsedStandard;
              final Integer _tmp_3;
              if (_cursor.isNull(_cursorIndexOfUsedStandard)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = _cursor.getInt(_cursorIndexOfUsedStandard);
              }
              if (_tmp_3 == null) {
                _tmpUsedStandard = null;
              } else {
                _tmpUsedStandard = _tmp_3 != 0;
              }
              final Boolean _tmpUsedManualTransmission;
              final Integer _tmp_4;
              if (_cursor.isNull(_cursorIndexOfUsedManualTransmission)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = _cursor.getInt(_cursorIndexOfUsedManualTransmission);
              }
              if (_tmp_4 == null) {
                _tmpUsedManualTransmission = null;
              } else {
                _tmpUsedManualTransmission = _tmp_4 != 0;
              }
              final Boolean _tmpUsedThirdParty;
              final Integer _tmp_5;
              if (_cursor.isNull(_cursorIndexOfUsedThirdParty)) {
                _tmp_5 = null;
              } else {
                _tmp_5 = _cursor.getInt(_cursorIndexOfUsedThirdParty);
              }
              if (_tmp_5 == null) {
                _tmpUsedThirdParty = null;
              } else {
                _tmpUsedThirdParty = _tmp_5 != 0;
              }
              final Boolean _tmpUsedBpThirdParty;
              final Integer _tmp_6;
              if (_cursor.isNull(_cursorIndexOfUsedBpThirdParty)) {
                _tmp_6 = null;
              } else {
                _tmp_6 = _cursor.getInt(_cursorIndexOfUsedBpThirdParty);
              }
              if (_tmp_6 == null) {
                _tmpUsedBpThirdParty = null;
              } else {
                _tmpUsedBpThirdParty = _tmp_6 != 0;
              }
              // Read as a plain int with no null check, because the write paths always store 0 or
              // 1 here.
              final boolean _tmpUsedFactoryReset;
              final int _tmp_7;
              _tmp_7 = _cursor.getInt(_cursorIndexOfUsedFactoryReset);
              _tmpUsedFactoryReset = _tmp_7 != 0;
              final Boolean _tmpUsedD2di;
              final Integer _tmp_8;
              if (_cursor.isNull(_cursorIndexOfUsedD2di)) {
                _tmp_8 = null;
              } else {
                _tmp_8 = _cursor.getInt(_cursorIndexOfUsedD2di);
              }
              if (_tmp_8 == null) {
                _tmpUsedD2di = null;
              } else {
                _tmpUsedD2di = _tmp_8 != 0;
              }
              final Boolean _tmpUsedRf;
              final Integer _tmp_9;
              if (_cursor.isNull(_cursorIndexOfUsedRf)) {
                _tmp_9 = null;
              } else {
                _tmp_9 = _cursor.getInt(_cursorIndexOfUsedRf);
              }
              if (_tmp_9 == null) {
                _tmpUsedRf = null;
              } else {
                _tmpUsedRf = _tmp_9 != 0;
              }
              // kit_dump is read without a null check, consistent with it being bound with no
              // check on write.
              final String _tmpKitDump;
              _tmpKitDump = _cursor.getString(_cursorIndexOfKitDump);
              final String _tmpCleaningErrorDetails;
              if (_cursor.isNull(_cursorIndexOfCleaningErrorDetails)) {
                _tmpCleaningErrorDetails = null;
              } else {
                _tmpCleaningErrorDetails = _cursor.getString(_cursorIndexOfCleaningErrorDetails);
              }
              final String _tmpWritingConfigurationErrorDetails;
              if (_cursor.isNull(_cursorIndexOfWritingConfigurationErrorDetails)) {
                _tmpWritingConfigurationErrorDetails = null;
              } else {
                _tmpWritingConfigurationErrorDetails = _cursor.getString(_cursorIndexOfWritingConfigurationErrorDetails);
              }
              final String _tmpWritingFirmwareFailDetails;
              if (_cursor.isNull(_cursorIndexOfWritingFirmwareFailDetails)) {
                _tmpWritingFirmwareFailDetails = null;
              } else {
                _tmpWritingFirmwareFailDetails = _cursor.getString(_cursorIndexOfWritingFirmwareFailDetails);
              }
              final String _tmpTag;
              if (_cursor.isNull(_cursorIndexOfTag)) {
                _tmpTag = null;
              } else {
                _tmpTag = _cursor.getString(_cursorIndexOfTag);
              }
              // These codes are stored as non-null ints, so they are read straight into
              // primitives.
              final int _tmpFlashResult;
              _tmpFlashResult = _cursor.getInt(_cursorIndexOfFlashResult);
              final int _tmpInstallType;
              _tmpInstallType = _cursor.getInt(_cursorIndexOfInstallType);
              final int _tmpSystemType;
              _tmpSystemType = _cursor.getInt(_cursorIndexOfSystemType);
              final int _tmpD2dType;
              _tmpD2dType = _cursor.getInt(_cursorIndexOfD2dType);
              final Integer _tmpTempSensor;
              if (_cursor.isNull(_cursorIndexOfTempSensor)) {
                _tmpTempSensor = null;
              } else {
                _tmpTempSensor = _cursor.getInt(_cursorIndexOfTempSensor);
              }
              final long _tmpCleaningDuration;
              _tmpCleaningDuration = _cursor.getLong(_cursorIndexOfCleaningDuration);
              final long _tmpWritingConfigurationDuration;
              _tmpWritingConfigurationDuration = _cursor.getLong(_cursorIndexOfWritingConfigurationDuration);
              final long _tmpWritingFirmwareDuration;
              _tmpWritingFirmwareDuration = _cursor.getLong(_cursorIndexOfWritingFirmwareDuration);
              // The WHERE clause keeps only rows whose sync_date is NULL, so in this query this
              // branch always yields null.
              final Long _tmpSyncDate;
              if (_cursor.isNull(_cursorIndexOfSyncDate)) {
                _tmpSyncDate = null;
              } else {
                _tmpSyncDate = _cursor.getLong(_cursorIndexOfSyncDate);
              }
              final Long _tmpDirectechsInstallId;
              if (_cursor.isNull(_cursorIndexOfDirectechsInstallId)) {
                _tmpDirectechsInstallId = null;
              } else {
                _tmpDirectechsInstallId = _cursor.getLong(_cursorIndexOfDirectechsInstallId);
              }
              // The value read here is at most maxSyncRetries, because of the query's filter.
              final int _tmpSyncRetries;
              _tmpSyncRetries = _cursor.getInt(_cursorIndexOfSyncRetries);
              // Arguments are passed positionally in the model constructor's order; swapping two
              // same-typed arguments, such as the durations, would compile and silently mix up
              // fields.
              _item = new DigitalSystemFlashingResultDbModel(_tmpId,_tmpDate,_tmpPlatformId,_tmpProductId,_tmpVehicleId,_tmpFirmwareId,_tmpKitId,_tmpRemoteBrandId,_tmpRemoteId,_tmpRemoteFirmwareId,_tmpUsedSmartStart,_tmpUsedRsr,_tmpUsed3XLockStart,_tmpUsedStandard,_tmpUsedManualTransmission,_tmpUsedThirdParty,_tmpUsedBpThirdParty,_tmpUsedFactoryReset,_tmpUsedD2di,_tmpUsedRf,_tmpKitDump,_tmpCleaningErrorDetails,_tmpWritingConfigurationErrorDetails,_tmpWritingFirmwareFailDetails,_tmpTag,_tmpFlashResult,_tmpInstallType,_tmpSystemType,_tmpD2dType,_tmpTempSensor,_tmpCleaningDuration,_tmpWritingConfigurationDuration,_tmpWritingFirmwareDuration,_tmpSyncDate,_tmpDirectechsInstallId,_tmpSyncRetries);
              _result.add(_item);
            }
            // The cursor is closed in the finally even on this normal return path.
            return _result;
          } finally {
            // Closed on every path, including a failed column lookup, so repeated re-runs do not
            // leak cursors.
            _cursor.close();
          }
        }

        // The pooled query object cannot be released after one run, because the Observable may
        // re-run it at any later change; it is handed back only when this Callable is
        // garbage-collected.
        @Override
        protected void finalize() {
          _statement.release();
        }
      });
  }

  // Streams every row of the table, emitting a fresh full list after each committed change to it.
  @Override
  public Observable<List<DigitalSystemFlashingResultDbModel>> getAll() {
    // No filter and no ordering, so each emission is the whole table in SQLite's return order.
    final String _sql = "select * from digital_system_flashing_result";
    // Acquired with zero arguments because the query has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Same invalidation setup as getAllPendingSync: one emission on subscribe, then one per
    // committed write to the table.
    return RxRoom.createObservable(__db, false, new String[]{"digital_system_flashing_result"},
      new Callable<List<DigitalSystemFlashingResultDbModel>>() {
        @Override
        @NonNull
        public List<DigitalSystemFlashingResultDbModel> call() throws Exception {
          // Each run opens a new cursor over the current contents of the table.
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            // Column positions are resolved by name on each run, before the row loop.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
            final int _cursorIndexOfPlatformId = CursorUtil.getColumnIndexOrThrow(_cursor, "platform_id");
            final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "product_id");
            final int _cursorIndexOfVehicleId = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicle_id");
            final int _cursorIndexOfFirmwareId = CursorUtil.getColumnIndexOrThrow(_cursor, "firmware_id");
            final int _cursorIndexOfKitId = CursorUtil.getColumnIndexOrThrow(_cursor, "kit_id");
            final int _cursorIndexOfRemoteBrandId = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_brand_id");
            final int _cursorIndexOfRemoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_id");
            final int _cursorIndexOfRemoteFirmwareId = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_firmware_id");
            final int _cursorIndexOfUsedSmartStart = CursorUtil.getColumnIndexOrThrow(_cursor, "used_smartstart");
            final int _cursorIndexOfUsedRsr = CursorUtil.getColumnIndexOrThrow(_cursor, "used_rsr");
            final int _cursorIndexOfUsed3XLockStart = CursorUtil.getColumnIndexOrThrow(_cursor, "used_3_x_lock_start");
            final int _cursorIndexOfUsedStandard = CursorUtil.getColumnIndexOrThrow(_cursor, "used_standard");
            final int _cursorIndexOfUsedManualTransmission = CursorUtil.getColumnIndexOrThrow(_cursor, "used_manual_transmission");
            final int _cursorIndexOfUsedThirdParty = CursorUtil.getColumnIndexOrThrow(_cursor, "used_third_party");
            final int _cursorIndexOfUsedBpThirdParty = CursorUtil.getColumnIndexOrThrow(_cursor, "used_bypass_third_party");
            final int _cursorIndexOfUsedFactoryReset = CursorUtil.getColumnIndexOrThrow(_cursor, "used_factory_reset");
            final int _cursorIndexOfUsedD2di = CursorUtil.getColumnIndexOrThrow(_cursor, "used_d2di");
            final int _cursorIndexOfUsedRf = CursorUtil.getColumnIndexOrThrow(_cursor, "used_rf");
            final int _cursorIndexOfKitDump = CursorUtil.getColumnIndexOrThrow(_cursor, "kit_dump");
            final int _cursorIndexOfCleaningErrorDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "cleaning_error_details");
            final int _cursorIndexOfWritingConfigurationErrorDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "writing_configuration_error_details");
            final int _cursorIndexOfWritingFirmwareFailDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "writing_firmware_fail_details");
            final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
            final int _cursorIndexOfFlashResult = CursorUtil.getColumnIndexOrThrow(_cursor, "flash_result");
            final int _cursorIndexOfInstallType = CursorUtil.getColumnIndexOrThrow(_cursor, "install_type");
            final int _cursorIndexOfSystemType = CursorUtil.getColumnIndexOrThrow(_cursor, "system_type");
            final int _cursorIndexOfD2dType = CursorUtil.getColumnIndexOrThrow(_cursor, "d2d_type");
            final int _cursorIndexOfTempSensor = CursorUtil.getColumnIndexOrThrow(_cursor, "temp_sensor");
            final int _cursorIndexOfCleaningDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "cleaning_duration");
            final int _cursorIndexOfWritingConfigurationDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "writing_configuration_duration");
            final int _cursorIndexOfWritingFirmwareDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "writing_firmware_duration");
            final int _cursorIndexOfSyncDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_date");
            final int _cursorIndexOfDirectechsInstallId = CursorUtil.getColumnIndexOrThrow(_cursor, "directechs_install_id");
            final int _cursorIndexOfSyncRetries = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_retries");
            // An empty table produces an empty list, not null.
            final List<DigitalSystemFlashingResultDbModel> _result = new ArrayList<DigitalSystemFlashingResultDbModel>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final DigitalSystemFlashingResultDbModel _item;
              final String _tmpId;
              // Non-null key, read the same way as in getAllPendingSync.
              _tmpId = _cursor.getString(_cursorIndexOfId);
              final long _tmpDate;
              _tmpDate = _cursor.getLong(_cursorIndexOfDate);
              final int _tmpPlatformId;
              _tmpPlatformId = _cursor.getInt(_cursorIndexOfPlatformId);
              final int _tmpProductId;
              _tmpProductId = _cursor.getInt(_cursorIndexOfProductId);
              final Integer _tmpVehicleId;
              if (_cursor.isNull(_cursorIndexOfVehicleId)) {
                _tmpVehicleId = null;
              } else {
                _tmpVehicleId = _cursor.getInt(_cursorIndexOfVehicleId);
              }
              final Integer _tmpFirmwareId;
              if (_cursor.isNull(_cursorIndexOfFirmwareId)) {
                _tmpFirmwareId = null;
              } else {
                _tmpFirmwareId = _cursor.getInt(_cursorIndexOfFirmwareId);
              }
              final int _tmpKitId;
              _tmpKitId = _cursor.getInt(_cursorIndexOfKitId);
              final Integer _tmpRemoteBrandId;
              if (_cursor.isNull(_cursorIndexOfRemoteBrandId)) {
                _tmpRemoteBrandId = null;
              } else {
                _tmpRemoteBrandId = _cursor.getInt(_cursorIndexOfRemoteBrandId);
              }
              final Integer _tmpRemoteId;
              if (_cursor.isNull(_cursorIndexOfRemoteId)) {
                _tmpRemoteId = null;
              } else {
                _tmpRemoteId = _cursor.getInt(_cursorIndexOfRemoteId);
              }
              final Integer _tmpRemoteFirmwareId;
              if (_cursor.isNull(_cursorIndexOfRemoteFirmwareId)) {
                _tmpRemoteFirmwareId = null;
              } else {
                _tmpRemoteFirmwareId = _cursor.getInt(_cursorIndexOfRemoteFirmwareId);
              }
              // Tri-state flag decoding: NULL to null, 0 to false, anything else to true.
              final Boolean _tmpUsedSmartStart;
              final Integer _tmp;
              if (_cursor.isNull(_cursorIndexOfUsedSmartStart)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getInt(_cursorIndexOfUsedSmartStart);
              }
              if (_tmp == null) {
                _tmpUsedSmartStart = null;
              } else {
                _tmpUsedSmartStart = _tmp != 0;
              }
              final Boolean _tmpUsedRsr;
              final Integer _tmp_1;
              if (_cursor.isNull(_cursorIndexOfUsedRsr)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getInt(_cursorIndexOfUsedRsr);
              }
              if (_tmp_1 == null) {
                _tmpUsedRsr = null;
              } else {
                _tmpUsedRsr = _tmp_1 != 0;
              }
              final Boolean _tmpUsed3XLockStart;
              final Integer _tmp_2;
              if (_cursor.isNull(_cursorIndexOfUsed3XLockStart)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _cursor.getInt(_cursorIndexOfUsed3XLockStart);
              }
              if (_tmp_2 == null) {
                _tmpUsed3XLockStart = null;
              } else {
                _tmpUsed3XLockStart = _tmp_2 != 0;
              }
              final Boolean _tmpUsedStandard;
              final Integer _tmp_3;
              if (_cursor.isNull(_cursorIndexOfUsedStandard)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = _cursor.getInt(_cursorIndexOfUsedStandard);
              }
              if (_tmp_3 == null) {
                _tmpUsedStandard = null;
              } else {
                _tmpUsedStandard = _tmp_3 != 0;
              }
              final Boolean _tmpUsedManualTransmission;
              final Integer _tmp_4;
              if (_cursor.isNull(_cursorIndexOfUsedManualTransmission)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = _cursor.getInt(_cursorIndexOfUsedManualTransmission);
              }
              if (_tmp_4 == null) {
                _tmpUsedManualTransmission = null;
              } else {
                _tmpUsedManualTransmission = _tmp_4 != 0;
              }
              final Boolean _tmpUsedThirdParty;
              final Integer _tmp_5;
              if (_cursor.isNull(_cursorIndexOfUsedThirdParty)) {
                _tmp_5 = null;
              } else {
                _tmp_5 = _cursor.getInt(_cursorIndexOfUsedThirdParty);
              }
              if (_tmp_5 == null) {
                _tmpUsedThirdParty = null;
              } else {
                _tmpUsedThirdParty = _tmp_5 != 0;
              }
              final Boolean _tmpUsedBpThirdParty;
              final Integer _tmp_6;
              if (_cursor.isNull(_cursorIndexOfUsedBpThirdParty)) {
                _tmp_6 = null;
              } else {
                _tmp_6 = _cursor.getInt(_cursorIndexOfUsedBpThirdParty);
              }
              if (_tmp_6 == null) {
                _tmpUsedBpThirdParty = null;
              } else {
                _tmpUsedBpThirdParty = _tmp_6 != 0;
              }
              // Primitive flag: 0 reads false and any other stored value reads true.
              final boolean _tmpUsedFactoryReset;
              final int _tmp_7;
              _tmp_7 = _cursor.getInt(_cursorIndexOfUsedFactoryReset);
              _tmpUsedFactoryReset = _tmp_7 != 0;
              final Boolean _tmpUsedD2di;
              final Integer _tmp_8;
              if (_cursor.isNull(_cursorIndexOfUsedD2di)) {
                _tmp_8 = null;
              } else {
                _tmp_8 = _cursor.getInt(_cursorIndexOfUsedD2di);
              }
              if (_tmp_8 == null) {
                _tmpUsedD2di = null;
              } else {
                _tmpUsedD2di = _tmp_8 != 0;
              }
              final Boolean _tmpUsedRf;
              final Integer _tmp_9;
              if (_cursor.isNull(_cursorIndexOfUsedRf)) {
                _tmp_9 = null;
              } else {
                _tmp_9 = _cursor.getInt(_cursorIndexOfUsedRf);
              }
              if (_tmp_9 == null) {
                _tmpUsedRf = null;
              } else {
                _tmpUsedRf = _tmp_9 != 0;
              }
              final String _tmpKitDump;
              _tmpKitDump = _cursor.getString(_cursorIndexOfKitDump);
              final String _tmpCleaningErrorDetails;
              if (_cursor.isNull(_cursorIndexOfCleaningErrorDetails)) {
                _tmpCleaningErrorDetails = null;
              } else {
                _tmpCleaningErrorDetails = _cursor.getString(_cursorIndexOfCleaningErrorDetails);
              }
              final String _tmpWritingConfigurationErrorDetails;
              if (_cursor.isNull(_cursorIndexOfWritingConfigurationErrorDetails)) {
                _tmpWritingConfigurationErrorDetails = null;
              } else {
                _tmpWritingConfigurationErrorDetails = _cursor.getString(_cursorIndexOfWritingConfigurationErrorDetails);
              }
              final String _tmpWritingFirmwareFailDetails;
              if (_cursor.isNull(_cursorIndexOfWritingFirmwareFailDetails)) {
                _tmpWritingFirmwareFailDetails = null;
              } else {
                _tmpWritingFirmwareFailDetails = _cursor.getString(_cursorIndexOfWritingFirmwareFailDetails);
              }
              final String _tmpTag;
              if (_cursor.isNull(_cursorIndexOfTag)) {
                _tmpTag = null;
              } else {
                _tmpTag = _cursor.getString(_cursorIndexOfTag);
              }
              final int _tmpFlashResult;
              _tmpFlashResult = _cursor.getInt(_cursorIndexOfFlashResult);
              final int _tmpInstallType;
              _tmpInstallType = _cursor.getInt(_cursorIndexOfInstallType);
              final int _tmpSystemType;
              _tmpSystemType = _cursor.getInt(_cursorIndexOfSystemType);
              final int _tmpD2dType;
              _tmpD2dType = _cursor.getInt(_cursorIndexOfD2dType);
              final Integer _tmpTempSensor;
              if (_cursor.isNull(_cursorIndexOfTempSensor)) {
                _tmpTempSensor = null;
              } else {
                _tmpTempSensor = _cursor.getInt(_cursorIndexOfTempSensor);
              }
              final long _tmpCleaningDuration;
              _tmpCleaningDuration = _cursor.getLong(_cursorIndexOfCleaningDuration);
              final long _tmpWritingConfigurationDuration;
              _tmpWritingConfigurationDuration = _cursor.getLong(_cursorIndexOfWritingConfigurationDuration);
              final long _tmpWritingFirmwareDuration;
              _tmpWritingFirmwareDuration = _cursor.getLong(_cursorIndexOfWritingFirmwareDuration);
              // Unlike the pending query, this one returns synced rows too, so the sync date may
              // hold a value here.
              final Long _tmpSyncDate;
              if (_cursor.isNull(_cursorIndexOfSyncDate)) {
                _tmpSyncDate = null;
              } else {
                _tmpSyncDate = _cursor.getLong(_cursorIndexOfSyncDate);
              }
              final Long _tmpDirectechsInstallId;
              if (_cursor.isNull(_cursorIndexOfDirectechsInstallId)) {
                _tmpDirectechsInstallId = null;
              } else {
                _tmpDirectechsInstallId = _cursor.getLong(_cursorIndexOfDirectechsInstallId);
              }
              final int _tmpSyncRetries;
              _tmpSyncRetries = _cursor.getInt(_cursorIndexOfSyncRetries);
              // Same positional constructor call as getAllPendingSync; both readers must change
              // together if the model's constructor changes.
              _item = new DigitalSystemFlashingResultDbModel(_tmpId,_tmpDate,_tmpPlatformId,_tmpProductId,_tmpVehicleId,_tmpFirmwareId,_tmpKitId,_tmpRemoteBrandId,_tmpRemoteId,_tmpRemoteFirmwareId,_tmpUsedSmartStart,_tmpUsedRsr,_tmpUsed3XLockStart,_tmpUsedStandard,_tmpUsedManualTransmission,_tmpUsedThirdParty,_tmpUsedBpThirdParty,_tmpUsedFactoryReset,_tmpUsedD2di,_tmpUsedRf,_tmpKitDump,_tmpCleaningErrorDetails,_tmpWritingConfigurationErrorDetails,_tmpWritingFirmwareFailDetails,_tmpTag,_tmpFlashResult,_tmpInstallType,_tmpSystemType,_tmpD2dType,_tmpTempSensor,_tmpCleaningDuration,_tmpWritingConfigurationDuration,_tmpWritingFirmwareDuration,_tmpSyncDate,_tmpDirectechsInstallId,_tmpSyncRetries);
              _result.add(_item);
            }
            // The list handed to subscribers is built fresh on each run, so emissions do not share
            // a list instance.
            return _result;
          } finally {
            // Closed on every path so each re-run leaves no cursor open.
            _cursor.close();
          }
        }

        // Returns the pooled zero-argument query when this Callable is collected, for the same
        // reason as in getAllPendingSync.
        @Override
        protected void finalize() {
          _statement.release();
        }
      });
  }

  // Returns an empty list because every field maps directly to an SQLite integer or text column,
  // with Booleans handled inline as 1 and 0, so no type converter is involved.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
