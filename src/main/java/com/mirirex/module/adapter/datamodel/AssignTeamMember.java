/*
 * Mutable holder for one team membership change: five string fields, all null until their setter
 * runs.
 */
package com.mirirex.module.adapter.datamodel;

/** One team membership change sent to setTeamMember. */
public class AssignTeamMember {
    String operation, companyid, teamid, teammemberid, managerid;

    public String getCompanyid() {
        return companyid;
    }

    public String getManagerid() {
        return managerid;
    }

    public String getOperation() {
        return operation;
    }

    /**
     * getTeamId and setTeamId read and write the field teamid, so anything that serialises fields
     * sees the key "teamid".
     */
    public String getTeamId() {
        return teamid;
    }

    public String getTeammemberid() {
        return teammemberid;
    }

    public void setOperation(String operation) {
        this.operation = operation;
    }

    public void setCompanyid(String companyid) {
        this.companyid = companyid;
    }

    public void setTeamId(String teamid) {
        this.teamid = teamid;
    }

    public void setTeammemberid(String teammemberid) {
        this.teammemberid = teammemberid;
    }

    public void setManagerid(String managerid) {
        this.managerid = managerid;
    }
}
