/*
 * Shows the month-to-date expense report. onCreate reads the user and company ids from
 * preferences, works out the first day of the month, starts the loader and asks
 * ExpenseReportPresenter for the report. The presenter answers on showExpenseReports or
 * onNetConnectionError, and each of these hides the loader. Rows are drawn by
 * ExpensesReportAdapter, with this activity as its click listener.
 */
package com.mirirex.module.activity.reports.expense;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.mirirex.R;
import com.mirirex.module.adapter.ExpensesReportAdapter;
import com.mirirex.module.adapter.datamodel.ExpenseReport;
import com.mirirex.myapp.BaseActivity;
import com.wang.avi.AVLoadingIndicatorView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import utils.AppUtils;

/**
 * The signed-in member's expenses of the current month, from its first day to today, as the
 * server reports them.
 */
public class ExpenseReportActivity extends BaseActivity implements ExpenseReportView,
        ExpensesReportAdapter.onExpenseClick {

    Toolbar toolbar;
    AVLoadingIndicatorView aviLoader;
    TextView txtDataNotFount;
    RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_expense_report);
        toolbar = findViewById(R.id.toolbar);
        aviLoader = findViewById(R.id.aviLoader);
        txtDataNotFount = findViewById(R.id.txtDataNotFount);
        recyclerView = findViewById(R.id.recyclerView);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(getString(R.string.title_expense_report));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // Set once here; each result only swaps the adapter.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        String userId = (String) AppUtils.getPreference(this, "USER_ID", 2);
        String companyId = (String) AppUtils.getPreference(this, "COMPANY_ID", 2);
        // Calendar.getInstance gives the current time in the device's zone, and setting the day to
        // 1 keeps the month and year, so a run on the 17th of a month starts from the 1st of that
        // month.
        Calendar monthStart = Calendar.getInstance();
        monthStart.set(Calendar.DAY_OF_MONTH, 1);
        // Locale.US keeps the digits ASCII whatever the device language; the pattern gives a
        // four-digit year and two-digit month and day.
        String fromDate = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(monthStart.getTime());
        aviLoader.show();
        // No field holds the presenter, and the report is fetched once per creation of the
        // activity, not on every resume.
        new ExpenseReportPresenter(this).fetchExpenseReport(userId, companyId, fromDate, AppUtils.getCurrentDate());
    }

    @Override
    public void showExpenseReports(ArrayList<ExpenseReport> expenseReports) {
        aviLoader.hide();
        // An empty list shows the not-found text and still sets an empty adapter, which clears any
        // earlier rows.
        txtDataNotFount.setVisibility(expenseReports.isEmpty() ? View.VISIBLE : View.GONE);
        recyclerView.setAdapter(new ExpensesReportAdapter(this, expenseReports, this));
    }

    @Override
    public void onNetConnectionError() {
        aviLoader.hide();
        // Hides the loader just as showExpenseReports does, so either answer ends the wait.
        AppUtils.showMessage(this, getString(R.string.no_internet_connection));
    }

    /**
     * The report only shows expenses; approving them is done from the expenses screens.
     */
    @Override
    public void onExpenseApprove(Object object) {
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow acts the same as the back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
