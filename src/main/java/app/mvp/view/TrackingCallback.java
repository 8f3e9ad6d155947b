/*
 * View contract that receives a date string, display text and separate day, month and year
 * integers, as summary or range.
 */
package app.mvp.view;

public interface TrackingCallback {
    void showSummary(String date, String displayDate, int dayOfMonth, int monthOfYear, int year);
    void showRange(String date, String displayDate, int dayOfMonth, int monthOfYear, int year);
}
