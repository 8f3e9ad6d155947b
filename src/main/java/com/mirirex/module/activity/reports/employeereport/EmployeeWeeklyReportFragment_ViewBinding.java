package com.mirirex.module.activity.reports.employeereport;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirirex.R;

public class EmployeeWeeklyReportFragment_ViewBinding implements Unbinder {


    public EmployeeWeeklyReportFragment_ViewBinding(EmployeeWeeklyReportFragment target, View source) {
        // Fails here if the layout lacks lineView. Otherwise the next line throws
        // NullPointerException, so construction never completes.
        Utils.findRequiredView(source, R.id.lineView, "field 'lineView'");
        // The fragment has no lineView field to bind the view into
        throw null;
    }

  @Override
  public void unbind() {
  }
}
