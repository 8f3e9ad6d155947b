/*
 * Groups a team's ids, its manager's id and split first and last names, a member count and a list
 * of TeamMembers, all reached through getters and setters with no logic. Nothing here checks that
 * teamcount, kept as a String, agrees with the size of the member list.
 */
package com.mirirex.module.adapter.datamodel;

import java.util.ArrayList;

public class Team {
    String companyid,   managerfirstname,   managerlastname,  teamcount,  teamid, teamname, managerid;
    /**
     * Has no SerializedName, so under Gson's default naming its key would be the field name
     * itself. It stays null until something sets it.
     */
    ArrayList<TeamMembers> teamMembersArrayList;

    public String getCompanyid() {
        return companyid;
    }

    public String getManagerfirstname() {
        return managerfirstname;
    }

    public String getManagerid() {
        return managerid;
    }

    public String getManagerlastname() {
        return managerlastname;
    }

    public ArrayList<TeamMembers> getTeamMembersArrayList() {
        return teamMembersArrayList;
    }

    public String getTeamcount() {
        return teamcount;
    }

    public String getTeamid() {
        return teamid;
    }

    public String getTeamname() {
        return teamname;
    }

    public void setCompanyid(String companyid) {
        this.companyid = companyid;
    }

    public void setManagerfirstname(String managerfirstname) {
        this.managerfirstname = managerfirstname;
    }

    public void setManagerid(String managerid) {
        this.managerid = managerid;
    }

    public void setManagerlastname(String managerlastname) {
        this.managerlastname = managerlastname;
    }

    public void setTeamMembersArrayList(ArrayList<TeamMembers> teamMembersArrayList) {
        this.teamMembersArrayList = teamMembersArrayList;
    }

    public void setTeamcount(String teamcount) {
        this.teamcount = teamcount;
    }

    public void setTeamid(String teamid) {
        this.teamid = teamid;
    }

    public void setTeamname(String teamname) {
        this.teamname = teamname;
    }
}
