/*
 * Fills VisitHistoryReportActivity's bound view fields; ButterKnife.bind finds this class by its
 * name and calls the constructor with the activity's window view. Each field is looked up by id in
 * that view and cast to the field's type. A missing view or a view of the wrong type makes
 * Utils.findRequiredViewAsType throw an exception whose message names the field.
 */
package com.mirirex.module.activity.reports.visit_report;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirirex.R;
import com.wang.avi.AVLoadingIndicatorView;

public class VisitHistoryReportActivity_ViewBinding implements Unbinder {
    /**
     * Every bound field is required, so the activity's layout must contain all eight ids.
     */
    public VisitHistoryReportActivity_ViewBinding(VisitHistoryReportActivity target, View source) {
        target.mEditTextSearchClient = Utils.findRequiredViewAsType(source, R.id.mEditTextSearchClient, "field 'mEditTextSearchClient'", EditText.class);
        target.lblDataNotFound = Utils.findRequiredViewAsType(source, R.id.lblDataNotFound, "field 'lblDataNotFound'", TextView.class);
        target.aviLoader = Utils.findRequiredViewAsType(source, R.id.aviLoader, "field 'aviLoader'", AVLoadingIndicatorView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.swipeToRefresh = Utils.findRequiredViewAsType(source, R.id.swipeToRefresh, "field 'swipeToRefresh'", SwipeRefreshLayout.class);
        target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.linearLayout_ooo = Utils.findRequiredViewAsType(source, R.id.linearLayout_ooo, "field 'linearLayout_ooo'", LinearLayout.class);
    }

    /**
     * Empty, so calling unbind leaves every field still pointing at its view.
     */
    @Override
    public void unbind() {

    }
}
