/*
 * View contract whose one method receives the DashboardContent list to display.
 */
package app.mvp.view;

import com.mirirex.module.adapter.datamodel.DashboardContent;

import java.util.ArrayList;

public interface DashboardListCallback {
    void setContents(ArrayList<DashboardContent> arrayList);
}
