/*
 * Pairs a lead stage id with its name. Both are set once in the constructor and read through two
 * getters; there are no setters.
 */
package com.mirirex.module.adapter.datamodel;

/**
 * A lead stage from the "lead_stage_name" list.
 */
public class LeadStageName {
    String stage_id;
    String stage_name;

    public LeadStageName(String stage_id, String stage_name) {
        this.stage_id = stage_id;
        this.stage_name = stage_name;
    }

    public String getStage_id() {
        return stage_id;
    }

    public String getStage_name() {
        return stage_name;
    }
}
