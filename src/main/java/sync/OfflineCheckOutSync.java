package sync;

import android.arch.persistence.room.Room;
import android.content.Context;
import android.os.AsyncTask;

import com.mirirex.db.DataBaseHelper;
import com.mirirex.module.adapter.datamodel.MyTask;

/**
 * Writes a check-out made without the server onto the task's row in the offline store
 * (DataBaseHelper), to be synced later, and reports the check-out as marked.
 */
public class OfflineCheckOutSync extends AsyncTask<Void, Void, Void> {

    public interface ResponseListener {
        void onCheckOutMarked();
    }

    private final Context context;
    private final MyTask task;
    private final ResponseListener listener;

    public OfflineCheckOutSync(Context context, MyTask task, ResponseListener listener) {
        this.context = context.getApplicationContext();
        this.task = task;
        this.listener = listener;
    }

    @Override
    protected Void doInBackground(Void... voids) {
        DataBaseHelper db = Room.databaseBuilder(context, DataBaseHelper.class, "MyTask").build();
        try {
            // "1": still to be sent; the task list sends it once the network is back.
            db.getTaskDao().checkOutTask(task.getTaskId(), task.getStatus(), task.getOut_latitude(), task.getOut_longitude(),
                    task.getOutCapturedImage(), task.getRemark(), "1");
        } finally {
            db.close();
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        listener.onCheckOutMarked();
    }
}
