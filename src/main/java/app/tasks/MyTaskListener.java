/*
 * Callbacks for loaded MyTask lists or a network connection failure.
 */
package app.tasks;

import com.mirirex.module.adapter.datamodel.MyTask;

import java.util.ArrayList;

public interface MyTaskListener {
    void onMyTasksLoaded(ArrayList<MyTask> myTasks);

    void onNetConnectionError();
}
