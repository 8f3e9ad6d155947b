/*
 * Runs the network calls for the routes screen and reports results back through the RoutesListView
 * given to the constructor. Routes and members use asynchronous Retrofit calls, and a failed call
 * or a null body turns into an empty list, so the view can still hide its loader. An assignment is
 * posted as JSON through ApiTask, and the reply reaches onResponse, where the status field picks
 * between the success and error callbacks.
 */
package com.mirirex.module.activity.route.routes.routes_list;

import android.util.Log;

import com.mirirex.R;
import com.mirirex.module.adapter.datamodel.CompanyEmployee;
import com.mirirex.module.adapter.datamodel.Members;
import com.mirirex.module.adapter.datamodel.Routes;
import com.mirirex.retrofit.ApiClient;
import com.mirirex.retrofit.ApiInterface;
import com.mirirex.retrofit.Response;
import com.mirirex.retrofit.RouteResponse;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import network.ApiTask;
import retrofit2.Call;
import retrofit2.Callback;

public class RoutesListPresenter implements ApiTask.ResponseListener {

    RoutesListView view;
    ApiInterface apiInterface;

    public RoutesListPresenter(RoutesListView view) {
        this.view = view;
        apiInterface = ApiClient.getRetrofit().create(ApiInterface.class);
    }

    public void fetchRoutes(String userId, String companyId) {
        try {
            // The request carries the company id and the employee id taken from the fragment's
            // preferences.
            Response request = new Response();
            request.setCompanyId(companyId);
            request.setEmpId(userId);


            apiInterface.getRouteList(request).enqueue(new Callback<RouteResponse>() {
                @Override
                public void onFailure(Call<RouteResponse> call, Throwable t) {
                    // Network failure is reported as an empty list, which the fragment shows as
                    // its not-found text.
                    ArrayList<Routes> routes = new ArrayList<>();
                    view.onRoutesLoaded(routes);
                }

                @Override
                public void onResponse(Call<RouteResponse> call, retrofit2.Response<RouteResponse> response) {
                    ArrayList<Routes> routes;

                    // A null body, for example from a non-success HTTP status, is also treated as
                    // no routes.
                    if (response.body() != null) {
                        routes = response.body().getRoutesArrayList();
                    } else {
                        routes = new ArrayList<>();
                    }
                    view.onRoutesLoaded(routes);
                }
            });
        } catch (Exception e) {

        }
    }

    public void fetchMembers(String userId, String companyId) {
        Response request = new Response();
        request.setEmpId(userId);
        request.setCompany(companyId);

        apiInterface.getMemberList(request).enqueue(new Callback<Response>() {
            @Override
            public void onFailure(Call<Response> call, Throwable t) {
                ArrayList<Members> members = new ArrayList<>();
                view.onMembersLoaded(members);
            }

            @Override
            public void onResponse(Call<Response> call, retrofit2.Response<Response> response) {

                ArrayList<Members> members;
                if (response.body() != null) {
                    // When the body has no member list, the method returns without calling the
                    // view.
                    if(response.body().getMembersArrayList() == null){
                        return;
                    }else {
                        members = response.body().getMembersArrayList();
                    }
                } else
                    members = new ArrayList<>();
                view.onMembersLoaded(members);
            }
        });
    }

    public void assignEmployeeToRoute(String routeId, String companyId, String userId, String memberId) {
        // The JSON body carries the route, the company, the current user as empId and the chosen
        // member as memberId.
        JSONObject requestParam = new JSONObject();
        try {
            requestParam.put("routeId", routeId);
            requestParam.put("companyId", companyId);
            requestParam.put("empId", userId);
            requestParam.put("memberId", memberId);

            String jsonString = requestParam.toString();
            // ApiTask posts the body and reports back to this presenter, through onResponse with
            // the raw reply or through onNetConnectionError.
            new ApiTask("https://api.example:6443/eTrack_agro/webapi/route/insertRouteEmployee", jsonString, "POST", this).execute();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResponse(String result) {
        try {

            JSONArray dataArray;
            JSONObject jsonObject = null;
            ArrayList<CompanyEmployee> companyEmployeeArrayList = new ArrayList<>();


            try {
                jsonObject = new JSONObject(result);

                if (jsonObject.has("userMember")) {
                    dataArray = jsonObject.getJSONArray("userMember");

                    for (int i = 0; i < dataArray.length(); i++) {
                        JSONObject memberObject = dataArray.getJSONObject(i);
                        String empid = memberObject.getString("empid");
                        String fname = memberObject.getString("fname");
                        String lname = memberObject.getString("lname");
                        String username = memberObject.getString("username");
                        String contactno = memberObject.getString("contactno");

                        String profileImageName = "";
                        //profile image name might not be available
                        if (memberObject.has("profileImg"))
                            profileImageName = memberObject.getString("profileImg");

                        CompanyEmployee companyEmployee = new CompanyEmployee();
                        companyEmployee.setEmpid(empid);
                        companyEmployee.setFname(fname);
                        companyEmployee.setLname(lname);
                        companyEmployee.setProfileImageName(profileImageName);
                        companyEmployee.setUsername(username);
                        companyEmployee.setContactno(contactno);

                        companyEmployeeArrayList.add(companyEmployee);

                    }

                } else if (jsonObject.has("status")) {
                    String status = jsonObject.getString("status");

                    if (status.equals("success")) {
                        view.onAssignSuccess(R.string.assign_route_success);
                    } else view.onAssignError(R.string.try_again);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                // A reply that is not valid JSON is reported as an assignment error, so the
                // fragment restores the dialog.
                view.onAssignError(R.string.try_again);
            }
        } catch (Exception e) {
            // Any other exception is only logged, and the view gets no callback.
            android.util.Log.e("Exception ", e.getMessage());
        }
    }

    @Override
    public void onNetConnectionError() {
        // The error is passed through to the view unchanged.
        view.onNetConnectionError();
    }
}
