/*
 * Gson mapping of a response whose "AllVisitPlan" array becomes the BeatPlan list returned by
 * getAllVisitPlans.
 */
package com.mirirex.module.activity.visit;

import com.mirirex.module.adapter.datamodel.BeatPlan;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class VisitHistory {
    @SerializedName("AllVisitPlan")
    ArrayList<BeatPlan> allVisitPlans;

    public ArrayList<BeatPlan> getAllVisitPlans() {
        return allVisitPlans;
    }
}
