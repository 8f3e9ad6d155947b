/*
 * Turns a team-building screen's input into warnings or a success message, and loads the employees
 * who are not yet on a team. showTeamMemberList posts the company and team-member ids as JSON
 * through ApiTask. The reply comes back through the ResponseListener callbacks on this object. A
 * network failure is forwarded to the CompanyEmployeeCallback as is. A parsed reply is handed to
 * it as a list of CompanyEmployee objects.
 */
package com.mirirex.mvp.model;

import android.content.Context;
import android.util.Log;

import com.mirirex.module.adapter.datamodel.CompanyEmployee;
import com.mirirex.module.adapter.datamodel.TeamMembers;

import java.util.ArrayList;

import app.mvp.view.CompanyEmployeeCallback;

import network.ApiTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own ApiTask listener, so each request started here reports back to onResponse or
 * onNetConnectionError on the same instance.
 */
public class AddNewTeamMemberModel implements ApiTask.ResponseListener {

    /**
     * Receives every warning, message, network error and employee list this model produces.
     */
    private CompanyEmployeeCallback addNewMemberView;

    private Context context;

    public AddNewTeamMemberModel(Context context, CompanyEmployeeCallback addNewMemberView){
        try{
            this.context = context;
            this.addNewMemberView = addNewMemberView;
        }
        catch (Exception e){
            Log.e("Exception ",e.getMessage());
        }
    }

    public void createNewTeam(){
    }

    /**
     * Checks are made in order and only the first failing one is reported. An empty team name wins
     * over an empty member list. A null name or list throws inside the try, which is only logged,
     * so the view gets no callback.
     */
    public void addNewMember(String teamLeaderName, ArrayList<TeamMembers> arrayList){

        try{
            if (teamLeaderName.equals("")){
                addNewMemberView.showWarning("Enter your team name.");
            }else if (arrayList.isEmpty() || arrayList.size() == 0){
                addNewMemberView.showWarning("Select team member");
            }else {
                // The success text is delivered through showError, so the view shows it the same
                // way it shows an error.
                addNewMemberView.showError("Successful");
            }
        }
        catch (Exception e){
            Log.e("Exception ",e.getMessage());
        }
    }

    /**
     * Returns at once. The employee list arrives later through onResponse, and a connection
     * failure arrives through onNetConnectionError.
     */
    public void showTeamMemberList(String companyId, String teamMemberId){
        try{
            JSONObject summary = new JSONObject();
            try {
                summary.put("companyid",companyId);
                summary.put("teammemberid",teamMemberId);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // A JSONException while filling the object is only printed, so the request is still
            // sent with whatever keys were added.
            String param = summary.toString();

            //  URl
            String url = "https://api.server.example:6443/eTrack_agro/webapi/postteam/getEmployeeWithoutTeam";

            //ApiTask request
            ApiTask apiTask = new ApiTask(url,param,"POST",this);
            apiTask.execute();

        }catch (Exception e){
            Log.e("Exception ",e.getMessage());
        }

    }

    @Override
    public void onNetConnectionError() {
        addNewMemberView.onNetConnectionError();
    }

    @Override
    public void onResponse(String s) {
        try{
            ArrayList<CompanyEmployee> companyEmployeeArrayList = new ArrayList<>();
            JSONObject jsonObject;
            try {
                JSONObject jsonObject1 = new JSONObject(s);
                // The reply must be an object holding a "userMember" array, otherwise a
                // JSONException ends parsing.
                JSONArray jsonArray = jsonObject1.getJSONArray("userMember");
                for (int i = 0; i<jsonArray.length(); i++){
                    jsonObject = jsonArray.getJSONObject(i);
                    String empid = jsonObject.getString("empid");
                    String fname = jsonObject.getString("fname");
                    String lname = jsonObject.getString("lname");
                    String username = jsonObject.getString("username");
                    String contactno = jsonObject.getString("contactno");
                    // The image name is the only optional field and defaults to an empty string.
                    // Any other missing key throws a JSONException.
                    String profileImg = "";
                    if (jsonObject.has("profileImg")){
                        profileImg = jsonObject.getString("profileImg");
                    }
                    CompanyEmployee companyEmployee = new CompanyEmployee();
                    companyEmployee.setEmpid(empid);
                    companyEmployee.setFname(fname);
                    companyEmployee.setLname(lname);
                    companyEmployee.setProfileImageName(profileImg);
                    companyEmployee.setUsername(username);
                    companyEmployee.setContactno(contactno);

                    companyEmployeeArrayList.add(companyEmployee);

                }

                // Reached only if every entry parsed. One bad entry means setEmployees is never
                // called for this reply.
                addNewMemberView.setEmployees(companyEmployeeArrayList);

            } catch (JSONException ex) {
                ex.printStackTrace();
            }
        }
        catch (Exception e){
            Log.e("Exception ",e.getMessage());
        }
    }
}
