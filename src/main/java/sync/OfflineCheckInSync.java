package sync;

import android.arch.persistence.room.Room;
import android.content.Context;
import android.os.AsyncTask;

import com.mirirex.db.DataBaseHelper;
import com.mirirex.module.adapter.datamodel.MyTask;

/**
 * Writes a check-in made without the server onto the task's row in the offline store
 * (DataBaseHelper), to be synced later, and tells its listener that the network could not be used.
 */
public class OfflineCheckInSync extends AsyncTask<Void, Void, Void> {

    public interface NetworkErrorListener {
        void onNetConnectionError();
    }

    private final Context context;
    private final MyTask task;
    private final NetworkErrorListener listener;

    public OfflineCheckInSync(Context context, MyTask task, NetworkErrorListener listener) {
        this.context = context.getApplicationContext();
        this.task = task;
        this.listener = listener;
    }

    @Override
    protected Void doInBackground(Void... voids) {
        DataBaseHelper db = Room.databaseBuilder(context, DataBaseHelper.class, "MyTask").build();
        try {
            // "1": still to be sent; the task list sends it once the network is back.
            db.getTaskDao().checkInTask(task.getTaskId(), task.getStatus(), task.getLatitude(), task.getLongitude(),
                    task.getInCapturedImage(), "1");
        } finally {
            db.close();
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        listener.onNetConnectionError();
    }
}
