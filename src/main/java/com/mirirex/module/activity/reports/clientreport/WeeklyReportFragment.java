/*
 * A fragment with no layout, fields or behaviour of its own.
 */
package com.mirirex.module.activity.reports.clientreport;

import android.support.v4.app.Fragment;

public class WeeklyReportFragment extends Fragment {
}
