/*
 * View contract with the same two date methods as PairCallback, for summary or details.
 */
package app.mvp.view;

public interface StringPairCallback {
    void showSummary(String date, String displayDate);
    void showDetails(String date, String displayDate);
}
