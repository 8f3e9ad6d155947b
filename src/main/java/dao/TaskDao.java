package dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;

import com.mirirex.module.adapter.datamodel.MyTask;

import java.util.List;

/**
 * The offline store of the day's tasks, one MyTask row each.
 */
@Dao
public interface TaskDao {
    @Insert
    void insertTask(MyTask task);

    @Query("SELECT * FROM MyTask WHERE companyId = :companyId")
    List<MyTask> getTasks(String companyId);

    /** Writes a check-in onto the stored row of the task. */
    @Query("UPDATE MyTask SET status = :status, latitude = :latitude, longitude = :longitude, checkIn_lat = :latitude, "
            + "checkIn_long = :longitude, inCapturedImage = :image, updateFlag = :updateFlag WHERE taskId = :taskId")
    void checkInTask(String taskId, String status, String latitude, String longitude, String image, String updateFlag);

    /** Writes a check-out onto the stored row of the task. */
    @Query("UPDATE MyTask SET status = :status, out_latitude = :latitude, out_longitude = :longitude, checkOut_lat = :latitude, "
            + "checkOut_long = :longitude, outCapturedImage = :image, remark = :remark, updateFlag = :updateFlag WHERE taskId = :taskId")
    void checkOutTask(String taskId, String status, String latitude, String longitude, String image, String remark, String updateFlag);

    @Query("DELETE FROM MyTask")
    void deleteAllTasks();
}
