/*
 * Binds the views of the warehouse stock screen into the activity's fields and wires its save
 * button. The constructor finds each view in `source` by id, stores it on `target`, and attaches a
 * click listener that forwards to `target.onViewClicked()`.
 */
package com.mirirex.module.activity.warehouse;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirirex.R;
import com.wang.avi.AVLoadingIndicatorView;

public class WareHouseStockActivity_ViewBinding implements Unbinder {
    /**
     * Keeps the view found for `mButtonSave`, the one given the click listener.
     */
    private View saveButtonView;

    /**
     * Each required lookup throws if the id is missing from `source` or the view has another type.
     * The quoted description is used in that error, so the layout must hold every id below.
     */
    public WareHouseStockActivity_ViewBinding(WareHouseStockActivity target, View source) {
        target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.toolbarContainer = Utils.findRequiredViewAsType(source, R.id.toolbar_container, "field 'toolbarContainer'", LinearLayout.class);
        target.aviLoader = Utils.findRequiredViewAsType(source, R.id.aviLoader, "field 'aviLoader'", AVLoadingIndicatorView.class);
        target.mTextViewEmptyList = Utils.findRequiredViewAsType(source, R.id.mTextViewEmptyList, "field 'mTextViewEmptyList'", TextView.class);
        target.mTextViewCurrentDate = Utils.findRequiredViewAsType(source, R.id.mTextViewCurrentDate, "field 'mTextViewCurrentDate'", TextView.class);
        target.mTextViewReferCode = Utils.findRequiredViewAsType(source, R.id.mTextViewReferCode, "field 'mTextViewReferCode'", TextView.class);
        target.mEditTextSelectStoreName = Utils.findRequiredViewAsType(source, R.id.mEditTextSelectStoreName, "field 'mEditTextSelectStoreName'", EditText.class);
        target.recyclerViewSoterList = Utils.findRequiredViewAsType(source, R.id.recyclerViewSoterList, "field 'recyclerViewSoterList'", RecyclerView.class);
        // Stored as a plain `View`, so no type check is made.
        target.viewLine = Utils.findRequiredView(source, R.id.viewLine, "field 'viewLine'");
        target.txtDataNotFount = Utils.findRequiredViewAsType(source, R.id.txtDataNotFount, "field 'txtDataNotFount'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.swipeToRefresh = Utils.findRequiredViewAsType(source, R.id.swipeToRefresh, "field 'swipeToRefresh'", SwipeRefreshLayout.class);
        target.ProgressBar = Utils.findRequiredViewAsType(source, R.id.ProgressBar, "field 'ProgressBar'", ProgressBar.class);
        // Looked up once, with a description naming both the field and the click method, so an
        // error reports both uses. The cast follows on the next line.
        View view = Utils.findRequiredView(source, R.id.mButtonSave, "field 'mButtonSave' and method 'onViewClicked'");
        target.mButtonSave = Utils.castView(view, R.id.mButtonSave, "field 'mButtonSave'", Button.class);
        saveButtonView = view;
        // ButterKnife's debouncing listener ignores further clicks until a runnable it posts to
        // the view enables clicks again.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The listener holds `target`, so the activity stays reachable for as long as the
                // button keeps this listener.
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
    }

}
