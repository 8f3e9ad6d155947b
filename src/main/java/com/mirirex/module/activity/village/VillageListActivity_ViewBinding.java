/*
 * Assigns each @BindView field of VillageListActivity by finding the view with that id in source
 * and casting it to the field's type. Utils.findRequiredViewAsType fails with the quoted field
 * name if an id is missing from the layout. unbind leaves all fields assigned.
 */
package com.mirirex.module.activity.village;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirirex.R;
import com.wang.avi.AVLoadingIndicatorView;

public class VillageListActivity_ViewBinding implements Unbinder {
    /**
     * Reached from ButterKnife.bind(this) after setContentView, so all six views must exist in
     * activity_ware_house_list.
     */
    public VillageListActivity_ViewBinding(VillageListActivity target, View source) {
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar,
                "field 'toolbar'", Toolbar.class);
        target.toolbarContainer = Utils.findRequiredViewAsType(source, R.id.toolbar_container,
                "field 'toolbarContainer'",LinearLayout.class);
        target.aviLoader = Utils.findRequiredViewAsType(source, R.id.aviLoader,
                "field 'aviLoader'",AVLoadingIndicatorView.class);
        target.txtDataNotFount = Utils.findRequiredViewAsType(source, R.id.txtDataNotFount,
                "field 'txtDataNotFount'",TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView,
                "field 'recyclerView'",RecyclerView.class);
        target.swipeToRefresh = Utils.findRequiredViewAsType(source, R.id.swipeToRefresh,
                "field 'swipeToRefresh'",SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
    }
}
