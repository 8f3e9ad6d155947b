/*
 * Loads the employees for an employee id and company through the Retrofit ApiInterface and hands
 * them to an OrderActionListener. loadEmployees enqueues the request asynchronously. A response
 * with a body reaches the view with an "All" entry added first. A failure or a null body sends an
 * empty list through notifyEmptyList, so each load ends in exactly one setEmployeeList call.
 */
package com.mirirex.module.activity.members;

import com.mirirex.retrofit.ApiClient;
import com.mirirex.retrofit.ApiInterface;
import com.mirirex.retrofit.EmployeeList;
import com.mirirex.retrofit.Response;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;

public class OrderSummaryPresenter {
    ApiInterface api;
    OrderActionListener view;

    public OrderSummaryPresenter(OrderActionListener view) {
        this.view = view;
        api= ApiClient.getRetrofit().create(ApiInterface.class);
    }

    public void loadEmployees(String id, String company_id)
    {
        Response response = new Response();
        response.setCompany(company_id);
        response.setEmpId(id);

        Call<Response> call = api.getEmployeeNew(response);
        call.enqueue(new Callback<Response>() {
            @Override
            public void onFailure(Call<Response> call, Throwable t) {
                notifyEmptyList();
            }

            @Override
            public void onResponse(Call<Response> call, retrofit2.Response<Response> response) {
                if (response.body() != null) {
                    List<EmployeeList> list = response.body().getEmployeeArrayList();
                    EmployeeList employeeList = new EmployeeList();
                    employeeList.setEmp_id("All");
                    employeeList.setEmp_name("All");
                    // The list must be mutable. If the server returns [A, B], the view receives
                    // [All, A, B].
                    list.add(0,employeeList);
                    view.setEmployeeList(list);
                } else {
                    notifyEmptyList();
                }
            }
        });

    }

    /**
     * Also public, so callers can clear the view's list without making a request.
     */
    public void notifyEmptyList() {
        ArrayList<EmployeeList> list=new ArrayList<>();
        view.setEmployeeList(list);
    }
}
