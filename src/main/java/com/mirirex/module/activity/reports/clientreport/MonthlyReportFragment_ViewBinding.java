/*
 * Connects MonthlyReportFragment to its inflated layout by assigning each view field from its id.
 * The two date fields also get focus and touch listeners that forward to the fragment's
 * onSerachDate and setOnDateTouchEdiTextView. Building it needs a source view that already holds
 * every id used, or construction stops with an exception. unbind does nothing, so the fields and
 * listeners set here stay in place.
 */
package com.mirirex.module.activity.reports.clientreport;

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
import com.github.mikephil.charting.charts.BarChart;

import lecho.lib.hellocharts.view.PieChartView;

public class MonthlyReportFragment_ViewBinding implements Unbinder {
    /**
     * Holds the two date views that carry the listeners attached below.
     */
    private View startTimeView;
    private View endTimeView;

    /**
     * Suppresses lint's warning about setting a touch listener on a view that never calls
     * performClick.
     */
    @SuppressLint("ClickableViewAccessibility")
    public MonthlyReportFragment_ViewBinding(final MonthlyReportFragment target, View source) {
        // findRequiredViewAsType throws if the id is absent or the view is not of the given class;
        // the quoted text names the field in that error.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.swipeToRefresh = Utils.findRequiredViewAsType(source, R.id.swipeToRefresh, "field 'swipeToRefresh'", SwipeRefreshLayout.class);
        View view;
        // The view is found first and cast separately because the same instance also receives
        // listeners. The description names the field and both bound methods for any error.
        view = Utils.findRequiredView(source, R.id.mEdiTextStartTime, "field 'mEdiTextStartTime', method 'onSerachDate', and method 'setOnDateTouchEdiTextView'");
        target.mEdiTextStartTime = Utils.castView(view, R.id.mEdiTextStartTime, "field 'mEdiTextStartTime'", EditText.class);
        startTimeView = view;
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View focusedView, boolean hasFocus) {
                target.onSerachDate(focusedView, hasFocus);
            }
        });
        // Returns the fragment's result, which is always false, so the EditText's own touch
        // handling still runs.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View touchedView, MotionEvent event) {
                return target.setOnDateTouchEdiTextView(touchedView, event);
            }
        });
        // Same wiring as the start field, so both fields reach the same two fragment methods,
        // which switch on the view id.
        view = Utils.findRequiredView(source, R.id.mEditTextEndTime, "field 'mEditTextEndTime', method 'onSerachDate', and method 'setOnDateTouchEdiTextView'");
        target.mEditTextEndTime = Utils.castView(view, R.id.mEditTextEndTime, "field 'mEditTextEndTime'", EditText.class);
        endTimeView = view;
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View focusedView, boolean hasFocus) {
                target.onSerachDate(focusedView, hasFocus);
            }
        });
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View touchedView, MotionEvent event) {
                return target.setOnDateTouchEdiTextView(touchedView, event);
            }
        });
        target.txtDataNotFount = Utils.findRequiredViewAsType(source, R.id.txtDataNotFount, "field 'txtDataNotFount'", TextView.class);
        target.pieChartView = Utils.findRequiredViewAsType(source, R.id.pieChartView, "field 'pieChartView'", PieChartView.class);
        target.mTextViewNoOfClient = Utils.findRequiredViewAsType(source, R.id.mTextViewNoOfClient, "field 'mTextViewNoOfClient'", TextView.class);
        target.mTextViewVisitsClient = Utils.findRequiredViewAsType(source, R.id.mTextViewVisitsClient, "field 'mTextViewVisitsClient'", TextView.class);
        target.mTextViewNotClient = Utils.findRequiredViewAsType(source, R.id.mTextViewNotClient, "field 'mTextViewNotClient'", TextView.class);
        target.barChart = Utils.findRequiredViewAsType(source, R.id.bar_chart, "field 'barChart'", BarChart.class);
        target.mTextViewPlanned = Utils.findRequiredViewAsType(source, R.id.mTextViewPlanned, "field 'mTextViewPlanned'", TextView.class);
        target.mTextViewDone = Utils.findRequiredViewAsType(source, R.id.mTextViewDone, "field 'mTextViewDone'", TextView.class);
        target.mTextViewPending = Utils.findRequiredViewAsType(source, R.id.mTextViewPending, "field 'mTextViewPending'", TextView.class);
        target.mTextViewInProgress = Utils.findRequiredViewAsType(source, R.id.mTextViewInProgress, "field 'mTextViewInProgress'", TextView.class);
        target.layoutContent = Utils.findRequiredViewAsType(source, R.id.layoutContent, "field 'layoutContent'", LinearLayout.class);
    }

  /**
   * Leaves every field and listener assigned above as it is.
   */
  @Override
  public void unbind() {
  }
}
