/*
 * Shows the report menu as a two-column grid of tiles plus two fixed cards, and opens the chosen
 * report screen. On every resume the activity asks its ReportCategoryModel, which it built with
 * itself as the callback, for the categories; setContents then installs a fresh adapter over the
 * list it is given. A tile tap comes back through onCategorySelected with the tile's title, and
 * that title string alone decides which screen starts. The two cards go through onViewClicked
 * instead. Both paths end in openActivity, except the Visit Report case, which adds an extra.
 */
package com.mirirex.module.activity.reports;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mirirex.R;
import com.mirirex.module.activity.reports.clientreport.ReportActivity;
import com.mirirex.module.activity.reports.employeereport.EmployeeReportActivity;
import com.mirirex.module.activity.reports.expense.ExpenseReportActivity;
import com.mirirex.module.activity.reports.km_report.KmReportActivity;
import com.mirirex.module.activity.reports.leave_balance.LeaveBalanceActivity;
import com.mirirex.module.activity.reports.orderReport.OrderReportSummaryActivity;
import com.mirirex.module.activity.reports.productreport.StockReportSummaryActivity;
import com.mirirex.module.activity.reports.route_join.RouteJoinActivity;
import com.mirirex.module.activity.reports.route_order_summary.RouteSummaryActivity;
import com.mirirex.module.activity.reports.send_product_report.SendProductReportActivity;
import com.mirirex.module.activity.reports.visit_report.VisitReportActivity;
import com.mirirex.module.adapter.datamodel.DashboardContent;
import com.mirirex.mvp.model.ReportCategoryModel;
import com.mirirex.myapp.BaseActivity;

import java.util.ArrayList;

import app.mvp.view.DashboardListCallback;

public class ReportCategoryActivity extends BaseActivity implements DashboardListCallback,
        ReportCategoryAdapter.OnCategoryClickListener {


    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.mCardClientPerformanceSummary)
    CardView mCardClientPerformanceSummary;

    @BindView(R.id.mCardEmployeePerformanceSummary)
    CardView mCardEmployeePerformanceSummary;

    /**
     * Created in onCreate and used in onResume; the activity lifecycle runs onCreate first, so it
     * is set before the first request.
     */
    ReportCategoryModel reportCategoryModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_category);
        ButterKnife.bind(this);
        // The toolbar must be installed as the action bar before getSupportActionBar is used on
        // the next lines, otherwise those calls would have no action bar to return.
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(getString(R.string.title_report_category));
        // Shows the up arrow, whose taps arrive in onOptionsItemSelected as android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        reportCategoryModel = new ReportCategoryModel(this, this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow behaves exactly like the back button; returning true marks the item as
        // handled so the superclass does not also act on it.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Asked on every resume, not just in onCreate, so coming back from a report screen reloads
        // the categories.
        reportCategoryModel.getCategoryType();
    }

    @OnClick({R.id.mCardClientPerformanceSummary, R.id.mCardEmployeePerformanceSummary})
    public void onViewClicked(View view) {

        // The cards lead to the same screens as the Visit Summary and Member Performance tiles.
        switch (view.getId()) {
            case R.id.mCardClientPerformanceSummary:
                openActivity(ReportActivity.class);
                break;

            case R.id.mCardEmployeePerformanceSummary:
                openActivity(EmployeeReportActivity.class);
                break;

        }
    }


    /**
     * Starts the given screen with a plain intent that carries no extras.
     */
    private void openActivity(Class activityClass) {
        Intent intent = new Intent(ReportCategoryActivity.this, activityClass);
        startActivity(intent);
    }

    @Override
    public void setContents(ArrayList<DashboardContent> categories) {
        // A new adapter is built over the list passed in on each call, so each reload replaces the
        // grid rather than updating it. Two spans means tiles fill rows of two: five categories
        // give three rows, and the last row holds one tile.
        ReportCategoryAdapter adapter = new ReportCategoryAdapter(this, categories, ReportCategoryActivity.this);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(ReportCategoryActivity.this, 2);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onCategorySelected(final String category) {

        // Matching is on the exact, case-sensitive tile title. A title with no case here does
        // nothing, and a null title would make the string switch throw NullPointerException.
        switch (category) {

            case "Visit Summary":
                openActivity(ReportActivity.class);
                break;
            case "Member Performance":
                openActivity(EmployeeReportActivity.class);

                break;
            case "Stock Summary":
                openActivity(StockReportSummaryActivity.class);
                break;

            case "Order Summary":
                openActivity(OrderReportSummaryActivity.class);
                break;

            case "Shipment Report":
                openActivity(SendProductReportActivity.class);
                break;

            case "Route Summary":
                openActivity(RouteSummaryActivity.class);
                break;

            case "Route Visits":
                openActivity(RouteJoinActivity.class);
                break;

            case "Expense":
                openActivity(ExpenseReportActivity.class);
                break;
            // This is the only entry that sends extras: the visit report screen receives "flag"
            // set to "report".
            case "Visit Report":
                Intent intent = new Intent(ReportCategoryActivity.this, VisitReportActivity.class);

                Bundle bundle = new Bundle();
                bundle.putString("flag", "report");

                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case "Km Report":
                openActivity(KmReportActivity.class);
                break;
            case "Leave Balance":
                openActivity(LeaveBalanceActivity.class);
                break;
        }
    }
}
