package com.mirirex.module.activity.visit;

import com.mirirex.module.adapter.datamodel.BeatPlan;

import d5.c_2;

import java.util.ArrayList;

public class VisitHistory {
    @c_2("AllVisitPlan")
    ArrayList<BeatPlan> allVisitPlans;

    /**
     * There is no setter or initializer, so this returns null unless the field was filled from
     * outside.
     */
    public ArrayList<BeatPlan> getAllVisitPlans() {
        return allVisitPlans;
    }
}
