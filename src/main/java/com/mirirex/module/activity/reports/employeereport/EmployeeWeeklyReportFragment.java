/*
 * Fragment with no views or behaviour beyond its no-argument constructor.
 */
package com.mirirex.module.activity.reports.employeereport;

import android.support.v4.app.Fragment;

public class EmployeeWeeklyReportFragment extends Fragment {
    public EmployeeWeeklyReportFragment() {
    }
}
