/*
 * Fills NotificationFragment's three @BindView fields from the inflated layout; the constructor
 * looks up each id and casts the view to the field's type.
 */
package com.mirirex.module.fragments.notificaiton;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirirex.R;
import com.wang.avi.AVLoadingIndicatorView;

public class NotificationFragment_ViewBinding implements Unbinder {

    @Override
    public void unbind() {

    }

    public NotificationFragment_ViewBinding(NotificationFragment target, View source) {

        // findRequiredViewAsType fails if an id is missing or the view has another class, so the
        // layout must keep these ids and widget types.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.swipeToRefresh = Utils.findRequiredViewAsType(source, R.id.swipeToRefresh, "field 'swipeToRefresh'", SwipeRefreshLayout.class);
        target.aviLoader = Utils.findRequiredViewAsType(source, R.id.aviLoader, "field 'aviLoader'", AVLoadingIndicatorView.class);
    }
}
