package tasks;

import app.tasks.TaskActionListener;

/**
 * The task details screen: the check-in presenter's outcomes, and a request to close.
 */
public interface TaskDetailsView extends TaskActionListener {
    void onCloseRequested();
}
