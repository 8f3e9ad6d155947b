package com.mirirex.module.activity.reports.clientreport;

import android.support.v4.app.Fragment;

/**
 * An empty fragment with no views, ReportActivity's weekly tab.
 */
public class WeeklyReportFragment extends Fragment {
}
