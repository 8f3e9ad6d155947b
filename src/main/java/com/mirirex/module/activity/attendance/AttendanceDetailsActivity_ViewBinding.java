/*
 * Binds the six views of an AttendanceDetailsActivity layout into the activity's fields. Every
 * lookup must succeed, or the constructor throws. `unbind` clears the same fields once and rejects
 * a second call. No listeners are set, so cleanup only drops the references.
 */
package com.mirirex.module.activity.attendance;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirirex.R;
import com.wang.avi.AVLoadingIndicatorView;

public class AttendanceDetailsActivity_ViewBinding implements Unbinder {
    private AttendanceDetailsActivity target;

    /**
     * Each lookup checks both that the id exists in `source` and that the view has the expected
     * class; the quoted string only labels the error.
     */
    public AttendanceDetailsActivity_ViewBinding(AttendanceDetailsActivity target, View source) {
        this.target = target;

        target.lblDataNotFound = Utils.findRequiredViewAsType(source, R.id.lblDataNotFound, "field 'lblDataNotFound'", TextView.class);
        target.aviLoader = Utils.findRequiredViewAsType(source, R.id.aviLoader, "field 'aviLoader'", AVLoadingIndicatorView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.swipeToRefresh = Utils.findRequiredViewAsType(source, R.id.swipeToRefresh, "field 'swipeToRefresh'", SwipeRefreshLayout.class);
        target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    }

    public void unbind() {
        AttendanceDetailsActivity target = this.target;
        // `target` is null after the first call, so calling again throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The fields are nulled in the same order they were bound.
        target.lblDataNotFound = null;
        target.aviLoader = null;
        target.recyclerView = null;
        target.swipeToRefresh = null;
        target.tvToolbarTitle = null;
        target.toolbar = null;
    }
}
