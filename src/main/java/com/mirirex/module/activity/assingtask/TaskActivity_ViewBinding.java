/*
 * Fills TaskActivity's six view fields from the given root view by id, checking each view's class.
 * A missing id or a wrong type throws when binding runs.
 */
package com.mirirex.module.activity.assingtask;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirirex.R;
import com.mirirex.module.commom.LockableViewPager;

public class TaskActivity_ViewBinding implements Unbinder {

    public TaskActivity_ViewBinding(TaskActivity target, View source) {
        // toolbar and toolbarAnimation are separate ids, and only toolbar is installed as the
        // action bar by the activity.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.toolbarAnimation = Utils.findRequiredViewAsType(source, R.id.toolbar_animation, "field 'toolbarAnimation'", Toolbar.class);
        target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
        target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
        // The pager must be a LockableViewPager in the layout, not a plain ViewPager, or the cast
        // check throws.
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", LockableViewPager.class);
        target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    }

    @Override
    public void unbind() {
    }
}
