/*
 * View contract whose one method receives the Members list to display.
 */
package app.mvp.view;

import com.mirirex.module.adapter.datamodel.Members;

import java.util.ArrayList;

public interface MembersCallback {
    void setMembers(ArrayList<Members> arrayList);
}
