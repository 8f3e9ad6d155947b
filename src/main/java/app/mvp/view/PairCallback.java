package app.mvp.view;

/**
 * showDetails has the same signature as in StringPairCallback, so one method serves both.
 */
public interface PairCallback {
    void showSummary(String address, String pointTime);
    void showDetails(String pair,String address);
}
