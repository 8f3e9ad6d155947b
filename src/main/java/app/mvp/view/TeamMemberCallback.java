/*
 * View contract whose one method receives the TeamMembers list to display.
 */
package app.mvp.view;

import com.mirirex.module.adapter.datamodel.TeamMembers;

import java.util.ArrayList;

public interface TeamMemberCallback {
    void setMemberList(ArrayList<TeamMembers> arrayList);
}
