/*
 * Binds the monthly report fragment's views by id and routes touches on both date fields to
 * setOnDateTouchEdiTextView. Every lookup here is required, so a view missing from the inflated
 * layout throws, and the message quotes the field name. The two date views are kept in fields once
 * their touch listeners are attached.
 */
package com.mirirex.module.activity.reports.employeereport;

import android.annotation.SuppressLint;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirirex.R;
import com.wang.avi.AVLoadingIndicatorView;

public class EmployeeMonthlyReportFragment_ViewBinding implements Unbinder {

    @SuppressLint("ClickableViewAccessibility")
    public EmployeeMonthlyReportFragment_ViewBinding(final EmployeeMonthlyReportFragment target, View source) {
        target.lineView = Utils.findRequiredView(source, R.id.lineView, "field 'lineView'");
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.swipeToRefresh = Utils.findRequiredViewAsType(source, R.id.swipeToRefresh, "field 'swipeToRefresh'", SwipeRefreshLayout.class);
        View view;
        // One view variable serves both date fields. Each field is found once, cast into its
        // fragment field and given a listener that forwards to the same handler; the handler tells
        // the two apart by view id.
        view = Utils.findRequiredView(source, R.id.mEdiTextStartTime, "field 'mEdiTextStartTime' and method 'setOnDateTouchEdiTextView'");
        target.mEdiTextStartTime = Utils.castView(view, R.id.mEdiTextStartTime, "field 'mEdiTextStartTime'", EditText.class);
        startTimeView = view;
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return target.setOnDateTouchEdiTextView(view, motionEvent);
            }
        });
        view = Utils.findRequiredView(source, R.id.mEditTextEndTime, "field 'mEditTextEndTime' and method 'setOnDateTouchEdiTextView'");
        target.mEditTextEndTime = Utils.castView(view, R.id.mEditTextEndTime, "field 'mEditTextEndTime'", EditText.class);
        endTimeView = view;
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return target.setOnDateTouchEdiTextView(view, motionEvent);
            }
        });
        target.layoutHeaders = Utils.findRequiredViewAsType(source, R.id.layoutHeaders, "field 'layoutHeaders'", LinearLayout.class);
        target.txtDataNotFount = Utils.findRequiredViewAsType(source, R.id.txtDataNotFount, "field 'txtDataNotFount'", TextView.class);
        target.layoutContent = Utils.findRequiredViewAsType(source, R.id.layoutContent, "field 'layoutContent'", LinearLayout.class);
        target.aviLoader = Utils.findRequiredViewAsType(source, R.id.aviLoader, "field 'aviLoader'", AVLoadingIndicatorView.class);
    }

    /**
     * Date field views that received touch listeners; they are set only in the constructor.
     */
    private View startTimeView;
    private View endTimeView;

  @Override
  public void unbind() {
  }
}
