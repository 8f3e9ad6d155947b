package com.mirirex.db;

import dao.TaskDao;

import e.e_2;
import e.g_2;

import java.util.HashMap;
import java.util.HashSet;

public class DataBaseHelper_Impl extends DataBaseHelper {
  /**
   * This is volatile so the unlocked read in getTaskDao never sees a half-built TaskDao.
   */
  private volatile TaskDao _taskDao;

  @Override
  protected e.c_2 d() {
    return new e.c_2(this, "MyTask");
  }

  @Override
  protected c.c_2 e(e.a_2 _da) {
    final g_2 _openCallback = new g_2(_da, new g_2.a_2(4) {
      @Override
      public void a(c.b_2 _db) {
        // This column list must match the 45 entries checked in e(); any added, removed or retyped
        // column makes that check throw.
        _db.q("CREATE TABLE IF NOT EXISTS `MyTask` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `companyId` TEXT, `date` TEXT, `empId` TEXT, `address` TEXT, `lng` TEXT, `in` TEXT, `mobileNumber` TEXT, `jobTitle` TEXT, `scheduleOut` TEXT, `scheduleInTime` TEXT, `jobDesc` TEXT, `out` TEXT, `clientType` TEXT, `locationId` TEXT, `empName` TEXT, `name` TEXT, `lat` TEXT, `taskId` TEXT, `status` TEXT, `latitude` TEXT, `longitude` TEXT, `inImage` TEXT, `outImage` TEXT, `remark` TEXT, `updateFlag` TEXT, `out_latitude` TEXT, `out_longitude` TEXT, `in_imageName` TEXT, `out_imageName` TEXT, `inCapturedImage` TEXT, `outCapturedImage` TEXT, `check_in_time` TEXT, `checkIn_lat` TEXT, `checkIn_long` TEXT, `checkOut_lat` TEXT, `checkOut_long` TEXT, `people_in_visit` TEXT, `party_flag` TEXT, `party_name` TEXT, `party_id` TEXT, `party_type_id` TEXT, `party_type` TEXT, `village_id` TEXT, `village_name` TEXT)");
        _db.q("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // id is the INTEGER PRIMARY KEY, so OR REPLACE overwrites row 42 instead of adding rows.
        // The hash written here is the same string as the first hash passed with this callback, so
        // change both together.
        _db.q("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"e32a401646cc801fd06fc6fc9d48c07b\")");
      }

      @Override
      public void b(c.b_2 _db) {
        // Only MyTask is dropped; room_master_table and its row stay.
        _db.q("DROP TABLE IF EXISTS `MyTask`");
      }

      @Override
      protected void c(c.b_2 _db) {
        // f may be null, in which case nothing runs. The size is read once, before the loop.
        if (f != null) {
          for (int _i = 0, _size = f.size(); _i < _size; _i++) {
            f.get(_i).a(_db);
          }
        }
      }

      @Override
      public void d(c.b_2 _db) {
        // a_5 is set before k and the f callbacks run, so they all run with it already assigned.
        a_5 = _db;
        k(_db);
        if (f != null) {
          for (int _i = 0, _size = f.size(); _i < _size; _i++) {
            f.get(_i).b(_db);
          }
        }
      }

      // Checks that the existing MyTask table matches the expected schema.
      @Override
      protected void e(c.b_2 _db) {
        // The capacity of 45 equals the number of entries put below, one per column of the CREATE
        // statement.
        final HashMap<String, g.a_2.a_3> _columnsMyTask = new HashMap<String, g.a_2.a_3>(45);
        _columnsMyTask.put("id", new g.a_2.a_3("id", "INTEGER", true, 1));
        _columnsMyTask.put("companyId", new g.a_2.a_3("companyId", "TEXT", false, 0));
        _columnsMyTask.put("date", new g.a_2.a_3("date", "TEXT", false, 0));
        _columnsMyTask.put("empId", new g.a_2.a_3("empId", "TEXT", false, 0));
        _columnsMyTask.put("address", new g.a_2.a_3("address", "TEXT", false, 0));
        _columnsMyTask.put("lng", new g.a_2.a_3("lng", "TEXT", false, 0));
        _columnsMyTask.put("in", new g.a_2.a_3("in", "TEXT", false, 0));
        _columnsMyTask.put("mobileNumber", new g.a_2.a_3("mobileNumber", "TEXT", false, 0));
        _columnsMyTask.put("jobTitle", new g.a_2.a_3("jobTitle", "TEXT", false, 0));
        _columnsMyTask.put("scheduleOut", new g.a_2.a_3("scheduleOut", "TEXT", false, 0));
        _columnsMyTask.put("scheduleInTime", new g.a_2.a_3("scheduleInTime", "TEXT", false, 0));
        _columnsMyTask.put("jobDesc", new g.a_2.a_3("jobDesc", "TEXT", false, 0));
        _columnsMyTask.put("out", new g.a_2.a_3("out", "TEXT", false, 0));
        _columnsMyTask.put("clientType", new g.a_2.a_3("clientType", "TEXT", false, 0));
        _columnsMyTask.put("locationId", new g.a_2.a_3("locationId", "TEXT", false, 0));
        _columnsMyTask.put("empName", new g.a_2.a_3("empName", "TEXT", false, 0));
        _columnsMyTask.put("name", new g.a_2.a_3("name", "TEXT", false, 0));
        _columnsMyTask.put("lat", new g.a_2.a_3("lat", "TEXT", false, 0));
        _columnsMyTask.put("taskId", new g.a_2.a_3("taskId", "TEXT", false, 0));
        _columnsMyTask.put("status", new g.a_2.a_3("status", "TEXT", false, 0));
        _columnsMyTask.put("latitude", new g.a_2.a_3("latitude", "TEXT", false, 0));
        _columnsMyTask.put("longitude", new g.a_2.a_3("longitude", "TEXT", false, 0));
        _columnsMyTask.put("inImage", new g.a_2.a_3("inImage", "TEXT", false, 0));
        _columnsMyTask.put("outImage", new g.a_2.a_3("outImage", "TEXT", false, 0));
        _columnsMyTask.put("remark", new g.a_2.a_3("remark", "TEXT", false, 0));
        _columnsMyTask.put("updateFlag", new g.a_2.a_3("updateFlag", "TEXT", false, 0));
        _columnsMyTask.put("out_latitude", new g.a_2.a_3("out_latitude", "TEXT", false, 0));
        _columnsMyTask.put("out_longitude", new g.a_2.a_3("out_longitude", "TEXT", false, 0));
        _columnsMyTask.put("in_imageName", new g.a_2.a_3("in_imageName", "TEXT", false, 0));
        _columnsMyTask.put("out_imageName", new g.a_2.a_3("out_imageName", "TEXT", false, 0));
        _columnsMyTask.put("inCapturedImage", new g.a_2.a_3("inCapturedImage", "TEXT", false, 0));
        _columnsMyTask.put("outCapturedImage", new g.a_2.a_3("outCapturedImage", "TEXT", false, 0));
        _columnsMyTask.put("check_in_time", new g.a_2.a_3("check_in_time", "TEXT", false, 0));
        _columnsMyTask.put("checkIn_lat", new g.a_2.a_3("checkIn_lat", "TEXT", false, 0));
        _columnsMyTask.put("checkIn_long", new g.a_2.a_3("checkIn_long", "TEXT", false, 0));
        _columnsMyTask.put("checkOut_lat", new g.a_2.a_3("checkOut_lat", "TEXT", false, 0));
        _columnsMyTask.put("checkOut_long", new g.a_2.a_3("checkOut_long", "TEXT", false, 0));
        _columnsMyTask.put("people_in_visit", new g.a_2.a_3("people_in_visit", "TEXT", false, 0));
        _columnsMyTask.put("party_flag", new g.a_2.a_3("party_flag", "TEXT", false, 0));
        _columnsMyTask.put("party_name", new g.a_2.a_3("party_name", "TEXT", false, 0));
        _columnsMyTask.put("party_id", new g.a_2.a_3("party_id", "TEXT", false, 0));
        _columnsMyTask.put("party_type_id", new g.a_2.a_3("party_type_id", "TEXT", false, 0));
        _columnsMyTask.put("party_type", new g.a_2.a_3("party_type", "TEXT", false, 0));
        _columnsMyTask.put("village_id", new g.a_2.a_3("village_id", "TEXT", false, 0));
        _columnsMyTask.put("village_name", new g.a_2.a_3("village_name", "TEXT", false, 0));
        // No foreign keys or indices are expected, so the existing table must have none for the
        // comparison to pass.
        final HashSet<g.a_2.b_2> _foreignKeysMyTask = new HashSet<g.a_2.b_2>(0);
        final HashSet<g.a_2.d_2> _indicesMyTask = new HashSet<g.a_2.d_2>(0);
        final g.a_2 _infoMyTask = new g.a_2("MyTask", _columnsMyTask, _foreignKeysMyTask, _indicesMyTask);
        final g.a_2 _existingMyTask = g.a_2.a(_db, "MyTask");
        // A mismatch fails here, when the database is opened. Both the expected and the found
        // schema are printed, instead of the error surfacing later on a query.
        if (!_infoMyTask.equals(_existingMyTask)) {
          throw new IllegalStateException("Migration didn't properly handle MyTask(com.mirirex.module.adapter.datamodel.MyTask).\n"
                  + " Expected:\n" + _infoMyTask + "\n"
                  + " Found:\n" + _existingMyTask);
        }
      }
    }, "e32a401646cc801fd06fc6fc9d48c07b", "81d1dddd4c1a4749caf1bb710049bc69");
    final c.c_2.b_2 _sqliteConfig = c.c_2.b_2.a(_da.b).c(_da.c).b(_openCallback).a();
    final c.c_2 _helper = _da.a.a(_sqliteConfig);
    return _helper;
  }

  @Override
  public TaskDao getTaskDao() {
    // Double-checked locking: the fast path skips the lock once set. The second null check under
    // the lock ensures at most one TaskDao_Impl per helper, even with concurrent first calls.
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
