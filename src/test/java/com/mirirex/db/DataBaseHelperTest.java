/*
 * Builds the Room task database under Robolectric, stores tasks for two companies, and checks that
 * reading by company returns only the matching task with its fields intact and that deleting all
 * tasks empties it.
 */
package com.mirirex.db;

import android.arch.persistence.room.Room;

import com.mirirex.module.adapter.datamodel.MyTask;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class DataBaseHelperTest {

    @Test
    public void storesReadsAndDeletesTasksOfACompany() {
        // allowMainThreadQueries lets the DAO calls run on the test thread; Room otherwise refuses
        // queries on the main thread.
        DataBaseHelper db = Room.databaseBuilder(RuntimeEnvironment.getApplication(), DataBaseHelper.class, "tasks")
                .allowMainThreadQueries().build();
        MyTask task = new MyTask();
        task.setCompanyId("1");
        task.setTaskId("7");
        task.setIn("10:00");
        task.setVillage_name("Rampur");
        db.getTaskDao().insertTask(task);
        // The second task differs by company id, so the size of one below shows that getTasks
        // filters by company.
        MyTask other = new MyTask();
        other.setCompanyId("2");
        db.getTaskDao().insertTask(other);

        List<MyTask> tasks = db.getTaskDao().getTasks("1");
        assertEquals(1, tasks.size());
        assertEquals("7", tasks.get(0).getTaskId());
        assertEquals("10:00", tasks.get(0).getIn());
        assertEquals("Rampur", tasks.get(0).getVillage_name());

        db.getTaskDao().deleteAllTasks();
        assertEquals(0, db.getTaskDao().getTasks("1").size());
        db.close();
    }
}
