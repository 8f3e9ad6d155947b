/*
 * View contract that receives VisitedDetails rows, or a picked date as a string.
 */
package app.mvp.view;

import com.mirirex.module.adapter.datamodel.VisitedDetails;

import java.util.ArrayList;

public interface VisitedDetailsCallback {
    void setVisitedDetails(ArrayList<VisitedDetails> arrayList);
    void showPickedDate(String date);
}
