/*
 * Callbacks that RoutesListPresenter uses to hand results to the screen. The two assign callbacks
 * receive string resource ids, not message text.
 */
package com.mirirex.module.activity.route.routes.routes_list;

import com.mirirex.module.adapter.datamodel.Members;
import com.mirirex.module.adapter.datamodel.Routes;

import java.util.ArrayList;

public interface RoutesListView {

    void onMembersLoaded(ArrayList<Members> members);

    void onRoutesLoaded(ArrayList<Routes> routes);

    void onAssignSuccess(int message);

    void onAssignError(int message);

    void onNetConnectionError();

}
