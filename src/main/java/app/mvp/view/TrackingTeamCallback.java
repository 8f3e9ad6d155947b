/*
 * View contract whose one method receives the TrackingTeam list to display.
 */
package app.mvp.view;

import com.mirirex.module.adapter.datamodel.TrackingTeam;

import java.util.ArrayList;

public interface TrackingTeamCallback {
    void setTrackingTeams(ArrayList<TrackingTeam> arrayList);
}
