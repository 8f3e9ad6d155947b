package d2;

import android.arch.persistence.room.Room;
import android.content.Context;
import android.os.AsyncTask;

import com.mirirex.db.DataBaseHelper;
import com.mirirex.module.adapter.datamodel.MyTask;

import java.util.List;

/**
 * Reads the company's tasks kept in the offline store (DataBaseHelper) off the main thread and hands
 * them to the listener.
 */
public class TaskFetcher extends AsyncTask<Void, Void, List<MyTask>> {

    public interface TaskListener {
        void showTodayTasks(List<MyTask> myTaskList);
    }

    private final Context context;
    private final String companyId;
    private final TaskListener listener;
    private final String tag;

    public TaskFetcher(Context context, String companyId, TaskListener listener, String tag) {
        this.context = context.getApplicationContext();
        this.companyId = companyId;
        this.listener = listener;
        this.tag = tag;
    }

    @Override
    protected List<MyTask> doInBackground(Void... voids) {
        DataBaseHelper db = Room.databaseBuilder(context, DataBaseHelper.class, "MyTask").build();
        try {
            return db.getTaskDao().getTasks(companyId);
        } finally {
            db.close();
        }
    }

    @Override
    protected void onPostExecute(List<MyTask> tasks) {
        listener.showTodayTasks(tasks);
    }
}
