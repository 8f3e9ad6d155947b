/*
 * Callback through which OrderSummaryPresenter delivers employee lists.
 */
package com.mirirex.module.activity.members;

import com.mirirex.retrofit.EmployeeList;

import java.util.List;

public interface OrderActionListener {
    void setEmployeeList(List<EmployeeList> employees);
}
