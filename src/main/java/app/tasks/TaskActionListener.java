package app.tasks;

public interface TaskActionListener {
    /**
     * Selection passes a task uid, while deletion below passes a task id.
     */
    void onTaskSelected(String myTask_task_uid);
    void onTaskDeleted(String myTask_task_id);
    void onTaskUpdated(String task_uid, String action);
    void onTaskStatusChanged(String status);
    void onNetConnectionError();
    void onRefreshRequested();
    void onDataCleared();
}
