/*
 * Opens a Room database named MyTask on the background thread, runs the DAO's deleteAllTasks, then
 * closes it; nothing is passed back to the caller.
 */
package database;

import android.arch.persistence.room.Room;
import android.content.Context;
import android.os.AsyncTask;

import com.mirirex.db.DataBaseHelper;

/**
 * Empties the offline store (DataBaseHelper) off the main thread.
 */
public class DeleteTasksTask extends AsyncTask<Void, Void, Void> {

    private final Context context;

    public DeleteTasksTask(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    protected Void doInBackground(Void... voids) {
        DataBaseHelper db = Room.databaseBuilder(context, DataBaseHelper.class, "MyTask").build();
        try {
            db.getTaskDao().deleteAllTasks();
        } finally {
            // Runs in finally, so the database is closed even if the delete throws.
            db.close();
        }
        return null;
    }
}
