/*
 * Callbacks for loaded TaskView lists or a network connection failure.
 */
package app.tasks;

import com.mirirex.module.adapter.datamodel.TaskView;

import java.util.ArrayList;

public interface TaskViewListener {
    void onTaskViewsLoaded(ArrayList<TaskView> taskViews);
    void onNetConnectionError();
}
