/*
 * Holds one employee's names, status, team and profile image name as strings read through getters;
 * being Serializable, it can be passed between screens.
 */
package com.mirirex.module.adapter.datamodel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** One employee of the "Employee" list that Gson fills from the employee call. */
public class Members implements Serializable {
    String id,
            fname,
            lname,
            status,
            superEmp,
            teamName;

    /**
     * Gson maps the JSON key profileImg onto this field; every other field uses its own name as
     * its key.
     */
    @SerializedName("profileImg")
    String profileImageName;

    public String getFname() {
        return fname;
    }

    public String getId() {
        return id;
    }

    public String getLname() {
        return lname;
    }

    public String getProfileImageName() {
        return profileImageName;
    }

    public String getStatus() {
        return status;
    }

    public String getSuperEmp() {
        return superEmp;
    }

    public String getTeamName() {
        return teamName;
    }
}
