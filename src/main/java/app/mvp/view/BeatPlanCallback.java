/*
 * View contract that receives a list of BeatPlan items and a loading flag.
 */
package app.mvp.view;

import com.mirirex.module.adapter.datamodel.BeatPlan;

import java.util.ArrayList;

public interface BeatPlanCallback {
    void setBeatPlans(ArrayList<BeatPlan> arrayList);

    void setLoading(boolean isLoading);
}
