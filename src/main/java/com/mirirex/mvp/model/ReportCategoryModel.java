/*
 * Builds the report categories offered on the dashboard, filtered by the company type read from
 * preferences when the object is created. getCategoryType passes a fresh list to the
 * DashboardListCallback.
 */
package com.mirirex.mvp.model;

import android.content.Context;

import com.mirirex.R;
import com.mirirex.module.adapter.datamodel.DashboardContent;

import utils.AppUtils;

import java.util.ArrayList;

import app.mvp.view.DashboardListCallback;

public class ReportCategoryModel {
    Context context;
    DashboardListCallback reportCategoryView;
    int companyType;

    public ReportCategoryModel(Context context, DashboardListCallback reportCategoryView) {
        this.context = context;
        this.reportCategoryView = reportCategoryView;
        // Read only once here, so a change to the stored company type is not seen until a new
        // model is created.
        companyType = (Integer) AppUtils.getPreference(context, "COMPANY_TYPE", 1);
    }

    /**
     * Order is fixed. Company types 1 to 4 get all 8 entries. Type 5 gets 7, with Stock Summary
     * and Order Summary but no Shipment Report. Any other type gets just the 5 common entries:
     * Visit Summary, Member Performance, Expense, Km Report and Leave Balance.
     */
    public ArrayList<DashboardContent> getCategoryList() {
        ArrayList<DashboardContent> dashboardContent = new ArrayList<>();
        dashboardContent.add(new DashboardContent(R.drawable.file, "Visit Summary"));
        dashboardContent.add(new DashboardContent(R.drawable.file, "Member Performance"));
        if (companyType == 1
                || companyType == 2
                || companyType == 3
                || companyType == 4
                || companyType == 5) {
            dashboardContent.add(new DashboardContent(R.drawable.file, "Stock Summary"));
            dashboardContent.add(new DashboardContent(R.drawable.file, "Order Summary"));
        }
        dashboardContent.add(new DashboardContent(R.drawable.file, "Expense"));
        if (companyType == 1
                || companyType == 2
                || companyType == 3
                || companyType == 4){
            dashboardContent.add(new DashboardContent(R.drawable.file, "Shipment Report"));
        }

        dashboardContent.add(new DashboardContent(R.drawable.file, "Km Report"));

        dashboardContent.add(new DashboardContent(R.drawable.file, "Leave Balance"));
        return dashboardContent;
    }

    public void getCategoryType() {
        // Builds a new list on every call instead of reusing an earlier one.
        reportCategoryView.setContents(getCategoryList());
    }
}
