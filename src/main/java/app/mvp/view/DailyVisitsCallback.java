/*
 * View contract for daily visits, which receives DailyVisitsLocation rows, VisitMap entries, four
 * status counts (planned, in progress, pending, completed) or a connection-failure notice.
 */
package app.mvp.view;

import com.mirirex.module.adapter.datamodel.DailyVisitsLocation;
import com.mirirex.module.adapter.datamodel.VisitMap;

import java.util.ArrayList;

public interface DailyVisitsCallback {
    void setDailyVisits(ArrayList<DailyVisitsLocation> arrayList);
    void onNetConnectionError();
    void setCounts(int planned, int inProgress, int pending, int completed);
    void setVisitMaps(ArrayList<VisitMap> visitMaps);
}
