/*
 * View contract whose one method receives error message text.
 */
package app.mvp.view;

public interface MessageCallback {
    void showError(String message);
}
