/*
 * View contract with refresh and connection-failure signals, neither taking arguments.
 */
package app.mvp.view;

public interface RefreshCallback {
    void onRefresh();

    void onNetConnectionError();
}
