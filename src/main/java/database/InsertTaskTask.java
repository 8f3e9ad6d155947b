/*
 * Opens its own Room database named MyTask in doInBackground, passes the single task given at
 * construction to the DAO's insertTask, and closes the database afterwards; no result or callback
 * follows.
 */
package database;

import android.arch.persistence.room.Room;
import android.content.Context;
import android.os.AsyncTask;

import com.mirirex.db.DataBaseHelper;
import com.mirirex.module.adapter.datamodel.MyTask;

/**
 * Stores one task in the offline store (DataBaseHelper) off the main thread.
 */
public class InsertTaskTask extends AsyncTask<Void, Void, Void> {

    private final Context context;
    private final MyTask task;

    public InsertTaskTask(Context context, MyTask task) {
        // Keeps the application context, so the running task holds no reference to the calling
        // screen.
        this.context = context.getApplicationContext();
        this.task = task;
    }

    @Override
    protected Void doInBackground(Void... voids) {
        DataBaseHelper db = Room.databaseBuilder(context, DataBaseHelper.class, "MyTask").build();
        try {
            db.getTaskDao().insertTask(task);
        } finally {
            // Closed in finally, so a failed insert still releases the database.
            db.close();
        }
        return null;
    }
}
