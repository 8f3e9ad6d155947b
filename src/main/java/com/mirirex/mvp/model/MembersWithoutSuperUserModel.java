/*
 * Lists a company's employees who have no super user, and assigns super users to chosen employees,
 * reporting to a MemberListCallback. Both requests post JSON through ApiTask with this object as
 * listener, so their replies share onResponse. onResponse tries each reply shape in turn: an
 * "employeeWithOutSuperEmployee" array becomes the member list, and an "assigned" array whose
 * status is success asks the view to refresh.
 */
package com.mirirex.mvp.model;

import android.content.Context;

import com.mirirex.module.adapter.datamodel.MembersWithoutSuperUser;

import java.util.ArrayList;

import network.ApiTask;

import app.mvp.view.MemberListCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MembersWithoutSuperUserModel implements ApiTask.ResponseListener {
    Context context;
    MemberListCallback superUserView;

    public MembersWithoutSuperUserModel(Context cont, MemberListCallback superUserMember) {
        context = cont;
        superUserView = superUserMember;
    }

    public void getMembersWithoutSuperUser(String company) {
        JSONObject json = new JSONObject();
        try {
            json.put("company", company);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String data = json.toString();
        ApiTask apiTask = new ApiTask("https://server.example:6443/eTrack_agro/webapi/postteam/getEmpWithoutSuperUser", data, "POST", this);
        apiTask.execute();
    }

    @Override
    public void onResponse(String result) {
        ArrayList<MembersWithoutSuperUser> withoutSuperUserArrayList = new ArrayList<>();
        JSONObject json = null;
        JSONArray jsonArray = null;
        try {
            json = new JSONObject(result);
            jsonArray = json.getJSONArray("employeeWithOutSuperEmployee");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject e = jsonArray.getJSONObject(i);
                String fname = e.getString("fname");
                // An entry with an empty fname hides the progress indicator and is left out of the
                // list.
                if (fname.equals("")) {
                    superUserView.hideProgress();
                } else {
                    String lname = e.getString("lname");
                    String id = e.getString("id");
                    String userName = e.getString("userName");
                    String email = e.getString("email");
                    String company = e.getString("company");
                    MembersWithoutSuperUser members = new MembersWithoutSuperUser();
                    members.setFirstName(fname);
                    members.setLastName(lname);
                    members.setId(id);
                    members.setUserName(userName);
                    members.setEmail(email);
                    members.setCompanyId(company);
                    withoutSuperUserArrayList.add(members);
                }
            }
            // An empty list is never delivered, so a reply with no usable entries leaves the
            // view's list unchanged.
            if (!withoutSuperUserArrayList.isEmpty()) {
                superUserView.setMemberList(withoutSuperUserArrayList);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }


        // A fetch reply has no "assigned" key and an assignment reply has no member array. Each
        // lookup failure only prints a stack trace, so a reply of one shape leaves the other block
        // without effect.
        try {
            json = new JSONObject(result);
            if (!result.equalsIgnoreCase("")) {
                jsonArray = json.getJSONArray("assigned");
                // Only the first element of "assigned" is checked; an empty array throws, and
                // nothing refreshes.
                JSONObject e = jsonArray.getJSONObject(0);
                String status = e.getString("status");
                if (status.equalsIgnoreCase("success")) {
                    superUserView.onRefresh();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onNetConnectionError() {
        superUserView.onNetConnectionError();
    }

    /**
     * Each member becomes one object holding superEmpId, company and empId, so two members give a
     * two-element JSON array and an empty list sends "[]". The reply reaches onResponse, which
     * calls onRefresh on success.
     */
    public void saveMembersInTeam(ArrayList<MembersWithoutSuperUser> members) {
        JSONArray jsonArray = new JSONArray();
        try {
            for (int i = 0; i < members.size(); i++) {
                JSONObject json = new JSONObject();
                json.put("superEmpId", members.get(i).getSuperUser());
                json.put("company", members.get(i).getCompanyId());
                json.put("empId", members.get(i).getId());
                jsonArray.put(json);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String data = jsonArray.toString();
        ApiTask apiTask = new ApiTask("https://server.example:6443/eTrack_agro/webapi/postteam/assignSuperEmployee", data, "POST", this);
        apiTask.execute();

    }
}
