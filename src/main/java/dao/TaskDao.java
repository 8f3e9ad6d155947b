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

    @Query("DELETE FROM MyTask")
    void deleteAllTasks();
}
