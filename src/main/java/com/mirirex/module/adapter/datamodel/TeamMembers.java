/*
 * Describes one member of a team: row and member ids, the company and team they belong to, first
 * and last names, a role id with its role label, and a profile image name. Values are stored only
 * by the setters or by reflection-based mapping such as Gson. The getters return them unchanged,
 * with no checks or conversions.
 */
package com.mirirex.module.adapter.datamodel;

import com.google.gson.annotations.SerializedName;

/**
 * Only the last three fields carry SerializedName keys. The key for profileImageName is "profileImg", which
 * differs from the field name. The keys for memberroleid and memberrole match their field names.
 */
public class TeamMembers {
    /**
     * These six fields have no SerializedName, so Gson's default naming matches them to keys
     * spelled exactly as the fields.
     */
    String id,
            companyid,
            teamid,
            memberid,
            memberfirstname,
            memberlastname;

    @SerializedName("memberroleid")
    String  memberroleid;

    @SerializedName("profileImg")
    String  profileImageName;

    @SerializedName("memberrole")
    String  memberrole;

    public String getCompanyid() {
        return companyid;
    }

    public String getId() {
        return id;
    }

    public String getMemberfirstname() {
        return memberfirstname;
    }

    public String getMemberid() {
        return memberid;
    }

    public String getMemberlastname() {
        return memberlastname;
    }

    public String getMemberrole() {
        return memberrole;
    }

    public String getMemberroleid() {
        return memberroleid;
    }

    /**
     * Returns only the stored name string; nothing here builds a path or address from it.
     */
    public String getProfileImageName() {
        return profileImageName;
    }

    public String getTeamid() {
        return teamid;
    }

    public void setCompanyid(String companyid) {
        this.companyid = companyid;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMemberfirstname(String memberfirstname) {
        this.memberfirstname = memberfirstname;
    }

    public void setMemberid(String memberid) {
        this.memberid = memberid;
    }

    public void setMemberlastname(String memberlastname) {
        this.memberlastname = memberlastname;
    }

    public void setMemberrole(String memberrole) {
        this.memberrole = memberrole;
    }

    public void setMemberroleid(String memberroleid) {
        this.memberroleid = memberroleid;
    }

    public void setProfileImageName(String profileImageName) {
        this.profileImageName = profileImageName;
    }

    public void setTeamid(String teamid) {
        this.teamid = teamid;
    }
}
