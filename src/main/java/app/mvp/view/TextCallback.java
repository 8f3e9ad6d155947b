/*
 * View contract that receives warning, error or plain message text, plus refresh and connection
 * signals.
 */
package app.mvp.view;

public interface TextCallback {
    void showWarning(String message);

    void showError(String message);

    void showMessage(String message);

    void onRefresh();

    void onNetConnectionError();
}
