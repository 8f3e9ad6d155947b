/*
 * Callbacks the expense presenter uses: a parsed report list, or one shared failure signal.
 */
package com.mirirex.module.activity.reports.expense;

import com.mirirex.module.adapter.datamodel.ExpenseReport;

import java.util.ArrayList;

public interface ExpenseReportView {
    void showExpenseReports(ArrayList<ExpenseReport>  expenseReports);
    void onNetConnectionError();
}
