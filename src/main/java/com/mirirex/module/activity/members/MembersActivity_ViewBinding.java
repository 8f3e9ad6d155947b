/*
 * Implements ButterKnife's binding for MembersActivity: it finds each view by id in the given root
 * and assigns it to the matching field. Utils.findRequiredViewAsType throws when a view is missing
 * or has the wrong type, so a layout without one of these ids fails at bind time.
 */
package com.mirirex.module.activity.members;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirirex.R;
import com.wang.avi.AVLoadingIndicatorView;

public class MembersActivity_ViewBinding implements Unbinder {
    /**
     * Runs once for each bind. unbind does nothing, so the activity keeps its view references
     * afterwards.
     */
    public MembersActivity_ViewBinding(MembersActivity target, View source) {



        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.aviLoader = Utils.findRequiredViewAsType(source, R.id.aviLoader, "field 'aviLoader'", AVLoadingIndicatorView.class);
        target.swipeToRefresh = Utils.findRequiredViewAsType(source, R.id.swipeToRefresh, "field 'swipeToRefresh'", SwipeRefreshLayout.class);
        target.txtDataNotFount = Utils.findRequiredViewAsType(source, R.id.txtDataNotFount, "field 'txtDataNotFount'", TextView.class);
        target.mButtonSave = Utils.findRequiredViewAsType(source, R.id.mButtonSave, "field 'mButtonSave'", Button.class);

    }

  @Override
  public void unbind() {
  }
}
