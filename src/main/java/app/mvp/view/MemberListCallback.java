/*
 * View contract for member lists, which receives MembersWithoutSuperUser rows, hide-progress and
 * refresh signals, and connection failures.
 */
package app.mvp.view;

import com.mirirex.module.adapter.datamodel.MembersWithoutSuperUser;

import java.util.ArrayList;

public interface MemberListCallback {
    void hideProgress();

    void setMemberList(ArrayList<MembersWithoutSuperUser> arrayList);

    void onNetConnectionError();

    void onRefresh();
}
