/*
 * View contract that receives Team lists, message text, or a connection-failure notice.
 */
package app.mvp.view;

import com.mirirex.module.adapter.datamodel.Team;

import java.util.ArrayList;

public interface TeamCallback {
    void showMessage(String message);
    void setTeams(ArrayList<Team> arrayList);
    void onNetConnectionError();
}
