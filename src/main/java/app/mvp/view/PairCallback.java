/*
 * View contract that receives a date with its display text, as summary or details.
 */
package app.mvp.view;

public interface PairCallback {
    void showSummary(String date, String displayDate);
    void showDetails(String date, String displayDate);
}
