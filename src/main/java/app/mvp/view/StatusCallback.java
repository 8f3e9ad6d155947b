/*
 * View contract that receives error or warning text, or a connection failure.
 */
package app.mvp.view;

public interface StatusCallback {
    void showError(String message);

    void showWarning(String message);

    void onNetConnectionError();
}
