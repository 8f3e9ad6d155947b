package app.mvp.view;

public interface TrackingCallback {
    /**
     * Three ints in a row; the argument order must follow the parameter names.
     */
    void showSummary(String address, String pointTime, int distance, int travelTime, int work);
    void showRange(String address,String range,int present,int rapTime,int midTime);
}
