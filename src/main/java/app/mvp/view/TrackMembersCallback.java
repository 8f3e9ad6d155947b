/*
 * View contract that receives IndividualTrackTeamMembers lists to display, or a connection-failure
 * notice.
 */
package app.mvp.view;

import com.mirirex.module.adapter.datamodel.IndividualTrackTeamMembers;

import java.util.ArrayList;

public interface TrackMembersCallback {
    void setTrackMembers(ArrayList<IndividualTrackTeamMembers> arrayList);
    void onNetConnectionError();
}
