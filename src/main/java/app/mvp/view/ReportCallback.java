/*
 * View contract that receives warning, error or info text, or a connection failure.
 */
package app.mvp.view;

public interface ReportCallback {
    void showWarning(String message);

    void showError(String message);

    void showInfo(String message);

    void onNetConnectionError();
}
