/*
 * Binds the fragment's annotated view fields and clears them again. The constructor looks up each
 * field by id in the inflated view and casts it to its type. unbind sets every one of those fields
 * to null.
 */
package com.mirirex.module.activity.reports.orderReport.orderFragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirirex.R;
import com.wang.avi.AVLoadingIndicatorView;

public class TodayOrderReportFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, so a second unbind call finds null and throws IllegalStateException.
     */
    private TodayOrderReportFragment target;

    @Override
    public void unbind() {
        TodayOrderReportFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the reference before nulling the fields makes any repeated unbind fail fast
        // instead of touching the fragment again.
        this.target = null;

        target.recyclerView = null;
        target.swipeToRefresh = null;
        target.mEditTextSearchClient = null;
        target.lblDataNotFound = null;
        target.aviLoader = null;
        target.mSpinnerEmployeeName = null;
        target.mLayoutSpinner = null;
    }

    /**
     * findRequiredViewAsType fails when an id is missing from the layout or the view has another
     * type; the quoted field name goes into that error message.
     */
    public TodayOrderReportFragment_ViewBinding(TodayOrderReportFragment todayOrderReportFragment, View view) {
        this.target = todayOrderReportFragment;
        todayOrderReportFragment.recyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        todayOrderReportFragment.swipeToRefresh = Utils.findRequiredViewAsType(view, R.id.swipeToRefresh, "field 'swipeToRefresh'", SwipeRefreshLayout.class);
        todayOrderReportFragment.mEditTextSearchClient = Utils.findRequiredViewAsType(view, R.id.mEditTextSearchClient, "field 'mEditTextSearchClient'", EditText.class);
        todayOrderReportFragment.lblDataNotFound = Utils.findRequiredViewAsType(view, R.id.lblDataNotFound, "field 'lblDataNotFound'", TextView.class);
        todayOrderReportFragment.aviLoader = Utils.findRequiredViewAsType(view, R.id.aviLoader, "field 'aviLoader'", AVLoadingIndicatorView.class);
        todayOrderReportFragment.mSpinnerEmployeeName = Utils.findRequiredViewAsType(view, R.id.mSpinnerEmployeeName, "field 'mSpinnerEmployeeName'", Spinner.class);
        todayOrderReportFragment.mLayoutSpinner = Utils.findRequiredViewAsType(view, R.id.mLayoutSpinner, "field 'mLayoutSpinner'", LinearLayout.class);
    }
}
