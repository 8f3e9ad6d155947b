/*
 * View contract for employee reports, which receives EmployeeReport rows, KmReportItem rows
 * through a separate method, or a connection-failure notice.
 */
package app.mvp.view;

import com.mirirex.module.adapter.datamodel.EmployeeReport;
import com.mirirex.module.activity.reports.km_report.fragment.KmReportItem;

import java.util.ArrayList;

public interface EmployeeReportCallback {
    void onNetConnectionError();

    void setReports(ArrayList<EmployeeReport> arrayList);

    void setKmReports(ArrayList<KmReportItem> arrayList);
}
