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

    public String getTeamId() {
        return teamid;
    }

    public String getTeammemberid() {
        return teammemberid;
    }
}
