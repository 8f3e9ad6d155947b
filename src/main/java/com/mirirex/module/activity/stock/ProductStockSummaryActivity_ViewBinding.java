/*
 * Connects ProductStockSummaryActivity's nine view fields to views under `source` by id. Each
 * lookup stops with an exception naming the field if the view is missing or has the wrong type. No
 * listeners are attached here, because the activity sets its own save and cancel click handlers in
 * onCreate.
 */
package com.mirirex.module.activity.stock;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirirex.R;
import com.wang.avi.AVLoadingIndicatorView;

public class ProductStockSummaryActivity_ViewBinding implements Unbinder {

    public ProductStockSummaryActivity_ViewBinding(ProductStockSummaryActivity target, View source) {
        target.recyclerViewSummary = Utils.findRequiredViewAsType(source, R.id.recyclerViewSummary, "field 'recyclerViewSummary'", RecyclerView.class);
        target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
        target.txtClientNameSummary = Utils.findRequiredViewAsType(source, R.id.txtClientNameSummary, "field 'txtClientNameSummary'", TextView.class);
        target.txtDistributorName = Utils.findRequiredViewAsType(source, R.id.txtDistributorName, "field 'txtDistributorName'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.mButtonSave = Utils.findRequiredViewAsType(source, R.id.mButtonSave, "field 'mButtonSave'", Button.class);
        // The homeProgressBar field is bound to the layout id ProgressBar, so the summary layout
        // must use that exact id.
        target.homeProgressBar = Utils.findRequiredViewAsType(source, R.id.ProgressBar, "field 'homeProgressBar'", ProgressBar.class);
        target.mButtonCancel = Utils.findRequiredViewAsType(source, R.id.mButtonCancel, "field 'mButtonCancel'", Button.class);
        target.aviLoader = Utils.findRequiredViewAsType(source, R.id.aviLoader, "field 'aviLoader'", AVLoadingIndicatorView.class);
    }

    @Override
    public void unbind() {

    }
}
