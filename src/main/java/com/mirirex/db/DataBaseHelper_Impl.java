/*
 * Implements the Room database behind DataBaseHelper, which holds a single MyTask table.
 * createOpenHelper gives Room an open callback that does three jobs: it creates the table and the
 * room_master_table row on first use, checks an existing MyTask table against the expected
 * columns, and on open stores the database and starts change tracking before running any
 * registered callbacks. clearAllTables empties MyTask in a transaction and then compacts the file.
 * getTaskDao lazily builds one TaskDao_Impl that all callers share. The schema version and hash
 * strings given to the delegate tie this class to the stored database file.
 */
package com.mirirex.db;

import dao.TaskDao;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.util.TableInfo;

import java.util.HashMap;
import java.util.HashSet;

public class DataBaseHelper_Impl extends DataBaseHelper {
  /**
   * Volatile so that threads reading it without the lock see a TaskDao that was fully built inside
   * the lock in getTaskDao.
   */
  private volatile TaskDao _taskDao;

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // MyTask is the only table whose changes are tracked, so query observers are told only about
    // writes to it.
    return new InvalidationTracker(this, "MyTask");
  }

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 4 is the schema version given to RoomOpenHelper. The first of the two strings after the
    // delegate is the same value that createAllTables writes into room_master_table, and the
    // helper compares against it when it opens an existing file.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(4) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // This column list must match the 45 entries checked in validateMigration(); any added, removed or retyped
        // column makes that check throw.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `MyTask` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `companyId` TEXT, `date` TEXT, `empId` TEXT, `address` TEXT, `lng` TEXT, `in` TEXT, `mobileNumber` TEXT, `jobTitle` TEXT, `scheduleOut` TEXT, `scheduleInTime` TEXT, `jobDesc` TEXT, `out` TEXT, `clientType` TEXT, `locationId` TEXT, `empName` TEXT, `name` TEXT, `lat` TEXT, `taskId` TEXT, `status` TEXT, `latitude` TEXT, `longitude` TEXT, `inImage` TEXT, `outImage` TEXT, `remark` TEXT, `updateFlag` TEXT, `out_latitude` TEXT, `out_longitude` TEXT, `in_imageName` TEXT, `out_imageName` TEXT, `inCapturedImage` TEXT, `outCapturedImage` TEXT, `check_in_time` TEXT, `checkIn_lat` TEXT, `checkIn_long` TEXT, `checkOut_lat` TEXT, `checkOut_long` TEXT, `people_in_visit` TEXT, `party_flag` TEXT, `party_name` TEXT, `party_id` TEXT, `party_type_id` TEXT, `party_type` TEXT, `village_id` TEXT, `village_name` TEXT)");
        // room_master_table stores the schema hash, so a later open can tell whether the file
        // matches this class.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed id 42 keeps exactly one row, overwriting any earlier hash
        // instead of adding a second row.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"e32a401646cc801fd06fc6fc9d48c07b\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only MyTask is dropped; room_master_table is left in place.
        _db.execSQL("DROP TABLE IF EXISTS `MyTask`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // mCallbacks may be null, in which case nothing runs. The size is read once, before the loop.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is set before internalInitInvalidationTracker and the mCallbacks run, so they all run with it already assigned.
        mDatabase = _db;
        // Starts change tracking on this connection, so writes to MyTask reach observers
        // registered through the tracker from createInvalidationTracker.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Checks that the existing MyTask table matches the expected schema.
      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsMyTask = new HashMap<String, TableInfo.Column>(45);
        // The Column arguments are name, type, not-null and primary-key position. id is the only
        // not-null column and the sole key part, at position 1; every other column is nullable
        // TEXT, with 0 meaning it is not part of the key.
        _columnsMyTask.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsMyTask.put("companyId", new TableInfo.Column("companyId", "TEXT", false, 0));
        _columnsMyTask.put("date", new TableInfo.Column("date", "TEXT", false, 0));
        _columnsMyTask.put("empId", new TableInfo.Column("empId", "TEXT", false, 0));
        _columnsMyTask.put("address", new TableInfo.Column("address", "TEXT", false, 0));
        _columnsMyTask.put("lng", new TableInfo.Column("lng", "TEXT", false, 0));
        _columnsMyTask.put("in", new TableInfo.Column("in", "TEXT", false, 0));
        _columnsMyTask.put("mobileNumber", new TableInfo.Column("mobileNumber", "TEXT", false, 0));
        _columnsMyTask.put("jobTitle", new TableInfo.Column("jobTitle", "TEXT", false, 0));
        _columnsMyTask.put("scheduleOut", new TableInfo.Column("scheduleOut", "TEXT", false, 0));
        _columnsMyTask.put("scheduleInTime", new TableInfo.Column("scheduleInTime", "TEXT", false, 0));
        _columnsMyTask.put("jobDesc", new TableInfo.Column("jobDesc", "TEXT", false, 0));
        _columnsMyTask.put("out", new TableInfo.Column("out", "TEXT", false, 0));
        _columnsMyTask.put("clientType", new TableInfo.Column("clientType", "TEXT", false, 0));
        _columnsMyTask.put("locationId", new TableInfo.Column("locationId", "TEXT", false, 0));
        _columnsMyTask.put("empName", new TableInfo.Column("empName", "TEXT", false, 0));
        _columnsMyTask.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsMyTask.put("lat", new TableInfo.Column("lat", "TEXT", false, 0));
        _columnsMyTask.put("taskId", new TableInfo.Column("taskId", "TEXT", false, 0));
        _columnsMyTask.put("status", new TableInfo.Column("status", "TEXT", false, 0));
        _columnsMyTask.put("latitude", new TableInfo.Column("latitude", "TEXT", false, 0));
        _columnsMyTask.put("longitude", new TableInfo.Column("longitude", "TEXT", false, 0));
        _columnsMyTask.put("inImage", new TableInfo.Column("inImage", "TEXT", false, 0));
        _columnsMyTask.put("outImage", new TableInfo.Column("outImage", "TEXT", false, 0));
        _columnsMyTask.put("remark", new TableInfo.Column("remark", "TEXT", false, 0));
        _columnsMyTask.put("updateFlag", new TableInfo.Column("updateFlag", "TEXT", false, 0));
        _columnsMyTask.put("out_latitude", new TableInfo.Column("out_latitude", "TEXT", false, 0));
        _columnsMyTask.put("out_longitude", new TableInfo.Column("out_longitude", "TEXT", false, 0));
        _columnsMyTask.put("in_imageName", new TableInfo.Column("in_imageName", "TEXT", false, 0));
        _columnsMyTask.put("out_imageName", new TableInfo.Column("out_imageName", "TEXT", false, 0));
        _columnsMyTask.put("inCapturedImage", new TableInfo.Column("inCapturedImage", "TEXT", false, 0));
        _columnsMyTask.put("outCapturedImage", new TableInfo.Column("outCapturedImage", "TEXT", false, 0));
        _columnsMyTask.put("check_in_time", new TableInfo.Column("check_in_time", "TEXT", false, 0));
        _columnsMyTask.put("checkIn_lat", new TableInfo.Column("checkIn_lat", "TEXT", false, 0));
        _columnsMyTask.put("checkIn_long", new TableInfo.Column("checkIn_long", "TEXT", false, 0));
        _columnsMyTask.put("checkOut_lat", new TableInfo.Column("checkOut_lat", "TEXT", false, 0));
        _columnsMyTask.put("checkOut_long", new TableInfo.Column("checkOut_long", "TEXT", false, 0));
        _columnsMyTask.put("people_in_visit", new TableInfo.Column("people_in_visit", "TEXT", false, 0));
        _columnsMyTask.put("party_flag", new TableInfo.Column("party_flag", "TEXT", false, 0));
        _columnsMyTask.put("party_name", new TableInfo.Column("party_name", "TEXT", false, 0));
        _columnsMyTask.put("party_id", new TableInfo.Column("party_id", "TEXT", false, 0));
        _columnsMyTask.put("party_type_id", new TableInfo.Column("party_type_id", "TEXT", false, 0));
        _columnsMyTask.put("party_type", new TableInfo.Column("party_type", "TEXT", false, 0));
        _columnsMyTask.put("village_id", new TableInfo.Column("village_id", "TEXT", false, 0));
        _columnsMyTask.put("village_name", new TableInfo.Column("village_name", "TEXT", false, 0));
        // Both sets are empty: the expected table has no foreign keys and no indices, so an index
        // that exists only on the stored table also fails the comparison.
        final HashSet<TableInfo.ForeignKey> _foreignKeysMyTask = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMyTask = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMyTask = new TableInfo("MyTask", _columnsMyTask, _foreignKeysMyTask, _indicesMyTask);
        // TableInfo.read takes the columns, foreign keys and indices from the stored table, and
        // equals compares all three with the expected info.
        final TableInfo _existingMyTask = TableInfo.read(_db, "MyTask");
        if (!_infoMyTask.equals(_existingMyTask)) {
          // The message carries both descriptions, so a mismatch such as a missing or retyped
          // column can be spotted by comparing Expected with Found.
          throw new IllegalStateException("Migration didn't properly handle MyTask(com.mirirex.module.adapter.datamodel.MyTask).\n"
                  + " Expected:\n" + _infoMyTask + "\n"
                  + " Found:\n" + _existingMyTask);
        }
      }
    }, "e32a401646cc801fd06fc6fc9d48c07b", "81d1dddd4c1a4749caf1bb710049bc69");
    // The context and file name come from the configuration Room was built with, and the callback
    // is what runs the create, open and validation steps above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    // The factory named in the configuration builds the actual helper, so this method works with
    // whatever SupportSQLiteOpenHelper implementation that factory supplies.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless Room was configured to allow main-thread
    // queries, because the delete and VACUUM below can take a while.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // The rows are deleted but the table stays. Under AUTOINCREMENT the sqlite_sequence counter
      // is not reset, so new ids continue after the highest id ever used.
      _db.execSQL("DELETE FROM `MyTask`");
      super.setTransactionSuccessful();
    } finally {
      // endTransaction runs even when the delete throws, and it rolls the delete back whenever
      // setTransactionSuccessful was not reached.
      super.endTransaction();
      // A full WAL checkpoint copies the logged changes into the main file before VACUUM runs. The
      // cursor is closed at once because only the side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite cannot VACUUM inside a transaction, so the step is skipped when the caller still
      // holds an outer transaction around this call.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public TaskDao getTaskDao() {
    // This fast path skips the lock once the DAO exists. The second null check inside the lock
    // stops two threads that both saw null from each building a DAO.
    if (_taskDao != null) {
      return _taskDao;
    } else {
      synchronized(this) {
        if(_taskDao == null) {
          _taskDao = new dao.TaskDao_Impl(this);
        }
        return _taskDao;
      }
    }
  }
}
