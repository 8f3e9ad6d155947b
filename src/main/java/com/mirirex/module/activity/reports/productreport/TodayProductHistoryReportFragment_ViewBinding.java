/*
 * Binds the fragment's view fields to views found by id in the inflated layout, failing with a
 * message naming the field when a required view is missing. It also forwards touches on the
 * store-name field to the fragment's setOnTouchEdiTextView and keeps that view so unbind can
 * detach the listener.
 */
package com.mirirex.module.activity.reports.productreport;

import android.annotation.SuppressLint;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirirex.R;
import com.wang.avi.AVLoadingIndicatorView;

public class TodayProductHistoryReportFragment_ViewBinding implements Unbinder {
    private View storeNameView;

    @SuppressLint("ClickableViewAccessibility")
    public TodayProductHistoryReportFragment_ViewBinding(final TodayProductHistoryReportFragment target, View source) {

        target.mTextViewEmptyList = Utils.findRequiredViewAsType(source, R.id.mTextViewEmptyList, "field 'mTextViewEmptyList'", TextView.class);
        View view1 = Utils.findRequiredView(source, R.id.mEditTextSelectStoreName, "field 'mEditTextSelectStoreName' and method 'setOnTouchEdiTextView'");
        target.mEditTextSelectStoreName = Utils.castView(view1, R.id.mEditTextSelectStoreName, "field 'mEditTextSelectStoreName'", EditText.class);
        // Kept only so that unbind can remove the touch listener.
        storeNameView = view1;
        storeNameView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // The fragment's return value decides whether the touch is consumed; it returns
                // false, so the edit text still handles it.
                return target.setOnTouchEdiTextView(view, motionEvent);
            }
        });
        target.recyclerViewStoreList = Utils.findRequiredViewAsType(source, R.id.recyclerViewStoreList, "field 'recyclerViewStoreList'", RecyclerView.class);
        target.viewLine = Utils.findRequiredView(source, R.id.viewLine, "field 'viewLine'");
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.swipeToRefresh = Utils.findRequiredViewAsType(source, R.id.swipeToRefresh, "field 'swipeToRefresh'", SwipeRefreshLayout.class);
        target.aviLoader = Utils.findRequiredViewAsType(source, R.id.aviLoader, "field 'aviLoader'", AVLoadingIndicatorView.class);
        target.txtDataNotFount = Utils.findRequiredViewAsType(source, R.id.txtDataNotFount, "field 'txtDataNotFount'", TextView.class);
    }

    @Override
    public void unbind() {
        // Removes the touch listener and drops the view reference; the fragment's own fields are
        // not cleared.
        storeNameView.setOnTouchListener(null);
        storeNameView = null;
    }

}
