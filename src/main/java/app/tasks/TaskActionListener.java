package app.tasks;

public interface TaskActionListener {
    /**
     * Selection passes an empty string, while deletion below passes the message to show.
     */
    void onTaskSelected(String message);
    void onTaskDeleted(String message);
    void onTaskUpdated(String customerId, String customerName);
    void onTaskStatusChanged(String status);
    void onNetConnectionError();
    void onRefreshRequested();
    void onDataCleared();
}
