/*
 * View contract whose one method receives the ClientVisit list to display.
 */
package app.mvp.view;

import com.mirirex.module.adapter.datamodel.ClientVisit;

import java.util.ArrayList;

public interface ClientVisitCallback {
    void setClientVisits(ArrayList<ClientVisit> arrayList);
}
