package app.mvp.view;

public interface CountsCallback {
    void onNetConnectionError();

    /**
     * Seven ints in a row; swapping any two still compiles, so the order must follow the names.
     */
    void setCounts(int unread_message_count, int request_count, int report_count, int month_present_count, int month_absent_count, int leave_taken_count, int remaining_leave);
}
