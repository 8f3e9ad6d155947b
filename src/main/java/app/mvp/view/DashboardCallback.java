/*
 * View contract for a dashboard, which receives content lists, report lists tagged with a report
 * type, raw success or failure payloads typed as Object, error text with a detail string, address
 * details, and progress and connection signals.
 */
package app.mvp.view;

import com.mirirex.module.adapter.datamodel.DashboardContent;
import com.mirirex.module.adapter.datamodel.DashboardReport;

import java.util.ArrayList;

public interface DashboardCallback {
    void showError(String message,String error);

    void setContents(ArrayList<DashboardContent> arrayList);

    void onSuccess(Object responses);

    void onFailure(Object responses);

    void hideProgress();
    void onNetConnectionError();

    void setReports(ArrayList<DashboardReport> arrayList,String reportType);

    void showDetails(String address,String tag);
}
