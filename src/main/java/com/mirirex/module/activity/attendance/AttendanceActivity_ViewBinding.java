/*
 * Binds the seven views of an AttendanceActivity layout into the activity's fields. The
 * constructor fails at once if any id is missing or has the wrong type. `unbind` nulls the same
 * fields and may run only once. No listeners are attached here, so the cleanup only clears field
 * references.
 */
package com.mirirex.module.activity.attendance;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirirex.R;
import com.mirirex.module.commom.LockableViewPager;

public class AttendanceActivity_ViewBinding implements Unbinder {
    private AttendanceActivity target;

    /**
     * Each lookup throws if its id is missing from `source`; the quoted string only names the
     * field in the error message.
     */
    public AttendanceActivity_ViewBinding(AttendanceActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.toolbarAnimation = Utils.findRequiredViewAsType(source, R.id.toolbar_animation, "field 'toolbarAnimation'", Toolbar.class);
        target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
        // `lineView1` is declared as a plain `View`, so no type check is needed and
        // `findRequiredView` is used.
        target.lineView1 = Utils.findRequiredView(source, R.id.lineView1, "field 'lineView1'");
        target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", LockableViewPager.class);
        target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    }

    public void unbind() {
        AttendanceActivity target = this.target;
        // A second call sees the cleared target and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields releases the activity's references to the views it was bound to.
        target.toolbar = null;
        target.toolbarAnimation = null;
        target.tabs = null;
        target.lineView1 = null;
        target.appbar = null;
        target.viewPager = null;
        target.coordinatorLayout = null;
    }
}
