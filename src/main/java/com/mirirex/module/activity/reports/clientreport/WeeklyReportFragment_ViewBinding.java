/*
 * Looks up the recyclerView id in the source view, failing if it is absent, then always throws a
 * NullPointerException, so constructing this binding never returns normally.
 */
package com.mirirex.module.activity.reports.clientreport;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirirex.R;

public class WeeklyReportFragment_ViewBinding implements Unbinder {
    public WeeklyReportFragment_ViewBinding(WeeklyReportFragment target, View source) {
        RecyclerView recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        // WeeklyReportFragment has no recyclerView field to receive the bound view
        throw null;
    }

  @Override
  public void unbind() {
  }
}
