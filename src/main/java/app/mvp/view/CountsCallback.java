/*
 * View contract that receives seven separate client and visit tallies, or a connection-failure
 * notice.
 */
package app.mvp.view;

public interface CountsCallback {
    void onNetConnectionError();

    void setCounts(int totalClients, int notVisitedClients, int planned, int done, int pending, int inProgress, int visitedClients);
}
