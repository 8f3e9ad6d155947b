/*
 * Implements TaskDao against a Room database: it inserts one MyTask row, writes check-in or
 * check-out fields onto the row with a given taskId, deletes every row, and reads all rows of a
 * company back into MyTask objects. Insert and delete reuse statements prepared in the
 * constructor, while the two updates compile a fresh statement on each call and close it
 * afterwards. Every write runs inside its own transaction, and every string parameter is bound as
 * SQL NULL when the Java value is null. The insert's column list, its bind positions and the
 * reading code in getTasks must all describe the same 45 columns.
 */
package dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.mirirex.module.adapter.datamodel.MyTask;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class TaskDao_Impl implements TaskDao {
  /**
   * The database every statement is compiled against, whose begin and end transaction calls wrap
   * each write.
   */
  private final RoomDatabase __db;

  /**
   * Holds the insert statement and reuses it across calls. bind refills its 45 parameters from one
   * MyTask each time.
   */
  private final EntityInsertionAdapter __insertionAdapterOfMyTask;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllTasks;

  public TaskDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMyTask = new EntityInsertionAdapter<MyTask>(__db) {
      @Override
      public String createQuery() {
        // With OR ABORT, a constraint conflict such as a duplicate key makes the insert throw and
        // undoes that statement. The first value goes through nullif(?, 0), so an id of 0 becomes
        // NULL and the database picks the key, while any other id is stored as given. Every column
        // name is quoted with backticks, which keeps in, an SQL keyword, usable as a column name.
        return "INSERT OR ABORT INTO `MyTask`(`id`,`companyId`,`date`,`empId`,`address`,`lng`,`in`,`mobileNumber`,`jobTitle`,`scheduleOut`,`scheduleInTime`,`jobDesc`,`out`,`clientType`,`locationId`,`empName`,`name`,`lat`,`taskId`,`status`,`latitude`,`longitude`,`inImage`,`outImage`,`remark`,`updateFlag`,`out_latitude`,`out_longitude`,`in_imageName`,`out_imageName`,`inCapturedImage`,`outCapturedImage`,`check_in_time`,`checkIn_lat`,`checkIn_long`,`checkOut_lat`,`checkOut_long`,`people_in_visit`,`party_flag`,`party_name`,`party_id`,`party_type_id`,`party_type`,`village_id`,`village_name`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MyTask value) {
        // Position 1 is the id, bound as a number with no null case. With an id of 0, the nullif
        // in the query turns it into NULL.
        stmt.bindLong(1, value.getId());
        // Positions 2 to 45 follow the column list of createQuery one by one, and each string is
        // bound as NULL when absent because bindString does not take null. For example, a task
        // with companyId "c1" and no address binds position 2 to "c1" and position 5 to NULL.
        if (value.getCompanyId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCompanyId());
        }
        if (value.getDate() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDate());
        }
        if (value.getEmpId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getEmpId());
        }
        if (value.getAddress() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAddress());
        }
        if (value.getLng() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getLng());
        }
        if (value.getIn() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getIn());
        }
        if (value.getMobileNumber() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getMobileNumber());
        }
        if (value.getJobTitle() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getJobTitle());
        }
        if (value.getScheduleOut() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getScheduleOut());
        }
        if (value.getScheduleInTime() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getScheduleInTime());
        }
        if (value.getJobDesc() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getJobDesc());
        }
        if (value.getOut() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getOut());
        }
        if (value.getClientType() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getClientType());
        }
        if (value.getLocationId() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getLocationId());
        }
        if (value.getEmpName() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getEmpName());
        }
        if (value.getName() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getName());
        }
        if (value.getLat() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getLat());
        }
        // Position 19, taskId, is the key that checkInTask and checkOutTask match on. A row
        // inserted with a null taskId is never reached by them, since taskId = NULL is never true.
        if (value.getTaskId() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getTaskId());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getStatus());
        }
        // Positions 21 and 22 are the coordinates that checkInTask overwrites.
        if (value.getLatitude() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getLatitude());
        }
        if (value.getLongitude() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getLongitude());
        }
        if (value.getInImage() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getInImage());
        }
        if (value.getOutImage() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getOutImage());
        }
        if (value.getRemark() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getRemark());
        }
        if (value.getUpdateFlag() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getUpdateFlag());
        }
        // Positions 27 and 28 are the coordinates that checkOutTask overwrites.
        if (value.getOut_latitude() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getOut_latitude());
        }
        if (value.getOut_longitude() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getOut_longitude());
        }
        if (value.getIn_imageName() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getIn_imageName());
        }
        if (value.getOut_imageName() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getOut_imageName());
        }
        if (value.getInCapturedImage() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getInCapturedImage());
        }
        if (value.getOutCapturedImage() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getOutCapturedImage());
        }
        if (value.getCheck_in_time() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getCheck_in_time());
        }
        // Positions 34 to 37 hold the copies that the two update methods write alongside those
        // coordinates: check-in into checkIn_lat and checkIn_long, check-out into checkOut_lat and
        // checkOut_long.
        if (value.getCheckIn_lat() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getCheckIn_lat());
        }
        if (value.getCheckIn_long() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getCheckIn_long());
        }
        if (value.getCheckOut_lat() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getCheckOut_lat());
        }
        if (value.getCheckOut_long() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getCheckOut_long());
        }
        if (value.getPeople_in_visit() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.getPeople_in_visit());
        }
        if (value.getParty_flag() == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, value.getParty_flag());
        }
        if (value.getParty_name() == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, value.getParty_name());
        }
        if (value.getParty_id() == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindString(41, value.getParty_id());
        }
        if (value.getParty_type_id() == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindString(42, value.getParty_type_id());
        }
        if (value.getParty_type() == null) {
          stmt.bindNull(43);
        } else {
          stmt.bindString(43, value.getParty_type());
        }
        if (value.getVillage_id() == null) {
          stmt.bindNull(44);
        } else {
          stmt.bindString(44, value.getVillage_id());
        }
        if (value.getVillage_name() == null) {
          stmt.bindNull(45);
        } else {
          stmt.bindString(45, value.getVillage_name());
        }
      }
    };
    // A shared statement compiled on first use and reused by later calls to deleteAllTasks.
    this.__preparedStmtOfDeleteAllTasks = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM MyTask";
        return _query;
      }
    };
  }

  @Override
  public void insertTask(MyTask task) {
    // Because the transaction starts first, a failed insert never reaches
    // setTransactionSuccessful, and endTransaction in finally rolls it back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfMyTask.insert(task);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void checkInTask(String taskId, String status, String latitude, String longitude, String image, String updateFlag) {
    // Same SQL as the TaskDao query, with named parameters replaced by positional ones. It is
    // compiled anew on every call, unlike the insert and the delete, and closed in the finally
    // block below.
    final SupportSQLiteStatement _stmt = __db.compileStatement("UPDATE MyTask SET status = ?, latitude = ?, longitude = ?, "
        + "checkIn_lat = ?, checkIn_long = ?, inCapturedImage = ?, updateFlag = ? WHERE taskId = ?");
    // Order matches the placeholders. latitude and longitude appear twice because the same point
    // goes into latitude and longitude and again into checkIn_lat and checkIn_long, and taskId
    // comes last for the WHERE clause. For example, taskId "t7", status "2" and latitude "12.5"
    // bind as 1="2", 2="12.5", 4="12.5" and 8="t7".
    final String[] _args = {status, latitude, longitude, latitude, longitude, image, updateFlag, taskId};
    // Parameter positions are 1-based, hence _i + 1. A null argument becomes SQL NULL, and a null
    // taskId makes the WHERE clause match no row.
    for (int _i = 0; _i < _args.length; _i++) {
      if (_args[_i] == null) {
        _stmt.bindNull(_i + 1);
      } else {
        _stmt.bindString(_i + 1, _args[_i]);
      }
    }
    __db.beginTransaction();
    try {
      // Updates every row with the given taskId, possibly none. The returned count is not used, so
      // an unknown taskId changes nothing and raises no error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Runs after the transaction ends, whether or not the update succeeded, so each call frees
      // the statement it compiled.
      closeStatement(_stmt);
    }
  }

  @Override
  public void checkOutTask(String taskId, String status, String latitude, String longitude, String image, String remark, String updateFlag) {
    final SupportSQLiteStatement _stmt = __db.compileStatement("UPDATE MyTask SET status = ?, out_latitude = ?, out_longitude = ?, "
        + "checkOut_lat = ?, checkOut_long = ?, outCapturedImage = ?, remark = ?, updateFlag = ? WHERE taskId = ?");
    // Nine values: the point goes into out_latitude and out_longitude and again into checkOut_lat
    // and checkOut_long, remark is seventh, and taskId is ninth for the WHERE clause.
    final String[] _args = {status, latitude, longitude, latitude, longitude, image, remark, updateFlag, taskId};
    for (int _i = 0; _i < _args.length; _i++) {
      if (_args[_i] == null) {
        _stmt.bindNull(_i + 1);
      } else {
        _stmt.bindString(_i + 1, _args[_i]);
      }
    }
    __db.beginTransaction();
    try {
      // As in checkInTask, no matching row means no change and no error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      closeStatement(_stmt);
    }
  }

  /**
   * close is declared to throw IOException, and the exception is swallowed here. A failing close
   * therefore cannot replace an exception already leaving the finally blocks that call this.
   */
  private static void closeStatement(SupportSQLiteStatement stmt) {
    try {
      stmt.close();
    } catch (IOException ignored) {
    }
  }

  @Override
  public void deleteAllTasks() {
    // Borrows the shared statement. The release in finally hands it back so later calls can reuse
    // it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllTasks.acquire();
    __db.beginTransaction();
    try {
      // Removes every row of every company, unlike getTasks, which filters by company.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllTasks.release(_stmt);
    }
  }

  @Override
  public List<MyTask> getTasks(String companyId) {
    final String _sql = "SELECT * FROM MyTask WHERE companyId = ?";
    // Takes a pooled query object sized for one argument. The release in finally returns it to the
    // pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null companyId binds NULL, and companyId = NULL is never true in SQL, so the result is
    // then empty.
    if (companyId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, companyId);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up by name once, before the loop. getColumnIndexOrThrow throws
      // if the result lacks a column that MyTask is read from.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfCompanyId = _cursor.getColumnIndexOrThrow("companyId");
      final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
      final int _cursorIndexOfEmpId = _cursor.getColumnIndexOrThrow("empId");
      final int _cursorIndexOfAddress = _cursor.getColumnIndexOrThrow("address");
      final int _cursorIndexOfLng = _cursor.getColumnIndexOrThrow("lng");
      final int _cursorIndexOfIn = _cursor.getColumnIndexOrThrow("in");
      final int _cursorIndexOfMobileNumber = _cursor.getColumnIndexOrThrow("mobileNumber");
      final int _cursorIndexOfJobTitle = _cursor.getColumnIndexOrThrow("jobTitle");
      final int _cursorIndexOfScheduleOut = _cursor.getColumnIndexOrThrow("scheduleOut");
      final int _cursorIndexOfScheduleInTime = _cursor.getColumnIndexOrThrow("scheduleInTime");
      final int _cursorIndexOfJobDesc = _cursor.getColumnIndexOrThrow("jobDesc");
      final int _cursorIndexOfOut = _cursor.getColumnIndexOrThrow("out");
      final int _cursorIndexOfClientType = _cursor.getColumnIndexOrThrow("clientType");
      final int _cursorIndexOfLocationId = _cursor.getColumnIndexOrThrow("locationId");
      final int _cursorIndexOfEmpName = _cursor.getColumnIndexOrThrow("empName");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfLat = _cursor.getColumnIndexOrThrow("lat");
      final int _cursorIndexOfTaskId = _cursor.getColumnIndexOrThrow("taskId");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      final int _cursorIndexOfLatitude = _cursor.getColumnIndexOrThrow("latitude");
      final int _cursorIndexOfLongitude = _cursor.getColumnIndexOrThrow("longitude");
      final int _cursorIndexOfInImage = _cursor.getColumnIndexOrThrow("inImage");
      final int _cursorIndexOfOutImage = _cursor.getColumnIndexOrThrow("outImage");
      final int _cursorIndexOfRemark = _cursor.getColumnIndexOrThrow("remark");
      final int _cursorIndexOfUpdateFlag = _cursor.getColumnIndexOrThrow("updateFlag");
      final int _cursorIndexOfOut_latitude = _cursor.getColumnIndexOrThrow("out_latitude");
      final int _cursorIndexOfOut_longitude = _cursor.getColumnIndexOrThrow("out_longitude");
      final int _cursorIndexOfIn_imageName = _cursor.getColumnIndexOrThrow("in_imageName");
      final int _cursorIndexOfOut_imageName = _cursor.getColumnIndexOrThrow("out_imageName");
      final int _cursorIndexOfInCapturedImage = _cursor.getColumnIndexOrThrow("inCapturedImage");
      final int _cursorIndexOfOutCapturedImage = _cursor.getColumnIndexOrThrow("outCapturedImage");
      final int _cursorIndexOfCheck_in_time = _cursor.getColumnIndexOrThrow("check_in_time");
      final int _cursorIndexOfCheckIn_lat = _cursor.getColumnIndexOrThrow("checkIn_lat");
      final int _cursorIndexOfCheckIn_long = _cursor.getColumnIndexOrThrow("checkIn_long");
      final int _cursorIndexOfCheckOut_lat = _cursor.getColumnIndexOrThrow("checkOut_lat");
      final int _cursorIndexOfCheckOut_long = _cursor.getColumnIndexOrThrow("checkOut_long");
      final int _cursorIndexOfPeople_in_visit = _cursor.getColumnIndexOrThrow("people_in_visit");
      final int _cursorIndexOfParty_flag = _cursor.getColumnIndexOrThrow("party_flag");
      final int _cursorIndexOfParty_name = _cursor.getColumnIndexOrThrow("party_name");
      final int _cursorIndexOfParty_id = _cursor.getColumnIndexOrThrow("party_id");
      final int _cursorIndexOfParty_type_id = _cursor.getColumnIndexOrThrow("party_type_id");
      final int _cursorIndexOfParty_type = _cursor.getColumnIndexOrThrow("party_type");
      final int _cursorIndexOfVillage_id = _cursor.getColumnIndexOrThrow("village_id");
      final int _cursorIndexOfVillage_name = _cursor.getColumnIndexOrThrow("village_name");
      // Presized to the row count. With no matching rows the method returns an empty list, never
      // null.
      final List<MyTask> _result = new ArrayList<MyTask>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MyTask _item;
        _item = new MyTask();
        // id is read with getInt. Every other column is read with getString, which yields null for
        // a NULL cell, so absent values come back as null fields.
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setCompanyId(_cursor.getString(_cursorIndexOfCompanyId));
        _item.setDate(_cursor.getString(_cursorIndexOfDate));
        _item.setEmpId(_cursor.getString(_cursorIndexOfEmpId));
        _item.setAddress(_cursor.getString(_cursorIndexOfAddress));
        _item.setLng(_cursor.getString(_cursorIndexOfLng));
        _item.setIn(_cursor.getString(_cursorIndexOfIn));
        _item.setMobileNumber(_cursor.getString(_cursorIndexOfMobileNumber));
        _item.setJobTitle(_cursor.getString(_cursorIndexOfJobTitle));
        _item.setScheduleOut(_cursor.getString(_cursorIndexOfScheduleOut));
        _item.setScheduleInTime(_cursor.getString(_cursorIndexOfScheduleInTime));
        _item.setJobDesc(_cursor.getString(_cursorIndexOfJobDesc));
        _item.setOut(_cursor.getString(_cursorIndexOfOut));
        _item.setClientType(_cursor.getString(_cursorIndexOfClientType));
        _item.setLocationId(_cursor.getString(_cursorIndexOfLocationId));
        _item.setEmpName(_cursor.getString(_cursorIndexOfEmpName));
        _item.setName(_cursor.getString(_cursorIndexOfName));
        _item.setLat(_cursor.getString(_cursorIndexOfLat));
        _item.setTaskId(_cursor.getString(_cursorIndexOfTaskId));
        _item.setStatus(_cursor.getString(_cursorIndexOfStatus));
        _item.setLatitude(_cursor.getString(_cursorIndexOfLatitude));
        _item.setLongitude(_cursor.getString(_cursorIndexOfLongitude));
        _item.setInImage(_cursor.getString(_cursorIndexOfInImage));
        _item.setOutImage(_cursor.getString(_cursorIndexOfOutImage));
        _item.setRemark(_cursor.getString(_cursorIndexOfRemark));
        _item.setUpdateFlag(_cursor.getString(_cursorIndexOfUpdateFlag));
        _item.setOut_latitude(_cursor.getString(_cursorIndexOfOut_latitude));
        _item.setOut_longitude(_cursor.getString(_cursorIndexOfOut_longitude));
        _item.setIn_imageName(_cursor.getString(_cursorIndexOfIn_imageName));
        _item.setOut_imageName(_cursor.getString(_cursorIndexOfOut_imageName));
        _item.setInCapturedImage(_cursor.getString(_cursorIndexOfInCapturedImage));
        _item.setOutCapturedImage(_cursor.getString(_cursorIndexOfOutCapturedImage));
        _item.setCheck_in_time(_cursor.getString(_cursorIndexOfCheck_in_time));
        _item.setCheckIn_lat(_cursor.getString(_cursorIndexOfCheckIn_lat));
        _item.setCheckIn_long(_cursor.getString(_cursorIndexOfCheckIn_long));
        _item.setCheckOut_lat(_cursor.getString(_cursorIndexOfCheckOut_lat));
        _item.setCheckOut_long(_cursor.getString(_cursorIndexOfCheckOut_long));
        _item.setPeople_in_visit(_cursor.getString(_cursorIndexOfPeople_in_visit));
        _item.setParty_flag(_cursor.getString(_cursorIndexOfParty_flag));
        _item.setParty_name(_cursor.getString(_cursorIndexOfParty_name));
        _item.setParty_id(_cursor.getString(_cursorIndexOfParty_id));
        _item.setParty_type_id(_cursor.getString(_cursorIndexOfParty_type_id));
        _item.setParty_type(_cursor.getString(_cursorIndexOfParty_type));
        _item.setVillage_id(_cursor.getString(_cursorIndexOfVillage_id));
        _item.setVillage_name(_cursor.getString(_cursorIndexOfVillage_name));
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs on every path, including a failed column lookup, so the cursor is always closed and
      // the query returned to the pool.
      _cursor.close();
      _statement.release();
    }
  }
}
