/*
 * Holds one stage change of a lead as an id, an entry date and the from and to stage names,
 * readable through getters only. Implementing Serializable lets a whole instance go into an Intent
 * extra or Bundle, and entered_date stays text.
 */
package com.mirirex.module.adapter.datamodel;

import java.io.Serializable;

/**
 * One stage change of a lead, from the "lead_source_name" list.
 */
public class LeadSourceName implements Serializable {
    String id;
    String entered_date;
    String from_stage_name;
    String to_stage_name;

    public String getId() {
        return id;
    }

    public String getEntered_date() {
        return entered_date;
    }

    public String getFrom_stage_name() {
        return from_stage_name;
    }

    public String getTo_stage_name() {
        return to_stage_name;
    }
}
