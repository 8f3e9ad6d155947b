/*
 * View contract that signals either member removal success or a connection failure.
 */
package app.mvp.view;

public interface RemoveMemberCallback {
    void onNetConnectionError();

    void onRemoveMemberSuccess();
}
