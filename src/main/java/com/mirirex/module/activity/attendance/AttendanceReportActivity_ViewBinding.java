/*
 * Looks up the toolbar title, toolbar, tab strip and view pager in the given view hierarchy and
 * assigns each to the matching field of an AttendanceReportActivity. It uses Butter Knife's
 * required-view helpers, so a view that is missing or has the wrong type fails while this object
 * is being built instead of later on.
 */
package com.mirirex.module.activity.attendance;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirirex.R;

public class AttendanceReportActivity_ViewBinding implements Unbinder {
  /**
   * All four lookups run here, so the activity's view fields can be used only after this
   * constructor returns.
   */
  public AttendanceReportActivity_ViewBinding(AttendanceReportActivity target, View source) {

    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'",
        Toolbar.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'",
        TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
  }
}
